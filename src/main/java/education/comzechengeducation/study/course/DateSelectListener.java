package education.comzechengeducation.study.course;

import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;

/**
 * Day taps on the calendar: the tapped day's courses are loaded, and a day of the neighbouring
 * month turns the pager to that month.
 */
final class DateSelectListener implements OnSelectDateListener {
    final TodayCourseActivity activity;

    DateSelectListener(TodayCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectDate(CalendarDate date) {
        activity.loadCourses(date);
    }

    @Override
    public void onSelectOtherMonth(int offset) {
        activity.mMonthPager.setCurrentItem(activity.mMonthPager.getCurrentItem() + offset);
    }
}
