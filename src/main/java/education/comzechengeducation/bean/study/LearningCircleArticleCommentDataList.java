/*
 * Serializable holder for one page of comment-style records plus its paging counters. The records
 * list starts empty, so getRecords returns a non-null list until setRecords is given null. The
 * counters are stored exactly as set, and nothing ties total, pages or size to the list's length.
 */
package education.comzechengeducation.bean.study;

import java.io.Serializable;
import java.util.ArrayList;

public class LearningCircleArticleCommentDataList implements Serializable {
    private static final long serialVersionUID = 5818903540431098763L;

    private int current;
    private int pages;
    /**
     * getRecords hands out this same list and setRecords stores the caller's reference rather than
     * a copy, so changes made through either side show up in the bean.
     */
    private ArrayList<CircleArticleDetailRecords> records = new ArrayList<CircleArticleDetailRecords>();
    private boolean searchCount;
    private int size;
    private int total;


    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public ArrayList<CircleArticleDetailRecords> getRecords() {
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

    public void setRecords(ArrayList<CircleArticleDetailRecords> records) {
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
