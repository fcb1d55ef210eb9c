/*
 * Holds one course's summary for a list: id, name, image, type code, participant count, prices and
 * source, with plain getters and setters for most fields.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;

public class CourseList implements Serializable {
    private static final long serialVersionUID = 8952303932291096023L;
    private long buyEndTime;//购买时间-长期有效为0
    private int count;//班级总人数
    private int courseId;//课程id
    private String courseImg;//	课程图片地址
    private String courseName;//	课程名称
    /**
     * Stored as received; setCourseType accepts any int, not only the listed codes.
     */
    private int courseType;//0:普通课程,1:职业课程,2:专项课程
    /**
     * Here priceCash is a String and priceCoin an int, the reverse of their types in
     * CourseCurrencyList, so values cannot pass between the two beans without conversion.
     */
    private String priceCash;//原价 格式：0.01
    private int priceCoin;//原价，单位是现金
    private String source;//0-微信;1-安卓;2-ios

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

    public int getCourseType() {
        return courseType;
    }


    public String getPriceCash() {
        return priceCash;
    }

    public int getPriceCoin() {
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

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }


    public void setPriceCash(String priceCash) {
        this.priceCash = priceCash;
    }

    public void setPriceCoin(int priceCoin) {
        this.priceCoin = priceCoin;
    }

    public void setSource(String source) {
        this.source = source;
    }

    private String courseShow; //课程简介
}
