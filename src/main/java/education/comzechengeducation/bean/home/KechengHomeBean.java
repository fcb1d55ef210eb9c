/*
 * Gathers the data for one home screen into a single serializable object: course and skill-course
 * beans, an article page, exam timing, area, training, rotation-image and exam-point config lists,
 * plus current time, unread count, label type and a sign flag. Every accessor reads or replaces
 * one field without validation. The list fields start as empty ArrayLists. The single-object
 * fields skillCourseList, learningCircleArticleDataPage, examTimeSet, courseRecordData and
 * courseList start null, so callers must null-check them before use.
 */
package education.comzechengeducation.bean.home;

import education.comzechengeducation.bean.home.searchData.kecheng.SkillTrainList;
import education.comzechengeducation.bean.home.searchData.kecheng.TrainClassList;
import education.comzechengeducation.bean.question.ImgList;
import education.comzechengeducation.bean.study.LearningCircleArticleDataList;

import java.io.Serializable;
import java.util.ArrayList;

public class KechengHomeBean implements Serializable {
    private static final long serialVersionUID = 5149455122577192378L;
    private SkillCourseBean skillCourseList;
    private LearningCircleArticleDataList learningCircleArticleDataPage;
    private ExamTimeSet examTimeSet;
    private ArrayList<FeaturedKingkongAreaList> featuredKingkongAreaList = new ArrayList<>();
    private CourseRecordData courseRecordData;
    /**
     * Both openCourseList and liveBroadcastListPreviewList hold SkillTrainList items from the
     * searchData.kecheng package. They do not hold the OpenCourseList or
     * LiveBroadcastListPreviewList classes declared in this package.
     */
    private ArrayList<SkillTrainList> openCourseList = new ArrayList<>();
    private ArrayList<SkillTrainList> liveBroadcastListPreviewList = new ArrayList<>();
    private ArrayList<ImgList> rotationList = new ArrayList<>();
    /**
     * currentTime is a long kept exactly as set; nothing here reads the clock to fill it.
     */
    private long currentTime;
    private ArrayList<TrainClassList> trainList = new ArrayList<>();
    private ArrayList<ExamPointPageConfigDataList> examPointPageConfigDataList = new ArrayList<>();
    private CourseBean courseList;
    /**
     * unreadCount and labelType default to 0 and isSign to false when never set, so an unfilled
     * bean reads as zero unread and not signed.
     */
    private int unreadCount;
    private int labelType;
    private boolean isSign;

    public CourseBean getCourseList() {
        return courseList;
    }

    public CourseRecordData getCourseRecordData() {
        return courseRecordData;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public ArrayList<ExamPointPageConfigDataList> getExamPointPageConfigDataList() {
        return examPointPageConfigDataList;
    }

    public ExamTimeSet getExamTimeSet() {
        return examTimeSet;
    }

    public ArrayList<FeaturedKingkongAreaList> getFeaturedKingkongAreaList() {
        return featuredKingkongAreaList;
    }

    public int getLabelType() {
        return labelType;
    }

    public LearningCircleArticleDataList getLearningCircleArticleDataPage() {
        return learningCircleArticleDataPage;
    }

    public ArrayList<SkillTrainList> getLiveBroadcastListPreviewList() {
        return liveBroadcastListPreviewList;
    }

    public ArrayList<SkillTrainList> getOpenCourseList() {
        return openCourseList;
    }

    public ArrayList<ImgList> getRotationList() {
        return rotationList;
    }

    public SkillCourseBean getSkillCourseList() {
        return skillCourseList;
    }

    public ArrayList<TrainClassList> getTrainList() {
        return trainList;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean isSign() {
        return isSign;
    }

    public void setCourseList(CourseBean courseList) {
        this.courseList = courseList;
    }

    public void setCourseRecordData(CourseRecordData courseRecordData) {
        this.courseRecordData = courseRecordData;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setExamPointPageConfigDataList(ArrayList<ExamPointPageConfigDataList> examPointPageConfigDataList) {
        this.examPointPageConfigDataList = examPointPageConfigDataList;
    }

    public void setExamTimeSet(ExamTimeSet examTimeSet) {
        this.examTimeSet = examTimeSet;
    }

    /**
     * Like the other list setters, this keeps the passed list reference. A null argument replaces
     * the empty default, and the getter then returns null.
     */
    public void setFeaturedKingkongAreaList(ArrayList<FeaturedKingkongAreaList> featuredKingkongAreaList) {
        this.featuredKingkongAreaList = featuredKingkongAreaList;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }

    public void setLearningCircleArticleDataPage(LearningCircleArticleDataList learningCircleArticleDataPage) {
        this.learningCircleArticleDataPage = learningCircleArticleDataPage;
    }

    public void setLiveBroadcastListPreviewList(ArrayList<SkillTrainList> liveBroadcastListPreviewList) {
        this.liveBroadcastListPreviewList = liveBroadcastListPreviewList;
    }

    public void setOpenCourseList(ArrayList<SkillTrainList> openCourseList) {
        this.openCourseList = openCourseList;
    }

    public void setRotationList(ArrayList<ImgList> rotationList) {
        this.rotationList = rotationList;
    }

    /**
     * setSign writes the isSign field read by isSign.
     */
    public void setSign(boolean sign) {
        isSign = sign;
    }

    public void setSkillCourseList(SkillCourseBean skillCourseList) {
        this.skillCourseList = skillCourseList;
    }

    public void setTrainList(ArrayList<TrainClassList> trainList) {
        this.trainList = trainList;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
