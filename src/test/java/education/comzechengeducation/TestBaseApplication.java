package education.comzechengeducation;

import android.view.View;

import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

/** The app as the tests run it (robolectric.properties names it): each test starts in a new process as far as the
 *  app's static state goes, whatever ran before it in this JVM. Then the app's own start. */
public class TestBaseApplication extends BaseApplication implements org.robolectric.TestLifecycleApplication {

    @Override
    public void onCreate() {
        // ButterKnife lets a tap through once its re-enable post has run; a post left by the last test never runs
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(education.comzechengeducation.widget.FastClickUtils.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(com.luck.picture.lib.utils.DoubleUtils.class, "lastClickTime", 0L);
        // the screens the app counts as open: none of the last test's
        ReflectionHelpers.setStaticField(education.comzechengeducation.util.ActivityManagerUtil.class, "instance", null);
        education.comzechengeducation.main.MainActivity.currentTab = 0;
        education.comzechengeducation.home.NewHomeFragment.tabIndex = 0;
        education.comzechengeducation.home.NewHomeFragment.labelList = new ArrayList<>();
        education.comzechengeducation.mine.MineFragment.userInfo = null;
        education.comzechengeducation.circle.StudyCircleFun.likeInProgress = false;
        // the answering screen's answers not yet handed in, and what it knew of the last house
        education.comzechengeducation.question.question.AskQuestionActivity.pendingAnswers = new ArrayList<>();
        education.comzechengeducation.question.question.AskQuestionActivity.records = new ArrayList<>();
        education.comzechengeducation.question.question.AskQuestionActivity.questionIds = new ArrayList<>();
        education.comzechengeducation.question.question.AskQuestionActivity.hasAccess = false;
        education.comzechengeducation.question.question.AskQuestionActivity.countLimit = -1;
        // Replies to the last test's requests still on their way must not reach this test's screens
        com.android.volley.RequestQueue queue = ReflectionHelpers.getStaticField(education.comzechengeducation.api.volley.MyVolley.class, "requestQueue");
        if (queue != null) {
            queue.cancelAll(request -> true);
            queue.stop();
        }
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
        // The phone's storage as a phone has it: mounted, and StatFs (4096-byte blocks) measuring the disk under it
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        java.io.File storage = getExternalFilesDir(null);
        org.robolectric.shadows.ShadowStatFs.registerStats(storage, (int) (storage.getTotalSpace() / 4096),
                (int) (storage.getFreeSpace() / 4096), (int) (storage.getUsableSpace() / 4096));
        super.onCreate();
        // The topic rows' scroll mode and distance (initialising that class needs the app's context)
        ReflectionHelpers.setStaticField(education.comzechengeducation.widget.AutomRecyclerView.class, "isAtRegularTime", false);
        ReflectionHelpers.setStaticField(education.comzechengeducation.widget.AutomRecyclerView.class, "remainingScroll",
                education.comzechengeducation.util.DeviceUtil.dpToPxRoundedApp(20));
    }

    @Override
    public void beforeTest(java.lang.reflect.Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    /** This test's screens are cut off from their windows, so nothing late (an image, a timer, a layout pass already
     *  asked for) lays them out in the next test's start. */
    @Override
    public void afterTest(java.lang.reflect.Method method) {
        Object windows = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        for (Object root : ReflectionHelpers.<List<Object>>getField(windows, "mRoots")) {
            ReflectionHelpers.callInstanceMethod(root, "unscheduleTraversals");
        }
        for (View view : ReflectionHelpers.<List<View>>getField(windows, "mViews")) {
            ReflectionHelpers.callInstanceMethod(view, "assignParent", ClassParameter.from(android.view.ViewParent.class, null));
        }
    }
}
