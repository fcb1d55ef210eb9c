/*
 * Wires the six views of one certificate-order row into a
 * MyCertificatesPhotoOrderActivity.MyHolder and later releases them. The constructor runs when the
 * holder calls ButterKnife.bind(this, itemView). It looks up each view by id inside that row and
 * stores it in the matching holder field. unbind clears the fields again and may run only once per
 * binding.
 */
package education.comzechengeducation.mine.certificates;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class MyCertificatesPhotoOrderActivity$MyHolder_ViewBinding implements Unbinder {
  private MyCertificatesPhotoOrderActivity.MyHolder target;

  @UiThread
  public MyCertificatesPhotoOrderActivity$MyHolder_ViewBinding(MyCertificatesPhotoOrderActivity.MyHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the row layout has no view with this id, or when that view
    // is not an ImageView; the quoted field name appears in that error.
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mBtnCancelOrder = Utils.findRequiredViewAsType(source, R.id.btn_cancel_order, "field 'mBtnCancelOrder'", Button.class);
    target.mBtnPayOrder = Utils.findRequiredViewAsType(source, R.id.btn_pay_order, "field 'mBtnPayOrder'", Button.class);
    target.mBtnSavePhone = Utils.findRequiredViewAsType(source, R.id.btn_save_phone, "field 'mBtnSavePhone'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCertificatesPhotoOrderActivity.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields makes a second unbind throw on the check
    // above.
    this.target = null;

    target.mIvPhoto = null;
    target.mTvOrderStatus = null;
    target.mTvOrderNumber = null;
    target.mBtnCancelOrder = null;
    target.mBtnPayOrder = null;
    target.mBtnSavePhone = null;
  }
}
