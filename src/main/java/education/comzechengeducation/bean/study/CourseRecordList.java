/*
 * Carries one page of course history entries together with the total and page counts as plain
 * serializable fields.
 */
package education.comzechengeducation.bean.study;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of studied courses.
 */
public class CourseRecordList implements Serializable {
    private static final long serialVersionUID = -9008937024625164155L;

    /**
     * The list starts empty, so a new object returns an empty list rather than null, but
     * setRecords can still replace it with null.
     */
    private ArrayList<MyCourseHistory> records = new ArrayList<>();
    private int total;
    private int pages;

    public ArrayList<MyCourseHistory> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<MyCourseHistory> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
