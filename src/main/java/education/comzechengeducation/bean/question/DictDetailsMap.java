/*
 * Carries two int settings, answerBatchInterval and answerBatchsize, in a serializable bean.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;

public class DictDetailsMap implements Serializable {

    private static final long serialVersionUID = 4053982028204716529L;

    /**
     * Both values read 0 until set, and no range check is made, so zero or negative numbers are
     * stored as given.
     */
    private int answerBatchInterval;
    private int answerBatchsize;

    public int getAnswerBatchInterval() {
        return answerBatchInterval;
    }

    public int getAnswerBatchsize() {
        return answerBatchsize;
    }

    public void setAnswerBatchInterval(int answerBatchInterval) {
        this.answerBatchInterval = answerBatchInterval;
    }

    public void setAnswerBatchsize(int answerBatchsize) {
        this.answerBatchsize = answerBatchsize;
    }
}
