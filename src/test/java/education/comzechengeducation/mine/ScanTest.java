/*
 * Drives the Me tab's scan icon under Robolectric, through the scan screen's gallery path. The
 * first test checks that the icon only asks for the camera permission while it is missing. With
 * the permission granted, it feeds the scan screen three pictures and checks each outcome: no code
 * found, a plain text result, and a link result. qr renders a ZXing matrix into a bitmap, save
 * writes any bitmap to a PNG temp file, and pick hands that file to the open scan screen as the
 * gallery's answer. The second test grants the permission through the activity's permission
 * callback instead of beforehand.
 */
package education.comzechengeducation.mine;

import static education.comzechengeducation.TestApp.follow;
import static education.comzechengeducation.TestApp.login;
import static education.comzechengeducation.TestApp.screen;
import static education.comzechengeducation.TestApp.texts;
import static education.comzechengeducation.mine.Me.mineTab;
import static education.comzechengeducation.TestApp.waitToast;
import static education.comzechengeducation.mine.Me.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.robolectric.RuntimeEnvironment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.mine.scan.ZXingScanAvtivity;
import education.comzechengeducation.web.WebActivity;

/**
 * Scan a QR code (129), opened by the Me tab's scan icon. There is no camera here, so the scan screen's picture
 * branch is used: the gallery hands back a picture the test draws, which the screen decodes.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    /** Touches 相册 and lets the gallery answer with this picture. */
    private static void pick(ZXingScanAvtivity scan, File picture) {
        // The touch comes before the callback, so the shared selector config holds the scan
        // screen's listener when onResult is called below.
        TestApp.touch(screen(scan), "相册");
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        // Path and real path name the same file, so the screen finds the picture whichever of the
        // two it reads.
        media.setRealPath(picture.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        // Gives the decode and the toast or dialog it produces time to run on the looper before
        // the caller checks.
        TestApp.settle(100);
    }

    /**
     * Encodes with a UTF-8 character set so Chinese text survives the round trip. Each set bit
     * becomes a black pixel and every other bit a white one, so the encoder's default margin
     * leaves a white border around the code.
     */
    private static File qr(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
                java.util.Collections.singletonMap(com.google.zxing.EncodeHintType.CHARACTER_SET, "UTF-8"));
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return save(bitmap);
    }

    /**
     * Writes the bitmap as a PNG into a new temp file named scan….png. PNG is lossless, so
     * decoding reads back exactly the pixels that were drawn.
     */
    private static File save(Bitmap bitmap) throws Exception {
        File file = File.createTempFile("scan", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void theScanIconOpensTheScannerWithTheCameraAndTheScanIsShownOrOpened() throws Exception {
        login("13500000129");
        MainActivity main = mineTab();
        touch(main, R.id.iv_mine_scan);
        // The permission is not granted yet, so the touch only requests CAMERA.
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // The first call discards whatever the touch queued. The second must then be null, which
        // shows that no scanner was started without the permission.
        shadowOf(main).getNextStartedActivity();
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        // The grant is made at the application level, so the next touch goes straight to the
        // scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        touch(main, R.id.iv_mine_scan);
        ZXingScanAvtivity scan = follow(main, ZXingScanAvtivity.class);
        // a picture without a code says so
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        // A plain white 200x200 picture holds no code to decode.
        pick(scan, save(blank));
        waitToast("未识别到二维码");
        // a scanned text is shown
        pick(scan, qr("兑换码：VET2025"));
        // The text result is shown on the scan screen. The assertion message prints every text on
        // screen when it is missing.
        assertTrue(texts(screen(scan)).toString(), texts(screen(scan)).contains("兑换码：VET2025"));
        TestApp.touch(screen(scan), "确定");
        // Confirming the result closes the scan screen.
        assertTrue(scan.isFinishing());

        // a scanned link opens in the web page
        touch(main, R.id.iv_mine_scan);
        ZXingScanAvtivity again = follow(main, ZXingScanAvtivity.class);
        pick(again, qr("https://example.org/course?id=3"));
        // A link result starts WebActivity from the scan screen with the link in its extras, and
        // then the scan screen finishes.
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getExtras().toString(), next.getExtras().toString().contains("https://example.org/course?id=3"));
        assertTrue(again.isFinishing());
    }

    @Test
    public void grantingTheCameraInTheSystemDialogOpensTheScanner() {
        login("13500000130");
        MainActivity main = mineTab();
        touch(main, R.id.iv_mine_scan);
        // The request is kept so its code and permissions can be passed back as the dialog's
        // answer.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // Discards anything queued by the touch, so the follow below can only find an activity
        // started after the grant.
        shadowOf(main).getNextStartedActivity();
        // the system dialog answers 允许
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The permission callback is called directly with the request's own code and permissions
        // and a single GRANTED result, as the system would after 允许.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        TestApp.settle(100);
        // follow fails unless the callback went on to start the scanner.
        follow(main, ZXingScanAvtivity.class);
    }
}
