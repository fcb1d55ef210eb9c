/*
 * Carries one row of study-time statistics as five independent strings, with no logic linking
 * them. Every field starts null and is filled only through its setter. A reader combines name,
 * secondName, total and unit for display however it chooses.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;

/**
 * One line of the study statistics.
 */
public class QueryStudyTimeStatisticsDataList implements Serializable {
    /**
     * Java serialization compares this number on read, so changing it makes earlier serialized
     * rows unreadable.
     */
    private static final long serialVersionUID = 8502791873518953462L;

    private String name;
    private String secondName;
    private String action;
    /**
     * The total is kept as text exactly as supplied; nothing here parses it, formats it or relates
     * it to unit.
     */
    private String total;
    private String unit;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSecondName() {
        return secondName;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
