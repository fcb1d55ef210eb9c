/*
 * Handles the submit-order reply: a trade id other than -1 starts payment and is reported to
 * analytics, while -1 cancels the order given by getRepeatedId and RepeatedOrderCallback submits
 * again.
 */
package education.comzechengeducation.home.open;

import androidx.annotation.NonNull;

import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.bean.order.OrderTradeId;
import education.comzechengeducation.util.BuriedPointUtil;

class PayOrderListener extends ApiRequestListener<OrderTradeId> {
  final CourseOpenVipActivity activity;
  final String label;
  /**
   * label holds the pack label and source the page label, in the order createOrder passes them.
   */
  final String source;
  final int configIndex;

  PayOrderListener(CourseOpenVipActivity activity, String label, String source, int configIndex) {
    this.activity = activity;
    this.label = label;
    this.source = source;
    this.configIndex = configIndex;
  }

  @Override
  public void onSuccess(@NonNull OrderTradeId orderId) {
    super.onSuccess(orderId);
    if (orderId.getTradeId() != -1) {
      activity.startPayment(orderId.getTradeId());
      // 开始购买埋点
      BuriedPointUtil.reportPurchase(String.valueOf(orderId.getTradeId()), "畅学会员" + label, source, "畅学会员");
    } else {
      ApiRequest.cancelOrder(orderId.getRepeatedId(), new RepeatedOrderCallback(this));
    }
  }
}
