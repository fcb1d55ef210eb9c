/*
 * Pairs a card type with a question index, and can be built empty or with both values at once.
 */
package education.comzechengeducation.bean.question;

public class QuestionCardList implements java.io.Serializable {
    private int questionCardType;//  卡片类型
    private int index;//题目下标

    /**
     * Both ints start at 0 until the setters run.
     */
    public QuestionCardList() {
    }

    public int getIndex() {
        return index;
    }

    public int getQuestionCardType() {
        return questionCardType;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setQuestionCardType(int questionCardType) {
        this.questionCardType = questionCardType;
    }

    /**
     * The arguments go in as type first and index second, matching the field order.
     */
    public QuestionCardList(int questionCardType, int index) {
        this.questionCardType = questionCardType;
        this.index = index;
    }
}
