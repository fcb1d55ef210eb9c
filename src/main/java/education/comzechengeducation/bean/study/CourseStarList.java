/*
 * Carries one page of collected course entries and their total count as plain serializable fields.
 */
package education.comzechengeducation.bean.study;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of collected courses.
 */
public class CourseStarList implements Serializable {
    private static final long serialVersionUID = -6881132519672941135L;

    /**
     * The list starts empty, so getRecords on a new object never returns null unless setRecords
     * stores null.
     */
    private ArrayList<MyCourseCollectList> records = new ArrayList<>();
    private int total;

    public ArrayList<MyCourseCollectList> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<MyCourseCollectList> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
