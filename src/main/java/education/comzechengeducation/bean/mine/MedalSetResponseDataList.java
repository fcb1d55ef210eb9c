/*
 * Represents one medal in a set: a code, a name, when it was achieved, whether it was achieved and
 * whether it is worn, picture URLs for the unearned and earned looks, an animation effect and a
 * caption. It is the element type of the medal lists in MedalWallDataList and MineStudyDataBean.
 * It holds only plain fields and accessors, and no code here chooses between the two pictures.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;

public class MedalSetResponseDataList implements Serializable {

    /**
     * Fixed version id so that serialized medals stay loadable across compatible changes to the
     * class.
     */
    private static final long serialVersionUID = -8587791221680131368L;

    private String code;

    private String name;

    /**
     * 获得勋章时间
     */
    private long achieveMedalTime;

    /**
     * 是否获得勋章
     */
    private int state;

    /**
     * 未获得勋章图片
     */
    private String initMedalPicUrl;

    /**
     * 是否佩戴
     */
    private int isWear;

    /**
     * 获得勋章图片
     */
    private String updateMedalPicUrl;

    /**
     * 获得勋章动画
     */
    private String animationEffect;

    /**
     * 勋章描述
     */
    private String gotMedalCommentInAnimation;


    /**
     * Returns the achieve time as a plain long; its unit is not defined here, and a new instance
     * reports 0 until setAchieveMedalTime is called.
     */
    public long getAchieveMedalTime() {
        return achieveMedalTime;
    }

    public String getAnimationEffect() {
        return animationEffect;
    }

    public String getCode() {
        return code;
    }

    public String getGotMedalCommentInAnimation() {
        return gotMedalCommentInAnimation;
    }

    public String getInitMedalPicUrl() {
        return initMedalPicUrl;
    }

    public int getIsWear() {
        return isWear;
    }

    public String getName() {
        return name;
    }

    /**
     * state and isWear are ints whose codes are never checked; their setters store any value as
     * is, and both read 0 on a new instance.
     */
    public int getState() {
        return state;
    }

    public String getUpdateMedalPicUrl() {
        return updateMedalPicUrl;
    }

    public void setAchieveMedalTime(long achieveMedalTime) {
        this.achieveMedalTime = achieveMedalTime;
    }

    public void setAnimationEffect(String animationEffect) {
        this.animationEffect = animationEffect;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setGotMedalCommentInAnimation(String gotMedalCommentInAnimation) {
        this.gotMedalCommentInAnimation = gotMedalCommentInAnimation;
    }

    public void setInitMedalPicUrl(String initMedalPicUrl) {
        this.initMedalPicUrl = initMedalPicUrl;
    }

    public void setIsWear(int isWear) {
        this.isWear = isWear;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUpdateMedalPicUrl(String updateMedalPicUrl) {
        this.updateMedalPicUrl = updateMedalPicUrl;
    }
}
