package education.comzechengeducation;

import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

/** The app as the tests run it (robolectric.properties names it): each test starts in a new process as far as the
 *  app's static state goes, whatever ran before it in this JVM. Then the app's own start. */
public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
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
        // Replies to the last test's requests must not reach this test's screens
        com.android.volley.RequestQueue queue = ReflectionHelpers.getStaticField(education.comzechengeducation.api.volley.MyVolley.class, "requestQueue");
        if (queue != null) { queue.cancelAll(request -> true); queue.stop(); }
        super.onCreate();
    }
}
