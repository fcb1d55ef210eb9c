/*
 * Holds a user's medal summary: name, avatar, a medal icon, earned, total and unclaimed counts, a
 * location value, and two lists, one of medal groups and one of single-medal details. Every member
 * is a plain field with a getter and setter. The bean computes nothing, so the counts and the list
 * contents are set separately and are not checked against each other.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;
import java.util.ArrayList;

public class MedalBean implements Serializable {

    /**
     * A fixed version id keeps serialized instances readable after compatible class changes.
     * Changing it makes data serialized earlier fail to load, and Java serialization also writes
     * every element of both lists.
     */
    private static final long serialVersionUID = -1014644307535738656L;

    private String userName;

    private String userIcon;

    private String medalIcon;

    private int gotMedalCount;

    private int totalMedalCount;

    /**
     * 待领取勋章数量
     */
    private int gotUnclaimedMedalCount;

    private int location;

    /**
     * Starts as an empty list, so a fresh instance returns an empty list rather than null until
     * the setter replaces it.
     */
    private ArrayList<MedalWallDataList> medalWallDataList = new ArrayList<>();

    private ArrayList<MedalDetailDataList> medalDetailDataList = new ArrayList<>();

    public int getGotMedalCount() {
        return gotMedalCount;
    }

    public int getGotUnclaimedMedalCount() {
        return gotUnclaimedMedalCount;
    }

    public int getLocation() {
        return location;
    }

    public ArrayList<MedalDetailDataList> getMedalDetailDataList() {
        return medalDetailDataList;
    }

    public String getMedalIcon() {
        return medalIcon;
    }

    /**
     * Returns the stored list itself, not a copy, so any change a caller makes to it shows up in
     * this bean.
     */
    public ArrayList<MedalWallDataList> getMedalWallDataList() {
        return medalWallDataList;
    }

    public int getTotalMedalCount() {
        return totalMedalCount;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserName() {
        return userName;
    }

    public void setGotMedalCount(int gotMedalCount) {
        this.gotMedalCount = gotMedalCount;
    }

    public void setGotUnclaimedMedalCount(int gotUnclaimedMedalCount) {
        this.gotUnclaimedMedalCount = gotUnclaimedMedalCount;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public void setMedalDetailDataList(
            ArrayList<MedalDetailDataList> medalDetailDataList) {
        this.medalDetailDataList = medalDetailDataList;
    }

    public void setMedalIcon(String medalIcon) {
        this.medalIcon = medalIcon;
    }

    public void setMedalWallDataList(ArrayList<MedalWallDataList> medalWallDataList) {
        this.medalWallDataList = medalWallDataList;
    }

    public void setTotalMedalCount(int totalMedalCount) {
        this.totalMedalCount = totalMedalCount;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
