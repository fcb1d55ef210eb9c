/*
 * Wraps the list of bought courses for the study plan; the list starts empty and the setter stores
 * whatever reference it is given.
 */
package education.comzechengeducation.bean.study;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The bought courses of the study plan.
 */
public class BuyCourseListBean implements Serializable {
    private static final long serialVersionUID = 1739214568189501927L;

    /**
     * Initialized to an empty list so a plan with no courses reads as size 0 rather than null,
     * unless the setter is given null.
     */
    private ArrayList<BuyCourseList> myStudyProjectCourseDataList = new ArrayList<>();

    public ArrayList<BuyCourseList> getMyStudyProjectCourseDataList() {
        return myStudyProjectCourseDataList;
    }

    public void setMyStudyProjectCourseDataList(ArrayList<BuyCourseList> myStudyProjectCourseDataList) {
        this.myStudyProjectCourseDataList = myStudyProjectCourseDataList;
    }
}
