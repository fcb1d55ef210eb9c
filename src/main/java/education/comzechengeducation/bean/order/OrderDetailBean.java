/*
 * Holds the details of one order as a serializable bean: what was bought and its type, the
 * customer and delivery details, money amounts, time values, status flags and a list of sub-goods
 * entries. Every field is private and is reached only through a plain getter and setter that do no
 * validation and derive nothing, so a value comes back exactly as it was set. The sub-goods list
 * starts empty and is shared by reference with callers of its getter and setter.
 */
package education.comzechengeducation.bean.order;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Each accessor below reads or writes only its own field, and nothing keeps related amounts such
 * as tradeMoney, discountMoney and oldMoney consistent with one another.
 */
public class OrderDetailBean implements Serializable {
    /**
     * Fixed stream version for Java serialization; keep it unchanged when fields change, since a
     * different value makes earlier serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 7386437224420894508L;

    /**
     * showType : 3 //课程类型
     * goodsId : 313	//课程id
     * goodsType : 13	 //	商品类型- 1	VIP 2	录播课程 3	直播课程 4	知识点 5	试题 6	单招试题大纲 13  单招录播课
     * goodsImg : //课程图片

     * discountId : 22	 //优惠id
     * discountMoney : 0.00	 //优惠金额
     * tradeMoneyType : 2	 //订单金额type
     * tradeMoney : 50.00	 //课程价格

     * sub_goods_data:[{"sub_goods_id":"387","sub_goods_type_enums":11},{"sub_goods_id":"388","sub_goods_type_enums":11},{"sub_goods_id":"385","sub_goods_type_enums":11},{"sub_goods_id":"384","sub_goods_type_enums":11},{"sub_goods_id":"386","sub_goods_type_enums":11},{"sub_goods_id":"383","sub_goods_type_enums":11},{"sub_goods_id":"4848","sub_goods_type_enums":12},{"sub_goods_id":"4852","sub_goods_type_enums":12},{"sub_goods_id":"4853","sub_goods_type_enums":12},{"sub_goods_id":"4851","sub_goods_type_enums":12},{"sub_goods_id":"4850","sub_goods_type_enums":12}]
     */

    private int showType;
    /**
     * Unset primitive fields read as 0, 0.0f or false and unset String fields read as null, so a
     * goodsId or goodsType of 0 cannot be told apart from one that was never set.
     */
    private int goodsId;
    private int goodsType;
    /**
     * Amounts here are float: values such as 50.00 and 0.00 are held exactly, but an amount like
     * 0.10 is stored as the nearest binary value, so format it to two decimals before showing it.
     */
    private float mailPrice;
    private String goodsImg;
    /**
     * An int here but a String in OrderTradeId, so moving a discount id between the two beans
     * needs a parse or toString.
     */
    private int discountId;

    /**
     * Time values are plain longs with no unit or zone handling in this class, while deliveryTime,
     * duration and validityPeriod are Strings stored as given.
     */
    private long accessResultTime;
    private String coverUrl;
    private long createTime;
    private String customerAddress;
    private String customerName;
    private String customerPhone;
    private String deliveryTime;
    private float discountMoney;
    private String discountName;
    private String duration;
    private float earlyDiscount;
    private String earlyName;
    private long expireTime;
    /**
     * These flag fields carry an "is" prefix, but their accessors are isExcess/setExcess,
     * isExtend/setExtend and isOpen/setOpen, which bean introspection reads as properties named
     * excess, extend and open; code that maps by field name sees isExcess, isExtend and isOpen
     * instead.
     */
    private boolean isExcess;
    private boolean isExtend;
    private boolean isOpen;
    private String jointRegistration;
    private String mailCode;
    private String msg;
    private float oldMoney;
    private long payTime;
    private float preferentialAmount;
    private long receiveEndTime;
    /**
     * A bare int; this class defines and checks no status codes.
     */
    private int status;
    private float subjectDiscountMoney;
    private int tradeId;
    private String tradeMessage;
    private float tradeMoney;
    private int tradeMoneyType;
    private String tradeNo;
    private String validityPeriod;
    /**
     * Starts as an empty list, so a new bean's getter returns an empty list rather than null; it
     * stays non-null only until setSubGoodsDataList is passed null.
     */
    private ArrayList<SubGoodsData> subGoodsDataList = new ArrayList<>();


    public long getAccessResultTime() {
        return accessResultTime;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public int getDiscountId() {
        return discountId;
    }

    public float getDiscountMoney() {
        return discountMoney;
    }

    public String getDiscountName() {
        return discountName;
    }

    public String getDuration() {
        return duration;
    }

    public float getEarlyDiscount() {
        return earlyDiscount;
    }

    public String getEarlyName() {
        return earlyName;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public String getJointRegistration() {
        return jointRegistration;
    }

    public String getMailCode() {
        return mailCode;
    }

    public float getMailPrice() {
        return mailPrice;
    }

    public String getMsg() {
        return msg;
    }

    public float getOldMoney() {
        return oldMoney;
    }

    public long getPayTime() {
        return payTime;
    }

    public float getPreferentialAmount() {
        return preferentialAmount;
    }

    public long getReceiveEndTime() {
        return receiveEndTime;
    }

    public int getShowType() {
        return showType;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns the bean's own list, not a copy, so adding or removing entries through the result
     * changes this order's sub-goods.
     */
    public ArrayList<SubGoodsData> getSubGoodsDataList() {
        return subGoodsDataList;
    }

    public float getSubjectDiscountMoney() {
        return subjectDiscountMoney;
    }

    public int getTradeId() {
        return tradeId;
    }

    public String getTradeMessage() {
        return tradeMessage;
    }

    public float getTradeMoney() {
        return tradeMoney;
    }

    public int getTradeMoneyType() {
        return tradeMoneyType;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getValidityPeriod() {
        return validityPeriod;
    }

    public boolean isExcess() {
        return isExcess;
    }

    public boolean isExtend() {
        return isExtend;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setAccessResultTime(long accessResultTime) {
        this.accessResultTime = accessResultTime;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setDiscountId(int discountId) {
        this.discountId = discountId;
    }

    public void setDiscountMoney(float discountMoney) {
        this.discountMoney = discountMoney;
    }

    public void setDiscountName(String discountName) {
        this.discountName = discountName;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEarlyDiscount(float earlyDiscount) {
        this.earlyDiscount = earlyDiscount;
    }

    public void setEarlyName(String earlyName) {
        this.earlyName = earlyName;
    }

    /**
     * Writes the isExcess field; the parameter drops the prefix, as in setExtend and setOpen.
     */
    public void setExcess(boolean excess) {
        isExcess = excess;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setExtend(boolean extend) {
        isExtend = extend;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setJointRegistration(String jointRegistration) {
        this.jointRegistration = jointRegistration;
    }

    public void setMailCode(String mailCode) {
        this.mailCode = mailCode;
    }

    public void setMailPrice(float mailPrice) {
        this.mailPrice = mailPrice;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOldMoney(float oldMoney) {
        this.oldMoney = oldMoney;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public void setPreferentialAmount(float preferentialAmount) {
        this.preferentialAmount = preferentialAmount;
    }

    public void setReceiveEndTime(long receiveEndTime) {
        this.receiveEndTime = receiveEndTime;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Stores the given reference itself: later changes to the caller's list appear here, and
     * passing null replaces the initial empty list with null.
     */
    public void setSubGoodsDataList(ArrayList<SubGoodsData> subGoodsDataList) {
        this.subGoodsDataList = subGoodsDataList;
    }

    public void setSubjectDiscountMoney(float subjectDiscountMoney) {
        this.subjectDiscountMoney = subjectDiscountMoney;
    }

    public void setTradeId(int tradeId) {
        this.tradeId = tradeId;
    }

    public void setTradeMessage(String tradeMessage) {
        this.tradeMessage = tradeMessage;
    }

    public void setTradeMoney(float tradeMoney) {
        this.tradeMoney = tradeMoney;
    }

    public void setTradeMoneyType(int tradeMoneyType) {
        this.tradeMoneyType = tradeMoneyType;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setValidityPeriod(String validityPeriod) {
        this.validityPeriod = validityPeriod;
    }
}
