/*
 * Describes one course's chapter view: the chapter task list, certificate state and link, access
 * terms such as charge, permanence and expiry, live-session values, and summary values like image,
 * statistics, duration and end time. Fields are declared in several places between the accessors;
 * Java serialization matches fields by name, so that order does not matter. All members are plain
 * getters and setters, so any rule linking the values, such as how isEternal relates to
 * expiredTime, lives with whoever fills the bean.
 */
package education.comzechengeducation.bean.home;

import com.easefun.polyvsdk.bean.ChapterTaskList;

import java.io.Serializable;
import java.util.ArrayList;

public class CourseChapterBean implements Serializable {
    private static final long serialVersionUID = 1075786170951133189L;
    /**
     * Starts as an empty list so getChapterTaskList returns non-null until setChapterTaskList is
     * given null; the getter hands back the live list, not a copy.
     */
    private ArrayList<ChapterTaskList> chapterTaskList = new ArrayList<>();

    private boolean certificateStatus;
    private String certificateUrl;
    private int copyrightType;
    /**
     * Exposed through isEternal() and setEternal(boolean), so bean tools see this as property
     * "eternal".
     */
    private boolean isEternal;
    private long expiredTime;
    private String liveAppId;
    private String liveAppSecret;
    private boolean isCharge;
    private String torlevoUserId;

    public String getCertificateUrl() {
        return certificateUrl;
    }

    public ArrayList<ChapterTaskList> getChapterTaskList() {
        return chapterTaskList;
    }

    public int getCopyrightType() {
        return copyrightType;
    }

    public boolean isEternal() {
        return isEternal;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public String getLiveAppId() {
        return liveAppId;
    }

    public String getLiveAppSecret() {
        return liveAppSecret;
    }

    public boolean isCharge() {
        return isCharge;
    }

    public String getTorlevoUserId() {
        return torlevoUserId;
    }

    public boolean isShowEndCourseExam() {
        return showEndCourseExam;
    }

    /**
     * Declared after its getter; Java lets method bodies use a field declared later in the class.
     */
    private boolean showEndCourseExam;

    public boolean isCertificateStatus() {
        return certificateStatus;
    }

    public int getCurrentTaskId() {
        return currentTaskId;
    }

    /**
     * Defaults to 0 when never set, so callers cannot tell an unset value from a task id of 0.
     */
    private int currentTaskId;

    public void setCurrentTaskId(int currentTaskId) {
        this.currentTaskId = currentTaskId;
    }

    public void setCertificateStatus(boolean certificateStatus) {
        this.certificateStatus = certificateStatus;
    }

    public void setCertificateUrl(String certificateUrl) {
        this.certificateUrl = certificateUrl;
    }

    public void setChapterTaskList(ArrayList<ChapterTaskList> chapterTaskList) {
        this.chapterTaskList = chapterTaskList;
    }

    public void setCharge(boolean charge) {
        isCharge = charge;
    }

    public void setCopyrightType(int copyrightType) {
        this.copyrightType = copyrightType;
    }

    public void setEternal(boolean eternal) {
        isEternal = eternal;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setLiveAppId(String liveAppId) {
        this.liveAppId = liveAppId;
    }

    public void setLiveAppSecret(String liveAppSecret) {
        this.liveAppSecret = liveAppSecret;
    }

    public void setTorlevoUserId(String torlevoUserId) {
        this.torlevoUserId = torlevoUserId;
    }

    public void setShowEndCourseExam(boolean showEndCourseExam) {
        this.showEndCourseExam = showEndCourseExam;
    }

    public String getCourseImg() {
        return courseImg;
    }

    public CourseStatisticData getCourseStatisticData() {
        return courseStatisticData;
    }

    public int getDuration() {
        return duration;
    }

    public long getEndTime() {
        return endTime;
    }

    private String courseImg;
    /**
     * Left null unless setCourseStatisticData is called, so getCourseStatisticData can return
     * null.
     */
    private CourseStatisticData courseStatisticData;
    private int duration;
    private long endTime;

    public void setCourseImg(String courseImg) {
        this.courseImg = courseImg;
    }

    public void setCourseStatisticData(CourseStatisticData courseStatisticData) {
        this.courseStatisticData = courseStatisticData;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
