package education.comzechengeducation;

import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

/** The app as the tests run it (robolectric.properties names it): each test starts in a new process as far as the
 *  app's static state goes, whatever ran before it in this JVM. Then the app's own start. */
public class TestBaseApplication extends BaseApplication {

    /** The window manager that holds the last test's screens. */
    private static Object windows;

    @Override
    public void onCreate() {
        // The last test's screens stay on: a timer or reply landing in one would lay it out again in this test, reading
        // the statics put back below. Their windows are never laid out again (as if their traversal were pending).
        if (windows != null) {
            for (Object root : ReflectionHelpers.<java.util.List<Object>>getField(windows, "mRoots")) {
                ReflectionHelpers.setField(root, "mTraversalScheduled", true);
            }
        }
        windows = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        // ButterKnife lets a tap through once its re-enable post has run; a post left by the last test never runs
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(education.comzechengeducation.util.ActivityManagerUtil.class, "instance", null);
        ReflectionHelpers.setStaticField(education.comzechengeducation.widget.FastClickUtils.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(com.luck.picture.lib.utils.DoubleUtils.class, "lastClickTime", 0L);
        education.comzechengeducation.main.MainActivity.currentTab = 0;
        education.comzechengeducation.home.NewHomeFragment.tabIndex = 0;
        education.comzechengeducation.home.NewHomeFragment.labelList = new ArrayList<>();
        education.comzechengeducation.mine.MineFragment.userInfo = null;
        // Volley's queue outlives the test that made it: its late replies would reach this test's screens
        java.util.Optional.ofNullable((com.android.volley.RequestQueue) ReflectionHelpers.getStaticField(education.comzechengeducation.api.volley.MyVolley.class, "requestQueue")).ifPresent(q -> q.cancelAll((com.android.volley.RequestQueue.RequestFilter) r -> true));
        ReflectionHelpers.setStaticField(education.comzechengeducation.api.volley.MyVolley.class, "requestQueue", null);
        education.comzechengeducation.api.volley.MyVolley.pendingRequests = 0;
        // The video SDK stand-in: downloads of the last test (stopped, so they report nothing more), its
        // download list database and the folders of the last test's app
        com.easefun.polyvsdk.PolyvDownloaderManager.stopAll();
        ReflectionHelpers.setStaticField(com.easefun.polyvsdk.PolyvDownloaderManager.class, "downloaders", new java.util.HashMap<>());
        ReflectionHelpers.setStaticField(com.easefun.polyvsdk.PolyvDownloaderManager.class, "waiting", new java.util.ArrayDeque<>());
        ReflectionHelpers.setStaticField(com.easefun.polyvsdk.PolyvDownloaderManager.class, "running", null);
        ReflectionHelpers.setStaticField(com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper.class, "instance", null);
        ReflectionHelpers.setStaticField(com.easefun.polyvsdk.PolyvSDKClient.class, "applicationContext", null);
        com.easefun.polyvsdk.PolyvSDKClient.getInstance().setDownloadDir(null);
        com.easefun.polyvsdk.PolyvApplication.mApplication = null;
        super.onCreate();
    }
}
