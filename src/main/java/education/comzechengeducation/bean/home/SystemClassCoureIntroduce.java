/*
 * Carries introductory data for one course as a serializable object. Every value except courseId
 * is kept as a string, including dates, times, counts and the attempt value.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;

public class SystemClassCoureIntroduce implements Serializable {
    private static final long serialVersionUID = -3615210897024957369L;

    /**
     * Dates and times are plain strings that are never parsed here, so their format is whatever
     * the setter received. Any ordering check between begin and end values has to be done by the
     * caller.
     */
    private String startDate;
    private String endCourseDate;
    private String courseName;
    /**
     * days and courseCount are also strings. A caller that needs a number must parse them and
     * handle text that is not numeric.
     */
    private String days;
    /**
     * attempt is a String here, unlike the boolean attempt field in CoureDetailBean, so one cannot
     * be assigned to the other directly.
     */
    private String attempt;
    private int courseId;
    private String courseImg;
    private String endTime;
    private String beginTime;
    private String courseCount;

    public String getAttempt() {
        return attempt;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getCourseCount() {
        return courseCount;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCourseImg() {
        return courseImg;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getDays() {
        return days;
    }

    public String getEndCourseDate() {
        return endCourseDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setAttempt(String attempt) {
        this.attempt = attempt;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setCourseCount(String courseCount) {
        this.courseCount = courseCount;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseImg(String courseImg) {
        this.courseImg = courseImg;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setEndCourseDate(String endCourseDate) {
        this.endCourseDate = endCourseDate;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
