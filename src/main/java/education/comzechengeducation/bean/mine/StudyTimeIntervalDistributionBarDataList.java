/*
 * Pairs an hour label, kept as a string, with an int count of study minutes for that hour, using
 * plain getters, setters and Java serialization. Neither value is range-checked.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;

public class StudyTimeIntervalDistributionBarDataList implements Serializable {

    /**
     * hour : 4
     * studyMinutes : 30
     */



    private static final long serialVersionUID = -1059630025316475093L;
    private String hour;
    private int studyMinutes;

    public String getHour() {
        return hour;
    }

    public int getStudyMinutes() {
        return studyMinutes;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public void setStudyMinutes(int studyMinutes) {
        this.studyMinutes = studyMinutes;
    }
}
