package education.comzechengeducation.home;

import static education.comzechengeducation.TestApp.launch;
import static education.comzechengeducation.TestApp.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import education.comzechengeducation.TestApp;
import education.comzechengeducation.main.MainActivity;

/** The home tab's continue card (job 30). */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Before
    public void setUp() {
        phone = Home.login();
    }

    private static MainActivity main() {
        MainActivity main = launch(MainActivity.class, new Intent());
        settle(1500);
        return main;
    }

    private String phone;

    private static NewHomeFragment home(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewHomeFragment) {
                return (NewHomeFragment) f;
            }
        }
        throw new AssertionError("no home tab");
    }

    @Test
    public void job30_continueCardResumesTheLastLessonInTheClassroom() {
        TestApp.server().grantAccess(phone, 1, 1);
        // A watch of lesson 1.2 up to 125 s, recorded as the player reports it.
        TestApp.call(Home.token, "POST", "course-record/insert-course-record?courseId=1&taskId=102&newNode=125&totalDuration=720&duration=125&watchTime=0", null);

        MainActivity main = main();
        NewHomeFragment home = home(main);
        TestApp.waitFor(() -> "动物解剖学精讲".equals(home.mTvLiveTitle.getText().toString()));
        // The search hint stands above the label tabs, not over them.
        int[] search = new int[2], tabs = new int[2];
        home.mLlHomeSearch.getLocationOnScreen(search);
        home.magicIndicator.getLocationOnScreen(tabs);
        assertTrue(search[1] + home.mLlHomeSearch.getHeight() <= tabs[1]);
        // the card hides while the feed scrolls down and comes back when it scrolls up
        android.view.View feed = home.mViewPager.getChildAt(0);
        Home.swipe(feed, -feed.getHeight() / 3f);
        Home.swipe(feed, feed.getHeight() / 4f);
        TestApp.waitFor(() -> home.mClLiveTip.getVisibility() == android.view.View.VISIBLE);
        TestApp.touch(home.mClLiveTip.findViewById(education.comzechengeducation.R.id.mView));
        TestApp.waitFor(() -> org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null);
        Intent next = Home.next(main);
        assertEquals(ClassRoomActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(102, next.getIntExtra("taskId", 0));
        assertEquals(125, next.getIntExtra("node", 0));
    }
}
