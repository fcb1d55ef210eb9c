/*
 * Passes an arrow click, with the clicked view, on to the activity's onclick;
 * NextMonthClickListener reuses this unchanged.
 */
package education.comzechengeducation.study.course;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The left arrow's click, bound by TodayCourseActivity_ViewBinding to the activity's onclick.
 */
class SeeAllClickListener extends DebouncingOnClickListener {
    final TodayCourseActivity_ViewBinding binding;
    final TodayCourseActivity target;

    SeeAllClickListener(TodayCourseActivity_ViewBinding binding, TodayCourseActivity target) {
        this.binding = binding;
        this.target = target;
    }

    /**
     * DebouncingOnClickListener calls doClick instead of onClick and drops taps that arrive before
     * it takes clicks again.
     */
    @Override
    public void doClick(View view) {
        target.onclick(view);
    }
}
