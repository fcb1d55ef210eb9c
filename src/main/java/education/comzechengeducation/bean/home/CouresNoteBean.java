/*
 * Wraps a single CouresNote in a serializable holder. The wrapped object is null until
 * setCourseNote is called.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;

public class CouresNoteBean implements Serializable {

    private static final long serialVersionUID = -4485952103617346172L;
    private CouresNote courseNote;

    public CouresNote getCourseNote() {
        return courseNote;
    }

    public void setCourseNote(CouresNote courseNote) {
        this.courseNote = courseNote;
    }
}
