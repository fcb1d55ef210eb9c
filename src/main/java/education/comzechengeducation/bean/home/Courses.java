/*
 * Holds one course or goods entry as plain data: identity and type codes, list and sale prices,
 * purchase state, an early-offer block with its own name, times, images and colours, counters, and
 * a teacher list. Every accessor reads or writes one field directly, and nothing is computed,
 * checked or kept consistent between fields, so callers must set related values together.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;
import java.util.ArrayList;

public class Courses implements Serializable {
    /**
     * Fixed serialization id; changing it makes previously serialized Courses objects fail to
     * load.
     */
    private static final long serialVersionUID = 3067374821358226617L;

    /**
     * Primitive fields default to false or 0 when never set, so an absent value cannot be told
     * apart from a real false or zero.
     */
    private boolean bought;
    /**
     * Stored as a raw long, and the class attaches no unit or time zone, so the unit is whatever
     * the producer used.
     */
    private long buyEndTime;
    private int count;
    /**
     * The fields named with the early prefix form one group, and nothing in the class ties them to
     * isEarly, so they may hold values while that flag is false.
     */
    private String earlyBackgroundColor;
    private String earlyBackgroundImg;
    /**
     * Prices are floats, so amounts such as 0.1 are stored approximately, and comparing them for
     * equality or summing many can drift by small fractions.
     */
    private float earlyCash;
    private String earlyContentImg;
    private String earlyCourseListingColor;
    private String earlyCourseListingImg;
    private long earlyEndTime;
    private String earlyName;
    private long earlyStartTime;
    private float endSalePrice;
    private int goodsId;
    private int goodsType;
    /**
     * The is-prefixed boolean fields pair with isCharge and setCharge, and likewise with Early and
     * Mail. By JavaBeans naming the property is therefore charge while the field is isCharge, so
     * tools that map by field name and tools that map by accessor see different names.
     */
    private boolean isCharge;
    private boolean isEarly;
    private boolean isMail;
    private String imgUrl;
    private String name;
    private int parentTypeId;
    private int personTypeId;
    private float priceCash;
    /**
     * Unlike the long time fields, this one is a String, kept as received and never parsed here.
     */
    private String showTime;
    private String source;
    private int studyCount;
    private int subjectCount;
    private int taskCount;
    /**
     * Starts empty, so getTeacherList is non-null until setTeacherList is given null; the getter
     * hands back the live list, not a copy.
     */
    private ArrayList<CourseTeacherList> teacherList = new ArrayList<>();
    /**
     * type, goodsType and videoVipType are three separate int codes whose meaning is not defined
     * in this class; an unset one reads as 0.
     */
    private int type;
    private int videoVipType;
    private float vipPrice;

    public long getBuyEndTime() {
        return buyEndTime;
    }

    public int getCount() {
        return count;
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

    public int getGoodsId() {
        return goodsId;
    }

    public int getGoodsType() {
        return goodsType;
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

    public int getPersonTypeId() {
        return personTypeId;
    }

    public float getPriceCash() {
        return priceCash;
    }

    public String getShowTime() {
        return showTime;
    }

    public String getSource() {
        return source;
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

    public ArrayList<CourseTeacherList> getTeacherList() {
        return teacherList;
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

    /**
     * Reads the isCharge field; the matching setter is setCharge, not setIsCharge.
     */
    public boolean isCharge() {
        return isCharge;
    }

    public boolean isEarly() {
        return isEarly;
    }

    public boolean isMail() {
        return isMail;
    }

    public void setBought(boolean bought) {
        this.bought = bought;
    }

    public void setBuyEndTime(long buyEndTime) {
        this.buyEndTime = buyEndTime;
    }

    public void setCharge(boolean charge) {
        isCharge = charge;
    }

    public void setCount(int count) {
        this.count = count;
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

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMail(boolean mail) {
        isMail = mail;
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

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public void setSource(String source) {
        this.source = source;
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

    public void setTeacherList(ArrayList<CourseTeacherList> teacherList) {
        this.teacherList = teacherList;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoVipType(int videoVipType) {
        this.videoVipType = videoVipType;
    }

    public void setVipPrice(float vipPrice) {
        this.vipPrice = vipPrice;
    }
}
