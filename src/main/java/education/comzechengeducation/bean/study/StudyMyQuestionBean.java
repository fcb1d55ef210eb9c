/*
 * Wraps one MyCourseQuestion page under the myCourseQuestionList field, which is a single paged
 * object rather than a list and is null until set.
 */
package education.comzechengeducation.bean.study;

import java.io.Serializable;

public class StudyMyQuestionBean implements Serializable {
    private static final long serialVersionUID = -3209182991401735181L;

    private MyCourseQuestion myCourseQuestionList;

    public MyCourseQuestion getMyCourseQuestionList() {
        return myCourseQuestionList;
    }

    public void setMyCourseQuestionList(MyCourseQuestion myCourseQuestionList) {
        this.myCourseQuestionList = myCourseQuestionList;
    }
}
