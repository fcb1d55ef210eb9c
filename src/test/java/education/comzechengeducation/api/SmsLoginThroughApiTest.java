package education.comzechengeducation.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.android.volley.VolleyError;

import net.nashlegend.anypref.AnyPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import apiserver.ApiServer;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.GetTokenBean;
import education.comzechengeducation.bean.mine.SystemUserBean;
import education.comzechengeducation.bean.study.MyCourseList;
import education.comzechengeducation.login.GuideActivity;

/** The app's API layer against the stand-in server: SMS login, then the user's info with the token it gave. */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginThroughApiTest {

    private static <T> ResponseCallback<T> into(AtomicReference<T> box) {
        return new ResponseCallback<T>() {
            @Override
            public void onResponse(T response) {
                box.set(response);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                throw new AssertionError(error);
            }
        };
    }

    @Test
    public void smsLoginThenUserInfoWithTheToken() {
        ApiServer server = TestApp.server();
        Robolectric.buildActivity(GuideActivity.class).setup();
        String phone = "13912340001";

        AtomicReference<Object> sent = new AtomicReference<>();
        ApiRequest.generateCaptcha(phone, 1, 2, new ResponseCallback<MyCourseList>() {
            @Override
            public void onResponse(MyCourseList response) {
                sent.set(true);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                throw new AssertionError(error);
            }
        });
        TestApp.waitFor(() -> sent.get() != null);
        String code = server.lastCaptcha(phone);
        assertNotNull(code);

        AtomicReference<GetTokenBean> token = new AtomicReference<>();
        ApiRequest.loginWithMobileCode(phone, code, 1, into(token));
        TestApp.waitFor(() -> token.get() != null);
        assertEquals(String.valueOf(server.userId(phone)), token.get().getUserId());
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mIsLoginToken, token.get().getAccess_token()).d();
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mUserId, token.get().getUserId()).d();

        AtomicReference<SystemUserBean> user = new AtomicReference<>();
        ApiRequest.getUserInfo(into(user));
        TestApp.waitFor(() -> user.get() != null);
        assertEquals(phone, user.get().getSystemUser().getTelephone());
    }
}
