package education.comzechengeducation.login;

import static education.comzechengeducation.TestApp.click;
import static education.comzechengeducation.TestApp.launch;
import static education.comzechengeducation.TestApp.screen;
import static education.comzechengeducation.TestApp.settle;
import static education.comzechengeducation.TestApp.texts;
import static education.comzechengeducation.TestApp.waitFor;
import static education.comzechengeducation.login.LoginJobsTest.calm;
import static education.comzechengeducation.login.LoginJobsTest.tap;
import static education.comzechengeducation.login.LoginJobsTest.openLogin;
import static education.comzechengeducation.login.LoginJobsTest.toast;
import static education.comzechengeducation.login.LoginJobsTest.token;
import static education.comzechengeducation.login.LoginJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;
import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.wxapi.WXEntryActivity;

/** WeChat login (no WeChat app here), binding a phone to a WeChat login, WeChat one-key bind. */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {

    private ApiServer server;

    @Before
    public void setUp() {
        server = TestApp.server();
    }

    @Test
    public void weChatLoginSaysWeChatIsNotInstalled() {
        LoginActivity login = openLogin(1);
        tap(login, R.id.ll_wechat);
        click(screen(login), "同意");
        assertEquals("未检测到微信，请先安装微信", toast());
        assertEquals("", token());
    }

    @Test
    public void weChatAuthorisationAnswersAreHandled() {
        WXEntryActivity entry = launch(WXEntryActivity.class, new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class));
        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(cancelled);
        assertEquals("取消微信授权登陆", toast());

        // a granted code goes to the server, whose WeChat login is not available here
        SendAuth.Resp granted = new SendAuth.Resp();
        granted.errCode = BaseResp.ErrCode.ERR_OK;
        granted.code = "wx-code-9";
        entry.onResp(granted);
        waitFor(() -> "微信登录不可用，请使用验证码登录".equals(toast()));
        assertEquals("", token());
    }

    @Test
    public void bindingAPhoneToAWeChatLoginLogsIn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherBingActivity.class).putExtra("code", "wx-code-10");
        OtherBingActivity bind = launch(OtherBingActivity.class, intent);
        type(bind, R.id.login_phone, "12345678901");
        assertEquals("手机号码格式错误", toast());
        type(bind, R.id.login_phone, "13800000010");
        click(screen(bind), "获取验证码");
        waitFor(() -> server.lastCaptcha("13800000010") != null);
        type(bind, R.id.login_code, server.lastCaptcha("13800000010"));
        calm();
        click(screen(bind), "绑定并登录");
        waitFor(() -> !token().isEmpty());
        assertEquals("登录成功", toast());
        assertTrue(server.dump("users").contains("\"unionid\":\"wx-code-10\""));
        assertEquals(IdentityImportActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weChatOneKeyBindShowsTheMaskedPhoneAndIsNotAvailable() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnekeyBingActivity.class)
                .putExtra("head", server.baseUrl() + "img/user.png").putExtra("phone", "13800000011").putExtra("code", "wx-code-11");
        OnekeyBingActivity bind = launch(OnekeyBingActivity.class, intent);
        assertTrue(texts(screen(bind)).contains("138****0011"));
        tap(bind, R.id.tv_native_bing);
        waitFor(() -> "微信登录不可用，请使用验证码登录".equals(toast()));
        settle(100);
        assertEquals("", token());
    }
}
