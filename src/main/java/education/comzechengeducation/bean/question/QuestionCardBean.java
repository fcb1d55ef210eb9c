/*
 * Wraps a list of question cards, each pairing a card type with a question index, in one
 * serializable object.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;
import java.util.ArrayList;

public class QuestionCardBean implements Serializable {
    private static final long serialVersionUID = -4489640258562782570L;
    /**
     * Starts empty so getQuestionCardList() does not return null unless the setter was given null.
     */
    private ArrayList<QuestionCardList> questionCardList=new ArrayList<>();

    public ArrayList<QuestionCardList> getQuestionCardList() {
        return questionCardList;
    }

    public void setQuestionCardList(ArrayList<QuestionCardList> questionCardList) {
        this.questionCardList = questionCardList;
    }
}
