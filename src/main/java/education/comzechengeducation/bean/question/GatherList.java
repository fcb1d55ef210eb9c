/*
 * Serializable record that pairs a nested list of QuestionAnswerList items with string fields for
 * answer, note, title, source, id and note end date, plus int counters, a question house id and
 * two flags. All state is plain fields read and written directly, so getters and setters can be
 * called in any order.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;
import java.util.ArrayList;

public class GatherList implements Serializable {

    private static final long serialVersionUID = 1167342562379349052L;

    /**
     * Starts as an empty list; setQuestionAnswerList stores the given reference, so later changes
     * by the caller show through here, and passing null makes the getter return null.
     */
    private ArrayList<QuestionAnswerList> questionAnswerList = new ArrayList<QuestionAnswerList>();
    private String answer;
    private String answerNote;
    private int questionPower;
    private String id;
    /**
     * Kept as text; nothing here parses or checks it as a date.
     */
    private String noteEndDate;
    private String questionTitle;
    private String source;
    private int count;
    /**
     * The capitalised field name differs from the setter parameter only in case, which is why
     * setSelect can assign without this; through isSelect and setSelect the bean property is still
     * named select.
     */
    private boolean Select = false;
    /**
     * Both flags are set to false explicitly, which matches the default for boolean fields.
     */
    private boolean open = false;
    private int questionHouseId;

    public String getAnswer() {
        return answer;
    }

    public String getAnswerNote() {
        return answerNote;
    }

    public int getCount() {
        return count;
    }

    public String getId() {
        return id;
    }

    public String getNoteEndDate() {
        return noteEndDate;
    }

    public ArrayList<QuestionAnswerList> getQuestionAnswerList() {
        return questionAnswerList;
    }

    public int getQuestionHouseId() {
        return questionHouseId;
    }

    public int getQuestionPower() {
        return questionPower;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public String getSource() {
        return source;
    }

    public boolean isOpen() {
        return open;
    }

    public boolean isSelect() {
        return Select;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAnswerNote(String answerNote) {
        this.answerNote = answerNote;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNoteEndDate(String noteEndDate) {
        this.noteEndDate = noteEndDate;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setQuestionAnswerList(ArrayList<QuestionAnswerList> questionAnswerList) {
        this.questionAnswerList = questionAnswerList;
    }

    public void setQuestionHouseId(int questionHouseId) {
        this.questionHouseId = questionHouseId;
    }

    public void setQuestionPower(int questionPower) {
        this.questionPower = questionPower;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public void setSelect(boolean select) {
        Select = select;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
