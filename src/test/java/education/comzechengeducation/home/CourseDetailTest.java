/*
 * Robolectric tests that drive the course detail screen, each one opened from the home feed by the
 * course title. Before each test, setUp logs in; the detail helper then waits until the submit
 * button shows a label, and each test reads that label as the enrolment state. The tests check
 * four kinds of result: the texts on screen, the toasts, the submit label, and the rows in the
 * test server's stores ("cstars", "plans"). Courses are looked up by seeded title, so the expected
 * prices, chapters and ids depend on that seed.
 */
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
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;

/** Course detail: tabs, trial lesson, favourite, share, free enrolment, and the buy gate. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest {

    @Before
    public void setUp() {
        // Runs before every test, so each one starts from a fresh logged-in session.
        Home.login();
    }

    /**
     * Returns only once mTvSubmit holds a non-empty label, so callers compare against a filled
     * label rather than the initial blank one.
     */
    private static CourseDetailActivity detail(String course) {
        CourseDetailActivity a = Home.fromFeed(course, CourseDetailActivity.class);
        waitFor(() -> submit(a).length() > 0);
        return a;
    }

    private static String submit(CourseDetailActivity a) {
        return a.mTvSubmit.getText().toString();
    }

    @Test
    public void detailShowsPriceTabsChaptersAndLecturer() {
        CourseDetailActivity a = detail("动物解剖学精讲");
        waitText(a, "¥199");
        for (String s : new String[]{"简介", "章节", "讲师", "第一章 骨骼", "1.2 骨的连接", "王教授", "解剖学教授"}) {
            waitText(a, s);
        }
        assertEquals("立即报名", submit(a));
        // Of the chapter rows only the trial lesson 1.1 is marked 试听.
        assertEquals(TestApp.text(a), 1, java.util.Collections.frequency(TestApp.texts(TestApp.screen(a)), "试听"));
        // Accepts either form of the class-hour line, e.g. "共5课时｜已开课4课时" or "共5课时｜随到随学"; any other
        // suffix fails.
        assertTrue(a.mTvClassHour.getText().toString(), a.mTvClassHour.getText().toString().matches("共5课时｜(已开课4课时|随到随学)"));
        // A time of zero would format as a 1970 date, so this rejects an expiry built from a
        // missing timestamp.
        assertFalse(a.mTvExpiryDate.getText().toString().startsWith("1970"));
        // The price stands on the phone-size screen under the player, not pushed off it.
        assertTrue(a.mTvKechengMoney.getGlobalVisibleRect(new android.graphics.Rect()));
        // A single course of no class and no VIP offer shows neither the class line nor the saving.
        assertFalse(TestApp.text(a), TestApp.text(a).matches("(?s).*(本课程属于|可省).*"));
    }

    @Test
    public void freeTrialLessonPlaysAndAPaidOneIsLocked() {
        CourseDetailActivity a = detail("动物解剖学精讲");
        waitText(a, "1.1 骨的构造");
        touch(a.mLlAudition);
        Home.waitPlaying(a);
        assertFalse(TestApp.text(a).contains("您暂未报名本课程"));
        // The chapters lie under the page's tabs: swipe the page up, then open 章节.
        android.view.View page = a.findViewById(R.id.coordinator);
        // Moves by two thirds of the page height, e.g. a 1200 px page gives -800, enough to bring
        // the tab row into view before touching 章节.
        Home.swipe(page, -page.getHeight() * 2 / 3f);
        touch(screen(a), "章节");
        touch(screen(a), "[回放]1.2 骨的连接");
        waitText(a, "您暂未报名本课程");
    }

    @Test
    public void favouriteAndUnfavourite() {
        CourseDetailActivity a = detail("动物解剖学精讲");
        waitText(a, "收藏");
        touch(a.mLlCollect);
        waitToast("收藏成功");
        assertEquals("已收藏", a.mTvCollect.getText().toString());
        // The favourite is checked in the server's store by the course's goods id, not only by the
        // button text.
        assertTrue(TestApp.server().dump("cstars").contains("\"goodsId\":1"));
        touch(a.mLlCollect);
        waitToast("取消收藏");
    }

    @Test
    public void shareSheetWithoutWeChatOrQqInstalled() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        CourseDetailActivity a = detail("动物解剖学精讲");
        touch(a.findViewById(R.id.iv_title_right1));
        touch(screen(a).findViewById(R.id.rl_wechat_fra));
        waitToast("未检测到微信，请先安装微信");
        touch(screen(a).findViewById(R.id.rl_qq));
        waitToast("未检测到QQ，请先安装QQ");
    }

    @Test
    public void freeEnrolmentOpensTheClassroomButton() {
        CourseDetailActivity a = detail("兽医法规入门");
        // The free course must show 免费报名 first; after the tap the label becomes 进入教室 and the
        // server's plans hold courseId 2.
        waitFor(() -> "免费报名".equals(submit(a)));
        touch(a.mTvSubmit);
        waitFor(() -> "进入教室".equals(submit(a)));
        assertTrue(TestApp.server().dump("plans").contains("\"courseId\":2"));
        settle(200);
    }
}
