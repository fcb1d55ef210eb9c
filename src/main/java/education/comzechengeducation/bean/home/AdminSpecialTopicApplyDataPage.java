/*
 * Wraps one page of AdminSpecialTopicApplyData records with paging figures: total count, page
 * size, current page and page count. The figures are stored as given and never checked against the
 * records or against each other.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;
import java.util.ArrayList;

public class AdminSpecialTopicApplyDataPage implements Serializable {
    private static final long serialVersionUID = 4465420653132105391L;

    /**
     * Starts empty rather than null; setRecords replaces the list reference instead of adding to
     * it.
     */
    private ArrayList<AdminSpecialTopicApplyData> records=new ArrayList<>();//内容
    private int total;//总条目数量
    private boolean searchCount;//是否计算条目总数
    private int size;//分页大小
    private int current;//当前页
    /**
     * Not derived here: with total 45 and size 10, a consistent pages value would be 5, but the
     * field holds whatever was set.
     */
    private int pages;//总页数

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public ArrayList<AdminSpecialTopicApplyData> getRecords() {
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

    public void setRecords(ArrayList<AdminSpecialTopicApplyData> records) {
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
