/*
 * Holds one row of per-class answer statistics: identifying class, house and mode values plus
 * several integer counters. The counters default to zero and the Strings default to null.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;

public class QuestionSubjectList implements Serializable {
    private static final long serialVersionUID = 7348694061201572626L;
    /**
     * No relation among answerCount, rightCount, wrongCount and totalCount is enforced. For
     * example, rightCount 5 with answerCount 3 is accepted.
     */
    private int answerCount;
    /**
     * The class id is text while houseId is an int, so the two ids are compared and stored
     * differently.
     */
    private String classId;
    private String className;
    private int houseId;
    private String houseName;
    private int lastNum;
    private String modeId;
    private int rightCount;
    private int totalCount;
    private int wrongCount;

    public int getAnswerCount() {
        return answerCount;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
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

    public String getModeId() {
        return modeId;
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

    /**
     * Each setter stores its value directly. Any totals derived from these counters must be
     * computed by the caller.
     */
    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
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

    public void setModeId(String modeId) {
        this.modeId = modeId;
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
