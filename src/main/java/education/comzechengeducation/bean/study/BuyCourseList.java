/*
 * Describes one bought course in a study plan with many independent fields. These cover identity
 * and naming, integer type codes, sale status, progress, a schedule and place for offline
 * teaching, several prices with an early-price window and a purchase deadline, and a local
 * selection flag. Every field has exactly one getter and one setter with no checks, so any value
 * is stored as given. Ints, floats and longs start at 0 and booleans at false, which a caller
 * reading an unfilled course will see.
 */
package education.comzechengeducation.bean.study;

import java.io.Serializable;

/**
 * A bought course of the study plan. parentTypeId 3 is an offline course; status 0 off shelf, 1 on sale.
 */
public class BuyCourseList implements Serializable {
    private static final long serialVersionUID = -7205179376084142185L;

    /**
     * Starts at 0, so a course that was never filled carries id 0.
     */
    private int courseId;
    private String courseName;
    /**
     * Kept apart from courseName; both are stored, and this class does not choose between them.
     */
    private String name;
    private String imgUrl;
    private String subject;
    /**
     * The type, goodsType and parentTypeId codes are plain ints with no named constants here; only
     * parentTypeId 3 has a stated meaning.
     */
    private int type;
    private int goodsType;
    private int parentTypeId;
    /**
     * Left unset, this reads 0, which is the off-shelf value, so a missing status looks like a
     * course off sale.
     */
    private int status;
    /**
     * Starts false, so an unset course reads as free.
     */
    private boolean charge;
    private int videoVipType;
    private boolean unOverdueCourse;
    private boolean finished;
    /**
     * Stored as an int with no range check; the setter accepts any value, including values outside
     * 0 to 100.
     */
    private int totalTaskPercentage;
    /**
     * An int rather than a boolean, so callers compare it to specific codes instead of testing
     * true or false.
     */
    private int showHomework;
    /**
     * Start and end are longs in a unit this class does not fix; both are 0 when unset, so a
     * caller comparing them to the current time must treat 0 as missing.
     */
    private long startTime;
    private long endTime;
    /**
     * Address and teacher names are plain text for display and are only meaningful for offline
     * courses.
     */
    private String teachingAddress;
    private String teacherNames;
    /**
     * The prices are binary floats, so values such as 19.9 are approximations and need rounding
     * when formatted or compared.
     */
    private float priceCash;
    private float endSalePrice;
    private float earlyCash;
    /**
     * The early-price window and the purchase deadline are longs in the same unit as the other
     * times, and 0 when unset. Nothing here checks that earlyStartTime comes before earlyEndTime.
     */
    private long earlyStartTime;
    private long earlyEndTime;
    private long buyEndTime;
    /**
     * UI selection state kept on the course itself; it changes only through setSelect and is
     * serialized along with the rest.
     */
    private boolean select;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getParentTypeId() {
        return parentTypeId;
    }

    public void setParentTypeId(int parentTypeId) {
        this.parentTypeId = parentTypeId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isCharge() {
        return charge;
    }

    public void setCharge(boolean charge) {
        this.charge = charge;
    }

    public int getVideoVipType() {
        return videoVipType;
    }

    public void setVideoVipType(int videoVipType) {
        this.videoVipType = videoVipType;
    }

    public boolean isUnOverdueCourse() {
        return unOverdueCourse;
    }

    public void setUnOverdueCourse(boolean unOverdueCourse) {
        this.unOverdueCourse = unOverdueCourse;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public int getTotalTaskPercentage() {
        return totalTaskPercentage;
    }

    public void setTotalTaskPercentage(int totalTaskPercentage) {
        this.totalTaskPercentage = totalTaskPercentage;
    }

    public int getShowHomework() {
        return showHomework;
    }

    public void setShowHomework(int showHomework) {
        this.showHomework = showHomework;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getTeachingAddress() {
        return teachingAddress;
    }

    public void setTeachingAddress(String teachingAddress) {
        this.teachingAddress = teachingAddress;
    }

    public String getTeacherNames() {
        return teacherNames;
    }

    public void setTeacherNames(String teacherNames) {
        this.teacherNames = teacherNames;
    }

    public float getPriceCash() {
        return priceCash;
    }

    public void setPriceCash(float priceCash) {
        this.priceCash = priceCash;
    }

    public float getEndSalePrice() {
        return endSalePrice;
    }

    public void setEndSalePrice(float endSalePrice) {
        this.endSalePrice = endSalePrice;
    }

    public float getEarlyCash() {
        return earlyCash;
    }

    public void setEarlyCash(float earlyCash) {
        this.earlyCash = earlyCash;
    }

    public long getEarlyStartTime() {
        return earlyStartTime;
    }

    public void setEarlyStartTime(long earlyStartTime) {
        this.earlyStartTime = earlyStartTime;
    }

    public long getEarlyEndTime() {
        return earlyEndTime;
    }

    public void setEarlyEndTime(long earlyEndTime) {
        this.earlyEndTime = earlyEndTime;
    }

    public long getBuyEndTime() {
        return buyEndTime;
    }

    public void setBuyEndTime(long buyEndTime) {
        this.buyEndTime = buyEndTime;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
