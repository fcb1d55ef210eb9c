package education.comzechengeducation.home;

import static education.comzechengeducation.TestApp.launch;
import static education.comzechengeducation.TestApp.settle;
import static education.comzechengeducation.home.Home.click;
import static education.comzechengeducation.home.Home.waitText;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import education.comzechengeducation.TestApp;
import education.comzechengeducation.main.MainActivity;

/** The home tab's pages (jobs 27, 28, 31): the feed of the first label, a category page, and where
 *  the feed's tiles lead. */
@RunWith(RobolectricTestRunner.class)
public class HomePagesTest {

    @Before
    public void setUp() {
        TestApp.server();
        Home.login();
    }

    private static MainActivity main() {
        MainActivity main = launch(MainActivity.class, new Intent());
        settle(1500);
        return main;
    }

    private static Intent started(MainActivity main) {
        TestApp.waitFor(() -> org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null);
        return Home.next(main);
    }

    @Test
    public void job27_feedShowsShortcutsLivesCoursesAlbumsAndOfflineClasses() {
        MainActivity main = main();
        waitText(main, "考点精讲");
        waitText(main, "2.1 直播答疑");
        waitText(main, "近期共有3节直播课");
        waitText(main, "公开课：犬猫常见病");
        waitText(main, "每日一音：解剖速记");
        waitText(main, "动物解剖学精讲");
        waitText(main, "2025执业兽医全科班");

        click(main, "动物解剖学精讲");
        Intent next = started(main);
        assertEquals(CourseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("courseId", 0));
    }
}
