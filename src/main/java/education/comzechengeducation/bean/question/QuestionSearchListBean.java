/*
 * Pairs two TotalQuestionDataList pages under separate names. Both start null until their setters
 * run.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure, and any change
 * to the class breaks reading earlier serialized forms.
 */
public class QuestionSearchListBean implements Serializable {
    private TotalQuestionDataList questionList;
    private TotalQuestionDataList totalQuestionDataList;

    public TotalQuestionDataList getQuestionList() {
        return questionList;
    }

    public TotalQuestionDataList getTotalQuestionDataList() {
        return totalQuestionDataList;
    }

    public void setQuestionList(TotalQuestionDataList questionList) {
        this.questionList = questionList;
    }

    public void setTotalQuestionDataList(TotalQuestionDataList totalQuestionDataList) {
        this.totalQuestionDataList = totalQuestionDataList;
    }
}
