package education.comzechengeducation.bean.home;

import java.io.Serializable;
import java.util.ArrayList;

public class KechengDetailBean implements Serializable {
    private static final long serialVersionUID = 3238751196384100755L;
    private int copyrightType;
    /**
     * courseShow and courseInfoHtml default to empty strings and courseTeacherList to an empty
     * list, so they read non-null until a setter passes null. courseShowData has no default and
     * starts null.
     */
    private String courseShow = "";
    private CourseShowData courseShowData;
    private int duration;
    /**
     * endTime and isEternal are stored separately, and nothing here derives one from the other or
     * checks that they agree.
     */
    private long endTime;
    private boolean isEternal;
    private ArrayList<CourseTeacherList> courseTeacherList = new ArrayList<>();
    private String courseInfoHtml = "";

    public int getCopyrightType() {
        return copyrightType;
    }

    public String getCourseInfoHtml() {
        return courseInfoHtml;
    }

    public String getCourseShow() {
        return courseShow;
    }

    public CourseShowData getCourseShowData() {
        return courseShowData;
    }

    public ArrayList<CourseTeacherList> getCourseTeacherList() {
        return courseTeacherList;
    }

    public int getDuration() {
        return duration;
    }

    public long getEndTime() {
        return endTime;
    }

    public boolean isEternal() {
        return isEternal;
    }

    public void setCopyrightType(int copyrightType) {
        this.copyrightType = copyrightType;
    }

    public void setCourseInfoHtml(String courseInfoHtml) {
        this.courseInfoHtml = courseInfoHtml;
    }

    public void setCourseShow(String courseShow) {
        this.courseShow = courseShow;
    }

    public void setCourseShowData(CourseShowData courseShowData) {
        this.courseShowData = courseShowData;
    }

    public void setCourseTeacherList(ArrayList<CourseTeacherList> courseTeacherList) {
        this.courseTeacherList = courseTeacherList;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * setEternal and isEternal are the accessor pair for the isEternal field; the setter's
     * parameter drops the is prefix.
     */
    public void setEternal(boolean eternal) {
        isEternal = eternal;
    }
}
