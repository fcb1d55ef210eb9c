/*
 * Holds the catalog of one training class: its course data list, its train subject list, an end
 * time and an eternal flag. Each accessor reads or replaces one field, and nothing relates endTime
 * to isEternal.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;
import java.util.ArrayList;

public class PeixunbanCatalogBean implements Serializable {
    private static final long serialVersionUID = 7095754263302299795L;
    /**
     * endTime is a boxed Long, so it starts null and getEndTime can return null. Unboxing that
     * result into a long then throws NullPointerException.
     */
    private Long endTime;
    private boolean isEternal;
    private ArrayList<CourseDataList> courseDataList = new ArrayList<>();
    private ArrayList<TrainSubjectList> trainSubjectList = new ArrayList<>();

    public ArrayList<CourseDataList> getCourseDataList() {
        return courseDataList;
    }

    public Long getEndTime() {
        return endTime;
    }

    public ArrayList<TrainSubjectList> getTrainSubjectList() {
        return trainSubjectList;
    }

    public boolean isEternal() {
        return isEternal;
    }

    public void setCourseDataList(ArrayList<CourseDataList> courseDataList) {
        this.courseDataList = courseDataList;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setEternal(boolean eternal) {
        isEternal = eternal;
    }

    public void setTrainSubjectList(ArrayList<TrainSubjectList> trainSubjectList) {
        this.trainSubjectList = trainSubjectList;
    }
}
