/*
 * Serializable holder for one page of article records with its paging counters. getRecords returns
 * a non-null empty list until records are set. The counters current, pages, size and total are
 * stored as given and are never checked against records.size().
 */
package education.comzechengeducation.bean.study;

import java.io.Serializable;
import java.util.ArrayList;

public class LearningCircleArticleDataList implements Serializable {
    private static final long serialVersionUID = -2716189126646333595L;

    private int current;
    private int pages;
    /**
     * Serializing the page writes this list and each element in it, so java.io throws
     * NotSerializableException if an element's type is not serializable.
     */
    private ArrayList<CircleArticleRecords> records = new ArrayList<CircleArticleRecords>();
    private boolean searchCount;
    private int size;
    private int total;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public ArrayList<CircleArticleRecords> getRecords() {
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

    public void setRecords(ArrayList<CircleArticleRecords> records) {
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
