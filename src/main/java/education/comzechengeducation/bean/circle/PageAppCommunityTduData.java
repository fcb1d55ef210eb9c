/*
 * Holds one page of a paged result, matching the "page" JSON sample below: the current page, page
 * count, page size, total and a list of TrendsItemDataBean records. Values are stored as given.
 * Nothing here checks that records.size() agrees with size or that current lies within pages.
 */
package education.comzechengeducation.bean.circle;

import java.io.Serializable;
import java.util.ArrayList;

public class PageAppCommunityTduData implements Serializable {
    /*
    * "page": {
        "current": 0,
        "pages": 0,
        "records": [],
        "searchCount": true,
        "size": 0,
        "total": 0
    }
    *
    * */
    private static final long serialVersionUID = -189937131435333231L;
    private int current;
    private int pages;
    /**
     * Starts as an empty list, so getRecords is non-null on a fresh object, but setRecords(null)
     * replaces it and getRecords then returns null.
     */
    private ArrayList<TrendsItemDataBean> records = new ArrayList<>();
    private boolean searchCount;
    private int size;
    private int total;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public ArrayList<TrendsItemDataBean> getRecords() {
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

    public void setRecords(ArrayList<TrendsItemDataBean> records) {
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
