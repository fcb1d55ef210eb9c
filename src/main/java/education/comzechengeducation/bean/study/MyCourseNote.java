/*
 * Serializable page of note records with paging counters, where each record is the imported
 * CourseNoteList type. The list starts empty and is shared by reference through its getter and
 * setter. The counters are stored as set and are not checked against the list size.
 */
package education.comzechengeducation.bean.study;

import com.easefun.polyvsdk.bean.CourseNoteList;

import java.io.Serializable;
import java.util.ArrayList;

public class MyCourseNote implements Serializable {
    private static final long serialVersionUID = 7020615531559977939L;

    private int current;
    private int pages;
    private ArrayList<CourseNoteList> records = new ArrayList<CourseNoteList>();
    /**
     * Stored flag only; nothing in this class behaves differently when it is false.
     */
    private boolean searchCount;
    private int size;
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
