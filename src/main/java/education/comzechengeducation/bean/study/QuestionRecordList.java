/*
 * Holds one page of MyQuestionHistory entries with its paging figures, in the same shape as
 * MyCourseQuestion but for question history and with a fixed serialVersionUID. Values are stored
 * as given, so pages, total and current are not checked against records or against each other.
 */
package education.comzechengeducation.bean.study;

import java.io.Serializable;
import java.util.ArrayList;

public class QuestionRecordList implements Serializable {

    private static final long serialVersionUID = 4368502777374939528L;
    private int current;
    private int pages;
    /**
     * Begins empty, so getRecords is non-null for a new instance. setRecords swaps in the caller's
     * own list.
     */
    private ArrayList<MyQuestionHistory> records = new ArrayList<>();
    private int size;
    private int total;
    private boolean searchCount;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public ArrayList<MyQuestionHistory> getRecords() {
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

    public void setRecords(ArrayList<MyQuestionHistory> records) {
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
