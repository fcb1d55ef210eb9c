package education.comzechengeducation.mine.certificates;

import com.android.volley.VolleyError;

import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.order.OrderDetailBean;
import education.comzechengeducation.util.ToastUtil;

/**
 * Result of the cancel-order request. On success the list reloads, so the cancelled order drops
 * out. Errors are shown in a toast and the list stays as it is.
 */
class MyCertificatesPhotoOrderActivity$OrderAdapter$CancelOrderClickListener$ConfirmCancelListener$CancelOrderCallback implements ResponseCallback<OrderDetailBean> {

  final MyCertificatesPhotoOrderActivity$OrderAdapter$CancelOrderClickListener$ConfirmCancelListener confirmListener;

  MyCertificatesPhotoOrderActivity$OrderAdapter$CancelOrderClickListener$ConfirmCancelListener$CancelOrderCallback(
      MyCertificatesPhotoOrderActivity$OrderAdapter$CancelOrderClickListener$ConfirmCancelListener confirmListener) {
    this.confirmListener = confirmListener;
  }

  @Override
  public void onResponse(OrderDetailBean data) {
    // Reaches the activity through the confirm listener, the row click listener and the adapter.
    confirmListener.clickListener.adapter.activity.loadOrders();

    ToastUtil.showToast("订单已取消");
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    ToastUtil.showToast("取消订单失败，请重试");
  }

}
