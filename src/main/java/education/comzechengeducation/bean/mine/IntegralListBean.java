/*
 * Wraps a message string and one IntegralDetailedList page, which is an inner class holding paging
 * counters and a list of IntegralList entries. Callers reach the entries through
 * getIntegralDetailedList() and then getRecords(), so the page must be checked for null first.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;
import java.util.ArrayList;

public class IntegralListBean implements Serializable {
    private static final long serialVersionUID = -543386504937283781L;
    /**
     * Null until set, unlike the records list inside it, which starts empty.
     */
    private IntegralDetailedList integralDetailedList;
    private String message;

    public IntegralDetailedList getIntegralDetailedList() {
        return integralDetailedList;
    }

    public String getMessage() {
        return message;
    }

    public void setIntegralDetailedList(IntegralDetailedList integralDetailedList) {
        this.integralDetailedList = integralDetailedList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * A non-static inner class, so it keeps a reference to its IntegralListBean. It is created as
     * outer.new IntegralDetailedList() and is serialized together with that outer bean. It
     * declares no serialVersionUID, so Java derives one from the class shape and any field change
     * alters it.
     */
    public class IntegralDetailedList implements Serializable {
        private int current;
        private int pages;
        /**
         * Starts empty, and getRecords returns the live list rather than a copy.
         */
        private ArrayList<IntegralList> records=new ArrayList<>();
        private int size;
        private int total;
        private boolean searchCount;

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

        public ArrayList<IntegralList> getRecords() {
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

        public void setRecords(ArrayList<IntegralList> records) {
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
}
