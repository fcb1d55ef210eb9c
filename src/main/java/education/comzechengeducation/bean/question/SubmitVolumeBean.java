/*
 * Bundles a list of QuestionCardDataList entries with one set of marking counters.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;
import java.util.ArrayList;

public class SubmitVolumeBean implements Serializable {
    private static final long serialVersionUID = 266924412706243738L;
    /**
     * Starts empty, and the getter returns this live list rather than a copy.
     */
    private ArrayList<QuestionCardDataList> questionCardDataList = new ArrayList<>();
    /**
     * Resolves to the top-level QuestionMarkingData in this package, not ReViewBean's inner class.
     * It starts null until setQuestionMarkingData is called.
     */
    private QuestionMarkingData questionMarkingData;

    public ArrayList<QuestionCardDataList> getQuestionCardDataList() {
        return questionCardDataList;
    }

    public QuestionMarkingData getQuestionMarkingData() {
        return questionMarkingData;
    }

    public void setQuestionCardDataList(ArrayList<QuestionCardDataList> questionCardDataList) {
        this.questionCardDataList = questionCardDataList;
    }

    public void setQuestionMarkingData(QuestionMarkingData questionMarkingData) {
        this.questionMarkingData = questionMarkingData;
    }
}
