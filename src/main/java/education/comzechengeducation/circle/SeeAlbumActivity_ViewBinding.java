/*
 * Binds SeeAlbumActivity's view fields to views found under a root view and wires the collect
 * button's click to the activity's onclick method, acting as its ButterKnife Unbinder. The
 * one-argument constructor uses the window decor view as the root, so setContentView must already
 * have run. unbind clears every field and detaches the click listener, and calling it twice
 * throws.
 */
package education.comzechengeducation.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

public class SeeAlbumActivity_ViewBinding implements Unbinder {
  private SeeAlbumActivity target;

  /**
   * Kept so unbind can remove the click listener set on tv_collect; it is nulled along with the
   * other fields.
   */
  private View collectView;

  @UiThread
  public SeeAlbumActivity_ViewBinding(SeeAlbumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeAlbumActivity_ViewBinding(final SeeAlbumActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLoadMoreLayout, "field 'mRefreshLoadMoreLayout'", RefreshLoadMoreLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvAblumTitle = Utils.findRequiredViewAsType(source, R.id.tv_ablum_title, "field 'mTvAblumTitle'", TextView.class);
    // tv_collect is looked up once and serves both as the mTvCollect field and as the click
    // source, so the error message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect' and method 'onclick'");
    target.mTvCollect = Utils.castView(view, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    collectView = view;
    // Clicks pass through a debouncing listener, so rapid repeated taps on collect are dropped
    // before they reach onclick and its toggle request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mTvAblumContentDetail = Utils.findRequiredViewAsType(source, R.id.tv_ablum_content_datail, "field 'mTvAblumContentDetail'", TextView.class);
    target.mTvAblumDetail = Utils.findRequiredViewAsType(source, R.id.tv_ablum_detail, "field 'mTvAblumDetail'", TextView.class);
    target.mConstraintLayout1 = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout1, "field 'mConstraintLayout1'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeAlbumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mRefreshLoadMoreLayout = null;
    target.mScrollView = null;
    target.mRecyclerView = null;
    target.mIvBack = null;
    target.mTvAblumTitle = null;
    target.mTvCollect = null;
    target.mTvAblumContentDetail = null;
    target.mTvAblumDetail = null;
    target.mConstraintLayout1 = null;

    // Removing the listener drops the reference that the click callback holds to the activity.
    collectView.setOnClickListener(null);
    collectView = null;
  }
}
