/*
 * Holds the detail of one goods item: its id, title, details, image string, type, discount, a
 * duration note and an integral amount, next to a current integral. It also carries a recipient
 * name, phone, address, region and address id. Every field is stored as given, so comparing
 * currentIntegral with integral, or choosing an address, is left to callers.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;

public class GoodsDetailBean implements Serializable {


    private static final long serialVersionUID = -3725545714848727026L;
    /**
     * Defaults to 0 when never set. In that case the customer name, phone and address strings stay
     * null unless set separately.
     */
    private int addressId;
    /**
     * A plain int, like integral. Nothing here checks one against the other, so currentIntegral 80
     * against integral 100 is stored without complaint.
     */
    private int currentIntegral;
    private String customerAddress;
    private String customerName;
    private String customerPhone;
    private String details;
    /**
     * A String here, unlike the numeric integral, so any numeric use needs parsing.
     */
    private String discount;
    private String durationInfo;
    private int id;
    private String ingUrls;
    private int integral;
    private String region;
    private String title;
    /**
     * An int code whose values are not defined in this class. It defaults to 0.
     */
    private int type;

    public int getAddressId() {
        return addressId;
    }

    public int getCurrentIntegral() {
        return currentIntegral;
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

    public String getDetails() {
        return details;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDurationInfo() {
        return durationInfo;
    }

    public int getId() {
        return id;
    }

    public String getIngUrls() {
        return ingUrls;
    }

    public int getIntegral() {
        return integral;
    }

    public String getRegion() {
        return region;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setCurrentIntegral(int currentIntegral) {
        this.currentIntegral = currentIntegral;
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

    public void setDetails(String details) {
        this.details = details;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDurationInfo(String durationInfo) {
        this.durationInfo = durationInfo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIngUrls(String ingUrls) {
        this.ingUrls = ingUrls;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
