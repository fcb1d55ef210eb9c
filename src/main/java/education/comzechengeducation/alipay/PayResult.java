package education.comzechengeducation.alipay;

/**
 * The result of an Alipay payment: 1 paid, any other value not paid.
 */
public class PayResult {
    public int resultStatus;
    /**
     * Same as resultStatus.
     */
    public int status;

    public PayResult(int resultStatus) {
        this.resultStatus = resultStatus;
        this.status = resultStatus;
    }
}
