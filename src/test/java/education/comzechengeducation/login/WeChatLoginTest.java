/*
 * Feeds the WeChat login paths with hand-built authorisation answers, since no WeChat app is
 * installed in the test environment. The entry activity's onResp receives either a cancelled or a
 * granted SendAuth.Resp. A granted code with no matching user leads to the phone-binding screen,
 * where a badly formed number, a wrong code and then the right code are tried in turn. Once the
 * login prefs are cleared, the same code logs straight in. A separate test opens the one-key bind
 * screen with its extras and binds from there.
 */
package education.comzechengeducation.login;

import static education.comzechengeducation.TestApp.launch;
import static education.comzechengeducation.TestApp.screen;
import static education.comzechengeducation.TestApp.texts;
import static education.comzechengeducation.TestApp.waitFor;
import static education.comzechengeducation.login.LoginTest.calm;
import static education.comzechengeducation.TestApp.toast;
import static education.comzechengeducation.login.LoginTest.token;
import static education.comzechengeducation.TestApp.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import net.nashlegend.anypref.AnyPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;
import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.wxapi.WXEntryActivity;

/** WeChat login (no WeChat app here), binding a phone to a WeChat login, WeChat one-key bind (no screen opens OnekeyBingActivity). */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {

    /**
     * Set again before each test, after the fresh start.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        LoginTest.freshStart();
        server = TestApp.server();
    }

    @Test
    public void weChatLoginFromTheMeTabSaysWeChatIsNotInstalled() {
        MainActivity main = LoginTest.main();
        calm();
        TestApp.touch(main.findViewById(R.id.ltMine));
        TestApp.touch(main.findViewById(R.id.login_wechat));
        TestApp.touch(screen(main), "同意");
        assertEquals("未检测到微信，请先安装微信", toast());
        // The attempt ends at the toast, so no token is stored.
        assertEquals("", token());
    }

    /**
     * Builds a successful authorisation answer carrying the given code, shaped as WeChat returns
     * it.
     */
    private static SendAuth.Resp granted(String code) {
        SendAuth.Resp granted = new SendAuth.Resp();
        granted.errCode = BaseResp.ErrCode.ERR_OK;
        granted.code = code;
        return granted;
    }

    /** WeChat's answers to the app's authorisation request: cancelled, or a code of an account no user holds yet, which a phone is bound to. */
    @Test
    public void weChatAnswersAreHandledAndANewAccountBindsAPhone() {
        WXEntryActivity entry = launch(WXEntryActivity.class, new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class));
        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(cancelled);
        assertEquals("取消微信授权登陆", toast());

        entry.onResp(granted("wx-code-10"));
        // A granted code for an unknown account starts another screen instead of logging in, so
        // the test waits for that start.
        waitFor(() -> shadowOf(entry).peekNextStartedActivity() != null);
        OtherBingActivity bind = TestApp.follow(entry, OtherBingActivity.class);
        assertEquals("", token());
        type(bind, R.id.login_phone, "12345678901");
        // The number's format is checked as it is typed: 12345678901 has eleven digits but is
        // still refused.
        assertEquals("手机号码格式错误", toast());
        type(bind, R.id.login_phone, "13800000010");
        TestApp.touch(screen(bind), "获取验证码");
        waitFor(() -> server.lastCaptcha("13800000010") != null);
        String code = server.lastCaptcha("13800000010");
        // Types a code that is sure to differ from the real one: if the server's code is 000000,
        // 111111 is typed, otherwise 000000.
        type(bind, R.id.login_code, code.equals("000000") ? "111111" : "000000");
        calm();
        TestApp.touch(screen(bind), "绑定并登录");
        waitFor(() -> "验证码错误".equals(toast()));
        type(bind, R.id.login_code, code);
        calm();
        TestApp.touch(screen(bind), "绑定并登录");
        waitFor(() -> !token().isEmpty());
        assertEquals("登录成功", toast());
        // The granted code wx-code-10 shows up on the new user as the unionid union-wx-code-10.
        assertTrue(server.dump("users").contains("\"unionid\":\"union-wx-code-10\""));
        assertEquals(IdentityImportActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());

        // logged out, the same WeChat account now logs straight in
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsLogin, false).apply();
        // Together with the flag cleared above, this empties the stored token, so any token seen
        // later comes from the new login.
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mIsLoginToken, "").apply();
        launch(WXEntryActivity.class, new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)).onResp(granted("wx-code-10"));
        waitFor(() -> !token().isEmpty());
        // The stored user id must be the one the server gave the phone bound earlier, which proves
        // the code logged into that account.
        assertEquals(String.valueOf(server.userId("13800000010")), AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, ""));
    }

    @Test
    public void weChatOneKeyBindShowsTheMaskedPhoneAndBindsIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnekeyBingActivity.class)
                .putExtra("head", server.baseUrl() + "img/user.png").putExtra("phone", "13800000011").putExtra("code", "wx-code-11");
        OnekeyBingActivity bind = launch(OnekeyBingActivity.class, intent);
        // The phone extra 13800000011 is shown masked, keeping its first three and last four
        // digits.
        assertTrue(texts(screen(bind)).contains("138****0011"));
        TestApp.touch(bind.findViewById(R.id.tv_native_bing));
        waitFor(() -> !token().isEmpty());
        // Binding with the extra code wx-code-11 sets that user's unionid to union-wx-code-11.
        assertTrue(server.dump("users").contains("\"unionid\":\"union-wx-code-11\""));
    }
}
