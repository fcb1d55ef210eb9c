/*
 * Links a JiNengHomeFragment to its views. The constructor finds the refresh layout, the top view
 * and the recycler view in the inflated layout and stores them in the fragment's fields, and
 * unbind clears them again.
 */
package education.comzechengeducation.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

public class JiNengHomeFragment_ViewBinding implements Unbinder {
    private JiNengHomeFragment target;

    @UiThread
    public JiNengHomeFragment_ViewBinding(JiNengHomeFragment target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent or holds another view type; the quoted text names
        // the field in that error.
        target.mRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLoadMoreLayout, "field 'mRefreshLoadMoreLayout'", RefreshLoadMoreLayout.class);
        target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JiNengHomeFragment target = this.target;
        // A second unbind call throws, because target is set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLoadMoreLayout = null;
        target.viewTop = null;
        target.mRecyclerView = null;
    }
}
