/*
 * Drives registration end to end: a phone number is typed, a code is requested, and the code the
 * server recorded for that number is typed back with a password. The register button is then
 * pressed twice, first without the terms ticked and then with them ticked. The test passes once a
 * login token is stored, the server holds a user for the number, and the identity-import screen is
 * the next one started.
 */
package education.comzechengeducation.login;

import static education.comzechengeducation.TestApp.launch;
import static education.comzechengeducation.TestApp.screen;
import static education.comzechengeducation.TestApp.waitFor;
import static education.comzechengeducation.login.LoginTest.calm;
import static education.comzechengeducation.TestApp.toast;
import static education.comzechengeducation.login.LoginTest.token;
import static education.comzechengeducation.TestApp.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;
import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;

/** Registering with phone, code and password, then being logged in with that password (no screen opens RegisterActivity). */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @org.junit.Before
    public void openTaps() {
        // The same shared setup that LoginTest uses runs before every test here.
        LoginTest.freshStart();
    }

    @Test
    public void registerSetsThePasswordAndLogsIn() {
        ApiServer server = TestApp.server();
        RegisterActivity register = launch(RegisterActivity.class, new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        type(register, R.id.login_phone, "13800000013");
        TestApp.touch(screen(register), "获取验证码");
        // The code is read from the server only after the sent toast shows, so the request has
        // been answered by then.
        waitFor(() -> "验证码已发送，请注意查收".equals(toast()));
        type(register, R.id.login_code, server.lastCaptcha("13800000013"));
        type(register, R.id.login_password, "abc12345");
        // the terms must be ticked first
        TestApp.touch(register.findViewById(R.id.btn_register));
        // Pressing register before the terms are ticked must show this toast.
        assertEquals("请先阅读并勾选认同\n《用户服务协议》和《隐私政策》", toast());
        TestApp.touch(screen(register), "我已阅读并同意");
        calm();
        TestApp.touch(register.findViewById(R.id.btn_register));
        // Registration counts as done once the stored login token is non-empty.
        waitFor(() -> !token().isEmpty());
        assertEquals("登录成功", toast());
        // userId gives -1 for a number no user holds, so any other value shows the account was
        // created.
        assertNotEquals(-1, server.userId("13800000013"));
        assertEquals(IdentityImportActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
    }
}
