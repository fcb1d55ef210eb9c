/*
 * Holds one page of course question entries with the paging figures that describe it. records
 * carries the MyCourseQuestionList items, and the int fields and searchCount are plain values set
 * and read through accessors, with no checks or derived logic.
 */
package education.comzechengeducation.bean.study;

import java.io.Serializable;
import java.util.ArrayList;

public class MyCourseQuestion implements Serializable {

    private int current;
    private int pages;
    /**
     * Starts as an empty list, so getRecords returns a usable list before any setter runs.
     * setRecords replaces the reference rather than copying the items.
     */
    private ArrayList<MyCourseQuestionList> records = new ArrayList<>();
    private int size;
    private int total;
    private boolean searchCount;


    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public ArrayList<MyCourseQuestionList> getRecords() {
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

    public void setRecords(ArrayList<MyCourseQuestionList> records) {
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
