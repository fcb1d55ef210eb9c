/*
 * Exercises the Me tab's tools grid and its customer-service icon against the test server. Each
 * test logs in, opens the Me tab, follows the started activities with follow and asserts on
 * intents and visible texts. The ID-photo test is the longest. It feeds a gallery picture and a
 * camera preview frame into the photo flow, pays through a failing payment, and reads the trade
 * back from the server dump. It then marks the order paid and mails the photo. The other tests
 * cover the medical tools and their VIP cover, a pull-down refresh with an unreachable host, exam
 * registration and the chat screen's customized id.
 */
package education.comzechengeducation.mine;

import static education.comzechengeducation.TestApp.follow;
import static education.comzechengeducation.TestApp.login;
import static education.comzechengeducation.TestApp.screen;
import static education.comzechengeducation.TestApp.server;
import static education.comzechengeducation.TestApp.texts;
import static education.comzechengeducation.TestApp.touch;
import static education.comzechengeducation.TestApp.waitFor;
import static education.comzechengeducation.mine.Me.mineTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.mine.certificates.CertificatesHomeAvtivity;
import education.comzechengeducation.mine.certificates.MyCameraActivity;
import education.comzechengeducation.mine.certificates.MyCertificatesPhotoOrderActivity;
import education.comzechengeducation.mine.certificates.PayCertificatesPhotoAvtivity;
import education.comzechengeducation.mine.certificates.PreviewActivity;
import education.comzechengeducation.mine.medicalscience.MedicalScienceHomeActivity;
import education.comzechengeducation.mine.medicalscience.MedicalScienceListActivity;
import education.comzechengeducation.web.CourseOpenVipWebActivity;
import education.comzechengeducation.web.MedicalScienceWebActivity;
import education.comzechengeducation.web.WebActivity;
import education.comzechengeducation.widget.MySurfaceView;

/** The Me tab's tools grid: medical tools (39), the ID photo (126), exam registration (130); its customer-service icon (128). */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    @Test
    public void medicalToolsOpenATopicPageThroughItsSecondLevelMenu() {
        login("13300000039");
        MainActivity main = mineTab();
        touch(screen(main), "医学工具");
        MedicalScienceHomeActivity home = follow(main, MedicalScienceHomeActivity.class);
        // The menu comes from the server, so the test waits until its items are shown.
        waitFor(() -> texts(screen(home)).contains("显微图谱"));

        touch(screen(home), "显微图谱");
        MedicalScienceListActivity list = follow(home, MedicalScienceListActivity.class);
        // Lets the list's second-level items load before one is touched.
        TestApp.settle(200);
        touch(screen(list), "寄生虫虫卵");
        // peek leaves the intent queued, so follow below can still start it.
        Intent page = shadowOf(list).peekNextStartedActivity();
        assertEquals("寄生虫虫卵", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url").endsWith("h5/tool-2-parasite.html"));
        // a VIP tool: non-members see the VIP cover over the page, and its 立即开通 opens the membership page
        MedicalScienceWebActivity vip = follow(list, MedicalScienceWebActivity.class);
        // This user has no VIP access yet, so the cover layout is visible over the page.
        assertTrue(vip.findViewById(R.id.mRelativeLayout).isShown());
        touch(screen(vip), "立即开通");
        follow(vip, CourseOpenVipWebActivity.class);

        // a tool without second-level menus opens its page at once
        touch(screen(home), "药品查询");
        // get takes the intent off home's queue, so a later check on home starts from an empty
        // queue.
        page = shadowOf(home).getNextStartedActivity();
        assertEquals(MedicalScienceWebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("h5/tool-1.html"));

        // VIP tools open once the VIP access is granted
        assertTrue(!MedicalScienceHomeActivity.isPower);
        server().grantAccess("13300000039", 9);
        // The home screen is opened again from main, so it reloads with the new access and sets
        // isPower.
        touch(screen(main), "医学工具");
        follow(main, MedicalScienceHomeActivity.class);
        waitFor(() -> MedicalScienceHomeActivity.isPower);
    }

    @Test
    public void idPhotoShotWithTheCameraGoesToPayAndTheOrderStaysUnpaid() throws Exception {
        String phone = "13300001126";
        login(phone);
        // Camera and storage are granted up front, so no permission request interrupts the photo
        // flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Robolectric reports no cameras until one is registered. Camera 0 is registered as
        // back-facing so the camera screen can open it.
        ShadowCamera.addCameraInfo(0, back);
        MainActivity main = mineTab();
        touch(screen(main), "证件照合成");
        CertificatesHomeAvtivity home = follow(main, CertificatesHomeAvtivity.class);
        Me.touch(home, R.id.iv_certificates_home_online_camera);
        MyCameraActivity camera = follow(home, MyCameraActivity.class);

        // a gallery picture is made into a photo too: the gallery answers with a picture the test draws
        Me.touch(camera, R.id.ll_camera_capture);
        // The gallery intent is dropped. The picture is delivered instead through the selector
        // callback below.
        shadowOf(camera).getNextStartedActivity(); // the gallery
        Bitmap face = Bitmap.createBitmap(295, 413, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.rgb(230, 200, 180));
        File file = File.createTempFile("face", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            face.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        // Waits until the picture's handling has started the next activity, which follow then
        // checks is PreviewActivity.
        waitFor(() -> shadowOf(camera).peekNextStartedActivity() != null);
        follow(camera, PreviewActivity.class);

        // the shutter takes the next preview frame, which the stand-in camera delivers
        Me.touch(camera, R.id.iv_camera_ok);
        // The preview buffer is NV21-sized, width*height*3/2 bytes; for example, 640x480 gives
        // 460800 bytes. Filling it with 128 gives a mid-grey frame with neutral colour.
        Camera.Size size = MySurfaceView.getCamera().getParameters().getPreviewSize();
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 128);
        shadowOf(MySurfaceView.getCamera()).invokePreviewCallback(frame);
        // Waits for PreviewActivity in particular, because other intents may be queued ahead of
        // it.
        waitFor(() -> {
            Intent next = shadowOf(camera).peekNextStartedActivity();
            return next != null && PreviewActivity.class.getName().equals(next.getComponent().getClassName());
        });
        PreviewActivity preview = follow(camera, PreviewActivity.class);
        TestApp.settle(200);
        // The assertion message prints every text on the preview when "white" is missing.
        assertTrue(texts(screen(preview)).toString(), texts(screen(preview)).contains("white"));
        touch(screen(preview), "下一步");
        PayCertificatesPhotoAvtivity pay = follow(preview, PayCertificatesPhotoAvtivity.class);
        // The pay screen receives the photo's url, and only its file-name suffix is checked.
        assertTrue(pay.getIntent().getStringExtra("url").endsWith("白色-wm.png"));

        // paying by Alipay: the photo is uploaded, the order taken, and the payment answers unpaid
        Me.touch(pay, R.id.rb_alipay);
        Me.touch(pay, R.id.btn_pay);
        // The payment answers with failure, so the toast is 支付失败.
        TestApp.waitToast("支付失败");
        // Takes the first trade in the dump, so the check relies on this order being the only
        // trade there.
        JsonObject trade = JsonParser.parseString(server().dump("trades")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(6, trade.get("goodsType").getAsInt());
        // goodsType 6 and status 1 are the values the server keeps for this unpaid photo order.
        assertEquals(1, trade.get("status").getAsInt());

        // the photo orders list shows it waiting for payment
        Me.touch(home, R.id.iv_certificates_home_online_order);
        MyCertificatesPhotoOrderActivity orders = follow(home, MyCertificatesPhotoOrderActivity.class);
        waitFor(() -> texts(orders.getWindow().getDecorView()).contains("待付款"));
        // The order row shows the same tradeNo the server dump holds.
        assertTrue(texts(orders.getWindow().getDecorView()).contains("订单编号：" + trade.get("tradeNo").getAsString()));

        // once paid (the test's grant, then the payment's success), the clean photo is uploaded for the order and can be emailed
        server().grantAccess(phone, 6);
        // After the grant, a PayResultEvent(1) is posted as a successful payment would be. The
        // screen's upload is confirmed when photoMappings holds this trade's id.
        org.greenrobot.eventbus.EventBus.getDefault().post(new education.comzechengeducation.alipay.PayResultEvent(1));
        waitFor(() -> server().dump("photoMappings").contains("\"tradeId\":" + trade.get("id").getAsInt()));
        Me.touch(home, R.id.iv_certificates_home_online_order);
        MyCertificatesPhotoOrderActivity paid = follow(home, MyCertificatesPhotoOrderActivity.class);
        waitFor(() -> texts(paid.getWindow().getDecorView()).contains("已付款"));
        Me.touch(paid, R.id.btn_save_phone);
        // screen is read after the touch, so it returns the sheet that btn_save_phone opened.
        View sheet = screen(paid);
        touch(sheet.findViewById(R.id.ll_send_mail));
        ((android.widget.EditText) sheet.findViewById(R.id.et_mail)).setText("me@example.com");
        touch(sheet.findViewById(R.id.btn_submit));
        TestApp.waitToast("邮件发送成功");
    }

    @Test
    public void photoOrdersPulledDownWithoutNetworkStopRefreshing() {
        login("13300002126");
        MainActivity main = mineTab();
        touch(screen(main), "证件照合成");
        CertificatesHomeAvtivity home = follow(main, CertificatesHomeAvtivity.class);
        Me.touch(home, R.id.iv_certificates_home_online_order);
        MyCertificatesPhotoOrderActivity orders = follow(home, MyCertificatesPhotoOrderActivity.class);
        // The empty view shows once the first load has finished with no orders. Only then is the
        // host pointed away.
        waitFor(() -> orders.findViewById(R.id.cl_not_content).getVisibility() == View.VISIBLE);
        // the list is pulled down while the network is down
        View list = orders.findViewById(R.id.mRefreshLoadMoreLayout);
        // Port 9 on loopback refuses requests, so the refresh fails. The finally block restores
        // the host so later requests reach the server.
        System.setProperty("api.host", "http://127.0.0.1:9/");
        try {
            // Dragging from 20% to 80% of the height, at the same x, is a pull-down.
            TestApp.drag(list, .5f, .2f, .5f, .8f);
            waitFor(() -> TestApp.withText(orders.getWindow().getDecorView(), "重新加载") != null);
        } finally {
            System.setProperty("api.host", server().baseUrl());
        }
        TestApp.settle(500);
        // After settling, a scroll of 0 shows the refresh header has retracted instead of spinning
        // on.
        assertEquals(0, list.getScrollY());
    }

    @Test
    public void examRegistrationOpensTheUsersLink() {
        login("13800000130");
        MainActivity main = mineTab();
        touch(screen(main), "考试报名");
        WebActivity web = follow(main, WebActivity.class);
        assertTrue(texts(screen(web)).contains("考试报名"));
        // The web view must have loaded the server's base url plus the registration page's path.
        assertEquals(server().baseUrl() + "h5/exam-registration.html", shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void customerServiceOpensTheChatWithTheUsersName() {
        login("13800000130");
        MainActivity main = mineTab();
        Me.touch(main, R.id.iv_mine_kefu);
        // The id is 学员, then the last four digits of the phone, then _ and the server's user id.
        // For 13800000130 that is 学员0130_ followed by the id.
        assertEquals("学员0130_" + server().userId("13800000130"), shadowOf(main).peekNextStartedActivity().getStringExtra("customizedId"));
        MQConversationActivity chat = follow(main, MQConversationActivity.class);
        // Reaching the chat screen is enough here. The screen shows its unavailable text in this
        // environment.
        assertTrue(texts(screen(chat)).contains("在线客服暂不可用"));
    }
}
