/*
 * Holds one page of live broadcast previews: current page, page count, page size, total, a
 * searchCount flag and the records list. Each accessor reads or replaces one field; none computes
 * pages from total and size or checks that they agree.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;
import java.util.ArrayList;

public class LiveCourseBean implements Serializable {
    private static final long serialVersionUID = 5557642792858816571L;
    private int current;
    private int pages;
    /**
     * records starts empty and non-null. setRecords stores the given list itself, so the caller
     * and this bean share one list afterwards.
     */
    private ArrayList<LiveBroadcastListPreviewList> records = new ArrayList<>();
    private int size;
    private boolean searchCount;
    private int total;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public ArrayList<LiveBroadcastListPreviewList> getRecords() {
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

    public void setRecords(ArrayList<LiveBroadcastListPreviewList> records) {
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
