/*
 * Holds one exam result for a course and question bank: answer, question and right-question
 * counts, exam time, score and two flags (status and certificate eligibility). All of it is set
 * and read through plain accessors, with no checks and no derived values.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;

/**
 * 答案
 *
 */

public class AnswerBean implements Serializable {

/**
 * Pinned so serialized copies stay readable across compatible field changes.
 */
private static final long serialVersionUID = 7305849542984479608L;

    private int answerCount; // 答题数
    private int courseId;    // 课程id
    private int examTime;    // 考试时长
    private int questionCount;  // 题目数量
    private int questionHouseId; // 题库id
    private int rightQuestionCount; // 正确题目数
    /**
     * Stored on its own; nothing here derives the score from rightQuestionCount or questionCount,
     * so 8 right out of 10 leaves score at whatever was set.
     */
    private int score;      // 分数
    private boolean status;
    private boolean receiveCertificateStatus; // 是否可领取证书

    /**
     * Sets answerCount to 0, the value an int field already holds by default; every other field
     * likewise starts at 0 or false, so a new bean reads as an empty, unscored result.
     */
    public AnswerBean() {
        answerCount = 0;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getExamTime() {
        return examTime;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public int getQuestionHouseId() {
        return questionHouseId;
    }

    public int getRightQuestionCount() {
        return rightQuestionCount;
    }

    public int getScore() {
        return score;
    }

    public boolean isReceiveCertificateStatus() {
        return receiveCertificateStatus;
    }

    public boolean isStatus() {
        return status;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setExamTime(int examTime) {
        this.examTime = examTime;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public void setQuestionHouseId(int questionHouseId) {
        this.questionHouseId = questionHouseId;
    }

    public void setReceiveCertificateStatus(boolean receiveCertificateStatus) {
        this.receiveCertificateStatus = receiveCertificateStatus;
    }

    public void setRightQuestionCount(int rightQuestionCount) {
        this.rightQuestionCount = rightQuestionCount;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

}
