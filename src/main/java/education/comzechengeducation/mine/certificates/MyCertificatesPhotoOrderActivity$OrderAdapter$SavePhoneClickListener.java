package education.comzechengeducation.mine.certificates;

import android.Manifest;
import android.view.View;

import com.wildma.idcardcamera.utils.PermissionUtils;

import education.comzechengeducation.util.TipPermissionsUtil;

/**
 * Click handler for a paid row's save button. It holds the adapter and the bind-time position.
 */
class MyCertificatesPhotoOrderActivity$OrderAdapter$SavePhoneClickListener implements View.OnClickListener {

  final MyCertificatesPhotoOrderActivity.OrderAdapter adapter;
  final int position;

  MyCertificatesPhotoOrderActivity$OrderAdapter$SavePhoneClickListener(
      MyCertificatesPhotoOrderActivity.OrderAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {

    // When this check passes, the save dialog opens at once. Otherwise a storage tip is shown, and
    // the dialog can still open from the activity's onRequestPermissionsResult once every
    // permission is granted.
    if (PermissionUtils.a(adapter.activity, 18
        , new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}

    )) {
      adapter.activity.savePhoneDialog.show();
    }else {

      TipPermissionsUtil.showPermissionTip(adapter.activity,"存储权限使用说明", "用于分享、拍照、图片保存等场景");

    }
    // Set after both branches, so whichever path opens the shared dialog, its choice applies to
    // this row.
    adapter.activity.savePhoneDialog.OnSetSaveClickListener(new MyCertificatesPhotoOrderActivity$OrderAdapter$SavePhoneClickListener$SaveOptionListener(this));
  }

}
