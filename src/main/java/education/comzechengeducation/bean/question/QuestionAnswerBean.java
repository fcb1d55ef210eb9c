/*
 * Wraps a list of answer entries in one serializable object that can be sent as a whole.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;
import java.util.ArrayList;

public class QuestionAnswerBean implements Serializable {
    private static final long serialVersionUID = 6480333253401371709L;
    private ArrayList<QuestionAnswerListBean> questionAnswerList;
    /**
     * The constructor is the only way to set the list, and it keeps the caller's reference rather
     * than a copy.
     */
    public QuestionAnswerBean(ArrayList<QuestionAnswerListBean> questionAnswerList) {
        this.questionAnswerList = questionAnswerList;
    }
}
