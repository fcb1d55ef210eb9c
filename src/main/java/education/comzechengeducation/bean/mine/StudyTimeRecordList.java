/*
 * Holds one study-time record with a long date, an int studyTime and an int position.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;

public class StudyTimeRecordList implements Serializable {
    private static final long serialVersionUID = 6526063782011806234L;
    /**
     * The only constructor takes position, so every record is created with that index. date and
     * studyTime start at 0 until their setters run.
     */
    public StudyTimeRecordList(int position){
        this.position =position;
    }
    /**
     * date : 1618502145662
     * studyTime : 11
     */


    private long date;
    private int studyTime;
    private int position;

    public long getDate() {
        return date;
    }

    public int getPosition() {
        return position;
    }

    public int getStudyTime() {
        return studyTime;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setStudyTime(int studyTime) {
        this.studyTime = studyTime;
    }
}
