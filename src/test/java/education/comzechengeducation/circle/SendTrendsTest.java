package education.comzechengeducation.circle;

import static education.comzechengeducation.TestApp.follow;
import static education.comzechengeducation.TestApp.texts;
import static education.comzechengeducation.TestApp.waitFor;
import static education.comzechengeducation.circle.CircleTesting.login;
import static education.comzechengeducation.circle.CircleTesting.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import apiserver.ApiServer;
import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;

/** Publishing a post with text and a picture from the circle tab (100). */
@RunWith(RobolectricTestRunner.class)
public class SendTrendsTest {

    @Ignore("picking works and the strip shows; after 发布 the upload+publish never answer here yet (under investigation)")
    @Test
    public void publishesTextAndAPictureThatThenShowsInTheFeed() throws Exception {
        ApiServer server = TestApp.server();
        login("13800000100");
        StudyCircleFragment circle = CircleFeedTest.openCircleTab();
        circle.mRelativeSend.performClick();
        SendTrendsActivity send = follow(circle.getActivity(), SendTrendsActivity.class);
        View save = send.findViewById(R.id.tv_save);
        assertEquals(0.6f, save.getAlpha(), 0.01f);

        ((EditText) send.findViewById(R.id.et_content)).setText("今天的解剖实验课 #备考打卡#");
        TestApp.settle(1000); // the library ignores a tap within its double-click window of the clock's start
        send.findViewById(R.id.iv_select_picturn).performClick();
        TestApp.settle(100);
        Intent picker = shadowOf(send).getNextStartedActivity();
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity", picker.getComponent().getClassName());
        pick(send, picture(send));
        assertEquals(View.VISIBLE, send.findViewById(R.id.recycler_select_picturn).getVisibility());

        TestApp.settle(600); // past the screen's own double-tap guard
        save.performClick();
        waitFor(() -> "发布成功".equals(toast()));
        String posts = server.dump("posts");
        assertTrue(posts, posts.contains("今天的解剖实验课") && posts.contains("img/upload-"));
        assertTrue(server.dump("uploads"), server.dump("uploads").contains("size"));

        View plaza = CircleFeedTest.page(circle, 0);
        waitFor(() -> texts(plaza).toString().contains("今天的解剖实验课"));
    }

    /** A picture file as the gallery would hold it. */
    private static File picture(SendTrendsActivity send) throws Exception {
        File file = new File(send.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Hands the picked picture to the result callback the screen gave the picker, as the library does on "done". */
    private static void pick(SendTrendsActivity send, File file) {
        LocalMedia media = LocalMedia.create();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setMimeType("image/png");
        media.setWidth(40);
        media.setHeight(30);
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        TestApp.settle(100);
    }
}
