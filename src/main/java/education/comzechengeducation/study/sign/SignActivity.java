/*
 * Shows the daily sign-in screen. Each resume calls loadSignData, which calls signToday and fills
 * the points, the streak, the seven-day strip and the task list, then fetches the share card into
 * a hidden layout. Sharing renders that layout into mBitmap and shows it in shareDialog. When the
 * card background has not loaded yet, captureHandler polls every 100 ms until it has, or until
 * shareCardFailed is set. Saving and sharing check storage permission first, and
 * onRequestPermissionsResult can resume the action with mBitmap and shareMedia. A switch toggles
 * sign-in push reminders through showNetworkStatus, and goes through the system notification
 * settings (request 1000) when notifications are blocked.
 */
package education.comzechengeducation.study.sign;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.VolleyError;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.wildma.idcardcamera.utils.PermissionUtils;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.BaseRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.mine.MsgToastBean;
import education.comzechengeducation.bean.mine.ShaerDaySignBean;
import education.comzechengeducation.bean.mine.SignBean;
import education.comzechengeducation.bean.mine.UserEverydayTaskList;
import education.comzechengeducation.event.VolumeEvent;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.Image;
import education.comzechengeducation.util.SavePhoto;
import education.comzechengeducation.util.ScalePageTransformer;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.TipPermissionsUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.util.ViewPagerScroller;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.dialog.CentreDialog;
import education.comzechengeducation.widget.dialog.NoTitleCentreShareDialog;
import education.comzechengeducation.widget.dialog.NoTitleSignInDialog;
import education.comzechengeducation.widget.dot.BezierIndicator;

import java.lang.reflect.Field;
import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;

/**
 * 每日签到
 */
public class SignActivity extends BaseActivity {
    /**
     * Image.viewToBitmap renders this share card layout; every capture path waits until its
     * background view mIvBackIcon has a drawable.
     */
    @BindView(R.id.layout_share_view)
    View mLayoutShareView;
    @BindView(R.id.iv_back_icon)
    ImageView mIvBackIcon;
    @BindView(R.id.tv_total_points)
    TextView mTvTotalPoints;
    @BindView(R.id.tv_continuity_count)
    TextView mTvContinuityCount;

    @BindView(R.id.iv_user_icon)
    ImageView mIvUuserIcon;
    @BindView(R.id.tv_sign_title)
    TextView mTvSignTitle;
    @BindView(R.id.tv_sign_content)
    TextView mTvSignContent;
    @BindView(R.id.tv_sign_day)
    TextView mTvSignDay;
    @BindView(R.id.iv_sign_title_img)
    ImageView mIvSignTitleImg;
    @BindView(R.id.iv_code)
    ImageView mIvCode;

    @BindView(R.id.iv_switch_sign)
    ImageView mIvSwitchSign;

    @BindView(R.id.animation_view)
    LottieAnimationView mAnimationView;

    /**
     * Created once in onCreate. The listeners for shareDialog, signInDialog and notificationDialog
     * are set there, while signContentDialog gets its listener each time it opens.
     */
    private CentreDialog signContentDialog;
    private NoTitleCentreShareDialog shareDialog;
    private NoTitleSignInDialog signInDialog;
    private CentreDialog notificationDialog;
    private SignDayAdapter signDayAdapter;
    private TaskAdapter taskAdapter;
    private ShareDataAdapter shareDataAdapter;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRecyclerView1)
    RecyclerView mRecyclerView1;
    @BindView(R.id.mRecyclerView2)
    RecyclerView mRecyclerView2;
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.bezierIndicator)
    BezierIndicator bezierIndicator;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.ll_dots)
    LinearLayout mLlDots;

    /**
     * The last captured share image. The permission callback saves or shares this field, not the
     * dialog's bitmap argument, so a capture must have set it first.
     */
    Bitmap mBitmap = null;
    /**
     * Set from each sign-in response before the day strip is refreshed; SignDayAdapter works out
     * its highlighted cells from it.
     */
    private int continuityCount = 0;//连续签到次数
    /**
     * The what code for the capture poll messages; onDestroy removes pending polls by this code.
     */
    private int captureMessageWhat = 1;
    /**
     * Set when the sign info or the share card request of the latest load fails, so no background
     * is coming. captureHandler then stops waiting. Each loadSignData clears it.
     */
    private boolean shareCardFailed = false;

    private ArrayList<UserEverydayTaskList> taskList = new ArrayList<>();
    private ArrayList<ShaerDaySignBean.ShowDataList> shareDataList = new ArrayList<>();

    /**
     * The platform picked in shareDialog, kept so a share held up by the permission check can
     * continue in onRequestPermissionsResult; null there means no share was picked.
     */
    private SHARE_MEDIA shareMedia;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1000 is the request used to open the notification settings. On return, push is enabled
        // on the server only if the user actually allowed notifications. Every other result goes
        // to the share SDK so it can deliver its own callbacks.
        if (requestCode == 1000) {
            if (!NotificationManagerCompat.from(SignActivity.this).areNotificationsEnabled()) {
                ToastUtil.showToast("开启失败，需要打开示例学堂APP通知权限噢～");
            } else {
                ApiRequest.updateSignPush(true, new ApiRequestListener<SignBean>() {
                    @Override
                    public void onSuccess(@NonNull SignBean signBean) {
                        super.onSuccess(signBean);
                        // Shows the Lottie switch in place of the static image, plays the on
                        // animation, then marks the switch selected to match the server.
                        mAnimationView.setVisibility(View.VISIBLE);
                        mIvSwitchSign.setVisibility(View.INVISIBLE);
                        mAnimationView.setAnimation("on_switch.json");
                        mAnimationView.playAnimation();
                        mIvSwitchSign.setSelected(true);

                        ToastUtil.showToast("签到通知开启成功");
                    }
                });
            }
        } else {
            UMShareAPI.get(SignActivity.this).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        ButterKnife.bind(this);
        StatusBarUtils.setFullScreenStatusBar(this);
        mTitleView.setBackgroundResource(R.color.color5B91FF);

        // Seven columns give one row for the seven cells that SignDayAdapter always reports.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 7);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        signDayAdapter = new SignDayAdapter(this);
        mRecyclerView.setAdapter(signDayAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView1.setLayoutManager(linearLayoutManager);
        taskAdapter = new TaskAdapter(this);
        mRecyclerView1.setAdapter(taskAdapter);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        // A horizontal row of share-card stats; ShareDataAdapter splits the screen width among
        // them.
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView2.setLayoutManager(linearLayoutManager1);
        shareDataAdapter = new ShareDataAdapter(this);
        mRecyclerView2.setAdapter(shareDataAdapter);

        setupViewPager();

        notificationDialog = new CentreDialog(this);
        shareDialog = new NoTitleCentreShareDialog(this);
        signContentDialog = new CentreDialog(this);
        signInDialog = new NoTitleSignInDialog(this);

        mTitleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntegralMallActivity.start(SignActivity.this);
            }
        });

        signInDialog.setOnButtonClickListener(new NoTitleSignInDialog.OnButtonClickListener() {
            @Override
            public void onConfirmClick() {
                // Confirming the reward dialog starts the share flow. If there is no card
                // background yet, it shows loading and lets captureHandler poll. Otherwise it
                // captures on a later pass of the main message loop and records the analytics
                // events first.
                if (mIvBackIcon.getDrawable() == null) {
                    showLoading();
                    captureHandler.sendMessageDelayed(captureHandler.obtainMessage(captureMessageWhat), 100);
                } else {
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            // A finishing activity skips the capture, so no dialog opens on a
                            // closing screen.
                            if (isFinishing()) {
                                return;
                            }
                            try {
                                BuriedPointUtil.savePreviousPage("每日签到", "", "二级页");
                                BuriedPointUtil.reportShare("每日签到");

                                mBitmap = Image.viewToBitmap(mLayoutShareView);

                                shareDialog.show();
                                shareDialog.setBitmap(mBitmap);
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });

        shareDialog.setOnButtonClickListener(new NoTitleCentreShareDialog.OnButtonClickListener() {
            @Override
            public void onSaveClick(Bitmap bitmap) {
                // When the check returns false, only a tip is shown here; the save can resume in
                // onRequestPermissionsResult under request code 1001.
                if (PermissionUtils.checkPermissionFirst(SignActivity.this, 1001, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
                    SavePhoto.saveBitmap(bitmap, "照片已保存～");
                } else {
                    TipPermissionsUtil.showPermissionTip(SignActivity.this, "存储权限使用说明", "用于分享、拍照、图片保存等场景");
                }
            }

            @Override
            public void onShareClick(SHARE_MEDIA shareMedia, Bitmap bitmap) {
                // Stored before the permission check so the share can resume from
                // onRequestPermissionsResult under code 1002.
                SignActivity.this.shareMedia = shareMedia;

                if (PermissionUtils.checkPermissionFirst(SignActivity.this, 1002, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
                    UMImage shareImage = new UMImage(SignActivity.this, bitmap);
                    // The shared image also serves as its own thumbnail.
                    shareImage.setThumb(shareImage);
                    new ShareAction(SignActivity.this)
                            .setPlatform(shareMedia)
                            .withMedia(shareImage)
                            .setCallback(shareListener)
                            .share();
                } else {
                    TipPermissionsUtil.showPermissionTip(SignActivity.this, "存储权限使用说明", "用于分享、拍照、图片保存等场景");
                }
            }
        });

        // Confirm opens the notification settings screen that fits the API level, and the result
        // returns under request 1000 to onActivityResult.
        notificationDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
            @Override
            public void onCancelClick() {
                ToastUtil.showToast("开启失败，需要打开示例学堂APP通知权限噢～");
            }

            @Override
            public void onConfirmClick() {
                Intent intent = new Intent();

                // API 26 and up use the public package extra, and 21 to 25 use the app_package and
                // app_uid extras. 19 opens the app details screen. Because KITKAT is tested before
                // ICE_CREAM_SANDWICH_MR1, the last branch covers 15 to 18 and 20.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra("app_package", getPackageName());
                    intent.putExtra("app_uid", getApplicationInfo().uid);
                } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                }

                startActivityForResult(intent, 1000);
            }
        });

        // While the mSingNotice flag is not yet stored as true and notifications are allowed, push
        // is toggled with isDialog false; on success that stores the flag and reloads the data.
        if (!AnyPref.getPrefs(AnyPrefConfig.sample).getBoolean(AnyPrefConfig.mSingNotice, false)) {
            if (NotificationManagerCompat.from(SignActivity.this).areNotificationsEnabled()) {
                showNetworkStatus(false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending capture polls so captureHandler does not render the views of a destroyed
        // activity.
        captureHandler.removeMessages(captureMessageWhat);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        BuriedPointUtil.savePreviousPage("每日签到", "", "二级页");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The storage tip shown before the request is dismissed whatever the outcome.
        TipPermissionsUtil.dismissPermissionTip();

        boolean isOk = true;

        // A denial with no rationale to show (the user chose not to be asked again) toasts a hint
        // to grant it manually and abandons the action. A denial that still has a rationale only
        // clears isOk and ends in the no-storage toast.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    Toast.makeText(this, "请手动打开该应用需要的权限", Toast.LENGTH_SHORT).show();
                    return;
                }

                isOk = false;
            }
        }

        if (isOk) {
            // 1001 is the save request. Any other granted code counts as a share and needs
            // shareMedia from onShareClick.
            if (requestCode == 1001) {
                SavePhoto.saveBitmap(mBitmap, "照片已保存～");
            } else {
                if (shareMedia == null) {
                    return;
                }

                UMImage shareImage = new UMImage(this, mBitmap);
                shareImage.setThumb(shareImage);
                new ShareAction(this)
                        .setPlatform(shareMedia)
                        .withMedia(shareImage)
                        .setCallback(shareListener)
                        .share();
            }
        } else {
            ToastUtil.showToast("没有存储权限");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from a task screen or the points mall refreshes
        // points and task states.
        loadSignData();
    }

    @OnClick({R.id.iv_sign_question, R.id.btn_submit_share, R.id.animation_view, R.id.iv_switch_sign})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_sign_question:
                signContentDialog.show();
                signContentDialog.setData("", "知道了", "签到说明", getString(R.string.sign_content));
                signContentDialog.setColor(R.color.color333333, R.color.color333333, 8, 0);
                signContentDialog.setGravity(Gravity.LEFT);
                // Empty callbacks replace any earlier listener, so neither button triggers an
                // action here.
                signContentDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                    @Override
                    public void onCancelClick() {

                    }

                    @Override
                    public void onConfirmClick() {

                    }
                });
                break;
            case R.id.btn_submit_share:
                // The same capture flow as the reward dialog, without its analytics calls.
                if (mIvBackIcon.getDrawable() == null) {
                    showLoading();
                    captureHandler.sendMessageDelayed(captureHandler.obtainMessage(captureMessageWhat), 100);
                } else {
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (isFinishing()) {
                                return;
                            }
                            try {
                                mBitmap = Image.viewToBitmap(mLayoutShareView);

                                shareDialog.show();
                                shareDialog.setBitmap(mBitmap);
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }

                break;
            case R.id.animation_view:
            case R.id.iv_switch_sign:
                // A selected switch means push is on, so a tap turns it off straight away. Turning
                // it on needs system notifications first; if they are blocked, the dialog leads to
                // settings instead of calling the server.
                if (mIvSwitchSign.isSelected()) {
                    showNetworkStatus(true);
                } else {
                    if (!NotificationManagerCompat.from(SignActivity.this).areNotificationsEnabled()) {
                        notificationDialog.show();
                        notificationDialog.setData("我知道了", "开启通知", "您的推送尚未开启\n不能及时接收签到提醒噢", "");
                    } else {
                        showNetworkStatus(true);
                    }
                }
                break;
        }
    }

    private void loadSignData() {
        // Cleared before the new request so a failure from an earlier load does not end the next
        // capture wait.
        shareCardFailed = false;
        ApiRequest.signToday(new ApiRequestListener<SignBean>() {
            @Override
            public void onError(@NonNull BaseRequest<SignBean> request, Exception e) {
                shareCardFailed = true;
            }

            @Override
            public void onSuccess(@NonNull SignBean signBean) {
                super.onSuccess(signBean);

                // The reward dialog appears only when this response grants points for today.
                if (signBean.getTodayPoints() > 0) {
                    signInDialog.show();
                    signInDialog.setData(signBean.getTodayPoints(), signBean.getTomorrowPoints());
                }

                taskList.clear();
                taskList.addAll(signBean.getUserEverydayTaskList());
                // With notifications blocked, the switch shows off no matter what push flag the
                // server returns.
                if (NotificationManagerCompat.from(SignActivity.this).areNotificationsEnabled()) {
                    mIvSwitchSign.setSelected(signBean.isPush());
                    mAnimationView.playAnimation();
                } else {
                    mIvSwitchSign.setSelected(false);
                    mAnimationView.playAnimation();
                }

                // continuityCount must be set before signDayAdapter is notified, because its bind
                // reads this field. The total count, not the streak, goes into mTvContinuityCount.
                continuityCount = signBean.getContinuityCount();
                mTvContinuityCount.setText(String.valueOf(signBean.getTotalCount()));
                mTvTotalPoints.setText(String.valueOf(signBean.getTotalPoints()));
                mTvSignDay.setText("已连续签到" + signBean.getContinuityCount() + "天");

                signDayAdapter.notifyDataSetChanged();
                taskAdapter.notifyDataSetChanged();

                // Share card data is fetched only after the sign info succeeds. An error keeps the
                // previous card and stops a share that waits for its background.
                ApiRequest.getSignCard(new ResponseCallback<ShaerDaySignBean>() {
                    @Override
                    public void onResponse(ShaerDaySignBean shaerDaySignBean) {
                        // Replaces the stats list with this response's entries, so the row never
                        // mixes two loads.
                        shareDataList.clear();
                        shareDataList.addAll(shaerDaySignBean.getShowDataList());

                        // The drawable that lands in mIvBackIcon is what lets captureHandler stop
                        // polling and capture.
                        GlideUtils.loadUrl(shaerDaySignBean.getUrl(), mIvBackIcon);
                        GlideUtils.loadUrl(shaerDaySignBean.getTitleUrl(), mIvSignTitleImg);
                        GlideUtils.loadUrl(shaerDaySignBean.getCodeUrl(), mIvCode);
                        GlideUtils.loadRoundedUrl(shaerDaySignBean.getIcon(), mIvUuserIcon, 100);
                        mTvSignTitle.setText(shaerDaySignBean.getTitle());
                        mTvSignContent.setText(shaerDaySignBean.getContent());

                        shareDataAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onErrorResponse(VolleyError exception) {
                        shareCardFailed = true;
                    }
                });
            }
        });
    }

    private void setupViewPager() {
        // The indicator gets 5 pages, matching SignBannerPagerAdapter.getCount. The pager keeps 3
        // pages on each side alive, with a 28 px gap between pages.
        bezierIndicator.setUpWithViewPager(mViewPager, 5);
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setPageMargin(28);
        mViewPager.setAdapter(new SignBannerPagerAdapter(getSupportFragmentManager()));

        // 通过反射替换 ViewPager 的 Scroller 以设置滑动时长
        try {
            // If the private field lookup or set fails, the exception is logged and the default
            // scroller and duration stay in place.
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(mViewPager.getContext(), new AccelerateInterpolator());
            mField.set(mViewPager, scroller);
            scroller.setScrollDuration(500);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // true draws the pages in reverse order, as ViewPager's flag for page transformers means.
        mViewPager.setPageTransformer(true, new ScalePageTransformer());
    }

    // 等待分享背景图加载完成后再截取分享图片
    Handler captureHandler = new Handler() {
        // Re-posts itself every 100 ms until the background drawable exists. Only then does it
        // dismiss the loading indicator and capture. When the card's load failed, it stops
        // waiting: the loading indicator goes and a toast says so.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == captureMessageWhat) {
                if (mIvBackIcon.getDrawable() == null) {
                    if (shareCardFailed) {
                        BaseActivity.dismissLoading();
                        ToastUtil.showToast("分享图加载失败，请稍后重试");
                        return;
                    }
                    // The poll is requeued with the same what code, so onDestroy can still remove
                    // it.
                    captureHandler.sendMessageDelayed(captureHandler.obtainMessage(captureMessageWhat), 100);
                } else {
                    // The activity may finish while polling; in that case the capture is skipped.
                    if (isFinishing()) {
                        return;
                    }

                    try {
                        BaseActivity.dismissLoading();
                        mBitmap = Image.viewToBitmap(mLayoutShareView);
                        shareDialog.show();
                        shareDialog.setBitmap(mBitmap);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * Only logs the share outcome; the task is reported from onStart, before success or failure is
     * known.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA shareMedia) {
            Log.d("分享", "分享开始");
            // Task id 3 is submitted whenever any share begins, and submitTask then reloads the
            // page.
            submitTask(3);
        }

        @Override
        public void onResult(SHARE_MEDIA shareMedia) {
            Log.d("分享", "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
            Log.d("分享", "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA shareMedia) {
            Log.d("分享", "分享取消");
        }
    };

    /**
     * Sends the opposite of the switch's selected state to the server. On success it plays the
     * matching animation and flips the selection. When isDialog is true (a user tap), a toast
     * confirms only turning it on. When false (the automatic enable from onCreate), it stores the
     * mSingNotice flag and reloads the data, whichever way the toggle went.
     */
    private void showNetworkStatus(final boolean isDialog) {
        ApiRequest.updateSignPush(!mIvSwitchSign.isSelected(), new ApiRequestListener<SignBean>() {
            @Override
            public void onSuccess(@NonNull SignBean signBean) {
                super.onSuccess(signBean);

                mAnimationView.setVisibility(View.VISIBLE);
                mIvSwitchSign.setVisibility(View.INVISIBLE);
                // The animation is chosen before the flip: a selected switch is being turned off,
                // so off_switch.json plays.
                mAnimationView.setAnimation(mIvSwitchSign.isSelected() ? "off_switch.json" : "on_switch.json");
                mAnimationView.playAnimation();
                mIvSwitchSign.setSelected(!mIvSwitchSign.isSelected());

                if (!mIvSwitchSign.isSelected() || !isDialog) {
                    if (!isDialog) {
                        AnyPref.getPrefs(AnyPrefConfig.sample).putBoolean(AnyPrefConfig.mSingNotice, true).apply();
                        loadSignData();
                    }
                } else {
                    ToastUtil.showToast("签到通知开启成功");
                }
            }
        });
    }

    /**
     * Opens the sign-in screen without waiting for a result.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SignActivity.class));
    }

    /**
     * 提交任务
     */
    private void submitTask(int taskId) {
        // Claims the points for a task id. A non-empty server message is toasted, and then the
        // whole page reloads so task states and totals update.
        ApiRequest.receivePoints(taskId, new ApiRequestListener<MsgToastBean>() {
            @Override
            public void onSuccess(@NonNull MsgToastBean msgToastBean) {
                super.onSuccess(msgToastBean);

                if (!TextUtils.isEmpty(msgToastBean.getMsg())) {
                    ToastUtil.showToast(msgToastBean.getMsg());
                }

                loadSignData();
            }
        });
    }

    /**
     * Supplies five fresh banner fragments; POSITION_NONE makes the pager rebuild every page after
     * notifyDataSetChanged.
     */
    class SignBannerPagerAdapter extends FragmentStatePagerAdapter {

        public SignBannerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return new SignInBannerFragment();
        }

        @Override
        public int getCount() {
            return 5;
        }

        @Override
        public int getItemPosition(Object obj) {
            return POSITION_NONE;
        }
    }

    class SignDayAdapter extends RecyclerView.Adapter<MyHolder> {
        private Context context;

        SignDayAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            // Maps the streak onto a seven-day window, where itemPosition is how many cells of the
            // current week are done (7 when the streak is a whole multiple of 7). Example:
            // continuityCount 10 gives itemPosition 3, so cells 0 to 2 are selected and the labels
            // run 10-3+0+1 = 8 up to 14 days. 14 gives 7, with all cells selected and labels 8 to
            // 14. 0 gives labels 1 to 7 with none selected.
            int itemPosition;//选中是几天

            if (continuityCount == 0) {
                itemPosition = 0;
            } else if (continuityCount % 7 == 0) {
                itemPosition = 7;
            } else {
                itemPosition = continuityCount % 7;
            }

            if (itemPosition > position) {
                holder.itemView.setSelected(true);
            } else {
                holder.itemView.setSelected(false);
            }

            holder.mTvSignDay.setText((continuityCount - itemPosition + position + 1) + "天");//加一是从一开始

            // The third, fifth and seventh cells of the week show the gift image.
            if (position == 2 || position == 4 || position == 6) {
                holder.mIvSignDay.setImageResource(R.drawable.bg_sign_gift);
            } else {
                holder.mIvSignDay.setImageResource(R.drawable.bg_sign);
            }
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign_day, parent, false);
            return new MyHolder(view);
        }

        @Override
        public int getItemCount() {
            // The strip always has seven cells, whatever the streak is.
            return 7;
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_sign_day)
        ImageView mIvSignDay;
        @BindView(R.id.tv_sign_day)
        TextView mTvSignDay;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class TaskAdapter extends RecyclerView.Adapter<MyTaskHolder> {
        private Context context;

        TaskAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void onBindViewHolder(@NonNull MyTaskHolder holder, final int position) {
            // Reset first, because a recycled holder may still carry the disabled state of a
            // completed task.
            holder.mTvSignStatus.setEnabled(true);
            // State 2 is done and disabled, state 1 offers to claim points, and any other value
            // prompts the user to go and complete the task.
            if (taskList.get(position).getState() == 2) {
                holder.mTvSignStatus.setBackgroundResource(R.drawable.bg_gray);
                holder.mTvSignStatus.setTextColor(getResources().getColor(R.color.color333333_40));
                holder.mTvSignStatus.setText("已完成");
                holder.mTvSignStatus.setEnabled(false);
            } else if (taskList.get(position).getState() == 1) {
                holder.mTvSignStatus.setBackgroundResource(R.drawable.bg_blue);
                holder.mTvSignStatus.setTextColor(getResources().getColor(R.color.white));
                holder.mTvSignStatus.setText("领积分");
            } else {
                holder.mTvSignStatus.setBackgroundResource(R.drawable.bg_gray);
                holder.mTvSignStatus.setTextColor(getResources().getColor(R.color.color5B91FF));
                holder.mTvSignStatus.setText("去完成");
            }

            holder.mTvTaskTitle.setText(taskList.get(position).getTitle());
            holder.mTvTaskContent.setText(taskList.get(position).getContent());

            GlideUtils.loadRoundedUrl(taskList.get(position).getUrl(), holder.mIvTaskIcon, 100);
            holder.mTvSignStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the state from taskList at click time. For state 0, task ids 1 and 2
                    // return to MainActivity and post a VolumeEvent (1 or 3) 50 ms later; any
                    // other id starts the share capture flow. State 1 claims the points; state 2
                    // does nothing.
                    if (taskList.get(position).getState() == 0) {
                        if (taskList.get(position).getId() == 1) {
                            ActivityManagerUtil.getInstance().backToActivity(MainActivity.class);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new VolumeEvent(1));
                                }
                            }, 50);
                        } else if (taskList.get(position).getId() == 2) {
                            ActivityManagerUtil.getInstance().backToActivity(MainActivity.class);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new VolumeEvent(3));
                                }
                            }, 50);
                        } else {
                            if (mIvBackIcon.getDrawable() == null) {
                                showLoading();
                                captureHandler.sendMessageDelayed(captureHandler.obtainMessage(captureMessageWhat), 100);
                            } else {
                                new Handler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            mBitmap = Image.viewToBitmap(mLayoutShareView);

                                            shareDialog.show();
                                            shareDialog.setBitmap(mBitmap);
                                        } catch (Throwable e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        }
                    } else if (taskList.get(position).getState() == 1) {
                        submitTask(taskList.get(position).getId());
                    }
                }
            });
        }

        @NonNull
        @Override
        public MyTaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign_task, parent, false);
            return new MyTaskHolder(view);
        }

        @Override
        public int getItemCount() {
            // Tracks taskList, which each successful load clears and refills.
            return taskList.size();
        }
    }

    class MyTaskHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_task_title)
        TextView mTvTaskTitle;
        @BindView(R.id.tv_task_content)
        TextView mTvTaskContent;
        @BindView(R.id.tv_sign_status)
        TextView mTvSignStatus;
        @BindView(R.id.iv_task_icon)
        ImageView mIvTaskIcon;

        MyTaskHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ShareDataAdapter extends RecyclerView.Adapter<MyShartHolder> {
        private Context context;

        ShareDataAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void onBindViewHolder(@NonNull MyShartHolder holder, int position) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // Splits the short screen side, minus 28 dp, evenly among the items. Example: 1080 px
            // with 28 dp at 84 px and 3 items gives (1080-84)/3 = 332 px each. Bind runs only when
            // getItemCount is positive, so the size is never zero here.
            layoutParams.width = (DeviceUtil.getShortSidePixels(SignActivity.this) - DeviceUtil.dpToPxRoundedApp(28.0F)) / shareDataList.size();
            holder.itemView.setLayoutParams(layoutParams);

            // Fills text only for positions the list still holds.
            if (shareDataList.size() > position) {
                holder.mTvTitle.setText(shareDataList.get(position).getShowTitle());
                holder.mTvContent.setText(shareDataList.get(position).getShowData());
            }
        }

        @NonNull
        @Override
        public MyShartHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign_shart, parent, false);
            return new MyShartHolder(view);
        }

        @Override
        public int getItemCount() {
            return shareDataList.size();
        }
    }

    class MyShartHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_content)
        TextView mTvContent;

        MyShartHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Opens the sign-in screen and passes the caller's request code through; this activity sets no
     * result itself.
     */
    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, SignActivity.class), requestCode);
    }
}
