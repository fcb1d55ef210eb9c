package education.comzechengeducation.question;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import net.nashlegend.anypref.AnyPref;

import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import apiserver.ApiServer;
import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.main.MainActivity;

/** A logged-in vet-licence (identity 1) user of the stand-in server, stored the way the app's login stores it. */
final class QuestionUser {
    private static final AtomicInteger NEXT = new AtomicInteger();

    final ApiServer server = TestApp.server();
    final String phone = "139" + String.format("%08d", (System.nanoTime() / 1000 + NEXT.incrementAndGet()) % 100000000);

    QuestionUser() {
        server.setIdentity(phone, 1);
        String token = server.login(phone);
        AnyPref.a(AnyPrefConfig.sample).b(AnyPrefConfig.isFirstIn, true).d();
        AnyPref.a(AnyPrefConfig.sample).b(AnyPrefConfig.isPrivacy, true).d();
        AnyPref.a(AnyPrefConfig.sample).b(AnyPrefConfig.identity, 1).d();
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mIsLogin, true).d();
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mIsLoginToken, token).d();
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mUserId, String.valueOf(server.userId(phone))).d();
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mIsQuestionBuy, false).d();
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mIsCustomizedQuestionBuy, false).d();
    }

    /** Question-bank membership bought (server) and known to the app, as the login answer would store it. */
    QuestionUser member() {
        server.grantAccess(phone, 3);
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mIsQuestionBuy, true).d();
        return this;
    }

    /** The main screen on the question tab, with the question-bank home loaded. */
    static MainActivity openQuestionTab() {
        MainActivity main = TestApp.launch(MainActivity.class, new Intent());
        TestApp.settle(300);
        main.findViewById(R.id.ltQuestion).performClick();
        TestApp.waitFor(() -> TestApp.texts(main.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("您当前为")));
        return main;
    }

    static String text(Activity a) {
        return TestApp.texts(TestApp.screen(a)).toString();
    }

    static void waitText(Activity a, String part) {
        try {
            TestApp.waitFor(() -> text(a).contains(part));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + part + "\" never showed in " + text(a));
        }
    }

    static void waitToast(String text) {
        TestApp.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void clickId(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
