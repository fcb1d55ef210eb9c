package education.comzechengeducation.mine;

import static education.comzechengeducation.TestApp.launch;
import static education.comzechengeducation.TestApp.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import net.nashlegend.anypref.AnyPref;

import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.main.MainActivity;

/** What the Me-tab tests share: a logged-in user (as the app's login stores it) and the Me tab. */
final class Me {

    private Me() {
    }

    /** The stand-in server; the host setting is set again, as test classes in another sandbox start their own. */
    static ApiServer server() {
        ApiServer s = TestApp.server();
        System.setProperty("api.host", s.baseUrl());
        return s;
    }

    /** Logs the phone in as LoginActivity.onLoginSuccess stores it (identity 1 chosen, guide seen). */
    static String login(String phone) {
        ApiServer s = server();
        s.setIdentity(phone, 1);
        String token = s.login(phone);
        AnyPref.a(AnyPrefConfig.sample).b(AnyPrefConfig.isFirstIn, true).b(AnyPrefConfig.isPrivacy, true)
                .b(AnyPrefConfig.identity, 1).d();
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mIsLogin, true).b(AnyPrefConfig.mIsLoginToken, token)
                .b(AnyPrefConfig.mUserId, String.valueOf(s.userId(phone))).b(AnyPrefConfig.mUsername, "学员")
                .b(AnyPrefConfig.mIsReal, false).d();
        return token;
    }

    /** The main screen on the Me tab (tab 5), after its user summary has arrived. */
    static MainActivity mineTab() {
        MineFragment.userInfo = null;
        MainActivity main = launch(MainActivity.class, new Intent());
        touch(main, education.comzechengeducation.R.id.ltMine);
        waitFor(() -> MineFragment.userInfo != null);
        TestApp.settle(200);
        return main;
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        clickable();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the screen's view of this id with a finger (TestApp.touch). */
    static void touch(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        clickable();
        TestApp.touch(view);
    }

    /** Touches the view showing this text on what is on top (the latest dialog, else the screen). */
    static void touch(Activity activity, String text) {
        clickable();
        TestApp.touch(TestApp.screen(activity), text);
    }

    /** ButterKnife ignores a click until its re-enable post has run; a post left from an earlier test never runs. */
    static void clickable() {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the screen's own view of this id, not a list row's view of the same id. */
    static void clickOwn(Activity activity, int id) {
        View view = own(activity.getWindow().getDecorView(), id);
        if (view == null) {
            throw new AssertionError("no own view " + activity.getResources().getResourceEntryName(id));
        }
        clickable();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View own(View root, int id) {
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof android.view.ViewGroup && !(root instanceof androidx.recyclerview.widget.RecyclerView)) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = own(((android.view.ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((android.widget.TextView) activity.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until this toast shows. */
    static void toast(String text) {
        waitFor(() -> text.equals(lastToast()));
    }

    /** The text of the latest toast (the app's toasts carry their own view). */
    static String lastToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        java.util.List<String> texts = TestApp.texts(toast.getView());
        return texts.isEmpty() ? null : texts.get(0);
    }
}
