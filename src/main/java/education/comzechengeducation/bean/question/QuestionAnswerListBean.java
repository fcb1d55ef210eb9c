/*
 * Records one answered question: the correct answer, the user's answer, the house and knowledge
 * point it belongs to, the question id, and the time taken. The constructor sets every field, and
 * the setters can change most of them afterwards.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;

public class QuestionAnswerListBean implements Serializable {

    private static final long serialVersionUID = 2930974032343976353L;
    private String answer;// 选项
    /**
     * This field is set only through the constructor, since the class declares no getter or setter
     * for it.
     */
    private int examPointId;//知识点号
    private int houseId;
    private String questionId;
    /**
     * Stored as a plain int, and no unit is enforced here.
     */
    private int time;//答题时间
    private String userAnswer;

    /**
     * The ints come in the order houseId then examPointId, unlike the field order; swapping them
     * still compiles but stores each value in the wrong field.
     */
    public QuestionAnswerListBean(String answer, int houseId, int examPointId,  String questionId, int time, String userAnswer) {
        this.answer = answer;
        this.houseId = houseId;
        this.examPointId = examPointId;
        this.questionId = questionId;
        this.time = time;
        this.userAnswer = userAnswer;
    }

    public String getAnswer() {
        return answer;
    }

    public int getHouseId() {
        return houseId;
    }


    public String getQuestionId() {
        return questionId;
    }

    public int getTime() {
        return time;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }


    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }
}
