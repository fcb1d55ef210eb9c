/*
 * Wraps a list of VideoVipCourseData records with a total count. total is stored separately and is
 * never computed from the size of records.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoVipCourseDataPage implements Serializable {
    private static final long serialVersionUID = 1397629512193305343L;
    /**
     * Starts empty, and getRecords returns this live list, not a copy.
     */
    private ArrayList<VideoVipCourseData> records = new ArrayList<>();
    private int total;

    public ArrayList<VideoVipCourseData> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public void setRecords(ArrayList<VideoVipCourseData> records) {
        this.records = records;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
