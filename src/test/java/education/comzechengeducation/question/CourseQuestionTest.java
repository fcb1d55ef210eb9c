package education.comzechengeducation.question;

import static education.comzechengeducation.question.QuestionUser.clickId;
import static education.comzechengeducation.question.QuestionUser.clickRow;
import static education.comzechengeducation.question.QuestionUser.follow;
import static education.comzechengeducation.question.QuestionUser.launch;
import static education.comzechengeducation.question.QuestionUser.text;
import static education.comzechengeducation.question.QuestionUser.waitText;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.home.ClassRoomActivity;
import education.comzechengeducation.home.ExplainIncisivelyDetailActivity;
import education.comzechengeducation.question.analog.SubmitVolumeActivity;
import education.comzechengeducation.question.chapter.SeeResultActivity;
import education.comzechengeducation.question.certificate.CertificateAskQuestionActivity;
import education.comzechengeducation.question.certificate.CertificateTestActivity;
import education.comzechengeducation.question.mating.HomeWorkActivity;
import education.comzechengeducation.question.mating.HomeWorkDetailActivity;
import education.comzechengeducation.question.question.AskQuestionActivity;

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
        // The exercise button works once the lesson's detail has come.
        waitText(lesson, "本考点共有");
        clickId(lesson, R.id.tv_exercise);
        AskQuestionActivity ask = follow(lesson, AskQuestionActivity.class);
        waitText(ask, "家畜长骨的骨干内部是");
        clickRow(ask, "骨髓腔");
        QuestionUser.stop(ask);
        TestApp.waitFor(() -> user.mine("answers").size() == 1);
        assertTrue(user.mine("answers").get(0).contains("\"kind\":\"point\""));
    }

    @Test
    public void classroomExercisesAreAnsweredHandedInAndScored() {
        QuestionUser user = new QuestionUser().member();
        user.server.grantAccess(user.phone, 1, 1);
        ClassRoomActivity room = launch(ClassRoomActivity.class,
                new Intent().putExtra("courseId", 1).putExtra("taskId", 102).putExtra("isAppoint", true));
        TestApp.waitFor(() -> room.findViewById(R.id.tv_room_practice).getVisibility() == View.VISIBLE);
        clickId(room, R.id.tv_room_practice);
        waitText(room, "解剖学课程练习");
        clickRow(room, "解剖学课程练习");
        AskQuestionActivity ask = follow(room, AskQuestionActivity.class);
        waitText(ask, "家畜长骨的骨干内部是");
        clickRow(ask, "骨髓腔");
        clickId(ask, R.id.rl_bottom_submit);
        TestApp.click(TestApp.screen(ask), "继续交卷");
        QuestionUser.stop(ask);
        TestApp.waitFor(() -> user.mine("answers").size() == 1);
        assertTrue(user.mine("answers").get(0).contains("\"kind\":\"special\""));
        SubmitVolumeActivity submit = follow(ask, SubmitVolumeActivity.class);
        clickId(submit, R.id.btn_submit);
        SeeResultActivity result = follow(submit, SeeResultActivity.class);
        TestApp.waitFor(() -> "1".equals(((TextView) result.findViewById(R.id.tv_right_count)).getText().toString()));
        waitText(result, "100%");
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
