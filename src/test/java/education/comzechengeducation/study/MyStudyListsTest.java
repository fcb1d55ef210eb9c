package education.comzechengeducation.study;

import static education.comzechengeducation.TestApp.click;
import static education.comzechengeducation.TestApp.screen;
import static education.comzechengeducation.TestApp.waitFor;
import static education.comzechengeducation.study.Study.api;
import static education.comzechengeducation.study.Study.open;
import static education.comzechengeducation.study.Study.see;
import static org.junit.Assert.assertFalse;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.study.collect.MyCollectActivity;
import education.comzechengeducation.study.history.MyHistoryActivity;
import education.comzechengeducation.study.note.MyNoteActivity;
import education.comzechengeducation.study.question.MyQuestionActivity;

/** Jobs 110 (recently studied), 94 (question history), 111 (my notes, removing one), 112 (my Q&A), 113 (my collections). */
@RunWith(RobolectricTestRunner.class)
public class MyStudyListsTest {
    private static final String PHONE = "13800000110";
    private String token;

    @Before
    public void setUp() {
        TestApp.server();
        token = Study.login(PHONE);
        TestApp.server().grantAccess(PHONE, 1, 1);
    }

    @Test
    public void recentlyStudiedCourses() {
        api(token, "POST", "course-record/insert-course-record", "{\"courseId\":1,\"taskId\":101,\"duration\":60}");
        MyHistoryActivity history = open(MyHistoryActivity.class, h -> MyHistoryActivity.start(h, 0));
        see(history.getWindow().getDecorView(), "动物解剖学精讲");
    }

    @Test
    public void questionHistory() {
        api(token, "POST", "mobile-question-operation/batch",
                "{\"questionHouseId\":1,\"questionAnswerList\":[{\"questionId\":\"1001\",\"userAnswer\":\"A\"}]}");
        MyHistoryActivity history = open(MyHistoryActivity.class, h -> MyHistoryActivity.start(h, 1));
        see(history.getWindow().getDecorView(), "来自：第一章 动物解剖学");
    }

    @Test
    public void myCourseNotes() {
        api(token, "POST", "course-note/v2/insert", "{\"courseId\":1,\"taskId\":101,\"info\":\"长骨内有骨髓腔\"}");
        MyNoteActivity notes = open(MyNoteActivity.class, MyNoteActivity::start);
        View root = notes.getWindow().getDecorView();
        see(root, "长骨内有骨髓腔");

        // The row's menu removes the note after the confirm dialog.
        Study.tap(root.findViewById(R.id.iv_my_note_more));
        Study.tap(screen(notes).findViewById(R.id.tv_action_2));
        click(screen(notes), "移除");
        waitFor(() -> "删除成功".equals(Study.toast()));
        assertFalse(TestApp.server().dump("notes").contains("长骨内有骨髓腔"));
    }

    @Test
    public void myQuestions() {
        api(token, "POST", "course-question/insert-course-question",
                "{\"courseId\":1,\"questionTitle\":\"骨髓腔在哪里\",\"questionInfo\":\"骨髓腔在哪里\"}");
        MyQuestionActivity qa = open(MyQuestionActivity.class, MyQuestionActivity::start);
        see(qa.getWindow().getDecorView(), "骨髓腔在哪里");
    }

    @Test
    public void myCollections() {
        api(token, "PUT", "class-course-star/update", "{\"classCourseId\":1,\"isStar\":true,\"type\":1}");
        MyCollectActivity collect = open(MyCollectActivity.class, MyCollectActivity::start);
        View root = collect.getWindow().getDecorView();
        see(root, "动物解剖学精讲");
    }
}
