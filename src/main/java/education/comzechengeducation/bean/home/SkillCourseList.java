/*
 * Describes one skill course item for sale: goods id and type, name, cover image, cash and coin
 * prices, display strings, a source, a lesson count, a purchase end time and its teachers, all as
 * plain fields.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;
import java.util.ArrayList;

public class SkillCourseList implements Serializable {
    private static final long serialVersionUID = -1889066446475045637L;
    /**
     * buyEndTime is a long, wide enough for millisecond timestamps; this class neither reads the
     * clock nor compares the value to anything.
     */
    private long buyEndTime;

    /**
     * count is an int defaulting to 0, and nothing here links it to teacherList or any other
     * field.
     */
    private int count;

    private int goodsId;

    private String goodsShow;

    private int goodsType;

    private String imgUrl;

    /**
     * The boolean field is isCharge, so its accessors are isCharge() and setCharge(boolean); a
     * fresh instance reads false.
     */
    private boolean isCharge;

    private String name;

    /**
     * Both prices are strings and are kept exactly as supplied; any arithmetic on them needs
     * parsing first, and this class does none.
     */
    private String priceCash;

    private String priceCoin;

    private String showTime;

    private String source;//课程来源

    /**
     * teacherList starts empty; getTeacherList returns the stored list itself, so callers adding
     * to it change this object, and setTeacherList swaps the reference without copying.
     */
    private ArrayList<CourseTeacherList> teacherList = new ArrayList<>();

    public long getBuyEndTime() {
        return buyEndTime;
    }

    public int getCount() {
        return count;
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

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getPriceCash() {
        return priceCash;
    }

    public String getPriceCoin() {
        return priceCoin;
    }

    public String getShowTime() {
        return showTime;
    }

    public String getSource() {
        return source;
    }

    public ArrayList<CourseTeacherList> getTeacherList() {
        return teacherList;
    }

    public boolean isCharge() {
        return isCharge;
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

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsShow(String goodsShow) {
        this.goodsShow = goodsShow;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriceCash(String priceCash) {
        this.priceCash = priceCash;
    }

    public void setPriceCoin(String priceCoin) {
        this.priceCoin = priceCoin;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTeacherList(ArrayList<CourseTeacherList> teacherList) {
        this.teacherList = teacherList;
    }
}
