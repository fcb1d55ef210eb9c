/*
 * Camera preview on a SurfaceView using the android.hardware.Camera API. One Camera is held in a
 * static field shared by every instance; openCamera opens the first camera facing the chosen way.
 * Preview starts once both the camera is open and the surface exists, whichever comes second
 * triggering it. startPreview sets the largest supported preview size, reports a portrait height
 * for it, rotates the display 90 degrees and binds the holder. Losing the surface or calling
 * onStop releases the camera; changeCamera flips the facing and reopens.
 */
package education.comzechengeducation.widget;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.List;

/**
 * 拍照预览(竖屏): 打开前/后摄像头显示预览，可对焦、切换摄像头；选好预览尺寸后回调按屏宽等比的预览高度
 */
public class MySurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Static, so it is shared across instances and reachable through getCamera.
     */
    private static Camera sCamera;
    private boolean mUseBackCamera = true;
    /**
     * True between surfaceCreated and surfaceDestroyed; openCamera starts the preview only while
     * it is true.
     */
    private boolean mSurfaceReady;
    private setOnParamsClickListener mParamsListener;

    public interface setOnParamsClickListener {
        void onOnParamsClick(int previewSizeHight);
    }

    public MySurfaceView(Context context) {
        this(context, null);
    }

    public MySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Surface lifecycle callbacks drive opening, previewing and releasing.
        getHolder().addCallback(this);
    }

    /**
     * 当前打开的摄像头，未打开时为null
     */
    public static Camera getCamera() {
        return sCamera;
    }

    public void setOnParamsClickListener(setOnParamsClickListener listener) {
        mParamsListener = listener;
    }

    public void onStart() {
        openCamera();
    }

    public void onStop() {
        releaseCamera();
    }

    public void focus() {
        if (sCamera != null) {
            try {
                // A null callback requests focus without any completion notice.
                sCamera.autoFocus(null);
            } catch (RuntimeException e) {
                // 不支持对焦或预览未开始
                e.printStackTrace();
            }
        }
    }

    public void changeCamera() {
        // Flipped before reopening so openCamera picks the other facing.
        mUseBackCamera = !mUseBackCamera;
        releaseCamera();
        openCamera();
    }

    private void openCamera() {
        // An already open camera is kept, so repeated onStart calls do not reopen it.
        if (sCamera != null) {
            return;
        }
        int facing = mUseBackCamera ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        Camera.CameraInfo info = new Camera.CameraInfo();
        // If no camera has the wanted facing, sCamera stays null and no preview starts.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                try {
                    sCamera = Camera.open(i);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    // An open failure leaves sCamera null.
                    return;
                }
                break;
            }
        }
        if (sCamera != null && mSurfaceReady) {
            startPreview();
        }
    }

    private void startPreview() {
        try {
            Camera.Parameters parameters = sCamera.getParameters();
            Camera.Size size = chooseSize(parameters.getSupportedPreviewSizes());
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
                sCamera.setParameters(parameters);
                if (mParamsListener != null) {
                    // 预览尺寸是横屏的宽高，竖屏显示时按屏宽换算高度
                    int viewWidth = getResources().getDisplayMetrics().widthPixels;
                    // e.g. a 1920x1080 preview on a 1080px-wide screen gives 1080*1920/1080 =
                    // 1920; integer division rounds down.
                    mParamsListener.onOnParamsClick(viewWidth * size.width / size.height);
                }
            }
            // The same 90-degree rotation is applied to front and back cameras.
            sCamera.setDisplayOrientation(90);
            sCamera.setPreviewDisplay(getHolder());
            sCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            // Any failure is only logged, leaving the preview off.
            e.printStackTrace();
        }
    }

    /**
     * 最大的预览尺寸
     */
    private Camera.Size chooseSize(List<Camera.Size> sizes) {
        Camera.Size best = null;
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                // Compares width times height; on a tie the earlier entry wins, and a null list
                // returns null so the size setup is skipped.
                if (best == null || size.width * size.height > best.width * best.height) {
                    best = size;
                }
            }
        }
        return best;
    }

    private void releaseCamera() {
        if (sCamera != null) {
            // Preview is stopped before release, and the field is cleared so openCamera can open
            // again.
            sCamera.stopPreview();
            sCamera.release();
            sCamera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        // With no camera yet, openCamera now sees mSurfaceReady and starts the preview itself;
        // otherwise a camera opened earlier was waiting for this surface.
        if (sCamera == null) {
            openCamera();
        } else {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        // The camera is released whenever the surface goes away and reopened by the next
        // surfaceCreated.
        releaseCamera();
    }
}
