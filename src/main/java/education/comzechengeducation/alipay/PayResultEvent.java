package education.comzechengeducation.alipay;

/**
 * The result of a payment: 1 paid, any other value not paid.
 */
public class PayResultEvent {
    public int resultCode;
    /**
     * Same as resultCode.
     */
    public int code;

    public PayResultEvent(int resultCode) {
        this.resultCode = resultCode;
        this.code = resultCode;
    }
}
