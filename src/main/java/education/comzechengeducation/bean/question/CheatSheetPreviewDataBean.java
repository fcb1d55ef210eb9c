/*
 * Pairs an anticipate question bank, given by id, name and answer count, with one NotesDetailsList
 * of note details for a preview.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;

public class CheatSheetPreviewDataBean implements Serializable {
    private static final long serialVersionUID = -5259702908974418801L;

    private int anticipateAnswerCount;
    private int anticipateHouseId;
    private String anticipateHouseName;
    /**
     * Null until setNotesDetailsData is called; the getter returns the stored object itself, so
     * changes made through it affect this bean, and serializing the bean serializes this object as
     * well.
     */
    private NotesDetailsList notesDetailsData;

    public int getAnticipateAnswerCount() {
        return anticipateAnswerCount;
    }

    public int getAnticipateHouseId() {
        return anticipateHouseId;
    }

    public String getAnticipateHouseName() {
        return anticipateHouseName;
    }

    public NotesDetailsList getNotesDetailsData() {
        return notesDetailsData;
    }

    public void setAnticipateAnswerCount(int anticipateAnswerCount) {
        this.anticipateAnswerCount = anticipateAnswerCount;
    }

    public void setAnticipateHouseId(int anticipateHouseId) {
        this.anticipateHouseId = anticipateHouseId;
    }

    public void setAnticipateHouseName(String anticipateHouseName) {
        this.anticipateHouseName = anticipateHouseName;
    }

    public void setNotesDetailsData(NotesDetailsList notesDetailsData) {
        this.notesDetailsData = notesDetailsData;
    }
}
