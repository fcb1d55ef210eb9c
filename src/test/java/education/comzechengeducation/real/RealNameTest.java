/*
 * Drives the real-name form end to end under Robolectric. A fresh start and login lead from the Me
 * tab's banner into the verification screen. A short ID number is refused by a toast, then a full
 * one is accepted. Success is then checked three ways: the result dialog's text, the mIsReal flag
 * in the AnyPref preferences, and the name in the test server's users table.
 */
package education.comzechengeducation.real;

import static education.comzechengeducation.TestApp.screen;
import static education.comzechengeducation.TestApp.texts;
import static education.comzechengeducation.TestApp.waitFor;
import static education.comzechengeducation.TestApp.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import net.nashlegend.anypref.AnyPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;
import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.main.MainActivity;

/** Real-name verification from the Me tab: the form's checks, then the server's verdict in the result dialog. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    @org.junit.Before
    public void openTaps() {
        // Each case begins from the state LoginTest.freshStart sets up, before any login.
        education.comzechengeducation.login.LoginTest.freshStart();
    }

    @Test
    public void realNameIsCheckedThenVerified() {
        ApiServer server = TestApp.server();
        // Logs in with the same number that is typed into the phone field below.
        TestApp.login("13800000021");
        // the Me tab's 实名认证 banner, shown to a user not yet verified
        MainActivity main = education.comzechengeducation.mine.Me.mineTab();
        // A touch sent before the banner is shown would miss it, so the test waits for it first.
        waitFor(() -> main.findViewById(R.id.constraint_real).isShown());
        TestApp.touch(main.findViewById(R.id.constraint_real));
        RealActivity real = TestApp.follow(main, RealActivity.class);
        ((EditText) real.findViewById(R.id.et_name)).setText("张三");
        ((EditText) real.findViewById(R.id.et_id)).setText("1101051949");
        ((EditText) real.findViewById(R.id.et_phone)).setText("13800000021");
        TestApp.touch(real.findViewById(R.id.btn_submit));
        // The ten-digit ID fails the form's own check, and the toast is read at once with no wait.
        assertEquals("您的身份证号格式错误，请重新填写", toast());

        ((EditText) real.findViewById(R.id.et_id)).setText("11010519491231002X");
        TestApp.touch(real.findViewById(R.id.btn_submit));
        // The 18-character ID, ending in X, passes; the verdict comes back from the server, so the
        // dialog text is awaited.
        waitFor(() -> texts(screen(real)).contains("实名认证成功"));
        assertTrue(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsReal, false));
        assertTrue(server.dump("users").contains("\"reallyName\":\"张三\""));
    }
}
