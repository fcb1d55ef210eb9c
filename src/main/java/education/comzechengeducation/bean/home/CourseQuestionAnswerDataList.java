/*
 * Carries one answer entry: the answer text, image, date and size, and the answering user's id,
 * name, icon, medal icon, VIP flag and role value, plus a status and an id. It has only getters
 * and setters, with no checks. Unset String fields read as null and numeric fields as zero.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;

public class CourseQuestionAnswerDataList implements Serializable {

    /**
     * Serialization id; keep it stable to deserialize instances stored earlier.
     */
    private static final long serialVersionUID = 619052447108570379L;
    private int status;
    private String answerDate;
    /**
     * Stored as a float, so a fractional value is kept only approximately. The getter returns 0.0
     * until a value is set.
     */
    private float size;
    private int userId;
    private int id;
    private String answerImg;
    /**
     * The boolean field is named answerUserIsVip, so its accessor pair is isAnswerUserIsVip and
     * setAnswerUserIsVip.
     */
    private boolean answerUserIsVip;
    /**
     * Held as a single int, unlike the String answerRoleId in CourseQuizList, so moving a value
     * between the two needs conversion.
     */
    private int roleIds;
    private String iconUrl;
    private String answerInfo;
    private String userName;
    private String answerMedalIcon;

    public String getAnswerDate() {
        return answerDate;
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

    public String getIconUrl() {
        return iconUrl;
    }

    public int getId() {
        return id;
    }

    public int getRoleIds() {
        return roleIds;
    }

    public float getSize() {
        return size;
    }

    public int getStatus() {
        return status;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Returns false when the field was never set, the default for a boolean field.
     */
    public boolean isAnswerUserIsVip() {
        return answerUserIsVip;
    }

    public void setAnswerDate(String answerDate) {
        this.answerDate = answerDate;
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

    public void setAnswerUserIsVip(boolean answerUserIsVip) {
        this.answerUserIsVip = answerUserIsVip;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRoleIds(int roleIds) {
        this.roleIds = roleIds;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


}
