/*
 * Bundles a list of answer entries with the id of the question house they belong to.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;
import java.util.ArrayList;

public class QuestionCertificateBean implements Serializable {
    private static final long serialVersionUID = 399894017689020322L;
    private ArrayList<QuestionAnswerListBean> questionAnswerList;
    private int questionHouseId;

    /**
     * Keeps the caller's list reference, and the class gives no way to change either field after
     * construction.
     */
    public QuestionCertificateBean(ArrayList<QuestionAnswerListBean> questionAnswerList, int questionHouseId) {
        this.questionAnswerList = questionAnswerList;
        this.questionHouseId = questionHouseId;
    }

}
