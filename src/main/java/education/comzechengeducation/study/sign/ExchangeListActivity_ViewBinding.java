/*
 * Assigns the five views of the activation-record list screen to ExchangeListActivity's fields and
 * nulls them again on unbind. Views are searched under a root view, which the one-argument
 * constructor takes from the window decor view. No listeners are attached here, because refresh
 * callbacks and title-bar clicks are wired in the activity itself. Unbind is single-use, and a
 * second call throws.
 */
package education.comzechengeducation.study.sign;

import android.view.View;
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

public class ExchangeListActivity_ViewBinding implements Unbinder {
  private ExchangeListActivity activity;
  
  @UiThread
  public ExchangeListActivity_ViewBinding(ExchangeListActivity target) {
    // The activity's layout must already be set before this runs, since the lookups search its
    // decor view.
    this(target, target.getWindow().getDecorView());
  }
  
  @UiThread
  public ExchangeListActivity_ViewBinding(ExchangeListActivity target, View source) {
    this.activity = target;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLoadMoreLayout, "field 'mRefreshLoadMoreLayout'", RefreshLoadMoreLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mClNotContent = Utils.findRequiredViewAsType(source, R.id.cl_not_content, "field 'mClNotContent'", ConstraintLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }
  
  @CallSuper
  public void unbind() {
    ExchangeListActivity exchangeListActivity = this.activity;
    // A null activity means the bindings were already cleared, which leads to the exception rather
    // than a repeated cleanup.
    if (exchangeListActivity != null) {
      this.activity = null;
      exchangeListActivity.mTitleView = null;
      exchangeListActivity.mRefreshLoadMoreLayout = null;
      exchangeListActivity.mRecyclerView = null;
      exchangeListActivity.mClNotContent = null;
      exchangeListActivity.mTvContent = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
