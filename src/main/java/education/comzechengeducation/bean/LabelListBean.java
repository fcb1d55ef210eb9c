/*
 * Serializable group of three UserLabelList lists, plus show and select-all flags and a keyword.
 * The lists start empty, so a fresh bean never returns null from their getters unless a setter has
 * been given null.
 */
package education.comzechengeducation.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class LabelListBean implements Serializable {

    /**
     * The fixed serial id keeps earlier serialized forms readable after compatible field changes.
     */
    private static final long serialVersionUID = -4856037955738881518L;
    private boolean isShow;
    private String showKeyWord;
    /**
     * Getters hand out the live list and setters store the reference they are given, so changes
     * made on either side show up in the bean.
     */
    private ArrayList<UserLabelList> userLabelList = new ArrayList<>();

    private ArrayList<UserLabelList> trainLabelList = new ArrayList<>();

    private ArrayList<UserLabelList> majorLabelList = new ArrayList<>();

    private boolean isAll;

    public ArrayList<UserLabelList> getMajorLabelList() {
        return majorLabelList;
    }

    public String getShowKeyWord() {
        return showKeyWord;
    }

    public ArrayList<UserLabelList> getTrainLabelList() {
        return trainLabelList;
    }

    public ArrayList<UserLabelList> getUserLabelList() {
        return userLabelList;
    }

    public boolean isAll() {
        return isAll;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setAll(boolean all) {
        isAll = all;
    }

    public void setMajorLabelList(ArrayList<UserLabelList> majorLabelList) {
        this.majorLabelList = majorLabelList;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setShowKeyWord(String showKeyWord) {
        this.showKeyWord = showKeyWord;
    }

    public void setTrainLabelList(ArrayList<UserLabelList> trainLabelList) {
        this.trainLabelList = trainLabelList;
    }

    public void setUserLabelList(ArrayList<UserLabelList> userLabelList) {
        this.userLabelList = userLabelList;
    }
}
