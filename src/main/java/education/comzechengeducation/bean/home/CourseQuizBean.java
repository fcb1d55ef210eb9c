package education.comzechengeducation.bean.home;

import java.io.Serializable;

/**
 * Holds a single question page. It is null until set, so callers check it before reading.
 */
public class CourseQuizBean implements Serializable {

    private static final long serialVersionUID = 6526146551783387623L;
    private QueryQuestionByCourseIdDataPage queryQuestionByCourseIdDataPage;

    public QueryQuestionByCourseIdDataPage getQueryQuestionByCourseIdDataPage() {
        return queryQuestionByCourseIdDataPage;
    }

    public void setQueryQuestionByCourseIdDataPage(QueryQuestionByCourseIdDataPage queryQuestionByCourseIdDataPage) {
        this.queryQuestionByCourseIdDataPage = queryQuestionByCourseIdDataPage;
    }
}
