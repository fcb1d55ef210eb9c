/*
 * Forwards pay unchanged to AlipayUtil.pay, which reports through EventBus.
 */
package education.comzechengeducation.alipay;

import android.app.Activity;

/**
 * 支付宝支付，同 AlipayUtil
 */
public class AlipayHelper {

    public static void pay(Activity activity, String orderInfo) {
        AlipayUtil.pay(activity, orderInfo);
    }
}
