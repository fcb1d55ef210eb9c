/*
 * Holds one page of Records along with paging numbers: current page, page count, page size, total
 * and a count flag.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;
import java.util.ArrayList;

public class TotalQuestionDataList implements Serializable {
    private static final long serialVersionUID = -4329171776781106930L;
    private int current;
    private int pages;
    /**
     * Starts empty, so the getter returns a non-null list until setRecords replaces it.
     */
    private ArrayList<Records> records = new ArrayList<>();
    private boolean searchCount;
    private int size;
    /**
     * The paging numbers are independent fields. Nothing derives pages from total and size, so
     * with total 25 and size 10, pages stays at whatever was set (0 by default), not 3.
     */
    private int total;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public ArrayList<Records> getRecords() {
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

    public void setRecords(ArrayList<Records> records) {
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
