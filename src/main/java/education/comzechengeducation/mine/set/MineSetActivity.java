/*
 * Settings screen of the personal center. onCreate binds views through ButterKnife, then initView
 * restores three video switch states from AnyPref, fills in the version, the cached user info from
 * MineFragment.userInfo and the cache size, and creates the two confirmation dialogs before
 * setDialogListeners wires them. Onclick routes every bound click: rows open other screens, switch
 * clicks flip a view's selected state and persist it, and the clear-cache and quit buttons show
 * dialogs whose confirm handlers do the work. onRequestPermissionsResult starts an UpdateManager
 * check when storage request 103 is granted, and onActivityResult installs the saved APK on
 * request code 1000.
 */
package education.comzechengeducation.mine.set;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.GetTokenBean;
import education.comzechengeducation.event.ZoomEvent;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.mine.MineFragment;
import education.comzechengeducation.mine.information.InformationActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.AppUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.CacheUtils;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.TipPermissionsUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.UpdateManager;
import education.comzechengeducation.widget.dialog.CentreDialog;

import java.io.File;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人中心-设置
 */

public class MineSetActivity extends BaseActivity {

    /**
     * Selected state mirrors the mVideoWifiPlay flag in the sample store; initView loads it and
     * Onclick flips and saves it.
     */
    @BindView(R.id.iv_wifi_video_play)
    ImageView mIvWifiVideoPlay;

    /**
     * Mirrors mVideoWifiDownload in the sampleclean store, so a logout that clears that store
     * resets it to the false default.
     */
    @BindView(R.id.iv_wifi_video_download)
    ImageView mIvWifiVideoAutomaticDownload;

    @BindView(R.id.iv_wifi_video_automatic_play)
    ImageView mIvWifiVideoAutomaticPlay;

    @BindView(R.id.iv_user_icon)
    ImageView mIvUserIcon;

    @BindView(R.id.tv_clear_cache)
    TextView mTvClearCache;

    @BindView(R.id.tv_version_number)
    TextView mTvVersionNumber;

    @BindView(R.id.tv_user_name)
    TextView mTvUserName;

    /**
     * Lottie overlay for the play switch; once a click shows it, it stays visible in place of the
     * static ImageView, and its own clicks reach the same Onclick case.
     */
    @BindView(R.id.animation_play)
    LottieAnimationView mAnimationPlay;

    @BindView(R.id.animation_download)
    LottieAnimationView mAnimationDownload;

    /**
     * Both dialogs are created once in initView and reused for every click; setDialogListeners
     * must run after they exist.
     */
    private CentreDialog clearCacheDialog, logoutDialog;

    public static void start(Activity context) {
        Intent intent = new Intent(context, MineSetActivity.class);
        context.startActivity(intent);
    }


    /**
     * The cancel handlers are empty, so cancelling either dialog runs no code here.
     */
    private void setDialogListeners() {
        clearCacheDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
            @Override
            public void onConfirmClick() {
                try {
                    // Clears, then re-reads the size so the label shows what is left; if either
                    // call throws, the trace is printed and the label keeps its previous text.
                    CacheUtils.clearCache(MineSetActivity.this);
                    mTvClearCache.setText(CacheUtils.getCacheSize(MineSetActivity.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onCancelClick() {

            }


        });

        logoutDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
            @Override
            public void onConfirmClick() {
                // The tracking session is ended and uploaded before the revoke request, so this
                // happens whether or not the request later succeeds.
                BuriedPointUtil.endSessionAndUpload();
                // All local sign-out steps sit inside onSuccess, so they run only once the revoke
                // request reports success.
                ApiRequest.revokeToken(new ApiRequestListener<GetTokenBean>() {
                    @Override
                    public void onSuccess(@NonNull GetTokenBean bean) {
                        super.onSuccess(bean);
                        AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mIsLoginToken, "");
                        AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, "");
                        // Clearing the whole sampleclean store drops the login token and user id
                        // as well as the WiFi download and autoplay switches; the WiFi play switch
                        // lives in the sample store and survives.
                        AnyPref.getPrefs(AnyPrefConfig.sampleclean).clear();
                        PolyvDownloadSQLiteHelper.getInstance(MineSetActivity.this).release();
                        // Posts ZoomEvent(1) on the default EventBus for subscribers elsewhere,
                        // then closes the top activity tracked by ActivityManagerUtil.
                        EventBus.getDefault().post(new ZoomEvent(1));
                        ActivityManagerUtil.getInstance().finishTopActivity();
                    }
                });
            }

            @Override
            public void onCancelClick() {

            }


        });
    }

    /**
     * Dispatches on v.getId(); a switch ImageView and its Lottie overlay share one case, so
     * clicking either runs the same branch.
     */
    @OnClick({R.id.iv_wifi_video_play, R.id.iv_wifi_video_download, R.id.iv_wifi_video_automatic_play,
            R.id.cl_user_pic, R.id.cl_push_manage, R.id.cl_clear_system_cache, R.id.cl_common_problem,
            R.id.cl_feedback, R.id.cl_about_us, R.id.cl_give_us_good_reviews, R.id.btn_quit, R.id.cl_account_number,
            R.id.cl_detection_update, R.id.animation_play, R.id.animation_download
    })
    public void Onclick(View v) {
        switch (v.getId()) {
            case R.id.cl_user_pic:
                InformationActivity.start(this);
                break;
            case R.id.cl_account_number:
                AccountNumberActivity.start(this);
                break;
            case R.id.cl_push_manage:
                PushSetActivity.launch(this);
                break;
            case R.id.iv_wifi_video_automatic_play:
                //视频wifi环境自动播放
                mIvWifiVideoAutomaticPlay.setSelected(!mIvWifiVideoAutomaticPlay.isSelected());
                AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mVideoWifiAutomaticPlay, mIvWifiVideoAutomaticPlay.isSelected()).apply();
                break;
            case R.id.animation_play:
            case R.id.iv_wifi_video_play:
                //视频wifi环境播放
                mAnimationPlay.setVisibility(View.VISIBLE);
                mIvWifiVideoPlay.setVisibility(View.INVISIBLE);
                mAnimationPlay.setAnimation(!mIvWifiVideoPlay.isSelected() ? "on_switch.json" : "off_switch.json");
                mAnimationPlay.playAnimation();
                mIvWifiVideoPlay.setSelected(!mIvWifiVideoPlay.isSelected());
                // Saved in the sample store, unlike the other two switches, so logout's clear of
                // sampleclean leaves it.
                AnyPref.getPrefs(AnyPrefConfig.sample).putBoolean(AnyPrefConfig.mVideoWifiPlay, mIvWifiVideoPlay.isSelected()).apply();
                break;
            case R.id.iv_wifi_video_download:
            case R.id.animation_download:
                //视频wifi环境自动下载
                mAnimationDownload.setVisibility(View.VISIBLE);
                mIvWifiVideoAutomaticDownload.setVisibility(View.INVISIBLE);
                mAnimationDownload.setAnimation(!mIvWifiVideoAutomaticDownload.isSelected() ? "on_switch.json" : "off_switch.json");
                mAnimationDownload.playAnimation();
                mIvWifiVideoAutomaticDownload.setSelected(!mIvWifiVideoAutomaticDownload.isSelected());
                AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mVideoWifiDownload, mIvWifiVideoAutomaticDownload.isSelected()).apply();
                break;
            case R.id.cl_clear_system_cache:
                //清除缓存
                clearCacheDialog.show();
                clearCacheDialog.setData("取消", "清除", "您确定要清除缓存吗", "");
                break;
            case R.id.cl_common_problem:
                //常见问题
                CommonProblemActivity.launch(this);
                break;
            case R.id.cl_feedback:
                //意见反馈
                FeedbackActivity.start(this);
                break;
            case R.id.cl_about_us:
                //关于我们
                AboutUsActivity.start(this);
                break;
            case R.id.btn_quit:
                //退出登录
                logoutDialog.show();
                logoutDialog.setData("取消", "确认退出", "退出登录", "");
                break;
            case R.id.cl_detection_update:
                MainActivity.checkAppUpdate(this, true);
                break;
        }
    }

    //安装应用的流程
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, including 2 used for the app details settings below, is ignored
        // here.
        if (requestCode == 1000) {//从安装未知应用设置界面返回
            Log.e("appInstall---", "将用户引导至安装未知应用界面，允许安装未知应用后，回到当前activity继续安装应用");
            try {
                // Installs from UpdateManager.savePath plus saveFileName, so the APK must already
                // be saved there; any failure is only printed.
                UpdateManager.installApk(this, new File(UpdateManager.savePath, UpdateManager.saveFileName));
            } catch (Exception o) {
                o.printStackTrace();
            }

        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_set);
        // Must follow setContentView, since the binding looks views up in the window's decor view.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Each switch defaults to unselected when its key has never been stored.
        mIvWifiVideoPlay.setSelected(AnyPref.getPrefs(AnyPrefConfig.sample).getBoolean(AnyPrefConfig.mVideoWifiPlay, false));
        mIvWifiVideoAutomaticDownload.setSelected(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mVideoWifiDownload, false));
        mIvWifiVideoAutomaticPlay.setSelected(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mVideoWifiAutomaticPlay, false));

        clearCacheDialog = new CentreDialog(this);
        logoutDialog = new CentreDialog(this);
        try {
            // If reading the version name throws, the label keeps its layout text.
            mTvVersionNumber.setText("当前版本V" + AppUtil.getVersionName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        setDialogListeners();
        // userInfo is a static shared with MineFragment; when null, the icon and name keep their
        // layout defaults.
        if (MineFragment.userInfo != null) {
            GlideUtils.loadRoundedUrl(MineFragment.userInfo.getSystemUser().getIcon(), mIvUserIcon, 100);
            mTvUserName.setText(MineFragment.userInfo.getSystemUser().getNickname());
        }
        try {
            mTvClearCache.setText(CacheUtils.getCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records this page as the previous page each time the screen pauses, including when
        // another screen opens on top.
        BuriedPointUtil.savePreviousPage("个人中心-设置", "", "三级页");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 103:
                // An empty grantResults array, as when the request is interrupted, is treated as a
                // denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Replaces the shared MainActivity.updateManager and reads
                    // MainActivity.versionInfo, which must already be non-null.
                    MainActivity.updateManager = new UpdateManager(this);
                    MainActivity.updateManager.checkUpdateInfo(MainActivity.versionInfo.getAppVersionData().getDownloadUrl());
                } else {
                    ToastUtil.showToast("请开启您的存储权限");
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivityForResult(intent, 2);
                }
                break;
            default:
                // Other request codes go to the base class, and any permission tip from
                // TipPermissionsUtil is dismissed.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                TipPermissionsUtil.dismissPermissionTip();
                break;
        }
    }
}
