/*
 * Combines a text count with a list of per-class QuestionTypeCountList entries. The list starts
 * empty, and initCount starts null.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;
import java.util.ArrayList;

public class QuestionSetBean implements Serializable {
    private static final long serialVersionUID = 5219984560850686448L;
    /**
     * Stored as a String, so numeric use needs parsing. Parsing null or non-digit text with
     * Integer.parseInt throws NumberFormatException.
     */
    private String initCount;
    private ArrayList<QuestionTypeCountList> questionTypeCountList = new ArrayList<>();

    public String getInitCount() {
        return initCount;
    }

    public ArrayList<QuestionTypeCountList> getQuestionTypeCountList() {
        return questionTypeCountList;
    }

    public void setInitCount(String initCount) {
        this.initCount = initCount;
    }

    public void setQuestionTypeCountList(ArrayList<QuestionTypeCountList> questionTypeCountList) {
        this.questionTypeCountList = questionTypeCountList;
    }
}
