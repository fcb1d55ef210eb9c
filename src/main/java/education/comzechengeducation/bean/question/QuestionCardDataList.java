/*
 * Groups card details under a title, for example one titled section holding several type and
 * row-number pairs.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;
import java.util.ArrayList;

public class QuestionCardDataList implements Serializable {

    private static final long serialVersionUID = 7680631878022946986L;
    private String questionCardTitle;
    /**
     * The constructor overwrites this empty initializer with its argument, so passing null leaves
     * the list null.
     */
    private ArrayList<QuestionCardDetailList> questionCardList = new ArrayList<>();

    /**
     * The title and list are both required here, because the class has no no-arg constructor.
     */
    public QuestionCardDataList(String questionCardTitle, ArrayList<QuestionCardDetailList> questionCardList) {
        this.questionCardTitle = questionCardTitle;
        this.questionCardList = questionCardList;
    }

    public ArrayList<QuestionCardDetailList> getQuestionCardList() {
        return questionCardList;
    }

    public String getQuestionCardTitle() {
        return questionCardTitle;
    }

    public void setQuestionCardList(ArrayList<QuestionCardDetailList> questionCardList) {
        this.questionCardList = questionCardList;
    }

    public void setQuestionCardTitle(String questionCardTitle) {
        this.questionCardTitle = questionCardTitle;
    }

}
