/*
 * Groups the introduction data for a training class: team data, a teacher list, a course list and
 * an HTML content string, each with a getter and setter pair.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;
import java.util.ArrayList;

public class PeixunbanIntroduceBean implements Serializable {

    private static final long serialVersionUID = 413589083421988624L;

    private TeamData teamData;

    /**
     * Both lists start empty rather than null, so a fresh instance can be iterated without a null
     * check; the setters store whatever reference they receive, including null.
     */
    private ArrayList<TrainTeacherList> trainTeacherList = new ArrayList<>();

    private ArrayList<SystemClassCourseIntroduce> trainClassList = new ArrayList<>();

    /**
     * Defaults to an empty string rather than null until setTrainHtmlContent is called.
     */
    private String trainHtmlContent = "";

    public TeamData getTeamData() {
        return teamData;
    }

    public ArrayList<SystemClassCourseIntroduce> getTrainClassList() {
        return trainClassList;
    }

    public String getTrainHtmlContent() {
        return trainHtmlContent;
    }

    public ArrayList<TrainTeacherList> getTrainTeacherList() {
        return trainTeacherList;
    }

    /**
     * teamData has no initializer, so unlike the lists it stays null until this setter runs.
     */
    public void setTeamData(TeamData teamData) {
        this.teamData = teamData;
    }

    public void setTrainClassList(ArrayList<SystemClassCourseIntroduce> trainClassList) {
        this.trainClassList = trainClassList;
    }

    public void setTrainHtmlContent(String trainHtmlContent) {
        this.trainHtmlContent = trainHtmlContent;
    }

    public void setTrainTeacherList(ArrayList<TrainTeacherList> trainTeacherList) {
        this.trainTeacherList = trainTeacherList;
    }

}
