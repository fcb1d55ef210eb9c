/*
 * Holds one page of note records along with paging counters (current, pages, size, total,
 * searchCount), exposed through plain getters and setters. Nothing ties the counters to the list,
 * so each must be set separately.
 */
package education.comzechengeducation.bean.home;

import com.easefun.polyvsdk.bean.CourseNoteList;

import java.io.Serializable;
import java.util.ArrayList;

public class CourseNote implements Serializable {

    /**
     * Fixed serialization id. Changing it makes instances serialized earlier fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 5540689577858610295L;
    private int current;
    private int pages;
    /**
     * Starts as an empty list, so getRecords returns non-null until setRecords is given null. The
     * getter hands out the live list, so a caller's edits change this object.
     */
    private ArrayList<CourseNoteList> records = new ArrayList<>();
    private int size;
    private boolean searchCount;
    private int total;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public ArrayList<CourseNoteList> getRecords() {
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

    public void setRecords(ArrayList<CourseNoteList> records) {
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
