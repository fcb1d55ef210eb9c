package education.comzechengeducation.study.course;

import com.android.volley.VolleyError;

import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.study.MyCourseList;

/**
 * Receives every course of the month and hands them to the day cells, which mark the days that
 * have a course.
 */
final class CourseClickListener implements ResponseCallback<MyCourseList> {
    final TodayCourseActivity activity;

    CourseClickListener(TodayCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(MyCourseList response) {
        activity.dayView.setLiveDatas(response.getCourseTimeList());
        activity.calendarAdapter.invalidateCurrentCalendar();
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
