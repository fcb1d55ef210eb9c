/*
 * Connects the list fragment to its layout. The constructor looks up the refresh container, scroll
 * view, list, empty-result panel and constraint layout by id and stores them in the fragment's
 * fields. Unbind sets those fields back to null and works only once; a second call throws.
 */
package education.comzechengeducation.question.search;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;
import education.comzechengeducation.widget.loadrecyclerview.RlmScrollView;

public class ScrollYiXunFragment_ViewBinding implements Unbinder {
  private ScrollYiXunFragment target;

  @UiThread
  public ScrollYiXunFragment_ViewBinding(ScrollYiXunFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if its id is absent from the layout or the view has another type,
    // naming the field in the error, so every field is non-null once the constructor returns.
    target.mRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLoadMoreLayout, "field 'mRefreshLoadMoreLayout'", RefreshLoadMoreLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", RlmScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRlSearcgNot = Utils.findRequiredViewAsType(source, R.id.rl_searcg_not, "field 'mRlSearcgNot'", RelativeLayout.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScrollYiXunFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLoadMoreLayout = null;
    target.mScrollView = null;
    target.mRecyclerView = null;
    target.mRlSearcgNot = null;
    target.mConstraintLayout = null;
  }
}
