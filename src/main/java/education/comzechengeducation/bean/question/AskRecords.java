/*
 * Holds what is shown for one answered question (答案记录信息): its text, options, image, type and
 * source, the user's current and past answers, the correct answer with several kinds of analysis,
 * a note, star and access flags, and counts. Every field is set and read through plain accessors.
 * Nothing is parsed, derived or checked, so the bean reflects only what the last setter stored.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 答案记录信息
 *
 */

public class AskRecords implements Serializable {

    /**
     * A negative value is as valid as a positive one here; it only has to stay unchanged for
     * earlier serialized data to load.
     */
    private static final long serialVersionUID = -5628861285955345334L;

    private String analysis; // 答案解析
    private String analysisAuxiliary; // 辅助解析
    /**
     * analysisImgUrl and analysisRichText sit beside the plain analysis text as separate fields;
     * no getter falls back from one to another when a value is null.
     */
    private String analysisImgUrl;
    private String analysisRichText;
    private String answer; // 题目答案
    private String answerNote; // 答案笔记
    /**
     * Kept as text that nothing here parses, so its format is whatever the setter received; the
     * same holds for noteEndDate.
     */
    private String answerTime; // 答题时间
    /**
     * count, rightCount and totalCount are independent ints: no getter combines them into a rate,
     * and no setter checks that rightCount stays within totalCount.
     */
    private int count;
    private int examPointId; // 考点id
    private String examinationPoint; // 考点名称
    private String fallibilityAnswer; // 易错解析
    private boolean hasAccess;
    /**
     * Held apart from userAnswer; setting one never changes the other.
     */
    private String historyAnswer; // 历史答案
    /**
     * A String id, while questionHouseId and examPointId are ints.
     */
    private String id; // 题目id
    private String imageUrl;    // 题目图片Url
    /**
     * Booleans named with an is prefix use accessors without it (isAskQuestion()/setAskQuestion(),
     * isStar()/setStar(), isReview()/setReview()), so introspection sees the properties
     * askQuestion, star and review.
     */
    private boolean isAskQuestion;
    private boolean isStar; // 是否标星
    private String noteEndDate; // 笔记截止日期
    private int questionHouseId;    // 题库id
    private String questionTitle;   // 题目标题
    /**
     * A String here, unlike the int questionType in AppHomeworkQuestionDetailDataList, so code
     * that moves values between the two must convert them.
     */
    private String questionType;   // 题目类型
    private int rightCount; // 正确数量
    private String source; // 来源
    /**
     * The explicit false matches the boolean default, so a new bean reads as not under review
     * either way.
     */
    private boolean isReview = false;
    private boolean status;
    private String subject; // 所属科目
    private int totalCount; // 总数量
    private String userAnswer; // 用户答案
    private String videoAnalysisChannelId; // 视频解析 频道id
    private String videoQuestionChannelId; // 视频题目 频道id

    /**
     * Starts empty, so getQuestionAnswerList() is non-null until setQuestionAnswerList(null) is
     * called; the getter returns this same list, so callers that add options change this record.
     */
    private ArrayList<QuestionAnswerList> questionAnswerList = new ArrayList<>(); // 题目选项List

    public String getAnalysis() {
        return analysis;
    }

    public String getAnalysisAuxiliary() {
        return analysisAuxiliary;
    }

    public String getAnalysisImgUrl() {
        return analysisImgUrl;
    }

    public String getAnalysisRichText() {
        return analysisRichText;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAnswerNote() {
        return answerNote;
    }

    public String getAnswerTime() {
        return answerTime;
    }

    public int getCount() {
        return count;
    }

    public int getExamPointId() {
        return examPointId;
    }

    public String getExaminationPoint() {
        return examinationPoint;
    }

    public String getFallibilityAnswer() {
        return fallibilityAnswer;
    }

    public String getHistoryAnswer() {
        return historyAnswer;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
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

    public String getQuestionTitle() {
        return questionTitle;
    }

    public String getQuestionType() {
        return questionType;
    }

    public int getRightCount() {
        return rightCount;
    }

    public String getSource() {
        return source;
    }

    public String getSubject() {
        return subject;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public String getVideoAnalysisChannelId() {
        return videoAnalysisChannelId;
    }

    public String getVideoQuestionChannelId() {
        return videoQuestionChannelId;
    }

    public boolean isAskQuestion() {
        return isAskQuestion;
    }

    /**
     * hasAccess keeps the plain bean form, so its reader is isHasAccess() and the property is
     * "hasAccess".
     */
    public boolean isHasAccess() {
        return hasAccess;
    }

    public boolean isReview() {
        return isReview;
    }

    public boolean isStar() {
        return isStar;
    }

    public boolean isStatus() {
        return status;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public void setAnalysisAuxiliary(String analysisAuxiliary) {
        this.analysisAuxiliary = analysisAuxiliary;
    }

    public void setAnalysisImgUrl(String analysisImgUrl) {
        this.analysisImgUrl = analysisImgUrl;
    }

    public void setAnalysisRichText(String analysisRichText) {
        this.analysisRichText = analysisRichText;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAnswerNote(String answerNote) {
        this.answerNote = answerNote;
    }

    public void setAnswerTime(String answerTime) {
        this.answerTime = answerTime;
    }

    public void setAskQuestion(boolean askQuestion) {
        isAskQuestion = askQuestion;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setExamPointId(int examPointId) {
        this.examPointId = examPointId;
    }

    public void setExaminationPoint(String examinationPoint) {
        this.examinationPoint = examinationPoint;
    }

    public void setFallibilityAnswer(String fallibilityAnswer) {
        this.fallibilityAnswer = fallibilityAnswer;
    }

    public void setHasAccess(boolean hasAccess) {
        this.hasAccess = hasAccess;
    }

    public void setHistoryAnswer(String historyAnswer) {
        this.historyAnswer = historyAnswer;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setNoteEndDate(String noteEndDate) {
        this.noteEndDate = noteEndDate;
    }

    /**
     * Replaces the whole option list with the given reference; the old list is dropped, not
     * merged.
     */
    public void setQuestionAnswerList(ArrayList<QuestionAnswerList> questionAnswerList) {
        this.questionAnswerList = questionAnswerList;
    }

    public void setQuestionHouseId(int questionHouseId) {
        this.questionHouseId = questionHouseId;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setReview(boolean review) {
        isReview = review;
    }

    public void setRightCount(int rightCount) {
        this.rightCount = rightCount;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStar(boolean star) {
        isStar = star;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public void setVideoAnalysisChannelId(String videoAnalysisChannelId) {
        this.videoAnalysisChannelId = videoAnalysisChannelId;
    }

    public void setVideoQuestionChannelId(String videoQuestionChannelId) {
        this.videoQuestionChannelId = videoQuestionChannelId;
    }
}
