/*
 * Reports every WeChat payment as not paid, through EventBus.
 */
package education.comzechengeducation.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import education.comzechengeducation.bean.order.WXPay;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付。此版本不接微信支付：每次支付都以"未支付"结束（PayResultEvent 为 2），不会把订单标记为已支付。
 */
public class WechatHelper {

    public static void pay(Activity activity, WXPay wxPay) {
        // Posting to the main looper delivers the event on the main thread after pay returns, even
        // when pay is called from another thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new PayResultEvent(AlipayUtil.NOT_PAID));
            }
        });
    }
}
