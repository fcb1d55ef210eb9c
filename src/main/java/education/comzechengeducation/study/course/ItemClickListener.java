package education.comzechengeducation.study.course;

import androidx.viewpager.widget.ViewPager;

import com.ldf.calendar.model.CalendarDate;

import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.util.DateUtil;

/**
 * Month pages: when a page settles, its month becomes the current one, the header shows it and the
 * month's course marks are loaded.
 */
final class ItemClickListener implements ViewPager.OnPageChangeListener {
    final TodayCourseActivity activity;

    ItemClickListener(TodayCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The adapter reuses its pages in turn, so page position shows calendars[position % size].
        CalendarDate seedDate = activity.calendars.get(position % activity.calendars.size()).getSeedDate();
        activity.currentDate = seedDate;
        activity.mTvDayMonths.setText(seedDate.getMonth() + "月");
        activity.mTvDayYear.setText(seedDate.getYear() + "\n" + DateUtil.getMonthAbbr(seedDate.getMonth()));
        ApiRequest.getMyCourseTable(TodayCourseActivity.formatYearMonth(seedDate), new CourseClickListener(activity));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
