/*
 * Shows one course's detail page and drives enrolment, collection, sharing and entry to the
 * classroom from it. loadCourseDetail fetches the course from the server and fills the header,
 * price, countdown and service views. It then posts the data on EventBus for the four tab
 * fragments in the pager and requests the chapter list. The tab fragments and the video fragment
 * call back through the listener methods, and play events arrive on EventBus to update the video
 * cover. The text of the bottom button, set from the loaded data, decides what a tap on it does. A
 * handler re-checks access every two minutes for this course's local downloads until the activity
 * is destroyed.
 */
package education.comzechengeducation.home;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.polyvsdk.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper;
import com.easefun.polyvsdk.util.PolyvScreenUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.wildma.idcardcamera.utils.PermissionUtils;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseListener;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.SystemCourseDetailBean;
import education.comzechengeducation.bean.download.CheckOutBean;
import education.comzechengeducation.bean.home.CourseChapterBean;
import education.comzechengeducation.bean.home.GoodsLabelJoinList;
import education.comzechengeducation.bean.home.ServiceData;
import education.comzechengeducation.bean.order.BuyOrderBran;
import education.comzechengeducation.bean.order.OrderTradeId;
import education.comzechengeducation.bean.question.AnswerBean;
import education.comzechengeducation.event.CollectEvent;
import education.comzechengeducation.event.ChapterLoadEvent;
import education.comzechengeducation.event.CourseDetailEvent;
import education.comzechengeducation.event.LoginEvent;
import education.comzechengeducation.event.PlayVideoEvent;
import education.comzechengeducation.event.ScrollEvent2;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.login.MQLogin;
import education.comzechengeducation.mine.order.CoureConfirmOrderActivity;
import education.comzechengeducation.mine.order.CoureOrderDetailActivity;
import education.comzechengeducation.real.RealActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.FileUtils;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.PolyvNetworkUtils;
import education.comzechengeducation.util.PriceUtil;
import education.comzechengeducation.util.ShareUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.AutoFlowLayout;
import education.comzechengeducation.widget.CountDownView;
import education.comzechengeducation.widget.CustomViewPager;
import education.comzechengeducation.widget.MyCustomNestedScrollView;
import education.comzechengeducation.widget.RoundImageView;
import education.comzechengeducation.widget.dialog.BottomAlbumShareDialog;
import education.comzechengeducation.widget.dialog.CentreDialog;
import education.comzechengeducation.widget.dialog.EnrollStateDialog;
import education.comzechengeducation.widget.dialog.SupportingServicesDialog;
import education.comzechengeducation.widget.viewpagerindicator.NewTabPageIndicator;
import education.comzechengeducation.widget.viewpagerindicator.TabPagerAdapter;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.BlurTransformation;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程详情
 */

public class CoureDetailActivity extends BaseActivity implements SystemIntroduceFragment.IntroduceListener, CoureChapterFragment.ChapterListener, LecturerFragment.LecturerListener, CommentFragment.CommentListener, VideoPlayFragment.VideoPlayListener {
    /**
     * Whether the loaded course is charged, set on every detail load and sent with each
     * ChapterLoadEvent; being static, the latest loaded instance's value is the one shared.
     */
    public static boolean isCharge;
    /**
     * True once the enrolment deadline has passed or a stop-sale countdown runs out; reset to
     * false on each load when the course is bought or still open.
     */
    public static boolean isStopEnroll;
    /**
     * Points at the newest created instance; onDestroy clears it only when it still refers to that
     * same instance.
     */
    public static Activity activityInstance;//静态全局变量
    /**
     * Tab labels; getCount uses this array's length, so it must stay in step with the adapter's
     * four fragments.
     */
    public static String[] tabTitles = new String[]{"简介", "章节", "讲师", "评价/9999"};
    private CourseDetailPagerAdapter pagerAdapter;

    @BindView(R.id.inside_fixed_bar_parent)
    LinearLayout insideFixedBarParent;
    private SupportingServicesDialog supportingServicesDialog;
    private EnrollStateDialog enrollStateDialog;
    @BindView(R.id.ll_fixed_parent)
    LinearLayout llFixed;
    private VideoPlayFragment videoPlayFragment;
    @BindView(R.id.viewpager)
    CustomViewPager mViewPager;
    @BindView(R.id.tv_coure_name)
    TextView mTvCoureName;
    @BindView(R.id.tv_kecheng_money)
    TextView mTvKechengMoney;
    @BindView(R.id.tv_study_count)
    TextView mTvStudyCount;
    @BindView(R.id.indicator)
    NewTabPageIndicator mIndicator;

    @BindView(R.id.mConstraintLayout)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.scrollView)
    MyCustomNestedScrollView mScrollView;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.auto_supporting_services)
    AutoFlowLayout mAutoSupportingServices;
    @BindView(R.id.tv_coure_time)
    TextView mTvCoureTime;//到期
    @BindView(R.id.ll_audition)
    LinearLayout mLlAudition;
    @BindView(R.id.ll_collect)
    LinearLayout mLlCollect;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    @BindView(R.id.iv_early_bird_special)
    ImageView mIvEarlyBirdSpecial;
    @BindView(R.id.tv_class_hour)
    TextView mTvClassHour;
    @BindView(R.id.iv_video_cover)
    ImageView videoCover;
    @BindView(R.id.iv_play1)
    ImageView mIvPlay;
    @BindView(R.id.ll_live_play)
    LinearLayout mLlLivePlay;
    @BindView(R.id.tv_play_time)
    TextView mTvPlayTime;
    @BindView(R.id.tv_video_name)
    TextView mTvVideoName;
    @BindView(R.id.rl_video_cover)
    RelativeLayout mRlVideoCover;
    @BindView(R.id.mView)
    View mView;
    @BindView(R.id.mConstraintLayout1)
    ConstraintLayout mConstraintLayout1;
    @BindView(R.id.tv_school_begins)
    TextView mTvSchoolBegins;
    @BindView(R.id.cl_supporting_services)
    ConstraintLayout mClSupportingServices;
    @BindView(R.id.mConstraintLayout2)
    ConstraintLayout mConstraintLayout2;
    @BindView(R.id.tv_coure_type)
    TextView mTvCoureType;//离结束还是离停售
    @BindView(R.id.mConstraintLayout3)
    ConstraintLayout mConstraintLayout3;
    @BindView(R.id.mConstraintLayout4)
    ConstraintLayout mConstraintLayout4;
    @BindView(R.id.tv_from_system_class)
    TextView mTvFromSystemClass;//本课程属于系统班
    @BindView(R.id.iv_system_class_discount)
    RoundImageView mIvSystemClassDiscount;
    @BindView(R.id.tv_tip)
    TextView mTvTip;//课程提示
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_original_price)
    TextView mTvOriginalPrice;
    @BindView(R.id.mCountDownView)
    CountDownView mCountDownView;
    @BindView(R.id.tv_day)
    TextView mTvDay;
    @BindView(R.id.mRelativeLayout3)
    RelativeLayout mRelativeLayout3;
    @BindView(R.id.tv_expiry_date)
    TextView mTvExpiryDate;
    @BindView(R.id.mImageView)
    ImageView mImageView;
    /**
     * Last vertical scroll offset seen by the scroll listener, read when a tab is picked to decide
     * whether to snap the page back.
     */
    private int scrollY;
    /**
     * Id and trade type of an unpaid order reported by checkoutMultiGoods, kept so the
     * pending-order dialog can open that order.
     */
    private int repeatedId;
    private int repeatedTradeType;
    /**
     * Push data and push type from the last detail load, handed to the enrolment dialog after a
     * paid or free sign-up.
     */
    private ServiceData serviceData;
    private int pushType;
    /**
     * Image reference waiting to be saved; kept across the permission request so
     * onRequestPermissionsResult can save it.
     */
    private String saveCode;
    /**
     * Local download database, plus a list of its records read once in onCreate that the periodic
     * access check walks.
     */
    private PolyvDownloadSQLiteHelper downloadHelper;
    /**
     * Last server response; null until the first detail load returns.
     */
    private SystemCourseDetailBean coureDetail;
    /**
     * Most recent play event; its taskId is needed to enter the classroom, so that button does
     * nothing until one arrives.
     */
    private PlayVideoEvent playEvent;
    /**
     * Price and parent type name from the last load, used only for the view and payment reports.
     */
    private String price;
    private String parentTypeName;
    /**
     * Two dialogs built once in onCreate: one sends the user to real-name verification, the other
     * opens an unpaid order.
     */
    private CentreDialog realNameDialog;
    private CentreDialog pendingOrderDialog;

    /**
     * Service labels of the course, refilled on each load and shown both as chips and in the
     * services dialog.
     */
    private ArrayList<GoodsLabelJoinList> goodsLabelList = new ArrayList<>();
    private ArrayList<PolyvDownloadInfo> downloadInfoList = new ArrayList<>();

    /**
     * Handles a login state change. If the user is now logged out, the video fragment is dropped
     * so the next onResume builds a fresh one. The detail data is reloaded in either case so that
     * buy and collect states match the account.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventLogin(LoginEvent event) {
        if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
            if (videoPlayFragment != null) {
                // commitAllowingStateLoss lets the removal go ahead even when the event arrives
                // after the state has been saved.
                getSupportFragmentManager().beginTransaction().remove(videoPlayFragment).commitAllowingStateLoss();
                videoPlayFragment = null;
            }
        }
        loadCourseDetail();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Updates the video cover area for a play event. Status 0 is an upcoming live, 1 is a live in
     * progress and 2 an ended one; any other value is treated as recorded video. Every overlay
     * view is first made visible and then hidden branch by branch. The course image used for the
     * blurred cover comes from the last detail load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventPlayVid(PlayVideoEvent event) {
        playEvent = event;
        mView.setVisibility(View.VISIBLE);
        mIvPlay.setVisibility(View.VISIBLE);
        mLlLivePlay.setVisibility(View.VISIBLE);
        mTvPlayTime.setVisibility(View.VISIBLE);
        // The video name is shown for an upcoming or running live, or for a replay; it is never
        // shown for an ended live.
        mTvVideoName.setVisibility(event.status != 2 && (event.status == 0 || event.status == 1 || event.isReplay) ? View.VISIBLE : View.GONE);
        // The prefix follows the same order as the visibility test: status 0 gets the upcoming
        // prefix, 1 the live tag, a replay the continue-learning prefix, and anything else no
        // prefix.
        mTvVideoName.setText((event.status == 0 ? "近期开课：" : event.status == 1 ? "[直播]" : event.isReplay ? "继续学习：[回放]" : "") + event.videoName);//标题
        if (event.status == 0) {//直播---未开始直播
            Glide.with(BaseApplication.getContext()).load(coureDetail.getCourseImg()).apply(RequestOptions.bitmapTransform(new BlurTransformation())).into(videoCover);

            mLlLivePlay.setVisibility(View.GONE);
            // If the live has not started, the play icon and name are hidden and a fixed notice
            // replaces the play time.
            if (event.notStarted) {
                mIvPlay.setVisibility(View.GONE);
                mTvPlayTime.setText("直播还未开始");
                mTvVideoName.setVisibility(View.GONE);
            } else {
                mTvPlayTime.setText(event.playTime);
            }
        } else if (event.status == 1) {//直播
            Glide.with(BaseApplication.getContext()).load(coureDetail.getCourseImg()).apply(RequestOptions.bitmapTransform(new BlurTransformation())).into(videoCover);
            mTvPlayTime.setVisibility(View.GONE);
        } else if (event.status == 2) {//结束
            mView.setVisibility(View.GONE);
            mIvPlay.setVisibility(View.GONE);
            mLlLivePlay.setVisibility(View.GONE);
            mTvPlayTime.setVisibility(View.GONE);
            mTvVideoName.setVisibility(View.GONE);
            // An ended live shows a fixed end image instead of the blurred course cover, with
            // every overlay hidden.
            Glide.with(BaseApplication.getContext()).load(R.mipmap.end_play).into(videoCover);
        } else {
            mLlLivePlay.setVisibility(View.GONE);
            mTvPlayTime.setVisibility(View.GONE);
            Glide.with(BaseApplication.getContext()).load(coureDetail.getCourseImg()).apply(RequestOptions.bitmapTransform(new BlurTransformation())).into(videoCover);
        }
    }

    /**
     * Request code 1000 is the one passed to both the real-name screen and the order confirmation
     * screen. A successful result there counts as a completed purchase. Every other request code
     * is forwarded to the share SDK so its callbacks arrive.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                loadCourseDetail();
                AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsKechengBuy, true).apply();
                enrollStateDialog.show();
                // The enrolment dialog gets push type 0 unchanged, and any other type shifted by
                // three, so push type 1 becomes 4.
                enrollStateDialog.setData(serviceData, pushType == 0 ? 0 : pushType + 3);
            }
        } else {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * In landscape the back key only returns the player to its small size; the page is finished
     * only in portrait.
     */
    @Override
    public void onBackPressed() {
        if (PolyvScreenUtils.isLandscape(this)) {
            videoPlayFragment.mediaController.changeToSmallScreen();
        } else {
            ActivityManagerUtil.getInstance().finishCurrentActivity();
        }
    }

    /**
     * Sets up the views, dialogs and listeners, and starts the periodic access check. The video
     * fragment and the first detail load are left to onResume, which runs after this.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coure_detail);
        // Views must be bound before init and before anything below touches a bound field.
        ButterKnife.bind(this);
        activityInstance = this;
        init();
        StatusBarUtils.setFullScreenStatusBar(this);
        // Both branches clear the fullscreen flag and paint the status bar black, overriding what
        // StatusBarUtils set just above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            View decorView = getWindow().getDecorView();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            getWindow().setStatusBarColor(getResources().getColor(R.color.black));
        } else {
            getWindow()
                    .clearFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setStatusBarColor(getResources().getColor(R.color.black));
        }
        downloadHelper = PolyvDownloadSQLiteHelper.getInstance(this);
        downloadInfoList.clear();
        // The download list is a snapshot taken only here; downloads added later are not seen by
        // the periodic check.
        downloadInfoList.addAll(PolyvDownloadSQLiteHelper.getInstance(this).getAll());

        supportingServicesDialog = new SupportingServicesDialog(this);
        setupViewPager();
        // Makes the tab bar sticky. Once the scroll passes the header block, the indicator moves
        // into the fixed bar, and it moves back when scrolled above it. Each scroll is also
        // rebroadcast as a ScrollEvent2.
        mScrollView.setScrollChangeListener(new MyCustomNestedScrollView.ScrollChangedListener() {
            @Override
            public void onScrollChangedListener(int mCurrentX, int mCurrentY, int mOldCurrentX, int mOldCurrentY, int alpha) {
                scrollY = mCurrentY;
                EventBus.getDefault().post(new ScrollEvent2(1, mCurrentX, mCurrentY, mOldCurrentX, mOldCurrentY, alpha, mScrollView));

                if (mCurrentY >= mLinearLayout.getHeight()) {
                    if (mIndicator.getParent() != llFixed) {
                        // A view can have only one parent, so it is removed before it is added
                        // elsewhere; the parent checks stop it being moved on every scroll tick.
                        insideFixedBarParent.removeView(mIndicator);
                        llFixed.addView(mIndicator);
                    }
                } else {
                    if (mIndicator.getParent() != insideFixedBarParent) {
                        llFixed.removeView(mIndicator);
                        insideFixedBarParent.addView(mIndicator);
                    }
                }
            }
        });
        enrollStateDialog = new EnrollStateDialog(this);
        // The enrolment dialog can either save a code image or start study.
        enrollStateDialog.setOnSaveCodeClickListener(new EnrollStateDialog.setOnSaveCodeClickListener() {
            @Override
            public void onSaveCodeItemClick(String url) {
                saveCode = url;
                // The image is saved right away only when the permissions are already held;
                // otherwise the save waits for onRequestPermissionsResult.
                if (PermissionUtils.checkPermissionFirst(CoureDetailActivity.this, 1000, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA})) {
                    FileUtils.saveImage(saveCode);
                }
            }

            @Override
            public void onStartStartClick() {
                BuriedPointUtil.setPendingPage("课程详情页-" + mTvCoureName.getText().toString(), "");
                // Opening the classroom records the page for analytics, clears the player
                // notification after 100 ms and drops the local video fragment so only the
                // classroom plays.
                ClassRoomActivity.start(CoureDetailActivity.this, getIntent().getIntExtra("courseId", 0));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (VideoPlayFragment.playBinder != null) {
                            VideoPlayFragment.playBinder.clearNotification();
                        }
                    }
                }, 100);
                if (videoPlayFragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(videoPlayFragment).commitAllowingStateLoss();
                    videoPlayFragment = null;
                }
            }
        });

        realNameDialog = new CentreDialog(this);
        realNameDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
            @Override
            public void onConfirmClick() {
                // For a course that belongs to a system class (train name not empty), verification
                // targets the train id with type 2. Otherwise it uses the course id with type 1.
                // The result returns with request code 1000.
                RealActivity.startForTradeResult(CoureDetailActivity.this, TextUtils.isEmpty(coureDetail.getTrainName()) ? getIntent().getIntExtra("courseId", 0) : coureDetail.getTrainId(), TextUtils.isEmpty(coureDetail.getTrainName()) ? 1 : 2, coureDetail.isMail(), 1000);
            }

            @Override
            public void onCancelClick() {

            }
        });

        pendingOrderDialog = new CentreDialog(this);
        pendingOrderDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
            @Override
            public void onConfirmClick() {
                // Opens the unpaid order found by checkoutMultiGoods.
                CoureOrderDetailActivity.start(CoureDetailActivity.this, repeatedId, repeatedTradeType, true);
            }

            @Override
            public void onCancelClick() {

            }
        });
        // First access check runs two minutes (2 × 60 × 1000 = 120000 ms) after creation.
        handler.postDelayed(periodicCheckTask, 2 * 60 * 1000);
    }

    /**
     * Field initialisers run before onCreate, so this handler already exists when onCreate posts
     * to it even though it is declared below.
     */
    private Handler handler = new Handler();

    /**
     * 检测视频权限
     */
    Runnable periodicCheckTask = new Runnable() {
        @Override
        public void run() {
            // When offline the server call is skipped, but the task still reschedules itself
            // below.
            if (PolyvNetworkUtils.isConnected(BaseApplication.getContext())) {
                // Asks the server whether the user still has access to this course, passing goods
                // type 1.
                ApiRequest.checkoutGoodsAccess(getIntent().getIntExtra("courseId", 0), 1, new ApiRequestListener<CheckOutBean>() {
                    @Override
                    public void onSuccess(@NonNull CheckOutBean s) {
                        super.onSuccess(s);
                        // Every local download of this course gets the server's expiry date,
                        // formatted as yyyy-MM-dd. If access is gone, each one is flagged invalid
                        // with 1 and the details are reloaded once per matching download.
                        for (int i = 0; i < downloadInfoList.size(); i++) {
                            if (downloadInfoList.get(i).getKechengid() == getIntent().getIntExtra("courseId", 0)) {
                                downloadHelper.updateEndTime(downloadInfoList.get(i), DateUtil.formatTime(s.getExpiredTime(), "yyyy-MM-dd"));
                                if (!s.isHasAccess()) {
                                    downloadHelper.upisInvalid(downloadInfoList.get(i), 1);
                                    loadCourseDetail();
                                }
                            }
                        }
                    }
                });
            }
            // Runs again every two minutes until onDestroy removes all callbacks from this
            // handler.
            handler.postDelayed(this, 2 * 60 * 1000);
        }
    };

    /**
     * Releases the shared play service and the periodic task.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The play binder and its connection are static and shared, so the service is unbound only
        // when no classroom or detail page is still open.
        if (!ActivityManagerUtil.hasActivity(ClassRoomActivity.class) && !ActivityManagerUtil.hasActivity(CoureDetailActivity.class)) {
            if (VideoPlayFragment.playBinder != null) {
                unbindService(VideoPlayFragment.serviceConnection);
                VideoPlayFragment.playBinder.clearNotification();
                VideoPlayFragment.playBinder = null;
            }
        }
        handler.removeCallbacksAndMessages(null);
        // A newer instance may already have replaced the static reference; only this instance's
        // own reference is cleared.
        if (activityInstance == this) {
            activityInstance = null;
        }
    }

    /**
     * Reports the course view each time the page leaves the foreground. Before the first load
     * finishes, price and parent type name are still null.
     */
    @Override
    protected void onPause() {
        super.onPause();
        BuriedPointUtil.reportCourseView(mTvCoureName.getText().toString(), getIntent().getIntExtra("courseId", 0), price, LecturerFragment.teacherNames, parentTypeName);
        BuriedPointUtil.savePreviousPage("课程详情页-" + mTvCoureName.getText().toString(), "", "课程详情页");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts as true and is cleared by any denied permission.
        boolean isSuccess = true;
        for (int i = 0; i < permissions.length; i++) {
            // The image is saved only when every requested permission was granted.
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                isSuccess = false;
                // After a denial, a false rationale result means the user asked not to be asked
                // again, so only a manual-settings hint is shown.
                boolean hasPermission = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                if (!hasPermission) {
                    // 用户之前拒绝过权限申请，且勾选了"不再提醒"
                    Toast.makeText(this, "请手动打开该应用需要的权限", Toast.LENGTH_SHORT).show();
                }
            }
        }
        if (isSuccess) {
            FileUtils.saveImage(saveCode);
        }
    }

    /**
     * Rebuilds the video fragment when there is none, which happens on the first resume and after
     * it was dropped for the classroom or a logout. The first detail load happens only in that
     * branch. On a return with data already loaded, only the chapters are refreshed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (videoPlayFragment == null) {
            videoPlayFragment = VideoPlayFragment.newInstance(this, getIntent().getIntExtra("courseId", 0), false, 0, LecturerFragment.teacherNames);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_video, videoPlayFragment).commitAllowingStateLoss();
            // Posting defers the sizing until after layout, so the header block has a measured
            // height that the cover can copy.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mRlVideoCover.getLayoutParams();
                    layoutParams.height = mConstraintLayout3.getHeight();
                    mRlVideoCover.setLayoutParams(layoutParams);
                }
            });
            loadCourseDetail();
        }
        // Refreshes chapter progress with the cached current task id and charge flag when the page
        // comes back with data.
        if (coureDetail != null) {
            ApiRequest.getCourseChapterTasks(getIntent().getIntExtra("courseId", 0), new ResponseListener<CourseChapterBean>() {
                @Override
                public void onResponse(CourseChapterBean response) {
                    if (response == null) {
                        return;
                    }
                    EventBus.getDefault().post(new ChapterLoadEvent(response, coureDetail.getTaskId(), isCharge));
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
        }
        // Clears the player notification 100 ms later, once any service state from the previous
        // screen has settled.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (VideoPlayFragment.playBinder != null) {
                    VideoPlayFragment.playBinder.clearNotification();
                }
            }
        }, 100);
    }

    /**
     * Routes the clicks of the title bar, collect, bottom button, services, audition and customer
     * service views.
     */
    @OnClick({R.id.iv_title_left1, R.id.iv_title_right1, R.id.ll_collect, R.id.tv_submit, R.id.view_supporting_services, R.id.ll_audition, R.id.ll_kf})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_kf:
                MQLogin.openCustomerService(CoureDetailActivity.this);
                break;
            case R.id.iv_title_left1:
                ActivityManagerUtil.getInstance().finishCurrentActivity();
                break;
            case R.id.iv_title_right1:
                // Sharing needs the share URL and name from a finished detail load, so it does
                // nothing before then.
                if (coureDetail == null) {
                    break;
                }
                BottomAlbumShareDialog shareDialog = new BottomAlbumShareDialog(this);
                shareDialog.show();
                shareDialog.OnShareClickListener(new BottomAlbumShareDialog.OnShareClickListener() {
                    @Override
                    public void onShareClick(SHARE_MEDIA share_media) {
                        new ShareAction(CoureDetailActivity.this).setPlatform(share_media).withMedia(new UMWeb(coureDetail.getShareUrl(), coureDetail.getCourseName(), "我在示例学堂学习，这节课不错推荐给你~", new UMImage(CoureDetailActivity.this, R.mipmap.icon))).setCallback(ShareUtil.shareListener).share();
                    }
                });

                break;
            case R.id.ll_collect:
                if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                    LoginActivity.logoutAndOpen(CoureDetailActivity.this);
                } else {
                    // Asks for the opposite of the current collect state. The button and stored
                    // flag flip only when the request succeeds, so a failed call leaves the UI
                    // unchanged.
                    ApiRequest.updateClassCourseStar(!mLlCollect.isSelected(), getIntent().getIntExtra("courseId", 0), 1, new ApiRequestListener<AnswerBean>() {
                        @Override
                        public void onSuccess(@NonNull AnswerBean s) {
                            super.onSuccess(s);
                            EventBus.getDefault().post(new CollectEvent(0));
                            mLlCollect.setSelected(!mLlCollect.isSelected());
                            mTvCollect.setText(mLlCollect.isSelected() ? "已收藏" : "收藏");
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsKechengCollect, mLlCollect.isSelected()).apply();
                            if (mLlCollect.isSelected()) {
                                ToastUtil.showToast("收藏成功");
                            } else {
                                ToastUtil.showToast("取消收藏");
                            }
                        }
                    });
                }
                break;
            case R.id.tv_submit:
                if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                    LoginActivity.logoutAndOpen(CoureDetailActivity.this);
                    return;
                }
                // An alpha below 1 marks the button as disabled, as set when enrolment has
                // stopped.
                if (mTvSubmit.getAlpha() != 1.0f) {
                    return;
                }
                // The action follows the text set in loadCourseDetail: bought courses say enter
                // classroom, charged ones enroll now, free ones free enrol. The stopped label
                // matches no branch and does nothing.
                if (mTvSubmit.getText().toString().equals("进入教室")) {
                    // The classroom is opened at the task of the last play event, so this waits
                    // until one has arrived.
                    if (playEvent == null) {
                        return;
                    }
                    ClassRoomActivity.startAppoint(this, getIntent().getIntExtra("courseId", 0), playEvent.taskId, true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (VideoPlayFragment.playBinder != null) {
                                VideoPlayFragment.playBinder.clearNotification();
                            }
                        }
                    }, 100);
                    if (videoPlayFragment != null) {
                        getSupportFragmentManager().beginTransaction().remove(videoPlayFragment).commitAllowingStateLoss();
                        videoPlayFragment = null;
                    }
                } else if (mTvSubmit.getText().toString().equals("立即报名")) {
                    // Paid enrolment requires real-name verification first; unverified users see
                    // the verification dialog instead of an order.
                    if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsReal, false)) {
                        realNameDialog.show();
                        realNameDialog.setData("我再想想", "立即认证", "您的账号暂未实名认证", "只有在账号实名认证后，才可购买本课程");
                        realNameDialog.setIcon(R.mipmap.dialog_enroll);
                        return;
                    }
                    ApiRequest.checkoutMultiGoods(String.valueOf(getIntent().getIntExtra("courseId", 0)), "1", new ApiRequestListener<OrderTradeId>() {
                        @Override
                        public void onSuccess(@NonNull OrderTradeId s) {
                            super.onSuccess(s);
                            // A repeated id other than -1 means an unpaid order already exists, so
                            // the user is sent to it instead of creating another.
                            if (s.getRepeatedId() != -1) {
                                repeatedId = s.getRepeatedId();
                                repeatedTradeType = s.getRepeatedTradeType();
                                pendingOrderDialog.show();
                                pendingOrderDialog.setData("", "查看", "您有待支付的订单，请前往查看", "");
                            } else {
                                // Uses the same train-or-course choice as the verification dialog,
                                // and request code 1000, so onActivityResult handles the purchase.
                                CoureConfirmOrderActivity.start(CoureDetailActivity.this, TextUtils.isEmpty(coureDetail.getTrainName()) ? getIntent().getIntExtra("courseId", 0) : coureDetail.getTrainId(), TextUtils.isEmpty(coureDetail.getTrainName()) ? 1 : 2, coureDetail.isMail(), 1000);
                            }

                        }
                    });
                } else if (mTvSubmit.getText().toString().equals("免费报名")) {
                    // Free enrolment registers directly, then follows the same path as a finished
                    // purchase: report, reload, mark bought, show the enrolment dialog.
                    ApiRequest.registerFrancoCourse(getIntent().getIntExtra("courseId", 0), 1, new ApiRequestListener<BuyOrderBran>() {
                        @Override
                        public void onSuccess(@NonNull BuyOrderBran s) {
                            super.onSuccess(s);
                            BuriedPointUtil.reportPaySuccess("", mTvCoureName.getText().toString(), String.valueOf(getIntent().getIntExtra("courseId", 0)), "", price, LecturerFragment.teacherNames, parentTypeName);
                            loadCourseDetail();
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsKechengBuy, true).apply();
                            enrollStateDialog.show();
                            enrollStateDialog.setData(serviceData, pushType == 0 ? 0 : pushType + 3);
                        }
                    });
                }
                break;
            case R.id.view_supporting_services:
                supportingServicesDialog.show();
                supportingServicesDialog.setData(goodsLabelList);
                break;
            // The audition button posts a chapter event with no chapter data and the trial task id
            // from the last detail load.
            case R.id.ll_audition:
                EventBus.getDefault().post(new ChapterLoadEvent(null, coureDetail.getAttemptTaskId(), isCharge));
                break;
        }
    }

    /**
     * Attaches the four-tab adapter and the indicator. When an adapter exists it is only
     * refreshed, so the fragments are kept.
     */
    private void setupViewPager() {
        if (pagerAdapter == null) {
            pagerAdapter = new CourseDetailPagerAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.notifyDataSetChanged();
        }
        // A limit of four covers the other three pages, so no tab fragment's view is destroyed
        // when switching tabs.
        mViewPager.setOffscreenPageLimit(4);
        mIndicator.setViewPager(mViewPager);
        mIndicator.notifyDataSetChanged();
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // If the page is scrolled past the header when a tab is picked, it snaps back so
                // the new tab starts just under the sticky bar.
                if (scrollY > mLinearLayout.getHeight()) {
                    mScrollView.scrollTo(0, mLinearLayout.getHeight());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The custom pager resizes to the height stored for the page now shown.
                mViewPager.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Stores a tab page's height with a minimum. The minimum is the screen's long side minus the
     * header block, plus the status bar, minus 100 dp.
     */
    @Override
    public void onHeightReady(int position, int height) {
        // Example: long side 2340 px, header 600 px, status bar 80 px and 100 dp = 300 px give a
        // 1520 px minimum. A page reporting 900 is stored as 1520, and one reporting 1800 keeps
        // 1800.
        if ((DeviceUtil.getScreenLongSide() - mConstraintLayout3.getHeight() + StatusBarUtils.getStatusBarHeight() - DeviceUtil.dpToPxRoundedApp(100)) > height) {
            mViewPager.addHeight(position, DeviceUtil.getScreenLongSide() - mConstraintLayout3.getHeight() + StatusBarUtils.getStatusBarHeight() - DeviceUtil.dpToPxRoundedApp(100));
            mViewPager.resetHeight(position);
        } else {
            mViewPager.addHeight(position, height);
            mViewPager.resetHeight(position);
        }
        // Resizes again for the current page, since the page that reported may not be the one on
        // screen.
        mViewPager.resetHeight(mViewPager.getCurrentItem());
    }


    /**
     * Supplies the four tab fragments and draws their tab labels for the indicator.
     */
    private class CourseDetailPagerAdapter extends FragmentPagerAdapter implements TabPagerAdapter {
        /**
         * All four fragments are created when the adapter is built, reading the launch extras; a
         * missing task id or appoint flag becomes 0 or false.
         */
        private Fragment[] fragments = {
                SystemIntroduceFragment.newInstance(getIntent().getIntExtra("courseId", 0), 1),
                CoureChapterFragment.newInstance(1, getIntent().getIntExtra("taskId", 0), getIntent().getBooleanExtra("isAppoint", false)),
                LecturerFragment.newInstance(2, getIntent().getIntExtra("courseId", 0), 1),
                CommentFragment.newInstance(getIntent().getIntExtra("courseId", 0), 1)
        };

        CourseDetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The count comes from the label array, while getItem indexes the fragment array, so
            // both need four entries.
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        /**
         * Inflates the tab view only when none is passed in for reuse.
         */
        @Override
        public View getTabView(View convertView, int position) {
            if (convertView == null) {
                convertView = LayoutInflater.from(BaseApplication.getContext()).inflate(R.layout.system_tab_view, null);
            }

            if (position < tabTitles.length) {
                SpannableString spanString = new SpannableString(tabTitles[position]);
                AbsoluteSizeSpan span = new AbsoluteSizeSpan(DeviceUtil.dpToPxRoundedApp(12));
                // Characters from index 2 on are drawn at 12 dp in grey, and the first two in
                // bold. For the reviews label the "/9999" suffix is small and grey. The other
                // labels are two characters long, so their grey spans are empty.
                spanString.setSpan(span, 2, tabTitles[position].length(), 0);
                ForegroundColorSpan span2 = new ForegroundColorSpan(getResources().getColor(R.color.color9BA0A5));
                spanString.setSpan(span2, 2, tabTitles[position].length(), 0);
                StyleSpan span3 = new StyleSpan(Typeface.BOLD);
                spanString.setSpan(span3, 0, 2, 0);

                TextView mTabView = (TextView) convertView.findViewById(R.id.label_tab);
                // Each tab takes a quarter of the short screen side, so four tabs fill the width;
                // 1080 px gives 270 px each.
                mTabView.setWidth(DeviceUtil.getScreenShortSide() / 4);
                mTabView.setHeight(DeviceUtil.dpToPxRoundedApp(35f));
                mTabView.setTextSize(16);
                mTabView.setText(spanString);
            }
            return convertView;
        }

        /**
         * Selection is only reflected through the label's selected state.
         */
        @Override
        public void setTabSelected(View tab, boolean selected, int position) {
            TextView mTabView = (TextView) tab.findViewById(R.id.label_tab);
            mTabView.setSelected(selected);
        }

        @Override
        public void onTabReselected(View tab, int position) {

        }
    }

    /**
     * 视频直播、课程详情信息加载
     */
    public void loadCourseDetail() {
        // Fetches the course and rebuilds the page from the response. It stores the response,
        // posts it to the tab fragments and saves buy and collect flags. It then sets the texts,
        // the enrolment state, the services and any early-bird offer, and last asks for the
        // chapters. Errors are ignored, so the page keeps its previous state.
        ApiRequest.getCourseBuyStar(getIntent().getIntExtra("courseId", 0), "", new ResponseListener<SystemCourseDetailBean>() {
            @Override
            public void onResponse(SystemCourseDetailBean response) {
                // The response is stored before anything else because the chapter callback and
                // later clicks read it.
                coureDetail = response;
                Log.d("当前任务id", response.getTaskId() + "---------");
                Glide.with(BaseApplication.getContext()).load(response.getCourseImg()).apply(RequestOptions.bitmapTransform(new BlurTransformation())).into(videoCover);//模糊处理
                EventBus.getDefault().post(new CourseDetailEvent(coureDetail, getIntent().getIntExtra("courseId", 0)));
                // Bought and collected flags are kept in preferences for other screens and
                // overwritten on each load.
                AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsKechengBuy, response.isBuy()).apply();
                AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsKechengCollect, response.isStar()).apply();
                // A bought course opens on the chapter tab.
                if (response.isBuy()) {
                    mViewPager.setCurrentItem(1);
                }
                mTvCoureName.setText(response.getCourseName());//课程名称
                mLlAudition.setVisibility(response.isAttempt() ? View.VISIBLE : View.GONE);
                mLlCollect.setSelected(response.isStar());
                mTvCollect.setText(mLlCollect.isSelected() ? "已收藏" : "收藏");

                // For 20 total lessons with 8 opened the text reads 20 lessons with 8 opened. With
                // 0 opened it says not started yet, and when all are opened it says study any
                // time.
                mTvClassHour.setText("共" + response.getClassHouseTotal() + "课时｜" + (response.getClassHouseProcess() == 0 ? "暂未开课" : response.getClassHouseTotal() == response.getClassHouseProcess() ? "随到随学" : ("已开课" + response.getClassHouseProcess() + "课时")));//已开课几课时

                // The price is drawn smaller (19 instead of 26) when the course is bought or free.
                mTvKechengMoney.setTextSize(response.isBuy() || !response.isCharge() ? 19 : 26);
                PriceUtil.setPriceTextWithStatus(mTvKechengMoney, response.getPriceCash(), response.isBuy(), response.isCharge());
                // This text is what onclick branches on, so the labels here must match the ones
                // tested there.
                mTvSubmit.setText(response.isBuy() ? "进入教室" : response.isCharge() ? "立即报名" : "免费报名");
                if (!response.isBuy()) {//判断是否停止报名
                    // The deadline is the buy end time, or the course end time when the buy end
                    // time is 0. It is compared with the server's current time, not the device
                    // clock.
                    long currentTimeMillis = response.getBuyEndTime() == 0 ? response.getEndTime() : response.getBuyEndTime();
                    if (currentTimeMillis < response.getCurrentTime()) {
                        mTvSubmit.setText("停止报名");
                        mTvSubmit.setAlpha(0.4f);
                        isStopEnroll = true;
                    } else {
                        isStopEnroll = false;
                    }
                } else {
                    isStopEnroll = false;
                }
                isCharge = response.isCharge();//是否収费
                mTvStudyCount.setText("已有" + response.getStudyCount() + "人报名");
                if (response.isBuy()) {//已购买
                    // 1296000000 ms is 15 days, so the notice shows only when expiry is less than
                    // 15 days away and still in the future.
                    if ((response.getExpiredTime() - 1296000000) < System.currentTimeMillis() && response.getExpiredTime() > System.currentTimeMillis()) {//离到期还有15天
                        mTvCoureTime.setVisibility(View.VISIBLE);
                        mTvCoureTime.setText("本课程将于" + DateUtil.formatTime(response.getExpiredTime(), "yyyy.MM.dd") + "到期，抓紧时间浏览未学习的内容喔");
                    } else {
                        mTvCoureTime.setVisibility(View.GONE);
                    }
                } else {
                    mTvCoureTime.setVisibility(View.GONE);
                }
                mTvFromSystemClass.setText("本课程属于《" + response.getTrainName() + "》" + (response.isCharge() ? "，此价格为该系统班的当前定价" : "") + "，报名系统班后即可学习本课程喔");
                // The system-class notice appears only for a course with a train name that the
                // user has not bought.
                mConstraintLayout4.setVisibility(!TextUtils.isEmpty(response.getTrainName()) && !response.isBuy() ? View.VISIBLE : View.GONE);

                // Push data for the enrolment dialog is refreshed with each load.
                serviceData = new ServiceData(response.getPushMessage(), response.getQrCode(), response.getNumber(), response.getSecretKey(), response.getAssistantUrl());
                pushType = response.getPushType();

                // The service chips are rebuilt from scratch on each load, and the section is
                // hidden when the label list is empty.
                mClSupportingServices.setVisibility(response.getGoodsLabelJoinList().isEmpty() ? View.GONE : View.VISIBLE);
                goodsLabelList.clear();
                goodsLabelList.addAll(response.getGoodsLabelJoinList());
                mAutoSupportingServices.clearViews();
                for (int i = 0; i < goodsLabelList.size(); i++) {
                    RelativeLayout itemView = (RelativeLayout) LayoutInflater.from(CoureDetailActivity.this).inflate(R.layout.item_services, null, false);
                    TextView mTextView = itemView.findViewById(R.id.mTextView);
                    mTextView.setText(goodsLabelList.get(i).getName());
                    mAutoSupportingServices.addView(itemView);
                }
                mTvSchoolBegins.setText(response.getNextClassDesc());
                mConstraintLayout1.setVisibility(TextUtils.isEmpty(response.getNextClassDesc()) ? View.GONE : View.VISIBLE);

                if (response.isEternal()) {
                    mTvExpiryDate.setText("自报名之日起，永久有效");
                } else {
                    if (response.getCopyrightType() == 1) {
                        mTvExpiryDate.setText("自报名之日起，" + response.getDuration() + "个月内有效");
                    } else {
                        mTvExpiryDate.setText(DateUtil.formatTime(response.getEndTime(), "yyyy年MM月dd日") + "前有效");
                    }
                }
                // The early-bird block appears only for an activity price type of 1 or more on an
                // unbought, charged course.
                if (response.getActivityPriceType() >= 1 && !response.isBuy() && response.isCharge()) {
                    mRelativeLayout3.setVisibility(View.VISIBLE);
                    // Type 1 counts down to the offer's end; any other type counts down to the end
                    // of sales.
                    mTvCoureType.setText(response.getActivityPriceType() == 1 ? "距离结束仅剩" : "距离停售仅剩");
                    mTvTip.setText(response.getActivityPriceType() == 1 ? "已有" + response.getStudyCount() + "人报名" : "已报名用户停售后仍可观看");

                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setCornerRadius(DeviceUtil.dpToPxApp(8));
                    gradientDrawable.setColor(Color.parseColor(response.getEarlyBackgroundColor()));
                    mImageView.setBackground(gradientDrawable);

                    mIvSystemClassDiscount.setRectAdius(DeviceUtil.dpToPxRoundedApp(6));
                    GlideUtils.loadUrl(response.getEarlyBackgroundImg(), mIvSystemClassDiscount);
                    GlideUtils.loadUrl(response.getEarlyContentImg(), mIvEarlyBirdSpecial);
                    // The struck-through original price is hidden when the early price is not
                    // lower, for example early 199 against original 199.
                    mTvOriginalPrice.setVisibility(response.getEarlyCash() >= response.getPriceCash() ? View.GONE : View.VISIBLE);
                    PriceUtil.setPriceTextWithStatus(mTvPrice, response.getEarlyCash(), false, true);
                    mTvOriginalPrice.setText(PriceUtil.formatDinPriceTrimmed(mTvOriginalPrice, response.getPriceCash()));
                    // Adds the strike-through flag to the paint's existing flags.
                    mTvOriginalPrice.getPaint().setFlags(mTvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    // The countdown runs for the offer's duration and uses the offer's background
                    // colour.
                    mCountDownView.setStopTime(response.getEarlyDuration());
                    mCountDownView.setTextViewBgColor(response.getEarlyBackgroundColor());
                    mCountDownView.setTextViewMargin(DeviceUtil.dpToPxRoundedApp(2), 0, DeviceUtil.dpToPxRoundedApp(2), 0);
                    mCountDownView.setfixed_w(true);
                    mCountDownView.setDuration(true);
                    // A negative day count means the countdown has ended. For type 1 the offer
                    // block is swapped for the normal price block. For type 2 enrolment is stopped
                    // as it is on a passed deadline.
                    mCountDownView.setOnDayClickListener(new CountDownView.setOnDayClickListener() {
                        @Override
                        public void onDayClick(long day) {
                            // Negative days are shown as 0.
                            mTvDay.setText(String.valueOf(day < 0 ? 0 : day));
                            if (day < 0 && response.getActivityPriceType() == 1) {
                                mRelativeLayout3.setVisibility(View.GONE);
                                mConstraintLayout.setVisibility(View.VISIBLE);
                            } else if (day < 0 && response.getActivityPriceType() == 2) {
                                mTvSubmit.setText("停止报名");
                                mTvSubmit.setAlpha(0.4f);
                                isStopEnroll = true;
                            }
                        }
                    });
                } else {
                    mRelativeLayout3.setVisibility(View.GONE);
                }
                // The normal price block shows exactly when the early-bird block is hidden.
                mConstraintLayout.setVisibility(mRelativeLayout3.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                // Reported price: "0" for a free course, the list price when the activity price
                // type is 0, otherwise the early price.
                price = response.isCharge() ? (response.getActivityPriceType() == 0 ? String.valueOf(response.getPriceCash()) : String.valueOf(response.getEarlyCash())) : "0";
                parentTypeName = response.getParentTypeName();
                // Chapters are requested only after the detail response is stored, so the posted
                // event can include the current task id.
                ApiRequest.getCourseChapterTasks(getIntent().getIntExtra("courseId", 0), new ResponseListener<CourseChapterBean>() {
                    @Override
                    public void onResponse(CourseChapterBean response) {
                        if (response == null) {
                            return;
                        }
                        EventBus.getDefault().post(new ChapterLoadEvent(response, coureDetail.getTaskId(), isCharge));
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    /**
     * A code of "1" reloads the details. Any other non-empty code is an image to save once
     * permissions are granted. An empty code opens the classroom and drops the local video
     * fragment.
     */
    @Override
    public void onChapterSelected(String saveCode) {
        if (saveCode.equals("1")) {
            loadCourseDetail();
        } else if (!TextUtils.isEmpty(saveCode)) {
            this.saveCode = saveCode;
            if (PermissionUtils.checkPermissionFirst(CoureDetailActivity.this, 1000, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA})) {
                FileUtils.saveImage(this.saveCode);
            }
        } else {
            BuriedPointUtil.setPendingPage("课程详情页-" + mTvCoureName.getText().toString(), "");
            // Unlike the dialog and button paths, this path opens the classroom without the
            // delayed notification clear.
            ClassRoomActivity.start(this, getIntent().getIntExtra("courseId", 0));
            if (videoPlayFragment != null) {
                getSupportFragmentManager().beginTransaction().remove(videoPlayFragment).commitAllowingStateLoss();
                videoPlayFragment = null;
            }
        }
    }

    /**
     * Opens the page with only a course id, so the chapter tab gets task id 0 and appoint false.
     */
    public static void startCourse(Activity activity, int courseId) {
        Intent intent = new Intent(activity, CoureDetailActivity.class);
        intent.putExtra("courseId", courseId);
        activity.startActivity(intent);
    }

    /**
     * Adds a task id, which is passed to the chapter tab.
     */
    public static void startCourseTask(Activity activity, int courseId, int taskId) {
        Intent intent = new Intent(activity, CoureDetailActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("taskId", taskId);
        activity.startActivity(intent);
    }

    /**
     * Adds the appoint flag, which is also passed to the chapter tab.
     */
    public static void startCourseTaskAppoint(Activity activity, int courseId, int taskId, boolean isAppoint) {
        Intent intent = new Intent(activity, CoureDetailActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("taskId", taskId);
        intent.putExtra("isAppoint", isAppoint);
        activity.startActivity(intent);
    }
}
