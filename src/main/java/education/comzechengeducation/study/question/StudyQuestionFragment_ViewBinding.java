/*
 * Connects StudyQuestionFragment's view fields to views found by ID under the given source view.
 * Clicks on the remove and select-all views are sent to the fragment's one onclick method, which
 * receives the clicked view. unbind undoes all of this, nulling each field and detaching both
 * click listeners, so the fragment must not use those views afterwards. Each lookup is required,
 * and a missing ID fails at bind time with an exception naming the field.
 */
package education.comzechengeducation.study.question;

import android.view.View;
import android.widget.LinearLayout;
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
import education.comzechengeducation.widget.loadrecyclerview.RlmScrollView;

public class StudyQuestionFragment_ViewBinding implements Unbinder {
  private StudyQuestionFragment target;

  /**
   * Held only so unbind can remove the listener once the fragment's own field is already null.
   */
  private View removeClickTarget;

  private View selectAllClickTarget;

  @UiThread
  public StudyQuestionFragment_ViewBinding(final StudyQuestionFragment target, View source) {
    this.target = target;

    // Scratch variable for the two clickable views; fetching each untyped first lets one view be
    // cast into its field and also given a listener.
    View view;
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLoadMoreLayout, "field 'mRefreshLoadMoreLayout'", RefreshLoadMoreLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", RlmScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mClNotContent = Utils.findRequiredViewAsType(source, R.id.cl_not_content, "field 'mClNotContent'", ConstraintLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mLlRemove = Utils.findRequiredViewAsType(source, R.id.ll_remove, "field 'mLlRemove'", LinearLayout.class);
    // The description names both the field and the method, so a missing-ID error reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.tv_remove, "field 'mTvRemove' and method 'onclick'");
    target.mTvRemove = Utils.castView(view, R.id.tv_remove, "field 'mTvRemove'", TextView.class);
    removeClickTarget = view;
    // Debouncing drops a click that arrives before the previous one has been handled on the main
    // thread, so a rapid double tap on remove calls onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_page_all, "field 'mTvSelectPageAll' and method 'onclick'");
    target.mTvSelectPageAll = Utils.castView(view, R.id.tv_select_page_all, "field 'mTvSelectPageAll'", TextView.class);
    selectAllClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyQuestionFragment target = this.target;
    // Nulling target first means a repeated unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout = null;
    target.mRefreshLoadMoreLayout = null;
    target.mScrollView = null;
    target.mRecyclerView = null;
    target.mClNotContent = null;
    target.mTvContent = null;
    target.mLlRemove = null;
    target.mTvRemove = null;
    target.mTvSelectPageAll = null;
    target.mTvCount = null;

    // Listeners are detached so the views no longer reach the fragment through the click
    // callbacks.
    removeClickTarget.setOnClickListener(null);
    removeClickTarget = null;
    selectAllClickTarget.setOnClickListener(null);
    selectAllClickTarget = null;
  }
}
