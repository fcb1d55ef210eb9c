package education.comzechengeducation.study.course;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The right arrow's click, bound by TodayCourseActivity_ViewBinding to the activity's onclick.
 */
final class NextMonthClickListener extends DebouncingOnClickListener {
    final TodayCourseActivity_ViewBinding binding;
    final TodayCourseActivity target;

    NextMonthClickListener(TodayCourseActivity_ViewBinding binding, TodayCourseActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onclick(view);
    }
}
