/*
 * Fills the fragment's four view fields with views found by id in its root view, and sets them
 * back to null on unbind. The constructor must run before the fragment uses these fields. A second
 * unbind throws, because the target has already been cleared.
 */
package education.comzechengeducation.home.open;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

public class GoodCourseTypeFragment_ViewBinding implements Unbinder {
  private GoodCourseTypeFragment target;

  @UiThread
  public GoodCourseTypeFragment_ViewBinding(GoodCourseTypeFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a RefreshLoadMoreLayout.
    // The quoted field name goes into that error message.
    target.mRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLoadMoreLayout, "field 'mRefreshLoadMoreLayout'", RefreshLoadMoreLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mLinearLayout1 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout1, "field 'mLinearLayout1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodCourseTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind fails at the null check above.
    this.target = null;

    target.mRefreshLoadMoreLayout = null;
    target.mRecyclerView = null;
    target.mTvContent = null;
    target.mLinearLayout1 = null;
  }
}
