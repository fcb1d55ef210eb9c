package education.comzechengeducation.login;

import static education.comzechengeducation.TestApp.launch;
import static education.comzechengeducation.TestApp.screen;
import static education.comzechengeducation.TestApp.settle;
import static education.comzechengeducation.TestApp.texts;
import static education.comzechengeducation.TestApp.type;
import static education.comzechengeducation.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import net.nashlegend.anypref.AnyPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;
import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.main.MainActivity;

/** Logging in: one-click (falls back to SMS), SMS code (a new phone registers: IdentityAndLabelsTest), voice code, password, forgot password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private ApiServer server;

    @Before
    public void setUp() {
        freshStart();
        server = TestApp.server();
    }

    /** Starts the app's screen stack afresh, with the screen the user came from at its bottom. */
    public static void freshStart() {
        // the screen the user came from stays under the tested ones (made first: replies of earlier requests may arrive meanwhile)
        Activity from = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        org.robolectric.util.ReflectionHelpers.setStaticField(education.comzechengeducation.util.ActivityManagerUtil.class, "instance", null);
        education.comzechengeducation.util.ActivityManagerUtil.getInstance().push(from);
    }

    /** The login screen as the Me tab's 验证码登录 (login_sms) or 密码登录 (login_pass) opens it. */
    static LoginActivity openLogin(MainActivity main, int button) {
        calm();
        TestApp.touch(main.findViewById(R.id.ltMine));
        calm();
        TestApp.touch(main.findViewById(button));
        return TestApp.follow(main, LoginActivity.class);
    }

    static MainActivity main() {
        return launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    static String token() {
        return AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mIsLoginToken, "");
    }

    /** Waits out the app's guard against repeated taps. */
    static void calm() {
        settle(1100);
    }

    /** Types the phone, asks for a code, types the code the server sent and taps 登录, agreeing to the terms. */
    static void smsLogin(LoginActivity login, ApiServer server, String phone) {
        type(login, R.id.login_phone, phone);
        TestApp.touch(screen(login), "获取验证码");
        waitFor(() -> server.lastCaptcha(phone) != null);
        waitFor(() -> "验证码已发送，请注意查收".equals(TestApp.toast()));
        type(login, R.id.login_code, server.lastCaptcha(phone));
        calm();
        TestApp.touch(screen(login), "登录");
        TestApp.touch(screen(login), "同意");
    }

    @Test
    public void oneClickLoginIsUnavailableSoTheSmsLoginOpens() {
        // BaseApplication's prefetch failed, so a login-required tap goes straight to SMS login (MainTest)
        assertTrue(!WYOneClickLoginActivity.useOneClick);
        assertNotNull(WYOneClickLoginActivity.quickLogin);
        // had a number been prefetched, the one-click page opens on such a tap: its token request fails too
        WYOneClickLoginActivity.useOneClick = true;
        MainActivity main = main();
        calm();
        TestApp.touch(main.findViewById(R.id.ltStudy));
        WYOneClickLoginActivity oneClick = TestApp.follow(main, WYOneClickLoginActivity.class);
        settle(200);
        Intent next = shadowOf(oneClick).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("loginType", 0));
        assertTrue(!WYOneClickLoginActivity.useOneClick);
        LoginActivity login = launch(LoginActivity.class, next);
        assertTrue(texts(screen(login)).contains("手机验证码登录"));
    }

    @Test
    public void smsLoginChecksThePhoneAndTheCodeThenOpensTheMainTabs() {
        LoginActivity login = openLogin(main(), R.id.login_sms);
        // a short number: no code is asked for and the button stays off
        type(login, R.id.login_phone, "1380000");
        TestApp.touch(screen(login), "获取验证码");
        settle(300);
        assertNull(server.lastCaptcha("1380000"));
        // an 11-digit number that is no mobile number
        type(login, R.id.login_phone, "12345678901");
        assertEquals("手机号码格式错误", TestApp.toast());
        TestApp.touch(screen(login), "获取验证码");
        settle(300);
        assertNull(server.lastCaptcha("12345678901"));
        // a wrong code: the server refuses it with its message, shown instead of the no-network overlay; no login
        type(login, R.id.login_phone, "13800000026");
        TestApp.touch(screen(login), "获取验证码");
        waitFor(() -> server.lastCaptcha("13800000026") != null);
        String wrong = server.lastCaptcha("13800000026").equals("000000") ? "111111" : "000000";
        type(login, R.id.login_code, wrong);
        calm();
        TestApp.touch(screen(login), "登录");
        TestApp.touch(screen(login), "同意");
        waitFor(() -> "验证码错误".equals(TestApp.toast()));
        assertTrue(!texts(screen(login)).contains("当前服务器升级中"));
        assertEquals("", token());
        assertEquals(-1, server.userId("13800000026"));
        assertTrue(!login.isFinishing());

        // the right code of a user who has chosen an identity: back on the main tabs it was opened from
        server.setIdentity("13800000026", 1);
        type(login, R.id.login_code, server.lastCaptcha("13800000026"));
        calm();
        TestApp.touch(screen(login), "登录");
        waitFor(() -> !token().isEmpty());
        assertEquals(1, (int) AnyPref.getPrefs(AnyPrefConfig.sample).getInt(AnyPrefConfig.identity, 0));
        assertTrue(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loginOpenedWithoutATypeLogsInByCode() {
        // a sign-in reminder tapped while logged out opens the login screen with no type: the SMS panel
        Activity from = Robolectric.buildActivity(GuideActivity.class).setup().get();
        MainActivity.startWithBody(from, "{\"title\":\"打卡提醒\",\"extra\":{\"sign\":\"1\"}}");
        MainActivity main = launch(MainActivity.class, shadowOf(from).getNextStartedActivity());
        LoginActivity login = TestApp.follow(main, LoginActivity.class);
        assertTrue(texts(screen(login)).contains("手机验证码登录"));
        smsLogin(login, server, "13800000031");
        waitFor(() -> !token().isEmpty());
        assertTrue(login.isFinishing());
    }

    @Test
    public void voiceCodeIsSentToThePhone() {
        LoginActivity login = openLogin(main(), R.id.login_sms);
        type(login, R.id.login_phone, "13800000007");
        TestApp.touch(screen(login), "收不到短信？获取语音验证码");
        waitFor(() -> "示例网将给您发送语音验证码,请注意接听".equals(TestApp.toast()));
        assertNotNull(server.lastCaptcha("13800000007"));
        assertTrue(texts(screen(login)).toString(), texts(screen(login)).stream().anyMatch(t -> t.startsWith("重新获取(")));
    }

    @Test
    public void passwordLoginChecksThePasswordThenLogsIn() {
        server.setIdentity("13800000008", 2);
        server.setPassword("13800000008", "secret88");
        // Me tab's 密码登录 opens the login screen with type 2
        MainActivity main = main();
        LoginActivity login = openLogin(main, R.id.login_pass);
        assertTrue(texts(screen(login)).contains("账号密码登录"));
        type(login, R.id.login_phone, "13800000008");
        type(login, R.id.login_password, "wrong88");
        calm();
        TestApp.touch(screen(login), "登录");
        TestApp.touch(screen(login), "同意");
        waitFor(() -> "密码错误".equals(TestApp.toast()));
        assertEquals("", token());

        type(login, R.id.login_password, "secret88");
        calm();
        TestApp.touch(screen(login), "登录");
        waitFor(() -> !token().isEmpty());
        // back on the Me tab, now logged in
        assertTrue(login.isFinishing());
        waitFor(() -> main.findViewById(R.id.cl_yes_login).isShown());
    }

    @Test
    public void forgotPasswordSetsANewOneThatLogsIn() {
        LoginActivity login = openLogin(main(), R.id.login_pass);
        TestApp.touch(screen(login), "忘记密码");
        PasswordActivity reset = TestApp.follow(login, PasswordActivity.class);
        type(reset, R.id.login_phone, "13800000012");
        TestApp.touch(screen(reset), "获取验证码");
        waitFor(() -> server.lastCaptcha("13800000012") != null);
        type(reset, R.id.login_code, server.lastCaptcha("13800000012"));
        type(reset, R.id.login_password, "newpass12");
        type(reset, R.id.login_again_password, "newpass13");
        calm();
        TestApp.touch(screen(reset), "确认修改");
        assertEquals("两次新密码输入不一致，请重新输入", TestApp.toast());
        type(reset, R.id.login_again_password, "newpass12");
        TestApp.touch(screen(reset), "确认修改");
        waitFor(() -> "修改密码成功".equals(TestApp.toast()));
        assertTrue(reset.isFinishing());

        server.setIdentity("13800000012", 1);
        type(login, R.id.login_phone, "13800000012");
        type(login, R.id.login_password, "newpass12");
        calm();
        TestApp.touch(screen(login), "登录");
        TestApp.touch(screen(login), "同意");
        waitFor(() -> !token().isEmpty());
        assertNotEquals("", token());
    }
}
