/*
 * Wraps the top-level list of query conditions in one serializable object.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;
import java.util.ArrayList;

public class QuestionConditionBean implements Serializable {
    private static final long serialVersionUID = -379333618977889640L;
    /**
     * Starts empty, and each element can itself hold child conditions in its own
     * queryParamDataList.
     */
    private ArrayList<QuestionConditionListBean> queryParamDataList=new ArrayList<>();

    public ArrayList<QuestionConditionListBean> getQueryParamDataList() {
        return queryParamDataList;
    }

    public void setQueryParamDataList(ArrayList<QuestionConditionListBean> queryParamDataList) {
        this.queryParamDataList = queryParamDataList;
    }
}
