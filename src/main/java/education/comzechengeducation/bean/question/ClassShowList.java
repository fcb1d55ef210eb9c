/*
 * Summarizes one class: its id and name, its answer, right, wrong and total counts, and a list of
 * HouseList entries.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;
import java.util.ArrayList;

public class ClassShowList implements Serializable {

    private static final long serialVersionUID = -9168964725848927497L;

    private int answerCount; // 答题数
    private int classId; // 班级Id
    private String className; // 班级名称
    /**
     * Starts empty, so getHouseList() is non-null until a null is set; the getter returns the
     * stored list, so additions by callers land in this bean.
     */
    private ArrayList<HouseList> houseList = new ArrayList<>();
    private int rightCount; // 正确数
    private int totalCount; // 总数
    /**
     * The counts are separate fields: rightCount 6 and wrongCount 2 do not make answerCount 8
     * here.
     */
    private int wrongCount; // 错误数

    public int getAnswerCount() {
        return answerCount;
    }

    public int getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public ArrayList<HouseList> getHouseList() {
        return houseList;
    }

    public int getRightCount() {
        return rightCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setHouseList(ArrayList<HouseList> houseList) {
        this.houseList = houseList;
    }

    public void setRightCount(int rightCount) {
        this.rightCount = rightCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }
}
