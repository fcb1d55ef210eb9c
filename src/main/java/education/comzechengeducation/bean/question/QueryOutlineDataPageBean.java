/*
 * Holds one page of outline results: a list of ChildrenList records with total, size and a
 * searchCount flag. It only stores values and does no paging math.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;
import java.util.ArrayList;

public class QueryOutlineDataPageBean implements Serializable {
    private static final long serialVersionUID = -3553058438505602215L;
    /**
     * Starts empty so callers can iterate without a null check unless setRecords(null) is called.
     */
    private ArrayList<ChildrenList> records=new ArrayList<>();
    private int total;
    private int size;
    private boolean searchCount;

    public ArrayList<ChildrenList> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<ChildrenList> records) {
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
