/*
 * Holds one target-selection result: two lists of QueryIntroductionLabelSortDataList entries, one
 * list of AdBean entries, a keyword String and an int user type. Each value is read and written
 * through a plain accessor, and instances are Serializable, so the whole object can be stored or
 * passed along and read back.
 */
package education.comzechengeducation.bean.home;

import education.comzechengeducation.bean.QueryIntroductionLabelSortDataList;

import java.io.Serializable;
import java.util.ArrayList;

public class TargetSelectBean implements Serializable{
    private static final long serialVersionUID = -5511262665625564781L;
    /**
     * All three lists start empty, so a fresh instance has no entries rather than null, though the
     * setters still accept null. The getters return the stored list itself, so a caller that adds
     * to it changes this object.
     */
    private ArrayList<QueryIntroductionLabelSortDataList> queryIntroductionLabelSortDataList = new ArrayList<>();
    private ArrayList<QueryIntroductionLabelSortDataList> labels = new ArrayList<>();
    private ArrayList<AdBean> searchInfoList = new ArrayList<>();
    /**
     * showKeyWord stays null and userType stays 0 until their setters run.
     */
    private String showKeyWord;
    private int userType;

    public ArrayList<QueryIntroductionLabelSortDataList> getLabels() {
        return labels;
    }

    public ArrayList<QueryIntroductionLabelSortDataList> getQueryIntroductionLabelSortDataList() {
        return queryIntroductionLabelSortDataList;
    }

    public ArrayList<AdBean> getSearchInfoList() {
        return searchInfoList;
    }

    public String getShowKeyWord() {
        return showKeyWord;
    }

    public int getUserType() {
        return userType;
    }

    public void setLabels(ArrayList<QueryIntroductionLabelSortDataList> labels) {
        this.labels = labels;
    }

    public void setQueryIntroductionLabelSortDataList(ArrayList<QueryIntroductionLabelSortDataList> queryIntroductionLabelSortDataList) {
        this.queryIntroductionLabelSortDataList = queryIntroductionLabelSortDataList;
    }

    public void setSearchInfoList(ArrayList<AdBean> searchInfoList) {
        this.searchInfoList = searchInfoList;
    }

    public void setShowKeyWord(String showKeyWord) {
        this.showKeyWord = showKeyWord;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
