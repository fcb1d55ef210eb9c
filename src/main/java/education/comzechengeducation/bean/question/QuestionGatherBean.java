/*
 * Holds one page of gathered question-menu results, nested inside the bean under questionMenuList.
 * The inner page object carries records, the current page, the page count, total, size and a
 * searchCount flag, and does no paging math of its own.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;
import java.util.ArrayList;

public class QuestionGatherBean implements Serializable{
    private static final long serialVersionUID = -7369850746607755004L;
    /**
     * Stays null until set, so callers must check it before reading the page.
     */
    private QuestionMenuList questionMenuList;

    public QuestionMenuList getQuestionMenuList() {
        return questionMenuList;
    }

    public void setQuestionMenuList(QuestionMenuList questionMenuList) {
        this.questionMenuList = questionMenuList;
    }

    /**
     * As a non-static inner class, each instance keeps a reference to an enclosing
     * QuestionGatherBean, and serializing it also serializes that outer object.
     */
    public class QuestionMenuList implements Serializable{
        private int current;
        /**
         * Starts empty so records can be iterated without a null check unless setRecords(null) is
         * called.
         */
        private ArrayList<GatherList> records=new ArrayList<>();
        private int total;
        private int size;
        private boolean searchCount;
        /**
         * The stored page count is not checked against total and size.
         */
        private int pages;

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

        public ArrayList<GatherList> getRecords() {
            return records;
        }

        public void setRecords(ArrayList<GatherList> records) {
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
}
