/*
 * Wraps one page of homework and exam entries (作业考试列表) with its paging numbers: current page, page
 * count, page size, total and a searchCount flag.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 作业考试列表
 *
 */

public class AppCourseHomeworkDataPage implements Serializable {

    private static final long serialVersionUID = 5283075636084151530L;

    private int current;
    private int pages;
    /**
     * Starts as an empty list, so getRecords() is non-null until setRecords(null) is called; the
     * getter returns this same list, so callers that change it change the page.
     */
    private ArrayList<AppCourseHomeworkDataPageList> records = new ArrayList<>();
    private boolean searchCount;
    private int size;
    /**
     * pages, size and total are stored as given; none is computed from another.
     */
    private int total;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public ArrayList<AppCourseHomeworkDataPageList> getRecords() {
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

    public void setRecords(ArrayList<AppCourseHomeworkDataPageList> records) {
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
