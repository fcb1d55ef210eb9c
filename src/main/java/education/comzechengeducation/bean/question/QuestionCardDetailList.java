/*
 * Pairs a card type with a row number as a small serializable value.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;

public class QuestionCardDetailList implements Serializable {

    private static final long serialVersionUID = -627039860032142235L;
    private int questionCardType;
    private int rownum;

    /**
     * The arguments go in as type first and row number second.
     */
    public QuestionCardDetailList(int questionCardType, int rownum) {
        this.questionCardType = questionCardType;
        this.rownum = rownum;
    }

    /**
     * The no-arg form leaves both ints at 0, for setters or a deserializer to fill in.
     */
    public QuestionCardDetailList() {
    }

    public int getQuestionCardType() {
        return questionCardType;
    }

    public int getRownum() {
        return rownum;
    }

    public void setQuestionCardType(int questionCardType) {
        this.questionCardType = questionCardType;
    }

    public void setRownum(int rownum) {
        this.rownum = rownum;
    }



}
