package education.comzechengeducation.event;

/**
 * The goods id of the subject chosen on the course page.
 */
public class CourseSubjectEvent {
    public int code;
}
