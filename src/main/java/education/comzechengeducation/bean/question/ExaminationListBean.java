/*
 * Groups an int sort value with two lists into one serializable value: QueryOutlineTypeDataList
 * items, and ExplainIncisivelyBean items from the home bean package.
 */
package education.comzechengeducation.bean.question;

import education.comzechengeducation.bean.home.ExplainIncisivelyBean;

import java.io.Serializable;
import java.util.ArrayList;

public class ExaminationListBean implements Serializable {

    private static final long serialVersionUID = -5146691252010831648L;

    private int sort;
    /**
     * Both lists start empty rather than null; getters return the live lists, and setters store
     * the passed reference without copying, so the caller and the bean then share that list.
     */
    private ArrayList<QueryOutlineTypeDataList> queryOutlineTypeDataList = new ArrayList<QueryOutlineTypeDataList>();
    private ArrayList<ExplainIncisivelyBean> menuList = new ArrayList<ExplainIncisivelyBean>();

    public ArrayList<ExplainIncisivelyBean> getMenuList() {
        return menuList;
    }

    public ArrayList<QueryOutlineTypeDataList> getQueryOutlineTypeDataList() {
        return queryOutlineTypeDataList;
    }

    public int getSort() {
        return sort;
    }

    public void setMenuList(ArrayList<ExplainIncisivelyBean> menuList) {
        this.menuList = menuList;
    }

    public void setQueryOutlineTypeDataList(ArrayList<QueryOutlineTypeDataList> queryOutlineTypeDataList) {
        this.queryOutlineTypeDataList = queryOutlineTypeDataList;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
