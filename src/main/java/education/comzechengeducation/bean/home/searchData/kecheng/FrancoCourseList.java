/*
 * Serializable bean for one course entry: two int fields, count and courseId, and five String
 * fields for image, name, two prices and source, each with its own getter and setter.
 */
package education.comzechengeducation.bean.home.searchData.kecheng;

import java.io.Serializable;

public class FrancoCourseList implements Serializable {

    /**
     * Explicit version id pins serialization compatibility; altering it stops previously
     * serialized instances from being read back.
     */
    private static final long serialVersionUID = 2993586280232995903L;

    private int count;
    private int courseId;
    private String courseImg;
    private String courseName;
    /**
     * Both prices are kept as text here, unlike the float priceCash in SkillTrainList and
     * TrainClassList, so any arithmetic on them needs parsing first.
     */
    private String priceCash;
    private String priceCoin;
    private String source;

    public int getCount() {
        return count;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCourseImg() {
        return courseImg;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getPriceCash() {
        return priceCash;
    }

    public String getPriceCoin() {
        return priceCoin;
    }

    public String getSource() {
        return source;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseImg(String courseImg) {
        this.courseImg = courseImg;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setPriceCash(String priceCash) {
        this.priceCash = priceCash;
    }

    public void setPriceCoin(String priceCoin) {
        this.priceCoin = priceCoin;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
