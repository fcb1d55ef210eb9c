/*
 * Holds one page of a paged offline course query: the current page number, total page count, page
 * size, total record count, a search-count flag and the OfflineList records on this page.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;
import java.util.ArrayList;

public class QueryAppofflineCourseListDataPage implements Serializable {
    private static final long serialVersionUID = 5729987308281701977L;
    /**
     * No relation between current, pages, size and total is checked here; for example total 45
     * with size 10 would match pages 5, but the class stores whatever values are set.
     */
    private int current;

    private int pages;

    /**
     * records starts as an empty list, so a page with no results can be iterated without a null
     * check until setRecords stores another reference.
     */
    private ArrayList<OfflineList> records = new ArrayList<>();

    private boolean searchCount;

    private int size;

    private int total;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public ArrayList<OfflineList> getRecords() {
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

    public void setRecords(ArrayList<OfflineList> records) {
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
