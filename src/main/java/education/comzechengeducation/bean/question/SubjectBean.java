/*
 * Gathers per-class QuestionSubjectList rows together with overall totals and a text refresh time.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;
import java.util.ArrayList;

public class SubjectBean implements Serializable {
    private static final long serialVersionUID = 8021932200946644881L;
    /**
     * Starts as an empty list, so the getter returns a non-null list unless it is replaced with
     * null.
     */
    private ArrayList<QuestionSubjectList> queryQuestionClassList = new ArrayList<>();
    /**
     * Kept as a String, with no parsing or format check.
     */
    private String francoRefreshTime;
    /**
     * These totals are separate fields and are not computed from the list. For example, two rows
     * with totalCount 10 and 20 still leave getTotalCount() at 0 until setTotalCount is called.
     */
    private int totalAnswerCount;
    private int totalCount;
    private int totalRightCount;

    public String getFrancoRefreshTime() {
        return francoRefreshTime;
    }

    public ArrayList<QuestionSubjectList> getQueryQuestionClassList() {
        return queryQuestionClassList;
    }

    public int getTotalAnswerCount() {
        return totalAnswerCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalRightCount() {
        return totalRightCount;
    }

    public void setFrancoRefreshTime(String francoRefreshTime) {
        this.francoRefreshTime = francoRefreshTime;
    }

    public void setQueryQuestionClassList(ArrayList<QuestionSubjectList> queryQuestionClassList) {
        this.queryQuestionClassList = queryQuestionClassList;
    }

    public void setTotalAnswerCount(int totalAnswerCount) {
        this.totalAnswerCount = totalAnswerCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalRightCount(int totalRightCount) {
        this.totalRightCount = totalRightCount;
    }
}
