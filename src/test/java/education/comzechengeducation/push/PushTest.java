package education.comzechengeducation.push;

import static education.comzechengeducation.TestApp.launch;
import static education.comzechengeducation.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import net.nashlegend.anypref.AnyPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;
import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.circle.ArticleActivity;
import education.comzechengeducation.login.IdentityImportActivity;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.web.WebActivity;

/** Push: registering for it, handing its device token to the server at login, and opening a push's target. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private ApiServer server;

    @Before
    public void setUp() {
        education.comzechengeducation.login.LoginJobsTest.freshStart();
        server = education.comzechengeducation.login.LoginJobsTest.server();
    }

    /** The main screen as a tapped push opens it (MainActivity.startWithBody with the message as JSON). */
    private static Intent pushed(String extraJson) {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("boby", "{\"extra\":" + extraJson + "}");
    }

    @Test
    public void aPushOpensItsTarget() {
        MainActivity main = launch(MainActivity.class, pushed("{\"articleId\":\"3\"}"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("articleId", 0));

        // any other push opens its page
        main = launch(MainActivity.class, pushed("{\"url\":\"" + server.baseUrl() + "h5/notice.html\",\"urlTitle\":\"活动通知\"}"));
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("活动通知", next.getStringExtra("title"));
    }

    @Test
    public void aTappedNotificationOpensItsTargetThroughTheRegisteredHandler() {
        BaseApplication.getAppInstance().registerPush();
        UMessage msg = new UMessage();
        msg.extra = java.util.Collections.singletonMap("articleId", "3");
        PushAgent.getInstance(RuntimeEnvironment.getApplication()).getNotificationClickHandler().launchApp(RuntimeEnvironment.getApplication(), msg);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("articleId", 0));
    }

    @Test
    public void theDeviceTokenReachesTheServerAtLogin() {
        // registering as the privacy consent does: the push stand-in issues no token
        BaseApplication.getAppInstance().registerPush();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(BaseApplication.deviceToken);

        // with a token from the push service, login hands it to the server
        BaseApplication.deviceToken = "device-133";
        LoginActivity login = launch(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("loginType", 1));
        ((EditText) login.findViewById(R.id.login_phone)).setText("13800000133");
        login.findViewById(R.id.tv_login_getcode).performClick();
        waitFor(() -> server.lastCaptcha("13800000133") != null);
        ((EditText) login.findViewById(R.id.login_code)).setText(server.lastCaptcha("13800000133"));
        TestApp.settle(1100);
        login.findViewById(R.id.mLinearLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> server.dump("users").contains("\"deviceToken\":\"device-133\""));
        assertTrue(AnyPref.a(AnyPrefConfig.sampleclean).a(AnyPrefConfig.mIsLogin, false));
        assertEquals(IdentityImportActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        BaseApplication.deviceToken = null;
    }
}
