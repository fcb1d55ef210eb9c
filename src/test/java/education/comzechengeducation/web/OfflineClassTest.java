package education.comzechengeducation.web;

import static education.comzechengeducation.TestApp.launch;
import static education.comzechengeducation.TestApp.settle;
import static education.comzechengeducation.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import net.nashlegend.anypref.AnyPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;

import apiserver.ApiServer;
import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.mine.order.CourseConfirmOrderActivity;

/** The offline class page: its H5 asks to sign up through the prompt bridge; the seat check decides. */
@RunWith(RobolectricTestRunner.class)
public class OfflineClassTest {

    @org.junit.Before
    public void openTaps() {
        education.comzechengeducation.login.LoginJobsTest.freshStart();
    }

    private static final String PAGE = "https://www.online-courses.example/h5/offline-classes.html";

    /** The page's prompt answer (its receiver is a hidden interface, so a do-nothing one is made by reflection). */
    private static JsPromptResult promptResult() {
        try {
            Class<?> receiver = Class.forName("android.webkit.JsResult$ResultReceiver");
            Object none = Proxy.newProxyInstance(receiver.getClassLoader(), new Class<?>[]{receiver}, (proxy, method, args) -> null);
            return ReflectionHelpers.callConstructor(JsPromptResult.class, ReflectionHelpers.ClassParameter.from(receiver, none));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void signingUpChecksTheSeatsThenOpensTheOrder() {
        ApiServer server = education.comzechengeducation.login.LoginJobsTest.server();
        String token = server.login("13800000036");
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mIsLoginToken, token).d();
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mIsLogin, true).d();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfflineWebActivity.class).putExtra("courseId", 5).putExtra("subId", 0);
        OfflineWebActivity page = launch(OfflineWebActivity.class, intent);
        WebView web = page.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("courseId=5&access_token=" + token));

        // a prompt from another site is not a command
        shadowOf(web).getWebChromeClient().onJsPrompt(web, "https://elsewhere.example/x.html", "{\"type\":\"offline-submit\",\"id\":5}", "", promptResult());
        settle(500);
        assertNull(shadowOf(page).getNextStartedActivity());

        shadowOf(web).getWebChromeClient().onJsPrompt(web, PAGE, "{\"type\":\"offline-submit\",\"id\":5}", "", promptResult());
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent order = shadowOf(page).getNextStartedActivity();
        assertEquals(CourseConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        // an offline course's checkout asks for the sign-up name and phone
        CourseConfirmOrderActivity confirm = launch(CourseConfirmOrderActivity.class, order);
        waitFor(() -> confirm.findViewById(R.id.mLlCourseInformation3).getVisibility() == android.view.View.VISIBLE);
        // taught in the class's period 第一期
        assertEquals("2027-01-15 - 2027-01-19", ((android.widget.TextView) confirm.findViewById(R.id.tv_teaching_time)).getText().toString());
    }
}
