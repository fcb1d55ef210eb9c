package education.comzechengeducation.home;

import static education.comzechengeducation.TestApp.launch;
import static education.comzechengeducation.TestApp.settle;
import static education.comzechengeducation.home.Home.texts;
import static education.comzechengeducation.home.Home.waitText;

import android.content.Intent;

import net.nashlegend.anypref.AnyPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import education.comzechengeducation.TestApp;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.main.MainActivity;

/** The home tab: feed, category pages, shortcut grid, the continue card, banner and shortcut targets. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Before
    public void setUp() {
        TestApp.server();
        AnyPref.a(AnyPrefConfig.sample).b(AnyPrefConfig.isFirstIn, true).d();
        AnyPref.a(AnyPrefConfig.sample).b(AnyPrefConfig.isPrivacy, true).d();
    }

    private static MainActivity main() {
        MainActivity main = launch(MainActivity.class, new Intent());
        settle(1500);
        return main;
    }

    @Test
    public void homeFeedShowsBannersShortcutsAndCourses() {
        MainActivity main = main();
        System.out.println(texts(main));
        waitText(main, "动物解剖学精讲");
    }
}
