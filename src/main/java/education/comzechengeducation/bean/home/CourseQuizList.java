/*
 * Flattens one question and its answer into a single record. The question side has a title, date,
 * image, status, user and VIP flag; the answer side has text, a date, image, status, user, role
 * and VIP flag. Course names, an answer count and a size complete the record. Only plain accessors
 * exist, and nothing links the question and answer fields, so each must be set separately.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;

public class CourseQuizList implements Serializable {

    /**
     * Serialization id; changing it breaks deserializing instances written with the old value.
     */
    private static final long serialVersionUID = -6028729046574083942L;
    private String answerDate;
    private String answerIconUrl;
    private String answerImg;
    private String answerInfo;
    private String answerMedalIcon;
    /**
     * The role id is kept as a String here, while CourseQuestionAnswerDataList holds roleIds as an
     * int, so moving values between them needs conversion.
     */
    private String answerRoleId;
    /**
     * The answer status is an int, while questionStatus below is a String; the two are set and
     * read independently.
     */
    private int answerStatus;
    /**
     * The count is stored by itself; nothing in this class keeps it in step with the answer
     * fields.
     */
    private int answerTotal;
    private int answerUserId;
    /**
     * Defaults to false and is exposed as isAnswerUserIsVip and setAnswerUserIsVip.
     */
    private boolean answerUserIsVip;
    private String answerUserName;
    private String courseName;
    private String courseTypeName;
    /**
     * Int id; it reads as 0 when never set.
     */
    private int id;
    private String questionDate;
    private String questionIconUrl;
    private String questionImg;
    private String questionMedalIcon;
    /**
     * A String status, unlike the int answerStatus, so comparisons need equals rather than ==,
     * which compares references.
     */
    private String questionStatus;
    private String questionTitle;
    private int questionUserId;
    /**
     * Defaults to false, with accessors isQuestionUserIsVip and setQuestionUserIsVip.
     */
    private boolean questionUserIsVip;
    private String questionUserName;
    /**
     * Float size, so fractional values are stored approximately; the default is 0.0.
     */
    private float size;
    /**
     * This field is separate from answerUserName and questionUserName, and setting one does not
     * touch the others.
     */
    private String userName;

    public String getAnswerDate() {
        return answerDate;
    }

    public String getAnswerIconUrl() {
        return answerIconUrl;
    }

    public String getAnswerImg() {
        return answerImg;
    }

    public String getAnswerInfo() {
        return answerInfo;
    }

    public String getAnswerMedalIcon() {
        return answerMedalIcon;
    }

    public String getAnswerRoleId() {
        return answerRoleId;
    }

    /**
     * Returns 0 when no status has been set.
     */
    public int getAnswerStatus() {
        return answerStatus;
    }

    /**
     * Returns whatever setAnswerTotal stored, or 0 by default.
     */
    public int getAnswerTotal() {
        return answerTotal;
    }

    public int getAnswerUserId() {
        return answerUserId;
    }

    public String getAnswerUserName() {
        return answerUserName;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseTypeName() {
        return courseTypeName;
    }

    public int getId() {
        return id;
    }

    public String getQuestionDate() {
        return questionDate;
    }

    public String getQuestionIconUrl() {
        return questionIconUrl;
    }

    public String getQuestionImg() {
        return questionImg;
    }

    public String getQuestionMedalIcon() {
        return questionMedalIcon;
    }

    /**
     * May return null when unset, because String fields default to null.
     */
    public String getQuestionStatus() {
        return questionStatus;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public int getQuestionUserId() {
        return questionUserId;
    }

    public String getQuestionUserName() {
        return questionUserName;
    }

    public float getSize() {
        return size;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * False unless setAnswerUserIsVip(true) was called.
     */
    public boolean isAnswerUserIsVip() {
        return answerUserIsVip;
    }

    /**
     * False unless setQuestionUserIsVip(true) was called.
     */
    public boolean isQuestionUserIsVip() {
        return questionUserIsVip;
    }

    public void setAnswerDate(String answerDate) {
        this.answerDate = answerDate;
    }

    public void setAnswerIconUrl(String answerIconUrl) {
        this.answerIconUrl = answerIconUrl;
    }

    public void setAnswerImg(String answerImg) {
        this.answerImg = answerImg;
    }

    public void setAnswerInfo(String answerInfo) {
        this.answerInfo = answerInfo;
    }

    public void setAnswerMedalIcon(String answerMedalIcon) {
        this.answerMedalIcon = answerMedalIcon;
    }

    public void setAnswerRoleId(String answerRoleId) {
        this.answerRoleId = answerRoleId;
    }

    public void setAnswerStatus(int answerStatus) {
        this.answerStatus = answerStatus;
    }

    public void setAnswerTotal(int answerTotal) {
        this.answerTotal = answerTotal;
    }

    public void setAnswerUserId(int answerUserId) {
        this.answerUserId = answerUserId;
    }

    public void setAnswerUserIsVip(boolean answerUserIsVip) {
        this.answerUserIsVip = answerUserIsVip;
    }

    public void setAnswerUserName(String answerUserName) {
        this.answerUserName = answerUserName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseTypeName(String courseTypeName) {
        this.courseTypeName = courseTypeName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQuestionDate(String questionDate) {
        this.questionDate = questionDate;
    }

    public void setQuestionIconUrl(String questionIconUrl) {
        this.questionIconUrl = questionIconUrl;
    }

    public void setQuestionImg(String questionImg) {
        this.questionImg = questionImg;
    }

    public void setQuestionMedalIcon(String questionMedalIcon) {
        this.questionMedalIcon = questionMedalIcon;
    }

    public void setQuestionStatus(String questionStatus) {
        this.questionStatus = questionStatus;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public void setQuestionUserId(int questionUserId) {
        this.questionUserId = questionUserId;
    }

    public void setQuestionUserIsVip(boolean questionUserIsVip) {
        this.questionUserIsVip = questionUserIsVip;
    }

    public void setQuestionUserName(String questionUserName) {
        this.questionUserName = questionUserName;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


}
