/*
 * Describes one purchasable package with its id, name, a count and a price. Each value is set and
 * read through its own accessor, and nothing ties the count to the price.
 */
package education.comzechengeducation.bean.order;

import java.io.Serializable;

/**
 * A package of the exam-point course.
 */
public class ExamPointConfigDataBean implements Serializable {
    private static final long serialVersionUID = 494139452854524527L;

    private int id;
    private String name;
    private int count;
    /**
     * Kept as a binary float, so a price such as 0.1 is stored only approximately; any rounding
     * for display or totals happens outside this class.
     */
    private float buyMoney;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public float getBuyMoney() {
        return buyMoney;
    }

    public void setBuyMoney(float buyMoney) {
        this.buyMoney = buyMoney;
    }
}
