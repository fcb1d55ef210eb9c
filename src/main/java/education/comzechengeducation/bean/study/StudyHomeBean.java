/*
 * Gathers the figures for a study home view: total study time and today's study time, today's
 * question count, and three lists of course history, daily study records and question history. The
 * lists start empty and the ints start at 0, so a new instance reads as having no activity.
 */
package education.comzechengeducation.bean.study;

import java.io.Serializable;
import java.util.ArrayList;

public class StudyHomeBean implements Serializable {

    private static final long serialVersionUID = -5245573959604185179L;
    /**
     * Study times are ints here while each MyStudyRecordList duration is a long. No sum is taken
     * between them in this class, so the total is whatever was set.
     */
    private int allStudyTime;
    private ArrayList<MyCourseHistory> courseRecordList = new ArrayList<>();
    private ArrayList<MyStudyRecordList> myStudyRecordList = new ArrayList<>();
    /**
     * Shares the MyQuestionHistory type with the records of QuestionRecordList.
     */
    private ArrayList<MyQuestionHistory> questionRecordList = new ArrayList<>();
    private int todayQuestionCount;
    private int todayStudyTime;

    public int getAllStudyTime() {
        return allStudyTime;
    }

    public ArrayList<MyCourseHistory> getCourseRecordList() {
        return courseRecordList;
    }

    public ArrayList<MyStudyRecordList> getMyStudyRecordList() {
        return myStudyRecordList;
    }

    public ArrayList<MyQuestionHistory> getQuestionRecordList() {
        return questionRecordList;
    }

    public int getTodayQuestionCount() {
        return todayQuestionCount;
    }

    public int getTodayStudyTime() {
        return todayStudyTime;
    }

    public void setAllStudyTime(int allStudyTime) {
        this.allStudyTime = allStudyTime;
    }

    public void setCourseRecordList(ArrayList<MyCourseHistory> courseRecordList) {
        this.courseRecordList = courseRecordList;
    }

    public void setMyStudyRecordList(ArrayList<MyStudyRecordList> myStudyRecordList) {
        this.myStudyRecordList = myStudyRecordList;
    }

    public void setQuestionRecordList(ArrayList<MyQuestionHistory> questionRecordList) {
        this.questionRecordList = questionRecordList;
    }

    public void setTodayQuestionCount(int todayQuestionCount) {
        this.todayQuestionCount = todayQuestionCount;
    }

    public void setTodayStudyTime(int todayStudyTime) {
        this.todayStudyTime = todayStudyTime;
    }
}
