package education.comzechengeducation.study.course;

import android.view.View;

/**
 * The title's right button opens the course help dialog.
 */
final class TitleRightClickListener implements View.OnClickListener {
    final TodayCourseActivity activity;

    TitleRightClickListener(TodayCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.courseDialog.show();
    }
}
