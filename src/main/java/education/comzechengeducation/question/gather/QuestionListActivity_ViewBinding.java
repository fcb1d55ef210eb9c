/*
 * Wires a QuestionListActivity to its layout. The constructor stores the title bar, refresh
 * container, scroll and recycler views, the remove bar with its count, and the empty-state views
 * in the activity's fields. The remove and select-page-all text views get debounced click
 * listeners that call the activity's onclick. unbind clears those fields, detaches both listeners,
 * and may be called only once.
 */
package education.comzechengeducation.question.gather;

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
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;
import education.comzechengeducation.widget.loadrecyclerview.RlmScrollView;

public class QuestionListActivity_ViewBinding implements Unbinder {
  private QuestionListActivity target;

  private View viewTvRemove;

  private View viewTvSelectPageAll;

  @UiThread
  public QuestionListActivity_ViewBinding(QuestionListActivity target) {
    // Resolves views from the decor view, so the activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionListActivity_ViewBinding(final QuestionListActivity target, View source) {
    this.target = target;

    View view;
    // An id missing from source, or bound to a view of another class, makes these lookups throw
    // with the quoted field name in the message.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLoadMoreLayout, "field 'mRefreshLoadMoreLayout'", RefreshLoadMoreLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", RlmScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlRemove = Utils.findRequiredViewAsType(source, R.id.ll_remove, "field 'mLlRemove'", LinearLayout.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    // tv_remove and tv_select_page_all share onclick, so the activity must tell them apart by view
    // id; both views are also kept in fields so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.tv_remove, "field 'mTvRemove' and method 'onclick'");
    target.mTvRemove = Utils.castView(view, R.id.tv_remove, "field 'mTvRemove'", TextView.class);
    viewTvRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_page_all, "field 'mTvSelectPageAll' and method 'onclick'");
    target.mTvSelectPageAll = Utils.castView(view, R.id.tv_select_page_all, "field 'mTvSelectPageAll'", TextView.class);
    viewTvSelectPageAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mClNotContent = Utils.findRequiredViewAsType(source, R.id.cl_not_content, "field 'mClNotContent'", ConstraintLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionListActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mRefreshLoadMoreLayout = null;
    target.mScrollView = null;
    target.mRecyclerView = null;
    target.mLlRemove = null;
    target.mTvCount = null;
    target.mTvRemove = null;
    target.mTvSelectPageAll = null;
    target.mTvContent = null;
    target.mClNotContent = null;
    target.mLinearLayout = null;

    // The listeners capture the activity, so they are removed to stop these views from keeping it
    // reachable.
    viewTvRemove.setOnClickListener(null);
    viewTvRemove = null;
    viewTvSelectPageAll.setOnClickListener(null);
    viewTvSelectPageAll = null;
  }
}
