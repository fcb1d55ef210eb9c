/*
 * Describes one question-practice history entry as plain Serializable fields with accessors, and
 * appears as the record type in QuestionRecordList and in StudyHomeBean's question record list.
 * Nothing is computed or validated, so counts such as answerCount and lastNum hold whatever was
 * set and default to 0.
 */
package education.comzechengeducation.bean.study;

import java.io.Serializable;

public class MyQuestionHistory implements Serializable {
    /**
     * Fixed stream version; altering it breaks deserialization of instances written earlier.
     */
    private static final long serialVersionUID = -9111839787158431492L;

    private int answerCount;
    private int examId;
    /**
     * houseId and questionHouseId are separate ints with no link kept between them, so setting one
     * does not change the other.
     */
    private int houseId;
    private String houseName;
    private int lastNum;
    private int modelId;
    private int questionHouseId;
    private String questionTitle;
    /**
     * A mutable flag with no behavior attached in this class; it is false on a new instance.
     */
    private boolean select;
    private String source;
    /**
     * subject and source are free strings and stay null until set.
     */
    private String subject;

    public int getAnswerCount() {
        return answerCount;
    }

    public int getExamId() {
        return examId;
    }

    public int getHouseId() {
        return houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public int getLastNum() {
        return lastNum;
    }

    public int getModelId() {
        return modelId;
    }

    public int getQuestionHouseId() {
        return questionHouseId;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public String getSource() {
        return source;
    }

    public String getSubject() {
        return subject;
    }

    public boolean isSelect() {
        return select;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setLastNum(int lastNum) {
        this.lastNum = lastNum;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public void setQuestionHouseId(int questionHouseId) {
        this.questionHouseId = questionHouseId;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
