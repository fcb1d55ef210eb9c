package education.comzechengeducation.study;

import static education.comzechengeducation.TestApp.click;
import static education.comzechengeducation.TestApp.screen;
import static education.comzechengeducation.TestApp.waitFor;
import static education.comzechengeducation.study.Study.open;
import static education.comzechengeducation.study.Study.see;
import static education.comzechengeducation.study.Study.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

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
import com.easefun.polyvsdk.bean.TorlevoDownloadInfo;
import education.comzechengeducation.study.download.DownloadDetailActivity;
import education.comzechengeducation.study.download.DownloadManageActivity;
import education.comzechengeducation.study.download.LocalVideoActivity;

/** Jobs 62 (manage downloads) and 63 (play a downloaded video offline), through the video SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    private Context app;

    @Before
    public void setUp() {
        TestApp.server();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        PolyvDownloadSQLiteHelper.getInstance(app).release();
        System.setProperty("api.host", TestApp.server().baseUrl());
    }

    /** What the course download screen does for one task: record it and download it at bitrate 3. */
    private TorlevoDownloadInfo download(String phone, String vid, String task) throws Exception {
        PolyvApplication.initDownloadDir(String.valueOf(TestApp.server().userId(phone)), app);
        PolyvVideoVO video = PolyvSDKUtil.loadVideoJSON2Video(vid);
        TorlevoDownloadInfo info = new TorlevoDownloadInfo(video.getVid(), video.getDuration(), video.getFileSize().get(0), 3,
                task + ",1", "动物解剖学精讲", video.getFirstImage(), 1, 0, "", 1, 0, "2099-12-31");
        info.setKechengtitle("动物解剖学精讲");
        PolyvDownloadSQLiteHelper.getInstance(app).insert(info);
        AtomicBoolean done = new AtomicBoolean();
        long[] size = new long[1];
        PolyvDownloader downloader = PolyvDownloaderManager.getTorlevoDownloader(vid, 3, 0);
        downloader.setTorlevoDownloadProressListener2(new IPolyvDownloaderProgressListener2() {
            @Override
            public void onDownload(long current, long total) {
                size[0] = total;
            }

            @Override
            public void onDownloadSuccess(int bitrate) {
                PolyvDownloadSQLiteHelper.getInstance(app).update(info, size[0], size[0]);
                done.set(true);
            }

            @Override
            public void onDownloadFail(PolyvDownloaderErrorReason reason) {
                throw new AssertionError("download failed: " + reason);
            }
        });
        downloader.start(app);
        waitFor(done::get);
        return info;
    }

    @Test
    public void downloadedCourseOpensAndPlaysOffline() throws Exception {
        Study.login("13800000062");
        TestApp.server().grantAccess("13800000062", 1, 1);
        download("13800000062", "v101", "1.1 骨的构造");
        File file = new File(PolyvSDKClient.getInstance().getDownloadDir(), "v101_3.mp4");
        assertEquals(600 * 32, file.length());

        DownloadManageActivity manage = open(DownloadManageActivity.class, DownloadManageActivity::launch);
        see(manage.getWindow().getDecorView(), "动物解剖学精讲");
        tapText(manage.getWindow().getDecorView(), "动物解剖学精讲");
        waitFor(() -> org.robolectric.Shadows.shadowOf(manage).peekNextStartedActivity() != null);
        DownloadDetailActivity detail = TestApp.follow(manage, DownloadDetailActivity.class);
        // The row shows the stored name as the course screen stores it: task name, comma, download order.
        see(detail.getWindow().getDecorView(), "1.1 骨的构造,1");

        // Offline: the video service is gone; the saved info and the file play.
        System.setProperty("api.host", "http://127.0.0.1:9/");
        tapText(detail.getWindow().getDecorView(), "1.1 骨的构造,1");
        LocalVideoActivity player = TestApp.follow(detail, LocalVideoActivity.class);
        PolyvVideoView video = player.findViewById(R.id.torlevo_video_view);
        waitFor(video::isPlaying);
        assertTrue(video.isLocalPlay());
    }

    @Test
    public void expiredCourseAsksToDeleteItsDownloads() throws Exception {
        Study.login("13800000162");
        download("13800000162", "v102", "1.2 骨的连接");
        DownloadManageActivity manage = open(DownloadManageActivity.class, DownloadManageActivity::launch);
        see(manage.getWindow().getDecorView(), "动物解剖学精讲");
        tapText(manage.getWindow().getDecorView(), "动物解剖学精讲");
        waitFor(() -> Study.shows(screen(manage), "该课程已失效，请删除本地缓存"));
        click(screen(manage), "确认删除");
        waitFor(() -> PolyvDownloadSQLiteHelper.getInstance(app).getAll().isEmpty());
        assertFalse(new File(PolyvSDKClient.getInstance().getDownloadDir(), "v102_3.mp4").exists());
    }
}
