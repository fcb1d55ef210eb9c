/*
 * Holds one VIP summary as plain data: the user's display fields, two independent flags, study and
 * savings figures, a list of rights and a list of purchase options. It only stores and returns
 * values, and nothing here computes, validates or links one field to another, so every figure is
 * whatever the caller set.
 */
package education.comzechengeducation.bean.home;

import education.comzechengeducation.bean.order.BuyConfigList;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * VIP权平介值
 *
 */
public class CourseVipBean implements Serializable {

    /**
     * Fixed so serialized copies stay readable after the class changes; keep it when adding
     * fields, and change it only to reject old forms.
     */
    private static final long serialVersionUID = 6538726392725421716L;

    private String icon;//头像
    private String userName;//用户姓名
    private boolean videoVip;//是否是Vip
    /**
     * Kept apart from videoVip; no code here derives one flag from the other, so both must be set.
     */
    private boolean power;//是否有权限
    private String videoVipExpireTime;//用户限制时间
    private int studyDay;//学习天数
    /**
     * Held as text, not a number, so any formatting in the value passes through unchanged.
     */
    private String economicalMoney;//可省金额
    private int videoVipCourseTime;//vip专享课程总时长
    /**
     * Both lists start empty, so their getters return non-null until a setter is handed null.
     */
    private ArrayList<VideoVipRightsList> videoVipRightsList = new ArrayList<>();
    private ArrayList<BuyConfigList> videoVipSetList = new ArrayList<>();

    public String getEconomicalMoney() {
        return economicalMoney;
    }

    public String getIcon() {
        return icon;
    }

    public int getStudyDay() {
        return studyDay;
    }

    public String getUserName() {
        return userName;
    }

    public int getVideoVipCourseTime() {
        return videoVipCourseTime;
    }

    public String getVideoVipExpireTime() {
        return videoVipExpireTime;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes this bean.
     */
    public ArrayList<VideoVipRightsList> getVideoVipRightsList() {
        return videoVipRightsList;
    }

    public ArrayList<BuyConfigList> getVideoVipSetList() {
        return videoVipSetList;
    }

    public boolean isPower() {
        return power;
    }

    public boolean isVideoVip() {
        return videoVip;
    }

    public void setEconomicalMoney(String economicalMoney) {
        this.economicalMoney = economicalMoney;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPower(boolean power) {
        this.power = power;
    }

    public void setStudyDay(int studyDay) {
        this.studyDay = studyDay;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVideoVip(boolean videoVip) {
        this.videoVip = videoVip;
    }

    public void setVideoVipCourseTime(int videoVipCourseTime) {
        this.videoVipCourseTime = videoVipCourseTime;
    }

    public void setVideoVipExpireTime(String videoVipExpireTime) {
        this.videoVipExpireTime = videoVipExpireTime;
    }

    public void setVideoVipRightsList(ArrayList<VideoVipRightsList> videoVipRightsList) {
        this.videoVipRightsList = videoVipRightsList;
    }

    public void setVideoVipSetList(ArrayList<BuyConfigList> videoVipSetList) {
        this.videoVipSetList = videoVipSetList;
    }

}
