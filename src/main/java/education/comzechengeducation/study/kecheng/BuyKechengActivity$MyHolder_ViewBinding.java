/*
 * Generated ButterKnife binding for one course row holder. The constructor looks up seven child
 * views of the row's root view by resource id and stores them in the holder's fields. unbind later
 * clears those fields. Utils.findRequiredViewAsType throws if a view is missing or has the wrong
 * type.
 */
package education.comzechengeducation.study.kecheng;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class BuyKechengActivity$MyHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private BuyKechengActivity.MyHolder target;

  @UiThread
  public BuyKechengActivity$MyHolder_ViewBinding(BuyKechengActivity.MyHolder target, View source) {
    this.target = target;

    target.mIvLeftCoverIcon = Utils.findRequiredViewAsType(source, R.id.iv_left_cover_icon, "field 'mIvLeftCoverIcon'", ImageView.class);
    target.mTvBuyKechengTitle = Utils.findRequiredViewAsType(source, R.id.tv_buy_kecheng_title, "field 'mTvBuyKechengTitle'", TextView.class);
    target.mTvBuyKechengTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_kecheng_time, "field 'mTvBuyKechengTime'", TextView.class);
    target.mTvBuyKechengMoney = Utils.findRequiredViewAsType(source, R.id.tv_buy_kecheng_money, "field 'mTvBuyKechengMoney'", TextView.class);
    target.mTvCoureAddress = Utils.findRequiredViewAsType(source, R.id.tv_coure_address, "field 'mTvCoureAddress'", TextView.class);
    target.mTvCoureTeacher = Utils.findRequiredViewAsType(source, R.id.tv_coure_teacher, "field 'mTvCoureTeacher'", TextView.class);
    // btn_submit is bound as a TextView, so the layout can use any TextView subclass for it,
    // Button included.
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyKechengActivity.MyHolder target = this.target;
    // Calling unbind twice fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so even a partly finished unbind
    // counts as cleared.
    this.target = null;

    target.mIvLeftCoverIcon = null;
    target.mTvBuyKechengTitle = null;
    target.mTvBuyKechengTime = null;
    target.mTvBuyKechengMoney = null;
    target.mTvCoureAddress = null;
    target.mTvCoureTeacher = null;
    target.mBtnSubmit = null;
  }
}
