/*
 * Holds the data of one home screen in a single serializable object. It has single sections (ad,
 * coursePage, examTimeSet, offExam, queryAppOfflineCourseListDataPage) and lists (fullScreens,
 * kingkongs, lives, offlineList, openCourseList, rotationList, specialList, subjects, trainList).
 * Callers fill it through the setters and read it back through the getters; no method computes or
 * checks anything. Every list field starts as an empty ArrayList while the object fields start as
 * null, so readers can loop over a list without a null check but must test the single sections
 * first.
 */
package education.comzechengeducation.bean.home;

import education.comzechengeducation.bean.home.searchData.kecheng.TrainClassList;
import education.comzechengeducation.bean.question.ImgList;

import java.io.Serializable;
import java.util.ArrayList;

public class ChildHomeBean implements Serializable {
    /**
     * The fixed serialVersionUID lets Java serialization read back data written before fields were
     * added or removed, but changing a field's type still breaks reading it; writing fails if any
     * non-null referenced object is not itself serializable.
     */
    private static final long serialVersionUID = -6751148853724937238L;
    /**
     * AdBean is used both for this single ad and as the element type of fullScreens, so both share
     * one shape.
     */
    private AdBean ad;

    private CoursesBean coursePage;

    /**
     * Stored exactly as given to the setter; this class applies no unit or clock of its own.
     */
    private long currentTime;

    private ExamTimeSet examTimeSet;


    private ArrayList<AdBean> fullScreens = new ArrayList<>();
    private ArrayList<FeaturedKingkongAreaList> kingkongs = new ArrayList<>();

    private ArrayList<LiveBroadcastListPreviewList> lives = new ArrayList<>();

    private OffExam offExam;

    private ArrayList<OfflineList> offlineList = new ArrayList<>();
    private ArrayList<OpenCourseList> openCourseList = new ArrayList<>();


    private int previewSize;
    private QueryAppofflineCourseListDataPage queryAppOfflineCourseListDataPage;


    private ArrayList<ImgList> rotationList = new ArrayList<>();


    private ArrayList<SpecialList> specialList = new ArrayList<>();


    private ArrayList<Subjects> subjects = new ArrayList<>();
    private ArrayList<TrainClassList> trainList = new ArrayList<>();
    private boolean living;
    /**
     * The field is named isSign but its accessors are isSign() and setSign(boolean), so bean
     * introspection sees a property called "sign".
     */
    private boolean isSign;


    public AdBean getAd() {
        return ad;
    }

    public CoursesBean getCoursePage() {
        return coursePage;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public ExamTimeSet getExamTimeSet() {
        return examTimeSet;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing the result changes this
     * bean; the other list getters behave the same way.
     */
    public ArrayList<AdBean> getFullScreens() {
        return fullScreens;
    }

    public ArrayList<FeaturedKingkongAreaList> getKingkongs() {
        return kingkongs;
    }

    public ArrayList<LiveBroadcastListPreviewList> getLives() {
        return lives;
    }

    public OffExam getOffExam() {
        return offExam;
    }

    public ArrayList<OfflineList> getOfflineList() {
        return offlineList;
    }

    public ArrayList<OpenCourseList> getOpenCourseList() {
        return openCourseList;
    }

    public int getPreviewSize() {
        return previewSize;
    }

    public QueryAppofflineCourseListDataPage getQueryAppOfflineCourseListDataPage() {
        return queryAppOfflineCourseListDataPage;
    }

    public ArrayList<ImgList> getRotationList() {
        return rotationList;
    }

    public ArrayList<SpecialList> getSpecialList() {
        return specialList;
    }

    public ArrayList<Subjects> getSubjects() {
        return subjects;
    }

    public ArrayList<TrainClassList> getTrainList() {
        return trainList;
    }

    public boolean isLiving() {
        return living;
    }

    public boolean isSign() {
        return isSign;
    }

    public void setAd(AdBean ad) {
        this.ad = ad;
    }

    public void setCoursePage(CoursesBean coursePage) {
        this.coursePage = coursePage;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setExamTimeSet(ExamTimeSet examTimeSet) {
        this.examTimeSet = examTimeSet;
    }

    /**
     * Keeps the caller's list reference; passing null replaces the empty default, and
     * getFullScreens then returns null.
     */
    public void setFullScreens(ArrayList<AdBean> fullScreens) {
        this.fullScreens = fullScreens;
    }

    public void setKingkongs(ArrayList<FeaturedKingkongAreaList> kingkongs) {
        this.kingkongs = kingkongs;
    }

    public void setLives(ArrayList<LiveBroadcastListPreviewList> lives) {
        this.lives = lives;
    }

    public void setLiving(boolean living) {
        this.living = living;
    }

    public void setOffExam(OffExam offExam) {
        this.offExam = offExam;
    }

    public void setOfflineList(ArrayList<OfflineList> offlineList) {
        this.offlineList = offlineList;
    }

    public void setOpenCourseList(ArrayList<OpenCourseList> openCourseList) {
        this.openCourseList = openCourseList;
    }

    public void setPreviewSize(int previewSize) {
        this.previewSize = previewSize;
    }

    public void setQueryAppOfflineCourseListDataPage(QueryAppofflineCourseListDataPage queryAppOfflineCourseListDataPage) {
        this.queryAppOfflineCourseListDataPage = queryAppOfflineCourseListDataPage;
    }

    public void setRotationList(ArrayList<ImgList> rotationList) {
        this.rotationList = rotationList;
    }

    public void setSign(boolean sign) {
        isSign = sign;
    }

    public void setSpecialList(ArrayList<SpecialList> specialList) {
        this.specialList = specialList;
    }

    public void setSubjects(ArrayList<Subjects> subjects) {
        this.subjects = subjects;
    }

    public void setTrainList(ArrayList<TrainClassList> trainList) {
        this.trainList = trainList;
    }
}
