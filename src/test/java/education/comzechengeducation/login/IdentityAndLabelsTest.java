package education.comzechengeducation.login;

import static education.comzechengeducation.TestApp.click;
import static education.comzechengeducation.TestApp.launch;
import static education.comzechengeducation.TestApp.screen;
import static education.comzechengeducation.TestApp.settle;
import static education.comzechengeducation.TestApp.texts;
import static education.comzechengeducation.TestApp.waitFor;
import static education.comzechengeducation.login.LoginJobsTest.loggedIn;
import static education.comzechengeducation.login.LoginJobsTest.tap;
import static education.comzechengeducation.login.LoginJobsTest.tapItem;
import static education.comzechengeducation.login.LoginJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import net.nashlegend.anypref.AnyPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import apiserver.ApiServer;
import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.main.MainActivity;

/** After login: choosing the identity (exam vs clinical) and the study channels shown on the home tabs. */
@RunWith(RobolectricTestRunner.class)
public class IdentityAndLabelsTest {

    private ApiServer server;

    @Before
    public void setUp() {
        LoginJobsTest.freshStart();
        server = LoginJobsTest.server();
    }

    /** The identity screen as login opens it (IdentityImportActivity.startIdentityImport(activity, 0, true)). */
    private static IdentityImportActivity openIdentity() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdentityImportActivity.class).putExtra("type", 0).putExtra("isBack", true);
        return launch(IdentityImportActivity.class, intent);
    }

    private static String next(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void choosingTheExamIdentityOpensTheMainTabs() {
        launch(MainActivity.class, new Intent());
        loggedIn(server, "13800000003");
        IdentityImportActivity identity = openIdentity();
        // nothing chosen yet: 下一步 does nothing
        tap(identity, R.id.text_next);
        settle(300);
        assertNull(next(identity));
        tap(identity, R.id.constraint_zhishou);
        tap(identity, R.id.text_next);
        waitFor(() -> identity.isFinishing());
        // the main screen it was opened over is the one shown, not a second one
        assertNull(next(identity));
        assertEquals(1, (int) AnyPref.a(AnyPrefConfig.sample).a(AnyPrefConfig.identity, 0));
        assertTrue(server.dump("users").contains("\"phone\":\"13800000003\""));
        assertTrue(server.dump("users").replace(" ", "").matches("(?s).*\"phone\":\"13800000003\"[^}]*\"userType\":1.*"));
    }

    @Test
    public void clinicalIdentityGoesOnToChooseChannelsWhichOrderTheHomeTabs() {
        // logging in from the main screen, which shows every channel
        MainActivity main = launch(MainActivity.class, new Intent());
        waitFor(() -> texts(screen(main)).contains("宠物临床"));
        loggedIn(server, "13800000004");
        IdentityImportActivity identity = openIdentity();
        tap(identity, R.id.constraint_jineng);
        tap(identity, R.id.text_next);
        waitFor(() -> identity.isFinishing());
        Intent toTargets = shadowOf(identity).getNextStartedActivity();
        assertEquals(TargetSelectActivity.class.getName(), toTargets.getComponent().getClassName());
        assertEquals(2, (int) AnyPref.a(AnyPrefConfig.sample).a(AnyPrefConfig.identity, 0));

        TargetSelectActivity targets = launch(TargetSelectActivity.class, toTargets);
        waitFor(() -> texts(screen(targets)).contains("宠物临床"));
        // every channel starts chosen; tapping moves one to 更多频道
        tapItem(screen(targets), "宠物临床");
        waitFor(() -> texts(screen(targets)).contains("+ 宠物临床"));
        click(screen(targets), "进入首页");
        waitFor(() -> targets.isFinishing());
        // no second main screen: the one under it shows the chosen channels
        assertNull(next(targets));
        waitFor(() -> texts(screen(main)).contains("技能提升") && !texts(screen(main)).contains("宠物临床"));

        // the home tabs now come in the chosen channels, and the editor shows them chosen
        TargetSelectActivity edit = launch(TargetSelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TargetSelectActivity.class).putExtra("type", 1));
        waitFor(() -> texts(screen(edit)).contains("+ 宠物临床"));
        List<String> shown = texts(screen(edit));
        assertTrue(shown.toString(), shown.indexOf("执业兽医") < shown.indexOf("技能提升") && shown.contains("完成"));
        // removing every channel is refused
        tapItem(screen(edit), "执业兽医");
        settle(100);
        tapItem(screen(edit), "技能提升");
        click(screen(edit), "完成");
        assertEquals("请至少选择一个学习频道", toast());
    }
}
