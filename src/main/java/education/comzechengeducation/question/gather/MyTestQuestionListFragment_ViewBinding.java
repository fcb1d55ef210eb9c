/*
 * Looks up seven views of a MyTestQuestionListFragment layout by id and stores each in the
 * matching fragment field, then clears those same fields on unbind. The constructor must run with
 * the fragment's inflated root view before the fragment touches any of these fields, and unbind
 * succeeds only once per instance.
 */
package education.comzechengeducation.question.gather;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;
import education.comzechengeducation.widget.loadrecyclerview.RlmScrollView;

public class MyTestQuestionListFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between binding and unbinding; null here marks the binding as already
   * released.
   */
  private MyTestQuestionListFragment target;

  @UiThread
  public MyTestQuestionListFragment_ViewBinding(MyTestQuestionListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view found is not of the
    // requested class, and the message names the field.
    target.mRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLoadMoreLayout, "field 'mRefreshLoadMoreLayout'", RefreshLoadMoreLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", RlmScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mClNotContent = Utils.findRequiredViewAsType(source, R.id.cl_not_content, "field 'mClNotContent'", ConstraintLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.mTextView, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTestQuestionListFragment target = this.target;
    // Clearing this.target just below makes any second call throw here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLoadMoreLayout = null;
    target.mScrollView = null;
    target.mRecyclerView = null;
    target.mClNotContent = null;
    target.mTvContent = null;
    target.mTvCount = null;
    target.mTextView = null;
  }
}
