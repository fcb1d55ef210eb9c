package education.comzechengeducation;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The app as the tests run it (robolectric.properties names it): each test starts in a new process as far as the
 *  app's static state goes, whatever ran before it in this JVM. Then the app's own start. */
public class TestBaseApplication extends BaseApplication {

    /** The screens of earlier tests, still alive in this JVM. */
    private static final List<Activity> screens = new ArrayList<>();

    @Override
    public void onCreate() {
        // their windows would still be laid out in this test, over its static state: they count as closed
        for (Activity screen : screens) {
            View decor = screen.getWindow().peekDecorView();
            Object root = decor == null ? null : ReflectionHelpers.callInstanceMethod(decor, "getViewRootImpl");
            if (root != null) {
                ReflectionHelpers.setField(root, "mAdded", false);
            }
        }
        screens.clear();
        // the last test's requests would answer into this one, to screens of that test
        com.android.volley.RequestQueue requests = ReflectionHelpers.getStaticField(education.comzechengeducation.api.volley.MyVolley.class, "requestQueue");
        if (requests != null) {
            requests.cancelAll(request -> true);
            requests.stop();
        }
        ReflectionHelpers.setStaticField(education.comzechengeducation.api.volley.MyVolley.class, "requestQueue", null);
        education.comzechengeducation.api.volley.MyVolley.pendingRequests = 0;
        // ButterKnife lets a tap through once its re-enable post has run; a post left by the last test never runs
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(education.comzechengeducation.util.ActivityManagerUtil.class, "instance", null);
        ReflectionHelpers.setStaticField(education.comzechengeducation.widget.FastClickUtils.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(com.luck.picture.lib.utils.DoubleUtils.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(education.comzechengeducation.widget.MySurfaceView.class, "sCamera", null);
        education.comzechengeducation.main.MainActivity.currentTab = 0;
        education.comzechengeducation.home.NewHomeFragment.tabIndex = 0;
        education.comzechengeducation.home.NewHomeFragment.labelList = new ArrayList<>();
        education.comzechengeducation.mine.MineFragment.userInfo = null;
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                screens.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
