/*
 * Wraps one page of LiveBroadcastListPreviewList records with total count, page size, current page
 * and page count. The figures are stored as given, with no checks between them.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;
import java.util.ArrayList;

public class AppSpecialTopicDetailsDataPage implements Serializable {
    private static final long serialVersionUID = -6983888534083424461L;

    /**
     * Starts empty, so getRecords returns a list rather than null until setRecords is given null.
     */
    private ArrayList<LiveBroadcastListPreviewList> records = new ArrayList<>();//APP内容
    private int total;//总条数
    private boolean searchCount;//是否计算总条数

    /**
     * Reads current even though it is declared further down; Java lets methods use fields from
     * anywhere in the class body.
     */
    public int getCurrent() {
        return current;
    }

    private int size;//分页大小
    private int current;//当前页
    private int pages;//总页数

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
