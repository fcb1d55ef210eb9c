/*
 * Holds one page of PinglunList entries, together with the paging numbers current, pages, size and
 * total and a searchCount flag. All of these are set from outside, with nothing derived from or
 * checked against the others.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;
import java.util.ArrayList;

public class TrainEvaluateList implements Serializable {

    private static final long serialVersionUID = 8669290474766549987L;
    private int current;
    private int pages;
    private boolean searchCount;
    private int size;
    private int total;
    /**
     * records starts as an empty list, so an unfilled page has no entries rather than null.
     * getRecords returns this same list, not a copy, and setRecords may replace it with null.
     */
    private ArrayList<PinglunList> records = new ArrayList<>();

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public ArrayList<PinglunList> getRecords() {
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

    public void setRecords(ArrayList<PinglunList> records) {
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
