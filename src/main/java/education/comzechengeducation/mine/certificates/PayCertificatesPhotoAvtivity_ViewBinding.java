/*
 * ButterKnife view binding for the payment activity. It looks up five views by id, in the window's
 * decor view or in a given root, and assigns them to the activity's fields. Utils.findRequired
 * fails if a view is missing or has the wrong type. unbind clears the fields and may be called
 * only once.
 */
package education.comzechengeducation.mine.certificates;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class PayCertificatesPhotoAvtivity_ViewBinding implements Unbinder {
  private PayCertificatesPhotoAvtivity target;

  @UiThread
  public PayCertificatesPhotoAvtivity_ViewBinding(PayCertificatesPhotoAvtivity target) {
    // With no root given, the activity window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayCertificatesPhotoAvtivity_ViewBinding(PayCertificatesPhotoAvtivity target,
      View source) {
    this.target = target;

    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    target.mBtnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'mBtnPay'", Button.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
    target.mRgPay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'mRgPay'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayCertificatesPhotoAvtivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPhoto = null;
    target.mBtnPay = null;
    target.mTvOrderNumber = null;
    target.mView = null;
    target.mRgPay = null;
  }
}
