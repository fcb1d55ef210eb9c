/*
 * Holds study statistics for one course: counts of live, recorded and material items, an overall
 * task percentage, a total task count, the course name, the total task duration and the duration
 * already studied. No value here is computed from the others, so each must be set from outside.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;

public class CourseStatisticData implements Serializable {

    /**
     * Serialization id; keep it to deserialize instances stored earlier.
     */
    private static final long serialVersionUID = 8071759715730114112L;
    private int liveCount;
    private int recordCount;
    private int materialCount;
    /**
     * An int, so it holds only whole numbers, and nothing here limits it to the range 0 to 100.
     */
    private int totalTaskPercentage;
    private int allTaskCount;
    private String courseName;
    /**
     * The durations are longs, so large totals fit beyond the int range; the unit depends on
     * whoever fills them.
     */
    private long allTaskDuration;
    private long alreadyStudyDuration;

    public int getAllTaskCount() {
        return allTaskCount;
    }

    public long getAllTaskDuration() {
        return allTaskDuration;
    }

    public long getAlreadyStudyDuration() {
        return alreadyStudyDuration;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getLiveCount() {
        return liveCount;
    }

    public int getMaterialCount() {
        return materialCount;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public int getTotalTaskPercentage() {
        return totalTaskPercentage;
    }

    public void setAllTaskCount(int allTaskCount) {
        this.allTaskCount = allTaskCount;
    }

    public void setAllTaskDuration(long allTaskDuration) {
        this.allTaskDuration = allTaskDuration;
    }

    public void setAlreadyStudyDuration(long alreadyStudyDuration) {
        this.alreadyStudyDuration = alreadyStudyDuration;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setLiveCount(int liveCount) {
        this.liveCount = liveCount;
    }

    public void setMaterialCount(int materialCount) {
        this.materialCount = materialCount;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public void setTotalTaskPercentage(int totalTaskPercentage) {
        this.totalTaskPercentage = totalTaskPercentage;
    }
}
