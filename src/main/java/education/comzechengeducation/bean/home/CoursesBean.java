/*
 * Holds one page of Courses records together with paging figures as plain data.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 热门课程周集合
 *
 */
public class CoursesBean implements Serializable {
    private static final long serialVersionUID = 698185246539016623L;
    /**
     * Starts empty, and the getter returns this live list, so callers see and change the same
     * records.
     */
    private ArrayList<Courses> records = new ArrayList<>();
    private int current;
    /**
     * pages, size, total and current are stored as given; none is derived from the others or from
     * records.size(), so they can disagree if set inconsistently.
     */
    private int pages;
    private int size;
    private int total;
    private boolean searchCount;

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
