/*
 * Groups one course question with its list of answers and a separately held adopted answer, set
 * and read through plain accessors.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;
import java.util.ArrayList;

public class CourseDetailBean implements Serializable {
    private static final long serialVersionUID = -3737744304110031544L;
    /**
     * Null until setCourseAdoptedAnswer runs; it is not taken from courseQuestionAnswerDataList,
     * so nothing here links it to an entry in that list.
     */
    private CourseAdoptedAnswer courseAdoptedAnswer;
    /**
     * Starts empty rather than null, so a question with no answers can be looped over without a
     * null check.
     */
    private ArrayList<CourseQuestionAnswerDataList> courseQuestionAnswerDataList = new ArrayList<>();
    private CourseQuestionData courseQuestionData;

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
