/*
 * Bundles the answer records of one homework attempt with its duration and submit time for
 * serialization.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;
import java.util.ArrayList;

public class QuestionHomeWorkBrushRecordList implements Serializable {

    private static final long serialVersionUID = -5767002632805005194L;
    private long duration;
    private long submitTime;

    /**
     * The constructor replaces this empty initializer, so passing null leaves the list null.
     */
    private ArrayList<QuestionHomeWorkRecord> appHomeworkQuestionAnswerDataList = new ArrayList<>();

    /**
     * Both longs are stored as given, with no unit checked here.
     */
    public QuestionHomeWorkBrushRecordList(ArrayList<QuestionHomeWorkRecord> appHomeworkQuestionAnswerDataList, long duration, long submitTime) {
        this.appHomeworkQuestionAnswerDataList = appHomeworkQuestionAnswerDataList;
        this.duration = duration;
        this.submitTime = submitTime;
    }
}
