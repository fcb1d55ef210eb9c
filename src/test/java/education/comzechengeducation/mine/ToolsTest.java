package education.comzechengeducation.mine;

import static education.comzechengeducation.TestApp.follow;
import static education.comzechengeducation.TestApp.texts;
import static education.comzechengeducation.TestApp.waitFor;
import static education.comzechengeducation.mine.Me.click;
import static education.comzechengeducation.mine.Me.login;
import static education.comzechengeducation.mine.Me.mineTab;
import static education.comzechengeducation.mine.Me.server;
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
import education.comzechengeducation.web.MedicalScienceWebActivity;
import education.comzechengeducation.widget.MySurfaceView;

/** The Me tab's tools grid: medical tools (39) and the ID photo (126). */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    private static void tool(MainActivity main, String label) {
        View mine = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                mine = f.getView();
            }
        }
        androidx.recyclerview.widget.RecyclerView grid = mine.findViewById(R.id.mRecyclerView);
        // the grid sits below the fold inside the page's scroll view: lay it out as scrolling to it would
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (texts(grid.getChildAt(i)).contains(label)) {
                grid.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no tool " + label + " in " + texts(grid));
    }

    /** Touches the view showing this text as a finger would. */
    private static void touch(android.app.Activity activity, String text) {
        View found = TestApp.withText(activity.getWindow().getDecorView(), text);
        if (found == null) {
            throw new AssertionError("no " + text + " in " + texts(activity.getWindow().getDecorView()));
        }
        TestApp.touch(found);
    }

    @Test
    public void medicalToolsOpenATopicPageThroughItsSecondLevelMenu() {
        login("13300000039");
        MainActivity main = mineTab();
        touch(main, "医学工具");
        MedicalScienceHomeActivity home = follow(main, MedicalScienceHomeActivity.class);
        waitFor(() -> texts(home.getWindow().getDecorView()).contains("显微图谱"));

        touch(home, "显微图谱");
        MedicalScienceListActivity list = follow(home, MedicalScienceListActivity.class);
        TestApp.settle(200);
        touch(list, "血液细胞");
        Intent page = shadowOf(list).getNextStartedActivity();
        assertEquals(MedicalScienceWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("血液细胞", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url").endsWith("h5/tool-2-blood.html"));

        // a tool without second-level menus opens its page at once
        touch(home, "药品查询");
        page = shadowOf(home).getNextStartedActivity();
        assertEquals(MedicalScienceWebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("h5/tool-1.html"));

        // VIP tools open once the VIP access is granted
        assertTrue(!MedicalScienceHomeActivity.isPower);
        server().grantAccess("13300000039", 9);
        touch(main, "医学工具");
        follow(main, MedicalScienceHomeActivity.class);
        waitFor(() -> MedicalScienceHomeActivity.isPower);
    }

    @Test
    public void idPhotoFromAGalleryPictureIsMadeToo() throws Exception {
        login("13300000126");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = mineTab();
        tool(main, "证件照合成");
        CertificatesHomeAvtivity home = follow(main, CertificatesHomeAvtivity.class);
        click(home, R.id.iv_certificates_home_online_camera);
        MyCameraActivity camera = follow(home, MyCameraActivity.class);

        // no camera here: the gallery answers with a picture the test draws
        java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -10000L);
        click(camera, R.id.ll_camera_capture);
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

        waitFor(() -> {
            Intent next = shadowOf(camera).peekNextStartedActivity();
            return next != null && PreviewActivity.class.getName().equals(next.getComponent().getClassName());
        });
        follow(camera, PreviewActivity.class);
    }

    @Test
    public void idPhotoShotWithTheCameraGoesToPayAndTheOrderStaysUnpaid() {
        String phone = "13300001126";
        login(phone);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        MainActivity main = mineTab();
        tool(main, "证件照合成");
        CertificatesHomeAvtivity home = follow(main, CertificatesHomeAvtivity.class);
        click(home, R.id.iv_certificates_home_online_camera);
        MyCameraActivity camera = follow(home, MyCameraActivity.class);

        // the shutter takes the next preview frame, which the stand-in camera delivers
        click(camera, R.id.iv_camera_ok);
        Camera.Size size = MySurfaceView.getCamera().getParameters().getPreviewSize();
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 128);
        shadowOf(MySurfaceView.getCamera()).invokePreviewCallback(frame);
        waitFor(() -> {
            Intent next = shadowOf(camera).peekNextStartedActivity();
            return next != null && PreviewActivity.class.getName().equals(next.getComponent().getClassName());
        });
        PreviewActivity preview = follow(camera, PreviewActivity.class);
        TestApp.settle(200);
        assertTrue(texts(preview.getWindow().getDecorView()).toString(), texts(preview.getWindow().getDecorView()).contains("white"));
        TestApp.click(preview.getWindow().getDecorView(), "下一步");
        PayCertificatesPhotoAvtivity pay = follow(preview, PayCertificatesPhotoAvtivity.class);
        assertTrue(pay.getIntent().getStringExtra("url").endsWith("白色-wm.png"));

        // paying by Alipay: the photo is uploaded, the order taken, and the payment answers unpaid
        click(pay, R.id.rb_alipay);
        click(pay, R.id.btn_pay);
        Me.toast("支付失败");
        JsonObject trade = JsonParser.parseString(server().dump("trades")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(6, trade.get("goodsType").getAsInt());
        assertEquals(1, trade.get("status").getAsInt());

        // the photo orders list shows it waiting for payment
        click(home, R.id.iv_certificates_home_online_order);
        MyCertificatesPhotoOrderActivity orders = follow(home, MyCertificatesPhotoOrderActivity.class);
        waitFor(() -> texts(orders.getWindow().getDecorView()).contains("待付款"));
        assertTrue(texts(orders.getWindow().getDecorView()).contains("订单编号：" + trade.get("tradeNo").getAsString()));

        // once paid (the test's grant, then the payment's success), the clean photo is uploaded for the order and can be emailed
        server().grantAccess(phone, 6);
        org.greenrobot.eventbus.EventBus.getDefault().post(new education.comzechengeducation.alipay.PayResultEvent(1));
        waitFor(() -> server().dump("photoMappings").contains("\"tradeId\":" + trade.get("id").getAsInt()));
        click(home, R.id.iv_certificates_home_online_order);
        MyCertificatesPhotoOrderActivity paid = follow(home, MyCertificatesPhotoOrderActivity.class);
        waitFor(() -> texts(paid.getWindow().getDecorView()).contains("已付款"));
        paid.findViewById(R.id.btn_save_phone).performClick();
        View sheet = TestApp.screen(paid);
        sheet.findViewById(R.id.ll_send_mail).performClick();
        TestApp.settle(100);
        ((android.widget.EditText) sheet.findViewById(R.id.et_mail)).setText("me@example.com");
        sheet.findViewById(R.id.btn_submit).performClick();
        Me.toast("邮件发送成功");
    }
}
