/*
 * Binds nine view fields on StudyCircleCollectFragment and sends clicks on the select-all and
 * remove views to its onclick method through debouncing listeners. Those two clickable views are
 * kept in fields so unbind can detach their listeners after nulling the fragment's fields. unbind
 * may run only once per binding; a second call throws IllegalStateException.
 */
package education.comzechengeducation.study.collect;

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

public class StudyCircleCollectFragment_ViewBinding implements Unbinder {
  private StudyCircleCollectFragment target;

  /**
   * Held only so unbind can detach the click listener from this view.
   */
  private View selectPageAllView;

  private View removeView;

  @UiThread
  public StudyCircleCollectFragment_ViewBinding(final StudyCircleCollectFragment target,
      View source) {
    this.target = target;

    // Reused for both clickable views, each fetched untyped first so it can be both cast and given
    // a listener.
    View view;
    target.mRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLoadMoreLayout, "field 'mRefreshLoadMoreLayout'", RefreshLoadMoreLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", RlmScrollView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mClNotContent = Utils.findRequiredViewAsType(source, R.id.cl_not_content, "field 'mClNotContent'", ConstraintLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // The description names both the field and the method so a failed lookup reports what needed
    // this view.
    view = Utils.findRequiredView(source, R.id.tv_select_page_all, "field 'mTvAllSelect' and method 'onclick'");
    target.mTvAllSelect = Utils.castView(view, R.id.tv_select_page_all, "field 'mTvAllSelect'", TextView.class);
    selectPageAllView = view;
    // The debouncing listener drops clicks that arrive while an earlier one is still being
    // handled, so onclick does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The remove view binds to the field named mTvAllDelect and shares the same onclick handler;
    // onclick must tell the two apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_remove, "field 'mTvAllDelect' and method 'onclick'");
    target.mTvAllDelect = Utils.castView(view, R.id.tv_remove, "field 'mTvAllDelect'", TextView.class);
    removeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mLlBottomFun = Utils.findRequiredViewAsType(source, R.id.ll_bottom_fun, "field 'mLlBottomFun'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyCircleCollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLoadMoreLayout = null;
    target.mScrollView = null;
    target.mLinearLayout = null;
    target.mRecyclerView = null;
    target.mClNotContent = null;
    target.mTvContent = null;
    target.mTvAllSelect = null;
    target.mTvAllDelect = null;
    target.mLlBottomFun = null;

    // Detaching the listeners drops the anonymous classes that hold the fragment, after which the
    // view references are released.
    selectPageAllView.setOnClickListener(null);
    selectPageAllView = null;
    removeView.setOnClickListener(null);
    removeView = null;
  }
}
