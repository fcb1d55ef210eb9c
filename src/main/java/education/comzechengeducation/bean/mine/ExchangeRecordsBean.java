/*
 * Holds one exchange record: a record id, a code, goods content and goods state, image URLs, a
 * mail code, a trade number, message and amount, pay and activate times, a status and a type. All
 * fields are plain stored values with no derived logic. What a caller must know is the default and
 * nullability that each field's type brings.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;

public class ExchangeRecordsBean implements Serializable {
    private static final long serialVersionUID = 7375030630639859244L;
    /**
     * A boxed Long, unlike payTime, so it is null when never set. Unboxing it, as in long t =
     * bean.getActivateTime(), then throws NullPointerException.
     */
    private Long activateTime;
    private String code;
    private String goodsContent;
    /**
     * One of three separate int codes in this class, with goodsState, status and type. None of
     * their values is defined here, and each defaults to 0.
     */
    private int goodsState;
    private int id;
    private String ingUrls;
    private String mailCode;
    private long payTime;
    private int status;
    private String tradeMessage;
    /**
     * Held as a String, so no numeric rounding happens here. Any arithmetic on it needs a parse
     * first.
     */
    private String tradeMoney;
    private String tradeNo;
    private int type;

    public Long getActivateTime() {
        return activateTime;
    }

    public String getCode() {
        return code;
    }

    public String getGoodsContent() {
        return goodsContent;
    }

    public int getGoodsState() {
        return goodsState;
    }

    public int getId() {
        return id;
    }

    public String getIngUrls() {
        return ingUrls;
    }

    public String getMailCode() {
        return mailCode;
    }

    public long getPayTime() {
        return payTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTradeMessage() {
        return tradeMessage;
    }

    public String getTradeMoney() {
        return tradeMoney;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public int getType() {
        return type;
    }

    public void setActivateTime(Long activateTime) {
        this.activateTime = activateTime;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setGoodsContent(String goodsContent) {
        this.goodsContent = goodsContent;
    }

    public void setGoodsState(int goodsState) {
        this.goodsState = goodsState;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIngUrls(String ingUrls) {
        this.ingUrls = ingUrls;
    }

    public void setMailCode(String mailCode) {
        this.mailCode = mailCode;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTradeMessage(String tradeMessage) {
        this.tradeMessage = tradeMessage;
    }

    public void setTradeMoney(String tradeMoney) {
        this.tradeMoney = tradeMoney;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setType(int type) {
        this.type = type;
    }
}
