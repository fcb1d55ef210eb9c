/*
 * Finds six required views of a CircleNoticeDetailActivity under a root view and stores them in
 * the activity's fields, and unbind sets them back to null. No click handlers are attached, so
 * target is the only state this binding keeps. unbind clears target, which makes a second call
 * throw.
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
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

public class CircleNoticeDetailActivity_ViewBinding implements Unbinder {
  private CircleNoticeDetailActivity target;

  @UiThread
  public CircleNoticeDetailActivity_ViewBinding(CircleNoticeDetailActivity target) {
    // Uses the decor view as the lookup root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleNoticeDetailActivity_ViewBinding(CircleNoticeDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if its ID is absent or the view has another type. The lookups do not
    // depend on each other, so their order is free.
    target.mLinear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'mLinear'", LinearLayout.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLoadMoreLayout, "field 'mRefreshLoadMoreLayout'", RefreshLoadMoreLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mClNotContent = Utils.findRequiredViewAsType(source, R.id.cl_not_content, "field 'mClNotContent'", ConstraintLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleNoticeDetailActivity target = this.target;
    // This guard rejects a repeated unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinear = null;
    target.mTitleView = null;
    target.mRefreshLoadMoreLayout = null;
    target.mRecyclerView = null;
    target.mClNotContent = null;
    target.mTvContent = null;
  }
}
