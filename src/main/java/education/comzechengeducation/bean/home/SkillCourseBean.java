/*
 * Wraps a list of SkillTrainList records, imported from another package, together with a total
 * count.
 */
package education.comzechengeducation.bean.home;

import education.comzechengeducation.bean.home.searchData.kecheng.SkillTrainList;

import java.io.Serializable;
import java.util.ArrayList;

public class SkillCourseBean implements Serializable {
    private static final long serialVersionUID = -419959788875894616L;
    /**
     * The list starts empty, and total is stored separately, so nothing ties total to
     * records.size().
     */
    private ArrayList<SkillTrainList> records = new ArrayList<>();

    private int total;

    public ArrayList<SkillTrainList> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public void setRecords(ArrayList<SkillTrainList> records) {
        this.records = records;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
