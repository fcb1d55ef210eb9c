package education.comzechengeducation.study;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import net.nashlegend.anypref.AnyPref;

import org.robolectric.Robolectric;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.main.MainActivity;

/** What the study tests share: signing in, opening screens, clicks, setup against the stand-in server. */
final class Study {

    private Study() {
    }

    /** Signs the phone in the way the app's login callback stores it (flags, token, user id); returns the token. */
    static String login(String phone) {
        TestApp.server().setIdentity(phone, 1);
        String token = TestApp.server().login(phone);
        AnyPref.a(AnyPrefConfig.sample).b(AnyPrefConfig.isFirstIn, true).d();
        AnyPref.a(AnyPrefConfig.sample).b(AnyPrefConfig.isPrivacy, true).d();
        AnyPref.a(AnyPrefConfig.sample).b(AnyPrefConfig.identity, 1).d();
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mIsLogin, true).d();
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mIsLoginToken, token).d();
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mUserId, String.valueOf(TestApp.server().userId(phone))).d();
        return token;
    }

    /** Opens the My study tab of the main screen by touching it, once its courses have loaded. */
    static MainActivity studyTab() {
        MainActivity main = TestApp.launch(MainActivity.class, new Intent());
        TestApp.touch(main.findViewById(R.id.ltStudy));
        TestApp.waitFor(() -> main.findViewById(R.id.relative_plan_loading).getVisibility() == View.GONE);
        return main;
    }

    /** Touches an entry of the My study tab and returns the screen it opens. */
    static <T extends Activity> T entry(Activity main, int id, Class<T> type) {
        TestApp.touch(main.findViewById(id));
        return TestApp.follow(main, type);
    }

    /** Starts a screen through the app's own starter, called from a plain host activity, and returns it. */
    static <T extends Activity> T open(Class<T> type, Consumer<Activity> starter) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        starter.accept(host);
        return TestApp.follow(host, type);
    }

    /** Test setup straight against the stand-in server (what another screen of the app would have posted). */
    static String api(String token, String method, String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(TestApp.server().baseUrl() + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Authorization", "Bearer " + token);
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Touches what shows this text, or the nearest parent that handles clicks (list rows). */
    static void touchText(View root, String text) {
        View view = TestApp.withText(root, text);
        if (view == null) {
            throw new AssertionError("no view shows \"" + text + "\" in " + TestApp.texts(root));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        TestApp.touch(view);
    }

    static boolean shows(View root, String text) {
        return TestApp.texts(root).contains(text);
    }

    /** Waits until the view shows this text; on time-out says what it shows. */
    static void see(View root, String text) {
        try {
            TestApp.waitFor(() -> shows(root, text));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown in " + TestApp.texts(root));
        }
    }

    /** The text of the latest toast (the app's toasts carry it in their own view). */
    static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        return view == null ? org.robolectric.shadows.ShadowToast.getTextOfLatestToast() : String.join(" ", TestApp.texts(view));
    }
}
