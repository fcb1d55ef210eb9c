/*
 * Holds the details of one course as a serializable value object. It is a flat set of strings,
 * numbers, flags and long time values, plus a list of GoodsLabelJoinList entries, and each value
 * has a plain getter and setter pair. No method computes, validates or combines values. Any rule
 * that links fields, such as a price against an early price or an end time against the current
 * time, is not enforced anywhere in this class.
 */
package education.comzechengeducation.bean;

import education.comzechengeducation.bean.home.GoodsLabelJoinList;

import java.io.Serializable;
import java.util.ArrayList;

public class CoureDetailBean implements Serializable {

    /**
     * Fixing the serialization version keeps instances written earlier readable after compatible
     * field changes. Changing this number makes Java deserialization reject previously stored
     * instances with an InvalidClassException.
     */
    private static final long serialVersionUID = -3071914488340911795L;

    /**
     * Every reference field starts as null and every numeric or boolean field starts as zero or
     * false until its setter runs. Code reading a partly filled bean therefore sees those defaults
     * rather than an error.
     */
    private String courseName;
    private String courseType;
    private String duration;
    private String status;
    private String number;
    private String teachingAddress;
    private String teacherNames;
    /**
     * These are two independent counts. Nothing here keeps classHouseProcess at or below
     * classHouseTotal, and nothing rejects negative values.
     */
    private int classHouseTotal;
    private int classHouseProcess;
    /**
     * Boolean fields with an is prefix drop that prefix in the setter name. For example,
     * setEternal writes isEternal and isEternal() reads it. The same pattern holds for isStar,
     * isEarly, isBuy, isMail and isCharge.
     */
    private boolean isEternal;
    /**
     * Time values are kept as raw longs, with no unit or conversion applied here. The bean never
     * compares endTime, currentTime, startTime, buyEndTime or expiredTime with each other.
     */
    private long endTime;
    private long currentTime;
    private boolean isStar;
    /**
     * Prices are split by type: priceCash and earlyCash are floats, while mailPrice is kept as
     * text. Callers therefore need different handling for each.
     */
    private float priceCash;
    private float earlyCash;
    /**
     * earlyDuration is stored independently of the isEarly flag, so setting one leaves the other
     * unchanged.
     */
    private long earlyDuration;
    private boolean isEarly;
    private boolean isBuy;
    private String mailPrice;
    private int allDays;
    private String trainName;
    private int pushType;
    /**
     * This flag has no is prefix on the field itself, yet its accessors are isAttempt and
     * setAttempt, matching the other boolean accessors.
     */
    private boolean attempt;
    private int newNode;
    private int activityPriceType;
    /**
     * The type ids are held as strings, unlike the int ids trainId, attemptCourseId, taskId and
     * attemptTaskId. Comparing one kind with the other needs a conversion by the caller.
     */
    private String personTypeId;
    private String parentTypeId;
    private String parentTypeName;
    private String personTypeName;
    private String courseImg;
    private String qrCode;
    private int trainId;
    private long buyEndTime;
    private String earlyBackgroundColor;
    private String earlyBackgroundImg;
    private String earlyContentImg;
    private String pushMessage;
    private long startTime;
    private String earlyName;
    private boolean isMail;
    private String secretKey;
    private int attemptCourseId;
    private int taskId;
    private int attemptTaskId;
    private long expiredTime;
    private boolean isCharge;
    private String nextClassDesc;
    private String url;
    private String shareUrl;
    private int studyCount;
    private int copyrightType;
    /**
     * The list starts empty, so getGoodsLabelJoinList returns a usable list even when no setter
     * has run. Its elements are serialized with the bean, so they must be serializable too.
     */
    private ArrayList<GoodsLabelJoinList> goodsLabelJoinList = new ArrayList<>();

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing entries through the
     * result changes this bean.
     */
    public ArrayList<GoodsLabelJoinList> getGoodsLabelJoinList() {
        return goodsLabelJoinList;
    }

    /**
     * Keeps the caller's list by reference. Passing null replaces the empty default, and the
     * getter then returns null.
     */
    public void setGoodsLabelJoinList(ArrayList<GoodsLabelJoinList> goodsLabelJoinList) {
        this.goodsLabelJoinList = goodsLabelJoinList;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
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

    public int getClassHouseTotal() {
        return classHouseTotal;
    }

    public void setClassHouseTotal(int classHouseTotal) {
        this.classHouseTotal = classHouseTotal;
    }

    public int getClassHouseProcess() {
        return classHouseProcess;
    }

    public void setClassHouseProcess(int classHouseProcess) {
        this.classHouseProcess = classHouseProcess;
    }

    public boolean isEternal() {
        return isEternal;
    }

    public void setEternal(boolean eternal) {
        isEternal = eternal;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public boolean isStar() {
        return isStar;
    }

    public void setStar(boolean star) {
        isStar = star;
    }

    public float getPriceCash() {
        return priceCash;
    }

    public void setPriceCash(float priceCash) {
        this.priceCash = priceCash;
    }

    public float getEarlyCash() {
        return earlyCash;
    }

    public void setEarlyCash(float earlyCash) {
        this.earlyCash = earlyCash;
    }

    public long getEarlyDuration() {
        return earlyDuration;
    }

    public void setEarlyDuration(long earlyDuration) {
        this.earlyDuration = earlyDuration;
    }

    public boolean isEarly() {
        return isEarly;
    }

    public void setEarly(boolean early) {
        isEarly = early;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public String getMailPrice() {
        return mailPrice;
    }

    public void setMailPrice(String mailPrice) {
        this.mailPrice = mailPrice;
    }

    public int getAllDays() {
        return allDays;
    }

    public void setAllDays(int allDays) {
        this.allDays = allDays;
    }

    public String getTrainName() {
        return trainName;
    }

    public void setTrainName(String trainName) {
        this.trainName = trainName;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public boolean isAttempt() {
        return attempt;
    }

    public void setAttempt(boolean attempt) {
        this.attempt = attempt;
    }

    public int getNewNode() {
        return newNode;
    }

    public void setNewNode(int newNode) {
        this.newNode = newNode;
    }

    public int getActivityPriceType() {
        return activityPriceType;
    }

    public void setActivityPriceType(int activityPriceType) {
        this.activityPriceType = activityPriceType;
    }

    public String getPersonTypeId() {
        return personTypeId;
    }

    public void setPersonTypeId(String personTypeId) {
        this.personTypeId = personTypeId;
    }

    public String getParentTypeId() {
        return parentTypeId;
    }

    public void setParentTypeId(String parentTypeId) {
        this.parentTypeId = parentTypeId;
    }

    public String getParentTypeName() {
        return parentTypeName;
    }

    public void setParentTypeName(String parentTypeName) {
        this.parentTypeName = parentTypeName;
    }

    public String getPersonTypeName() {
        return personTypeName;
    }

    public void setPersonTypeName(String personTypeName) {
        this.personTypeName = personTypeName;
    }

    public String getCourseImg() {
        return courseImg;
    }

    public void setCourseImg(String courseImg) {
        this.courseImg = courseImg;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public int getTrainId() {
        return trainId;
    }

    public void setTrainId(int trainId) {
        this.trainId = trainId;
    }

    public long getBuyEndTime() {
        return buyEndTime;
    }

    public void setBuyEndTime(long buyEndTime) {
        this.buyEndTime = buyEndTime;
    }

    public String getEarlyBackgroundColor() {
        return earlyBackgroundColor;
    }

    public void setEarlyBackgroundColor(String earlyBackgroundColor) {
        this.earlyBackgroundColor = earlyBackgroundColor;
    }

    public String getEarlyBackgroundImg() {
        return earlyBackgroundImg;
    }

    public void setEarlyBackgroundImg(String earlyBackgroundImg) {
        this.earlyBackgroundImg = earlyBackgroundImg;
    }

    public String getEarlyContentImg() {
        return earlyContentImg;
    }

    public void setEarlyContentImg(String earlyContentImg) {
        this.earlyContentImg = earlyContentImg;
    }

    public String getPushMessage() {
        return pushMessage;
    }

    public void setPushMessage(String pushMessage) {
        this.pushMessage = pushMessage;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getEarlyName() {
        return earlyName;
    }

    public void setEarlyName(String earlyName) {
        this.earlyName = earlyName;
    }

    public boolean isMail() {
        return isMail;
    }

    public void setMail(boolean mail) {
        isMail = mail;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public int getAttemptCourseId() {
        return attemptCourseId;
    }

    public void setAttemptCourseId(int attemptCourseId) {
        this.attemptCourseId = attemptCourseId;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getAttemptTaskId() {
        return attemptTaskId;
    }

    public void setAttemptTaskId(int attemptTaskId) {
        this.attemptTaskId = attemptTaskId;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public boolean isCharge() {
        return isCharge;
    }

    public void setCharge(boolean charge) {
        isCharge = charge;
    }

    public String getNextClassDesc() {
        return nextClassDesc;
    }

    public void setNextClassDesc(String nextClassDesc) {
        this.nextClassDesc = nextClassDesc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStudyCount() {
        return studyCount;
    }

    public void setStudyCount(int studyCount) {
        this.studyCount = studyCount;
    }

    public int getCopyrightType() {
        return copyrightType;
    }

    public void setCopyrightType(int copyrightType) {
        this.copyrightType = copyrightType;
    }
}
