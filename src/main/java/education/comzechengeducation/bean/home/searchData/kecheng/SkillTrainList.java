/*
 * Serializable bean for one entry carrying task, course, teacher, goods and pricing data, filled
 * through setters and read through getters. Its only constructor copies a subset of another
 * instance's fields, so every other field in a new object starts at the Java default until a
 * setter assigns it. The teacher list begins as an empty ArrayList. Times come in two forms:
 * startTime, liveDay and showTime are strings, while buyEndTime and the early start and end bounds
 * are long numbers.
 */
package education.comzechengeducation.bean.home.searchData.kecheng;

import education.comzechengeducation.bean.home.CourseTeacherList;

import java.io.Serializable;
import java.util.ArrayList;

public class SkillTrainList implements Serializable {

    /**
     * Fixed serialization version id; changing it makes previously serialized instances
     * unreadable.
     */
    private static final long serialVersionUID = -2716133797020643922L;

    private String type;
    private int taskId;
    private String name;
    private String teacherName;
    private String courseName;
    private int courseId;
    private String startTime;
    private String imgUrl;
    /**
     * Read through isCharge() and written through setCharge(), so JavaBeans introspection sees
     * this as a boolean property named charge.
     */
    private boolean isCharge;
    private int videoVipType;
    private String source;
    private int taskStatus;
    private int attempt;
    /**
     * Starts empty rather than null, so callers can iterate it on a new object; the copy
     * constructor does not carry it over from the source.
     */
    private ArrayList<CourseTeacherList> teacherList = new ArrayList<>();
    private String courseImg;
    private String liveDay;
    private String priceCoin;
    private int parentTypeId;
    private int goodsId;
    private String courseShow;
    /**
     * Money amounts in this class are floats and carry binary rounding, for example 0.1f is not
     * exactly one tenth; priceCoin, in contrast, stays a String.
     */
    private float earlyCash;
    private float endSalePrice;
    private String showTime;
    private int goodsType;
    private int count;
    private float priceCash;
    private String goodsShow;
    private int teacherId;
    private String earlyName;
    /**
     * These three are numeric longs, unlike the string startTime; the class applies no unit and no
     * ordering between earlyStartTime and earlyEndTime.
     */
    private long buyEndTime;
    private long earlyEndTime;
    private long earlyStartTime;
    /**
     * The only identifier held as a String; taskId, courseId, goodsId and teacherId are ints.
     */
    private String trainId;


    /**
     * Field-by-field copy that takes exactly twelve fields: taskStatus, imgUrl, name, teacherName,
     * liveDay, startTime, taskId, courseId, videoVipType, source, isCharge and attempt. Reading
     * the other object's private fields is legal because both are the same class, and sharing
     * String references is enough since String is immutable.
     */
    public SkillTrainList(SkillTrainList skillTrainList) {
        // A null source returns early, leaving every field at its default: zero numbers, null
        // strings, false isCharge and the empty teacherList.
        if (skillTrainList == null) {
            return;
        }
        this.taskStatus = skillTrainList.taskStatus;
        this.imgUrl = skillTrainList.imgUrl;
        this.name = skillTrainList.name;
        this.teacherName = skillTrainList.teacherName;
        this.liveDay = skillTrainList.liveDay;
        this.startTime = skillTrainList.startTime;
        this.taskId = skillTrainList.taskId;
        this.courseId = skillTrainList.courseId;
        this.videoVipType = skillTrainList.videoVipType;
        this.source = skillTrainList.source;
        this.isCharge = skillTrainList.isCharge;
        // Fields outside the twelve above, such as priceCash, goodsId, courseName or trainId, are
        // not copied: a source with priceCash 99.5 yields a copy whose priceCash is 0.0.
        this.attempt = skillTrainList.attempt;

    }


    public String getTrainId() {
        return trainId;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }

    public long getBuyEndTime() {
        return buyEndTime;
    }

    public void setBuyEndTime(long buyEndTime) {
        this.buyEndTime = buyEndTime;
    }

    public int getAttempt() {
        return attempt;
    }

    public int getCount() {
        return count;
    }

    public String getEarlyName() {
        return earlyName;
    }

    public int getCourseId() {
        return courseId;
    }

    public long getEarlyEndTime() {
        return earlyEndTime;
    }

    public long getEarlyStartTime() {
        return earlyStartTime;
    }

    public String getCourseImg() {
        return courseImg;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getTaskId() {
        return taskId;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public int getTeacherId() {
        return teacherId;
    }

    /**
     * Returns the live list, so adding to the result changes this object's contents.
     */
    public ArrayList<CourseTeacherList> getTeacherList() {
        return teacherList;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public int getVideoVipType() {
        return videoVipType;
    }

    public String getCourseShow() {
        return courseShow;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getGoodsShow() {
        return goodsShow;
    }

    public float getEarlyCash() {
        return earlyCash;
    }

    public int getParentTypeId() {
        return parentTypeId;
    }

    public float getEndSalePrice() {
        return endSalePrice;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public float getPriceCash() {
        return priceCash;
    }

    public String getPriceCoin() {
        return priceCoin;
    }

    public String getLiveDay() {
        return liveDay;
    }

    public String getName() {
        return name;
    }

    public String getShowTime() {
        return showTime;
    }

    public String getSource() {
        return source;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getType() {
        return type;
    }

    public boolean isCharge() {
        return isCharge;
    }

    public void setAttempt(int attempt) {
        this.attempt = attempt;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setEarlyName(String earlyName) {
        this.earlyName = earlyName;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setEarlyStartTime(long earlyStartTime) {
        this.earlyStartTime = earlyStartTime;
    }

    public void setEarlyEndTime(long earlyEndTime) {
        this.earlyEndTime = earlyEndTime;
    }

    public void setCourseImg(String courseImg) {
        this.courseImg = courseImg;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    /**
     * Stores the given reference as is; passing null makes getTeacherList return null afterwards.
     */
    public void setTeacherList(ArrayList<CourseTeacherList> teacherList) {
        this.teacherList = teacherList;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setVideoVipType(int videoVipType) {
        this.videoVipType = videoVipType;
    }

    public void setCourseShow(String courseShow) {
        this.courseShow = courseShow;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setGoodsShow(String goodsShow) {
        this.goodsShow = goodsShow;
    }

    public void setEarlyCash(float earlyCash) {
        this.earlyCash = earlyCash;
    }

    public void setParentTypeId(int parentTypeId) {
        this.parentTypeId = parentTypeId;
    }

    public void setEndSalePrice(float endSalePrice) {
        this.endSalePrice = endSalePrice;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setPriceCash(float priceCash) {
        this.priceCash = priceCash;
    }

    public void setPriceCoin(String priceCoin) {
        this.priceCoin = priceCoin;
    }

    public void setLiveDay(String liveDay) {
        this.liveDay = liveDay;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The parameter is named charge but assigns the isCharge field directly, matching the
     * isCharge() getter.
     */
    public void setCharge(boolean charge) {
        isCharge = charge;
    }
}
