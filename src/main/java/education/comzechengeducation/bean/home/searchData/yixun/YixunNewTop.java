/*
 * Holds one list of NewsTopList records behind a getter and a setter, and implements Serializable
 * so the whole list can be written along with the bean.
 */
package education.comzechengeducation.bean.home.searchData.yixun;

import education.comzechengeducation.bean.home.searchData.NewsTopList;

import java.io.Serializable;
import java.util.ArrayList;

public class YixunNewTop implements Serializable {
    private static final long serialVersionUID = 8279258214253224216L;
    /**
     * Starts as an empty list, so getRecords returns non-null unless setRecords is given null. The
     * getter returns this same list, so edits made by a caller change the bean's contents.
     */
    private ArrayList<NewsTopList> records=new ArrayList<>();

    public ArrayList<NewsTopList> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<NewsTopList> records) {
        this.records = records;
    }
}
