package education.comzechengeducation.home;

import static education.comzechengeducation.TestApp.screen;
import static education.comzechengeducation.TestApp.settle;
import static education.comzechengeducation.TestApp.touch;
import static education.comzechengeducation.TestApp.waitFor;
import static education.comzechengeducation.TestApp.waitText;
import static education.comzechengeducation.TestApp.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.easefun.polyvsdk.video.PolyvVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;

/** Exam-point lessons: the menu, a trial lesson, a locked one and the package that stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class ExamPointTest {

    private String phone;

    @Before
    public void setUp() {
        phone = Home.login();
    }

    private static PolyvVideoView player(android.app.Activity a) {
        return Home.viewOf(a.getWindow().getDecorView(), PolyvVideoView.class);
    }

    @Test
    public void menuOpensALessonWhoseTrialPlays() {
        // this user has watched 30 s of lesson 111 (600 s) and opened 112: progress only where watched
        String token = TestApp.server().login(phone);
        TestApp.call(token, "POST", "exam-point/insert-point-record", "examPointId=111&newNode=30&totalDuration=600");
        TestApp.call(token, "POST", "exam-point/insert-point-record", "examPointId=112&newNode=0&totalDuration=600");
        ExplainIncisivelyActivity menu = Home.examPointMenu();
        waitText(menu, "学习进度5%");
        assertEquals(TestApp.text(menu), 1, java.util.Collections.frequency(TestApp.texts(screen(menu)), "暂未开始学习"));
        // the lesson is a trial one: it plays
        ExplainIncisivelyDetailActivity a = Home.examPointLesson(menu, "长骨的结构");
        waitText(a, "试学");
        touch(a.mRlVideoCover);
        waitFor(() -> player(a) != null && player(a).isPlaying() && player(a).getCurrentPosition() >= 2000);
        assertFalse(TestApp.text(a).contains("您暂未开通考点精讲"));
        // leaving the lesson (the system pauses it) stores the watch with the start time as the app sends it
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        waitFor(() -> TestApp.toast().contains("格式错误") || TestApp.server().dump("pointRecords").contains("\"watchTime\":\""));
        assertFalse(TestApp.toast(), TestApp.toast().contains("格式错误"));
    }

    @Test
    public void backFromALessonStillLoadingKeepsTheMenu() {
        ExplainIncisivelyActivity menu = Home.examPointMenu();
        ExplainIncisivelyDetailActivity a = Home.examPointLesson(menu, "长骨的结构");
        waitText(a, "试学");
        // Back before the lesson's text has loaded; the system stops and destroys the lesson.
        assertTrue(a.findViewById(R.id.mLinearLayout2).isShown());
        touch(a.findViewById(R.id.iv_title_left));
        assertTrue(a.isFinishing());
        TestApp.stop(a);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(a);
        // past the lesson's 8 s loading check
        long end = android.os.SystemClock.uptimeMillis() + 9000;
        waitFor(() -> android.os.SystemClock.uptimeMillis() > end);
        assertFalse(menu.isFinishing());
    }

    @Test
    public void lessonThatCannotLoadStopsShowingItIsLoading() {
        ExplainIncisivelyActivity menu = Home.examPointMenu();
        // the lesson is opened while the network is down
        System.setProperty("api.host", "http://127.0.0.1:9/");
        try {
            ExplainIncisivelyDetailActivity a = Home.examPointLesson(menu, "长骨的结构");
            waitText(a, "重新加载");
            // its notice of the failure closed, the page no longer says it is loading
            touch(((android.view.View) TestApp.withText(screen(a), "重新加载").getParent()).findViewById(R.id.iv_title_right));
            assertFalse(TestApp.text(a), TestApp.text(a).contains("加载中"));
        } finally {
            System.setProperty("api.host", TestApp.server().baseUrl());
        }
    }

    @Test
    public void lockedLessonsPackageStaysUnpaidUntilAccessIsGranted() {
        ExplainIncisivelyActivity menu = Home.examPointMenu();
        ExplainIncisivelyDetailActivity lesson = Home.examPointLesson(menu, "关节的类型");
        // A locked lesson shows no video, only the way to open the package.
        waitText(lesson, "开通考点精讲后可学习全部内容");
        assertTrue(player(lesson) == null || !player(lesson).isPlaying());
        touch(screen(lesson), "立即开通");
        waitText(lesson, "您暂未开通考点精讲");
        touch(screen(lesson), "立即开通");
        OpenExplainIncisivelyActivity a = TestApp.follow(lesson, OpenExplainIncisivelyActivity.class);
        waitText(a, "您当前未开通考点精讲");
        waitText(a, "立即开通考点精讲");
        settle(1100);
        touch(screen(a), "¥99/年，立即开通考点精讲");
        waitText(a, "考点精讲·单科");
        settle(1100);
        touch(screen(a).findViewById(R.id.rb_alipay));
        touch(screen(a).findViewById(R.id.tv_submit));
        waitToast("支付失败");
        assertTrue(TestApp.server().dump("trades").contains("\"goodsType\":8"));
        assertFalse(TestApp.server().dump("trades").contains("\"status\":2"));
        assertTrue(TestApp.text(a).contains("您当前未开通考点精讲"));

        TestApp.server().grantAccess(phone, 8);
        ExplainIncisivelyDetailActivity b = Home.examPointLesson(menu, "关节的类型");
        waitText(b, "本考点共有");
        touch(b.mRlVideoCover);
        waitFor(() -> player(b) != null && player(b).isPlaying());
    }
}
