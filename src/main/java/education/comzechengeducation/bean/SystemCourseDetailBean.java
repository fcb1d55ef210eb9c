/*
 * Serializable carrier for one course record: private fields, each read and written only through
 * its own getter and setter, with no checks, conversions or derived values. Whatever fills an
 * instance decides what each value means, and a reader gets back exactly what was last stored. The
 * three list fields start empty and every other field starts at its Java default. Java
 * serialization writes every non-static field, the lists included, so the element types of those
 * lists must also be serializable for writing an instance to succeed.
 */
package education.comzechengeducation.bean;

import education.comzechengeducation.bean.home.GoodsLabelJoinList;
import education.comzechengeducation.bean.home.SubjectDiscountData;
import education.comzechengeducation.bean.home.TrainDetailsData;

import java.io.Serializable;
import java.util.ArrayList;

//系统分班课程相关信息的报文
public class SystemCourseDetailBean implements Serializable {
    /**
     * Fixed stream version for Java serialization; changing it makes instances written under the
     * old value fail to read back with InvalidClassException.
     */
    private static final long serialVersionUID = -3071914488340911795L;
    /**
     * Numeric and boolean fields never set read back as 0 or false, which a caller cannot tell
     * apart from a value that was set to 0 or false.
     */
    private int trainId;
    private int taskId;
    /**
     * String fields stay null until set, so every reader of courseName, status, courseType and the
     * other strings has to handle null.
     */
    private String courseName;
    private String trainName;
    private String status;
    private int type;
    private int studyCount;
    private int copyrightType;  // 版权内容限制
    /**
     * Fields carrying an is prefix are exposed as isStudyProject() and setStudyProject(...), so
     * under JavaBeans naming the property is studyProject, without the prefix.
     */
    private boolean isStudyProject;  //是否项目
    private boolean isCharge;  //是否收费
    private String courseType;
    /**
     * Prices are stored as float exactly as given; no rounding, currency handling or non-negative
     * check is applied here.
     */
    private float priceCash;
    private float earlyCash ;
    private float discountMoney ;
    private int activityPriceType ;
    private boolean isEternal;
    private String duration;
    private String courseImg;
    private String earlyName ;
    /**
     * The time fields are plain longs with no unit or ordering enforced; nothing checks, for
     * example, that startTime is before endTime or that expiredTime is later than either.
     */
    private long currentTime ;
    private long startTime;
    private long endTime;
    private long expiredTime;
    private long buyEndTime;
    private boolean isEarly ;
    private boolean isStar ;
    private boolean isBuy ;
    private boolean isMail ;
    /**
     * mailPrice is kept as text, unlike the float prices above, so it is passed through without
     * any parsing.
     */
    private String mailPrice ;
    private String shareUrl ;
    private long earlyDuration ;
    private String number ;
    private int buyType ;
    /**
     * Unlike the other flags, this one has no is prefix in its field name, yet its accessors are
     * still isAttempt() and setAttempt(...).
     */
    private boolean attempt;
    private int browseCount ;
    /**
     * personTypeId is a String while parentTypeId below is an int, so the two ids cannot be
     * compared directly without converting one of them.
     */
    private String personTypeId;
    private String personTypeName;
    private String parentTypeName;
    private int parentTypeId;
    private String qrCode ;
    private String pushMessage ;
    private int pushType ;
    private int attemptCourseId ;
    private int attemptTaskId;
    private int newNode;
    private String assistantUrl ;
    private String secretKey ;
    private int allDays ;
    /**
     * The two values are stored independently; nothing keeps classHouseProcess within
     * classHouseTotal.
     */
    private int classHouseProcess;
    private int classHouseTotal;
    private String earlyBackgroundImg ;
    private String earlyBackgroundColor ;
    private String earlyContentImg ;
    private String url ;
    private String nextClassDesc;
    private boolean isBuyVideoVip;
    private long videoVipExpiredTime ;
    private String teacherNames;
    private String teachingAddress;
    /**
     * The three lists start empty rather than null, so a fresh instance's getters return a usable
     * list; a setter replaces the list with whatever reference it is passed, null included.
     */
    private ArrayList<GoodsLabelJoinList> goodsLabelJoinList = new ArrayList<>();
    private ArrayList<TrainDetailsData> subjectList = new ArrayList<>();
    private ArrayList<SubjectDiscountData> subjectDiscountDataList = new ArrayList<>();
    private int videoVipType;

    public int getVideoVipType() {
        return videoVipType;
    }

    public void setVideoVipType(int videoVipType) {
        this.videoVipType = videoVipType;
    }

    /**
     * Returns the live list, not a copy, so adding to or clearing the result changes this bean's
     * contents.
     */
    public ArrayList<SubjectDiscountData> getSubjectDiscountDataList() {
        return subjectDiscountDataList;
    }

    /**
     * Stores the caller's reference, so later changes the caller makes to that list show through
     * this bean.
     */
    public void setSubjectDiscountDataList(ArrayList<SubjectDiscountData> subjectDiscountDataList) {
        this.subjectDiscountDataList = subjectDiscountDataList;
    }

    public String getTeacherNames() {
        return teacherNames;
    }

    public void setTeacherNames(String teacherNames) {
        this.teacherNames = teacherNames;
    }

    public String getTeachingAddress() {
        return teachingAddress;
    }

    public void setTeachingAddress(String teachingAddress) {
        this.teachingAddress = teachingAddress;
    }

    public String getNextClassDesc() {
        return nextClassDesc;
    }

    public void setNextClassDesc(String nextClassDesc) {
        this.nextClassDesc = nextClassDesc;
    }

    public String getEarlyBackgroundColor() {
        return earlyBackgroundColor;
    }

    public void setEarlyBackgroundColor(String earlyBackgroundColor) {
        this.earlyBackgroundColor = earlyBackgroundColor;
    }

    public String getEarlyContentImg() {
        return earlyContentImg;
    }

    public void setEarlyContentImg(String earlyContentImg) {
        this.earlyContentImg = earlyContentImg;
    }

    public String getEarlyBackgroundImg() {
        return earlyBackgroundImg;
    }

    public void setEarlyBackgroundImg(String earlyBackgroundImg) {
        this.earlyBackgroundImg = earlyBackgroundImg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Stored as given with no range check against getClassHouseTotal().
     */
    public int getClassHouseProcess() {
        return classHouseProcess;
    }

    public void setClassHouseProcess(int classHouseProcess) {
        this.classHouseProcess = classHouseProcess;
    }

    public int getClassHouseTotal() {
        return classHouseTotal;
    }

    public void setClassHouseTotal(int classHouseTotal) {
        this.classHouseTotal = classHouseTotal;
    }

    public int getAllDays() {
        return allDays;
    }

    public void setAllDays(int allDays) {
        this.allDays = allDays;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getAssistantUrl() {
        return assistantUrl;
    }

    public void setAssistantUrl(String assistantUrl) {
        this.assistantUrl = assistantUrl;
    }

    public int getNewNode() {
        return newNode;
    }

    public void setNewNode(int newNode) {
        this.newNode = newNode;
    }

    public int getAttemptTaskId() {
        return attemptTaskId;
    }

    public void setAttemptTaskId(int attemptTaskId) {
        this.attemptTaskId = attemptTaskId;
    }

    public int getAttemptCourseId() {
        return attemptCourseId;
    }

    public void setAttemptCourseId(int attemptCourseId) {
        this.attemptCourseId = attemptCourseId;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public String getPushMessage() {
        return pushMessage;
    }

    public void setPushMessage(String pushMessage) {
        this.pushMessage = pushMessage;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public int getParentTypeId() {
        return parentTypeId;
    }

    public void setParentTypeId(int parentTypeId) {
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

    public String getPersonTypeId() {
        return personTypeId;
    }

    public void setPersonTypeId(String personTypeId) {
        this.personTypeId = personTypeId;
    }

    public int getBrowseCount() {
        return browseCount;
    }

    public void setBrowseCount(int browseCount) {
        this.browseCount = browseCount;
    }

    public boolean isAttempt() {
        return attempt;
    }

    public void setAttempt(boolean attempt) {
        this.attempt = attempt;
    }

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public long getEarlyDuration() {
        return earlyDuration;
    }

    public void setEarlyDuration(long earlyDuration) {
        this.earlyDuration = earlyDuration;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getMailPrice() {
        return mailPrice;
    }

    public void setMailPrice(String mailPrice) {
        this.mailPrice = mailPrice;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this qualifier; the
     * same pattern holds for every is-prefixed flag setter.
     */
    public boolean isMail() {
        return isMail;
    }

    public void setMail(boolean mail) {
        isMail = mail;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public long getBuyEndTime() {
        return buyEndTime;
    }

    public void setBuyEndTime(long buyEndTime) {
        this.buyEndTime = buyEndTime;
    }

    public boolean isStar() {
        return isStar;
    }

    public void setStar(boolean star) {
        isStar = star;
    }

    public float getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(float discountMoney) {
        this.discountMoney = discountMoney;
    }

    public int getActivityPriceType() {
        return activityPriceType;
    }

    public void setActivityPriceType(int activityPriceType) {
        this.activityPriceType = activityPriceType;
    }

    public boolean isEarly() {
        return isEarly;
    }

    public void setEarly(boolean early) {
        isEarly = early;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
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

    public String getCourseImg() {
        return courseImg;
    }

    public void setCourseImg(String courseImg) {
        this.courseImg = courseImg;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public boolean isEternal() {
        return isEternal;
    }

    public void setEternal(boolean eternal) {
        isEternal = eternal;
    }

    public float getEarlyCash() {
        return earlyCash;
    }

    public void setEarlyCash(float earlyCash) {
        this.earlyCash = earlyCash;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public float getPriceCash() {
        return priceCash;
    }

    public void setPriceCash(float priceCash) {
        this.priceCash = priceCash;
    }

    /**
     * Live list again: edits made through the returned reference change the subject list held
     * here.
     */
    public ArrayList<TrainDetailsData> getSubjectList() {
        return subjectList;
    }

    /**
     * Passing null here makes later getSubjectList() calls return null instead of an empty list.
     */
    public void setSubjectList(ArrayList<TrainDetailsData> subjectList) {
        this.subjectList = subjectList;
    }

    public boolean isCharge() {
        return isCharge;
    }

    public void setCharge(boolean charge) {
        isCharge = charge;
    }

    /**
     * Returns the same list instance each time, so callers share it with this bean.
     */
    public ArrayList<GoodsLabelJoinList> getGoodsLabelJoinList() {
        return goodsLabelJoinList;
    }

    public void setGoodsLabelJoinList(ArrayList<GoodsLabelJoinList> goodsLabelJoinList) {
        this.goodsLabelJoinList = goodsLabelJoinList;
    }

    public boolean isStudyProject() {
        return isStudyProject;
    }

    public void setStudyProject(boolean studyProject) {
        isStudyProject = studyProject;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTrainId() {
        return trainId;
    }

    public void setTrainId(int trainId) {
        this.trainId = trainId;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getTrainName() {
        return trainName;
    }

    public void setTrainName(String trainName) {
        this.trainName = trainName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    /**
     * Under JavaBeans naming the property is buyVideoVip, matching the setter below.
     */
    public boolean isBuyVideoVip() {
        return isBuyVideoVip;
    }

    public void setBuyVideoVip(boolean buyVideoVip) {
        isBuyVideoVip = buyVideoVip;
    }

    public long getVideoVipExpiredTime() {
        return videoVipExpiredTime;
    }

    public void setVideoVipExpiredTime(long videoVipExpiredTime) {
        this.videoVipExpiredTime = videoVipExpiredTime;
    }
}
