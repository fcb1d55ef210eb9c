/*
 * Serializable holder for one course entry: id, name, image, time, user count, subject, teacher
 * name and an open flag, each behind a plain getter and setter.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;

/**
 * One course of a training class catalogue.
 */
public class CourseDataList implements Serializable {
    private static final long serialVersionUID = 6395279142256019870L;

    private int courseId;
    private String courseName;
    private String courseImg;
    /**
     * Time kept as text, not parsed here.
     */
    private String courseTime;
    /**
     * An int; it reads 0 until set.
     */
    private int courseUserCount;
    private String subjectName;
    private String teacherName;
    /**
     * An int rather than a boolean, read through getIsOpen; it is 0 until set.
     */
    private int isOpen;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseImg() {
        return courseImg;
    }

    public void setCourseImg(String courseImg) {
        this.courseImg = courseImg;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
    }

    public int getCourseUserCount() {
        return courseUserCount;
    }

    public void setCourseUserCount(int courseUserCount) {
        this.courseUserCount = courseUserCount;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }
}
