/*
 * Holds one page of AskRecords: the records with the current page, page count, total, size and a
 * searchCount flag. It stores these as given and computes nothing.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;
import java.util.ArrayList;

public class QuestionList implements Serializable {
    private static final long serialVersionUID = 8944402207115752332L;
    /**
     * Starts empty so iteration needs no null check unless setRecords(null) is called.
     */
    private ArrayList<AskRecords> records=new ArrayList<>();
    /**
     * Pages, current, total and size are stored independently, so the page count is not checked
     * against total and size.
     */
    private int pages;
    private int current;
    private int total;
    private int size;
    /**
     * A flag stored as given, and nothing in this class reads it.
     */
    private boolean searchCount;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public ArrayList<AskRecords> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<AskRecords> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }
}
