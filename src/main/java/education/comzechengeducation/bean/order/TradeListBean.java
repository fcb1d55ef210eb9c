/*
 * Holds one row of a trade list: an id, a trade number, an amount, a message, a pay time and the
 * item's start and expiry times. The id, trade number and amount are Strings and the times are
 * longs, and the accessors read and write the fields with no checks.
 */
package education.comzechengeducation.bean.order;

import java.io.Serializable;

public class TradeListBean implements Serializable {
    private static final long serialVersionUID = -1419137737554358041L;
    /**
     * id : 1234
     * tradeNo : 260181720365322240
     * payTime : 151720365322
     * tradeMoney : 200.00
     * tradeMessage : RMB充值完成(300RMB)
     * itemStartTime : 1520365349000
     * itemExpiredTime : 1577779200000
     */

    private String id;
    /**
     * Kept as a String, so a long digit string like the sample above keeps every digit, including
     * any leading zeros.
     */
    private String tradeNo;
    private long payTime;
    /**
     * A String here, unlike the float tradeMoney of OrderDetailBean, so it is shown as received
     * and must be parsed before any arithmetic.
     */
    private String tradeMoney;
    private String tradeMessage;
    private long itemStartTime;
    private long itemExpiredTime;

    public String getId() {
        return id;
    }

    public long getItemExpiredTime() {
        return itemExpiredTime;
    }

    public long getItemStartTime() {
        return itemStartTime;
    }

    public long getPayTime() {
        return payTime;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setItemExpiredTime(long itemExpiredTime) {
        this.itemExpiredTime = itemExpiredTime;
    }

    public void setItemStartTime(long itemStartTime) {
        this.itemStartTime = itemStartTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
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
}
