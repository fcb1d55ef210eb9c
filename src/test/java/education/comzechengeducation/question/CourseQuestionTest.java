package education.comzechengeducation.question;

import static education.comzechengeducation.question.QuestionUser.clickId;
import static education.comzechengeducation.question.QuestionUser.clickRow;
import static education.comzechengeducation.question.QuestionUser.follow;
import static education.comzechengeducation.question.QuestionUser.launch;
import static education.comzechengeducation.question.QuestionUser.text;
import static education.comzechengeducation.question.QuestionUser.waitText;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.android.volley.VolleyError;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.question.HouseBean;
import education.comzechengeducation.home.ExplainIncisivelyDetailActivity;
import education.comzechengeducation.question.certificate.CertificateAskQuestionActivity;
import education.comzechengeducation.question.certificate.CertificateTestActivity;
import education.comzechengeducation.question.chapter.ChapterActivity;
import education.comzechengeducation.question.mating.HomeWorkActivity;
import education.comzechengeducation.question.mating.HomeWorkDetailActivity;
import education.comzechengeducation.question.question.AskQuestionActivity;
import education.comzechengeducation.widget.dialog.SpecialExercisesDialog;

/** Jobs 43, 65, 66, 68: exam-point practice, course exercises, the certificate test, course homework. */
@RunWith(RobolectricTestRunner.class)
public class CourseQuestionTest {

    @After
    public void close() {
        QuestionUser.closeAll();
    }

    @Test
    public void examPointPracticeShowsThePointsQuestions() {
        QuestionUser user = new QuestionUser();
        ExplainIncisivelyDetailActivity lesson = launch(ExplainIncisivelyDetailActivity.class,
                new Intent().putExtra("vid", "vp111").putExtra("id", 111));
        TestApp.settle(1500);
        clickId(lesson, R.id.tv_exercise);
        AskQuestionActivity ask = follow(lesson, AskQuestionActivity.class);
        waitText(ask, "家畜长骨的骨干内部是");
        clickRow(ask, "骨髓腔");
        QuestionUser.stop(ask);
        TestApp.waitFor(() -> user.mine("answers").size() == 1);
        assertTrue(user.mine("answers").get(0).contains("\"kind\":\"point\""));
    }

    @Test
    public void courseExerciseListOpensTheExercise() {
        QuestionUser user = new QuestionUser();
        ChapterActivity host = launch(ChapterActivity.class, new Intent().putExtra("pattern", 1));
        // The classroom's "练习" loads the course's houses into this dialog.
        SpecialExercisesDialog dialog = new SpecialExercisesDialog(host);
        ApiRequest.getQuestionHouse(1, new ResponseCallback<HouseBean>() {
            @Override
            public void onResponse(HouseBean response) {
                dialog.show();
                dialog.setData(response.getQueryQuestionClassList());
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        waitText(host, "解剖学课程练习");
        clickRow(host, "解剖学课程练习");
        AskQuestionActivity ask = follow(host, AskQuestionActivity.class);
        waitText(ask, "家畜长骨的骨干内部是");
        clickRow(ask, "骨髓腔");
        QuestionUser.stop(ask);
        TestApp.waitFor(() -> user.mine("answers").size() == 1);
        assertTrue(user.mine("answers").get(0).contains("\"kind\":\"special\""));
    }

    @Test
    public void certificateTestOpensTheTestQuestions() {
        QuestionUser user = new QuestionUser();
        user.server.grantAccess(user.phone, 1, 1);
        CertificateTestActivity test = launch(CertificateTestActivity.class, new Intent().putExtra("courseId", 1));
        waitText(test, "未拿证");
        clickId(test, R.id.tv_submit);
        CertificateAskQuestionActivity ask = follow(test, CertificateAskQuestionActivity.class);
        waitText(ask, "家畜长骨的骨干内部是");
    }

    @Test
    public void homeworkListOpensTheHomework() {
        new QuestionUser();
        HomeWorkActivity list = launch(HomeWorkActivity.class, new Intent().putExtra("courseId", 1));
        waitText(list, "第一章作业");
        assertTrue(text(list), text(list).contains("已完成0/3题"));
        clickRow(list, "第一章作业");
        HomeWorkDetailActivity detail = follow(list, HomeWorkDetailActivity.class);
        waitText(detail, "家畜长骨的骨干内部是");
    }
}
