/*
 * Receives the exchange-centre submission result through the superclass listener and branches on
 * its code string. The activity given to the constructor is both the page finished on success and
 * the starting point for the verification screen.
 */
package education.comzechengeducation.real;

import androidx.annotation.NonNull;

import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.bean.order.OrderTradeId;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.ToastUtil;

/**
 * 兑换中心提交的回调：code "200" 兑换成功并关闭页面，"401" 需要先实名认证，其余显示服务端的提示
 */
public class SubmitCallback extends ApiRequestListener<OrderTradeId> {
    private final ExchangeCenterActivity activity;

    public SubmitCallback(ExchangeCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(@NonNull OrderTradeId tradeId) {
        super.onSuccess(tradeId);
        // The equals call is written constant first, so a null code falls through to the message
        // branch instead of throwing.
        if ("200".equals(tradeId.getCode())) {
            ToastUtil.showToast("兑换成功");
            // Finishes the exchange page through the shared activity manager rather than on the
            // activity directly.
            ActivityManagerUtil.getInstance().finishActivity(activity);
        } else if ("401".equals(tradeId.getCode())) {
            ToastUtil.showToast("兑换前请先完成实名认证");
            RealActivity.startForExchangeCode(activity, true);
        } else {
            ToastUtil.showToast(tradeId.getMessage());
        }
    }
}
