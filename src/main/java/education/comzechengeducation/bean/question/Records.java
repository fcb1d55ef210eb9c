/*
 * Holds one question entry in a result page, as used by TotalQuestionDataList.records. The entry
 * stores an id, an integer house id, a title, an integer power value and a source text.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure, and structural
 * changes invalidate earlier serialized forms.
 */
public class Records implements Serializable {
    private String id;
    private int questionHouseId;
    private String questionTitle;
    private int questionPower;
    private String source;

    /**
     * This is the only constructor, so every instance needs all five values up front, given in the
     * order shown here.
     */
    public Records(String id, int questionHouseId, String questionTitle, int questionPower, String source) {
        this.id = id;
        this.questionHouseId = questionHouseId;
        this.questionTitle = questionTitle;
        this.questionPower = questionPower;
        this.source = source;
    }

    public String getId() {
        return id;
    }

    public int getQuestionHouseId() {
        return questionHouseId;
    }

    public int getQuestionPower() {
        return questionPower;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public String getSource() {
        return source;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQuestionHouseId(int questionHouseId) {
        this.questionHouseId = questionHouseId;
    }

    public void setQuestionPower(int questionPower) {
        this.questionPower = questionPower;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
