/*
 * Holds the result of creating an order: a String code and message, the new trade id, a discount
 * id, a repeated-trade type and id, and a product id. Each field is a plain private value with a
 * getter and setter that do no checks.
 */
package education.comzechengeducation.bean.order;

import java.io.Serializable;

public class OrderTradeId implements Serializable {
    /**
     * Fixed serialization version; changing it stops earlier serialized instances from
     * deserializing.
     */
    private static final long serialVersionUID = 1712778069979849670L;

    /**
     * code : 1001
     * message : 生成订单成功
     * discount_id : 60781
     * repeated_trade_type : 2
     * repeated_id : 11070
     */

    private String code;
    private String message;
    /**
     * A primitive, so an unset trade id reads as 0.
     */
    private int tradeId;
    /**
     * A String here, unlike the int discountId in OrderDetailBean.
     */
    private String discountId;
    private int repeatedTradeType;
    private int repeatedId;
    private String productId;//商品id

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getTradeId() {
        return tradeId;
    }

    public String getDiscountId() {
        return discountId;
    }

    public int getRepeatedTradeType() {
        return repeatedTradeType;
    }

    public int getRepeatedId() {
        return repeatedId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTradeId(int tradeId) {
        this.tradeId = tradeId;
    }

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }

    public void setRepeatedTradeType(int repeatedTradeType) {
        this.repeatedTradeType = repeatedTradeType;
    }

    public void setRepeatedId(int repeatedId) {
        this.repeatedId = repeatedId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
