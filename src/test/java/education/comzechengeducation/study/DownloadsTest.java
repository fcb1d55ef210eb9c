/*
 * Exercises offline video through the Polyv SDK classes. record writes a download row to the SDK's
 * SQLite helper the way the course screen would. download does the same, then also runs the SDK
 * downloader for that row and waits for success. Tests enter the download manager from the study
 * tab and check what each screen shows and stores, online and offline. The SQLite helper singleton
 * and the api.host system property are shared across tests, which is why tearDown releases the one
 * and restores the other.
 */
package education.comzechengeducation.study;

import static education.comzechengeducation.TestApp.screen;
import static education.comzechengeducation.TestApp.waitFor;
import static education.comzechengeducation.study.Study.entry;
import static education.comzechengeducation.TestApp.waitText;
import static education.comzechengeducation.TestApp.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import net.nashlegend.anypref.AnyPref;

import org.robolectric.RuntimeEnvironment;

import com.easefun.polyvsdk.PolyvApplication;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener2;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.easefun.polyvsdk.PolyvSDKUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.study.download.DownloadActivity;
import com.easefun.polyvsdk.bean.PolyvDownloadInfo;
import education.comzechengeducation.study.download.DownloadDetailActivity;
import education.comzechengeducation.study.download.DownloadManageActivity;
import education.comzechengeducation.study.download.LocalVideoActivity;

/** Managing downloads and playing a downloaded video offline, through the video SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    /**
     * Application context from Robolectric, set in setUp and passed to the SQLite helper, the
     * downloader and the download directory setup.
     */
    private Context app;

    @Before
    public void setUp() {
        TestApp.server();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // The helper is fetched as a singleton through getInstance, so it is released after every
        // test.
        PolyvDownloadSQLiteHelper.getInstance(app).release();
        // Puts api.host back to the test server's URL, since the offline test points it at another
        // address.
        System.setProperty("api.host", TestApp.server().baseUrl());
    }

    /** What the course download screen records for one task at bitrate 3. */
    private PolyvDownloadInfo record(String phone, String vid, String task) throws Exception {
        // The download directory is set up from the user's id on the test server.
        PolyvApplication.initDownloadDir(String.valueOf(TestApp.server().userId(phone)), app);
        PolyvVideoVO video = PolyvSDKUtil.loadVideoJSON2Video(vid);
        // The title is stored as the task name plus ",1", the form the rows later display (for
        // example "1.1 骨的构造,1"). Only the first file size, at index 0, is taken.
        PolyvDownloadInfo info = new PolyvDownloadInfo(video.getVid(), video.getDuration(), video.getFileSize().get(0), 3,
                task + ",1", "动物解剖学精讲", video.getFirstImage(), 1, 0, "", 1, 0, "2099-12-31");
        info.setKechengtitle("动物解剖学精讲");
        PolyvDownloadSQLiteHelper.getInstance(app).insert(info);
        return info;
    }

    /** ... and then downloads it. */
    private PolyvDownloadInfo download(String phone, String vid, String task) throws Exception {
        PolyvDownloadInfo info = record(phone, vid, task);
        // done and size are written from the listener and read here, so they are an AtomicBoolean
        // and a one-slot array that the anonymous class can capture.
        AtomicBoolean done = new AtomicBoolean();
        long[] size = new long[1];
        // Same vid and bitrate 3 as the recorded row.
        PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(vid, 3, 0);
        downloader.setPolyvDownloadProressListener2(new IPolyvDownloaderProgressListener2() {
            @Override
            public void onDownload(long current, long total) {
                // Only the total is kept; on success it becomes both byte counts of the row.
                size[0] = total;
            }

            @Override
            public void onDownloadSuccess(int bitrate) {
                // Stores the total as both done and total bytes, so the row reads as complete,
                // which the later checks of percent and total against the file length rely on.
                PolyvDownloadSQLiteHelper.getInstance(app).update(info, size[0], size[0]);
                done.set(true);
            }

            @Override
            public void onDownloadFail(PolyvDownloaderErrorReason reason) {
                // A failure throws with the SDK's reason instead of setting done.
                throw new AssertionError("download failed: " + reason);
            }
        });
        downloader.start(app);
        // Blocks until onDownloadSuccess sets the flag.
        waitFor(done::get);
        return info;
    }

    @Test
    public void downloadedCourseOpensAndPlaysOffline() throws Exception {
        TestApp.login("13800000062");
        TestApp.server().grantAccess("13800000062", 1, 1);
        download("13800000062", "v101", "1.1 骨的构造");
        // The file is named vid, underscore, bitrate: v101 at bitrate 3 gives v101_3.mp4.
        File file = new File(PolyvSDKClient.getInstance().getDownloadDir(), "v101_3.mp4");
        assertEquals(600 * 32, file.length());

        DownloadManageActivity manage = entry(Study.studyTab(), R.id.ll_download, DownloadManageActivity.class);
        waitText(manage.getWindow().getDecorView(), "动物解剖学精讲");
        // Picks the first text that mentions the phone's remaining space, or "" if there is none,
        // and uses it as the assertion message so the failure shows what was found.
        String space = TestApp.texts(screen(manage)).stream().filter(t -> t.contains("手机剩余空间")).findFirst().orElse("");
        // The line must read the cached size, then a remaining space that starts with a nonzero
        // digit and ends in B.
        assertTrue(space, space.matches("已缓存.+，手机剩余空间[1-9].*B"));
        touch(manage.getWindow().getDecorView(), "动物解剖学精讲");
        // follow is called only once the detail screen has been recorded as started.
        waitFor(() -> org.robolectric.Shadows.shadowOf(manage).peekNextStartedActivity() != null);
        DownloadDetailActivity detail = TestApp.follow(manage, DownloadDetailActivity.class);
        // The row shows the stored name as the course screen stores it: task name, comma, download order.
        waitText(detail.getWindow().getDecorView(), "1.1 骨的构造,1");

        // Offline: no network and the video service is gone; the saved info and the file play.
        System.setProperty("api.host", "http://127.0.0.1:9/");
        // With no active network info, the app sees no connection.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        touch(detail.getWindow().getDecorView(), "1.1 骨的构造,1");
        LocalVideoActivity player = TestApp.follow(detail, LocalVideoActivity.class);
        PolyvVideoView video = player.findViewById(R.id.polyv_video_view);
        waitFor(video::isPlaying);
        // isLocalPlay confirms that playback came from the downloaded file.
        assertTrue(video.isLocalPlay());
        // The player reports the video's status, as the SDK does once it is loaded (the stand-in doesn't).
        ((com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener) org.robolectric.util.ReflectionHelpers
                .getField(video, "onVideoStatusListener")).onStatus(60);
        // Lets the work posted by the status callback run before the video is checked on screen.
        TestApp.settle(1000);
        // The lesson plays in a video area on the screen.
        TestApp.onScreen(video);
        // A tap on the video shows the controls over it.
        TestApp.touch(video);
        com.easefun.polyvsdk.player.PolyvPlayerMediaController controls = player.findViewById(R.id.polyv_player_media_controller);
        // The tap toggles the controller, so the test waits for isShowing rather than reading it
        // at once.
        waitFor(controls::isShowing);
        assertTrue(Study.shows(screen(player), "返回"));
        // With the file playing, the reload prompt is absent.
        assertFalse(Study.shows(screen(player), "重新加载"));
    }

    @Test
    public void aDownloadedLessonPausedOnlineSendsItsWatchRecord() throws Exception {
        TestApp.login("13800000462");
        TestApp.server().grantAccess("13800000462", 1, 1);
        download("13800000462", "v101", "1.1 骨的构造");
        DownloadManageActivity manage = entry(Study.studyTab(), R.id.ll_download, DownloadManageActivity.class);
        DownloadDetailActivity detail = courseDownloads(manage, "1.1 骨的构造,1");

        // Online, the lesson plays from the file for a few seconds and is paused.
        touch(screen(detail), "1.1 骨的构造,1");
        LocalVideoActivity player = TestApp.follow(detail, LocalVideoActivity.class);
        PolyvVideoView video = player.findViewById(R.id.polyv_video_view);
        waitFor(video::isPlaying);
        // Lets playback run for 2.5 seconds before the controls are brought up.
        TestApp.settle(2500);
        TestApp.touch(video);
        com.easefun.polyvsdk.player.PolyvPlayerMediaController controls = player.findViewById(R.id.polyv_player_media_controller);
        waitFor(controls::isShowing);
        // Touching the controller's play button while the video plays pauses it.
        touch(controls.getPlayBotton());
        assertFalse(video.isPlaying());
        // The record reaches the server after the pause, so the test waits for a row with task 101
        // in its records table.
        waitFor(() -> TestApp.server().dump("records").contains("\"taskId\":101"));
    }

    @Test
    public void closingThePlayerKeepsWhereTheLessonStopped() throws Exception {
        TestApp.login("13800000562");
        TestApp.server().grantAccess("13800000562", 1, 1);
        download("13800000562", "v101", "1.1 骨的构造");
        DownloadDetailActivity detail = courseDownloads(entry(Study.studyTab(), R.id.ll_download, DownloadManageActivity.class), "1.1 骨的构造,1");
        touch(screen(detail), "1.1 骨的构造,1");
        PolyvVideoView video = TestApp.follow(detail, LocalVideoActivity.class).findViewById(R.id.polyv_video_view);
        waitFor(video::isPlaying);
        TestApp.settle(1500);
        // Position read before closing; the stored value must be at least this, since play goes on
        // until the close.
        int at = video.getCurrentPosition();
        // The page closes (paused, stopped, destroyed); the lesson's row keeps the position.
        TestApp.closeAll();
        // The download row's status field holds the saved position; there is one row here, hence
        // get(0).
        assertTrue(PolyvDownloadSQLiteHelper.getInstance(app).getAll().get(0).getStatus() >= at);
    }

    @Test
    public void pausedDownloadResumesAndADownloadedLessonIsDeleted() throws Exception {
        TestApp.login("13800000262");
        TestApp.server().grantAccess("13800000262", 1, 1);
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mVideoWifiDownload, true).apply();
        download("13800000262", "v101", "1.1 骨的构造");
        // v102 is recorded but never downloaded, so it stays unfinished while v101 is complete.
        record("13800000262", "v102", "1.2 骨的连接");
        File file = new File(PolyvSDKClient.getInstance().getDownloadDir(), "v102_3.mp4");

        // The unfinished lesson sits in the "downloading" group; its screen lists it paused.
        MainActivity main = Study.studyTab();
        DownloadManageActivity manage = entry(main, R.id.ll_download, DownloadManageActivity.class);
        waitText(screen(manage), "视频正在下载中，请稍后…");
        touch(screen(manage), "视频正在下载中，请稍后…");
        DownloadActivity downloading = TestApp.follow(manage, DownloadActivity.class);
        waitText(screen(downloading), "暂停下载");
        TextView status = (TextView) TestApp.withText(screen(downloading), "暂停下载");
        // Centre of the status label in window coordinates; the same point is tapped to start and
        // to pause, since the label's text changes but the view stays.
        int[] at = new int[2];
        status.getLocationInWindow(at);
        float x = at[0] + status.getWidth() / 2f, y = at[1] + status.getHeight() / 2f;

        // Start, and run the main thread only up to the downloader's start report, then pause (a quick finger: the stand-in's download takes moments).
        TestApp.tapAt(screen(downloading), x, y);
        // Steps the main looper one task at a time until the label reads 正在下载 or 30 seconds pass,
        // so the pause lands before the download can finish.
        long end = System.currentTimeMillis() + 30000;
        while (!"正在下载".contentEquals(status.getText()) && System.currentTimeMillis() < end) {
            // runOneTask is called only when a task is queued; otherwise the loop spins until the
            // downloader posts one.
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        assertEquals("正在下载", status.getText().toString());
        TestApp.tapAt(screen(downloading), x, y);
        TestApp.settle(300);
        assertEquals("暂停下载", status.getText().toString());
        assertFalse(PolyvDownloaderManager.getPolyvDownloader("v102", 3, 0).isDownloading());
        // The paused download leaves the stored total at 0.
        assertEquals(0, PolyvDownloadSQLiteHelper.getInstance(app).getAll().stream().filter(i -> i.getVid().equals("v102")).findFirst().get().getTotal());

        // Resume: it finishes, leaves the list, and its row is stored as complete.
        touch(status);
        // The wait ends once the downloading screen is finishing.
        waitFor(() -> downloading.isFinishing());
        PolyvDownloadInfo stored = PolyvDownloadSQLiteHelper.getInstance(app).getAll().stream().filter(i -> i.getVid().equals("v102")).findFirst().get();
        assertEquals(720 * 32, file.length());
        // percent holds bytes done, not a ratio, so after a full download it equals the file
        // length.
        assertEquals(file.length(), stored.getPercent());
        assertEquals(file.length(), stored.getTotal());

        // The downloaded list of the course: select one lesson in edit mode and delete it.
        DownloadManageActivity again = entry(main, R.id.ll_download, DownloadManageActivity.class);
        DownloadDetailActivity detail = courseDownloads(again, "1.2 骨的连接,1");
        // 编辑 enters edit mode, the row tap selects it, 删除(1) counts the one selected, and 确定
        // confirms.
        touch(screen(detail), "编辑");
        touch(screen(detail), "1.2 骨的连接,1");
        touch(screen(detail), "删除(1)");
        touch(screen(detail), "确定");
        assertFalse(Study.shows(screen(detail), "1.2 骨的连接,1"));
        waitText(screen(detail), "1.1 骨的构造,1");
        // Only v102's file goes; v101's file and row stay, leaving one row.
        assertFalse(file.exists());
        assertTrue(new File(PolyvSDKClient.getInstance().getDownloadDir(), "v101_3.mp4").exists());
        assertEquals(1, PolyvDownloadSQLiteHelper.getInstance(app).getAll().size());
        assertEquals("v101", PolyvDownloadSQLiteHelper.getInstance(app).getAll().get(0).getVid());
    }

    @Test
    public void expiredCourseAsksToDeleteItsDownloads() throws Exception {
        // No access is granted to this user, so opening the course brings the expired-course
        // prompt.
        TestApp.login("13800000162");
        download("13800000162", "v102", "1.2 骨的连接");
        DownloadManageActivity manage = entry(Study.studyTab(), R.id.ll_download, DownloadManageActivity.class);
        waitText(manage.getWindow().getDecorView(), "动物解剖学精讲");
        touch(manage.getWindow().getDecorView(), "动物解剖学精讲");
        waitFor(() -> Study.shows(screen(manage), "该课程已失效，请删除本地缓存"));
        touch(screen(manage), "确认删除");
        // The test waits for the table to empty, then checks that the file is gone too.
        waitFor(() -> PolyvDownloadSQLiteHelper.getInstance(app).getAll().isEmpty());
        assertFalse(new File(PolyvSDKClient.getInstance().getDownloadDir(), "v102_3.mp4").exists());
    }

    @Test
    public void aPartlyDownloadedLessonShowsTheBytesItHas() throws Exception {
        TestApp.login("13800000362");
        TestApp.server().grantAccess("13800000362", 1, 1);
        PolyvDownloadInfo info = record("13800000362", "v102", "1.2 骨的连接");
        // A quarter of the lesson came down before the download was paused.
        PolyvDownloadSQLiteHelper.getInstance(app).update(info, 1440, 5760);

        // update stores bytes done, then total bytes. The row must show them in decimal kilobytes
        // with two places: 1440 bytes as 1.44 kB and 5760 as 5.76 kB.
        DownloadManageActivity manage = entry(Study.studyTab(), R.id.ll_download, DownloadManageActivity.class);
        waitText(screen(manage), "视频正在下载中，请稍后…");
        touch(screen(manage), "视频正在下载中，请稍后…");
        DownloadActivity downloading = TestApp.follow(manage, DownloadActivity.class);
        waitText(screen(downloading), "暂停下载");
        // The row shows the 1.44 kB it has, not a quarter of them.
        assertTrue(TestApp.texts(screen(downloading)).toString(),
                TestApp.texts(screen(downloading)).contains("1.44 kB/5.76 kB"));
    }

    /** Opens the course's downloaded lessons from the download manager and waits for the given row. */
    private static DownloadDetailActivity courseDownloads(DownloadManageActivity manage, String row) {
        // Each step waits in turn: the course title must be listed before the tap, the detail
        // screen must be started before follow, and the row must appear before returning.
        waitText(screen(manage), "动物解剖学精讲");
        touch(screen(manage), "动物解剖学精讲");
        waitFor(() -> shadowOf(manage).peekNextStartedActivity() != null);
        DownloadDetailActivity detail = TestApp.follow(manage, DownloadDetailActivity.class);
        waitText(screen(detail), row);
        return detail;
    }
}
