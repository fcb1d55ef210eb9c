/*
 * Binds the six views of one coupon row into a CouponActivity.MyHolder and releases them again.
 * The constructor looks up each view by id under the row's root view and casts it, so a missing or
 * wrongly typed view fails when the row is bound rather than on first use. unbind drops the holder
 * reference before clearing the fields, so a second call finds null and throws.
 */
package education.comzechengeducation.study.sign;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class CouponActivity$MyHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being filled; null after unbind, which is how a repeated unbind is detected.
   */
  private CouponActivity.MyHolder holder;

  @UiThread
  public CouponActivity$MyHolder_ViewBinding(CouponActivity.MyHolder holder, View source) {
    this.holder = holder;

    holder.mTvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'mTvCouponTitle'", TextView.class);
    holder.mTvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'mTvCouponMoney'", TextView.class);
    holder.mTvCouponLimit = Utils.findRequiredViewAsType(source, R.id.tv_coupon_limit, "field 'mTvCouponLimit'", TextView.class);
    holder.mTvCouponTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_time, "field 'mTvCouponTime'", TextView.class);
    holder.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    holder.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponActivity.MyHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mTvCouponTitle = null;
    holder.mTvCouponMoney = null;
    holder.mTvCouponLimit = null;
    holder.mTvCouponTime = null;
    holder.mIvSelect = null;
    holder.mBtnSubmit = null;
  }
}
