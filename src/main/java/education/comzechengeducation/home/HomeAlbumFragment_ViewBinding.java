/*
 * Finds the refresh layout and recycler view in the fragment's root view by ID and stores them in
 * the fragment's fields. unbind clears both fields and the stored target, and a second unbind
 * throws because the target is already null.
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

public class HomeAlbumFragment_ViewBinding implements Unbinder {
  private HomeAlbumFragment target;

  @UiThread
  public HomeAlbumFragment_ViewBinding(HomeAlbumFragment target, View source) {
    // Kept so that unbind clears the fields of this same fragment.
    this.target = target;

    target.mRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLoadMoreLayout, "field 'mRefreshLoadMoreLayout'", RefreshLoadMoreLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAlbumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLoadMoreLayout = null;
    target.mRecyclerView = null;
  }
}
