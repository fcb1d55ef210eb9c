/*
 * Packs settings and a list of per-question answers into one object that is filled only through
 * its constructor. It has no getters or setters, so its fields can only be read through
 * serialization or reflection.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;
import java.util.ArrayList;

public class QuestionRandomAnswerBean implements Serializable {
    private static final long serialVersionUID = -8117262004997135365L;
    private int duration;
    private String examMode;
    private ArrayList<QuestionRandomAnswerListBean> questionAnswerList = new ArrayList<>();
    private int totalCount;

    /**
     * Totals come before the list here, the reverse of QuestionRandomRecord. Passing null replaces
     * the empty default list with null.
     */
    public QuestionRandomAnswerBean(int duration, String examMode, int totalCount, ArrayList<QuestionRandomAnswerListBean> questionAnswerList) {
        this.duration = duration;
        this.examMode = examMode;
        this.totalCount = totalCount;
        this.questionAnswerList = questionAnswerList;
    }
}
