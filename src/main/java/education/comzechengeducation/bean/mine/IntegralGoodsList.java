/*
 * Represents one page of goods, with paging counters (current page, page count, size, total and
 * searchCount) around a list of inner GoodsList entries. Each GoodsList carries an id, a title, an
 * image string, a discount and an integral amount held as text.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;
import java.util.ArrayList;

public class IntegralGoodsList implements Serializable {
    private static final long serialVersionUID = 4436341957441370160L;
    private int current;
    private int pages;
    /**
     * Initialized empty. getRecords returns this same list, so appending to it changes the page
     * that the bean holds.
     */
    private ArrayList<GoodsList> records=new ArrayList<>();
    private int size;
    private int total;
    /**
     * Read through isSearchCount() and defaults to false.
     */
    private boolean searchCount;


    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public ArrayList<GoodsList> getRecords() {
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

    public void setRecords(ArrayList<GoodsList> records) {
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

    /**
     * A non-static inner class, so each instance needs an enclosing IntegralGoodsList to be
     * created, as in outer.new GoodsList(). Serializing one also writes that enclosing page.
     */
    public class GoodsList implements Serializable {
        private static final long serialVersionUID = 3201767709158430065L;
        private String discount;
        private int id;
        private String ingUrls;
        /**
         * A String here, whereas GoodsDetailBean keeps integral as an int. Moving a value between
         * the two therefore needs a parse, for example "100" to 100.
         */
        private String integral;
        private String title;

        public String getDiscount() {
            return discount;
        }

        public int getId() {
            return id;
        }

        public String getIngUrls() {
            return ingUrls;
        }

        public String getIntegral() {
            return integral;
        }

        public String getTitle() {
            return title;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIngUrls(String ingUrls) {
            this.ingUrls = ingUrls;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
