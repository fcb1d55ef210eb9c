/*
 * Carries the values a single detail record needs: identifiers and names, prices in several units,
 * time values, early-offer display data, purchase and membership flags, trial targets, and a few
 * text and link fields. It has no logic of its own. Each field is read and written through a
 * matching accessor, and nothing checks one field against another. Because it is Serializable with
 * a fixed serialVersionUID, a whole instance can be stored or passed along and read back, as long
 * as the field set stays compatible.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;

public class TrainDetailsData implements Serializable{

    /**
     * Fixing the version number lets serialized instances still load after compatible edits such
     * as adding a field. Changing the number makes every earlier serialized instance fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 5661538408508919478L;
    /**
     * The long fields buyEndDate, currentTime, earlyDuration, earlyEndTime, endTime, expiredTime
     * and videoVipExpiredTime all default to 0. The class stores them as given and compares none
     * of them, so any check such as whether an end time has passed belongs to the caller and uses
     * whatever reference time it chooses.
     */
    private long buyEndDate;
    /**
     * classHouseProcess and classHouseTotal are stored separately, and no ratio is computed here.
     * A caller that divides one by the other must handle a total of 0 itself, since int division
     * by 0 throws ArithmeticException.
     */
    private int classHouseProcess;
    private int classHouseTotal;
    private int copyrightType;
    private int courseCount;
    private int courseWeek;
    private long currentTime;
    /**
     * Money values mix types: discountMoney, earlyCash and priceCash are floats, while oldCash and
     * mailPrice are Strings. Comparing or summing them therefore needs the String side parsed
     * first.
     */
    private float discountMoney;
    private int duration;
    private String earlyBackgroundColor;
    private String earlyBackgroundImg;
    private float earlyCash;
    private String earlyContentImg;
    private long earlyDuration;
    private long earlyEndTime;
    private String earlyName;
    private long endTime;
    private int evaluateCount;
    private long expiredTime;
    private int id;
    /**
     * These boolean fields carry an is prefix, but their accessors are isBuy/setBuy and the like.
     * Under JavaBeans naming those accessors describe properties called buy, charge, early,
     * eternal, mail and buyVideoVip, so anything mapping by field name and anything mapping by
     * accessor see different names.
     */
    private boolean isBuy;
    private boolean isCharge;
    private boolean isEarly;
    private boolean isEternal;
    private boolean isMail;
    private String mailPrice;
    private String name;
    /**
     * newNodeCourseId, starLearningCourseId and the attempt ids are plain ints defaulting to 0,
     * and nothing here tells 0 apart from a value that was never set.
     */
    private int newNodeCourseId;
    private String nextClassDesc;
    private String number;
    private String oldCash;
    private int oldCoin;
    private int parentTypeId;
    private String parentTypeName;
    /**
     * personTypeId is a String here but an int in VideoVipCourseData, so matching the two needs a
     * conversion.
     */
    private String personTypeId;
    private String personTypeName;
    private float priceCash;
    private int priceCoin;
    private int pricePoints;
    private String pushMessage;
    private int pushType;
    /**
     * qrCode and secretKey are stored exactly as given; the class never builds or alters them.
     */
    private String qrCode;
    private String secretKey;
    private int starLearningCourseId;
    private int status;
    private int studyCount;
    private String trainBackground;
    private String trainContent;
    private String trainEvaluate;
    private String trainImg;
    private String url;
    private String assistantUrl;
    private int activityPriceType;
    /**
     * isBuyVideoVip, videoVipExpiredTime and videoVipType are independent fields, and the flag is
     * not derived from the expiry time. A caller that sets one must set the others itself to keep
     * them consistent.
     */
    private boolean isBuyVideoVip;
    private long videoVipExpiredTime;

    //是否试学
    private boolean attempt;
    //试学的课程 id
    private int attemptCourseId;
    //试学的课程的任务点ID
    private int attemptTaskId;

    private int videoVipType;

    /**
     * Every getter returns its field unchanged and every setter overwrites it without validation,
     * so the object holds exactly what the last writer set.
     */
    public int getActivityPriceType() {
        return activityPriceType;
    }

    public String getAssistantUrl() {
        return assistantUrl;
    }

    public int getAttemptCourseId() {
        return attemptCourseId;
    }

    public int getAttemptTaskId() {
        return attemptTaskId;
    }

    public long getBuyEndDate() {
        return buyEndDate;
    }

    public int getClassHouseProcess() {
        return classHouseProcess;
    }

    public int getClassHouseTotal() {
        return classHouseTotal;
    }

    public int getCopyrightType() {
        return copyrightType;
    }

    public int getCourseCount() {
        return courseCount;
    }

    public int getCourseWeek() {
        return courseWeek;
    }

    /**
     * Returns the stored value, not a clock reading, so it keeps whatever was last set for as long
     * as the object is kept.
     */
    public long getCurrentTime() {
        return currentTime;
    }

    public float getDiscountMoney() {
        return discountMoney;
    }

    public int getDuration() {
        return duration;
    }

    public String getEarlyBackgroundColor() {
        return earlyBackgroundColor;
    }

    public String getEarlyBackgroundImg() {
        return earlyBackgroundImg;
    }

    public float getEarlyCash() {
        return earlyCash;
    }

    public String getEarlyContentImg() {
        return earlyContentImg;
    }

    public long getEarlyDuration() {
        return earlyDuration;
    }

    public long getEarlyEndTime() {
        return earlyEndTime;
    }

    public String getEarlyName() {
        return earlyName;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getEvaluateCount() {
        return evaluateCount;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public int getId() {
        return id;
    }

    public String getMailPrice() {
        return mailPrice;
    }

    public String getName() {
        return name;
    }

    public int getNewNodeCourseId() {
        return newNodeCourseId;
    }

    public String getNextClassDesc() {
        return nextClassDesc;
    }

    public String getNumber() {
        return number;
    }

    /**
     * Returns the String as stored, possibly null, with no number formatting applied.
     */
    public String getOldCash() {
        return oldCash;
    }

    public int getOldCoin() {
        return oldCoin;
    }

    public int getParentTypeId() {
        return parentTypeId;
    }

    public String getParentTypeName() {
        return parentTypeName;
    }

    public String getPersonTypeId() {
        return personTypeId;
    }

    public String getPersonTypeName() {
        return personTypeName;
    }

    public float getPriceCash() {
        return priceCash;
    }

    public int getPriceCoin() {
        return priceCoin;
    }

    public int getPricePoints() {
        return pricePoints;
    }

    public String getPushMessage() {
        return pushMessage;
    }

    public int getPushType() {
        return pushType;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public int getStarLearningCourseId() {
        return starLearningCourseId;
    }

    public int getStatus() {
        return status;
    }

    public int getStudyCount() {
        return studyCount;
    }

    public String getTrainBackground() {
        return trainBackground;
    }

    public String getTrainContent() {
        return trainContent;
    }

    public String getTrainEvaluate() {
        return trainEvaluate;
    }

    public String getTrainImg() {
        return trainImg;
    }

    public String getUrl() {
        return url;
    }

    public long getVideoVipExpiredTime() {
        return videoVipExpiredTime;
    }

    public int getVideoVipType() {
        return videoVipType;
    }

    /**
     * Reports only the trial flag. attemptCourseId and attemptTaskId keep their own values whether
     * or not it is true, so readers should check this first.
     */
    public boolean isAttempt() {
        return attempt;
    }

    /**
     * Returns the field isBuy; the getter carries the is prefix once, not as isIsBuy.
     */
    public boolean isBuy() {
        return isBuy;
    }

    public boolean isBuyVideoVip() {
        return isBuyVideoVip;
    }

    public boolean isCharge() {
        return isCharge;
    }

    public boolean isEarly() {
        return isEarly;
    }

    public boolean isEternal() {
        return isEternal;
    }

    public boolean isMail() {
        return isMail;
    }

    public void setActivityPriceType(int activityPriceType) {
        this.activityPriceType = activityPriceType;
    }

    public void setAssistantUrl(String assistantUrl) {
        this.assistantUrl = assistantUrl;
    }

    public void setAttempt(boolean attempt) {
        this.attempt = attempt;
    }

    public void setAttemptCourseId(int attemptCourseId) {
        this.attemptCourseId = attemptCourseId;
    }

    public void setAttemptTaskId(int attemptTaskId) {
        this.attemptTaskId = attemptTaskId;
    }

    /**
     * The parameter is named buy and the assignment targets the field isBuy, so no this qualifier
     * is needed to tell them apart.
     */
    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public void setBuyEndDate(long buyEndDate) {
        this.buyEndDate = buyEndDate;
    }

    public void setBuyVideoVip(boolean buyVideoVip) {
        isBuyVideoVip = buyVideoVip;
    }

    public void setCharge(boolean charge) {
        isCharge = charge;
    }

    public void setClassHouseProcess(int classHouseProcess) {
        this.classHouseProcess = classHouseProcess;
    }

    public void setClassHouseTotal(int classHouseTotal) {
        this.classHouseTotal = classHouseTotal;
    }

    public void setCopyrightType(int copyrightType) {
        this.copyrightType = copyrightType;
    }

    public void setCourseCount(int courseCount) {
        this.courseCount = courseCount;
    }

    public void setCourseWeek(int courseWeek) {
        this.courseWeek = courseWeek;
    }

    /**
     * Stores the value given and does not read the system clock.
     */
    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setDiscountMoney(float discountMoney) {
        this.discountMoney = discountMoney;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEarly(boolean early) {
        isEarly = early;
    }

    public void setEarlyBackgroundColor(String earlyBackgroundColor) {
        this.earlyBackgroundColor = earlyBackgroundColor;
    }

    public void setEarlyBackgroundImg(String earlyBackgroundImg) {
        this.earlyBackgroundImg = earlyBackgroundImg;
    }

    /**
     * Stores the float as given, with no rounding to currency units.
     */
    public void setEarlyCash(float earlyCash) {
        this.earlyCash = earlyCash;
    }

    public void setEarlyContentImg(String earlyContentImg) {
        this.earlyContentImg = earlyContentImg;
    }

    public void setEarlyDuration(long earlyDuration) {
        this.earlyDuration = earlyDuration;
    }

    public void setEarlyEndTime(long earlyEndTime) {
        this.earlyEndTime = earlyEndTime;
    }

    public void setEarlyName(String earlyName) {
        this.earlyName = earlyName;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setEternal(boolean eternal) {
        isEternal = eternal;
    }

    public void setEvaluateCount(int evaluateCount) {
        this.evaluateCount = evaluateCount;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    /**
     * Any int is accepted, including 0 and negatives.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setMail(boolean mail) {
        isMail = mail;
    }

    public void setMailPrice(String mailPrice) {
        this.mailPrice = mailPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewNodeCourseId(int newNodeCourseId) {
        this.newNodeCourseId = newNodeCourseId;
    }

    public void setNextClassDesc(String nextClassDesc) {
        this.nextClassDesc = nextClassDesc;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Takes a String while setPriceCash takes a float, so a caller moving a price between the two
     * must format or parse it.
     */
    public void setOldCash(String oldCash) {
        this.oldCash = oldCash;
    }

    public void setOldCoin(int oldCoin) {
        this.oldCoin = oldCoin;
    }

    public void setParentTypeId(int parentTypeId) {
        this.parentTypeId = parentTypeId;
    }

    public void setParentTypeName(String parentTypeName) {
        this.parentTypeName = parentTypeName;
    }

    public void setPersonTypeId(String personTypeId) {
        this.personTypeId = personTypeId;
    }

    public void setPersonTypeName(String personTypeName) {
        this.personTypeName = personTypeName;
    }

    public void setPriceCash(float priceCash) {
        this.priceCash = priceCash;
    }

    public void setPriceCoin(int priceCoin) {
        this.priceCoin = priceCoin;
    }

    public void setPricePoints(int pricePoints) {
        this.pricePoints = pricePoints;
    }

    public void setPushMessage(String pushMessage) {
        this.pushMessage = pushMessage;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setStarLearningCourseId(int starLearningCourseId) {
        this.starLearningCourseId = starLearningCourseId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStudyCount(int studyCount) {
        this.studyCount = studyCount;
    }

    public void setTrainBackground(String trainBackground) {
        this.trainBackground = trainBackground;
    }

    public void setTrainContent(String trainContent) {
        this.trainContent = trainContent;
    }

    public void setTrainEvaluate(String trainEvaluate) {
        this.trainEvaluate = trainEvaluate;
    }

    public void setTrainImg(String trainImg) {
        this.trainImg = trainImg;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Updating the expiry does not change isBuyVideoVip, so both must be set when the membership
     * state changes.
     */
    public void setVideoVipExpiredTime(long videoVipExpiredTime) {
        this.videoVipExpiredTime = videoVipExpiredTime;
    }

    /**
     * Like every other setter here, it has no effect beyond its one field.
     */
    public void setVideoVipType(int videoVipType) {
        this.videoVipType = videoVipType;
    }
}
