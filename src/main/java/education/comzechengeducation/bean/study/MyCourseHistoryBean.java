/*
 * Serializable wrapper around one CourseRecordList reference, which stays null until
 * setCourseRecordList is called. The getter returns the stored object itself.
 */
package education.comzechengeducation.bean.study;

import java.io.Serializable;

public class MyCourseHistoryBean implements Serializable {

    private static final long serialVersionUID = -656446622750566459L;

    private CourseRecordList courseRecordList;

    public CourseRecordList getCourseRecordList() {
        return courseRecordList;
    }

    public void setCourseRecordList(CourseRecordList courseRecordList) {
        this.courseRecordList = courseRecordList;
    }



}
