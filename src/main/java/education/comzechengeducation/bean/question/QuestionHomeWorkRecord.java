/*
 * Captures one homework answer: the expected and the user's answer, the time, the homework and
 * house ids, the question id and score, a comment, and optional media. Two constructors differ
 * only in whether the media list is supplied.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;
import java.util.ArrayList;

public class QuestionHomeWorkRecord implements Serializable {
    private static final long serialVersionUID = 399894017689020322L;
    private String answer;  //答案
    private long answerTime; // 答题时间
    private int homeworkId;
    private int questionHouseId;
    private int questionScore;
    /**
     * Neither constructor sets this field, so it stays 0 whichever one is used.
     */
    private int userScore;
    private String comment;
    private String questionId;
    private String userAnswer;
    /**
     * Set only by the first constructor; the second leaves it null.
     */
    private ArrayList<QuestionTitleMediaUrlList> questionAnswerMediaUrlList;

    /**
     * Arguments follow a different order from the field declarations, with the media list fourth;
     * comment and questionScore come last in both constructors.
     */
    public QuestionHomeWorkRecord(String answer, long answerTime, int homeworkId, ArrayList<QuestionTitleMediaUrlList> questionAnswerMediaUrlList,
                                  int questionHouseId, String questionId, String userAnswer, String comment, int questionScore) {
        this.answer = answer;
        this.answerTime = answerTime;
        this.homeworkId = homeworkId;
        this.questionAnswerMediaUrlList = questionAnswerMediaUrlList;
        this.questionHouseId = questionHouseId;
        this.questionId = questionId;
        this.userAnswer = userAnswer;
        this.comment = comment;
        this.questionScore = questionScore;
    }

    /**
     * This form skips the media list, so questionAnswerMediaUrlList stays null.
     */
    public QuestionHomeWorkRecord(String answer, long answerTime, int homeworkId, int questionHouseId,
                                  String questionId, String userAnswer, String comment, int questionScore) {
        this.answer = answer;
        this.answerTime = answerTime;
        this.homeworkId = homeworkId;
        this.questionHouseId = questionHouseId;
        this.questionId = questionId;
        this.userAnswer = userAnswer;
        this.comment = comment;
        this.questionScore = questionScore;
    }
}
