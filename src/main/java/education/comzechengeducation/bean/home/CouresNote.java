/*
 * Holds a list of CouresNoteList records alongside several int counts and a flag, as a
 * serializable object with plain accessors and no logic of its own.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;
import java.util.ArrayList;

public class CouresNote implements Serializable {


    private static final long serialVersionUID = 5540689577858610295L;
    /**
     * The counts are stored exactly as set. Nothing here derives pages from total and size, or
     * checks that records holds at most size entries.
     */
    private int total;
    private int size;
    private int current;
    private boolean searchCount;
    private int pages;
    /**
     * Starts as an empty list. getRecords returns this same list, so changes made to it show in
     * the bean.
     */
    private ArrayList<CouresNoteList> records = new ArrayList<>();

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public ArrayList<CouresNoteList> getRecords() {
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

    public void setRecords(ArrayList<CouresNoteList> records) {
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
