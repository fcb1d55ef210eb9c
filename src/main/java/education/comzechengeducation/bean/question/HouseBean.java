/*
 * Holds a list of QuestionHouseList entries, stored under the name queryQuestionClassList, plus an
 * int number, as a serializable bean.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;
import java.util.ArrayList;

public class HouseBean  implements Serializable{

    private static final long serialVersionUID = 5435023552024086012L;
    /**
     * Starts empty; the setter stores the caller's list reference as is.
     */
    private ArrayList<QuestionHouseList> queryQuestionClassList = new ArrayList<QuestionHouseList>();

    /**
     * Stored separately from the list and not derived from its size, so setting one does not
     * update the other.
     */
    private int number;

    public int getNumber() {
        return number;
    }

    public ArrayList<QuestionHouseList> getQueryQuestionClassList() {
        return queryQuestionClassList;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setQueryQuestionClassList(ArrayList<QuestionHouseList> queryQuestionClassList) {
        this.queryQuestionClassList = queryQuestionClassList;
    }
}
