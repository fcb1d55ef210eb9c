/*
 * Carries either a bought course list with its count and purchased flag, or a study project list,
 * depending on which constructor is used. Each constructor leaves the other group unset, so
 * receivers find null lists, a zero count or false in the fields that were not filled.
 */
package education.comzechengeducation.event;

import education.comzechengeducation.bean.study.BuyCourseList;
import education.comzechengeducation.bean.study.StudyProjectList;

import java.util.ArrayList;

public class StudyCourseListEvent {
    public int courseCount;
    public ArrayList<BuyCourseList> buyCourseList;
    public ArrayList<StudyProjectList> studyProjectList;
    public boolean purchased;

    public StudyCourseListEvent(int courseCount, ArrayList<BuyCourseList> buyCourseList, boolean purchased) {
        this.courseCount = courseCount;
        this.buyCourseList = buyCourseList;
        this.purchased = purchased;
    }

    public StudyCourseListEvent(ArrayList<StudyProjectList> studyProjectList) {
        this.studyProjectList = studyProjectList;
    }
}
