/*
 * Wraps two CourseNote pages, courseNote and courseNoteDataPage, each set and read on its own.
 * Neither is initialized, so both getters return null until their setter runs.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;

public class CourseNoteBean implements Serializable {

    /**
     * Serialization id; keep it unchanged to read previously serialized instances.
     */
    private static final long serialVersionUID = -4485952103617346172L;
    private CourseNote courseNote;
    private CourseNote courseNoteDataPage;

    public CourseNote getCourseNote() {
        return courseNote;
    }

    public CourseNote getCourseNoteDataPage() {
        return courseNoteDataPage;
    }

    public void setCourseNote(CourseNote courseNote) {
        this.courseNote = courseNote;
    }

    public void setCourseNoteDataPage(CourseNote courseNoteDataPage) {
        this.courseNoteDataPage = courseNoteDataPage;
    }
}
