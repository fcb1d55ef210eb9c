/*
 * Connects the four views of a topic header row to the fields of MySuperTopicHolder and clears
 * them again. The constructor looks up each view by id in the row view it is given. unbind then
 * nulls every field it filled, so the holder no longer keeps those views.
 */
package education.comzechengeducation.circle;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.AutomRecyclerView;
import education.comzechengeducation.widget.MyDownNestedScrollView;

public class MyTrendsAdapter$MySuperTopicHolder_ViewBinding implements Unbinder {
  private MyTrendsAdapter.MySuperTopicHolder target;

  @UiThread
  public MyTrendsAdapter$MySuperTopicHolder_ViewBinding(MyTrendsAdapter.MySuperTopicHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the row has no view with this id or the view is of another type, so
    // the item_super_topic row must contain all four ids.
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.mRecyclerView1, "field 'mRecyclerView1'", AutomRecyclerView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.mRecyclerView2, "field 'mRecyclerView2'", AutomRecyclerView.class);
    target.mRelativeSeeAll = Utils.findRequiredViewAsType(source, R.id.relative_see_all, "field 'mRelativeSeeAll'", RelativeLayout.class);
    target.mScrollFun = Utils.findRequiredViewAsType(source, R.id.scroll_fun, "field 'mScrollFun'", MyDownNestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTrendsAdapter.MySuperTopicHolder target = this.target;
    // A second unbind throws instead of passing silently, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView1 = null;
    target.mRecyclerView2 = null;
    target.mRelativeSeeAll = null;
    target.mScrollFun = null;
  }
}
