/*
 * Carries one live broadcast preview item: course, goods, task and teacher ids, display strings
 * such as names, image, day and start time, and charge and VIP values. Its only constructor copies
 * every field from another instance. After that, each accessor reads or replaces one field without
 * checks. Because no no-argument constructor is declared, building a new instance requires passing
 * an existing one or null.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;

public class LiveBroadcastListPreviewList implements Serializable {
    private static final long serialVersionUID = 4589169686052253505L;
    private int attempt;
    private int courseId;
    private int courseType;
    /**
     * durationDescription, liveDay and startTime are kept as strings exactly as received; nothing
     * here parses them as dates or durations.
     */
    private String durationDescription;
    private String goodName;
    private int goodsId;
    private String imgUrl;
    private boolean isCharge;
    private String liveDay;
    private String livePhrase;
    private String name;
    private String source;
    private String startTime;
    private int taskId;
    private int taskStatus;
    private String teacherIcon;
    private int teacherId;
    private String teacherName;
    private int videoVipType;

    /**
     * Copies all nineteen instance fields from list, one assignment per field. String fields end
     * up sharing the same String objects, which is harmless because String is immutable. Passing
     * null yields an object with every field at its default: 0 for the ints, false for isCharge
     * and null for the strings.
     */
    public LiveBroadcastListPreviewList(LiveBroadcastListPreviewList list) {
        // The early return keeps a null source from throwing NullPointerException on the first
        // field read.
        if (list == null)return;
        // The assignments run in a different order from the declarations. Any field added to the
        // class must also be added here, or copies made through this constructor silently drop it.
        this.attempt = list.attempt;        this.courseId = list.courseId;        this.goodsId = list.goodsId;
        this.courseType = list.courseType;        this.goodName = list.goodName;        this.imgUrl = list.imgUrl;        this.isCharge = list.isCharge;
        this.liveDay = list.liveDay;        this.livePhrase = list.livePhrase;        this.name = list.name;        this.source = list.source;
        this.startTime = list.startTime;        this.durationDescription = list.durationDescription;        this.taskId = list.taskId;
        this.taskStatus = list.taskStatus;        this.teacherId = list.teacherId;        this.teacherIcon = list.teacherIcon;        this.teacherName = list.teacherName;
        this.videoVipType = list.videoVipType;
    }

    public int getAttempt() {
        return attempt;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getCourseType() {
        return courseType;
    }

    public String getDurationDescription() {
        return durationDescription;
    }

    public String getGoodName() {
        return goodName;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLiveDay() {
        return liveDay;
    }

    public String getLivePhrase() {
        return livePhrase;
    }

    public String getName() {
        return name;
    }

    public String getSource() {
        return source;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getTaskId() {
        return taskId;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public String getTeacherIcon() {
        return teacherIcon;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public int getVideoVipType() {
        return videoVipType;
    }

    public boolean isCharge() {
        return isCharge;
    }

    public void setAttempt(int attempt) {
        this.attempt = attempt;
    }

    /**
     * setCharge writes isCharge, pairing with the isCharge getter.
     */
    public void setCharge(boolean charge) {
        isCharge = charge;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setDurationDescription(String durationDescription) {
        this.durationDescription = durationDescription;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLiveDay(String liveDay) {
        this.liveDay = liveDay;
    }

    public void setLivePhrase(String livePhrase) {
        this.livePhrase = livePhrase;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setTeacherIcon(String teacherIcon) {
        this.teacherIcon = teacherIcon;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setVideoVipType(int videoVipType) {
        this.videoVipType = videoVipType;
    }
}
