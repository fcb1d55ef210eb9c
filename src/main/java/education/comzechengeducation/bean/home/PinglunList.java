/*
 * Carries one comment record: who posted it (id, name, icon, medal icon, VIP flag), its text, its
 * rating and its date, all as plain fields with getters and setters; PeixunbanEvaluateBean holds
 * one of these for the user's own evaluation.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;

public class PinglunList implements Serializable {
    private static final long serialVersionUID = 7271458383773590874L;
    private int id;

    private int userId;

    private String evaluateContent;

    /**
     * The rating is a float, so fractional levels such as 4.5 can be held; no range is enforced
     * here.
     */
    private float evaluateLevel;

    /**
     * The date is stored as a string exactly as given; no parsing or formatting happens in this
     * class.
     */
    private String evaluateDate;

    private String userIcon;

    private String userName;

    private String medalIcon;

    private boolean isVip;

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public String getEvaluateDate() {
        return evaluateDate;
    }

    public float getEvaluateLevel() {
        return evaluateLevel;
    }

    public int getId() {
        return id;
    }

    public String getMedalIcon() {
        return medalIcon;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * The boolean field is named isVip, so the accessor pair is isVip() and setVip(boolean), the
     * usual JavaBean form for a boolean property called vip.
     */
    public boolean isVip() {
        return isVip;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

    public void setEvaluateDate(String evaluateDate) {
        this.evaluateDate = evaluateDate;
    }

    public void setEvaluateLevel(float evaluateLevel) {
        this.evaluateLevel = evaluateLevel;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMedalIcon(String medalIcon) {
        this.medalIcon = medalIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }
}
