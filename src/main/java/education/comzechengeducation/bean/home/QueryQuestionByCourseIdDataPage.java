/*
 * Holds one page of CourseQuizList records for a course, with the same paging fields as the
 * offline course page: current page, page count, page size, total and a search-count flag.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;
import java.util.ArrayList;

public class QueryQuestionByCourseIdDataPage implements Serializable {

    private static final long serialVersionUID = 4573017725943377513L;
    private int current;

    private int pages;

    /**
     * The list starts empty, and getRecords returns the stored reference itself, so adding to the
     * returned list changes this page's contents.
     */
    private ArrayList<CourseQuizList> records = new ArrayList<>();

    private boolean searchCount;

    private int size;

    /**
     * Nothing here computes pages from total and size; for example total 23 with size 10 would fit
     * three pages, the last holding 3 records, but the values are kept only as set.
     */
    private int total;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public ArrayList<CourseQuizList> getRecords() {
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

    public void setRecords(ArrayList<CourseQuizList> records) {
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
