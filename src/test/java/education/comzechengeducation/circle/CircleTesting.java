package education.comzechengeducation.circle;

import android.view.View;
import android.widget.Toast;

import net.nashlegend.anypref.AnyPref;

import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import apiserver.ApiServer;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.bean.AnyPrefConfig;

/** What the circle tests share: logging in as the app stores it, a post made beforehand, the app's toast. */
final class CircleTesting {

    private CircleTesting() {
    }

    /** Logs the phone's user in on the server and stores what LoginActivity.onLoginSuccess stores. */
    static String login(String phone) {
        ApiServer server = TestApp.server();
        String token = server.login(phone);
        String userId = String.valueOf(server.userId(phone));
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mIsLogin, true).d();
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mIsLoginToken, token).d();
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mUserId, userId).d();
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mUsername, "学员").d();
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mUserIcon, "").d();
        return userId;
    }

    /** A post of the phone's user, made on the server beforehand; returns its id. */
    static int postAs(String phone, String content) throws Exception {
        String reply = callAs(phone, "app-community/publish-dynamic", "content=" + URLEncoder.encode(content, "UTF-8"));
        Matcher m = Pattern.compile("\"dynamicId\":(\\d+)").matcher(reply);
        if (!m.find()) {
            throw new AssertionError(reply);
        }
        return Integer.parseInt(m.group(1));
    }

    /** A POST to the server as the phone's user, made beforehand (not through the app). */
    static String callAs(String phone, String path, String form) throws Exception {
        ApiServer server = TestApp.server();
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Authorization", "Bearer " + server.login(phone));
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The text of the latest toast (the app's toasts carry their own view). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        return view == null ? ShadowToast.getTextOfLatestToast() : String.join(" ", TestApp.texts(view));
    }
}
