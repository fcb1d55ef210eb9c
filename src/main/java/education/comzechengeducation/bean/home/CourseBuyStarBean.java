/*
 * Holds a course's purchase and display flags (buy, charge, mail, star) with its image, training
 * id and three time values, all set and read through plain accessors with no checks between them.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;

public class CourseBuyStarBean implements Serializable {
    private static final long serialVersionUID = -4915717483484597416L;
    /**
     * The three long times are stored as given; no method compares buyEndTime, endTime or
     * expiredTime or derives one from another.
     */
    private long buyEndTime;
    private String courseImg;
    private long endTime;
    private long expiredTime;
    private int trainId;
    private boolean isCharge;

    public long getBuyEndTime() {
        return buyEndTime;
    }

    public String getCourseImg() {
        return courseImg;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getExpiredTime() {
        return expiredTime;
    }



    public int getTrainId() {
        return trainId;
    }

    /**
     * Each is-prefixed boolean pairs with an isX() getter and a setX(boolean) setter, so bean
     * tools see properties buy, mail and star while the fields keep the prefix.
     */
    private boolean isBuy;
    private boolean isMail;
    private boolean isStar;

    public boolean isBuy() {
        return isBuy;
    }

    public boolean isCharge() {
        return isCharge;
    }

    public boolean isMail() {
        return isMail;
    }

    public boolean isStar() {
        return isStar;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public void setBuyEndTime(long buyEndTime) {
        this.buyEndTime = buyEndTime;
    }

    public void setCharge(boolean charge) {
        isCharge = charge;
    }

    public void setCourseImg(String courseImg) {
        this.courseImg = courseImg;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setMail(boolean mail) {
        isMail = mail;
    }

    public void setStar(boolean star) {
        isStar = star;
    }

    public void setTrainId(int trainId) {
        this.trainId = trainId;
    }
}
