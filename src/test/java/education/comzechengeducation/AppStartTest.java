package education.comzechengeducation;

import static education.comzechengeducation.TestApp.follow;
import static education.comzechengeducation.TestApp.launch;
import static education.comzechengeducation.TestApp.screen;
import static education.comzechengeducation.TestApp.screenshot;
import static education.comzechengeducation.TestApp.settle;
import static education.comzechengeducation.TestApp.texts;
import static education.comzechengeducation.TestApp.touch;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import net.nashlegend.anypref.AnyPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.login.GuideActivity;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.login.WelcomeActivity;
import education.comzechengeducation.main.MainActivity;

/**
 * The start (README's start command): the launcher activity with the real Application against the
 * stand-in server; the first run shows the guide, accepting it stores the flags and opens the main
 * tabs, and a second launch skips the guide. Prints each screen's texts and saves screenshots under target/.
 * On a 360x740 dp phone the walk from the start reaches every control it shows by touch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Before
    public void setUp() {
        TestApp.server();
    }

    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    @Test
    public void firstLaunchShowsTheGuideThenTheMainTabs() throws Exception {
        WelcomeActivity welcome = launch(WelcomeActivity.class, launcher());
        settle(2500);
        GuideActivity guide = follow(welcome, GuideActivity.class);
        settle(300);
        show("guide", guide);
        touch(screen(guide), "立即体验");
        show("privacy", guide);
        touch(screen(guide), "同意");
        assertTrue(AnyPref.getPrefs(AnyPrefConfig.sample).getBoolean(AnyPrefConfig.isPrivacy, false));
        assertTrue(AnyPref.getPrefs(AnyPrefConfig.sample).getBoolean(AnyPrefConfig.isFirstIn, false));

        MainActivity main = follow(guide, MainActivity.class);
        settle(3000);
        show("main", main);
        assertTrue(texts(main.getWindow().getDecorView()).toString(), main.findViewById(R.id.ltHome).isShown());
    }

    @Test
    public void laterLaunchSkipsTheGuide() {
        AnyPref.getPrefs(AnyPrefConfig.sample).putBoolean(AnyPrefConfig.isFirstIn, true).apply();
        AnyPref.getPrefs(AnyPrefConfig.sample).putBoolean(AnyPrefConfig.isPrivacy, true).apply();
        WelcomeActivity welcome = launch(WelcomeActivity.class, launcher());
        follow(welcome, MainActivity.class);
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp", shadows = education.comzechengeducation.main.ShadowAutomRecyclerView.class)
    public void walkFromTheStartReachesEachControlOnA360By740Phone() throws Exception {
        java.util.List<String> faults = new java.util.ArrayList<>();
        WelcomeActivity welcome = launch(WelcomeActivity.class, launcher());
        settle(2500);
        GuideActivity guide = follow(welcome, GuideActivity.class);
        settle(300);
        reachable(screen(guide), faults);
        touch(screen(guide), "立即体验");
        reachable(screen(guide), faults);
        touch(screen(guide), "同意");
        MainActivity main = follow(guide, MainActivity.class);
        settle(3000);
        for (int tab : new int[]{R.id.ltShopping, R.id.ltQuestion, R.id.ltStudyCircle, R.id.ltMine, R.id.ltHome}) {
            if (main.findViewById(tab).isShown()) {
                touch(main.findViewById(tab));
                settle(1500);
                reachable(screen(main), faults);
            }
        }
        touch(main.findViewById(R.id.ltStudy));
        LoginActivity login = follow(main, LoginActivity.class);
        settle(300);
        reachable(screen(login), faults);
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** Each control the screen shows has a size, lies in the window (or in a list or page that scrolls to it), and a
     *  touch at its middle reaches it, not a view over it; what is not is added to faults. */
    private static void reachable(View root, java.util.List<String> faults) {
        TestApp.rest(root);
        for (View v : controls(root, new java.util.ArrayList<>())) {
            Rect r = new Rect();
            String what = v + " " + texts(v);
            if ((v.getWidth() == 0 || v.getHeight() == 0) && !emptied(v)) {
                faults.add("0 px: " + what);
            } else if (!scrolls(v)) {
                if (!(v.getGlobalVisibleRect(r) && r.width() * 2 >= v.getWidth() && r.height() * 2 >= v.getHeight())) {
                    faults.add("off the screen: " + what);
                } else {
                    View top = touched(root, r.exactCenterX(), r.exactCenterY());
                    if (top == null || !(inside(top, v) || inside(v, top))) {
                        faults.add("covered by " + top + ": " + what);
                    }
                }
            }
        }
    }

    private static java.util.List<View> controls(View v, java.util.List<View> out) {
        if (v.isShown() && v.hasOnClickListeners()) {
            out.add(v);
        }
        for (int i = 0; v.isShown() && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            controls(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    /** A group whose views the code has all hidden: nothing in it to touch. */
    private static boolean emptied(View v) {
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (((ViewGroup) v).getChildAt(i).getVisibility() == View.VISIBLE) {
                return false;
            }
        }
        return v instanceof ViewGroup;
    }

    /** Inside a list, pager or scroll view: a finger brings it in. */
    private static boolean scrolls(View v) {
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            View g = (View) p;
            if (g.canScrollVertically(1) || g.canScrollVertically(-1) || g.canScrollHorizontally(1) || g.canScrollHorizontally(-1)
                    || g instanceof android.widget.AdapterView || g.getClass().getName().matches(".*(RecyclerView|ViewPager).*")) {
                return true;
            }
        }
        return false;
    }

    /** The view a touch at this point goes to first: the topmost clickable one there. */
    private static View touched(View v, float x, float y) {
        Rect r = new Rect();
        if (!v.isShown() || !v.getGlobalVisibleRect(r) || !r.contains((int) x, (int) y)) {
            return null;
        }
        for (int i = v instanceof ViewGroup ? ((ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) {
            View top = touched(((ViewGroup) v).getChildAt(i), x, y);
            if (top != null) {
                return top;
            }
        }
        return v.isClickable() ? v : null;
    }

    private static boolean inside(View v, View group) {
        for (Object p = v; p instanceof View; p = ((View) p).getParent()) {
            if (p == group) {
                return true;
            }
        }
        return false;
    }

    private static void show(String name, android.app.Activity activity) throws Exception {
        System.out.println("== " + name + ": " + texts(screen(activity)));
        System.out.println("   screenshot: " + screenshot(screen(activity), "start-" + name));
    }
}
