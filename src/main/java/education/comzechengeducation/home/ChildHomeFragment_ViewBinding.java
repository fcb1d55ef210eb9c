/*
 * Binds the three views of ChildHomeFragment's layout (the refresh/load-more wrapper, a top view
 * and the list) into the fragment's fields, and nulls them on unbind, which throws if called a
 * second time.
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

public class ChildHomeFragment_ViewBinding implements Unbinder {
  private ChildHomeFragment target;

  @UiThread
  public ChildHomeFragment_ViewBinding(ChildHomeFragment target, View source) {
    this.target = target;

    target.mRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLoadMoreLayout, "field 'mRefreshLoadMoreLayout'", RefreshLoadMoreLayout.class);
    // This is a plain View lookup, so the element behind this id may be of any type.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the fragment object be kept after its view is gone without holding the
    // old views.
    target.mRefreshLoadMoreLayout = null;
    target.viewTop = null;
    target.mRecyclerView = null;
  }
}
