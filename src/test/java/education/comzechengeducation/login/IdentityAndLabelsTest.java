package education.comzechengeducation.login;

import static education.comzechengeducation.TestApp.screen;
import static education.comzechengeducation.TestApp.settle;
import static education.comzechengeducation.TestApp.texts;
import static education.comzechengeducation.TestApp.touch;
import static education.comzechengeducation.TestApp.waitFor;
import static education.comzechengeducation.TestApp.toast;
import static education.comzechengeducation.login.LoginTest.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import net.nashlegend.anypref.AnyPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import apiserver.ApiServer;
import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.main.MainActivity;

/** A new phone's SMS login from the Me tab, then choosing the identity (exam vs clinical) and the study channels shown on the home tabs. */
@RunWith(RobolectricTestRunner.class)
public class IdentityAndLabelsTest {

    private ApiServer server;

    @Before
    public void setUp() {
        LoginTest.freshStart();
        server = TestApp.server();
    }

    /** The SMS login of a new phone from the main screen's Me tab, which asks for the identity next. */
    private IdentityImportActivity smsLogin(MainActivity main, String phone) {
        LoginActivity login = LoginTest.openLogin(main, R.id.login_sms);
        LoginTest.smsLogin(login, server, phone);
        waitFor(() -> !token().isEmpty());
        assertTrue(login.isFinishing());
        return TestApp.follow(login, IdentityImportActivity.class);
    }

    private static String next(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void newPhoneRegistersAtSmsLoginAndChoosesTheExamIdentity() {
        // a device token from the push service reaches the server at login
        BaseApplication.deviceToken = "device-133";
        MainActivity main = LoginTest.main();
        IdentityImportActivity identity = smsLogin(main, "13800000003");
        assertEquals("登录成功", toast());
        assertEquals(String.valueOf(server.userId("13800000003")), AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, ""));
        assertTrue(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false));
        waitFor(() -> server.dump("users").contains("\"deviceToken\":\"device-133\""));
        BaseApplication.deviceToken = null;
        // nothing chosen yet: 下一步 does nothing
        touch(identity.findViewById(R.id.text_next));
        settle(300);
        assertNull(next(identity));
        touch(identity.findViewById(R.id.constraint_zhishou));
        touch(identity.findViewById(R.id.text_next));
        waitFor(() -> identity.isFinishing());
        // the main screen it was opened over is the one shown, not a second one
        assertNull(next(identity));
        assertEquals(1, (int) AnyPref.getPrefs(AnyPrefConfig.sample).getInt(AnyPrefConfig.identity, 0));
        assertTrue(server.dump("users").replace(" ", "").matches("(?s).*\"phone\":\"13800000003\"[^}]*\"userType\":1.*"));
    }

    @Test
    public void clinicalIdentityGoesOnToChooseChannelsWhichOrderTheHomeTabs() {
        // logging in from the main screen, which shows every channel
        MainActivity main = LoginTest.main();
        waitFor(() -> texts(screen(main)).contains("宠物临床"));
        IdentityImportActivity identity = smsLogin(main, "13800000004");
        touch(identity.findViewById(R.id.constraint_jineng));
        touch(identity.findViewById(R.id.text_next));
        waitFor(() -> identity.isFinishing());
        assertEquals(2, (int) AnyPref.getPrefs(AnyPrefConfig.sample).getInt(AnyPrefConfig.identity, 0));
        TargetSelectActivity targets = TestApp.follow(identity, TargetSelectActivity.class);
        waitFor(() -> texts(screen(targets)).contains("宠物临床"));
        // every channel starts chosen; tapping moves one to 更多频道
        touch(screen(targets), "宠物临床");
        waitFor(() -> texts(screen(targets)).contains("+ 宠物临床"));
        touch(screen(targets), "进入首页");
        waitFor(() -> targets.isFinishing());
        // no second main screen: the one under it (on the Me tab, where the login started) shows the chosen channels at home
        assertNull(next(targets));
        touch(main.findViewById(R.id.ltHome));
        waitFor(() -> texts(screen(main)).contains("技能提升") && !texts(screen(main)).contains("宠物临床"));

        // the home tabs now come in the chosen channels, and the editor (the home's channel icon) shows them chosen
        touch(main.findViewById(R.id.iv_select_study_channel));
        TargetSelectActivity edit = TestApp.follow(main, TargetSelectActivity.class);
        waitFor(() -> texts(screen(edit)).contains("+ 宠物临床"));
        List<String> shown = texts(screen(edit));
        assertTrue(shown.toString(), shown.indexOf("执业兽医") < shown.indexOf("技能提升") && shown.contains("完成"));
        // removing every channel is refused
        touch(screen(edit), "执业兽医");
        settle(100);
        touch(screen(edit), "技能提升");
        touch(screen(edit), "完成");
        assertEquals("请至少选择一个学习频道", toast());
    }

    @Test
    public void leavingTheGoalsPageWhoseLabelsFailedKeepsTheSavedTabs() {
        AnyPref.getPrefs(AnyPrefConfig.sample).putString(AnyPrefConfig.mSelectTab, "1,2").apply();
        System.setProperty("api.host", "http://127.0.0.1:9/");
        try {
            LearningObjectivesActivity goals = TestApp.launch(LearningObjectivesActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LearningObjectivesActivity.class));
            settle(300);
            goals.onBackPressed();
        } finally {
            System.setProperty("api.host", server.baseUrl());
        }
        assertEquals("1,2", AnyPref.getPrefs(AnyPrefConfig.sample).getString(AnyPrefConfig.mSelectTab, ""));
    }

    @Test
    public void aChannelTappedTwiceQuicklyMovesOnce() {
        IdentityImportActivity identity = smsLogin(LoginTest.main(), "13800000032");
        touch(identity.findViewById(R.id.constraint_jineng));
        touch(identity.findViewById(R.id.text_next));
        waitFor(() -> identity.isFinishing());
        TargetSelectActivity targets = TestApp.follow(identity, TargetSelectActivity.class);
        waitFor(() -> texts(screen(targets)).contains("宠物临床"));
        long others = texts(screen(targets)).stream().filter(t -> t.startsWith("+ ")).count();
        // two quick taps: the second comes before the lists are laid out again
        View channel = TestApp.withText(screen(targets), "宠物临床");
        TestApp.rest(channel.getRootView());
        Rect at = new Rect();
        channel.getGlobalVisibleRect(at);
        TestApp.tapAt(channel.getRootView(), at.exactCenterX(), at.exactCenterY());
        TestApp.tapAt(channel.getRootView(), at.exactCenterX(), at.exactCenterY());
        settle(300);
        // only the tapped channel moved to 更多频道
        assertTrue(texts(screen(targets)).contains("+ 宠物临床"));
        assertEquals(others + 1, texts(screen(targets)).stream().filter(t -> t.startsWith("+ ")).count());
        touch(screen(targets), "进入首页");
        waitFor(() -> targets.isFinishing());
    }
}
