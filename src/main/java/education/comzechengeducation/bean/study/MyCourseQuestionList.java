/*
 * Carries one course question and its answer as plain fields with getters and setters, and serves
 * as the item type of the records list in MyCourseQuestion. No method validates or converts a
 * value, so times stay as strings and statuses stay as raw ints, exactly as set.
 */
package education.comzechengeducation.bean.study;

import java.io.Serializable;

public class MyCourseQuestionList implements Serializable {
    /**
     * Fixed stream identifier; changing it makes previously serialized instances fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -3175298630473228712L;

    /**
     * The answer id is held as a String while the question's own id is an int, so the two are not
     * interchangeable.
     */
    private String answerId;
    private String answerInfo;
    private int answerRoleId;
    private int answerStatus;
    /**
     * Both time fields are kept as unparsed strings and no format is enforced here, so any
     * ordering or display depends on the caller.
     */
    private String answerTime;
    private String answerUserName;
    private int courseId;
    private int id;
    private int questionStatus;
    private String questionTime;
    private String questionTitle;
    /**
     * A mutable flag with no behavior attached in this class; it is false on a new instance.
     */
    private boolean select;
    private String source;

    public String getAnswerId() {
        return answerId;
    }

    public String getAnswerInfo() {
        return answerInfo;
    }

    public int getAnswerRoleId() {
        return answerRoleId;
    }

    public int getAnswerStatus() {
        return answerStatus;
    }

    public String getAnswerTime() {
        return answerTime;
    }

    public String getAnswerUserName() {
        return answerUserName;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getId() {
        return id;
    }

    public int getQuestionStatus() {
        return questionStatus;
    }

    public String getQuestionTime() {
        return questionTime;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public String getSource() {
        return source;
    }

    public boolean isSelect() {
        return select;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public void setAnswerInfo(String answerInfo) {
        this.answerInfo = answerInfo;
    }

    public void setAnswerRoleId(int answerRoleId) {
        this.answerRoleId = answerRoleId;
    }

    public void setAnswerStatus(int answerStatus) {
        this.answerStatus = answerStatus;
    }

    public void setAnswerTime(String answerTime) {
        this.answerTime = answerTime;
    }

    public void setAnswerUserName(String answerUserName) {
        this.answerUserName = answerUserName;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQuestionStatus(int questionStatus) {
        this.questionStatus = questionStatus;
    }

    public void setQuestionTime(String questionTime) {
        this.questionTime = questionTime;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
