/*
 * Drives an ApiRequestListener directly with hand-built JSON replies: handleResponse takes a reply
 * body and a path, and handleError takes a VolleyError wrapping a NetworkResponse. Each test then
 * checks which callback ran, the toast shown, the login preferences, or the next activity started
 * from a GuideActivity built before each test. The fields record what the anonymous listener
 * receives. JUnit makes a new instance for each test, so the flags start false. The last test
 * swaps MyVolley's static queue for one that never starts, reads the URLs of the requests queued
 * on it, and then restores both the queue and the host setting.
 */
package education.comzechengeducation.api.volley;

import static education.comzechengeducation.TestApp.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

import net.nashlegend.anypref.AnyPref;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import education.comzechengeducation.TestApp;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.MetaBean;
import education.comzechengeducation.login.GuideActivity;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.util.AesUtils;
import education.comzechengeducation.util.SystemUtil;

/**
 * The JSON-body path's rules (ApiRequestListener): retCode other than 200, encrypted and empty data,
 * HTTP 401 with and without a stored token; and the api.host setting MyVolley builds URLs from.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestListenerTest {

    /**
     * The bean onSuccess was given; with `called` this tells a null bean apart from no call at
     * all.
     */
    private final AtomicReference<MetaBean> received = new AtomicReference<>();
    private boolean called;
    private boolean errored;
    /**
     * The activity whose shadow reports started intents, so the login checks have a screen to read
     * from.
     */
    private GuideActivity top;

    /**
     * Only the two callbacks are overridden; handleResponse and handleError are the listener's own
     * code under test.
     */
    private final ApiRequestListener<MetaBean> listener = new ApiRequestListener<MetaBean>() {
        @Override
        public void onSuccess(MetaBean bean) {
            called = true;
            received.set(bean);
        }

        @Override
        public void onError() {
            errored = true;
        }
    };

    @Before
    public void setUp() {
        // The activity goes through its full lifecycle, so it is resumed and its started intents
        // can be inspected.
        top = Robolectric.buildActivity(GuideActivity.class).setup().get();
    }

    @After
    public void restoreHost() {
        // Puts api.host back to the test server, because requestsGoToTheHost... sets and then
        // clears it, and later tests build URLs from it.
        System.setProperty("api.host", TestApp.server().baseUrl());
    }

    /**
     * The data argument is spliced in raw, so callers pass JSON text such as "null", "{}" or a
     * quoted cipher. For example, envelope(400, "x", "", false, "{}") gives
     * {"meta":{"retCode":400,"errorMessages":"x","friendlyMsg":"","encrypt":false},"data":{}}.
     */
    private static String envelope(int retCode, String errorMessages, String friendlyMsg, boolean encrypt, String data) {
        return "{\"meta\":{\"retCode\":" + retCode + ",\"errorMessages\":\"" + errorMessages + "\",\"friendlyMsg\":\""
                + friendlyMsg + "\",\"encrypt\":" + encrypt + "},\"data\":" + data + "}";
    }

    /**
     * Idling the main looper runs the work the error handler posts, such as a toast or starting
     * login, before the test asserts.
     */
    private void fail(int status, String body) {
        listener.handleError(new VolleyError(new NetworkResponse(status, body.getBytes(StandardCharsets.UTF_8),
                Collections.singletonMap("Content-Type", "application/json;charset=UTF-8"), false)), "user/query-one-user/1");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent startedLogin() {
        // Robolectric removes the intent it returns, so a second call sees the one after it, or
        // null.
        Intent next = shadowOf(top).getNextStartedActivity();
        assertTrue("login screen opened: " + next, next != null && next.getComponent() != null
                && next.getComponent().getClassName().equals(LoginActivity.class.getName()));
        return next;
    }

    @Test
    public void retCodeOtherThan200ToastsTheMessageAndSkipsSuccess() {
        listener.handleResponse(envelope(400, "验证码错误", "", false, "{\"path\":\"/a\"}"), "authentication/form");
        assertEquals("验证码错误", toast());
        assertTrue(!called);
    }

    @Test
    public void retCodeOtherThan200EndsInOnError() {
        listener.handleResponse(envelope(400, "验证码错误", "", false, "{\"path\":\"/a\"}"), "authentication/form");
        assertTrue(errored);
    }

    @Test
    public void dataThatDoesNotDecryptEndsInOnErrorNotSuccess() {
        // The plain string "hello" is not a valid cipher under the app's key, so decryption fails.
        listener.handleResponse(envelope(200, "", "", true, "\"hello\""), "x");
        assertTrue(errored);
        assertTrue(!called);
    }

    @Test
    public void encryptedDataIsDecryptedForTheListener() throws Exception {
        // The same key the app reads from SystemUtil is used here, so the app's decryption gets
        // the JSON back.
        String cipher = AesUtils.encryptJoinedToBase64("", SystemUtil.getEncryptKey(), "{\"path\":\"/secret\"}");
        listener.handleResponse(envelope(200, "", "", true, "\"" + cipher + "\""), "x");
        assertEquals("/secret", received.get().getPath());
    }

    @Test
    public void emptyObjectGivesAnEmptyBeanAndMissingDataGivesNull() {
        listener.handleResponse(envelope(200, "", "", false, "{}"), "x");
        assertNull(received.get().getPath());
        // The flag is cleared so that the second reply's call is seen on its own.
        called = false;
        // A literal null as data still reaches onSuccess, with a null bean.
        listener.handleResponse(envelope(200, "", "", false, "null"), "x");
        assertTrue(called);
        assertNull(received.get());
    }

    @Test
    public void http401WithAStoredTokenClearsItAndOpensLogin() {
        // A stale token and a logged-in flag, both of which the 401 is expected to clear.
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mIsLoginToken, "stale").apply();
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsLogin, true).apply();
        fail(401, envelope(401, "登录已过期", "", false, "{}"));
        assertEquals("", AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mIsLoginToken, ""));
        assertTrue(!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, true));
        startedLogin();
    }

    @Test
    public void http401UnauthorizedWithoutTokenOpensLoginOtherwiseToasts() {
        // With friendlyMsg "Unauthorized" and no stored token, the listener opens login.
        fail(401, envelope(401, "需要登录", "Unauthorized", false, "{}"));
        startedLogin();

        // Any other friendlyMsg only toasts errorMessages and starts no screen.
        fail(401, envelope(401, "手机号格式错误", "Bad", false, "{}"));
        assertEquals("手机号格式错误", toast());
        assertNull(shadowOf(top).getNextStartedActivity());
    }

    @Test
    public void requestsGoToTheHostTheSettingNamesElseTheCodesHost() throws Exception {
        Field queue = MyVolley.class.getDeclaredField("requestQueue");
        queue.setAccessible(true);
        // The running queue is kept so the finally block can put it back.
        Object running = queue.get(null);
        // a queue that is never started: requests are built and queued but not sent
        RequestQueue idle = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        queue.set(null, idle);
        try {
            System.setProperty("api.host", "http://127.0.0.9:1234/");
            assertEquals("http://127.0.0.9:1234/captcha/generateCaptcha?mobile=1&sendType=1&smsType=2",
                    MyVolley.request(0, "captcha/generateCaptcha?mobile=1&sendType=1&smsType=2", null, MetaBean.class, null).getUrl());
            // With the property cleared, the URL falls back to the host written in the code.
            System.clearProperty("api.host");
            assertEquals("https://api.app.example/user/query-one-user/7",
                    MyVolley.request(0, "user/query-one-user/7", null, MetaBean.class, null).getUrl());
            // the ID-photo host's requests, which ApiRequest queues without returning them, go over https
            education.comzechengeducation.api.ApiRequest.takeCutPic("photo-wm.png", null);
            java.util.List<String> urls = new java.util.ArrayList<>();
            // cancelAll walks every queued request; none is cancelled here
            idle.cancelAll(request -> {
                urls.add(request.getUrl());
                return false;
            });
            assertTrue(urls.toString(), urls.contains("https://apicall.id-photo-verify.com/api/take_cut_pic_v2"));
        } finally {
            queue.set(null, running);
            // The requests queued on the idle queue never finish, so MyVolley's counter is zeroed
            // here.
            MyVolley.pendingRequests = 0;
        }
    }
}
