/*
 * Holds settings plus a list of QuestionAnswerListBean entries, all set once by the constructor.
 * There are no accessors, so the fields are reachable only through serialization or reflection.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;
import java.util.ArrayList;

public class QuestionRandomRecord implements Serializable {
    private static final long serialVersionUID = 399894017689020322L;
    private int duration;
    private String examMode;
    private ArrayList<QuestionAnswerListBean> questionAnswerList;
    private int totalCount;

    /**
     * The list comes before totalCount here, the reverse of QuestionRandomAnswerBean. The field
     * has no default, so a null argument leaves it null.
     */
    public QuestionRandomRecord(int duration, String examMode, ArrayList<QuestionAnswerListBean> questionAnswerList, int totalCount) {
        this.duration = duration;
        this.examMode = examMode;
        this.questionAnswerList = questionAnswerList;
        this.totalCount = totalCount;
    }
}
