/*
 * Summarizes practice in one question house: its id and name, answered, right, wrong and total
 * counts, and the recent practice amount. No method derives one count from another, so the right
 * and wrong counts need not add up to the answer count.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;

public class QuestionHouseList implements Serializable {
    private static final long serialVersionUID = -2859788513631521709L;

    /**
     * Every counter defaults to 0, and nothing checks that the counts agree with each other.
     */
    private int answerCount;
    private int rightCount;
    private int totalCount;
    private int wrongCount;
    private String houseName;
    private int houseId;
    /**
     * Set independently of the other counts.
     */
    private int lastNum;//最近练习量

    public int getAnswerCount() {
        return answerCount;
    }

    public int getHouseId() {
        return houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public int getLastNum() {
        return lastNum;
    }

    public int getRightCount() {
        return rightCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setLastNum(int lastNum) {
        this.lastNum = lastNum;
    }

    public void setRightCount(int rightCount) {
        this.rightCount = rightCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }
}
