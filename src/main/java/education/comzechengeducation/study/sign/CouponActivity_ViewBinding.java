/*
 * Connects CouponActivity's seven view fields and its bottom-button click to the inflated layout,
 * and undoes that on unbind. The one-argument constructor searches the window's decor view, so it
 * must run after setContentView. Each lookup fails at once if a view is missing or has another
 * type. Clicks on btn_submit go through a debouncing listener to activity.onclick.
 */
package education.comzechengeducation.study.sign;

import android.view.View;
import android.widget.RelativeLayout;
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

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity activity;

  /**
   * Kept so unbind can detach the click listener from the button.
   */
  private View view;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity activity, View source) {
    this.activity = activity;

    activity.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    activity.mRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLoadMoreLayout, "field 'mRefreshLoadMoreLayout'", RefreshLoadMoreLayout.class);
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    activity.mClNotContent = Utils.findRequiredViewAsType(source, R.id.cl_not_content, "field 'mClNotContent'", ConstraintLayout.class);
    activity.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    activity.mTvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'mTvCouponCount'", TextView.class);
    activity.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    View view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onclick'");
    this.view = view;
    // ButterKnife's debouncing listener ignores a click that follows another too closely, so a
    // quick double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a second unbind finds null and throws.
    this.activity = null;

    activity.mTitleView = null;
    activity.mRefreshLoadMoreLayout = null;
    activity.mRecyclerView = null;
    activity.mClNotContent = null;
    activity.mTvContent = null;
    activity.mTvCouponCount = null;
    activity.mRelativeLayout = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the activity.
    view.setOnClickListener(null);
    view = null;
  }
}
