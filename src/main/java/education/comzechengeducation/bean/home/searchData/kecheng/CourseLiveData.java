/*
 * Holds a long value named currentTime together with four separately named lists of
 * CourseCurrencyList entries, read and written through plain getters and setters, and is
 * Serializable. Each list starts as an empty ArrayList, so a new instance never returns null from
 * a list getter unless a setter has stored null.
 */
package education.comzechengeducation.bean.home.searchData.kecheng;

import education.comzechengeducation.bean.home.CourseCurrencyList;

import java.io.Serializable;
import java.util.ArrayList;

public class CourseLiveData implements Serializable {

    /**
     * Fixed stream version id; changing it makes instances serialized with the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -3176883213273485887L;

    private long currentTime;
    private ArrayList<CourseCurrencyList> trainClassList = new ArrayList<>();
    private ArrayList<CourseCurrencyList> skillTrainList = new ArrayList<>();
    private ArrayList<CourseCurrencyList> offlineCourseList = new ArrayList<>();
    private ArrayList<CourseCurrencyList> francoCourseList = new ArrayList<>();

    public long getCurrentTime() {
        return currentTime;
    }

    public ArrayList<CourseCurrencyList> getFrancoCourseList() {
        return francoCourseList;
    }

    public ArrayList<CourseCurrencyList> getOfflineCourseList() {
        return offlineCourseList;
    }

    public ArrayList<CourseCurrencyList> getSkillTrainList() {
        return skillTrainList;
    }

    public ArrayList<CourseCurrencyList> getTrainClassList() {
        return trainClassList;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * Setters keep the caller's list object itself, not a copy, so later changes made through
     * either reference are seen by both.
     */
    public void setFrancoCourseList(ArrayList<CourseCurrencyList> francoCourseList) {
        this.francoCourseList = francoCourseList;
    }

    public void setOfflineCourseList(ArrayList<CourseCurrencyList> offlineCourseList) {
        this.offlineCourseList = offlineCourseList;
    }

    public void setSkillTrainList(ArrayList<CourseCurrencyList> skillTrainList) {
        this.skillTrainList = skillTrainList;
    }

    public void setTrainClassList(ArrayList<CourseCurrencyList> trainClassList) {
        this.trainClassList = trainClassList;
    }
}
