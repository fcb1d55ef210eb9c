/*
 * Carries one question entry: the title, body text, image, creation date, course name and size,
 * and the asking user's id, name, icon, medal icon and VIP flag. It has only accessors, with no
 * validation and no derived values. Several fields mirror the question-side fields of
 * CourseQuizList.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;

public class CourseQuestionData implements Serializable {

    /**
     * Serialization id; changing it prevents deserializing instances written earlier.
     */
    private static final long serialVersionUID = 4464492790865139034L;
    /**
     * Float size, so fractional values are stored approximately; the default is 0.0.
     */
    private float size;
    private String questionImg;
    private int userId;
    /**
     * The date is kept as a String, so ordering or comparing dates needs parsing, which this class
     * does not do.
     */
    private String createDate;
    private String courseName;
    private String questionTitle;
    private String iconUrl;
    /**
     * The accessors are isQuestionUserIsVip and setQuestionUserIsVip, built from the full field
     * name with the boolean is-prefix.
     */
    private boolean questionUserIsVip;
    private String questionInfo;
    private String userName;
    private String questionMedalIcon;

    public String getCourseName() {
        return courseName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getQuestionImg() {
        return questionImg;
    }

    public String getQuestionInfo() {
        return questionInfo;
    }

    public String getQuestionMedalIcon() {
        return questionMedalIcon;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public float getSize() {
        return size;
    }

    /**
     * Returns 0 when unset, since int fields default to zero.
     */
    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isQuestionUserIsVip() {
        return questionUserIsVip;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setQuestionImg(String questionImg) {
        this.questionImg = questionImg;
    }

    public void setQuestionInfo(String questionInfo) {
        this.questionInfo = questionInfo;
    }

    public void setQuestionMedalIcon(String questionMedalIcon) {
        this.questionMedalIcon = questionMedalIcon;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public void setQuestionUserIsVip(boolean questionUserIsVip) {
        this.questionUserIsVip = questionUserIsVip;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


}
