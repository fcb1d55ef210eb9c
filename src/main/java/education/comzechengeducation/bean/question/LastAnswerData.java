/*
 * Records one answering position: subject, house name and id, exam id, show type, a special button
 * code, the answer count, last number, question title and content. All ints read 0 and all strings
 * null until set, and no method checks or links them.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;

public class LastAnswerData  implements Serializable {

    private static final long serialVersionUID = -1491055154510792615L;

    private String subject;
    private String houseName;
    private int examId;
    private int showType;
    private int houseId;
    /**
     * Like showType, this is a plain int whose allowed values are not checked here; any int is
     * stored as given.
     */
    private int specialButton;
    private int answerCount;
    private String questionTitle;
    private String content;
    /**
     * Stored apart from answerCount; nothing here keeps lastNum within answerCount or ties the two
     * together.
     */
    private int lastNum;


    public int getAnswerCount() {
        return answerCount;
    }

    public String getContent() {
        return content;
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

    public String getQuestionTitle() {
        return questionTitle;
    }

    public int getShowType() {
        return showType;
    }

    public int getSpecialButton() {
        return specialButton;
    }

    public String getSubject() {
        return subject;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public void setContent(String content) {
        this.content = content;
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

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setSpecialButton(int specialButton) {
        this.specialButton = specialButton;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
