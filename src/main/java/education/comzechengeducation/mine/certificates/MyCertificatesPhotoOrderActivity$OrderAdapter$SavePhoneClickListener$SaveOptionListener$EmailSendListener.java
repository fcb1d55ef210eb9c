package education.comzechengeducation.mine.certificates;

import androidx.annotation.NonNull;

import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.bean.mine.ZjzUploadBean;
import education.comzechengeducation.util.ToastUtil;

/**
 * Reports the outcome of the photo email request with a toast. The super calls run first, so the
 * base listener's own handling still happens.
 */
class MyCertificatesPhotoOrderActivity$OrderAdapter$SavePhoneClickListener$SaveOptionListener$EmailSendListener extends ApiRequestListener<ZjzUploadBean> {

  private final MyCertificatesPhotoOrderActivity$OrderAdapter$SavePhoneClickListener$SaveOptionListener saveOptionListener;

  MyCertificatesPhotoOrderActivity$OrderAdapter$SavePhoneClickListener$SaveOptionListener$EmailSendListener(
      MyCertificatesPhotoOrderActivity$OrderAdapter$SavePhoneClickListener$SaveOptionListener saveOptionListener) {
    this.saveOptionListener = saveOptionListener;
  }

  @Override
  public void onSuccess(@NonNull ZjzUploadBean zjzUploadBean) {
    super.onSuccess(zjzUploadBean);

    ToastUtil.showToast("邮件发送成功");
  }

  @Override
  public void onError() {
    super.onError();
    ToastUtil.showToast("邮件发送失败");
  }
}
