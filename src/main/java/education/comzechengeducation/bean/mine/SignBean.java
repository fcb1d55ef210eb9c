/*
 * Holds a user's sign-in summary: counts of consecutive and total sign-ins, points for today,
 * tomorrow and in total, a push flag, and a list of UserEverydayTaskList entries. All counters are
 * plain ints with no checks, so they start at 0 and accept any value, negatives included.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;
import java.util.ArrayList;

public class SignBean implements Serializable {

    /**
     * continuityCount : 3
     * isPush : true
     * todayPoints : 10
     * tomorrowPoints : 15
     * totalCount : 10
     * totalPoints : 200
     * userEverydayTaskList : []
     */


    private static final long serialVersionUID = -3585844325449485674L;
    private int continuityCount;
    /**
     * The field is named isPush but its accessors are isPush and setPush, so bean-style tools that
     * go through the accessors see a property named push, while tools that read fields directly
     * see isPush.
     */
    private boolean isPush;
    private int todayPoints;
    private int tomorrowPoints;
    private int totalCount;
    private int totalPoints;
    /**
     * Created empty, so the getter returns an empty list rather than null until the setter stores
     * another one. The setter keeps the given list without copying it.
     */
    private ArrayList<UserEverydayTaskList> userEverydayTaskList = new ArrayList<>();

    public int getContinuityCount() {
        return continuityCount;
    }

    public int getTodayPoints() {
        return todayPoints;
    }

    public int getTomorrowPoints() {
        return tomorrowPoints;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    public ArrayList<UserEverydayTaskList> getUserEverydayTaskList() {
        return userEverydayTaskList;
    }

    public boolean isPush() {
        return isPush;
    }

    public void setContinuityCount(int continuityCount) {
        this.continuityCount = continuityCount;
    }

    public void setPush(boolean push) {
        isPush = push;
    }

    public void setTodayPoints(int todayPoints) {
        this.todayPoints = todayPoints;
    }

    public void setTomorrowPoints(int tomorrowPoints) {
        this.tomorrowPoints = tomorrowPoints;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }

    public void setUserEverydayTaskList(ArrayList<UserEverydayTaskList> userEverydayTaskList) {
        this.userEverydayTaskList = userEverydayTaskList;
    }
}
