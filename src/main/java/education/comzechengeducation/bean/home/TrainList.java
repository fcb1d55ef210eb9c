/*
 * Plain Serializable holder for one list entry: ids and type codes as ints, and image, name,
 * price, study count, teacher names and content as Strings. Each value has a getter and a setter
 * that store it unchanged.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;

public class TrainList implements Serializable {

    private static final long serialVersionUID = 3368760683529341204L;
    /**
     * goodsId, goodsType and type are separate ints with no link between them enforced here, and
     * all default to 0.
     */
    private int goodsId;
    private String goodsShow;
    private int goodsType;
    private String imgUrl;
    private String name;
    /**
     * priceCash and studyCount are Strings rather than numbers, so any sorting or arithmetic on
     * them needs a parse that handles null and non-numeric text. VideoVipCourseData keeps
     * studyCount as an int instead.
     */
    private String priceCash;
    private String studyCount;
    /**
     * teacherNames is one String, and this class does no splitting or joining of it.
     */
    private String teacherNames;
    private String trainContent;
    private int type;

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

    public String getStudyCount() {
        return studyCount;
    }

    public String getTeacherNames() {
        return teacherNames;
    }

    public String getTrainContent() {
        return trainContent;
    }

    public int getType() {
        return type;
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

    public void setStudyCount(String studyCount) {
        this.studyCount = studyCount;
    }

    public void setTeacherNames(String teacherNames) {
        this.teacherNames = teacherNames;
    }

    public void setTrainContent(String trainContent) {
        this.trainContent = trainContent;
    }

    public void setType(int type) {
        this.type = type;
    }
}
