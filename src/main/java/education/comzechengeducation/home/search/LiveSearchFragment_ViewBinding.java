/*
 * Connects LiveSearchFragment's list and empty-state views to the views of a given layout, and
 * releases them again in unbind. Binding fills all four fields at once, and unbinding nulls the
 * same four.
 */
package education.comzechengeducation.home.search;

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
 * Binds LiveSearchFragment's fields from fragment_recyclerview_not_update.
 */
public class LiveSearchFragment_ViewBinding implements Unbinder {
    private LiveSearchFragment target;

    @UiThread
    public LiveSearchFragment_ViewBinding(final LiveSearchFragment target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type throws IllegalStateException naming the field,
        // so the layout must keep all four ids.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mClNotContent = Utils.findRequiredViewAsType(source, R.id.cl_not_content, "field 'mClNotContent'", ConstraintLayout.class);
        target.mIvNotQuizIcon = Utils.findRequiredViewAsType(source, R.id.iv_not_quiz_icon, "field 'mIvNotQuizIcon'", ImageView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveSearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so the binding stops
        // holding the fragment and a repeat call throws.
        this.target = null;

        target.mRecyclerView = null;
        target.mClNotContent = null;
        target.mIvNotQuizIcon = null;
        target.mTvContent = null;
    }
}
