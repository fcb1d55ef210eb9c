/*
 * Holds a list of ExchangeRecordsBean records together with the int counters current, pages, size
 * and total and a searchCount flag, all plain serializable fields with pass-through accessors. The
 * records list starts empty, so getRecords yields null only if setRecords stored null, and
 * setRecords keeps the given list rather than a copy. No counter is derived from the list, so
 * total and size are whatever was set and need not match records.size().
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;
import java.util.ArrayList;

public class TradeList implements Serializable {

    /**
     * current : 0
     * pages : 0
     * records : [{"goodsAttachment":"string","goodsIcon":"string","goodsId":0,"goodsName":"string","goodsNumber":"string","goodsState":0,"submitTime":0,"tradeId":0,"traderName":"string"}]
     * searchCount : true
     * size : 0
     * total : 0
     */

    private static final long serialVersionUID = 7970228328778016934L;
    private int current;
    private int pages;
    private ArrayList<ExchangeRecordsBean> records = new ArrayList<>();
    private boolean searchCount;
    private int size;
    private int total;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public ArrayList<ExchangeRecordsBean> getRecords() {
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

    public void setRecords(ArrayList<ExchangeRecordsBean> records) {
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
