package education.comzechengeducation.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import net.nashlegend.anypref.AnyPref;


import education.comzechengeducation.TestApp;
import education.comzechengeducation.bean.AnyPrefConfig;

/** What the home tests share: a logged-in user, texts on screen. */
public final class Home {

    static String token;

    private Home() {
    }

    /** Logs the user in as TestApp.login does, verified and letting the player use mobile data (the test
     *  device's network), on a screen stack earlier tests left empty; returns the phone. */
    static String login() {
        education.comzechengeducation.util.ActivityManagerUtil.getInstance().finishAll();
        token = TestApp.login("13800001000");
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsReal, true).apply();
        AnyPref.getPrefs(AnyPrefConfig.sample).putBoolean(AnyPrefConfig.mVideoWifiPlay, true).apply();
        return "13800001000";
    }

    /** Waits until the screen's video player plays. */
    static com.easefun.polyvsdk.video.PolyvVideoView waitPlaying(Activity activity) {
        try {
            TestApp.waitFor(() -> {
                com.easefun.polyvsdk.video.PolyvVideoView v = viewOf(activity.getWindow().getDecorView(), com.easefun.polyvsdk.video.PolyvVideoView.class);
                return v != null && v.isPlaying();
            });
        } catch (AssertionError e) {
            throw new AssertionError("player not playing; screen " + TestApp.text(activity) + " / toast " + TestApp.toast());
        }
        return viewOf(activity.getWindow().getDecorView(), com.easefun.polyvsdk.video.PolyvVideoView.class);
    }

    /** Swipes the list in the middle of the screen (or its top dialog) up until the text shows. */
    public static android.widget.TextView swipeTo(Activity activity, String text) {
        return swipeTo(TestApp.screen(activity), text);
    }

    /** Swipes up on this view, a little at a time, until a view shows exactly this text: lists
     *  bind only the rows in sight. */
    static android.widget.TextView swipeTo(View within, String text) {
        int[] left = {40};
        try {
            TestApp.waitFor(() -> TestApp.withText(within, text) != null || left[0]-- > 0 && swipeUp(within));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown in " + TestApp.texts(within));
        }
        return (android.widget.TextView) TestApp.withText(within, text);
    }

    /** A slow swipe up by a third of the view's height; the finger rests before it
     *  lifts, so nothing flings. */
    private static boolean swipeUp(View within) {
        swipe(within, -within.getHeight() / 3f);
        return false;
    }

    /** A slow swipe of the finger by dy down the view. */
    static void swipe(View within, float dy) {
        int[] at = new int[2];
        within.getLocationInWindow(at);
        View root = within.getRootView();
        float x = at[0] + within.getWidth() / 2f, y = at[1] + within.getHeight() * (dy < 0 ? 0.6f : 0.4f);
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20, android.view.MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 600, android.view.MotionEvent.ACTION_MOVE, x, y + dy, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 610, android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches what shows this text on the home tab's feed, swiped up to it once the feed has come, and follows
     *  the screen that opens (at once, or once a network reply starts it). */
    public static <T extends Activity> T fromFeed(String text, Class<T> type) {
        Activity main = TestApp.launch(education.comzechengeducation.main.MainActivity.class, new Intent());
        TestApp.waitText(main, "考点精讲");
        TestApp.touch(swipeTo(main, text));
        TestApp.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return TestApp.follow(main, type);
    }

    /** The exam-point menu as the home tab's 考点精讲 tile opens it, its first subject's first chapter unfolded. */
    public static ExplainIncisivelyActivity examPointMenu() {
        ExplainIncisivelyActivity a = fromFeed("考点精讲", ExplainIncisivelyActivity.class);
        for (String row : new String[] {"动物解剖学", "骨骼"}) {
            TestApp.waitText(a, row);
            TestApp.touch(TestApp.screen(a), row);
        }
        return a;
    }

    /** The lesson of this name, touched on the exam-point menu. */
    public static ExplainIncisivelyDetailActivity examPointLesson(ExplainIncisivelyActivity menu, String name) {
        TestApp.waitText(menu, name);
        TestApp.touch(menu.getWindow().getDecorView(), name);
        return TestApp.follow(menu, ExplainIncisivelyDetailActivity.class);
    }

    /** The view of the home pager's page at this index, once the pager shows it. */
    static View page(education.comzechengeducation.main.MainActivity main, int index) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewHomeFragment) {
                org.junit.Assert.assertEquals(index, ((androidx.viewpager.widget.ViewPager) f.getView().findViewById(education.comzechengeducation.R.id.mViewPager)).getCurrentItem());
                for (androidx.fragment.app.Fragment p : f.getChildFragmentManager().getFragments()) {
                    if (p instanceof JiNengHomeFragment && p.getArguments().getInt("position") == index
                            || p instanceof ChildHomeFragment && index == 0) {
                        return p.getView();
                    }
                }
            }
        }
        throw new AssertionError("page " + index + " not shown");
    }

    /** The first view of this type under root, or null. */
    static <V extends View> V viewOf(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                V found = viewOf(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }
}
