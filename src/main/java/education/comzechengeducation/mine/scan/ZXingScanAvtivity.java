/*
 * Reads QR codes from live camera preview frames or from one image picked in the gallery, and both
 * paths feed decode(), which uses a single MultiFormatReader limited to QR codes. The camera opens
 * once the preview surface exists, from surfaceCreated or onResume, and is released on pause, on
 * surface destruction, and after the first result. The handled flag, set by onScanResult, stops
 * frame processing and keeps the camera from reopening. onScanResult opens http/https text in
 * WebActivity and finishes, and shows any other text in a dialog.
 */
package education.comzechengeducation.mine.scan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.view.GlideEngine;
import education.comzechengeducation.web.WebActivity;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.dialog.CentreDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫一扫：识别相机预览帧或相册图片中的二维码。链接用网页打开，其他内容弹窗显示
 */
public class ZXingScanAvtivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * One reader is reused for every decode; its hints are set once in onCreate and decode()
     * resets it after each attempt.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Non-null only while a camera is open; openCamera relies on this to avoid opening twice.
     */
    private Camera camera;
    /**
     * Null until surfaceCreated and again after surfaceDestroyed; onResume uses it to tell whether
     * a preview display is available.
     */
    private SurfaceHolder surfaceHolder;
    /**
     * 识别出结果后不再处理后续的预览帧
     */
    private boolean handled;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ZXingScanAvtivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zxing_scan);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Limits the reader to QR codes; with TRY_HARDER each attempt takes longer but finds more
        // codes.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
        TitleView titleView = findViewById(R.id.titleView);
        titleView.setTitle("扫一扫");
        titleView.setRightText("相册");
        titleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickPicture();
            }
        });
        SurfaceView surfaceView = findViewById(R.id.surface_view);
        // The camera is not opened here; surfaceCreated opens it once the surface exists.
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first launch the surface is not ready yet, so surfaceCreated opens the camera; after
        // a pause the surface may still exist, so the camera is reopened here.
        if (surfaceHolder != null && !handled) {
            openCamera();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing on every pause frees the camera while the screen is hidden; onResume or
        // surfaceCreated opens it again.
        releaseCamera();
        BuriedPointUtil.savePreviousPage("扫一扫", "", "二级页");
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        surfaceHolder = holder;
        if (!handled) {
            openCamera();
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        surfaceHolder = null;
        // The preview display is gone, so the camera cannot keep rendering to it.
        releaseCamera();
    }

    private void openCamera() {
        // onResume and surfaceCreated can both call this, and the early return keeps a second
        // Camera.open from running.
        if (camera != null) {
            return;
        }
        try {
            // Camera.open() with no argument opens the first back-facing camera and returns null
            // when the device has none.
            camera = Camera.open();
            if (camera == null) {
                ToastUtil.showToast("未检测到相机");
                return;
            }
            // Rotates only the on-screen preview for portrait; the frame bytes handed to
            // onPreviewFrame keep the sensor orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(surfaceHolder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            releaseCamera();
            ToastUtil.showToast("相机打开失败");
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is cleared before stopping and releasing, so no frame reaches
            // onPreviewFrame after release.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * 相机预览帧(NV21)，取亮度部分识别
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames that arrive after a result, or with no buffer, are dropped.
        if (handled || data == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        // An NV21 frame begins with width*height luminance bytes; a 1280x720 preview needs at
        // least 921600 bytes, and shorter buffers are skipped.
        if (data.length < size.width * size.height) {
            return;
        }
        // Decodes the full frame area with no horizontal flip, using only the luminance plane.
        Result result = decode(new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false));
        if (result != null) {
            // Preview callbacks arrive on the thread that opened the camera, here the main thread,
            // so onScanResult can update views directly.
            onScanResult(result.getText());
        }
    }

    private void pickPicture() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty selection is ignored, and a cancelled pick does nothing.
                        if (!result.isEmpty()) {
                            decodePicture(result.get(0).getRealPath());
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void decodePicture(String path) {
        // A file that cannot be decoded as a bitmap gets the same message as an image without a
        // code.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            ToastUtil.showToast("未识别到二维码");
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel in ARGB form; a 1000x1000 image needs 1,000,000 ints.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Result result = decode(new RGBLuminanceSource(width, height, pixels));
        if (result == null) {
            ToastUtil.showToast("未识别到二维码");
        } else {
            onScanResult(result.getText());
        }
    }

    /**
     * Returns null when no QR code is found, so callers only need a null check.
     */
    private Result decode(LuminanceSource source) {
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            return null;
        } finally {
            // Runs on both success and failure, so no state carries over into the next frame or
            // picture.
            reader.reset();
        }
    }

    private void onScanResult(String text) {
        // Set before releasing the camera, so any frame still being delivered returns early.
        handled = true;
        releaseCamera();
        if (text.startsWith("http://") || text.startsWith("https://")) {
            WebActivity.start(this, "扫描结果", text);
            finish();
            return;
        }
        CentreDialog dialog = new CentreDialog(this);
        dialog.show();
        // Shows the scanned text with a single confirm button and no cancel label.
        dialog.setData("", "确定", "扫描结果", text);
        dialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
            @Override
            public void onConfirmClick() {
                // Closing here ends the scan; handled stays true, so the camera is never reopened
                // for this screen.
                finish();
            }

            @Override
            public void onCancelClick() {

            }
        });
    }
}
