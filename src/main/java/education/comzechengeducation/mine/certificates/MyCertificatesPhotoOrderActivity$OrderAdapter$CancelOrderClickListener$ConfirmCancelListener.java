package education.comzechengeducation.mine.certificates;

import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.widget.dialog.CentreDialog;

/**
 * Button listener for the shared cancel dialog. "我再想想" does nothing; confirming sends the cancel
 * request for the row it was created for.
 */
class MyCertificatesPhotoOrderActivity$OrderAdapter$CancelOrderClickListener$ConfirmCancelListener implements CentreDialog.OnButtonClickListener {

  final MyCertificatesPhotoOrderActivity$OrderAdapter$CancelOrderClickListener clickListener;

  MyCertificatesPhotoOrderActivity$OrderAdapter$CancelOrderClickListener$ConfirmCancelListener(
      MyCertificatesPhotoOrderActivity$OrderAdapter$CancelOrderClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  public void onCancelClick() {
  }

  @Override
  public void onConfirmClick() {

    // The order id is read at confirm time from the stored position in the current orders list.
    ApiRequest.cancelOrder(clickListener.adapter.activity.orders.get(clickListener.position).getId(), new MyCertificatesPhotoOrderActivity$OrderAdapter$CancelOrderClickListener$ConfirmCancelListener$CancelOrderCallback(this));
  }


}
