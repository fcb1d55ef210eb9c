/*
 * Describes one entry of the homework and exam list: ids, name, counts, answer duration, end time,
 * ranking, score and several int codes. Each value is a plain field with a getter and setter.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;

public class AppCourseHomeworkDataPageList implements Serializable {

    private static final long serialVersionUID = 456413665721945007L;

    private int answerCount;
    /**
     * Held as a long rather than an int, so it accepts values beyond the int range.
     */
    private long answerDuration;
    private int detailsStatus;
    /**
     * The only boxed number here, so it can be null while every primitive field defaults to 0;
     * assigning getEndTime() to a long throws NullPointerException when it is null.
     */
    private Long endTime;
    private int houseId;
    private int id;
    /**
     * Null until set; no default name is supplied.
     */
    private String name;
    private int newNode;
    private int questionCount;
    private int questionRandom;
    private int ranking;
    private int score;
    /**
     * detailsStatus, newNode, questionRandom, status and type are bare ints; the class gives their
     * values no meaning and no range check.
     */
    private int status;
    private int type;
    /**
     * Stored independently of answerCount and questionCount; no setter compares it with either.
     */
    private int userCompletedCount;

    public int getAnswerCount() {
        return answerCount;
    }

    public long getAnswerDuration() {
        return answerDuration;
    }

    public int getDetailsStatus() {
        return detailsStatus;
    }

    public Long getEndTime() {
        return endTime;
    }

    public int getHouseId() {
        return houseId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNewNode() {
        return newNode;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public int getQuestionRandom() {
        return questionRandom;
    }

    public int getRanking() {
        return ranking;
    }

    public int getScore() {
        return score;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public int getUserCompletedCount() {
        return userCompletedCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public void setAnswerDuration(long answerDuration) {
        this.answerDuration = answerDuration;
    }

    public void setDetailsStatus(int detailsStatus) {
        this.detailsStatus = detailsStatus;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewNode(int newNode) {
        this.newNode = newNode;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public void setQuestionRandom(int questionRandom) {
        this.questionRandom = questionRandom;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserCompletedCount(int userCompletedCount) {
        this.userCompletedCount = userCompletedCount;
    }
}
