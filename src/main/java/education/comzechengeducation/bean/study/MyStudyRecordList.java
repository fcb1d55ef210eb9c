/*
 * Pairs one study date string with a study duration as a Serializable value, and StudyHomeBean
 * keeps a list of these.
 */
package education.comzechengeducation.bean.study;

import java.io.Serializable;

public class MyStudyRecordList implements Serializable {

    private static final long serialVersionUID = 4842880450552145164L;
    private String studyDate;
    /**
     * Held as a long, wider than the int time totals in StudyHomeBean; its unit is not fixed here.
     */
    private long studyDuration;

    public String getStudyDate() {
        return studyDate;
    }

    public long getStudyDuration() {
        return studyDuration;
    }

    public void setStudyDate(String studyDate) {
        this.studyDate = studyDate;
    }

    public void setStudyDuration(long studyDuration) {
        this.studyDuration = studyDuration;
    }
}
