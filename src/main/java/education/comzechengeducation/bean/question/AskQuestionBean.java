/*
 * Gathers one response that can hold a question list, a list of end-of-course exam questions, a
 * level and cheat-sheet data. The two lists start empty, while questionList and
 * cheatSheetPreviewData start null. Which fields a given response fills depends on the sender, not
 * on this class.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of questions, or of cheat-sheet notes with the preview of the next sheet.
 */
public class AskQuestionBean implements Serializable {
    private static final long serialVersionUID = -1149502331144996825L;

    /**
     * Stays null unless set, so callers must check it before use, unlike the two list fields.
     */
    private QuestionList questionList;
    /**
     * Starts as an empty list so reads give no null before the setter runs. The setter stores the
     * given reference as is, and passing null brings null back.
     */
    private ArrayList<AskRecords> endCourseExamQuestionList = new ArrayList<>();
    private String level;
    /**
     * Null until set; a page without a following sheet leaves it that way.
     */
    private CheatSheetPreviewDataBean cheatSheetPreviewData;
    private ArrayList<NotesDetailsList> notesDetailsList = new ArrayList<>();

    public QuestionList getQuestionList() {
        return questionList;
    }

    public void setQuestionList(QuestionList questionList) {
        this.questionList = questionList;
    }

    public ArrayList<AskRecords> getEndCourseExamQuestionList() {
        return endCourseExamQuestionList;
    }

    public void setEndCourseExamQuestionList(ArrayList<AskRecords> endCourseExamQuestionList) {
        this.endCourseExamQuestionList = endCourseExamQuestionList;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public CheatSheetPreviewDataBean getCheatSheetPreviewData() {
        return cheatSheetPreviewData;
    }

    public void setCheatSheetPreviewData(CheatSheetPreviewDataBean cheatSheetPreviewData) {
        this.cheatSheetPreviewData = cheatSheetPreviewData;
    }

    public ArrayList<NotesDetailsList> getNotesDetailsList() {
        return notesDetailsList;
    }

    public void setNotesDetailsList(ArrayList<NotesDetailsList> notesDetailsList) {
        this.notesDetailsList = notesDetailsList;
    }
}
