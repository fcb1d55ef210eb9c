/*
 * Uses the single type WrongData at three levels: a figure for today, an overall figure and a
 * per-subject list.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;
import java.util.ArrayList;

public class MyWrongQuestionBean implements Serializable {

    private static final long serialVersionUID = 8940773176629705329L;

    /**
     * The two single figures start null while the subject list starts empty; totals are not summed
     * from the list here, so the three can disagree if the bean is filled inconsistently.
     */
    private WrongData todayWrongData;//今日错题题量
    private WrongData totalWrongData;//所有总数
    private ArrayList<WrongData> questionWrongSubjectList = new ArrayList<WrongData>();//各科目信息

    public ArrayList<WrongData> getQuestionWrongSubjectList() {
        return questionWrongSubjectList;
    }

    public WrongData getTodayWrongData() {
        return todayWrongData;
    }

    public WrongData getTotalWrongData() {
        return totalWrongData;
    }

    public void setQuestionWrongSubjectList(ArrayList<WrongData> questionWrongSubjectList) {
        this.questionWrongSubjectList = questionWrongSubjectList;
    }

    public void setTodayWrongData(WrongData todayWrongData) {
        this.todayWrongData = todayWrongData;
    }

    public void setTotalWrongData(WrongData totalWrongData) {
        this.totalWrongData = totalWrongData;
    }
}
