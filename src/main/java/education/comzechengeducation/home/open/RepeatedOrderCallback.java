/*
 * After a successful cancel, submits the same plan again with the stored labels; a failed cancel
 * does nothing.
 */
package education.comzechengeducation.home.open;

import com.android.volley.VolleyError;

import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.order.OrderDetailBean;

class RepeatedOrderCallback implements ResponseCallback<OrderDetailBean> {
  final PayOrderListener listener;
  RepeatedOrderCallback(PayOrderListener listener) {
    this.listener = listener;
  }

  @Override
  public void onResponse(OrderDetailBean response) {
    // source and label go back into createOrder's page and pack label slots.
    listener.activity.createOrder(listener.configIndex, listener.source, listener.label);
  }

  @Override
  public void onErrorResponse(VolleyError error) {

  }
}
