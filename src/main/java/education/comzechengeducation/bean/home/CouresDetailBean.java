/*
 * Groups an adopted answer, a question and a list of question answer entries into one serializable
 * object. Each part is reached through a plain getter and setter, with no checks.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;
import java.util.ArrayList;

public class CouresDetailBean  implements Serializable {


    private static final long serialVersionUID = -3737744304110031544L;
    /**
     * Both single-object fields are null until their setters run. The list below starts empty, and
     * its setter stores the caller's list by reference.
     */
    private CourseAdoptedAnswer courseAdoptedAnswer;
    private CourseQuestionData courseQuestionData;
    private ArrayList<CourseQuestionAnswerDataList> courseQuestionAnswerDataList = new ArrayList<>();

    public CourseAdoptedAnswer getCourseAdoptedAnswer() {
        return courseAdoptedAnswer;
    }

    public ArrayList<CourseQuestionAnswerDataList> getCourseQuestionAnswerDataList() {
        return courseQuestionAnswerDataList;
    }

    public CourseQuestionData getCourseQuestionData() {
        return courseQuestionData;
    }

    public void setCourseAdoptedAnswer(CourseAdoptedAnswer courseAdoptedAnswer) {
        this.courseAdoptedAnswer = courseAdoptedAnswer;
    }

    public void setCourseQuestionAnswerDataList(ArrayList<CourseQuestionAnswerDataList> courseQuestionAnswerDataList) {
        this.courseQuestionAnswerDataList = courseQuestionAnswerDataList;
    }

    public void setCourseQuestionData(CourseQuestionData courseQuestionData) {
        this.courseQuestionData = courseQuestionData;
    }
}
