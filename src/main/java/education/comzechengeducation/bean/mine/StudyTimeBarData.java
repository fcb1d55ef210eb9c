/*
 * Holds one bar of a study-time chart: an endTime label string, growthRate and studyTime as longs,
 * two preformatted display strings, and a select flag. Only select is absent from the sample keys
 * above. It starts false and changes only through setSelect, independently of the other values.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;

public class StudyTimeBarData implements Serializable {

    /**
     * endTime : 04-15,16,17,18,19,20,21
     * growthRate : 50
     * studyTime : 155
     * studyTimeFormatOne : 2h2h
     * studyTimeFormatTwo : 3m
     */


    private static final long serialVersionUID = 5087172061490806621L;
    /**
     * A plain string that may carry several comma-separated parts, as the sample shows. It is not
     * split or parsed here.
     */
    private String endTime;

    private long growthRate;
    private long studyTime;
    private String studyTimeFormatOne;//2h
    private String studyTimeFormatTwo;//3m
    private boolean select;

    public String getEndTime() {
        return endTime;
    }

    public long getGrowthRate() {
        return growthRate;
    }

    public long getStudyTime() {
        return studyTime;
    }

    public String getStudyTimeFormatOne() {
        return studyTimeFormatOne;
    }

    public String getStudyTimeFormatTwo() {
        return studyTimeFormatTwo;
    }

    public boolean isSelect() {
        return select;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGrowthRate(long growthRate) {
        this.growthRate = growthRate;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setStudyTime(long studyTime) {
        this.studyTime = studyTime;
    }

    public void setStudyTimeFormatOne(String studyTimeFormatOne) {
        this.studyTimeFormatOne = studyTimeFormatOne;
    }

    public void setStudyTimeFormatTwo(String studyTimeFormatTwo) {
        this.studyTimeFormatTwo = studyTimeFormatTwo;
    }
}
