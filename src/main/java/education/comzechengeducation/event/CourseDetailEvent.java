/*
 * Carries a course detail bean with an index; the constructor takes the bean before the index, the
 * reverse of the field order.
 */
package education.comzechengeducation.event;

import education.comzechengeducation.bean.SystemCourseDetailBean;

public class CourseDetailEvent {
    public int index;
    public SystemCourseDetailBean courseDetail;

    public CourseDetailEvent(SystemCourseDetailBean courseDetail, int index) {
        this.index = index;
        this.courseDetail = courseDetail;
    }
}
