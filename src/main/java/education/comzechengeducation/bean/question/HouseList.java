/*
 * Describes one house entry: exam, house and class ids, names, counters for total, answered,
 * right, wrong, starred and noted questions, a lastNum, a last answer time, an audio notes id and
 * a last-node flag. Every field is a plain value written through its setter; nothing derives one
 * counter from another.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;

public class HouseList implements Serializable {

    private static final long serialVersionUID = 7871893211571860579L;

    private String examName;
    private String houseName;

    private int audioNotesId;
    private int totalCount;
    private int examId;
    /**
     * Kept as a String; nothing here parses or orders it as a time.
     */
    private String lastAnswerTime;

    private int houseId;
    /**
     * answerCount, rightCount and wrongCount are independent fields; the bean neither computes nor
     * checks that right plus wrong equals answered, so whatever fills it must keep them consistent
     * if callers rely on that.
     */
    private int answerCount;
    private int rightCount;
    private int wrongCount;
    private int questionStarCount;
    private int lastNum;
    private int noteCount;
    private int classId;
    /**
     * Exposed through isLastNode and setLastNode as the bean property lastNode; the setter's
     * parameter has the same name as this field, hence the this prefix there.
     */
    private boolean isLastNode;

    public int getAnswerCount() {
        return answerCount;
    }

    public int getAudioNotesId() {
        return audioNotesId;
    }

    public int getClassId() {
        return classId;
    }

    public int getExamId() {
        return examId;
    }

    public String getExamName() {
        return examName;
    }

    public int getHouseId() {
        return houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getLastAnswerTime() {
        return lastAnswerTime;
    }

    public int getLastNum() {
        return lastNum;
    }

    public int getNoteCount() {
        return noteCount;
    }

    public int getQuestionStarCount() {
        return questionStarCount;
    }

    public int getRightCount() {
        return rightCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    public boolean isLastNode() {
        return isLastNode;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public void setAudioNotesId(int audioNotesId) {
        this.audioNotesId = audioNotesId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setLastAnswerTime(String lastAnswerTime) {
        this.lastAnswerTime = lastAnswerTime;
    }

    public void setLastNode(boolean isLastNode) {
        this.isLastNode = isLastNode;
    }

    public void setLastNum(int lastNum) {
        this.lastNum = lastNum;
    }

    public void setNoteCount(int noteCount) {
        this.noteCount = noteCount;
    }

    public void setQuestionStarCount(int questionStarCount) {
        this.questionStarCount = questionStarCount;
    }

    public void setRightCount(int rightCount) {
        this.rightCount = rightCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }
}
