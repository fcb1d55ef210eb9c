/*
 * Launches MainActivity in several states and checks what it shows and what it starts. Tabs are
 * switched through the tab helper, which asserts that the tab is visible, touches it, and waits
 * for a known text in the shared content area before reading its texts. Other tests cover the
 * logged-out tab bar and a push body turned into a start intent. The update tests go through the
 * dialog that the static MainActivity.updateDialog field exposes across launches.
 */
package education.comzechengeducation.main;

import static education.comzechengeducation.TestApp.launch;
import static education.comzechengeducation.TestApp.texts;
import static education.comzechengeducation.TestApp.waitFor;
import static education.comzechengeducation.TestApp.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import net.nashlegend.anypref.AnyPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import apiserver.ApiServer;
import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.home.CourseDetailActivity;
import education.comzechengeducation.login.GuideActivity;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.widget.UpdateManager;

/**
 * MainActivity: the six tabs each with its own content from the stand-in server,
 * the login-only and identity-only tabs, a push body routed to its screen, the update offer and download
 * (a shared link: WebPagesTest).
 */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    private ApiServer server;

    @Before
    public void setUp() {
        server = TestApp.server();
        // Both flags are set in the sample prefs before any launch, so every MainActivity started
        // here reads them.
        AnyPref.getPrefs(AnyPrefConfig.sample).putBoolean(AnyPrefConfig.isFirstIn, true).apply();
        AnyPref.getPrefs(AnyPrefConfig.sample).putBoolean(AnyPrefConfig.isPrivacy, true).apply();
    }

    private static MainActivity main(Intent intent) {
        // Points the given intent at MainActivity by package and class name, so a bare new
        // Intent() works as well as one built elsewhere.
        return launch(MainActivity.class, intent.setClassName("education.comzechengeducation", MainActivity.class.getName()));
    }

    private static List<String> tab(MainActivity main, int id, String part) {
        View tab = main.findViewById(id);
        assertTrue(tab.isShown());
        TestApp.touch(tab);
        // Every tab fills the same content container, so the expected text is what shows the new
        // tab has loaded.
        waitText(main.findViewById(R.id.content), part);
        return texts(main.findViewById(R.id.content));
    }

    @Test
    public void switchesThroughAllSixTabs() {
        String phone = "13900000011";
        TestApp.login(phone);
        server.grantAccess(phone, 1, 1);
        MainActivity main = main(new Intent());
        // The bottom bar's texts, in order, show that all six tabs appear for a logged-in user.
        assertEquals("[发现, 商城, 题库, 学习圈, 我的学习, 个人中心]", texts(main.findViewById(R.id.linear_bottom_fun)).toString());

        waitText(main.findViewById(R.id.content), "执考");
        List<String> shop = tab(main, R.id.ltShopping, "执兽笔记本");
        assertTrue(shop.toString(), shop.containsAll(List.of("商城", "执兽笔记本", "200", "兽医听诊器", "5000")));
        // The shop list must not hold the home tab's text, so its content replaced the previous
        // tab's.
        assertFalse(shop.contains("解剖图谱电子版") || shop.contains("执考"));
        tab(main, R.id.ltQuestion, "免费题库");
        tab(main, R.id.ltStudyCircle, "病例讨论");
        tab(main, R.id.ltStudy, "动物解剖学精讲");
        tab(main, R.id.ltMine, "学员0011");
        // Returning home must drop the Me tab's user name from the shared container.
        assertFalse(tab(main, R.id.ltHome, "执考").contains("学员0011"));
    }

    @Test
    public void loggedOutStudyTabOpensLoginAndQuestionTabIsHidden() {
        MainActivity main = main(new Intent());
        assertEquals(View.GONE, main.findViewById(R.id.ltQuestion).getVisibility());
        TestApp.touch(main.findViewById(R.id.ltStudy));
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is started with loginType 1, and the current tab stays at index 0
        // instead of switching.
        assertEquals(1, login.getIntExtra("loginType", 0));
        assertEquals(0, MainActivity.currentTab);
    }

    @Test
    public void pushBodyOpensItsScreen() {
        TestApp.login("13900000024");
        // Any set-up activity can serve as the starting context; its next started intent is the
        // one startWithBody built from the push body.
        Activity from = Robolectric.buildActivity(GuideActivity.class).setup().get();
        MainActivity.startWithBody(from, "{\"title\":\"上课提醒\",\"extra\":{\"goodsType\":\"1\",\"goodsId\":\"3\"}}");
        MainActivity main = main(shadowOf(from).getNextStartedActivity());
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), next.getComponent().getClassName());
        // The body's extra goodsId of 3 arrives as the int extra courseId 3 on the course detail
        // screen.
        assertEquals(3, next.getIntExtra("courseId", 0));
    }

    @Test
    public void newerVersionIsOfferedOnceADayAndForcedWhenMandatoryAndDownloads() {
        server.publishVersion("9.0.0", "修复已知问题", false);
        main(new Intent());
        Dialog offer = updateDialog();
        assertTrue(texts(offer.getWindow().getDecorView()).containsAll(List.of("发现新版本V9.0.0", "修复已知问题")));
        assertEquals(View.VISIBLE, offer.findViewById(R.id.tv_not_upgrade).getVisibility());

        main(new Intent());
        TestApp.settle(1000);
        // A second launch on the same day, given time to settle, does not offer the same version
        // again.
        assertFalse(MainActivity.updateDialog.isShowing());

        server.publishVersion("9.1.0", "必须更新", true);
        MainActivity main = main(new Intent());
        Dialog forced = updateDialog();
        assertTrue(texts(forced.getWindow().getDecorView()).contains("发现新版本V9.1.0"));
        // A mandatory version is offered again despite the earlier offer, and it hides the
        // not-upgrade button.
        assertEquals(View.GONE, forced.findViewById(R.id.tv_not_upgrade).getVisibility());

        // the package is downloaded from the server, then installing needs the user's leave first
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The target file is deleted first, so its length afterwards comes from this download
        // alone.
        File apk = new File(UpdateManager.savePath, UpdateManager.saveFileName);
        apk.delete();
        TestApp.touch(forced.findViewById(R.id.tv_upgrade_now));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null
                && Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES.equals(shadowOf(main).peekNextStartedActivity().getAction()));
        // The downloaded package must be 64 * 1024 = 65536 bytes.
        assertEquals(64 * 1024, apk.length());
    }

    private static Dialog updateDialog() {
        // Waits until the dialog held in the static field is showing, then hands it back for
        // inspection.
        waitFor(() -> MainActivity.updateDialog.isShowing());
        return MainActivity.updateDialog;
    }
}
