/*
 * Finds ChapterActivity's views under a given root, assigns them to its fields, and clears them
 * again later. The one-argument constructor uses the activity window's decor view as the root. The
 * two-argument constructor fills nine fields through ButterKnife's Utils lookups, which throw if a
 * required id is missing or has the wrong type. It also attaches a debounced click listener to
 * mConstraintLayout that calls target.onclick(). unbind reverses this once: it nulls the fields
 * and removes the listener, and a second call throws IllegalStateException.
 */
package education.comzechengeducation.question.chapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.CircleProgress;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.loadrecyclerview.RlmScrollView;

/**
 * Binds ChapterActivity's fields from activity_chapter; a click on mConstraintLayout goes to onclick().
 */
public class ChapterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private ChapterActivity target;

    /**
     * Kept separately so unbind can still detach the listener after the target's fields are
     * cleared.
     */
    private View mConstraintLayoutView;

    @UiThread
    public ChapterActivity_ViewBinding(ChapterActivity target) {
        // The decor view is the window's root, so every view in the activity's layout can be found
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChapterActivity_ViewBinding(final ChapterActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.circleProgressView = Utils.findRequiredViewAsType(source, R.id.cpv, "field 'circleProgressView'", CircleProgress.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
        target.mTvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'mTvTotalCount'", TextView.class);
        target.mTvAnswerCount = Utils.findRequiredViewAsType(source, R.id.tv_answer_count, "field 'mTvAnswerCount'", TextView.class);
        target.mTvRightCount = Utils.findRequiredViewAsType(source, R.id.tv_right_count, "field 'mTvRightCount'", TextView.class);
        target.mClFreeOpen = Utils.findRequiredViewAsType(source, R.id.cl_free_open, "field 'mClFreeOpen'", ConstraintLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", RlmScrollView.class);
        // The description text is used only in the exception message when the id is not found.
        view = Utils.findRequiredView(source, R.id.mConstraintLayout, "field 'mConstraintLayout' and method 'onclick'");
        target.mConstraintLayout = Utils.castView(view, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
        mConstraintLayoutView = view;
        // DebouncingOnClickListener filters rapid repeated clicks, so quick taps do not call
        // onclick() several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChapterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so any later call fails at the check above.
        this.target = null;

        target.mRecyclerView = null;
        target.circleProgressView = null;
        target.mTitleView = null;
        target.mTvTotalCount = null;
        target.mTvAnswerCount = null;
        target.mTvRightCount = null;
        target.mClFreeOpen = null;
        target.mScrollView = null;
        target.mConstraintLayout = null;

        // Removing the listener stops the view from keeping the activity reachable through the
        // listener after unbinding.
        mConstraintLayoutView.setOnClickListener(null);
        mConstraintLayoutView = null;
    }
}
