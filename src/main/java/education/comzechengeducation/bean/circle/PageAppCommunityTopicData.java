/*
 * Has the same paging shape as PageAppCommunityTduData, but its records hold TopicDataList
 * entries, matching the JSON sample below. Paging numbers are kept exactly as set with no
 * cross-checks. For example, total 25 with size 10 is not turned into pages 3 here; pages holds
 * whatever was set.
 */
package education.comzechengeducation.bean.circle;

import java.io.Serializable;
import java.util.ArrayList;

public class PageAppCommunityTopicData implements Serializable {
    /*
    * {
        "current": 0,
        "pages": 0,
        "records": [
          {
            "comments": 0,
            "coverUrl": "string",
            "name": "string",
            "pageView": 0,
            "remark": "string",
            "topicId": 0,
            "type": 0
          }
        ],
        "searchCount": true,
        "size": 0,
        "total": 0
      }
    *
    * */
    private static final long serialVersionUID = 7591215800406737852L;
    private int current;
    private int pages;
    /**
     * Initialized empty so a freshly built page iterates zero records; setRecords swaps in the
     * given list reference, including null.
     */
    private ArrayList<TopicDataList> records = new ArrayList<>();
    private boolean searchCount;
    private int size;
    private int total;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public ArrayList<TopicDataList> getRecords() {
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

    public void setRecords(ArrayList<TopicDataList> records) {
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
