/*
 * Generated ButterKnife binding for the purchased-courses screen. It finds the refresh layout, the
 * list, the title bar and the empty-state view inside the activity's decor view and stores them in
 * the activity's fields. unbind later nulls them. Each lookup throws if the view is missing or has
 * the wrong type.
 */
package education.comzechengeducation.study.kecheng;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

public class BuyKechengActivity_ViewBinding implements Unbinder {
  private BuyKechengActivity target;

  @UiThread
  public BuyKechengActivity_ViewBinding(BuyKechengActivity target) {
    // Uses the window's decor view as the search root, so all four ids must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyKechengActivity_ViewBinding(BuyKechengActivity target, View source) {
    this.target = target;

    target.mRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLoadMoreLayout, "field 'mRefreshLoadMoreLayout'", RefreshLoadMoreLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitltView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitltView'", TitleView.class);
    target.mClNotContent = Utils.findRequiredViewAsType(source, R.id.cl_not_content, "field 'mClNotContent'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyKechengActivity target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call takes the exception path.
    this.target = null;

    target.mRefreshLoadMoreLayout = null;
    target.mRecyclerView = null;
    target.mTitltView = null;
    target.mClNotContent = null;
  }
}
