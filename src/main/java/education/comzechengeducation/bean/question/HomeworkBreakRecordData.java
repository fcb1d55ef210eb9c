/*
 * Pairs improveDuration, kept as a String and not parsed here, with an int improveScore that reads
 * 0 until set, in a serializable bean.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;

public class HomeworkBreakRecordData implements Serializable{

    private static final long serialVersionUID = 651361541481603402L;

    private String improveDuration;
    private int improveScore;

    public String getImproveDuration() {
        return improveDuration;
    }

    public int getImproveScore() {
        return improveScore;
    }

    public void setImproveDuration(String improveDuration) {
        this.improveDuration = improveDuration;
    }

    public void setImproveScore(int improveScore) {
        this.improveScore = improveScore;
    }
}
