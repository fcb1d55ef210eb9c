/*
 * Checks the lists under the study tab. Each test seeds the test server through direct API calls
 * with the user's token, opens a list screen with Study.entry, and checks its rows and the screen
 * a row opens. Where a list has edit mode, removal is checked both on screen and in the server's
 * tables. Two cases hold back replies: one swaps MyVolley's static request queue for an unstarted
 * one to replay requests in a chosen order, and the other holds the server's lock while My
 * collections opens and closes. The page helper finds a tab's fragment view by type.
 */
package education.comzechengeducation.study;

import static education.comzechengeducation.TestApp.touch;
import static education.comzechengeducation.TestApp.screen;
import static education.comzechengeducation.TestApp.waitFor;
import static education.comzechengeducation.TestApp.call;
import static education.comzechengeducation.study.Study.entry;
import static education.comzechengeducation.TestApp.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.api.volley.MyVolley;
import education.comzechengeducation.home.ClassRoomActivity;
import education.comzechengeducation.home.CourseQuizDetailActivity;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.question.question.AskQuestionActivity;
import education.comzechengeducation.study.collect.CourseCollectFragment;
import education.comzechengeducation.study.collect.MyCollectActivity;
import education.comzechengeducation.study.collect.StudyCircleCollectFragment;
import education.comzechengeducation.study.history.MyHistoryActivity;
import education.comzechengeducation.study.note.MyNoteActivity;
import education.comzechengeducation.study.question.MyQuestionActivity;
import education.comzechengeducation.study.question.StudyQuestionFragment;

/** Recently studied, question history, my notes (removing one), my Q&A, my collections. */
@RunWith(RobolectricTestRunner.class)
public class MyStudyListsTest {
    /**
     * Every test logs in with this number in setUp and is granted access there.
     */
    private static final String PHONE = "13800000110";
    private String token;

    @Before
    public void setUp() {
        TestApp.server();
        // A fresh token for each test; every call below uses it.
        token = TestApp.login(PHONE);
        TestApp.server().grantAccess(PHONE, 1, 1);
    }

    @Test
    public void recentlyStudiedCourses() {
        // One watch record for task 102 of course 1, which the classroom then names as the lesson
        // to continue.
        call(token, "POST", "course-record/insert-course-record", "{\"courseId\":1,\"taskId\":102,\"duration\":60,\"newNode\":30,\"totalDuration\":720}");
        MyHistoryActivity history = entry(Study.studyTab(), R.id.ll_recent_learning, MyHistoryActivity.class);
        waitText(history.getWindow().getDecorView(), "动物解剖学精讲");

        // The bought course opens in its classroom, at the lesson the user left.
        touch(history.getWindow().getDecorView(), "动物解剖学精讲");
        waitFor(() -> shadowOf(history).peekNextStartedActivity() != null);
        ClassRoomActivity room = TestApp.follow(history, ClassRoomActivity.class);
        waitText(room.getWindow().getDecorView(), "继续学习：[回放]1.2 骨的连接");
        // the course's certificate animation comes in a fetch of its own
        waitFor(() -> ((com.airbnb.lottie.LottieAnimationView) room.findViewById(R.id.animation_view)).getComposition() != null);
    }

    @Test
    public void questionHistory() {
        // Two answers in question bank 1; the history resumes at the second of them, shown as 第2题.
        call(token, "POST", "mobile-question-operation/batch",
                "{\"questionHouseId\":1,\"questionAnswerList\":[{\"questionId\":\"1001\",\"userAnswer\":\"A\"},{\"questionId\":\"1002\",\"userAnswer\":\"B\"}]}");
        MyHistoryActivity history = entry(Study.studyTab(), R.id.ll_recent_learning, MyHistoryActivity.class);
        View root = history.getWindow().getDecorView();
        // Switches to the answered-questions tab before looking for the bank row.
        touch(root, "最近作答");
        waitText(root, "来自：第一章 动物解剖学");

        // The row resumes the bank at the question the user was on (the second).
        touch(root, "继续答题");
        AskQuestionActivity ask = TestApp.follow(history, AskQuestionActivity.class);
        waitText(ask.getWindow().getDecorView(), "第2题");
    }

    @Test
    public void myCourseNotes() {
        call(token, "POST", "course-note/v2/insert", "{\"courseId\":1,\"taskId\":101,\"info\":\"长骨内有骨髓腔\"}");
        MyNoteActivity notes = entry(Study.studyTab(), R.id.ll_my_note, MyNoteActivity.class);
        View root = notes.getWindow().getDecorView();
        waitText(root, "长骨内有骨髓腔");

        // The row's menu removes the note after the confirm dialog.
        touch(root.findViewById(R.id.iv_my_note_more));
        touch(screen(notes).findViewById(R.id.tv_action_2));
        touch(screen(notes), "移除");
        waitFor(() -> "删除成功".equals(TestApp.toast()));
        assertFalse(TestApp.server().dump("notes").contains("长骨内有骨髓腔"));
    }

    @Test
    public void myQuestions() {
        call(token, "POST", "course-question/insert-course-question",
                "{\"courseId\":1,\"questionTitle\":\"骨髓腔在哪里\",\"questionInfo\":\"骨髓腔在哪里\"}");
        // The new question's id is read from the server's table because the answer must name it;
        // the answer is posted by a second user.
        String id = JsonParser.parseString(TestApp.server().dump("cquestions")).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
        call(TestApp.server().login("13800000112"), "POST", "course-question-answer/insert-question-answer",
                "{\"questionId\":" + id + ",\"answerInfo\":\"在长骨骨干内\"}");
        MyQuestionActivity qa = entry(Study.studyTab(), R.id.ll_question_and_answer, MyQuestionActivity.class);
        View page = page(qa, StudyQuestionFragment.class);
        waitText(page, "骨髓腔在哪里");

        // The row opens the question with its answers.
        touch(page, "骨髓腔在哪里");
        CourseQuizDetailActivity detail = TestApp.follow(qa, CourseQuizDetailActivity.class);
        waitText(detail.getWindow().getDecorView(), "在长骨骨干内");

        // Edit mode: select the row, delete, confirm.
        touch(qa.findViewById(R.id.tv_edit));
        touch(page, "骨髓腔在哪里");
        touch(page.findViewById(R.id.tv_remove));
        touch(screen(qa), "移除");
        waitFor(() -> "移除成功".equals(TestApp.toast()));
        assertFalse(TestApp.server().dump("cquestions").contains("骨髓腔在哪里"));
        // The row leaves the list only after a reload, so its absence is awaited.
        waitFor(() -> !Study.shows(page, "骨髓腔在哪里"));
    }

    @Test
    public void myCollections() {
        // Stars courses 1 and 2 with type 1, which gives the two titles awaited below.
        call(token, "PUT", "class-course-star/update", "{\"classCourseId\":1,\"isStar\":true,\"type\":1}");
        call(token, "PUT", "class-course-star/update", "{\"classCourseId\":2,\"isStar\":true,\"type\":1}");
        MyCollectActivity collect = entry(Study.studyTab(), R.id.ll_my_collect, MyCollectActivity.class);
        View page = page(collect, CourseCollectFragment.class);
        waitText(page, "兽医法规入门");
        waitText(page, "动物解剖学精讲");

        // Edit mode: select both, delete them in one go, confirm.
        touch(collect.findViewById(R.id.tv_edit));
        touch(page.findViewById(R.id.tv_select_page_all));
        touch(page.findViewById(R.id.tv_remove));
        touch(screen(collect), "移除");
        waitFor(() -> "移除成功".equals(TestApp.toast()));
        // The star table dumps as an empty JSON array once both stars are gone.
        assertEquals("[]", TestApp.server().dump("cstars"));
        waitFor(() -> !Study.shows(page, "动物解剖学精讲") && !Study.shows(page, "兽医法规入门"));
    }

    @Test
    public void anOlderCirclePageAnsweringLastLeavesTheReloadedList() throws Exception {
        // Stars articles 1 to 4 so the circle page has four starred articles.
        for (int id = 1; id <= 4; id++) {
            call(token, "GET", "learning-circle/update-user-album-article-star?albumArticleId=" + id + "&type=1&status=1", null);
        }
        MyCollectActivity collect = entry(Study.studyTab(), R.id.ll_my_collect, MyCollectActivity.class);
        touch(collect.getWindow().getDecorView(), "学习圈");
        View page = page(collect, StudyCircleCollectFragment.class);
        waitText(page, "一文看懂长骨结构");
        TestApp.rest(page);
        // The requests wait on a queue that is never started, so their answers can come in another order.
        java.lang.reflect.Field f = MyVolley.class.getDeclaredField("requestQueue");
        f.setAccessible(true);
        RequestQueue running = (RequestQueue) f.get(null), idle = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        List<Request<?>> sent = new ArrayList<>();
        f.set(null, idle);
        try {
            // Scrolled down, page 2 is asked for; back at the top and pulled down, page 1 again.
            TestApp.drag(page.findViewById(R.id.mScrollView), .5f, .8f, .5f, .2f);
            TestApp.drag(page.findViewById(R.id.mScrollView), .5f, .2f, .5f, .8f);
            TestApp.drag(page.findViewById(R.id.mRefreshLoadMoreLayout), .5f, .2f, .5f, .8f);
            // cancelAll takes a filter, and add returns true, so the filter is always false:
            // nothing is cancelled, while every queued request is copied into sent.
            idle.cancelAll(r -> !sent.add(r));
        } finally {
            // The running queue is restored even if a drag throws, so later tests keep a working
            // queue.
            f.set(null, running);
        }
        // Page 1 answers first, the older page 2 last.
        sent.sort(java.util.Comparator.comparing(r -> r.getUrl().contains("current=2")));
        assertTrue(sent.toString(), sent.get(sent.size() - 1).getUrl().contains("current=2"));
        List<Request<?>> done = new java.util.concurrent.CopyOnWriteArrayList<>();
        // The listener records each request as it finishes on the running queue.
        running.addRequestFinishedListener((Request<Object> r) -> done.add(r));
        // Each held request is added and awaited before the next one, which fixes the order of the
        // answers.
        for (Request<?> r : sent) {
            running.add(r);
            waitFor(() -> done.contains(r));
        }
        // With the older page 2 answering last, the reloaded first page's article must still be
        // shown.
        assertTrue(Study.shows(page, "一文看懂长骨结构"));
    }

    @Test
    public void leavingMyCollectionsBeforeTheCircleTabsArriveKeepsTheAppRunning() {
        MainActivity main = Study.studyTab();
        // The same static queue the app sends on; its finished listener shows when the late reply
        // has been handled.
        RequestQueue queue = ReflectionHelpers.getStaticField(MyVolley.class, "requestQueue");
        List<Request<?>> done = new java.util.concurrent.CopyOnWriteArrayList<>();
        queue.addRequestFinishedListener((Request<Object> r) -> done.add(r));
        // The server holds its replies while My collections opens and is left again.
        synchronized (TestApp.server()) {
            touch(main.findViewById(R.id.ll_my_collect));
            // The started intent is taken from MainActivity and the activity is built by hand, so
            // its lifecycle can be driven to destroy inside the lock.
            ActivityController<MyCollectActivity> c = Robolectric.buildActivity(MyCollectActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup();
            // its study circle page is made with it and asks for its filter tabs
            assertTrue(page(c.get(), StudyCircleCollectFragment.class) != null);
            touch(c.get().findViewById(R.id.iv_title_left));
            c.pause().stop().destroy();
        }
        // The study circle's filter tabs answer after the page has gone, and the app runs on.
        waitFor(() -> done.stream().anyMatch(r -> r.getUrl().contains("query-param-mode-data") && r.getUrl().contains("templateId=15")));
        // Runs the main-thread work that the late reply posted.
        TestApp.settle(300);
    }

    /** The view of the screen's tab page of this type. */
    private static View page(FragmentActivity screen, Class<? extends Fragment> type) {
        // Scans the activity's fragments for the first one of the given type and returns its view;
        // if there is none, the test fails with the type's name.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void selectAllTwiceLeavesNothingToRemove() {
        call(token, "POST", "course-question/insert-course-question",
                "{\"courseId\":1,\"questionTitle\":\"骨髓腔在哪里\",\"questionInfo\":\"骨髓腔在哪里\"}");
        MyQuestionActivity qa = entry(Study.studyTab(), R.id.ll_question_and_answer, MyQuestionActivity.class);
        View page = page(qa, StudyQuestionFragment.class);
        waitText(page, "骨髓腔在哪里");

        // Edit mode: select all, then clear it again. Remove then asks nothing and removes nothing.
        touch(qa.findViewById(R.id.tv_edit));
        touch(page.findViewById(R.id.tv_select_page_all));
        touch(page.findViewById(R.id.tv_select_page_all));
        touch(page.findViewById(R.id.tv_remove));
        // The confirm text does not appear, since nothing is selected.
        assertFalse(Study.shows(screen(qa), "确定移除选中我的提问"));
        assertTrue(TestApp.server().dump("cquestions").contains("骨髓腔在哪里"));

        // Leaves edit mode and drops the question, as the other cases start without them.
        touch(qa.findViewById(R.id.tv_edit));
        // The delete names the question by its server id, sent as the questionIds form field.
        String id = JsonParser.parseString(TestApp.server().dump("cquestions")).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
        call(token, "PUT", "course-question/match-delete-course-question", "questionIds=" + id);
    }
}
