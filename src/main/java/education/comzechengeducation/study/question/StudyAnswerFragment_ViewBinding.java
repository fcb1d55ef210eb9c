/*
 * Connects StudyAnswerFragment's view fields to views found by ID under the given source view.
 * Clicks on the remove and select-all views are routed to the fragment's single onclick method,
 * which receives the clicked view. unbind reverses this: it nulls every field and detaches both
 * click listeners, after which the fragment must not use those views. Every lookup is required, so
 * a missing ID fails at bind time with an exception naming the field.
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

public class StudyAnswerFragment_ViewBinding implements Unbinder {
  private StudyAnswerFragment target;

  /**
   * Kept only so unbind can detach this view's listener after the fragment's own field has been
   * nulled.
   */
  private View removeClickTarget;

  private View selectAllClickTarget;

  @UiThread
  public StudyAnswerFragment_ViewBinding(final StudyAnswerFragment target, View source) {
    this.target = target;

    // Temporary holder for the two clickable views; each is fetched untyped first, so the same
    // view can be cast into its field and also receive a listener.
    View view;
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLoadMoreLayout, "field 'mRefreshLoadMoreLayout'", RefreshLoadMoreLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", RlmScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mClNotContent = Utils.findRequiredViewAsType(source, R.id.cl_not_content, "field 'mClNotContent'", ConstraintLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mLlRemove = Utils.findRequiredViewAsType(source, R.id.ll_remove, "field 'mLlRemove'", LinearLayout.class);
    // The description names both the field and the method, so an error for a missing ID points at
    // both uses.
    view = Utils.findRequiredView(source, R.id.tv_remove, "field 'mTvRemove' and method 'onclick'");
    target.mTvRemove = Utils.castView(view, R.id.tv_remove, "field 'mTvRemove'", TextView.class);
    removeClickTarget = view;
    // The debouncing listener ignores a further click that arrives before the previous one has
    // finished on the main thread, so a quick double tap on remove calls onclick once.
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
    StudyAnswerFragment target = this.target;
    // Clearing target first makes a second unbind throw rather than repeat the cleanup.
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

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // click callbacks.
    removeClickTarget.setOnClickListener(null);
    removeClickTarget = null;
    selectAllClickTarget.setOnClickListener(null);
    selectAllClickTarget = null;
  }
}
