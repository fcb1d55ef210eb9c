/*
 * Serializable holder for one entry of a course listing: int ids, type codes and study count, and
 * String image, name, price and teacher fields. Each value is read and written unchanged through
 * its accessor.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;

public class VideoVipCourseData implements Serializable {

    private static final long serialVersionUID = -2831175940687315529L;
    private int goodsId;
    private int goodsType;
    private String imgUrl;
    private String name;
    /**
     * personTypeId is an int here but a String in TrainDetailsData, so joining the two needs a
     * conversion.
     */
    private int personTypeId;
    /**
     * priceCash is a String while studyCount is an int, so price arithmetic needs a parse and
     * counts do not.
     */
    private String priceCash;
    private int studyCount;
    /**
     * teacherName holds a single String and defaults to null.
     */
    private String teacherName;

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

    public int getPersonTypeId() {
        return personTypeId;
    }

    public String getPriceCash() {
        return priceCash;
    }

    public int getStudyCount() {
        return studyCount;
    }

    public String getTeacherName() {
        return teacherName;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setPersonTypeId(int personTypeId) {
        this.personTypeId = personTypeId;
    }

    public void setPriceCash(String priceCash) {
        this.priceCash = priceCash;
    }

    public void setStudyCount(int studyCount) {
        this.studyCount = studyCount;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }
}
