/*
 * Holds one community user's profile and relationship flags, each field matching a key in the JSON
 * sample below. Setters store values without checks. Booleans default to false, so an unset user
 * reads as not author, not followed, not deleted, not showing official VIP and not a member.
 */
package education.comzechengeducation.bean.circle;

import java.io.Serializable;

public class AppCommunityUserData implements Serializable {
    /*
    *
    * {
		"author": true,
		"beAttention": true,
		"delete": true,
		"icon": "string",
		"medalCode": 0,
		"medalIcon": "string",
		"nickname": "string",
		"showOfficialVip": true,
		"userId": "string",
		"vip": true
		}
    *
    * */
    private static final long serialVersionUID = 3152023647553541907L;

    private boolean author;
    private boolean beAttention;
    private boolean delete;
    private String icon;
    /**
     * medalCode is an int and medalIcon a String; they are set separately and nothing here keeps
     * them consistent with each other.
     */
    private int medalCode;
    private String medalIcon;
    private String nickname;
    private boolean showOfficialVip;
    /**
     * userId is a String here, while AppPersonalVermicelliData stores its userId as an int, so
     * moving a value between them needs explicit conversion.
     */
    private String userId;
    private boolean isVip;

    /**
     * 获取当前历史动态是否为本人所发
     */
    public boolean isAuthor() {
        return author;
    }

    /**
     * 获取当前是否已经关注了
     */
    public boolean isBeAttention() {
        return beAttention;
    }

    /**
     * 获取是否删除了或者拉黑了
     */
    public boolean isDelete() {
        return delete;
    }

    /**
     * 获取用户头像
     */
    public String getIcon() {
        return icon;
    }

    /**
     * 获取用户勋章ID
     */
    public int getMedalCode() {
        return medalCode;
    }

    /**
     * 获取用户勋章地址
     */
    public String getMedalIcon() {
        return medalIcon;
    }

    /**
     * 获取用户昵称
     */
    public String getNickname() {
        return nickname;
    }

    /**
     * 是否显示官方会员
     */
    public boolean isShowOfficialVip() {
        return showOfficialVip;
    }

    /**
     * 获取用户ID
     */
    public String getUserId() {
        return userId;
    }

    /**
     * 获取是否为会员
     */
    public boolean isVip() {
        return isVip;
    }

    public void setAuthor(boolean author) {
        this.author = author;
    }

    public void setBeAttention(boolean beAttention) {
        this.beAttention = beAttention;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMedalCode(int medalCode) {
        this.medalCode = medalCode;
    }

    public void setMedalIcon(String medalIcon) {
        this.medalIcon = medalIcon;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setShowOfficialVip(boolean showOfficialVip) {
        this.showOfficialVip = showOfficialVip;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Assigns through the bare field name because the parameter is named vip, so no this.
     * qualifier is needed to tell them apart.
     */
    public void setVip(boolean vip) {
        isVip = vip;
    }
}
