/*
 * Pairs a course id and a course name with an int totalTaskPercentage. It is a single record;
 * nothing in it is a list, despite the class name.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;

public class CertificateCourseProgressList implements Serializable {
    private static final long serialVersionUID = -8330515310649099277L;
    private int courseId;
    private String courseName;
    /**
     * Stored as given. Nothing here clamps it to 0..100, so display code must not assume that
     * range.
     */
    private int totalTaskPercentage;

    public int getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getTotalTaskPercentage() {
        return totalTaskPercentage;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setTotalTaskPercentage(int totalTaskPercentage) {
        this.totalTaskPercentage = totalTaskPercentage;
    }
}
