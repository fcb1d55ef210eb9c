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

import net.nashlegend.anypref.AnyPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.login.GuideActivity;
import education.comzechengeducation.login.WelcomeActivity;
import education.comzechengeducation.main.MainActivity;

/**
 * The start (README's start command): the launcher activity with the real Application against the
 * stand-in server; the first run shows the guide, accepting it stores the flags and opens the main
 * tabs, and a second launch skips the guide. Prints each screen's texts and saves screenshots under target/.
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
        assertTrue(AnyPref.a(AnyPrefConfig.sample).a(AnyPrefConfig.isPrivacy, false));
        assertTrue(AnyPref.a(AnyPrefConfig.sample).a(AnyPrefConfig.isFirstIn, false));

        MainActivity main = follow(guide, MainActivity.class);
        settle(3000);
        show("main", main);
        assertTrue(texts(main.getWindow().getDecorView()).toString(), main.findViewById(R.id.ltHome).isShown());
    }

    @Test
    public void laterLaunchSkipsTheGuide() {
        AnyPref.a(AnyPrefConfig.sample).b(AnyPrefConfig.isFirstIn, true).d();
        AnyPref.a(AnyPrefConfig.sample).b(AnyPrefConfig.isPrivacy, true).d();
        WelcomeActivity welcome = launch(WelcomeActivity.class, launcher());
        follow(welcome, MainActivity.class);
    }

    private static void show(String name, android.app.Activity activity) throws Exception {
        System.out.println("== " + name + ": " + texts(screen(activity)));
        System.out.println("   screenshot: " + screenshot(screen(activity), "start-" + name));
    }
}
