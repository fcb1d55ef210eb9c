/*
 * Looks up six views of the offline home fragment by id, assigns them to its fields, and clears
 * them on unbind. Utils.findRequiredViewAsType throws if an id is absent from source or the view's
 * class differs. unbind may run once per binding; a second call throws IllegalStateException.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;
import education.comzechengeducation.widget.loadrecyclerview.RlmScrollView;

public class OfflineHomeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being filled; unbind nulls it so a repeat call is detected.
     */
    private OfflineHomeFragment target;

    @UiThread
    public OfflineHomeFragment_ViewBinding(OfflineHomeFragment target, View source) {
        this.target = target;

        // Lookups run in order, so the first missing view throws and leaves the later fields
        // unset.
        target.mRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLoadMoreLayout, "field 'mRefreshLoadMoreLayout'", RefreshLoadMoreLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", RlmScrollView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
        target.mClNotContent = Utils.findRequiredViewAsType(source, R.id.cl_not_content, "field 'mClNotContent'", ConstraintLayout.class);
        target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OfflineHomeFragment target = this.target;
        // Clearing target before nulling the views makes the one-shot check hold for any later
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the fragment outlive its view hierarchy without holding the old
        // views.
        target.mRefreshLoadMoreLayout = null;
        target.mScrollView = null;
        target.mRecyclerView = null;
        target.mLinearLayout = null;
        target.mClNotContent = null;
        target.mConstraintLayout = null;
    }
}
