package education.comzechengeducation.event;

/**
 * The note of the question at index, with its end date.
 */
public class EventQuestionNote {
    public int index;
    public String note;
    public String noteEndDate;

    public EventQuestionNote(int index, String note, String noteEndDate) {
        this.index = index;
        this.note = note;
        this.noteEndDate = noteEndDate;
    }
}
