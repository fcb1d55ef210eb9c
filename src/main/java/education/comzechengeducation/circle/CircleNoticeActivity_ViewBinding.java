/*
 * Binds the views and click handlers of a CircleNoticeActivity, and later clears them. The
 * two-argument constructor finds six required views under the source view and stores them in the
 * activity's fields. It then attaches debouncing click listeners to three container views, and
 * each listener forwards to the activity's onclick method. Those three views are kept in fields so
 * that unbind can detach their listeners. unbind may run only once; afterwards the activity's view
 * fields are null.
 */
package education.comzechengeducation.circle;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

public class CircleNoticeActivity_ViewBinding implements Unbinder {
  private CircleNoticeActivity target;

  private View collectView;

  private View addFollowView;

  private View commentView;

  @UiThread
  public CircleNoticeActivity_ViewBinding(CircleNoticeActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleNoticeActivity_ViewBinding(final CircleNoticeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing or the view has a different type, and the
    // quoted text names the field in that error.
    target.mRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLoadMoreLayout, "field 'mRefreshLoadMoreLayout'", RefreshLoadMoreLayout.class);
    target.mTvCollectCount = Utils.findRequiredViewAsType(source, R.id.tv_collect_count, "field 'mTvCollectCount'", TextView.class);
    target.mTvAddFollowCount = Utils.findRequiredViewAsType(source, R.id.tv_add_follow_count, "field 'mTvAddFollowCount'", TextView.class);
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mClNotContent = Utils.findRequiredViewAsType(source, R.id.cl_not_content, "field 'mClNotContent'", ConstraintLayout.class);
    // All three containers share one handler, so onclick must tell them apart by the clicked
    // view's ID.
    view = Utils.findRequiredView(source, R.id.constraint_collect, "method 'onclick'");
    collectView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap reaches
    // onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraint_add_follow, "method 'onclick'");
    addFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraint_comment, "method 'onclick'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleNoticeActivity target = this.target;
    // A second unbind fails here instead of dereferencing fields that have already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLoadMoreLayout = null;
    target.mTvCollectCount = null;
    target.mTvAddFollowCount = null;
    target.mTvCommentCount = null;
    target.mRecyclerView = null;
    target.mClNotContent = null;

    // Removing the listeners drops the anonymous classes that reference target, so these views no
    // longer keep the activity reachable.
    collectView.setOnClickListener(null);
    collectView = null;
    addFollowView.setOnClickListener(null);
    addFollowView = null;
    commentView.setOnClickListener(null);
    commentView = null;
  }
}
