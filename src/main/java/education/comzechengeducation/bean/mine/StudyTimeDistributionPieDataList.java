/*
 * Holds one slice of a study-time breakdown: a name, a type string, an int icon, a double ratio
 * and a studyTime string already formatted for display. ratio is stored as given. Nothing here
 * checks that it lies between 0 and 1 or that the slices add up, so the sample 0.75 is simply kept
 * as 0.75.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;

public class StudyTimeDistributionPieDataList implements Serializable {

    /**
     * icon : 222
     * name : 教学视频
     * ratio : 0.75
     * studyTime : 12h
     * type : 1
     */


    private static final long serialVersionUID = -7733578740447922734L;
    private int icon;
    private String name;
    private double ratio;
    private String studyTime;
    private String type;

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public double getRatio() {
        return ratio;
    }

    public String getStudyTime() {
        return studyTime;
    }

    public String getType() {
        return type;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public void setStudyTime(String studyTime) {
        this.studyTime = studyTime;
    }

    public void setType(String type) {
        this.type = type;
    }
}
