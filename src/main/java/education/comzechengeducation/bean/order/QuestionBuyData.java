/*
 * Holds a user's name and icon, one expiry time and the list of question purchases the user holds,
 * each entry a UserBuyQuestionList. The list starts empty and is handed out by reference.
 * UserBuyQuestionList also implements Serializable, which its list entries need for this bean to
 * serialize.
 */
package education.comzechengeducation.bean.order;

import java.io.Serializable;
import java.util.ArrayList;

public class QuestionBuyData implements Serializable {
    private static final long serialVersionUID = -2968227931156006800L;
    /**
     * expiredTime : 1588824900000
     * userBuyQuestionList : [{'buyTypeName':'期末1卷','buyTypeTime':1588824900000,'powerType':1},{'buyTypeName':'期末1卷','buyTypeTime':1588824900000,'powerType':1},{'buyTypeName':'期末1卷','buyTypeTime':1588824900000,'powerType':2}]
     * userIcon :
     * userName :
     */

    private long expiredTime;
    private String userIcon;
    private String userName;
    /**
     * A new bean returns an empty list, not null; setUserBuyQuestionList stores whatever reference
     * it is given, null included.
     */
    private ArrayList<UserBuyQuestionList> userBuyQuestionList = new ArrayList<>();

    public long getExpiredTime() {
        return expiredTime;
    }

    public ArrayList<UserBuyQuestionList> getUserBuyQuestionList() {
        return userBuyQuestionList;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserName() {
        return userName;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setUserBuyQuestionList(ArrayList<UserBuyQuestionList> userBuyQuestionList) {
        this.userBuyQuestionList = userBuyQuestionList;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
