/*
 * Holds one course of a system class as strings plus an int id, filled field by field through
 * setters; PeixunbanIntroduceBean keeps a list of these for a training class introduction.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;

/**
 * 系统班课程数据
 */
public class SystemClassCourseIntroduce implements Serializable {
    /**
     * "attempt": 是否购买了当前试听课 0:否 1:是,
     * "beginTime": "课程开始时间",
     * "courseCount": "课程数量",
     * "courseId": 课程id,
     * "courseImg": "课程封面图",
     * "courseName": "课程名称",
     * "days": "课程持续几天",
     * "endCourseDate": "系统班结课时间",
     * "endTime": "课程结束时间",
     * "startDate": "系统班开课时间"
     */
    private static final long serialVersionUID = -3615210897024957369L;
    /**
     * attempt is a String even though the note gives 0 or 1, so comparing it needs a string check
     * such as "1".equals(getAttempt()), because == would compare references.
     */
    private String attempt;

    private String beginTime;

    /**
     * courseCount and days are strings too, so arithmetic on them needs Integer.parseInt, which
     * throws NumberFormatException on non-numeric or null text.
     */
    private String courseCount;

    /**
     * courseId is the only int field, so a fresh instance reads 0 here while every string field
     * reads null.
     */
    private int courseId;

    private String courseImg;

    private String courseName;

    private String days;

    /**
     * Date and time values are kept as raw strings; no parsing, time zone handling or ordering
     * between beginTime, endTime, startDate and endCourseDate is checked.
     */
    private String endCourseDate;

    private String endTime;

    private String startDate;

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
