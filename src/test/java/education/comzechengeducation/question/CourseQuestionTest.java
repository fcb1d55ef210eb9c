package education.comzechengeducation.question;

import static education.comzechengeducation.TestApp.screen;
import static education.comzechengeducation.TestApp.touch;
import static education.comzechengeducation.TestApp.follow;
import static education.comzechengeducation.TestApp.launch;
import static education.comzechengeducation.TestApp.text;
import static education.comzechengeducation.TestApp.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import education.comzechengeducation.home.Home;
import education.comzechengeducation.home.ExplainIncisivelyDetailActivity;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.question.certificate.CertificateAskQuestionActivity;
import education.comzechengeducation.question.certificate.CertificateTestActivity;
import education.comzechengeducation.question.certificate.CertificateTestResultActivity;
import education.comzechengeducation.question.mating.HomeWorkActivity;
import education.comzechengeducation.question.mating.HomeWorkDetailActivity;
import education.comzechengeducation.question.mating.HomeWorkResultActivity;
import education.comzechengeducation.question.question.AskQuestionActivity;

/** Exam-point practice, the classroom's course exercises and certificate test, course homework from My study. */
@RunWith(RobolectricTestRunner.class)
public class CourseQuestionTest {

    @After
    public void close() {
        TestApp.closeAll();
    }

    @Test
    public void examPointPracticeAnswersThenRedoes() {
        QuestionUser user = new QuestionUser();
        // the home tab's 考点精讲 tile, then the first subject's first chapter and its trial lesson
        ExplainIncisivelyDetailActivity lesson = Home.examPointLesson(Home.examPointMenu(), "长骨的结构");
        // The exercise button works once the lesson's detail has come.
        waitText(lesson, "本考点共有");
        TestApp.touch(lesson.findViewById(R.id.tv_exercise));
        AskQuestionActivity ask = follow(lesson, AskQuestionActivity.class);
        waitText(ask, "家畜长骨的骨干内部是");
        touch(screen(ask), "骨髓腔");
        TestApp.stop(ask);
        TestApp.waitFor(() -> user.mine("answers").size() == 1);
        assertTrue(user.mine("answers").get(0).contains("\"kind\":\"point\""));
        touch(ask.findViewById(R.id.rl_bottom_redo));
        TestApp.waitFor(() -> user.mine("answers").isEmpty());
    }

    @Test
    public void classroomExercisesAreAnsweredAndHandedIn() {
        QuestionUser user = new QuestionUser().member();
        user.server.grantAccess(user.phone, 1, 1);
        ClassRoomActivity room = TestApp.classroom();
        TestApp.waitFor(() -> room.findViewById(R.id.tv_room_practice).isShown());
        TestApp.touch(room.findViewById(R.id.tv_room_practice));
        waitText(room, "解剖学课程练习");
        touch(screen(room), "解剖学课程练习");
        AskQuestionActivity ask = follow(room, AskQuestionActivity.class);
        waitText(ask, "家畜长骨的骨干内部是");
        touch(screen(ask), "骨髓腔");
        // (this mode shows no 交卷 bar: the answers go in as the screen stops)
        TestApp.stop(ask);
        TestApp.waitFor(() -> user.mine("answers").size() == 1);
        assertTrue(user.mine("answers").get(0).contains("\"kind\":\"special\""));
    }

    @Test
    public void certificateTestOpensTheTestQuestions() {
        QuestionUser user = new QuestionUser();
        user.server.grantAccess(user.phone, 1, 1);
        // Every lesson of the course watched to its end: the classroom's 结课考试 opens the test.
        for (int[] t : new int[][] {{101, 600}, {102, 720}, {104, 3600}, {105, 900}}) {
            TestApp.call(user.token, "POST", "course-record/insert-course-record",
                    "{\"courseId\":1,\"taskId\":" + t[0] + ",\"duration\":" + t[1] + ",\"newNode\":" + t[1] + ",\"totalDuration\":" + t[1] + "}");
        }
        ClassRoomActivity room = TestApp.classroom();
        waitText(room, "结课考试");
        // the course's head folds away once the course has come; pulled down by its strip left in sight, it shows again
        View head = room.findViewById(R.id.appbar);
        TestApp.waitFor(() -> head.getTop() < 0);
        TestApp.drag((View) head.getParent(), .5f, .1f, .5f, .9f);
        touch(room.findViewById(R.id.tv_certificate_test));
        CertificateTestActivity test = follow(room, CertificateTestActivity.class);
        waitText(test, "未拿证");
        TestApp.touch(test.findViewById(R.id.tv_submit));
        CertificateAskQuestionActivity ask = follow(test, CertificateAskQuestionActivity.class);
        waitText(ask, "家畜长骨的骨干内部是");
        // Each question: choose, "提交", then "下一题"; the last one's button reads "提交试卷".
        waitText(test, "60分通过（满分100分）");
        String[][] choices = {{"骨髓腔"}, {"颅骨缝"}, {"肩胛骨", "肋骨"}, {"前胃"}};
        for (String[] options : choices) {
            for (String option : options) {
                touch(screen(ask), option);
            }
            TestApp.touch(ask.findViewById(R.id.tv_submit));
            if (options != choices[3]) TestApp.touch(ask.findViewById(R.id.tv_submit));
        }
        assertEquals("提交试卷", ((TextView) ask.findViewById(R.id.tv_submit)).getText().toString());
        TestApp.touch(ask.findViewById(R.id.tv_submit));
        CertificateTestResultActivity result = waitFollow(ask, CertificateTestResultActivity.class);
        waitText(result, "共4题，答对4题，通过测试");
        assertEquals("100", ((TextView) result.findViewById(R.id.tv_score)).getText().toString());
        TestApp.onScreen(result.findViewById(R.id.tv_analysis));
        assertTrue(user.mine("certTries").toString(), user.mine("certTries").get(0).contains("\"pass\":true"));
    }

    /** Follows the next screen once a network reply has started it. */
    private static <T extends Activity> T waitFollow(Activity from, Class<T> type) {
        TestApp.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from, type);
    }

    /** My study's 配套作业 list, opened from the study tab, once its 第二章刷题 row has come. */
    private static HomeWorkActivity homeworkList(MainActivity main) {
        touch(main.findViewById(R.id.ltStudy));
        waitText(main, "配套作业");
        touch(screen(main), "配套作业");
        HomeWorkActivity list = follow(main, HomeWorkActivity.class);
        waitText(list, "第二章刷题");
        return list;
    }

    /** Opens 第二章刷题 from the list, answers its two choice questions and swipes on to its short-answer question. */
    private static HomeWorkDetailActivity homeworkAtItsShortAnswer(HomeWorkActivity list) {
        touch(screen(list), "第二章刷题");
        HomeWorkDetailActivity detail = follow(list, HomeWorkDetailActivity.class);
        waitText(detail, "家畜长骨的骨干内部是");
        touch(screen(detail), "骨髓腔");
        View pager = detail.findViewById(R.id.mViewPager);
        TestApp.drag(pager, .9f, .5f, .1f, .5f);
        touch(screen(detail), "肩关节");
        TestApp.drag(pager, .9f, .5f, .1f, .5f);
        waitText(detail, "简述细菌芽孢的意义。");
        return detail;
    }

    /** Opens 第一章作业 from the list and answers its first question. */
    private static HomeWorkDetailActivity firstHomeworkAnswered(HomeWorkActivity list) {
        touch(screen(list), "第一章作业");
        HomeWorkDetailActivity detail = follow(list, HomeWorkDetailActivity.class);
        waitText(detail, "家畜长骨的骨干内部是");
        touch(screen(detail), "骨髓腔");
        return detail;
    }

    @Test
    public void homeworkListOpensTheHomework() {
        QuestionUser user = new QuestionUser();
        user.server.grantAccess(user.phone, 1, 1);
        MainActivity main = launch(MainActivity.class, new Intent());
        HomeWorkActivity list = homeworkList(main);
        assertTrue(text(list), text(list).contains("已完成0/3题"));
        HomeWorkDetailActivity detail = homeworkAtItsShortAnswer(list);
        // The short-answer question is written in its bottom editor.
        TestApp.touch(QuestionUser.pageOf(detail.findViewById(R.id.mViewPager), "简述细菌芽孢的意义。").findViewById(R.id.edit_content));
        ((android.widget.EditText) TestApp.screen(detail).findViewById(R.id.edit_content)).setText("芽孢抵抗力强");
        TestApp.touch(TestApp.screen(detail).findViewById(R.id.tv_save));
        // "提交" shows once every question is answered; the brush homework then shows its result.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_submit).getVisibility());
        TestApp.touch(detail.findViewById(R.id.tv_submit));
        HomeWorkResultActivity result = waitFollow(detail, HomeWorkResultActivity.class);
        waitText(result, "得分提升");
        // the record dialog closes on its word
        TestApp.touch(TestApp.screen(result), "我知道了");
        assertTrue(text(result), !text(result).contains("我知道了"));
        // One right choice scores 10; the short answer waits for the teacher.
        assertEquals("10", ((TextView) result.findViewById(R.id.tv_user_score)).getText().toString());
        assertEquals(3, user.mine("hwAnswers").size());
        assertTrue(user.mine("brush").get(0).contains("\"score\":10"));
        // again with the first choice wrong: no better score, so no record dialog
        touch(screen(main), "配套作业");
        HomeWorkActivity list2 = follow(main, HomeWorkActivity.class);
        waitText(list2, "已完成3/3题");
        touch(screen(list2), "第二章刷题");
        HomeWorkDetailActivity again = follow(list2, HomeWorkDetailActivity.class);
        waitText(again, "简述细菌芽孢的意义。");
        View pager2 = again.findViewById(R.id.mViewPager);
        // two swipes back to the first question, the pager settling on its page before each
        for (int i = 0; i < 2; i++) {
            TestApp.rest(screen(again));
            TestApp.drag(pager2, .1f, .5f, .9f, .5f);
        }
        touch(screen(again), "关节腔");
        TestApp.touch(again.findViewById(R.id.tv_submit));
        HomeWorkResultActivity second = waitFollow(again, HomeWorkResultActivity.class);
        assertEquals("0", ((TextView) second.findViewById(R.id.tv_user_score)).getText().toString());
        assertTrue(text(second), !text(second).contains("我知道了"));
    }

    /** Back saves the changed answer first; when that save can't reach the server the homework still closes. */
    @Test
    public void backClosesTheHomeworkWhenTheSaveFails() {
        QuestionUser user = new QuestionUser();
        user.server.grantAccess(user.phone, 1, 1);
        HomeWorkDetailActivity detail = firstHomeworkAnswered(homeworkList(launch(MainActivity.class, new Intent())));
        System.setProperty("api.host", "http://127.0.0.1:9/");
        try {
            detail.onBackPressed();
            TestApp.waitFor(detail::isFinishing);
        } finally {
            System.setProperty("api.host", user.server.baseUrl());
        }
        assertFalse(AskQuestionActivity.loading);
    }

    /** A save that can't reach the server as the page is swiped away goes again with the next save, here on back. */
    @Test
    public void aFailedSaveIsSentAgainOnBack() {
        QuestionUser user = new QuestionUser();
        user.server.grantAccess(user.phone, 1, 1);
        HomeWorkDetailActivity detail = firstHomeworkAnswered(homeworkList(launch(MainActivity.class, new Intent())));
        View pager = detail.findViewById(R.id.mViewPager);
        System.setProperty("api.host", "http://127.0.0.1:9/");
        try {
            TestApp.drag(pager, .9f, .5f, .1f, .5f);
            TestApp.rest(screen(detail));
            TestApp.waitFor(() -> TestApp.withText(detail.getWindow().getDecorView(), "当前服务器升级中") != null);
        } finally {
            System.setProperty("api.host", user.server.baseUrl());
        }
        TestApp.drag(pager, .1f, .5f, .9f, .5f);
        TestApp.rest(screen(detail));
        detail.onBackPressed();
        TestApp.waitFor(detail::isFinishing);
        assertEquals(1, user.mine("hwAnswers").size());
    }

    @Test
    public void deletingAnAnswerHidesTheSubmitButton() {
        QuestionUser user = new QuestionUser();
        user.server.grantAccess(user.phone, 1, 1);
        MainActivity main = launch(MainActivity.class, new Intent());
        HomeWorkDetailActivity detail = homeworkAtItsShortAnswer(homeworkList(main));
        View page = QuestionUser.pageOf(detail.findViewById(R.id.mViewPager), "简述细菌芽孢的意义。");
        TestApp.touch(page.findViewById(R.id.edit_content));
        ((android.widget.EditText) TestApp.screen(detail).findViewById(R.id.edit_content)).setText("芽孢抵抗力强");
        TestApp.touch(TestApp.screen(detail).findViewById(R.id.tv_save));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_submit).getVisibility());
        // The short answer is deleted through its more menu: one question is unanswered again.
        TestApp.touch(page.findViewById(R.id.iv_more));
        TestApp.touch(TestApp.screen(detail), "删除答案");
        assertEquals(View.GONE, detail.findViewById(R.id.tv_submit).getVisibility());
    }
}
