package education.comzechengeducation.home;

import static education.comzechengeducation.TestApp.launch;
import static education.comzechengeducation.TestApp.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import education.comzechengeducation.TestApp;
import education.comzechengeducation.main.MainActivity;

/** The home tab's continue card. */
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
    public void continueCardResumesTheLastLessonInTheClassroom() {
        TestApp.server().grantAccess(phone, 1, 1);
        // Lesson 1.2 played a while in the classroom (the app times the watch by the wall clock), then left.
        ClassRoomActivity room = TestApp.classroom();
        TestApp.waitText(room, "1.2 骨的连接");
        TestApp.touch(TestApp.screen(room), "[回放]1.2 骨的连接");
        com.easefun.polyvsdk.video.PolyvVideoView player = Home.waitPlaying(room);
        settle(2000);
        // a tap on the video shows the player's controls; their 返回 is tapped at once, the clock not let run on
        TestApp.touch(player);
        com.easefun.polyvsdk.player.PolyvPlayerMediaController controller = Home.viewOf(room.getWindow().getDecorView(), com.easefun.polyvsdk.player.PolyvPlayerMediaController.class);
        TestApp.waitFor(controller::isShowing);
        int reached = player.getCurrentPosition() / 1000;
        TestApp.tap(TestApp.withText(controller, "返回"));
        assertTrue(room.isFinishing());
        TestApp.stop(room);
        TestApp.waitFor(() -> TestApp.server().dump("studies").contains("\"type\":\"2\"") || TestApp.toast().contains("格式错误"));
        assertFalse(TestApp.toast(), TestApp.toast().contains("格式错误"));
        // stored with the time watching began as sent, its own time, and the watch as study time
        JsonObject record = JsonParser.parseString(TestApp.server().dump("records")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(reached, record.get("newNode").getAsInt());
        assertTrue(record.toString(), record.get("watchTime").getAsString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertTrue(record.has("time"));
        assertTrue(record.get("duration").getAsInt() >= 2);
        assertTrue(TestApp.server().dump("studies"), TestApp.server().dump("studies").contains("\"uid\":" + TestApp.server().userId(phone)
                + ",\"duration\":" + record.get("duration").getAsInt() + ",\"type\":\"2\""));

        // The app left and opened again: its home tab offers the lesson.
        TestApp.closeAll();
        MainActivity main = main();
        NewHomeFragment home = home(main);
        TestApp.waitFor(() -> "动物解剖学精讲".equals(home.mTvLiveTitle.getText().toString()));
        assertEquals(String.format("上次观看到 %02d:%02d", reached / 60, reached % 60), home.mTvLiveTime.getText().toString());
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
        assertEquals(reached, next.getIntExtra("node", 0));
    }
}
