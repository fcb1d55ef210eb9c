/*
 * Describes one page of FeedbackVoList records with its paging counters: current page, page count,
 * page size, total count and a searchCount flag. The counters are stored as received and never
 * recomputed from records, so records.size() and size can differ.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;
import java.util.ArrayList;

public class FeedbackVoPageBean implements Serializable {
    private static final long serialVersionUID = -5212666619087757275L;
    /**
     * No consistency is enforced across these counters. For example, with total 25 and size 10 one
     * would expect pages to be 3, but this class keeps whatever value is set.
     */
    private int current;
    private int pages;
    private boolean searchCount;
    private int size;
    private int total;
    /**
     * Starts empty, so a page with no records still iterates without a null check.
     */
    private ArrayList<FeedbackVoList> records=new ArrayList<>();

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public ArrayList<FeedbackVoList> getRecords() {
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

    public void setRecords(ArrayList<FeedbackVoList> records) {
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
