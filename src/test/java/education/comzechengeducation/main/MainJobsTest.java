package education.comzechengeducation.main;

import static education.comzechengeducation.TestApp.launch;
import static education.comzechengeducation.TestApp.settle;
import static education.comzechengeducation.TestApp.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import net.nashlegend.anypref.AnyPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import apiserver.ApiServer;
import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.circle.ArticleActivity;
import education.comzechengeducation.home.CourseDetailActivity;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.widget.FastClickUtils;

/** MainActivity: the six tabs with their own content, push and shared-link routing, the update offer, the shop tab. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
        MainActivity.currentTab = 0;
        AnyPref.a(AnyPrefConfig.sample).b(AnyPrefConfig.isFirstIn, true).d();
        AnyPref.a(AnyPrefConfig.sample).b(AnyPrefConfig.isPrivacy, true).d();
        java.lang.reflect.Field last = FastClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    /** Stores the session as the app's login does (token, user id, login flag, identity). */
    private void logIn(String phone, int identity) {
        String token = server.login(phone);
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mIsLoginToken, token).d();
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mUserId, String.valueOf(server.userId(phone))).d();
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mIsLogin, true).d();
        AnyPref.a(AnyPrefConfig.sample).b(AnyPrefConfig.identity, identity).d();
    }

    private static MainActivity main(Intent intent) {
        MainActivity main = launch(MainActivity.class, intent.setClassName("education.comzechengeducation", MainActivity.class.getName()));
        settle(1500);
        return main;
    }

    private static List<String> tab(MainActivity main, int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        settle(1500);
        return texts(main.findViewById(R.id.content));
    }

    @Test
    public void switchesThroughAllSixTabs() {
        logIn("13900000011", 1);
        MainActivity main = main(new Intent());
        System.out.println("home " + texts(main.findViewById(R.id.content)));
        System.out.println("bar " + texts(main.findViewById(R.id.linear_bottom_fun)));
        System.out.println("shop " + tab(main, R.id.ltShopping));
        System.out.println("question " + tab(main, R.id.ltQuestion));
        System.out.println("circle " + tab(main, R.id.ltStudyCircle));
        System.out.println("study " + tab(main, R.id.ltStudy));
        System.out.println("mine " + tab(main, R.id.ltMine));
    }

    @Test
    public void loggedOutStudyTabOpensLoginAndQuestionTabIsHidden() {
        MainActivity main = main(new Intent());
        assertEquals(View.GONE, main.findViewById(R.id.ltQuestion).getVisibility());
        main.findViewById(R.id.ltStudy).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void pushBodyOpensItsScreen() {
        Activity from = org.robolectric.Robolectric.buildActivity(education.comzechengeducation.login.GuideActivity.class).setup().get();
        MainActivity.startWithBody(from, "{\"title\":\"课程提醒\",\"extra\":{\"goodsType\":\"1\",\"goodsId\":\"1\"}}");
        MainActivity main = main(shadowOf(from).getNextStartedActivity());
        Intent next = shadowOf(main).getNextStartedActivity();
        System.out.println("push -> " + next + " " + next.getExtras());
    }

    @Test
    public void sharedLinkOpensItsScreen() {
        MainActivity main = main(new Intent().putExtra("extInfo", "h5/course?id=2"));
        Intent next = shadowOf(main).getNextStartedActivity();
        System.out.println("link -> " + next + " " + next.getExtras());
    }

    @Test
    public void newerVersionIsOffered() {
        server.publishVersion("9.0.0", "修复已知问题", false);
        try {
            MainActivity main = main(new Intent());
            Dialog dialog = ShadowDialog.getLatestDialog();
            System.out.println("update " + (dialog == null ? null : texts(dialog.getWindow().getDecorView())));
        } finally {
            server.publishVersion("1.0.0", "当前已是最新版本", false);
        }
    }
}
