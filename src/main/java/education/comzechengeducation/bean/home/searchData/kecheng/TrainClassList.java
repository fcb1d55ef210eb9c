/*
 * Serializable bean describing one training-class entry: identity and name, purchase state,
 * prices, counts, display images, and a group of early-prefixed fields with a name, a float
 * amount, a long start and end pair, and image and color strings. It declares no constructor, so
 * the default no-argument one Java provides leaves all fields at their defaults until setters
 * assign them. Every accessor is a direct read or write of one field with no validation or
 * conversion.
 */
package education.comzechengeducation.bean.home.searchData.kecheng;

import java.io.Serializable;

public class TrainClassList implements Serializable {
    /**
     * Fixed serialization version id; altering it makes older serialized instances fail to load.
     */
    private static final long serialVersionUID = 5892562911036029913L;

    /**
     * The identifier is a String here, while goodsId and parentTypeId are ints.
     */
    private String id;
    private String name;
    private String type;
    /**
     * Exposed as isBought() and setBought(), giving a JavaBeans boolean property named bought that
     * defaults to false.
     */
    private boolean bought;
    private long buyEndTime;
    private String imgUrl;
    /**
     * priceCash is a float amount and priceCoin a String; as a float, a value such as 0.1 is only
     * approximated.
     */
    private float priceCash;
    private String priceCoin;
    private int goodsId;
    private int goodsType;
    private String trainImg;
    /**
     * Counts default to 0 and accept any int, negatives included, since the setters store values
     * unchanged.
     */
    private int studyCount;
    private int subjectCount;
    private String earlyName;
    private float earlyCash;
    /**
     * Both early bounds are plain longs; nothing here checks that start precedes end or that
     * earlyCash is below priceCash.
     */
    private long earlyStartTime;
    private long earlyEndTime;
    private int taskCount;
    /**
     * This and the next four fields hold image and color values as Strings with no format
     * checking.
     */
    private String earlyBackgroundImg;
    private String earlyCourseListingColor;
    private String earlyContentImg;
    private String earlyCourseListingImg;
    private String earlyBackgroundColor;
    private String trainShow;
    private int parentTypeId;
    private int videoVipType;
    private String goodsShow;


    public long getBuyEndTime() {
        return buyEndTime;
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

    public String getEarlyCourseListingColor() {
        return earlyCourseListingColor;
    }

    public String getEarlyCourseListingImg() {
        return earlyCourseListingImg;
    }

    public long getEarlyEndTime() {
        return earlyEndTime;
    }

    public String getEarlyName() {
        return earlyName;
    }

    public long getEarlyStartTime() {
        return earlyStartTime;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public int getParentTypeId() {
        return parentTypeId;
    }

    public float getPriceCash() {
        return priceCash;
    }

    public String getPriceCoin() {
        return priceCoin;
    }

    public int getStudyCount() {
        return studyCount;
    }

    public int getSubjectCount() {
        return subjectCount;
    }

    public int getTaskCount() {
        return taskCount;
    }

    public String getTrainImg() {
        return trainImg;
    }

    public String getTrainShow() {
        return trainShow;
    }

    public String getType() {
        return type;
    }

    public boolean isBought() {
        return bought;
    }

    public int getVideoVipType() {
        return videoVipType;
    }

    /**
     * The videoVipType and goodsShow accessors sit apart from the alphabetical getter block but
     * behave like all the others: direct field access.
     */
    public void setVideoVipType(int videoVipType) {
        this.videoVipType = videoVipType;
    }

    public String getGoodsShow() {
        return goodsShow;
    }

    public void setGoodsShow(String goodsShow) {
        this.goodsShow = goodsShow;
    }

    public void setBuyEndTime(long buyEndTime) {
        this.buyEndTime = buyEndTime;
    }

    public void setBought(boolean bought) {
        this.bought = bought;
    }

    public void setEarlyBackgroundColor(String earlyBackgroundColor) {
        this.earlyBackgroundColor = earlyBackgroundColor;
    }

    public void setEarlyBackgroundImg(String earlyBackgroundImg) {
        this.earlyBackgroundImg = earlyBackgroundImg;
    }

    public void setEarlyCash(float earlyCash) {
        this.earlyCash = earlyCash;
    }

    public void setEarlyContentImg(String earlyContentImg) {
        this.earlyContentImg = earlyContentImg;
    }

    public void setEarlyCourseListingColor(String earlyCourseListingColor) {
        this.earlyCourseListingColor = earlyCourseListingColor;
    }

    public void setEarlyCourseListingImg(String earlyCourseListingImg) {
        this.earlyCourseListingImg = earlyCourseListingImg;
    }

    public void setEarlyEndTime(long earlyEndTime) {
        this.earlyEndTime = earlyEndTime;
    }

    public void setEarlyName(String earlyName) {
        this.earlyName = earlyName;
    }

    public void setEarlyStartTime(long earlyStartTime) {
        this.earlyStartTime = earlyStartTime;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    /**
     * Accepts null or any string; no trimming or format check is applied to the identifier.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentTypeId(int parentTypeId) {
        this.parentTypeId = parentTypeId;
    }

    /**
     * Stored as given; a value like 19.99f is held as the nearest float, not exactly 19.99.
     */
    public void setPriceCash(float priceCash) {
        this.priceCash = priceCash;
    }

    public void setPriceCoin(String priceCoin) {
        this.priceCoin = priceCoin;
    }

    public void setStudyCount(int studyCount) {
        this.studyCount = studyCount;
    }

    public void setSubjectCount(int subjectCount) {
        this.subjectCount = subjectCount;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }

    public void setTrainImg(String trainImg) {
        this.trainImg = trainImg;
    }

    public void setTrainShow(String trainShow) {
        this.trainShow = trainShow;
    }

    /**
     * Like every setter here, it overwrites the field and returns nothing, so instances stay
     * mutable after construction.
     */
    public void setType(String type) {
        this.type = type;
    }
}
