package education.comzechengeducation.mine.certificates;

import android.view.View;

import education.comzechengeducation.R;

/**
 * Click handler for a row's cancel button. It stores the adapter and the row position that were
 * current at bind time.
 */
class MyCertificatesPhotoOrderActivity$OrderAdapter$CancelOrderClickListener implements View.OnClickListener {

  final MyCertificatesPhotoOrderActivity.OrderAdapter adapter;
  final int position;

  MyCertificatesPhotoOrderActivity$OrderAdapter$CancelOrderClickListener(
      MyCertificatesPhotoOrderActivity.OrderAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    // The dialog is shared, so text, colours and listener are set again on every click. This keeps
    // the confirm action tied to the row tapped last.
    adapter.activity.cancelDialog.show();

    adapter.activity.cancelDialog.setData("我再想想", "取消订单", "确认取消订单吗？",
        "取消订单后，订单将无法继续支付且不在列表中展示，确定取消吗？");
    adapter.activity.cancelDialog.setColor(R.color.color333333, R.color.colorFF5040, 0, 0);
    adapter.activity.cancelDialog.setOnButtonClickListener(new MyCertificatesPhotoOrderActivity$OrderAdapter$CancelOrderClickListener$ConfirmCancelListener(this));
  }

}
