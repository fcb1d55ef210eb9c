package education.comzechengeducation.bean.study;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The live lessons of the calendar.
 */
public class MyCourseList implements Serializable {
    private static final long serialVersionUID = 7449754398314310937L;

    /**
     * The list starts empty, so a new object returns an empty list instead of null.
     */
    private ArrayList<CourseTimeList> courseTimeList = new ArrayList<>();

    public ArrayList<CourseTimeList> getCourseTimeList() {
        return courseTimeList;
    }

    public void setCourseTimeList(ArrayList<CourseTimeList> courseTimeList) {
        this.courseTimeList = courseTimeList;
    }
}
