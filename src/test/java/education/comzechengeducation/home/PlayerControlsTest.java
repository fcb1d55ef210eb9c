/*
 * Robolectric tests of the classroom player, each run as a logged-in user with course access
 * granted on the shared test server. Most tests open the classroom, tap the replay row of lesson
 * 1.2 and wait through Home.waitPlaying until the video plays; only then do they work the
 * controls, the back key, the verification dialog or the knowledge list. The live-lesson tests
 * instead enter the classroom from the home feed after granting a further course. Server switches
 * such as the chat reply code are restored in finally blocks, because later tests share the same
 * server.
 */
package education.comzechengeducation.home;

import static education.comzechengeducation.TestApp.screen;
import static education.comzechengeducation.TestApp.settle;
import static education.comzechengeducation.TestApp.touch;
import static education.comzechengeducation.TestApp.waitText;
import static education.comzechengeducation.TestApp.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.widget.SeekBar;

import com.easefun.polyvsdk.player.PolyvPlayerMediaController;
import com.easefun.polyvsdk.video.PolyvVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import education.comzechengeducation.TestApp;

/** The player in the classroom of a bought course: its controls, a live lesson and the
 *  lesson's knowledge list. */
@RunWith(RobolectricTestRunner.class)
public class PlayerControlsTest {

    /**
     * Kept from setUp so that the live-lesson tests can grant an extra course to the same user.
     */
    private String phone;

    @Before
    public void setUp() {
        phone = Home.login();
        TestApp.server().grantAccess(phone, 1, 1);
    }

    @Test
    public void pauseSeekSpeedAndFullScreen() {
        ClassRoomActivity a = TestApp.classroom();
        waitText(a, "1.2 骨的连接");
        touch(screen(a), "[回放]1.2 骨的连接");
        PolyvVideoView player = Home.waitPlaying(a);
        // Gives the player half a second of playback before its controller is looked up in the
        // view tree.
        settle(500);
        PolyvPlayerMediaController controller = Home.viewOf(a.getWindow().getDecorView(), PolyvPlayerMediaController.class);

        // A tap on the video shows the controls.
        touch(player);
        TestApp.waitFor(controller::isShowing);

        // The same button toggles pause and play. The assertion right after each touch expects the
        // state to change at once.
        touch(controller.getPlayBotton());
        assertFalse(player.isPlaying());
        touch(controller.getPlayBotton());
        assertTrue(player.isPlaying());

        SeekBar seek = Home.viewOf(controller, SeekBar.class);
        // A touch lands in the middle of the seek bar, so playback jumps to about half the
        // duration. For example, 600000 ms gives 300000, and the check passes from 299000 ms on,
        // allowing 1 s of slack.
        touch(seek);
        int half = player.getDuration() / 2;
        assertTrue(player.getCurrentPosition() >= half - 1000);

        // The speed menu is opened from its current label 1.0X; choosing 1.5X must set the
        // player's speed and show a toast.
        touch(screen(a), "1.0X");
        touch(screen(a), "1.5X");
        assertEquals(1.5F, player.getSpeed(), 0.01F);
        waitText(a, "已切换为 1.5X 倍速播放");

        // The controls are shown again so the full-screen button and the new 1.5X label can be
        // found.
        touch(player);
        waitText(a, "全屏");
        waitText(a, "1.5X");
        touch(screen(a), "全屏");
        assertTrue(controller.isLand());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        // In landscape, 返回 only leaves full screen, so the classroom stays open, unlike back in
        // small screen.
        touch(screen(a), "返回");
        assertFalse(controller.isLand());
        assertFalse(a.isFinishing());
    }

    /** Back while the player is in small screen in portrait goes on to the classroom, which closes. */
    @Test
    public void backInSmallScreenClosesTheClassroom() {
        ClassRoomActivity a = TestApp.classroom();
        waitText(a, "1.2 骨的连接");
        touch(screen(a), "[回放]1.2 骨的连接");
        Home.waitPlaying(a);
        a.getOnBackPressedDispatcher().onBackPressed();
        TestApp.waitFor(a::isFinishing);
    }

    @Test
    public void aChosenLessonAsksAnUnverifiedUserOnce() {
        // Overrides the verified flag set by Home.login, so picking a lesson meets an unverified
        // user.
        net.nashlegend.anypref.AnyPref.getPrefs(education.comzechengeducation.bean.AnyPrefConfig.sampleclean)
                .putBoolean(education.comzechengeducation.bean.AnyPrefConfig.mIsReal, false).apply();
        ClassRoomActivity a = TestApp.classroom();
        waitText(a, "1.2 骨的连接");
        touch(screen(a), "[回放]1.2 骨的连接");
        Home.waitPlaying(a);
        // Exactly one dialog with the notice must appear, not one per step of opening the lesson.
        assertEquals(1, org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .filter(d -> TestApp.texts(d.getWindow().getDecorView()).contains("您的账号暂未实名认证")).count());
    }

    @Test
    public void aLessonPlaysWhenItsChatLookupIsRefused() {
        // The chat lookup is refused with 400, yet the lesson must still play. The finally block
        // restores 200 for later tests.
        TestApp.server().answerChatBack(400);
        try {
            ClassRoomActivity a = TestApp.classroom();
            waitText(a, "1.2 骨的连接");
            touch(screen(a), "[回放]1.2 骨的连接");
            Home.waitPlaying(a);
        } finally {
            TestApp.server().answerChatBack(200);
        }
    }

    @Test
    public void liveLessonNotStartedYetSaysSo() {
        // The live lesson of course 3 is three days ahead; the live room itself is a stand-in.
        TestApp.server().grantAccess(phone, 1, 3);
        ClassRoomActivity a = Home.fromFeed("1.3 直播串讲", ClassRoomActivity.class);
        waitText(a, "[直播]1.3 直播串讲");
        touch(screen(a), "[直播]1.3 直播串讲");
        waitToast("直播还未开始哦~");
        assertFalse(Home.viewOf(a.getWindow().getDecorView(), PolyvVideoView.class).isPlaying());
    }

    @Test
    public void liveLessonOnAirShowsItsRowPlaying() {
        TestApp.server().grantAccess(phone, 1, 3);
        TestApp.server().putOnAir(303);
        ClassRoomActivity a = Home.fromFeed("1.3 直播串讲", ClassRoomActivity.class);
        waitText(a, "[直播]1.3 直播串讲");
        // The title text sits two levels below the row that holds the playing animation.
        android.view.View row = (android.view.View) TestApp.withText(a.getWindow().getDecorView(), "[直播]1.3 直播串讲").getParent().getParent();
        com.airbnb.lottie.LottieAnimationView playing = row.findViewById(education.comzechengeducation.R.id.animation_view);
        // Gives the animation time to load its composition before the check.
        settle(600);
        assertTrue(playing.isShown() && playing.getComposition() != null);
    }

    @Test
    public void knowledgeListShowsTheLessonsPointsAndSeeksToOne() {
        ClassRoomActivity a = TestApp.classroom();
        waitText(a, "1.2 骨的连接");
        touch(screen(a), "[回放]1.2 骨的连接");
        PolyvVideoView player = Home.waitPlaying(a);
        touch(player);
        waitText(a, "全屏");
        // The knowledge list is reached from the full-screen controls.
        touch(screen(a), "全屏");
        touch(screen(a), "知识清单");
        // The lesson's own points (seed), under its first section.
        waitText(a, "关节囊与关节腔");
        assertTrue(TestApp.text(a).contains("关节面与关节软骨"));
        touch(screen(a), "关节囊与关节腔");
        // The point's time in the list: 5 minutes into the lesson.
        assertTrue(player.getCurrentPosition() >= 300 * 1000 - 1000);
    }
}
