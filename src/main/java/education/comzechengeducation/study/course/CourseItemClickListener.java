package education.comzechengeducation.study.course;

import android.view.View;

import education.comzechengeducation.bean.study.CourseTimeList;
import education.comzechengeducation.home.ClassRoomActivity;
import education.comzechengeducation.home.CourseDetailActivity;

/**
 * Opens the course of one row. Statuses 6 and 7 go to the course detail with the appointment
 * flag; every other status enters the classroom at the row's task.
 */
final class CourseItemClickListener implements View.OnClickListener {
    final TodayCourseActivity.CourseAdapter adapter;
    final int position;

    CourseItemClickListener(TodayCourseActivity.CourseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The row was inflated with the activity as its context.
        TodayCourseActivity activity = (TodayCourseActivity) view.getContext();
        CourseTimeList course = activity.courseTimes.get(position);
        if (course.getStatus() == 6 || course.getStatus() == 7) {
            CourseDetailActivity.startAppoint(activity, course.getCourseId(), course.getTaskId(), true);
        } else {
            ClassRoomActivity.startWithTask(activity, course.getCourseId(), course.getTaskId());
        }
    }
}
