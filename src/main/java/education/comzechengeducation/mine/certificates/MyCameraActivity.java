/*
 * Captures a photo from the camera preview, or takes one picked from the gallery, and turns it
 * into a certificate photo through server requests. The image path is sent twice, with state "0"
 * and "1", and the two answers are stored in a TreeMap under "关闭" and "开启". Once both answers are
 * present, the photo colour set is fetched and filtered to the enabled colours. That list is
 * attached to both answers, and the map is handed to PreviewActivity. The loading shown when a
 * capture starts is dismissed when the colour step ends, when it fails, or when saving the photo
 * fails. onCreate runs init only once storage and camera permissions are held; otherwise init
 * waits for the permission result.
 */
package education.comzechengeducation.mine.certificates;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.wildma.idcardcamera.utils.ImageUtils;
import com.wildma.idcardcamera.utils.PermissionUtils;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.mine.BackgoundColorBean;
import education.comzechengeducation.bean.mine.MakePhoneBean;
import education.comzechengeducation.bean.mine.PhotoColorSetBean;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.SavePhoto;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.TipPermissionsUtil;
import education.comzechengeducation.view.GlideEngine;
import education.comzechengeducation.widget.MySurfaceView;
import education.comzechengeducation.widget.TitleView;

import java.io.File;
import java.util.ArrayList;
import java.util.TreeMap;

public class MyCameraActivity extends BaseActivity {
    //权限请求码
    private final int permissionRequestCode = 0x12;
    //是否显示手动开启权限的toast
    private boolean showPermissionToast = true;
    //当前使用的是否是后置相机
    public static boolean useBackCamera = true;
    //是否正在请求制作证件照
    public static boolean requestInProgress = true;
    //保存的照片的路径
    public static String savedPhotoPath;
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.camera_preview)
    MySurfaceView mCameraPreview;
    @BindView(R.id.iv_camera_switch)
    ImageView mIvCameraSwitch;
    @BindView(R.id.iv_camera_strategy)
    ImageView mIvCameraStrategy;
    /**
     * Holds at most two entries, "关闭" and "开启". Callers clear it before each capture or selection,
     * so a size of 2 means both answers for the current image have arrived.
     */
    private TreeMap<String, MakePhoneBean> phoneBeansByState = new TreeMap<>();//接口排序

    /**
     * Replaced, not refilled, by each colour response; after filtering it holds only entries whose
     * isOpen() is true.
     */
    ArrayList<BackgoundColorBean> backgrounds = new ArrayList<>();

    public static void launch(Activity activity) {
        Intent starter = new Intent(activity, MyCameraActivity.class);
        activity.startActivity(starter);
    }

    /**
     * 获取照片列表
     */
    private void loadPhoneStates(String path) {
        requestInProgress = true;
        // The two requests run independently, and each writes its own key, so their arrival order
        // does not matter.
        ApiRequest.makePhone(path, "0", new ApiRequestListener<MakePhoneBean>() {
            @Override
            public void onSuccess(@NonNull MakePhoneBean data) {
                super.onSuccess(data);
                phoneBeansByState.put("关闭", data);
                // Example: if the "1" request answers first, the map has size 1 and nothing
                // happens; when "0" answers, the size becomes 2 and the colour set is requested.
                if (phoneBeansByState.size() == 2)
                    loadBackgroundColors();
            }
        });

        ApiRequest.makePhone(path, "1", new ApiRequestListener<MakePhoneBean>() {
            @Override
            public void onSuccess(@NonNull MakePhoneBean data) {
                super.onSuccess(data);
                phoneBeansByState.put("开启", data);
                if (phoneBeansByState.size() == 2)
                    loadBackgroundColors();
            }
        });
    }

    private void loadBackgroundColors(){
        ApiRequest.getPhotoColorSet(new ResponseCallback<PhotoColorSetBean>() {
            @Override
            public void onResponse(PhotoColorSetBean data) {
                backgrounds.clear();
                backgrounds = data.getPhotoSetList();

                // Walks backwards so that remove(i) never shifts an unvisited item. For [open,
                // closed, open], index 2 stays, index 1 is removed, and index 0 is still valid.
                for (int i = backgrounds.size() - 1; i >= 0; i--) {
                    if (!backgrounds.get(i).isOpen())
                        backgrounds.remove(i);
                }

                // With no enabled colour the loading is dismissed and this returns before
                // PreviewActivity is reached.
                if (backgrounds.isEmpty()) {
                    dismissLoading();
                    return;
                }

                // Both states receive the same filtered list object, not separate copies.
                phoneBeansByState.get("开启").setBackgoundColorBeans(backgrounds);
                phoneBeansByState.get("关闭").setBackgoundColorBeans(backgrounds);

                PreviewActivity.start(MyCameraActivity.this, phoneBeansByState);
                dismissLoading();
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Covers only a failed colour request; the loading shown when the capture started
                // is dismissed here.
                dismissLoading();
                Toast.makeText(MyCameraActivity.this, "制作失败，请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //拍照
    private void takePhoto() {
        //取下一帧预览画面作为照片，回调是异步的
        MySurfaceView.getCamera().setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                // The raw frame bytes have the preview's dimensions, so those are used to decode
                // the frame into a bitmap.
                Camera.Size size = camera.getParameters().getPreviewSize();
                camera.startPreview();
                Bitmap bitmap = ImageUtils.getBitmapFromByte(data, size.width, size.height);//data是字节数据，将其解析成位图

                // Each shot gets a new file in this DCIM folder, named by the current time in
                // milliseconds plus ".jpg".
                String savePhotoPath = SavePhoto.getDcimDirPath("示例应用");
                String saveFileName = System.currentTimeMillis() + ".jpg";

                File dir = new File(savePhotoPath);
                if (!dir.exists()) {
                    new File(savePhotoPath).mkdir();
                }

                File file = new File(savePhotoPath, saveFileName);
                //设置保存参数，并保存
                if (ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG)) {
                    // On success, the saved path starts the two server requests, and the loading
                    // stays up until the colour step ends.
                    loadPhoneStates(savePhotoPath + saveFileName);
                } else {
                    // Saving failed, so no request is sent and the loading shown in onclick is
                    // closed here.
                    dismissLoading();
                    Toast.makeText(MyCameraActivity.this, "照片保存失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Called from onCreate when permissions are already held, or from onRequestPermissionsResult
     * after all are granted; the views are bound only from this point.
     */
    protected void init() {
        setContentView(R.layout.activity_my_camera);
        StatusBarUtils.setFullScreenStatusBar(this);
        ButterKnife.bind(this);
        // The preview reports the height it needs. The width is forced to the screen's short side,
        // so the view spans the screen width.
        mCameraPreview.setOnParamsClickListener(new MySurfaceView.setOnParamsClickListener() {
            @Override
            public void onOnParamsClick(int previewSizeHight) {
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mCameraPreview.getLayoutParams();
                lp.width = DeviceUtil.getScreenShortSide();
                lp.height = previewSizeHight;
                mCameraPreview.setLayoutParams(lp);
            }
        });
        // The strategy hint image is shown for three seconds after init and then hidden.
        mIvCameraStrategy.postDelayed(new Runnable() {
            @Override
            public void run() {
                mIvCameraStrategy.setVisibility(View.GONE);
            }
        }, 3000);
        mTitleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CourseActivity.start(MyCameraActivity.this);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.CAMERA
        };
        // When the check passes, init runs at once; otherwise a usage tip for the requested
        // permissions is shown, and init is left to onRequestPermissionsResult.
        if (PermissionUtils.checkPermissionFirst(this, permissionRequestCode, permissions)) {
            init();
        } else {
            TipPermissionsUtil.showPermissionTip(this, "存储、拍照权限使用说明", "用于分享、拍照、图片保存等场景");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records this page as the previous page every time the activity pauses.
        BuriedPointUtil.savePreviousPage("证件照拍照页", "", "三级页");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Closes the tip that onCreate showed while the permission request was pending.
        TipPermissionsUtil.dismissPermissionTip();
        boolean result = true;
        // Any single denied permission makes result false, even when the others were granted.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                result = false;
                boolean showTip = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                // With no rationale to show, the system will not ask again. The toast appears
                // once, and the activity is closed before the early return.
                if (!showTip && showPermissionToast) {
                    Toast.makeText(this, "请手动打开该应用需要的权限", Toast.LENGTH_SHORT).show();
                    showPermissionToast = false;
                    ActivityManagerUtil.getInstance().finishTopActivity();
                    return;
                }
            }
        }
        // Reached only when the loop did not return early, so a later permanent denial can show
        // the toast again.
        showPermissionToast = true;
        if (result) {
            Log.d("onRequestPermission", "onRequestPermissionsResult: 允许所有权限");
            init();
        } else {
            Log.d("onRequestPermission", "onRequestPermissionsResult: 有权限不允许");
            ActivityManagerUtil.getInstance().finishTopActivity();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // mCameraPreview is null until init binds the views, for example while the permission
        // answer is still pending.
        if (mCameraPreview != null)
            mCameraPreview.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mCameraPreview != null)
            mCameraPreview.onStop();
    }

    /**
     * One handler for four views, chosen by view id: tap to focus, pick from the gallery, shoot,
     * or switch camera.
     */
    @OnClick({R.id.camera_preview, R.id.ll_camera_capture, R.id.iv_camera_ok, R.id.ll_camera_switch})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.camera_preview:
                mCameraPreview.focus();
                break;
            case R.id.ll_camera_capture:
                PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // An empty selection leaves the map and the loading untouched.
                                if (result.isEmpty())
                                    return;
                                // Clearing first keeps answers from an earlier image from filling
                                // the map to size 2 early.
                                phoneBeansByState.clear();
                                showLoading("正在制作...");
                                // Only the first selected item is used, through its real file
                                // path.
                                loadPhoneStates(result.get(0).getRealPath());
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.iv_camera_ok:
                // Same reset as the gallery path, but the image comes from the next preview frame.
                phoneBeansByState.clear();
                showLoading("正在制作...");
                takePhoto();
                break;
            case R.id.ll_camera_switch:
                Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.img_animation);
                LinearInterpolator lin = new LinearInterpolator();
                operatingAnim.setInterpolator(lin);
                mIvCameraSwitch.startAnimation(operatingAnim);
                useBackCamera = !useBackCamera;
                mCameraPreview.changeCamera();
                break;
        }
    }
}
