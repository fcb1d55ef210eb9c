/*
 * Holds one payment order id as a string, with no parsing or validation.
 */
package education.comzechengeducation.bean.order;

import java.io.Serializable;

/**
 * A WeChat pay order.
 */
public class WXPay implements Serializable {
    private static final long serialVersionUID = 7324440166921192414L;

    private String payOrderId;

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }
}
