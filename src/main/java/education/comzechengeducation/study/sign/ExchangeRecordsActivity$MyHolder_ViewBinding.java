/*
 * Connects each exchange-record row holder to the views in its item layout for ButterKnife. The
 * constructor is reached through ButterKnife.bind(holder, itemView); it looks up every id under
 * the row view and stores it into the holder's package-visible fields. unbind clears those fields
 * again. The binding keeps the holder it filled, so unbind can run only once per binding.
 */
package education.comzechengeducation.study.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class ExchangeRecordsActivity$MyHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set in the constructor and nulled by unbind, which makes it the marker
   * for whether the bindings are still live.
   */
  private ExchangeRecordsActivity.MyHolder target;

  @UiThread
  public ExchangeRecordsActivity$MyHolder_ViewBinding(ExchangeRecordsActivity.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup searches below source and casts to the given type; the quoted field name only
    // feeds the error raised when a required id is absent. mView uses the uncast lookup because
    // its field is a plain View.
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'mTvOrderTitle'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
    target.mTvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'mTvOrderMoney'", TextView.class);
    target.mIvLeftCoverIcon = Utils.findRequiredViewAsType(source, R.id.iv_left_cover_icon, "field 'mIvLeftCoverIcon'", ImageView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeRecordsActivity.MyHolder target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Release every view reference so the holder no longer points at the row's views.
    target.mConstraintLayout = null;
    target.mTvOrderNumber = null;
    target.mTvOrderTitle = null;
    target.mTvOrderTime = null;
    target.mTvOrderMoney = null;
    target.mIvLeftCoverIcon = null;
    target.mBtnSubmit = null;
    target.mView = null;
  }
}
