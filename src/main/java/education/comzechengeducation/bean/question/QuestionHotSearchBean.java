/*
 * Gathers the data for a search page: question hot searches, system-wide hot searches, hot-search
 * keyword entries, a course list, the search-box hint, an advertisement and a current time value.
 * Every field is set through a plain setter, and the three lists start empty so they can be read
 * before they are filled.
 */
package education.comzechengeducation.bean.question;

import education.comzechengeducation.bean.home.AdBean;
import education.comzechengeducation.bean.home.CourseListBean;

import java.io.Serializable;
import java.util.ArrayList;

public class QuestionHotSearchBean implements Serializable {
    private static final long serialVersionUID = -1617794518197128584L;
    /**
     * Plain keyword strings, unlike hotSearchData, which holds AdBean entries.
     */
    private ArrayList<String> questionHotSearchList = new ArrayList<>();
    /**
     * Stays null until set, unlike the list fields.
     */
    private CourseListBean courseList;
    /**
     * Starts empty, so reading it before it is set returns an empty list rather than null.
     */
    private ArrayList<String> allSysHotSearchList = new ArrayList<>();
    private ArrayList<AdBean> hotSearchData=new ArrayList<>(); //热搜关键词
    private AdBean searchPromptText;//搜索框文字提示
    /**
     * 广告
     */
    private AdBean advertisementData;

    /**
     * Stored as a raw long, and no unit or time zone is applied here.
     */
    private long currentTime;

    /**
     * Returns the live list, so changes made by a caller show up in this bean.
     */
    public ArrayList<AdBean> getHotSearchData() {
        return hotSearchData;
    }

    public AdBean getAdvertisementData() {
        return advertisementData;
    }

    public void setAdvertisementData(AdBean advertisementData) {
        this.advertisementData = advertisementData;
    }

    public void setHotSearchData(ArrayList<AdBean> hotSearchData) {
        this.hotSearchData = hotSearchData;
    }

    public ArrayList<String> getQuestionHotSearchList() {
        return questionHotSearchList;
    }

    public void setQuestionHotSearchList(ArrayList<String> questionHotSearchList) {
        this.questionHotSearchList = questionHotSearchList;
    }

    public CourseListBean getCourseList() {
        return courseList;
    }

    public void setCourseList(CourseListBean courseList) {
        this.courseList = courseList;
    }

    public ArrayList<String> getAllSysHotSearchList() {
        return allSysHotSearchList;
    }

    public void setAllSysHotSearchList(ArrayList<String> allSysHotSearchList) {
        this.allSysHotSearchList = allSysHotSearchList;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public AdBean getSearchPromptText() {
        return searchPromptText;
    }

    public void setSearchPromptText(AdBean searchPromptText) {
        this.searchPromptText = searchPromptText;
    }
}
