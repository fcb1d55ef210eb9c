/*
 * Carries a discount offer tied to a subject count: an activity name, the number of subjects, a
 * discount amount and a discount label, with plain accessors.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;

public class SubjectDiscountData implements Serializable {
    private static final long serialVersionUID = 1822373902517622542L;
    private String activeName;

    private int subjectCount;

    /**
     * The amount is a float, so values like 0.1 are held only approximately; sums of several
     * amounts can drift by small fractions, which matters when the result is shown as money.
     */
    private float subjectDiscountMoney;

    private String subjectDiscountName;

    public String getActiveName() {
        return activeName;
    }

    public int getSubjectCount() {
        return subjectCount;
    }

    public float getSubjectDiscountMoney() {
        return subjectDiscountMoney;
    }

    public String getSubjectDiscountName() {
        return subjectDiscountName;
    }

    public void setActiveName(String activeName) {
        this.activeName = activeName;
    }

    public void setSubjectCount(int subjectCount) {
        this.subjectCount = subjectCount;
    }

    public void setSubjectDiscountMoney(float subjectDiscountMoney) {
        this.subjectDiscountMoney = subjectDiscountMoney;
    }

    public void setSubjectDiscountName(String subjectDiscountName) {
        this.subjectDiscountName = subjectDiscountName;
    }
}
