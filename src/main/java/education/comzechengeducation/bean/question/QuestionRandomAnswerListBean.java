/*
 * Records one answered question: the answer text, a long time value, a correctness flag, and
 * identifying fields for the question and its house. Every value is set through the seven-argument
 * constructor and can be changed later through setters.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;

public class QuestionRandomAnswerListBean implements Serializable {
    private static final long serialVersionUID = -5609383988682023965L;
    private String answer;
    private long answerTime;
    /**
     * Because the getter is isCorrect() and the setter is setCorrect, bean-style tools expose this
     * property as "correct".
     */
    private boolean isCorrect;
    private int questionHouseId;
    private String questionId;
    private String questionTitle;
    private String questionType;

    /**
     * Arguments are assigned strictly in the declared order. Two String arguments next to each
     * other, such as questionId and questionTitle, can be swapped without a compile error.
     */
    public QuestionRandomAnswerListBean(String answer, long answerTime, boolean isCorrect, int questionHouseId, String questionId, String questionTitle, String questionType) {
        this.answer = answer;
        this.answerTime = answerTime;
        this.isCorrect = isCorrect;
        this.questionHouseId = questionHouseId;
        this.questionId = questionId;
        this.questionTitle = questionTitle;

        this.questionType = questionType;
    }

    public String getAnswer() {
        return answer;
    }

    public long getAnswerTime() {
        return answerTime;
    }

    public int getQuestionHouseId() {
        return questionHouseId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public String getQuestionType() {
        return questionType;
    }

    public boolean isCorrect() {
        return isCorrect;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAnswerTime(long answerTime) {
        this.answerTime = answerTime;
    }

    public void setCorrect(boolean correct) {
        isCorrect = correct;
    }

    public void setQuestionHouseId(int questionHouseId) {
        this.questionHouseId = questionHouseId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    @Override
    public String toString() {
        // Puts each field inside braces, with String values in single quotes. For example, answer
        // "A", time 12, correct true, house 3, id "q1", title "t" and type "x" give {answer='A',
        // answerTime=12, isCorrect=true, questionHouseId=3, questionId='q1', questionTitle='t',
        // questionType='x'}. A null String shows as 'null', and quotes inside values are not
        // escaped.
        return "{" +
                "answer='" + answer + '\'' +
                ", answerTime=" + answerTime +
                ", isCorrect=" + isCorrect +
                ", questionHouseId=" + questionHouseId +
                ", questionId='" + questionId + '\'' +
                ", questionTitle='" + questionTitle + '\'' +
                ", questionType='" + questionType + '\'' +
                '}';
    }
}
