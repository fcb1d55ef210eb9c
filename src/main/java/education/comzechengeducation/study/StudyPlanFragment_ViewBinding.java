/*
 * Copies four views of the fragment's inflated layout into the fragment's fields, and later sets
 * them back to null. The constructor fills the fields from the source view. unbind must come after
 * the constructor, once those views are no longer used. The target kept between the two calls is
 * what lets unbind detect a second call.
 */
package education.comzechengeducation.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

/**
 * Binds StudyPlanFragment's fields from fragment_recyclerview_not_update.
 */
public class StudyPlanFragment_ViewBinding implements Unbinder {
    private StudyPlanFragment target;

    @UiThread
    public StudyPlanFragment_ViewBinding(final StudyPlanFragment target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws if the id is not in the layout or the view has
        // another type, and its message names the field, so a layout change fails here instead of
        // leaving a null field.
        target.mClNotContent = Utils.findRequiredViewAsType(source, R.id.cl_not_content, "field 'mClNotContent'", ConstraintLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mIvNotQuizIcon = Utils.findRequiredViewAsType(source, R.id.iv_not_quiz_icon, "field 'mIvNotQuizIcon'", ImageView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudyPlanFragment target = this.target;
        // The target is cleared before the fields, so calling unbind a second time throws instead
        // of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClNotContent = null;
        target.mRecyclerView = null;
        target.mIvNotQuizIcon = null;
        target.mTvContent = null;
    }
}
