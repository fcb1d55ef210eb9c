/*
 * Wraps one entry that may hold a course type, a single course, a list of courses or an offline
 * item, with subjectType as an int tag set by the constructor; the class itself never reads the
 * tag to choose a field.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;
import java.util.ArrayList;

public class Subjects implements Serializable {
    private static final long serialVersionUID = 4505875719019508946L;

    private CourseType courseType;

    /**
     * The single-course field is named Course with a capital C and is separate from the courses
     * list; the constructor and setCourse assign it without this because no parameter shadows that
     * name.
     */
    private Courses Course;

    /**
     * courses is not a constructor parameter; it starts empty and is only replaced through
     * setCourses.
     */
    private ArrayList<Courses> courses = new ArrayList<>();

    private OfflineList offlineList;

    private int subjectType;

    public Subjects(CourseType courseType, Courses course, OfflineList offlineList, int subjectType) {
        this.courseType = courseType;
        Course = course;
        this.offlineList = offlineList;
        this.subjectType = subjectType;
    }

    public Courses getCourse() {
        return Course;
    }

    public CourseType getCourseType() {
        return courseType;
    }

    public ArrayList<Courses> getCourses() {
        return courses;
    }

    public OfflineList getOfflineList() {
        return offlineList;
    }

    public int getSubjectType() {
        return subjectType;
    }

    public void setCourse(Courses course) {
        Course = course;
    }

    public void setCourseType(CourseType courseType) {
        this.courseType = courseType;
    }

    public void setCourses(ArrayList<Courses> courses) {
        this.courses = courses;
    }

    public void setOfflineList(OfflineList offlineList) {
        this.offlineList = offlineList;
    }

    public void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
    }
}
