/*
 * Holds one homework question and its grading: title, type, scores, the user's answer, the
 * reference answer, analysis, comment, and lists of options, media entries and picked local media.
 * Each list starts empty and is handed out directly, so code that adds to a list returned by a
 * getter changes this bean, while a setter swaps in a whole new list.
 */
package education.comzechengeducation.bean.question;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;

public class AppHomeworkQuestionDetailDataList implements Serializable {

    /**
     * Must stay the same for serialized copies of this class to keep loading after compatible
     * changes.
     */
    private static final long serialVersionUID = 3753331334587427623L;

    /**
     * A String, unlike the int ids in this package such as questionHouseId.
     */
    private String id;
    /**
     * questionScore and userScore are kept apart; nothing here caps userScore at questionScore or
     * sets isCorrect from them.
     */
    private int questionScore;
    /**
     * Read through isCorrect() and written through setCorrect(), so bean introspection sees the
     * property "correct".
     */
    private boolean isCorrect;
    private String analysis;
    private String answer;
    private String comment;
    private ArrayList<QuestionAnswerList> questionAnswerList = new ArrayList<>();
    /**
     * Four lists share the element type QuestionTitleMediaUrlList: title media, answer media,
     * answer video ids and analysis video ids, each held in its own list.
     */
    private ArrayList<QuestionTitleMediaUrlList> questionTitleMediaUrlList = new ArrayList<>();
    private ArrayList<QuestionTitleMediaUrlList> questionAnswerMediaUrlList = new ArrayList<>();
    /**
     * Its element type comes from com.luck.picture.lib; Java serialization of this bean writes
     * each element, so every LocalMedia placed here must be serializable or writeObject throws
     * NotSerializableException.
     */
    private ArrayList<LocalMedia> localMedia = new ArrayList<>();
    private ArrayList<QuestionTitleMediaUrlList> answerVideoIdList = new ArrayList<>();
    private ArrayList<QuestionTitleMediaUrlList> analysisVideoIdList = new ArrayList<>();
    private int questionHouseId;
    private String questionTitle;
    private int questionType;
    /**
     * Only stored; the class itself orders nothing by this value.
     */
    private int sort;
    private String userAnswer;
    private int userScore;

    public String getAnalysis() {
        return analysis;
    }

    public ArrayList<QuestionTitleMediaUrlList> getAnalysisVideoIdList() {
        return analysisVideoIdList;
    }

    public String getAnswer() {
        return answer;
    }

    public ArrayList<QuestionTitleMediaUrlList> getAnswerVideoIdList() {
        return answerVideoIdList;
    }

    public String getComment() {
        return comment;
    }

    public String getId() {
        return id;
    }

    public ArrayList<LocalMedia> getLocalMedia() {
        return localMedia;
    }

    public ArrayList<QuestionAnswerList> getQuestionAnswerList() {
        return questionAnswerList;
    }

    public ArrayList<QuestionTitleMediaUrlList> getQuestionAnswerMediaUrlList() {
        return questionAnswerMediaUrlList;
    }

    public int getQuestionHouseId() {
        return questionHouseId;
    }

    public int getQuestionScore() {
        return questionScore;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public ArrayList<QuestionTitleMediaUrlList> getQuestionTitleMediaUrlList() {
        return questionTitleMediaUrlList;
    }

    public int getQuestionType() {
        return questionType;
    }

    public int getSort() {
        return sort;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public int getUserScore() {
        return userScore;
    }

    public boolean isCorrect() {
        return isCorrect;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public void setAnalysisVideoIdList(ArrayList<QuestionTitleMediaUrlList> analysisVideoIdList) {
        this.analysisVideoIdList = analysisVideoIdList;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAnswerVideoIdList(ArrayList<QuestionTitleMediaUrlList> answerVideoIdList) {
        this.answerVideoIdList = answerVideoIdList;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCorrect(boolean correct) {
        isCorrect = correct;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Passing null replaces the empty default, after which getLocalMedia() returns null; the same
     * holds for every list setter in this class.
     */
    public void setLocalMedia(ArrayList<LocalMedia> localMedia) {
        this.localMedia = localMedia;
    }

    public void setQuestionAnswerList(ArrayList<QuestionAnswerList> questionAnswerList) {
        this.questionAnswerList = questionAnswerList;
    }

    public void setQuestionAnswerMediaUrlList(ArrayList<QuestionTitleMediaUrlList> questionAnswerMediaUrlList) {
        this.questionAnswerMediaUrlList = questionAnswerMediaUrlList;
    }

    public void setQuestionHouseId(int questionHouseId) {
        this.questionHouseId = questionHouseId;
    }

    public void setQuestionScore(int questionScore) {
        this.questionScore = questionScore;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public void setQuestionTitleMediaUrlList(ArrayList<QuestionTitleMediaUrlList> questionTitleMediaUrlList) {
        this.questionTitleMediaUrlList = questionTitleMediaUrlList;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public void setUserScore(int userScore) {
        this.userScore = userScore;
    }
}
