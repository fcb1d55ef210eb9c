/*
 * Groups the medals of one type under a type name, with the group's own total and earned counts
 * and the list of medals in it. The counts are stored, not computed from the list, so they keep
 * whatever values the setters last gave.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;
import java.util.ArrayList;

public class MedalWallDataList implements Serializable {

    private static final long serialVersionUID = -5143967651920220640L;

    /**
     * 该类型勋章的总数量
     */
    private int totalMedalCount;

    /**
     * 该类型已获取 勋章数量
     */
    private int gotMedalCount;

    private String medalTypeName;

    /**
     * Starts empty, and the getter hands back this same list, so edits made through it change the
     * group.
     */
    private ArrayList<MedalSetResponseDataList> medalSetResponseDataList = new ArrayList<>();

    public int getGotMedalCount() {
        return gotMedalCount;
    }

    public ArrayList<MedalSetResponseDataList> getMedalSetResponseDataList() {
        return medalSetResponseDataList;
    }

    public String getMedalTypeName() {
        return medalTypeName;
    }

    public int getTotalMedalCount() {
        return totalMedalCount;
    }

    public void setGotMedalCount(int gotMedalCount) {
        this.gotMedalCount = gotMedalCount;
    }

    public void setMedalSetResponseDataList(ArrayList<MedalSetResponseDataList> medalSetResponseDataList) {
        this.medalSetResponseDataList = medalSetResponseDataList;
    }

    public void setMedalTypeName(String medalTypeName) {
        this.medalTypeName = medalTypeName;
    }

    public void setTotalMedalCount(int totalMedalCount) {
        this.totalMedalCount = totalMedalCount;
    }
}
