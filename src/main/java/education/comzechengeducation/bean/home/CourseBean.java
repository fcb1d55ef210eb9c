/*
 * Carries one list of skill-training records together with a total count, both set and read
 * through plain accessors.
 */
package education.comzechengeducation.bean.home;

import education.comzechengeducation.bean.home.searchData.kecheng.SkillTrainList;

import java.io.Serializable;
import java.util.ArrayList;

public class CourseBean implements Serializable {
    private static final long serialVersionUID = 5437360984954551697L;
    private ArrayList<SkillTrainList> records = new ArrayList<>();

    /**
     * Stored separately from records, so nothing keeps it equal to records.size(); a total of 30
     * can sit beside a list of 10.
     */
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
