/*
 * Connects AlbumFragment's fields to the views of its inflated layout and routes clicks on
 * tv_all_album to onclick. The constructor runs on the UI thread with the fragment and its root
 * view, looks up each required id and casts it to the field's type, throwing if a view is absent.
 * Unbind reverses this by nulling every field and removing the click listener. Because unbind
 * clears target before anything else, calling it twice throws, and the fragment's view fields are
 * null afterwards.
 */
package education.comzechengeducation.circle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.FlyBanner;
import education.comzechengeducation.widget.MyDownNestedScrollView;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;
import education.comzechengeducation.widget.loadrecyclerview.RlmScrollView;

public class AlbumFragment_ViewBinding implements Unbinder {
  private AlbumFragment target;

  /**
   * Kept only so that unbind can detach the listener set in the constructor.
   */
  private View allAlbumView;

  @UiThread
  public AlbumFragment_ViewBinding(final AlbumFragment target, View source) {
    this.target = target;

    View view;
    target.mRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLoadMoreLayout, "field 'mRefreshLoadMoreLayout'", RefreshLoadMoreLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", RlmScrollView.class);
    target.mMyDownNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mMyDownNestedScrollView, "field 'mMyDownNestedScrollView'", MyDownNestedScrollView.class);
    target.mRecyclerViewAlbum = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewAlbum, "field 'mRecyclerViewAlbum'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mFlyBanner = Utils.findRequiredViewAsType(source, R.id.mFlyBanner, "field 'mFlyBanner'", FlyBanner.class);
    target.mClAlbum = Utils.findRequiredViewAsType(source, R.id.cl_album, "field 'mClAlbum'", ConstraintLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    // mAlbumTitle resolves R.id.tv_title inside the fragment's own layout; the row holders look up
    // the same id inside their own item views, so the lookups do not clash.
    target.mAlbumTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mAlbumTitle'", TextView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.mTextView, "field 'mTextView'", TextView.class);
    // mView is a plain View, so it skips the type check that the other lookups make.
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_all_album, "method 'onclick'");
    allAlbumView = view;
    // The debouncing listener drops rapid repeated taps, so a quick double tap calls onclick only
    // once.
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
    AlbumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLoadMoreLayout = null;
    target.mScrollView = null;
    target.mMyDownNestedScrollView = null;
    target.mRecyclerViewAlbum = null;
    target.mRecyclerView = null;
    target.mFlyBanner = null;
    target.mClAlbum = null;
    target.mLinearLayout = null;
    target.mAlbumTitle = null;
    target.mTextView = null;
    target.mView = null;
    target.mConstraintLayout = null;

    // Clearing the listener drops the view's hold on the fragment through the anonymous listener.
    allAlbumView.setOnClickListener(null);
    allAlbumView = null;
  }
}
