/*
 * Robolectric tests that place a PolyvPlayerMediaController over a stub video view that reports a
 * fixed position and duration. The first two tests check the time texts, seek bar progress,
 * auto-hide, reset, and the switch between a 16:9 small screen and landscape full screen with its
 * lock. A third test drives PolyvNetworkPoorIndicateLayout through a seek and a later buffering
 * start and checks that the lower-quality offer appears. Time moves only through the main looper's
 * shadow, so the posted and delayed work runs inside idle() and idleFor().
 */
package com.easefun.polyvsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.easefun.polyvsdk.player.PolyvPlayerMediaController;
import com.easefun.polyvsdk.util.PolyvScreenUtils;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.view.PolyvNetworkPoorIndicateLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import education.comzechengeducation.TestApp;

/**
 * The demo-layer rules the playing screens rest on: the media controller's time and progress display and its
 * screen-mode switching, and the poor-network tip (its speed and full screen on a lesson:
 * home/PlayerControlsTest; the download list's records: study/DownloadsTest).
 */
@RunWith(RobolectricTestRunner.class)
public class DemoLayerRulesTest {

    /** A player at a fixed point of a video of the given length (the controller only reads it). */
    private static PolyvVideoView player(Activity activity, int positionMs, int durationMs) {
        // An anonymous subclass that overrides only the two getters, so the controller reads a
        // fixed position and length while nothing plays.
        return new PolyvVideoView(activity) {
            @Override
            public int getCurrentPosition() {
                return positionMs;
            }

            @Override
            public int getDuration() {
                return durationMs;
            }
        };
    }

    private static void idle() {
        // Runs the tasks already due on the main looper without moving its clock forward; work the
        // controller posts happens only here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A depth-first search in child order that returns the first SeekBar found, or null when the
     * tree has none.
     */
    private static SeekBar seekBar(View root) {
        if (root instanceof SeekBar) {
            return (SeekBar) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                SeekBar found = seekBar(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Holds the objects that one screen() call wires together, so a test can reach each of them.
     */
    private static final class Screen {
        Activity activity;
        RelativeLayout parent;
        PolyvPlayerMediaController controller;
        PolyvVideoView player;
    }

    /**
     * Places the controller in the parent and the parent in the activity before initConfig
     * receives the parent. It then sets the stub player before preparedView and show, and idle()
     * runs what those calls posted.
     */
    private static Screen screen(int positionMs, int durationMs) {
        Screen s = new Screen();
        s.activity = Robolectric.buildActivity(Activity.class).setup().get();
        s.parent = new RelativeLayout(s.activity);
        s.controller = new PolyvPlayerMediaController(s.activity);
        s.parent.addView(s.controller, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        s.activity.setContentView(s.parent);
        s.controller.initConfig(s.parent);
        s.player = player(s.activity, positionMs, durationMs);
        s.controller.setMediaPlayer(s.player);
        s.controller.preparedView();
        s.controller.show();
        idle();
        return s;
    }

    @Test
    public void controllerShowsPlayedAndTotalTimeAndProgress() {
        // A position of 65,000 ms of 754,000 ms should read 01:05 of 12:34.
        Screen s = screen(65_000, 754_000);
        List<String> texts = TestApp.texts(s.controller);
        assertTrue(texts.toString(), texts.contains("01:05"));
        assertTrue(texts.toString(), texts.contains("12:34"));
        SeekBar bar = seekBar(s.controller);
        // The L keeps the product in long and the division truncates: with a max of 1000,
        // 65,000,000 / 754,000 gives 86.
        assertEquals(65_000L * bar.getMax() / 754_000, bar.getProgress());

        // an hour or more shows hours
        s = screen(3_725_400, 7_200_000);
        // 3,725,400 ms is 3,725.4 s, shown as 1 h 2 min 5 s with the fraction dropped; 7,200,000
        // ms is exactly 2 h.
        assertTrue(TestApp.texts(s.controller).contains("01:02:05"));
        assertTrue(TestApp.texts(s.controller).contains("02:00:00"));

        // the bar hides after a while and shows again on demand
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        // Six seconds of looper time pass with no touch, after which the controller reports itself
        // hidden and getShow gives GONE.
        assertFalse(s.controller.isShowing());
        assertEquals(View.GONE, s.controller.getShow());
        s.controller.show();
        assertEquals(View.VISIBLE, s.controller.getShow());

        // a new video starts from zero
        s.controller.resetView();
        // The stub still reports 3,725,400 ms, so the zero text and zero progress must come from
        // resetView itself.
        assertTrue(TestApp.texts(s.controller).contains("00:00"));
        assertEquals(0, seekBar(s.controller).getProgress());
    }

    @Test
    public void screenModeSwitchesBetweenFullAndSixteenByNine() {
        Screen s = screen(0, 600_000);
        // Called before generateHeight16_9, and the value computed here is the height the small
        // screen must restore.
        PolyvScreenUtils.setHeight16_9();
        int small = PolyvScreenUtils.generateHeight16_9(s.activity);
        s.controller.changeToSmallScreen();
        assertEquals(small, s.parent.getLayoutParams().height);

        // Touches the view showing this label, found by its text once the screen has come to rest.
        TestApp.touch(s.controller, "全屏");
        assertTrue(s.controller.isLand());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, s.activity.getRequestedOrientation());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, s.parent.getLayoutParams().height);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, s.parent.getLayoutParams().width);
        // the lock shows only in full screen, and locking hides the bars
        TestApp.touch(s.controller, "锁屏");
        assertTrue(s.controller.isLocked());
        // While locked, the bar holding the small-screen button is hidden, so no visible view
        // shows that label.
        assertNull(TestApp.withText(s.controller, "小屏"));
        TestApp.touch(s.controller, "解锁");
        assertFalse(s.controller.isLocked());

        TestApp.touch(s.controller, "小屏");
        assertFalse(s.controller.isLand());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, s.activity.getRequestedOrientation());
        assertEquals(small, s.parent.getLayoutParams().height);
        // Back in portrait, the lock label is gone and the full-screen label shows again.
        assertNull(TestApp.withText(s.controller, "锁屏"));
        assertNotNull(TestApp.withText(s.controller, "全屏"));
    }

    @Test
    public void poorNetworkTipShowsOnLongBufferingAfterASeekWithoutBuffering() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PolyvNetworkPoorIndicateLayout tip = new PolyvNetworkPoorIndicateLayout(activity);
        // A listener that accepts every bitrate change and names 1 as the lower bitrate.
        tip.setOnViewActionListener(new PolyvNetworkPoorIndicateLayout.OnViewActionListener() {
            @Override
            public boolean changeBitrate(int bitrate) {
                return true;
            }

            @Override
            public int getLowerBitrate() {
                return 1;
            }
        });
        // a seek within the buffered part: no buffering follows it
        tip.notifySeek();
        // Twenty seconds pass after the seek with no buffering reported.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(20));
        // later the network stalls for more than 3 seconds
        tip.notifyBufferingStart();
        // Four seconds of buffering, longer than the three-second stall the test relies on.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertNotNull(TestApp.withText(tip, "切换到低清晰度"));
    }
}
