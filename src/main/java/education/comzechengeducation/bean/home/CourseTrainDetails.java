/*
 * Describes a course for ordering. It holds prices in cash, coins and points, an early-bird name
 * and cash amount, a discount amount, mail flag, code and price, and teacher names. It also holds
 * times, duration, validity, type ids and a teaching address. There are only plain accessors, and
 * no price is computed from another, so callers combine them. Money values are floats, while
 * points, dates and duration are Strings.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;

public class CourseTrainDetails  implements Serializable {

    /**
     * Serialization id; changing it breaks reading instances written with the old id.
     */
    private static final long serialVersionUID = -5825489759719967034L;
    /**
     * Float cash price; decimal amounts such as 0.1 are held only approximately in a float.
     */
    private float priceCash;
    private String earlyName;
    private int copyrightType;
    private String name;
    private String teacherNames;
    /**
     * The end and start times are Strings, while currentTime below is a long, so comparing them
     * needs parsing.
     */
    private String endTime;
    /**
     * This long value is kept as given; nothing in this class compares it to startTime or endTime.
     */
    private long currentTime;
    /**
     * The goods id is kept as a String rather than a number.
     */
    private String goodsId;
    private float priceCoin;
    private float earlyCash;
    private String duration;
    private String mailCode;
    private float mailPrice;
    /**
     * The field is isMail, with accessors isMail and setMail, so the bean property is mail.
     */
    private boolean isMail;
    private String parentTypeName;
    private float discountMoney;
    /**
     * The points price is kept as a String, unlike the float cash and coin prices.
     */
    private String pricePoints;
    private int parentTypeId;
    /**
     * An int code that is not checked here; it defaults to 0.
     */
    private int activityPriceType;
    /**
     * The field isEternal is exposed as isEternal and setEternal, so the property name is eternal;
     * it defaults to false.
     */
    private boolean isEternal;
    private String startTime;
    /**
     * The validity period is a free-form String, and it is not parsed or checked here.
     */
    private String validityPeriod;
    private String teachingAddress;

    public int getActivityPriceType() {
        return activityPriceType;
    }

    public int getCopyrightType() {
        return copyrightType;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public float getDiscountMoney() {
        return discountMoney;
    }

    public String getDuration() {
        return duration;
    }

    public float getEarlyCash() {
        return earlyCash;
    }

    public String getEarlyName() {
        return earlyName;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getMailCode() {
        return mailCode;
    }

    public float getMailPrice() {
        return mailPrice;
    }

    public String getName() {
        return name;
    }

    public int getParentTypeId() {
        return parentTypeId;
    }

    public String getParentTypeName() {
        return parentTypeName;
    }

    /**
     * Returns 0.0 when never set.
     */
    public float getPriceCash() {
        return priceCash;
    }

    public float getPriceCoin() {
        return priceCoin;
    }

    public String getPricePoints() {
        return pricePoints;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTeacherNames() {
        return teacherNames;
    }

    public String getTeachingAddress() {
        return teachingAddress;
    }

    public String getValidityPeriod() {
        return validityPeriod;
    }

    /**
     * False until setEternal(true) is called.
     */
    public boolean isEternal() {
        return isEternal;
    }

    public boolean isMail() {
        return isMail;
    }

    public void setActivityPriceType(int activityPriceType) {
        this.activityPriceType = activityPriceType;
    }

    public void setCopyrightType(int copyrightType) {
        this.copyrightType = copyrightType;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setDiscountMoney(float discountMoney) {
        this.discountMoney = discountMoney;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEarlyCash(float earlyCash) {
        this.earlyCash = earlyCash;
    }

    public void setEarlyName(String earlyName) {
        this.earlyName = earlyName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEternal(boolean eternal) {
        isEternal = eternal;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * Assigns isMail; if it is never called, the value stays false.
     */
    public void setMail(boolean mail) {
        isMail = mail;
    }

    public void setMailCode(String mailCode) {
        this.mailCode = mailCode;
    }

    public void setMailPrice(float mailPrice) {
        this.mailPrice = mailPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentTypeId(int parentTypeId) {
        this.parentTypeId = parentTypeId;
    }

    public void setParentTypeName(String parentTypeName) {
        this.parentTypeName = parentTypeName;
    }

    /**
     * Stores the value as given; negative or NaN values are not rejected.
     */
    public void setPriceCash(float priceCash) {
        this.priceCash = priceCash;
    }

    public void setPriceCoin(float priceCoin) {
        this.priceCoin = priceCoin;
    }

    public void setPricePoints(String pricePoints) {
        this.pricePoints = pricePoints;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTeacherNames(String teacherNames) {
        this.teacherNames = teacherNames;
    }

    public void setTeachingAddress(String teachingAddress) {
        this.teachingAddress = teachingAddress;
    }

    public void setValidityPeriod(String validityPeriod) {
        this.validityPeriod = validityPeriod;
    }
}
