package education.comzechengeducation.caledar.listener;

import education.comzechengeducation.caledar.calendar.BaseCalendar;
import education.comzechengeducation.caledar.enumeration.DateChangeBehavior;

import org.joda.time.LocalDate;

/**
 * 日历翻页或选中日期变化
 */
public interface CalendarChangeListener {

    /**
     * @param year      当前页的年
     * @param month     当前页的月(1到12)
     * @param localDate 选中的日期
     */
    void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior behavior);
}
