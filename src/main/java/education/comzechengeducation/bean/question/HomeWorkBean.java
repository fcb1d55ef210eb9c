/*
 * Gathers homework data into one serializable value: a list of AppHomeworkQuestionDetailDataList
 * entries, one AppCourseHomeworkDataPage, a ranking list, the user's own ranking entry and a
 * HomeworkBreakRecordData. The two lists start empty, while the three single objects start null,
 * so their getters can return null until set.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeWorkBean  implements Serializable{

    private static final long serialVersionUID = 7017111921154553445L;

    /**
     * Setters store the given list reference without copying, so after a set the bean and the
     * caller share one list.
     */
    private ArrayList<AppHomeworkQuestionDetailDataList> appHomeworkQuestionDetailDataList = new ArrayList<AppHomeworkQuestionDetailDataList>();
    private AppCourseHomeworkDataPage appCourseHomeworkDataPage;
    private ArrayList<HomeworkRankDataList> homeworkRankDataList = new ArrayList<HomeworkRankDataList>();
    /**
     * Uses the same HomeworkRankDataList type as the items of homeworkRankDataList but is held
     * apart from that list; nothing here requires it to appear among them or keeps the two in
     * step.
     */
    private HomeworkRankDataList userHomeworkRankData;
    private HomeworkBreakRecordData homeworkBreakRecordData;

    public AppCourseHomeworkDataPage getAppCourseHomeworkDataPage() {
        return appCourseHomeworkDataPage;
    }

    public ArrayList<AppHomeworkQuestionDetailDataList> getAppHomeworkQuestionDetailDataList() {
        return appHomeworkQuestionDetailDataList;
    }

    public HomeworkBreakRecordData getHomeworkBreakRecordData() {
        return homeworkBreakRecordData;
    }

    public ArrayList<HomeworkRankDataList> getHomeworkRankDataList() {
        return homeworkRankDataList;
    }

    public HomeworkRankDataList getUserHomeworkRankData() {
        return userHomeworkRankData;
    }

    public void setAppCourseHomeworkDataPage(AppCourseHomeworkDataPage appCourseHomeworkDataPage) {
        this.appCourseHomeworkDataPage = appCourseHomeworkDataPage;
    }

    public void setAppHomeworkQuestionDetailDataList(ArrayList<AppHomeworkQuestionDetailDataList> appHomeworkQuestionDetailDataList) {
        this.appHomeworkQuestionDetailDataList = appHomeworkQuestionDetailDataList;
    }

    public void setHomeworkBreakRecordData(HomeworkBreakRecordData homeworkBreakRecordData) {
        this.homeworkBreakRecordData = homeworkBreakRecordData;
    }

    public void setHomeworkRankDataList(ArrayList<HomeworkRankDataList> homeworkRankDataList) {
        this.homeworkRankDataList = homeworkRankDataList;
    }

    public void setUserHomeworkRankData(HomeworkRankDataList userHomeworkRankData) {
        this.userHomeworkRankData = userHomeworkRankData;
    }
}
