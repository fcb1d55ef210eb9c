/*
 * Declares the calendar state that a pager-style calendar view exposes: a pivot date and its
 * distance from the top, the dates and checked dates of the current page, the page's first, middle
 * and initial dates, the calendar type, a date-to-index lookup and a redraw hook.
 */
package education.comzechengeducation.caledar.view;

import education.comzechengeducation.caledar.enumeration.CalendarType;

import java.util.List;

import org.joda.time.LocalDate;

public interface CalendarState2 {

    LocalDate getPivotDate();

    List<LocalDate> getCurrPagerDateList();

    List<LocalDate> getCurrPagerCheckDateList();

    LocalDate getPagerInitialDate();

    int getPivotDistanceFromTop();

    void setPivotDistanceFromTop(int pivotDistanceFromTop);

    LocalDate getMiddleLocalDate();

    LocalDate getCurrPagerFirstDate();

    void refreshView();

    CalendarType getCalendarType();

    int indexOfDate(LocalDate localDate);


}
