/*
 * Assigns five views from LiveCourseTypeActivity's layout to the activity's fields: the title bar,
 * a linear container, the trailer list, its refresh and load-more wrapper, and the empty-state
 * layout. unbind nulls them all again.
 */
package education.comzechengeducation.home.course;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

public class LiveCourseTypeActivity_ViewBinding implements Unbinder {
  private LiveCourseTypeActivity target;

  @UiThread
  public LiveCourseTypeActivity_ViewBinding(LiveCourseTypeActivity target) {
    // Binding an activity searches its window's decor view, so this must run after the content
    // view is set; otherwise the lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveCourseTypeActivity_ViewBinding(LiveCourseTypeActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another class, and the
    // message names the field.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mRecyclerLiveTrailer = Utils.findRequiredViewAsType(source, R.id.recycler_live_trailer, "field 'mRecyclerLiveTrailer'", RecyclerView.class);
    target.mRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLoadMoreLayout, "field 'mRefreshLoadMoreLayout'", RefreshLoadMoreLayout.class);
    target.mClNotContent = Utils.findRequiredViewAsType(source, R.id.cl_not_content, "field 'mClNotContent'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a second unbind throws instead of running again.
    LiveCourseTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mLinearLayout = null;
    target.mRecyclerLiveTrailer = null;
    target.mRefreshLoadMoreLayout = null;
    target.mClNotContent = null;
  }
}
