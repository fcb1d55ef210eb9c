/*
 * Collects one user's study report in one object. It has text fields for today's, peak and total
 * study time, a default and a recent average as ints, the user's id, nickname and icon, a date
 * range, a total count, a share URL, and seven lists for the charts, the time records, the medals
 * and the warning notes. Each list starts empty and is replaced whole by its setter, and the
 * getters return the stored lists directly. Nothing here computes one figure from another, so
 * totals and the lists they sum up only agree if they were set that way.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;
import java.util.ArrayList;

public class MineStudyDataBean implements Serializable{

    /**
     * Keeps serialized forms compatible across class changes. Java serialization of this bean also
     * writes every list element, so each element class must be serializable for it to succeed.
     */
    private static final long serialVersionUID = 9210163516205768293L;

    /**
     * 今天学习时长
     */
    private String studyDayTime;
    /**
     * 最大学习 时间点 比如12小时点
     */
    private String maxStudyTime;
    /**
     * defaultStudyTime and recent7AverageStudyTime are ints, while the other time figures are
     * strings. They share no format, and no conversion between them happens here.
     */
    private int defaultStudyTime;
    /**
     * 总学习时间
     */
    private String totalStudyTime;
    /**
     * Set separately from maxStudyTime; nothing in this class links the two values.
     */
    private String maxStudyTimeDay;
    /**
     * A primitive int defaulting to 0, so an unset average cannot be told apart from a real
     * average of zero.
     */
    private int recent7AverageStudyTime;

    /**
     * 用户ID
     */
    private String id;
    private String nickname;
    private String icon;
    /**
     * Holds the whole date range as one string; it is not split or parsed here.
     */
    private String startAndEndDay;

    /**
     * A String rather than a number, so callers must parse it before doing arithmetic. A value
     * that is not numeric fails at that point, not here.
     */
    private String totalCount;

    /**
     * 1、统计时间 柱状图
     */
    private ArrayList<StudyTimeBarData> studyTimeBarDataList=new ArrayList<>();

    /**
     * 2、 统计学习时长 2日：
     */
    private ArrayList<QueryStudyTimeStatisticsDataList> queryStudyTimeStatisticsDataList=new ArrayList<>();

    /**
     * 3、累计学习时长 分布比
     */
    private ArrayList<StudyTimeDistributionPieDataList> studyTimeDistributionPieDataList=new ArrayList<>();


    /**
     * 4、学习时间段 条形图
     */
    private ArrayList<StudyTimeIntervalDistributionBarDataList> studyTimeIntervalDistributionBarDataList=new ArrayList<>();

    /**
     * 5、学习进度 学习时间段
     */
    private ArrayList<StudyTimeRecordList> studyTimeRecordList=new ArrayList<>();


    /**
     * 6、勋章
     */
    private ArrayList<MedalSetResponseDataList> medalSetResponseDataList=new ArrayList<>();

    /**
     * 预警说明
     */
    private ArrayList<QueryStudyTimeDecrResponses> queryStudyTimeDecrResponses=new ArrayList<>();

    /**
     * 用于分享学习成绩单跳转
     */
    private String shareUrl;


    public int getDefaultStudyTime() {
        return defaultStudyTime;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getMaxStudyTime() {
        return maxStudyTime;
    }

    public String getMaxStudyTimeDay() {
        return maxStudyTimeDay;
    }

    /**
     * Uses MedalSetResponseDataList, the same medal element type that the medal wall groups hold.
     */
    public ArrayList<MedalSetResponseDataList> getMedalSetResponseDataList() {
        return medalSetResponseDataList;
    }

    public String getNickname() {
        return nickname;
    }

    public ArrayList<QueryStudyTimeDecrResponses> getQueryStudyTimeDecrResponses() {
        return queryStudyTimeDecrResponses;
    }

    public ArrayList<QueryStudyTimeStatisticsDataList> getQueryStudyTimeStatisticsDataList() {
        return queryStudyTimeStatisticsDataList;
    }

    public int getRecent7AverageStudyTime() {
        return recent7AverageStudyTime;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getStartAndEndDay() {
        return startAndEndDay;
    }

    public String getStudyDayTime() {
        return studyDayTime;
    }

    /**
     * Like every list getter here, returns the field itself. A new instance gives an empty list,
     * but after the setter is called with null it gives null.
     */
    public ArrayList<StudyTimeBarData> getStudyTimeBarDataList() {
        return studyTimeBarDataList;
    }

    public ArrayList<StudyTimeDistributionPieDataList> getStudyTimeDistributionPieDataList() {
        return studyTimeDistributionPieDataList;
    }

    public ArrayList<StudyTimeIntervalDistributionBarDataList> getStudyTimeIntervalDistributionBarDataList() {
        return studyTimeIntervalDistributionBarDataList;
    }

    public ArrayList<StudyTimeRecordList> getStudyTimeRecordList() {
        return studyTimeRecordList;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getTotalStudyTime() {
        return totalStudyTime;
    }

    public void setDefaultStudyTime(int defaultStudyTime) {
        this.defaultStudyTime = defaultStudyTime;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaxStudyTime(String maxStudyTime) {
        this.maxStudyTime = maxStudyTime;
    }

    public void setMaxStudyTimeDay(String maxStudyTimeDay) {
        this.maxStudyTimeDay = maxStudyTimeDay;
    }

    /**
     * Replaces the list reference. The bean keeps the caller's list, so later changes the caller
     * makes to it are visible here.
     */
    public void setMedalSetResponseDataList(
            ArrayList<MedalSetResponseDataList> medalSetResponseDataList) {
        this.medalSetResponseDataList = medalSetResponseDataList;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setQueryStudyTimeDecrResponses(
            ArrayList<QueryStudyTimeDecrResponses> queryStudyTimeDecrResponses) {
        this.queryStudyTimeDecrResponses = queryStudyTimeDecrResponses;
    }

    public void setQueryStudyTimeStatisticsDataList(
            ArrayList<QueryStudyTimeStatisticsDataList> queryStudyTimeStatisticsDataList) {
        this.queryStudyTimeStatisticsDataList = queryStudyTimeStatisticsDataList;
    }

    public void setRecent7AverageStudyTime(int recent7AverageStudyTime) {
        this.recent7AverageStudyTime = recent7AverageStudyTime;
    }

    /**
     * Stored as given; its form is not checked in this class.
     */
    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setStartAndEndDay(String startAndEndDay) {
        this.startAndEndDay = startAndEndDay;
    }

    public void setStudyDayTime(String studyDayTime) {
        this.studyDayTime = studyDayTime;
    }

    public void setStudyTimeBarDataList(
            ArrayList<StudyTimeBarData> studyTimeBarDataList) {
        this.studyTimeBarDataList = studyTimeBarDataList;
    }

    public void setStudyTimeDistributionPieDataList(
            ArrayList<StudyTimeDistributionPieDataList> studyTimeDistributionPieDataList) {
        this.studyTimeDistributionPieDataList = studyTimeDistributionPieDataList;
    }

    public void setStudyTimeIntervalDistributionBarDataList(
            ArrayList<StudyTimeIntervalDistributionBarDataList> studyTimeIntervalDistributionBarDataList) {
        this.studyTimeIntervalDistributionBarDataList = studyTimeIntervalDistributionBarDataList;
    }

    public void setStudyTimeRecordList(
            ArrayList<StudyTimeRecordList> studyTimeRecordList) {
        this.studyTimeRecordList = studyTimeRecordList;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalStudyTime(String totalStudyTime) {
        this.totalStudyTime = totalStudyTime;
    }
}
