/*
 * Attaches the fragment's refresh layout, scroll view, footer, list and two result panels to its
 * fields, and detaches them later. The constructor resolves each view by id from the fragment's
 * root view. unbind nulls the same six fields and drops the target, so a second unbind throws.
 */
package education.comzechengeducation.question.search;

import android.view.View;
import android.widget.LinearLayout;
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

public class ScrollOnlineQuestionFragment_ViewBinding implements Unbinder {
  private ScrollOnlineQuestionFragment target;

  @UiThread
  public ScrollOnlineQuestionFragment_ViewBinding(ScrollOnlineQuestionFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, naming the quoted field in the message.
    target.mRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLoadMoreLayout, "field 'mRefreshLoadMoreLayout'", RefreshLoadMoreLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", RlmScrollView.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRlSearchNot = Utils.findRequiredViewAsType(source, R.id.rl_search_not, "field 'mRlSearchNot'", RelativeLayout.class);
    target.mLlSearchYes = Utils.findRequiredViewAsType(source, R.id.ll_search_yes, "field 'mLlSearchYes'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScrollOnlineQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the IllegalStateException
    // above.
    this.target = null;

    target.mRefreshLoadMoreLayout = null;
    target.mScrollView = null;
    target.mConstraintLayout = null;
    target.mRecyclerView = null;
    target.mRlSearchNot = null;
    target.mLlSearchYes = null;
  }
}
