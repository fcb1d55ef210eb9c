/*
 * Holds three integer counters for a marked set of questions. Each has a plain getter and setter
 * with no checks, so any value is stored as given, negative ones included.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;

public class QuestionMarkingData implements Serializable {
    /**
     * A fixed serialVersionUID lets serialized instances load after recompiling; changing it makes
     * old streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -6290206817932208494L;
    private int answerCount;
    private int rightCount;
    private int totalCount;

    public int getAnswerCount() {
        return answerCount;
    }

    public int getRightCount() {
        return rightCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public void setRightCount(int rightCount) {
        this.rightCount = rightCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
