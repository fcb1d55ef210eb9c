/*
 * Holds display data for a course: a name, purchase and charge flags, current and old prices and a
 * task count. The prices and the count are all kept as Strings, and there are only plain
 * accessors.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;

public class CourseShowData implements Serializable {

    /**
     * Serialization id; changing it breaks deserializing earlier instances.
     */
    private static final long serialVersionUID = -4544216670769253526L;
    private String name;
    private boolean isBuy;
    private boolean isCharge;
    /**
     * The price is a String here, while CourseTrainDetails holds priceCash as a float, so any
     * arithmetic needs parsing first.
     */
    private String priceCash;
    private String oldCash;
    private String taskCount;

    public String getName() {
        return name;
    }

    public String getOldCash() {
        return oldCash;
    }

    public String getPriceCash() {
        return priceCash;
    }

    public String getTaskCount() {
        return taskCount;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public boolean isCharge() {
        return isCharge;
    }

    /**
     * Sets the isBuy field; the property name is buy, and it is read through isBuy.
     */
    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public void setCharge(boolean charge) {
        isCharge = charge;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOldCash(String oldCash) {
        this.oldCash = oldCash;
    }

    public void setPriceCash(String priceCash) {
        this.priceCash = priceCash;
    }

    public void setTaskCount(String taskCount) {
        this.taskCount = taskCount;
    }
}
