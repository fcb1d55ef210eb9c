package education.comzechengeducation.circle;

import static education.comzechengeducation.TestApp.waitFor;
import static education.comzechengeducation.TestApp.toast;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import apiserver.ApiServer;
import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;

/** Publishing a post with text and a picture (100). */
@RunWith(RobolectricTestRunner.class)
public class PublishPostTest {

    @Test
    public void postWithAPictureIsUploadedAndPublished() throws Exception {
        ApiServer server = TestApp.server();
        SendTrendsActivity page = openSendScreen("今天整理了骨学笔记");

        // The picker's own screen can't be driven here; it answers through the result callback it was given.
        // It ignores a tap within 600 ms of the clock's start (the test clock starts near 0): let that time pass.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        TestApp.touch(page.findViewById(R.id.iv_select_picturn));
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setRealPath(picture.getPath());
        media.setMimeType("image/png");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        TestApp.settle(100);

        TestApp.touch(page.findViewById(R.id.tv_save));
        waitFor(() -> "发布成功".equals(toast()));
        String posts = server.dump("posts");
        assertTrue(posts, posts.contains("今天整理了骨学笔记"));
        assertTrue(posts, posts.contains("img/upload-"));
    }

    /** The connection drops for the first tap on 发布: after the user closes the "server" notice and taps again, the post is published. */
    @Test
    public void aPublishThatFailsPublishesOnTheNextTap() throws Exception {
        ApiServer server = TestApp.server();
        SendTrendsActivity page = openSendScreen("断网后再发一次");
        android.view.View decor = page.getWindow().getDecorView();

        System.setProperty("api.host", "http://127.0.0.1:9/");
        try {
            TestApp.touch(page.findViewById(R.id.tv_save));
            waitFor(() -> TestApp.withText(decor, "当前服务器升级中") != null);
        } finally {
            System.setProperty("api.host", server.baseUrl());
        }
        TestApp.touch(((android.view.View) TestApp.withText(decor, "当前服务器升级中").getParent()).findViewById(R.id.iv_title_right));
        assertFalse(server.dump("posts"), server.dump("posts").contains("断网后再发一次"));

        // The send button ignores a tap within 500 ms of the last one.
        TestApp.settle(600);
        TestApp.touch(page.findViewById(R.id.tv_save));
        waitFor(() -> "发布成功".equals(toast()));
        assertTrue(server.dump("posts"), server.dump("posts").contains("断网后再发一次"));
    }

    /** Logs in, opens the send screen from 发布 on the circle tab and types the post's text. */
    private static SendTrendsActivity openSendScreen(String text) {
        TestApp.login("13800000100");
        StudyCircleFragment circle = CircleFeedTest.openCircleTab();
        TestApp.touch(circle.mRelativeSend);
        SendTrendsActivity page = TestApp.follow(circle.getActivity(), SendTrendsActivity.class);
        TestApp.settle(200);
        ((EditText) page.findViewById(R.id.et_content)).setText(text);
        return page;
    }
}
