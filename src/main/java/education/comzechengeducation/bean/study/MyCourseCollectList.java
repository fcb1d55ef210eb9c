/*
 * Serializable row describing one collected course-like item, holding pricing, early-purchase
 * campaign data, timing, counts, display assets, teacher entries and sub entries in one flat
 * object. Many fields are labelled by their comments for one kind of item, such as the live-stream
 * goodsId, yet the class neither checks nor clears any of them. Unused fields therefore keep their
 * defaults of 0, false or null. Every accessor is a direct read or write with no conversion, and
 * the two lists start empty and are shared by reference with callers.
 */
package education.comzechengeducation.bean.study;

import education.comzechengeducation.bean.home.CourseTeacherList;
import education.comzechengeducation.bean.home.SubList;

import java.io.Serializable;
import java.util.ArrayList;

public class MyCourseCollectList implements Serializable {
    private static final long serialVersionUID = -7130690491100027591L;

    private String auxTextOne;// 备注
    private String auxTextTwo;// 备注说明
    /**
     * bought and buyEndTime are independent fields, and no method relates one to the other.
     */
    private boolean bought;// 是否购买
    /**
     * The long times here (buyEndTime, earlyStartTime, earlyEndTime, endTime, currentTime) are raw
     * numbers with no unit stated in code. Any comparison, such as whether currentTime falls
     * between earlyStartTime and earlyEndTime, is left to callers and only makes sense when all
     * share one unit.
     */
    private long buyEndTime;// 购买结束时间
    private String classCourseImg;// 课程集课程单列封面
    private String classCourseName;// 课程集课程名称

    /**
     * count, studyCount, subjectCount and taskCount are separate ints with no shared total, and
     * each reads 0 until set.
     */
    private int count;
    private long currentTime;

    /**
     * Kept as text, so a day count arrives already formatted and is never parsed here.
     */
    private String days;// 直播/录播 天
    private String earlyBackgroundColor;// 活动背景色
    private String earlyBackgroundImg;// 活动背景图
    /**
     * Prices in this class are float, so decimal amounts such as 19.9 are held only approximately.
     * Adding several or testing two for equality can show rounding differences.
     */
    private float earlyCash;// 提前购原现金价
    private String earlyContentImg;// 活动内容图片
    private String earlyCourseListingColor;// 陈列颜色
    private String earlyCourseListingImg;// 陈列图片
    /**
     * No method checks that earlyStartTime comes before earlyEndTime, or that isEarly agrees with
     * them.
     */
    private long earlyEndTime;// 预购结束时间
    private String earlyName;// 提前购名称
    private long earlyStartTime;// 预购开始时间


    /**
     * endSalePrice, priceCash, priceCoin, earlyCash and vipPrice are all independent, and none is
     * derived from another here. A discount or member price must be set explicitly, or it reads
     * 0.0.
     */
    private float endSalePrice;// 结束售卖价格
    private long endTime;// 直播结束

    private int goodsId;// 直播ID

    private String goodsShow;// 月/季/年
    private int goodsType;// 直播类型
    /**
     * This String id is kept apart from the int goodsId and starId. No method links the three, so
     * each must be set on its own.
     */
    private String id;

    private String imgUrl;// 课程图地址
    /**
     * The is-prefixed booleans (isCharge, isEarly, isInvalid, isMail, isSelect) have accessors
     * without the prefix, such as setCharge and isCharge(), so under JavaBeans naming their
     * property names drop it. All start false.
     */
    private boolean isCharge;// 是否收费课程
    private boolean isEarly;// 是否提前购
    private boolean isInvalid;// 是否包含失效课程
    private boolean isMail;// 是否邮寄
    private boolean isSelect;
    /**
     * Nothing here computes this value, so it stays 0 until setMaxHeight is called.
     */
    private int maxHeight;// 当前列最大高度
    private String name;// 课程名称


    /**
     * parentTypeId and personTypeId are opaque ints, and this class keeps no list of valid values
     * for them.
     */
    private int parentTypeId;// 所属部门
    private int personTypeId;// 所属人群
    private float priceCash;// 直播现金价格
    private float priceCoin;// 直播网校币价格

    private String showTime;// 时间地点

    private String source;// 课程来源

    /**
     * Defaults to 0 when unset, which this class does not distinguish from a real id of 0.
     */
    private int starId;// 当前列表id
    /**
     * Plain int with no constants here, so any value is accepted and an unset row reads 0.
     */
    private int status;// 直播状态


    private int studyCount;// 已学习人数


    private int subjectCount;// 知识点数量
    private int taskCount;// 课业数量
    /**
     * Passed through as a float, with no conversion to or from any colour format.
     */
    private float topicColor;// 底色
    private String trainImg;// 线上培训图片
    private String trainShow;// 线上课程副标题
    /**
     * Only type is stored. The class does not branch on it, so fields irrelevant to a given type
     * are neither hidden nor reset.
     */
    private int type;// 专辑 直播 录播 线上培训 课程集

    private int videoVipType;// 会员等级
    private float vipPrice;// 会员价格
    /**
     * Both lists start empty, so their getters return a non-null list until a setter stores null.
     * setTeacherList and setSubList keep the caller's list itself rather than a copy, and the
     * getters return that same list, so edits on either side are shared. Serializing the row
     * writes both lists and their elements, which throws NotSerializableException if an element
     * type is not serializable.
     */
    private ArrayList<CourseTeacherList> teacherList = new ArrayList<CourseTeacherList>();
    private ArrayList<SubList> subList = new ArrayList<SubList>();


    public String getAuxTextOne() {
        return auxTextOne;
    }


    public String getAuxTextTwo() {
        return auxTextTwo;
    }


    public long getBuyEndTime() {
        return buyEndTime;
    }


    public String getClassCourseImg() {
        return classCourseImg;
    }


    public String getClassCourseName() {
        return classCourseName;
    }


    public int getCount() {
        return count;
    }


    public long getCurrentTime() {
        return currentTime;
    }


    public String getDays() {
        return days;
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


    public float getEndSalePrice() {
        return endSalePrice;
    }


    public long getEndTime() {
        return endTime;
    }


    public int getGoodsId() {
        return goodsId;
    }


    public String getGoodsShow() {
        return goodsShow;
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


    public int getMaxHeight() {
        return maxHeight;
    }


    public String getName() {
        return name;
    }


    public int getParentTypeId() {
        return parentTypeId;
    }


    public int getPersonTypeId() {
        return personTypeId;
    }


    public float getPriceCash() {
        return priceCash;
    }


    public float getPriceCoin() {
        return priceCoin;
    }


    public String getShowTime() {
        return showTime;
    }


    public String getSource() {
        return source;
    }


    public int getStarId() {
        return starId;
    }


    public int getStatus() {
        return status;
    }


    public int getStudyCount() {
        return studyCount;
    }


    public ArrayList<SubList> getSubList() {
        return subList;
    }


    public int getSubjectCount() {
        return subjectCount;
    }


    public int getTaskCount() {
        return taskCount;
    }


    public ArrayList<CourseTeacherList> getTeacherList() {
        return teacherList;
    }


    public float getTopicColor() {
        return topicColor;
    }


    public String getTrainImg() {
        return trainImg;
    }


    public String getTrainShow() {
        return trainShow;
    }


    public int getType() {
        return type;
    }


    public int getVideoVipType() {
        return videoVipType;
    }


    public float getVipPrice() {
        return vipPrice;
    }


    public boolean isBought() {
        return bought;
    }


    public boolean isCharge() {
        return isCharge;
    }


    public boolean isEarly() {
        return isEarly;
    }


    public boolean isInvalid() {
        return isInvalid;
    }


    public boolean isMail() {
        return isMail;
    }


    public boolean isSelect() {
        return isSelect;
    }


    public void setAuxTextOne(String auxTextOne) {
        this.auxTextOne = auxTextOne;
    }


    public void setAuxTextTwo(String auxTextTwo) {
        this.auxTextTwo = auxTextTwo;
    }


    public void setBought(boolean bought) {
        this.bought = bought;
    }


    public void setBuyEndTime(long buyEndTime) {
        this.buyEndTime = buyEndTime;
    }


    public void setCharge(boolean isCharge) {
        this.isCharge = isCharge;
    }


    public void setClassCourseImg(String classCourseImg) {
        this.classCourseImg = classCourseImg;
    }


    public void setClassCourseName(String classCourseName) {
        this.classCourseName = classCourseName;
    }


    public void setCount(int count) {
        this.count = count;
    }


    /**
     * Overwrites the row's own currentTime rather than reading the clock, so a row keeps whatever
     * time it was given.
     */
    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }


    public void setDays(String days) {
        this.days = days;
    }


    public void setEarly(boolean isEarly) {
        this.isEarly = isEarly;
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


    public void setEndSalePrice(float endSalePrice) {
        this.endSalePrice = endSalePrice;
    }


    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }


    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }


    public void setGoodsShow(String goodsShow) {
        this.goodsShow = goodsShow;
    }


    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }


    public void setId(String id) {
        this.id = id;
    }


    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }


    public void setInvalid(boolean isInvalid) {
        this.isInvalid = isInvalid;
    }


    public void setMail(boolean isMail) {
        this.isMail = isMail;
    }


    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }


    public void setName(String name) {
        this.name = name;
    }


    public void setParentTypeId(int parentTypeId) {
        this.parentTypeId = parentTypeId;
    }


    public void setPersonTypeId(int personTypeId) {
        this.personTypeId = personTypeId;
    }


    public void setPriceCash(float priceCash) {
        this.priceCash = priceCash;
    }


    public void setPriceCoin(float priceCoin) {
        this.priceCoin = priceCoin;
    }


    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }


    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }


    public void setSource(String source) {
        this.source = source;
    }


    public void setStarId(int starId) {
        this.starId = starId;
    }


    public void setStatus(int status) {
        this.status = status;
    }


    public void setStudyCount(int studyCount) {
        this.studyCount = studyCount;
    }


    public void setSubList(ArrayList<SubList> subList) {
        this.subList = subList;
    }


    public void setSubjectCount(int subjectCount) {
        this.subjectCount = subjectCount;
    }


    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }


    public void setTeacherList(ArrayList<CourseTeacherList> teacherList) {
        this.teacherList = teacherList;
    }


    public void setTopicColor(float topicColor) {
        this.topicColor = topicColor;
    }


    public void setTrainImg(String trainImg) {
        this.trainImg = trainImg;
    }


    public void setTrainShow(String trainShow) {
        this.trainShow = trainShow;
    }


    public void setType(int type) {
        this.type = type;
    }


    public void setVideoVipType(int videoVipType) {
        this.videoVipType = videoVipType;
    }


    /**
     * Like every setter here, this stores the value without checks, so zero or negative prices are
     * accepted.
     */
    public void setVipPrice(float vipPrice) {
        this.vipPrice = vipPrice;
    }


}
