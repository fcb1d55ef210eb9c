/*
 * Replaces the activity's day list with the courses that the request returned, and shows the
 * no-course view when the day has none; a failed request changes nothing on screen.
 */
package education.comzechengeducation.study.course;

import android.view.View;

import com.android.volley.VolleyError;

import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.study.MyCourseList;

/**
 * Receives the courses of the selected day and lists them; an empty day shows the no-course view.
 */
final class AllCourseClickListener implements ResponseCallback<MyCourseList> {
    final TodayCourseActivity activity;

    AllCourseClickListener(TodayCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(MyCourseList response) {
        // Cleared first, so a reply for another day replaces the shown rows instead of adding to
        // them.
        activity.courseTimes.clear();
        activity.courseTimes.addAll(response.getCourseTimeList());
        activity.courseAdapter.notifyDataSetChanged();
        activity.mClNotStudy.setVisibility(activity.courseTimes.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
