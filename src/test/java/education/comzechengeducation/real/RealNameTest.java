package education.comzechengeducation.real;

import static education.comzechengeducation.TestApp.launch;
import static education.comzechengeducation.TestApp.screen;
import static education.comzechengeducation.TestApp.texts;
import static education.comzechengeducation.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import net.nashlegend.anypref.AnyPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;
import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.bean.AnyPrefConfig;

/** Real-name verification from the Me tab: the form's checks, then the server's verdict in the result dialog. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    @org.junit.Before
    public void openTaps() {
        education.comzechengeducation.login.LoginJobsTest.freshStart();
    }

    @Test
    public void realNameIsCheckedThenVerified() {
        ApiServer server = education.comzechengeducation.login.LoginJobsTest.server();
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mIsLoginToken, server.login("13800000021")).d();
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mIsLogin, true).d();
        RealActivity real = launch(RealActivity.class, new Intent(RuntimeEnvironment.getApplication(), RealActivity.class));
        ((EditText) real.findViewById(R.id.et_name)).setText("张三");
        ((EditText) real.findViewById(R.id.et_id)).setText("1101051949");
        ((EditText) real.findViewById(R.id.et_phone)).setText("13800000021");
        submit(real);
        assertEquals("您的身份证号格式错误，请重新填写", String.join("", texts(ShadowToast.getLatestToast().getView())));

        ((EditText) real.findViewById(R.id.et_id)).setText("11010519491231002X");
        submit(real);
        waitFor(() -> texts(screen(real)).contains("实名认证成功"));
        assertTrue(AnyPref.a(AnyPrefConfig.sampleclean).a(AnyPrefConfig.mIsReal, false));
        assertTrue(server.dump("users").contains("\"reallyName\":\"张三\""));
    }

    private static void submit(RealActivity real) {
        real.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
