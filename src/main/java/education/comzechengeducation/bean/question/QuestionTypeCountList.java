/*
 * Holds one class's selection state and four integer counts for building a question set. The
 * counts default to zero and are stored without checks.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;

public class QuestionTypeCountList implements Serializable {
    private static final long serialVersionUID = -7769841526814382451L;
    private String classId;
    private String className;
    private int fourCount;
    /**
     * The capitalized field starts true, so new entries are selected by default. Code that reads
     * fields directly, rather than through isSelect, sees the name Select.
     */
    private boolean Select = true;
    private int oneCount;
    private int threeCount;
    private int twoCount;

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public int getFourCount() {
        return fourCount;
    }

    public int getOneCount() {
        return oneCount;
    }

    public int getThreeCount() {
        return threeCount;
    }

    public int getTwoCount() {
        return twoCount;
    }

    public boolean isSelect() {
        return Select;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setFourCount(int fourCount) {
        this.fourCount = fourCount;
    }

    public void setOneCount(int oneCount) {
        this.oneCount = oneCount;
    }

    /**
     * The assignment hits the field because Java names are case-sensitive, so the parameter select
     * does not shadow the field Select.
     */
    public void setSelect(boolean select) {
        Select = select;
    }

    public void setThreeCount(int threeCount) {
        this.threeCount = threeCount;
    }

    public void setTwoCount(int twoCount) {
        this.twoCount = twoCount;
    }
}
