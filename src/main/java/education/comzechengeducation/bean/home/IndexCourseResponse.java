/*
 * Holds one page of course results as plain mutable state: page position and counts sit in int
 * fields beside the list of Courses records. Each getter or setter reads or replaces one field,
 * with no checks and no derived values. Java serialization of a non-empty records list fails
 * unless Courses is serializable too.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;
import java.util.ArrayList;

public class IndexCourseResponse implements Serializable {

    private static final long serialVersionUID = 5362802354333099033L;
    private int current;
    private int pages;
    private boolean searchCount;
    private int size;
    private int total;
    /**
     * records starts as an empty list, so getRecords returns a non-null list unless setRecords has
     * been given null.
     */
    private ArrayList<Courses> records = new ArrayList<>();

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public ArrayList<Courses> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getRecords.
     */
    public void setRecords(ArrayList<Courses> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
