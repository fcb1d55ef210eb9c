/*
 * Binds and releases the views of one course-order row held by KechengOrderFragment.MyHolder. The
 * constructor looks up each view by id inside the row's root view, checks its type and assigns it
 * to the matching holder field. unbind then nulls every one of those fields and detaches the
 * holder.
 */
package education.comzechengeducation.mine.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class KechengOrderFragment$MyHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled. It is set to null by unbind, and that null marks the
   * bindings as already cleared.
   */
  private KechengOrderFragment.MyHolder target;

  @UiThread
  public KechengOrderFragment$MyHolder_ViewBinding(KechengOrderFragment.MyHolder target, View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of the wrong class fails at once, with a
    // message that names the field, instead of leaving a null field.
    target.mIvCoverIcon = Utils.findRequiredViewAsType(source, R.id.iv_left_cover_icon, "field 'mIvCoverIcon'", ImageView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'mTvOrderTitle'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
    target.mTvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'mTvOrderMoney'", TextView.class);
    target.mTvFoundOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_found_order_time, "field 'mTvFoundOrderTime'", TextView.class);
    target.mTvPayOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_order_time, "field 'mTvPayOrderTime'", TextView.class);
    target.mTvPayOrderCountdown = Utils.findRequiredViewAsType(source, R.id.tv_pay_order_countdown, "field 'mTvPayOrderCountdown'", TextView.class);
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KechengOrderFragment.MyHolder target = this.target;
    // A second unbind throws rather than silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding no longer keeps the holder
    // alive.
    this.target = null;

    target.mIvCoverIcon = null;
    target.mTvOrderNumber = null;
    target.mTvOrderTitle = null;
    target.mTvOrderTime = null;
    target.mTvOrderMoney = null;
    target.mTvFoundOrderTime = null;
    target.mTvPayOrderTime = null;
    target.mTvPayOrderCountdown = null;
    target.mTvOrderStatus = null;
    target.mBtnSubmit = null;
  }
}
