/*
 * Pairs a course id with a goods type as a small Serializable value, built through its
 * two-argument constructor and held in StudyProjectBean.
 */
package education.comzechengeducation.bean.study;

import java.io.Serializable;

public class StudyProjectList implements Serializable {
    private static final long serialVersionUID = -2628273955993880012L;

    private int courseId;
    private int goodsType;

    /**
     * No no-argument constructor exists, so both values must be supplied at creation; the setters
     * can change them later.
     */
    public StudyProjectList(int courseId, int goodsType) {
        this.courseId = courseId;
        this.goodsType = goodsType;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }
}
