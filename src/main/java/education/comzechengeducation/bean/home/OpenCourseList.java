/*
 * Describes one purchasable course offering: goods id and types, display strings, a cash price and
 * a coin price, several counts, purchase state and the teachers. Every accessor passes one field
 * through unchanged. Nothing here computes a price, a count or whether a purchase has expired.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;
import java.util.ArrayList;

public class OpenCourseList implements Serializable {
    private static final long serialVersionUID = 25190523803909146L;
    /**
     * bought and isCharge are independent flags. The class keeps no link between them, so bought
     * can be true while isCharge is false.
     */
    private boolean bought;
    /**
     * buyEndTime is a long held as given; nothing here compares it with the current time or with
     * bought.
     */
    private long buyEndTime;
    /**
     * count, studyCount and taskCount are separate ints defaulting to 0. None is derived from
     * another or from the size of teacherList.
     */
    private int count;
    private int goodsId;
    private String goodsShow;
    private int goodsType;
    private String imgUrl;
    private boolean isCharge;
    private String name;
    /**
     * priceCash is a float, so decimal prices are stored approximately; 0.1f, for example, is
     * really about 0.10000000149. Sums of many prices can drift in the last digits.
     */
    private float priceCash;
    /**
     * priceCoin is an int kept apart from priceCash, and no conversion between the two happens
     * here.
     */
    private int priceCoin;
    private String showTime;
    private String source;
    private int studyCount;
    private int taskCount;
    private int type;
    /**
     * teacherList starts as an empty list; setTeacherList replaces it with the caller's list
     * itself.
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

    public float getPriceCash() {
        return priceCash;
    }

    public int getPriceCoin() {
        return priceCoin;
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

    public int getTaskCount() {
        return taskCount;
    }

    public ArrayList<CourseTeacherList> getTeacherList() {
        return teacherList;
    }

    public int getType() {
        return type;
    }

    public boolean isBought() {
        return bought;
    }

    public boolean isCharge() {
        return isCharge;
    }

    public void setBought(boolean bought) {
        this.bought = bought;
    }

    public void setBuyEndTime(long buyEndTime) {
        this.buyEndTime = buyEndTime;
    }

    /**
     * setCharge writes isCharge, pairing with the isCharge getter.
     */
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

    public void setPriceCash(float priceCash) {
        this.priceCash = priceCash;
    }

    public void setPriceCoin(int priceCoin) {
        this.priceCoin = priceCoin;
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

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }

    public void setTeacherList(ArrayList<CourseTeacherList> teacherList) {
        this.teacherList = teacherList;
    }

    public void setType(int type) {
        this.type = type;
    }
}
