package education.comzechengeducation.web;

import static education.comzechengeducation.TestApp.launch;
import static education.comzechengeducation.TestApp.screen;
import static education.comzechengeducation.TestApp.settle;
import static education.comzechengeducation.TestApp.texts;
import static education.comzechengeducation.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;

import net.nashlegend.anypref.AnyPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import apiserver.ApiServer;
import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.question.analog.AnalogActivity;

/** H5-backed pages: deleting the account, the exam calendar from its shared link, the exam rehearsal. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    private ApiServer server;

    @Before
    public void setUp() {
        education.comzechengeducation.login.LoginJobsTest.freshStart();
        server = education.comzechengeducation.login.LoginJobsTest.server();
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void deletingTheAccountNeedsTheTickThenRemovesIt() {
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mIsLoginToken, server.login("13800000018")).d();
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mUserId, String.valueOf(server.userId("13800000018"))).d();
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mIsLogin, true).d();
        DeleteAccountWebActivity page = launch(DeleteAccountWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeleteAccountWebActivity.class));
        assertTrue(texts(screen(page)).contains("账号注销风险确认"));
        // without ticking the risk confirmation nothing is sent
        tap(page.findViewById(R.id.tv_delete_account));
        settle(300);
        assertNotEquals(-1, server.userId("13800000018"));

        tap(page.findViewById(R.id.mLinearLayout));
        tap(page.findViewById(R.id.tv_delete_account));
        waitFor(() -> server.userId("13800000018") == -1);
        waitFor(() -> ShadowToast.getLatestToast() != null
                && "账号已注销".equals(String.join("", texts(ShadowToast.getLatestToast().getView()))));
        assertEquals("", AnyPref.a(AnyPrefConfig.sampleclean).a(AnyPrefConfig.mIsLoginToken, ""));
    }

    @Test
    public void examCalendarLinkOpensTheCountdownAndItsEntries() {
        MainActivity main = launch(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("extInfo", "app://open/exam-calendar"));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null
                && ExaminationWebActivity.class.getName().equals(shadowOf(main).peekNextStartedActivity().getComponent().getClassName()));
        ExaminationWebActivity calendar = launch(ExaminationWebActivity.class, next(main));
        // the days left while the exam is ahead, and three entries of their own
        assertTrue(texts(screen(calendar)).toString(), texts(screen(calendar)).containsAll(List.of("距离考试还有", "120天", "考情资讯", "省份地点", "考期设置")));
        tap(calendar.findViewById(R.id.ll_article));
        Intent article = next(calendar);
        assertEquals(WebActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(server.baseUrl() + "h5/exam-news.html", article.getStringExtra("url"));
    }

    @Test
    public void examRehearsalOpensFullScreenInLandscape() {
        AnalogActivity analog = launch(AnalogActivity.class, new Intent(RuntimeEnvironment.getApplication(), AnalogActivity.class));
        tap(analog.findViewById(R.id.mConstraintLayout3));
        WebActivity page = launch(WebActivity.class, next(analog));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());
        assertEquals(View.GONE, page.findViewById(R.id.titleView).getVisibility());
        assertTrue(shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("exam-free.html#/"));
    }
}
