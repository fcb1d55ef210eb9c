/*
 * Wraps a single QuestionRecordList page so the question history arrives under one
 * questionAnswerList field. That field is null until set, unlike the lists inside the page it
 * holds.
 */
package education.comzechengeducation.bean.study;

import java.io.Serializable;

public class MyQuestionHistoryBean implements Serializable {

    private static final long serialVersionUID = -656446622750566459L;
    private QuestionRecordList questionAnswerList;

    public QuestionRecordList getQuestionAnswerList() {
        return questionAnswerList;
    }

    public void setQuestionAnswerList(QuestionRecordList questionAnswerList) {
        this.questionAnswerList = questionAnswerList;
    }
}
