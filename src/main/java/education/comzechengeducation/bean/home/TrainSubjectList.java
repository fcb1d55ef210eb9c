/*
 * Pairs a subject title with a list of CourseDataList entries, both plainly read and written
 * through accessors.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;
import java.util.ArrayList;

public class TrainSubjectList implements Serializable {

    private static final long serialVersionUID = -7358056806086883696L;
    private String subjectTitle;
    /**
     * The list starts empty, and the getter returns that same list, so adding to it updates this
     * object.
     */
    private ArrayList<CourseDataList> courseDataList = new ArrayList<>();

    public ArrayList<CourseDataList> getCourseDataList() {
        return courseDataList;
    }

    public String getSubjectTitle() {
        return subjectTitle;
    }

    public void setCourseDataList(ArrayList<CourseDataList> courseDataList) {
        this.courseDataList = courseDataList;
    }

    public void setSubjectTitle(String subjectTitle) {
        this.subjectTitle = subjectTitle;
    }
}
