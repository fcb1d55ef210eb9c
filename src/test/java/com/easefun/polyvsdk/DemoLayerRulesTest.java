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

import com.easefun.polyvsdk.bean.TorlevoDownloadInfo;
import com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper;
import com.easefun.polyvsdk.player.PolyvPlayerMediaController;
import com.easefun.polyvsdk.util.TorlevoScreenUtils;
import com.easefun.polyvsdk.video.PolyvVideoView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import education.comzechengeducation.TestApp;

/**
 * The demo-layer rules the playing and downloading jobs rest on: the media controller's time and
 * progress display, its speed and screen-mode switching, and the download list's records.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoLayerRulesTest {

    @After
    public void tearDown() {
        PolyvDownloadSQLiteHelper.getInstance(RuntimeEnvironment.getApplication()).release();
    }

    /** A player at a fixed point of a video of the given length (the controller only reads it). */
    private static PolyvVideoView player(Activity activity, int positionMs, int durationMs) {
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
        shadowOf(Looper.getMainLooper()).idle();
    }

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

    private static final class Screen {
        Activity activity;
        RelativeLayout parent;
        PolyvPlayerMediaController controller;
        PolyvVideoView player;
    }

    private static Screen screen(int positionMs, int durationMs) {
        Screen s = new Screen();
        s.activity = Robolectric.buildActivity(Activity.class).setup().get();
        s.parent = new RelativeLayout(s.activity);
        s.controller = new PolyvPlayerMediaController(s.activity);
        s.parent.addView(s.controller, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        s.activity.setContentView(s.parent, new ViewGroup.LayoutParams(1080, 607));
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
        Screen s = screen(65_000, 754_000);
        List<String> texts = TestApp.texts(s.controller);
        assertTrue(texts.toString(), texts.contains("01:05"));
        assertTrue(texts.toString(), texts.contains("12:34"));
        SeekBar bar = seekBar(s.controller);
        assertEquals(65_000L * bar.getMax() / 754_000, bar.getProgress());

        // an hour or more shows hours
        s = screen(3_725_400, 7_200_000);
        assertTrue(TestApp.texts(s.controller).contains("01:02:05"));
        assertTrue(TestApp.texts(s.controller).contains("02:00:00"));

        // the bar hides after a while and shows again on demand
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        assertFalse(s.controller.isShowing());
        assertEquals(View.GONE, s.controller.getShow());
        s.controller.show();
        assertEquals(View.VISIBLE, s.controller.getShow());

        // a new video starts from zero
        s.controller.resetView();
        assertTrue(TestApp.texts(s.controller).contains("00:00"));
        assertEquals(0, seekBar(s.controller).getProgress());
    }

    @Test
    public void speedChoiceReachesThePlayerAndTheButton() {
        Screen s = screen(0, 600_000);
        List<String> tips = new ArrayList<>();
        s.controller.OnmediaControlClicklistener(new TipListener(tips));
        assertNotNull(TestApp.withText(s.controller, "1.0X"));

        TestApp.click(s.controller, "1.0X");
        TestApp.click(s.controller, "1.5X");
        assertEquals(1.5f, s.player.getSpeed(), 0.001);
        assertEquals(List.of("已切换为 1.5X 倍速播放"), tips);
        s.controller.show();
        assertNotNull(TestApp.withText(s.controller, "1.5X"));
        assertNull(TestApp.withText(s.controller, "0.5X"));

        // a screen restoring the saved speed
        s.controller.setSpeed(2.0f, true);
        assertEquals(2.0f, s.player.getSpeed(), 0.001);
        assertNotNull(TestApp.withText(s.controller, "2.0X"));
    }

    @Test
    public void screenModeSwitchesBetweenFullAndSixteenByNine() {
        Screen s = screen(0, 600_000);
        TorlevoScreenUtils.setHeight16_9();
        int small = TorlevoScreenUtils.generateHeight16_9(s.activity);
        s.controller.changeToSmallScreen();
        assertEquals(small, s.parent.getLayoutParams().height);

        TestApp.click(s.controller, "全屏");
        assertTrue(s.controller.isLand());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, s.activity.getRequestedOrientation());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, s.parent.getLayoutParams().height);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, s.parent.getLayoutParams().width);
        // the lock shows only in full screen, and locking hides the bars
        TestApp.click(s.controller, "锁屏");
        assertTrue(s.controller.isLocked());
        assertNull(TestApp.withText(s.controller, "小屏"));
        TestApp.click(s.controller, "解锁");
        assertFalse(s.controller.isLocked());

        TestApp.click(s.controller, "小屏");
        assertFalse(s.controller.isLand());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, s.activity.getRequestedOrientation());
        assertEquals(small, s.parent.getLayoutParams().height);
        assertNull(TestApp.withText(s.controller, "锁屏"));
        assertNotNull(TestApp.withText(s.controller, "全屏"));
    }

    private static TorlevoDownloadInfo info(String vid, int bitrate, String title) {
        return new TorlevoDownloadInfo(vid, "10:00", 1024L, bitrate, title, 0, "小动物内科学", "", 1, 0, "", 7, 0, "");
    }

    @Test
    public void downloadListKeepsOneRecordPerVideoAndBitrate() {
        PolyvDownloadSQLiteHelper db = PolyvDownloadSQLiteHelper.getInstance(RuntimeEnvironment.getApplication());
        TorlevoDownloadInfo first = info("v101", 1, "第一节");
        TorlevoDownloadInfo second = info("v102", 1, "第二节");
        assertFalse(db.isAdd(first));
        db.insert(first);
        db.insert(second);
        assertTrue(db.isAdd(first));
        assertFalse(db.isAdd(info("v101", 2, "第一节")));

        db.update(first, 512L, 1024L);
        db.update(first, 0);
        db.updatetime(first, 42_000);
        db.upisInvalid(second, 1);
        long end = 1_767_225_600_000L;
        db.updateEndTime(first, end);
        db.updateEndTime(second, (Long) null);

        List<TorlevoDownloadInfo> all = db.getAll();
        assertEquals(2, all.size());
        TorlevoDownloadInfo saved = db.getTorlevoDownloadInfo("v101");
        assertEquals("第一节", saved.getTitle());
        assertEquals("v101", all.get(0).getVid());
        assertEquals(512L, saved.getPercent());
        assertEquals(1024L, saved.getTotal());
        assertEquals(0, saved.getNewdown());
        assertEquals(42_000, saved.getStatus());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(end)), saved.getEndTime());
        assertEquals(1, db.getTorlevoDownloadInfo("v102").getIsInvalid());
        assertEquals("", db.getTorlevoDownloadInfo("v102").getEndTime());

        db.delete(first);
        assertNull(db.getTorlevoDownloadInfo("v101"));
        assertEquals(1, db.getAll().size());
    }

    private static final class TipListener implements PolyvPlayerMediaController.OnmediaControlClicklistener {
        private final List<String> tips;

        TipListener(List<String> tips) {
            this.tips = tips;
        }

        @Override
        public void onTipClick(String data) {
            tips.add(data);
        }

        @Override
        public void onBackClick(boolean isPlayBackground) {
        }

        @Override
        public void continueDown(TorlevoDownloadInfo info) {
        }

        @Override
        public void onFinishClick() {
        }

        @Override
        public void onSaveBitmip(android.graphics.Bitmap bitmap) {
        }

        @Override
        public void onDownLoadClick(android.widget.ImageView imageView) {
        }

        @Override
        public void onShareSmallRoutineClick(android.graphics.Bitmap bitmap) {
        }

        @Override
        public void onShareClick(int which) {
        }

        @Override
        public void onSplitClick(boolean isOpen) {
        }

        @Override
        public void onCreateNote(String des, android.graphics.Bitmap img, String title, String time, String tag) {
        }

        @Override
        public void onCaptions(boolean opened) {
        }

        @Override
        public void onSmallScreenClick() {
        }
    }
}
