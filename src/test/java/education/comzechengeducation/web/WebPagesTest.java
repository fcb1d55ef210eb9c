/*
 * Drives four H5-backed screens end to end under Robolectric. Each test starts from
 * LoginTest.freshStart, reaches its screen by taps or a launch intent, and checks the outcome on
 * screen, in the test server and in stored preferences. Robolectric only records startActivity
 * calls, so navigation goes through TestApp.follow, or the recorded intent is taken from the
 * shadow and launched by hand. The ApiServer handle lets the tests look past the UI, as with the
 * account lookup after deletion and the base URL that the calendar's article link must use.
 */
package education.comzechengeducation.web;

import static education.comzechengeducation.TestApp.launch;
import static education.comzechengeducation.TestApp.screen;
import static education.comzechengeducation.TestApp.settle;
import static education.comzechengeducation.TestApp.texts;
import static education.comzechengeducation.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static education.comzechengeducation.TestApp.toast;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import net.nashlegend.anypref.AnyPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import apiserver.ApiServer;
import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.mine.set.AccountNumberActivity;
import education.comzechengeducation.mine.set.MineSetActivity;
import education.comzechengeducation.question.analog.AnalogActivity;

/** H5-backed pages: deleting the account (18), the exam calendar from its shared link (25, 38), the exam rehearsal (75). */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /**
     * Fetched anew for each test, after the fresh start, and queried directly for effects the
     * screens cause.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        education.comzechengeducation.login.LoginTest.freshStart();
        server = TestApp.server();
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so a second call returns
     * the next one, or null if there is none.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void deletingTheAccountNeedsTheTickThenRemovesIt() {
        TestApp.login("13800000018");
        // Me tab → 设置 → 账号与安全 → 注销账号
        MainActivity main = education.comzechengeducation.mine.Me.mineTab();
        TestApp.touch(main.findViewById(R.id.cl_mine_set));
        Activity set = TestApp.follow(main, MineSetActivity.class);
        TestApp.touch(set.findViewById(R.id.cl_account_number));
        Activity account = TestApp.follow(set, AccountNumberActivity.class);
        TestApp.touch(account.findViewById(R.id.cl_delete_account));
        DeleteAccountWebActivity page = TestApp.follow(account, DeleteAccountWebActivity.class);
        assertTrue(texts(screen(page)).contains("账号注销风险确认"));
        // without ticking the risk confirmation nothing is sent
        TestApp.touch(page.findViewById(R.id.tv_delete_account));
        settle(300);
        // The test treats -1 from userId as "no such account", so a value other than -1 shows the
        // unticked tap deleted nothing.
        assertNotEquals(-1, server.userId("13800000018"));

        // Touching mLinearLayout ticks the risk confirmation; only after it does the same button
        // delete the account.
        TestApp.touch(page.findViewById(R.id.mLinearLayout));
        TestApp.touch(page.findViewById(R.id.tv_delete_account));
        waitFor(() -> server.userId("13800000018") == -1);
        waitFor(() -> "账号已注销".equals(toast()));
        // With "" as the default, this passes whether the token key was removed or set to an empty
        // string.
        assertEquals("", AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mIsLoginToken, ""));
    }

    @Test
    public void examCalendarLinkOpensTheCountdownAndItsEntries() {
        // a shared link (as WeChat hands it on) opens its screen
        MainActivity main = launch(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("extInfo", "app://open/exam-calendar"));
        // peek leaves the intent in the queue, so next(main) on the line below can still take it;
        // the wait also skips any other activity started first.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null
                && ExaminationWebActivity.class.getName().equals(shadowOf(main).peekNextStartedActivity().getComponent().getClassName()));
        ExaminationWebActivity calendar = launch(ExaminationWebActivity.class, next(main));
        // the days left while the exam is ahead, and three entries of their own
        assertTrue(texts(screen(calendar)).toString(), texts(screen(calendar)).containsAll(List.of("距离考试还有", "120天", "考情资讯", "省份地点", "考期设置")));
        TestApp.touch(calendar.findViewById(R.id.ll_article));
        Intent article = next(calendar);
        assertEquals(WebActivity.class.getName(), article.getComponent().getClassName());
        // The article link is built on the test server's base URL, so its exact value follows
        // whatever server TestApp runs.
        assertEquals(server.baseUrl() + "h5/exam-news.html", article.getStringExtra("url"));
    }

    @Test
    public void aMedicinePageSharesNothingBeforeItsPageSendsALink() {
        // Storage permissions are granted up front, so no dialog after the share tap shows that
        // the page has sent no link, not that a permission was missing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // as a medicine search result opens it, with its title bar; the page has sent nothing yet
        MedicalScienceWebActivity page = launch(MedicalScienceWebActivity.class, new Intent(RuntimeEnvironment.getApplication(), MedicalScienceWebActivity.class)
                .putExtra("title", "阿莫西林").putExtra("url", server.baseUrl() + "h5/tools-medicine-search.html?id=1&type=1").putExtra("showBar", true));
        TestApp.touch(page.findViewById(R.id.iv_title_right));
        // This passes when no dialog was ever created, and also when the latest one exists but is
        // not showing.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void examRehearsalOpensFullScreenInLandscape() {
        TestApp.login("13800000075");
        // the question tab's 模拟考试
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        TestApp.touch(main.findViewById(R.id.ltQuestion));
        waitFor(() -> TestApp.withText(screen(main), "模拟考试") != null);
        TestApp.touch(screen(main), "模拟考试");
        AnalogActivity analog = TestApp.follow(main, AnalogActivity.class);
        TestApp.touch(analog.findViewById(R.id.mConstraintLayout3));
        // next(analog) takes the intent that the tap on mConstraintLayout3 recorded; the activity
        // is launched from it because Robolectric does not start it.
        WebActivity page = launch(WebActivity.class, next(analog));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());
        assertEquals(View.GONE, page.findViewById(R.id.titleView).getVisibility());
        // The rehearsal URL is checked only by its ending, so any host or query before
        // exam-free.html#/ is accepted.
        assertTrue(shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("exam-free.html#/"));
    }
}
