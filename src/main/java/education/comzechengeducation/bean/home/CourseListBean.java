/*
 * Holds one page of collected courses with its paging values: current page, page count, page size,
 * total and a searchCount flag.
 */
package education.comzechengeducation.bean.home;

import education.comzechengeducation.bean.study.MyCourseCollectList;

import java.io.Serializable;
import java.util.ArrayList;

public class CourseListBean implements Serializable {
    private static final long serialVersionUID = -9139231383383642406L;
    /**
     * Starts empty, so a page with no records returns an empty list, not null.
     */
    private ArrayList<MyCourseCollectList> records = new ArrayList<>();

    /**
     * None of the paging values is derived here; total 45 with size 10 is stored as given, and
     * pages holds whatever setPages received rather than a computed 5.
     */
    private int current;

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

    public ArrayList<MyCourseCollectList> getRecords() {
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

    public void setRecords(ArrayList<MyCourseCollectList> records) {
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
