package education.comzechengeducation.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付宝支付。此版本不带支付宝 SDK，支付不可用：每次支付都以"未支付"结束（PayResultEvent 与
 * PayResult 为 2），不会把订单标记为已支付。
 */
public class AlipayUtil {

    public static final int NOT_PAID = 2;

    public static void pay(Activity activity, String orderInfo) {
        // The result arrives later on the main thread, as it would from the payment screen.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new PayResultEvent(NOT_PAID));
                EventBus.getDefault().post(new PayResult(NOT_PAID));
            }
        });
    }
}
