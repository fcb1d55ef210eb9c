/*
 * Binds the fragment's list, refresh, empty-state and bottom action views to CourseCollectFragment
 * fields. It also routes clicks on the select-all and remove texts to target.onclick. The
 * constructor resolves views under the fragment's root and installs both listeners. unbind nulls
 * the fields and then removes both listeners, using the two views it kept for that purpose. unbind
 * may run only once, after construction.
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

public class CourseCollectFragment_ViewBinding implements Unbinder {
  private CourseCollectFragment target;

  /**
   * Kept only so unbind can detach the click listener. target.mTvAllSelect is already nulled by
   * then, so it cannot serve this purpose.
   */
  private View allSelectView;
  private View removeView;

  /**
   * target is final so the anonymous click listeners can capture it.
   */
  @UiThread
  public CourseCollectFragment_ViewBinding(final CourseCollectFragment target, View source) {
    this.target = target;

    View view;
    target.mRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLoadMoreLayout, "field 'mRefreshLoadMoreLayout'", RefreshLoadMoreLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", RlmScrollView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearLayoutB = Utils.findRequiredViewAsType(source, R.id.mLinearLayoutB, "field 'mLinearLayoutB'", LinearLayout.class);
    target.mClNotContent = Utils.findRequiredViewAsType(source, R.id.cl_not_content, "field 'mClNotContent'", ConstraintLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // The untyped lookup is cast separately so the same View instance serves both as the field and
    // as the listener's host.
    view = Utils.findRequiredView(source, R.id.tv_select_page_all, "field 'mTvAllSelect' and method 'onclick'");
    target.mTvAllSelect = Utils.castView(view, R.id.tv_select_page_all, "field 'mTvAllSelect'", TextView.class);
    allSelectView = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive before the current
    // one is processed, then passes the clicked view to target.onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    // Same pattern as select-all. Both clicks go to the one onclick method, which receives the
    // clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.tv_remove, "field 'mTvAllDelect' and method 'onclick'");
    target.mTvAllDelect = Utils.castView(view, R.id.tv_remove, "field 'mTvAllDelect'", TextView.class);
    removeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.mLlBottomFun = Utils.findRequiredViewAsType(source, R.id.ll_bottom_fun, "field 'mLlBottomFun'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCollectFragment target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLoadMoreLayout = null;
    target.mScrollView = null;
    target.mLinearLayout = null;
    target.mRecyclerView = null;
    target.mLinearLayoutB = null;
    target.mClNotContent = null;
    target.mTvContent = null;
    target.mTvAllSelect = null;
    target.mTvAllDelect = null;
    target.mLlBottomFun = null;

    // Removing the listeners drops the anonymous objects that hold target, so these views no
    // longer reference the fragment.
    allSelectView.setOnClickListener(null);
    allSelectView = null;
    removeView.setOnClickListener(null);
    removeView = null;
  }
}
