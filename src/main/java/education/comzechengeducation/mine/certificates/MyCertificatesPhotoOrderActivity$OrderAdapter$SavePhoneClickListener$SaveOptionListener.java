package education.comzechengeducation.mine.certificates;

import android.content.ClipboardManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.util.SavePhoto;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.dialog.BottomSavePhoneDialog;

/**
 * Acts on the choice made in the save dialog. Option 0 downloads the photo to the gallery, and
 * option 1 copies a link to the clipboard. Any other value emails the photo to the given address,
 * and only that branch uses the email argument.
 */
class MyCertificatesPhotoOrderActivity$OrderAdapter$SavePhoneClickListener$SaveOptionListener implements BottomSavePhoneDialog.OnSetSaveClickListener {

  final MyCertificatesPhotoOrderActivity$OrderAdapter$SavePhoneClickListener saveClickListener;

  MyCertificatesPhotoOrderActivity$OrderAdapter$SavePhoneClickListener$SaveOptionListener(
      MyCertificatesPhotoOrderActivity$OrderAdapter$SavePhoneClickListener saveClickListener) {
    this.saveClickListener = saveClickListener;
  }

  /**
   * Marked as needing API level 29. The gallery download path is the reason for that requirement.
   */
  @RequiresApi(api = Build.VERSION_CODES.Q)
  @Override
  public void onSaveClick(int option, String email) {
    if (option == 0) {
      // The download and clipboard link is the fixed redirect prefix plus the order's sending URL.
      // The email branch sends the bare sending URL instead.
      SavePhoto.downloadToGallery(
          "https://api.certphoto.example/photo-mapping/redirectUrl/" + saveClickListener.adapter
              .activity.orders.get(saveClickListener.position).getSendingUrl(), "证件照已保存～");
    } else if (option == 1) {
      // The clipboard service is fetched through the activity, which serves as the context here.
      ClipboardManager clipboardManager = (ClipboardManager) saveClickListener.adapter.activity
          .getSystemService(saveClickListener.adapter.activity.CLIPBOARD_SERVICE);

      // 将文本内容放到系统剪贴板里。
      clipboardManager.setText("https://api.certphoto.example/photo-mapping/redirectUrl/" + saveClickListener.adapter.activity.orders
          .get(saveClickListener.position).getSendingUrl());
      ToastUtil.showToast("链接已复制到剪贴板");
    } else {
      ApiRequest.uploadEmailPhotoMapping(email, saveClickListener.adapter.activity.orders.get(saveClickListener.position).getSendingUrl(), new MyCertificatesPhotoOrderActivity$OrderAdapter$SavePhoneClickListener$SaveOptionListener$EmailSendListener(this));
    }

  }

}
