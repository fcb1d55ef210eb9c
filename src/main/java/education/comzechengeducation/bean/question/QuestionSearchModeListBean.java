/*
 * Wraps a list of QueryModeIdDataList entries. It can be built empty or from a given list.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;
import java.util.ArrayList;

public class QuestionSearchModeListBean implements Serializable {
    private static final long serialVersionUID = -7786523105725397089L;
    private ArrayList<QueryModeIdDataList> queryModeIdDataList = new ArrayList<>();

    /**
     * Keeps the empty default list, so the getter returns a non-null list.
     */
    public QuestionSearchModeListBean() {
    }

    public ArrayList<QueryModeIdDataList> getQueryModeIdDataList() {
        return queryModeIdDataList;
    }

    public void setQueryModeIdDataList(ArrayList<QueryModeIdDataList> queryModeIdDataList) {
        this.queryModeIdDataList = queryModeIdDataList;
    }

    /**
     * Replaces the default with the caller's list itself, without a copy. A null argument leaves
     * the field null.
     */
    public QuestionSearchModeListBean(ArrayList<QueryModeIdDataList> queryModeIdDataList) {
        this.queryModeIdDataList = queryModeIdDataList;
    }
}
