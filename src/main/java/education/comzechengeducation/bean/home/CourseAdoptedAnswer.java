/*
 * Serializable holder for one answer: its text, image, size, date, and the answering user's id,
 * name, icon, medal icon and membership flag, each behind a plain getter and setter.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;

/**
 * The adopted answer of a course question.
 */
public class CourseAdoptedAnswer implements Serializable {
    private static final long serialVersionUID = -6055134239828816367L;

    private String answerInfo;
    private String answerImg;
    /**
     * A float, so it reads 0.0 until set.
     */
    private float size;
    /**
     * Date kept as text; nothing here parses or checks it.
     */
    private String answerDate;
    /**
     * An int, so an unset id reads 0.
     */
    private int userId;
    private String userName;
    private String iconUrl;
    private String answerMedalIcon;
    /**
     * Read through isAnswerUserIsVip, which follows the boolean getter pattern on the field name;
     * false until set.
     */
    private boolean answerUserIsVip;

    public String getAnswerInfo() {
        return answerInfo;
    }

    public void setAnswerInfo(String answerInfo) {
        this.answerInfo = answerInfo;
    }

    public String getAnswerImg() {
        return answerImg;
    }

    public void setAnswerImg(String answerImg) {
        this.answerImg = answerImg;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public String getAnswerDate() {
        return answerDate;
    }

    public void setAnswerDate(String answerDate) {
        this.answerDate = answerDate;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getAnswerMedalIcon() {
        return answerMedalIcon;
    }

    public void setAnswerMedalIcon(String answerMedalIcon) {
        this.answerMedalIcon = answerMedalIcon;
    }

    public boolean isAnswerUserIsVip() {
        return answerUserIsVip;
    }

    public void setAnswerUserIsVip(boolean answerUserIsVip) {
        this.answerUserIsVip = answerUserIsVip;
    }
}
