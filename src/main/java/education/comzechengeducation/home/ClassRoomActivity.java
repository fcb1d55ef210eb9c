/*
 * Runs a course classroom screen with a video player fragment on top, a four-page tab pager below,
 * and a header that shows either study progress or a certificate. onCreate adds the player and
 * builds the pager, then starts two chained requests: course detail, then chapter tasks. Their
 * results go out over EventBus as CourseDetailEvent and ChapterSelectEvent, and the header is
 * filled from the chapter data. A repeating task checks every two minutes whether the user still
 * has access to the course, and closes the screen when access ends. Lifecycle callbacks bind a
 * background-playback service, update static page-name fields used for analytics, and show or
 * clear a playback notification.
 */
package education.comzechengeducation.home;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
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

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.VolleyError;
import com.easefun.polyvsdk.bean.EventIerformClick;
import com.easefun.polyvsdk.util.PolyvScreenUtils;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.google.android.material.appbar.AppBarLayout;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.wildma.idcardcamera.utils.PermissionUtils;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.SystemCourseDetailBean;
import education.comzechengeducation.bean.download.CheckOutBean;
import education.comzechengeducation.bean.home.CourseChapterBean;
import education.comzechengeducation.bean.mine.SignBean;
import education.comzechengeducation.bean.question.HomeWorkBean;
import education.comzechengeducation.bean.question.HouseBean;
import education.comzechengeducation.bean.question.QuestionHouseList;
import education.comzechengeducation.bean.study.StudyProjectBean;
import education.comzechengeducation.bean.study.StudyProjectList;
import education.comzechengeducation.event.EventGoToNote;
import education.comzechengeducation.event.EventToSmallScreen;
import education.comzechengeducation.event.PlayVideoEvent;
import education.comzechengeducation.event.ChapterSelectEvent;
import education.comzechengeducation.event.CourseDetailEvent;
import education.comzechengeducation.event.LengthEvent;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.mine.certificates.CertificateDetailActivity;
import education.comzechengeducation.question.certificate.CertificateTestActivity;
import education.comzechengeducation.question.open.OpenQuestionActivity;
import education.comzechengeducation.service.PolyvBackgroundPlayService;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.PolyvNetworkUtils;
import education.comzechengeducation.util.ShareUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.StringUtil;
import education.comzechengeducation.util.TipPermissionsUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.CircleProgressView;
import education.comzechengeducation.widget.dialog.BottomSmallRoutineShareDialog;
import education.comzechengeducation.widget.dialog.CentreDialog;
import education.comzechengeducation.widget.dialog.CourseNoteDialog;
import education.comzechengeducation.widget.dialog.SpecialExercisesDialog;
import education.comzechengeducation.widget.viewpagerindicator.NewTabPageIndicator;
import education.comzechengeducation.widget.viewpagerindicator.TabPagerAdapter;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassRoomActivity extends BaseActivity {
    /**
     * Holds the video frame captured just before CreateCourseNoteActivity is started from the note
     * button or from an EventGoToNote event. It is null when no video view was found.
     */
    public static Bitmap screenshot;
    public static String classRoomPageName; // 教室页填写课程名称
    public static String currentPageName; // 教室页填写子页面名称
    /**
     * Set true in onCreate and false in onDestroy, so it is true only while an instance of this
     * screen exists.
     */
    public static boolean isShowing;
    /**
     * The tab labels. getCount returns this array's length, so it must stay in step with the four
     * fragments built in ClassRoomPagerAdapter. Index 2 is the page that the noteId extra,
     * LengthEvent and the one-time guide overlay all target.
     */
    public static String[] tabTitles = new String[]{"章节", "问答", "笔记", "资料和服务"};
    @BindView(R.id.circleProgressView)
    CircleProgressView circleProgressView;
    private ClassRoomPagerAdapter pagerAdapter;
    private CentreDialog centreDialog;
    @BindView(R.id.animation_view)
    LottieAnimationView mAnimationView;
    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.mConstraintLayout)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.mConstraintLayout3)
    ConstraintLayout mConstraintLayout3;
    @BindView(R.id.indicator)
    NewTabPageIndicator mIndicator;
    @BindView(R.id.iv_certificate_icon)
    ImageView mIvCertificateIcon;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.linear_tip)
    LinearLayout mLinearTip;
    @BindView(R.id.mTextView1)
    TextView mTextView1;
    @BindView(R.id.tv_certificate_test)
    TextView mTvCertificateTest;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_course_time)
    TextView mTvCourseTime;
    @BindView(R.id.tv_data)
    TextView mTvData;
    @BindView(R.id.tv_live)
    TextView mTvLive;
    @BindView(R.id.tv_pro)
    TextView mTvPro;
    @BindView(R.id.tv_reset)
    TextView mTvReset;
    @BindView(R.id.tv_room_note)
    TextView mTvRoomNote;
    @BindView(R.id.tv_room_practice)
    TextView mTvRoomPractice;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    private SystemCourseDetailBean courseDetail;
    private SpecialExercisesDialog specialExercisesDialog;
    /**
     * The last PlayVideoEvent received. Its taskId is used when reopening the course detail page
     * and when creating a note. It stays null until the first event arrives.
     */
    private PlayVideoEvent playVideoEvent;
    private String teacherNames;
    /**
     * Set to the current time on every onResume.
     */
    private long startTime;
    private String price;
    private String categoryName;
    private ServiceConnection serviceConnection;
    private PolyvBackgroundPlayService.BackgroundPlayBinder playBinder;
    /**
     * Total task percentage from the latest chapter response. The end-of-course test button only
     * opens the test directly when this is 100, or when a certificate view is showing.
     */
    private int taskPercentage;
    /**
     * One list instance that is refilled in place by loadQuestionData and handed to
     * specialExercisesDialog each time, so the dialog always gets the latest question classes.
     */
    private ArrayList<QuestionHouseList> questionClasses = new ArrayList<>();
    /**
     * mainHandler runs the repeating expiry check and the layout retries. delayHandler only makes
     * the first layout-adjust post. onDestroy clears callbacks from mainHandler only.
     */
    private Handler mainHandler = new Handler();
    private Handler delayHandler = new Handler();
    /**
     * Re-posts itself every 2 × 60 × 1000 = 120000 ms, whether or not the network is up. The first
     * run is posted with a zero delay from onCreate. Runs stop when onDestroy clears mainHandler.
     */
    Runnable expiryCheckTask = new Runnable() {
        @Override
        public void run() {
            // Offline runs skip the request but still schedule the next check.
            if (PolyvNetworkUtils.isNetworkAvailable(BaseApplication.getAppInstance())) {
                ApiRequest.checkoutGoodsAccess(getIntent().getIntExtra("courseId", 0), 1, new ApiRequestListener<CheckOutBean>() {
                    @Override
                    public void onSuccess(@NonNull CheckOutBean bean) {
                        super.onSuccess(bean);
                        // 1296000000 ms is 15 × 86400000 ms, which is 15 days. The banner shows
                        // only while now lies between 15 days before expiry and expiry itself. For
                        // example, expiry 10 days away shows it, while 20 days away or already
                        // past hides it.
                        if ((bean.getExpiredTime() - 1296000000L) < System.currentTimeMillis() && bean.getExpiredTime() > System.currentTimeMillis()) {
                            mTvCourseTime.setVisibility(View.VISIBLE);
                            mTvCourseTime.setText("本课程将于" + DateUtil.formatTime(bean.getExpiredTime(), "yyyy-MM-dd") + "到期，抓紧时间浏览未学习的内容喔");
                        } else {
                            mTvCourseTime.setVisibility(View.GONE);
                        }
                        // When access is lost, the toast is shown and the top activity is
                        // finished. If CourseDetailActivity is in the stack, the detail page for
                        // the current task is opened first. If no PlayVideoEvent has arrived yet
                        // in that case, the method returns early and nothing is closed.
                        if (!bean.isHasAccess()) {
                            if (ActivityManagerUtil.hasActivity(CourseDetailActivity.class)) {
                                if (playVideoEvent == null) {
                                    return;
                                }
                                CourseDetailActivity.startAppoint(ClassRoomActivity.this, getIntent().getIntExtra("courseId", 0), playVideoEvent.taskId, true);
                            }
                            ActivityManagerUtil.getInstance().finishTopActivity();
                            ToastUtil.showToast("已过课程有效期");
                        }
                    }
                });
            }
            // This post happens outside the network check, so the schedule continues while
            // offline.
            mainHandler.postDelayed(this, 2 * 60 * 1000);
        }
    };
    /**
     * Set to this instance in onCreate.
     */
    public static Activity currentActivity;
    /**
     * Places mTextView1 relative to the pager's on-screen top. If the pager has not been laid out
     * yet (its y is 0 or less), the task retries every 100 ms on mainHandler until it has a real
     * position.
     */
    Runnable layoutAdjustTask = new Runnable() {
        @Override
        public void run() {
            int[] location = new int[2];
            mViewPager.getLocationOnScreen(location);
            ConstraintLayout.LayoutParams textViewParams = new ConstraintLayout.LayoutParams(mTextView1.getLayoutParams());
            textViewParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            textViewParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            Log.d("mViewPager高度", DeviceUtil.pxToDpApp(location[1] - DeviceUtil.getStatusBarHeight(ClassRoomActivity.this) + DeviceUtil.dpToPxRoundedApp(14)) + "");
            // Top margin is the pager's y minus the status bar height plus 18dp. End margin is
            // half the screen's short side minus 74dp. For example, a 1080 px short side at
            // density 3 gives 540 − 222 = 318 px.
            textViewParams.setMargins(0, location[1] - DeviceUtil.getStatusBarHeight(ClassRoomActivity.this) + DeviceUtil.dpToPxRoundedApp(18), (DeviceUtil.getScreenShortSide() / 2) - DeviceUtil.dpToPxRoundedApp(74), 0);
            mTextView1.setLayoutParams(textViewParams);
            // Removes any click listener from the guide overlay each time the task runs. The
            // overlay is dismissed through the tv_ok button instead.
            mConstraintLayout.setOnClickListener(null);
            if (location[1] <= 0) {
                mainHandler.postDelayed(this, 100);
            }
        }
    };
    /**
     * Must only run after courseDetail has loaded, because it reads the course image, share URL
     * and name. The only callers are the share menu entry, which is guarded by a courseDetail null
     * check, and the permission result for request 1002.
     */
    private void showShareDialog() {
        BottomSmallRoutineShareDialog shareDialog = new BottomSmallRoutineShareDialog(this);
        shareDialog.show();
        shareDialog.setImage(courseDetail.getCourseImg());
        shareDialog.OnShareClickListener(new BottomSmallRoutineShareDialog.OnShareClickListener() {
            @Override
            public void onShareClick(SHARE_MEDIA shareChannel) {
                // A link share uses the course share URL and the app icon as its thumbnail. The
                // platform chosen in the dialog is passed straight to ShareAction.
                UMWeb umWeb = new UMWeb(courseDetail.getShareUrl(), courseDetail.getCourseName(), "我在示例学堂学习，这节课不错推荐给你~", new UMImage(ClassRoomActivity.this, R.mipmap.icon));
                new ShareAction(ClassRoomActivity.this)
                        .setPlatform(shareChannel)
                        .withMedia(umWeb)
                        .setCallback(ShareUtil.shareListener)
                        .share();
            }

            @Override
            public void onShareSmallRoutineClick(Bitmap bitmap) {
                UMImage image = new UMImage(ClassRoomActivity.this, bitmap);
                // A mini-program share uses the bitmap from the dialog as its thumbnail and is
                // always sent on SHARE_MEDIA.WEIXIN. Its path carries the courseId and type=1.
                UMMin umMin = new UMMin(courseDetail.getShareUrl());
                Config.setMini();
                umMin.setThumb(image);
                umMin.setTitle(courseDetail.getCourseName());
                umMin.setDescription("我在示例学堂学习，这节课不错推荐给你~");
                umMin.setPath("pages/index/ThePage?id=" + getIntent().getIntExtra("courseId", 0) + "&type=1");
                umMin.setUserName("YOUR_MINI_PROGRAM_ID");
                new ShareAction(ClassRoomActivity.this)
                        .withMedia(umMin)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(ShareUtil.shareListener)
                        .share();
            }
        });
    }
    /**
     * Called on every onResume, so the practice button and the exercise dialog data are refreshed
     * each time the screen comes back. On error, both keep their previous state.
     */
    private void loadQuestionData() {
        ApiRequest.getQuestionHouse(getIntent().getIntExtra("courseId", 0), new ResponseCallback<HouseBean>() {
            @Override
            public void onResponse(HouseBean response) {
                if (response != null) {
                    // The practice button is hidden when the course has no question classes.
                    mTvRoomPractice.setVisibility(response.getQueryQuestionClassList().isEmpty() ? View.GONE : View.VISIBLE);
                    questionClasses.clear();
                    questionClasses.addAll(response.getQueryQuestionClassList());
                    specialExercisesDialog.setData(questionClasses);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }
    /**
     * Sizes the pager so the header and tabs fit above it on one screen, then attaches the adapter
     * and tab indicator. Calling it again only notifies the existing adapter and does not create a
     * new one.
     */
    private void setupViewPager() {
        LinearLayout.LayoutParams mViewPagerParams = (LinearLayout.LayoutParams) mViewPager.getLayoutParams();
        // Height is the long screen side minus (228 + 50)dp minus the status bar. For example,
        // 2340 px at density 3 with a 72 px status bar gives 2340 − 834 − 72 = 1434 px.
        mViewPagerParams.height = DeviceUtil.getScreenLongSide() - DeviceUtil.dpToPxRoundedApp(228 + 50) - StatusBarUtils.getStatusBarHeight();
        mViewPager.setLayoutParams(mViewPagerParams);
        if (pagerAdapter == null) {
            pagerAdapter = new ClassRoomPagerAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.notifyDataSetChanged();
        }
        // A limit of 4 with four pages keeps every page fragment alive while the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(4);
        mIndicator.setViewPager(mViewPager);
        mIndicator.notifyDataSetChanged();
        // A positive noteId extra opens the screen on page 2. None of the launchers in this class
        // set that extra.
        if (getIntent().getIntExtra("noteId", 0) > 0) mViewPager.setCurrentItem(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Switches the analytics page name when scrolling settles. On page 2,
                // CourseNoteFragment's page name is used unless it still carries the "教室页-"
                // prefix. Leaving page 2 switches back to the classroom name, but only when the
                // current name contains "公开笔记". Each switch saves the previous page and marks a
                // new page start.
                if (mViewPager.getCurrentItem() == 2) {
                    if (!TextUtils.isEmpty(CourseNoteFragment.currentPageName) && !CourseNoteFragment.currentPageName.contains("教室页-")) {
                        BuriedPointUtil.savePreviousPage(classRoomPageName, "", "教室页");
                        currentPageName = CourseNoteFragment.currentPageName;
                        BuriedPointUtil.markPageStart();
                    }
                } else {
                    if (!TextUtils.isEmpty(currentPageName) && currentPageName.contains("公开笔记")) {
                        BuriedPointUtil.savePreviousPage(currentPageName, "", "教室页");
                        currentPageName = classRoomPageName;
                        BuriedPointUtil.markPageStart();
                    }
                }
            }
        });
    }
    /**
     * Does the same as the note button: captures a frame and the play position, then opens the
     * note editor. The task id is 0 when the video cover is visible. Otherwise
     * playVideoEvent.taskId is used, so a PlayVideoEvent must already have arrived.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventGoToNote(EventGoToNote eventGoToNote) {
        VideoPlayFragment fragment = (VideoPlayFragment) getSupportFragmentManager().findFragmentById(R.id.fl_video);
        PolyvVideoView videoView = fragment.getView().findViewById(R.id.polyv_video_view);
        screenshot = videoView == null ? null : videoView.screenshot();
        int playPosi = videoView == null ? 0 : videoView.getCurrentPosition();
        RelativeLayout rl_video_cover = fragment.getView().findViewById(R.id.rl_video_cover);
        CreateCourseNoteActivity.startFromScreenshot(ClassRoomActivity.this, playPosi, VideoPlayFragment.sCourseId, getIntent().getIntExtra("courseId", 0), rl_video_cover.getVisibility() == View.VISIBLE ? 0 : playVideoEvent.taskId, 1000);
    }
    /**
     * A length of 3 selects page 2. Any other value selects page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventNewsRelease(LengthEvent courseChapterBean) {
        if (courseChapterBean.length == 3) {
            mViewPager.setCurrentItem(2);
        } else {
            mViewPager.setCurrentItem(1);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventPlayVid(PlayVideoEvent playVideoEvent) {
        this.playVideoEvent = playVideoEvent;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so share callbacks complete. The note editor is
        // started with request code 1000 and its result also arrives here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onBackPressed() {
        // In landscape, Back asks the player to leave full screen through EventToSmallScreen and
        // does not close the screen.
        if (PolyvScreenUtils.isLandscape(this)) {
            EventBus.getDefault().post(new EventToSmallScreen());
        } else {
            ActivityManagerUtil.getInstance().finishTopActivity();
            Log.d("当前页面关闭4", "");
        }
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotating to landscape hides the guide overlay and records the current page name, falling
        // back to the classroom name when none is set. Returning to portrait records the
        // full-screen video page as the previous page.
        if (PolyvScreenUtils.isLandscape(this)) {
            mConstraintLayout.setVisibility(View.GONE);
            if (currentPageName == null) {
                currentPageName = classRoomPageName;
            }
            BuriedPointUtil.savePreviousPage(currentPageName, "", "教室页");
        } else {
            BuriedPointUtil.savePreviousPage("视频全屏页", "", "教室页");
        }
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_room);
        ButterKnife.bind(this);
        // The static fields set here are reset in onDestroy.
        isShowing = true;
        setPageCode(2);
        currentActivity = ClassRoomActivity.this;
        // Both branches clear the full-screen flag and paint the status bar black. The later
        // branch also resets the decor view's system UI flags to visible.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setStatusBarColor(getResources().getColor(R.color.black));
        } else {
            View decorView = getWindow().getDecorView();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            int uiOptions = View.SYSTEM_UI_FLAG_VISIBLE;
            decorView.setSystemUiVisibility(uiOptions);
            getWindow().setStatusBarColor(getResources().getColor(R.color.black));
        }
        // When launched through startWithNode with showNode true, the player is asked, after 100
        // ms, to jump to the given task and node. node defaults to −1.
        if (getIntent().getBooleanExtra("showNode", false))
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new EventIerformClick(0, getIntent().getIntExtra("taskId", 0), getIntent().getIntExtra("node", -1)));

                }
            }, 100);
        specialExercisesDialog = new SpecialExercisesDialog(this);
        mTvPro.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/D-DINExp-Bold.otf"));
        // teacherNames is still null here, because it is only filled when the course detail
        // response arrives.
        VideoPlayFragment fragment = VideoPlayFragment.newInstance(this, getIntent().getIntExtra("courseId", 0), true, 1, teacherNames);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_video, fragment).commit();
        // The pager is built before any data arrives. Its fragments are filled later by the
        // CourseDetailEvent and ChapterSelectEvent posts.
        setupViewPager();
        loadCourseDetail();
        // Start-up order: the expiry check runs at once on mainHandler, and the label layout retry
        // starts 100 ms later on delayHandler.
        mainHandler.postDelayed(expiryCheckTask, 0);
        delayHandler.postDelayed(layoutAdjustTask, 100);
        centreDialog = new CentreDialog(this);
        // Confirming this dialog, shown when question-bank access is missing, opens
        // OpenQuestionActivity. Cancel only closes it.
        centreDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
            @Override
            public void onConfirmClick() {
                OpenQuestionActivity.start(ClassRoomActivity.this);
            }

            @Override
            public void onCancelClick() {
            }
        });

        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                playBinder = (PolyvBackgroundPlayService.BackgroundPlayBinder) service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        // playBinder is set only once the service connects. Until then pause and resume skip the
        // notification calls.
        PolyvBackgroundPlayService.bindPlayService(this, serviceConnection);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The service was bound in onCreate, so it is unbound whether or not it has connected.
        unbindService(serviceConnection);
        // Clears any background-playback notification and drops the binder, so a later pause
        // cannot reuse it.
        if (playBinder != null) {
            playBinder.clearNotification();
            playBinder = null;
        }
        try {
            // Removes both the expiry check and any pending layout retries. The first layout post
            // sits on delayHandler and is not removed here.
            mainHandler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Resets the shared page names, including CourseNoteFragment's, so the next classroom
        // instance starts with empty names.
        isShowing = false;
        classRoomPageName = "";
        currentPageName = "";
        CourseNoteFragment.currentPageName = "";
    }
    @Override
    protected void onPause() {
        super.onPause();
        // The notification is shown only when the background-play preference is on and the service
        // has connected.
        if (AnyPref.getPrefs(AnyPrefConfig.sample).getBoolean(AnyPrefConfig.mIsBackgroundPlay, false) && playBinder != null) {
            playBinder.showNotification("正在后台播放视频", "点击进入播放页面",
                    R.mipmap.icon, this);
            // Records whether the video was playing when the screen paused. onStop reads this
            // value.
            needResumeTimeReceiver = ((PolyvVideoView) ((VideoPlayFragment) getSupportFragmentManager().findFragmentById(R.id.fl_video)).getView().findViewById(R.id.polyv_video_view)).isPlaying();
        }
        // Reports the course view with the name, price, teacher names and category from the loaded
        // detail. These are the current TextView text and null strings if the detail has not
        // loaded yet.
        BuriedPointUtil.reportCourseView(mTvCourseName.getText().toString(), getIntent().getIntExtra("courseId", 0), price, teacherNames, categoryName);
        if (currentPageName == null) {
            currentPageName = classRoomPageName;
        }
        BuriedPointUtil.savePreviousPage(currentPageName, "", "教室页");
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        TipPermissionsUtil.dismissPermissionTip();
        boolean isPermission = true;
        // Any permission denied with "don't ask again" shows a toast and stops. A denial that can
        // still be asked again only clears isPermission, so the share dialog stays closed.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    Toast.makeText(this, "请手动打开该应用需要的权限", Toast.LENGTH_SHORT).show();
                    return;
                }
                isPermission = false;
            }
        }
        // The share dialog opens only when every requested permission was granted.
        if (isPermission && requestCode == 1002) {
            showShareDialog();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the foreground removes the background-playback notification.
        if (playBinder != null) {
            playBinder.clearNotification();
        }
        startTime = System.currentTimeMillis();
        // Sets the mIsKechengBuy flag to true on every resume.
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsKechengBuy, true).apply();
        loadQuestionData();
        // On the first resume courseDetail is usually still null, so the header is first filled by
        // loadCourseDetail. Later resumes re-fetch chapter tasks to refresh progress, counts and
        // the certificate state. This path does not update classRoomPageName.
        if (courseDetail != null) {
            ApiRequest.getCourseChapterTasks(getIntent().getIntExtra("courseId", 0), new ResponseCallback<CourseChapterBean>() {
                @Override
                public void onResponse(CourseChapterBean response) {
                    if (response == null) return;
                    // Posts the chapter data with the task id from the course detail, for the
                    // pager fragments subscribed to ChapterSelectEvent.
                    EventBus.getDefault().post(new ChapterSelectEvent(response, courseDetail.getTaskId(), response.isCharge()));
                    mTvCourseName.setText(response.getCourseStatisticData().getCourseName());
                    mTvLive.setText("直播(" + response.getCourseStatisticData().getLiveCount() + ")");
                    mTvReset.setText("回放(" + response.getCourseStatisticData().getRecordCount() + ")");
                    mTvData.setText("资料(" + response.getCourseStatisticData().getMaterialCount() + ")");
                    mTvCertificateTest.setVisibility(response.isShowEndCourseExam() ? View.VISIBLE : View.GONE);
                    taskPercentage = response.getCourseStatisticData().getTotalTaskPercentage();
                    // The header shows one of three states. With no certificate URL, it shows the
                    // progress ring with a percentage. With a URL and a granted certificate, it
                    // shows a static image. With a URL and no granted certificate, it shows a
                    // Lottie animation loaded from the URL.
                    if (StringUtil.isNullOrEmpty(response.getCertificateUrl())) {
                        String temps = response.getCourseStatisticData().getTotalTaskPercentage() + "%";
                        SpannableString spannableString = new SpannableString(temps);
                        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DeviceUtil.dpToPxRoundedApp(12));
                        // The span covers only the last character. For "75%" that is index 2 to 3,
                        // so the percent sign is drawn at 12dp and the digits keep the view's font
                        // size.
                        spannableString.setSpan(sizeSpan, temps.length() - 1, temps.length(), 0);
                        mTvPro.setText(spannableString);
                        circleProgressView.setProgress1(response.getCourseStatisticData().getTotalTaskPercentage());
                        mTvPro.setVisibility(View.VISIBLE);
                        circleProgressView.setVisibility(View.VISIBLE);
                        mIvCertificateIcon.setVisibility(View.GONE);
                        mAnimationView.setVisibility(View.GONE);
                    } else {
                        if (response.isCertificateStatus()) {
                            GlideUtils.loadUrl(response.getCertificateUrl(), mIvCertificateIcon);
                            mIvCertificateIcon.setVisibility(View.VISIBLE);
                            mAnimationView.setVisibility(View.GONE);
                            mTvPro.setVisibility(View.GONE);
                            circleProgressView.setVisibility(View.GONE);
                        } else {
                            mAnimationView.setAnimationFromUrl(response.getCertificateUrl());
                            mTvPro.setVisibility(View.GONE);
                            circleProgressView.setVisibility(View.GONE);
                            mIvCertificateIcon.setVisibility(View.GONE);
                            mAnimationView.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Starts the analytics session 50 ms after stopping, but only if the video was playing at
        // the last pause with background play on.
        if (needResumeTimeReceiver) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    BuriedPointUtil.startSession();
                }
            }, 50);
        }
    }
    /**
     * One handler for all header and toolbar buttons.
     */
    @OnClick({R.id.animation_view, R.id.iv_certificate_icon, R.id.tv_certificate_test, R.id.tv_ok, R.id.tv_room_note, R.id.tv_room_download, R.id.tv_room_practice, R.id.iv_title_right1, R.id.tv_room_quiz, R.id.iv_title_left1})
    public void onclick(View view) {
        // Every button except the back arrow requires login. A logged-out user is sent to
        // LoginActivity and nothing else runs.
        if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false) && view.getId() != R.id.iv_title_left1) {
            LoginActivity.logoutAndOpen(this);
            return;
        }
        switch (view.getId()) {
            case R.id.iv_title_left1:
                ActivityManagerUtil.getInstance().finishTopActivity();
                Log.d("当前页面关闭1", "");
                break;
            case R.id.iv_title_right1:
                // The menu needs courseDetail for its study-plan label and for sharing, so it does
                // nothing until the detail has loaded.
                if (courseDetail == null) return;
                int courseId = getIntent().getIntExtra("courseId", 0);
                CourseNoteDialog courseNoteDialog = new CourseNoteDialog(this, DeviceUtil.dpToPxRoundedApp(14), DeviceUtil.dpToPxRoundedApp(45));
                courseNoteDialog.show();
                // The second menu entry's label and icon depend on courseDetail.isStudyProject().
                courseNoteDialog.setData("分享", courseDetail.isStudyProject() ? "移出学习计划" : "加入学习计划", "课程介绍", R.mipmap.course_share, courseDetail.isStudyProject() ? R.drawable.ic_remove_study_plan : R.drawable.ic_add_study_plan, R.mipmap.course_introduction);
                courseNoteDialog.setOnButtonClickListener(new CourseNoteDialog.OnButtonClickListener() {
                    @Override
                    public void onDelectClick() {
                        // Opens the course detail page at the current task and closes this screen.
                        // It does nothing if no PlayVideoEvent has arrived yet.
                        if (playVideoEvent == null) {
                            return;
                        }
                        CourseDetailActivity.startAppoint(ClassRoomActivity.this, getIntent().getIntExtra("courseId", 0), playVideoEvent.taskId, true);
                        Log.d("当前页面关闭2", "");
                        ActivityManagerUtil.getInstance().finishTopActivity();
                    }
                    @Override
                    public void onModifyClick() {
                        // Shares directly when the storage permissions are already granted.
                        // Otherwise a tip is shown while the system asks for them, and
                        // onRequestPermissionsResult opens the share dialog when code 1002 comes
                        // back fully granted.
                        if (PermissionUtils.checkPermissionFirst(ClassRoomActivity.this, 1002, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"})) {
                            showShareDialog();
                        } else {
                            TipPermissionsUtil.showPermissionTip(ClassRoomActivity.this, "存储权限使用说明", "用于分享、拍照、图片保存等场景");
                        }
                    }
                    @Override
                    public void onPlanClick() {
                        if (courseDetail.isStudyProject()) {
                            ArrayList<StudyProjectList> list = new ArrayList<>();
                            list.add(new StudyProjectList(courseId, 1));
                            ApiRequest.batchInsertStudyProject(new StudyProjectBean(list), new ApiRequestListener<HomeWorkBean>() {
                                @Override
                                public void onSuccess(@NonNull HomeWorkBean response) {
                                    super.onSuccess(response);
                                    courseDetail.setStudyProject(false);
                                    ToastUtil.showToast("移除学习计划成功");
                                }
                            });
                        } else {
                            ApiRequest.deleteStudyProject(courseId, new ApiRequestListener<SignBean>() {
                                @Override
                                public void onSuccess(@NonNull SignBean signBean) {
                                    super.onSuccess(signBean);
                                    courseDetail.setStudyProject(true);
                                    ToastUtil.showToast("添加学习计划成功");
                                }
                            });
                        }
                    }
                });
                break;
            case R.id.tv_room_download:
                if (courseDetail == null) return;
                CourseDownloadActivity.start(this, courseDetail, getIntent().getIntExtra("courseId", 0));
                break;
            // Dismisses the one-time guide overlay shown by setTabSelected.
            case R.id.tv_ok:
                mConstraintLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_room_note:
                // Captures the current frame and play position for the note editor. The task id
                // becomes 0 while the video cover is visible. Otherwise playVideoEvent.taskId is
                // read, so a PlayVideoEvent must already have arrived.
                VideoPlayFragment fragment = (VideoPlayFragment) getSupportFragmentManager().findFragmentById(R.id.fl_video);
                PolyvVideoView videoView = fragment.getView().findViewById(R.id.polyv_video_view);
                screenshot = videoView == null ? null : videoView.screenshot();
                int playPosi = videoView == null ? 0 : videoView.getCurrentPosition();
                RelativeLayout rl_video_cover = fragment.getView().findViewById(R.id.rl_video_cover);
                CreateCourseNoteActivity.startFromScreenshot(ClassRoomActivity.this, playPosi, VideoPlayFragment.sCourseId, getIntent().getIntExtra("courseId", 0), rl_video_cover.getVisibility() == View.VISIBLE ? 0 : playVideoEvent.taskId, 1000);
                break;
            case R.id.tv_room_quiz:
                CourseNewsReleaseActivity.startWithCourseId(this, "提问", getIntent().getIntExtra("courseId", 0));
                break;
            case R.id.tv_room_practice:
                // Checks access to the question bank (courseId 0, type 3) and caches the answer in
                // preferences before any UI is shown.
                ApiRequest.checkoutGoodsAccess(0, 3, new ApiRequestListener<CheckOutBean>() {
                    @Override
                    public void onSuccess(@NonNull CheckOutBean bean) {
                        super.onSuccess(bean);
                        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsQuestionBuy, bean.isHasAccess()).apply();
                        // The response can arrive after the screen starts closing. Returning here
                        // avoids showing a dialog on a finishing activity, while the cached flag
                        // is still saved.
                        if (isFinishing()) return;
                        if (bean.isHasAccess()) {
                            specialExercisesDialog.show();
                            specialExercisesDialog.setData(questionClasses);
                        } else {
                            centreDialog.show();
                            centreDialog.setData("取消", "我要开通", "您当前为体验用户", "暂时无法使用此功能，开通题库会员，解锁2w+题目及全部会员特权功能");
                            centreDialog.setIcon(R.mipmap.dialog_enroll);
                        }
                    }
                });
                break;
            case R.id.iv_certificate_icon:
            case R.id.animation_view:
                CertificateDetailActivity.launch(this, "", getIntent().getIntExtra("courseId", 0));
                break;
            case R.id.tv_certificate_test:
                // The test is blocked with an explanation dialog only when progress is below 100
                // and neither certificate view is visible. Once a certificate is shown, the test
                // opens at any percentage.
                if (taskPercentage != 100 && mIvCertificateIcon.getVisibility() != View.VISIBLE && mAnimationView.getVisibility() != View.VISIBLE) {
                    CentreDialog centreDialog = new CentreDialog(this);
                    centreDialog.show();
                    centreDialog.setData("", "知道了", "", "请先学完所有课程章节，再开始\n结课测试吧");
                    centreDialog.setIcon(R.mipmap.content_not);
                } else {
                    CertificateTestActivity.start(this, getIntent().getIntExtra("courseId", 0));
                }
                break;
        }
    }
    /**
     * First request of the start-up chain. The chapter request is made only inside its success
     * callback, because the chapter event needs courseDetail.getTaskId(). Either request failing
     * leaves the header empty.
     */
    private void loadCourseDetail() {
        ApiRequest.getCourseBuyStar(getIntent().getIntExtra("courseId", 0), "1", new ResponseCallback<SystemCourseDetailBean>() {
            @Override
            public void onResponse(SystemCourseDetailBean response) {
                // Sets the player's static course id and expands nothing: the app bar is collapsed
                // once the detail arrives.
                courseDetail = response;
                VideoPlayFragment.sCourseId = courseDetail.getTrainId();
                teacherNames = response.getTeacherNames();
                ClassRoomActivity.this.mAppBarLayout.setExpanded(false);
                CourseDetailActivity.chapterOpened = true;
                // Uses the cash price when the activity price type is 0, and the early price
                // otherwise. Free courses report "0". For example, type 0 with priceCash 99.0
                // reports "99.0".
                float course_price = response.getActivityPriceType() == 0 ? response.getPriceCash() : response.getEarlyCash();
                price = response.isCharge() ? String.valueOf(course_price) : "0";
                // Parent type 2 gives a "parent-person" category, for example "A-B". Other types
                // give only the parent name.
                categoryName = response.getParentTypeId() == 2 ? response.getParentTypeName() + "-" + response.getPersonTypeName() : response.getParentTypeName();
                EventBus.getDefault().post(new CourseDetailEvent(
                        courseDetail,
                        getIntent().getIntExtra("courseId", 0)
                ));
                // Nested chapter request. It renders the header the same way onResume does, and
                // also sets classRoomPageName from the course name.
                ApiRequest.getCourseChapterTasks(getIntent().getIntExtra("courseId", 0), new ResponseCallback<CourseChapterBean>() {
                    @Override
                    public void onResponse(CourseChapterBean response) {
                        if (response == null) return;
                        EventBus.getDefault().post(new ChapterSelectEvent(response, courseDetail.getTaskId(), response.isCharge()));
                        mTvCourseName.setText(response.getCourseStatisticData().getCourseName());
                        // The classroom analytics name is "教室页-" plus the course name. The
                        // note-page check in setupViewPager looks for this prefix.
                        classRoomPageName = "教室页-" + mTvCourseName.getText().toString();
                        mTvLive.setText("直播(" + response.getCourseStatisticData().getLiveCount() + ")");
                        mTvReset.setText("回放(" + response.getCourseStatisticData().getRecordCount() + ")");
                        mTvData.setText("资料(" + response.getCourseStatisticData().getMaterialCount() + ")");
                        mTvCertificateTest.setVisibility(response.isShowEndCourseExam() ? View.VISIBLE : View.GONE);
                        taskPercentage = response.getCourseStatisticData().getTotalTaskPercentage();
                        if (StringUtil.isNullOrEmpty(response.getCertificateUrl())) {
                            String temps = response.getCourseStatisticData().getTotalTaskPercentage() + "%";
                            SpannableString spannableString = new SpannableString(temps);
                            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DeviceUtil.dpToPxRoundedApp(12));
                            spannableString.setSpan(sizeSpan, temps.length() - 1, temps.length(), 0);
                            mTvPro.setText(spannableString);
                            circleProgressView.setProgress1(response.getCourseStatisticData().getTotalTaskPercentage());
                            mTvPro.setVisibility(View.VISIBLE);
                            circleProgressView.setVisibility(View.VISIBLE);
                            mIvCertificateIcon.setVisibility(View.GONE);
                            mAnimationView.setVisibility(View.GONE);
                        } else {
                            if (response.isCertificateStatus()) {
                                GlideUtils.loadUrl(response.getCertificateUrl(), mIvCertificateIcon);
                                mIvCertificateIcon.setVisibility(View.VISIBLE);
                                mAnimationView.setVisibility(View.GONE);
                                mTvPro.setVisibility(View.GONE);
                                circleProgressView.setVisibility(View.GONE);
                            } else {
                                mAnimationView.setAnimationFromUrl(response.getCertificateUrl());
                                mTvPro.setVisibility(View.GONE);
                                circleProgressView.setVisibility(View.GONE);
                                mIvCertificateIcon.setVisibility(View.GONE);
                                mAnimationView.setVisibility(View.VISIBLE);
                            }
                        }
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
     * Inner, non-static class because its fragments read this activity's intent extras. The
     * fragments are created once when the adapter is built in setupViewPager.
     */
    private class ClassRoomPagerAdapter extends FragmentPagerAdapter implements TabPagerAdapter {
        /**
         * Fragment order must match tabTitles: index 2 is the notes page targeted elsewhere. Only
         * the first page receives the taskId and isAppoint extras.
         */
        private Fragment[] fragments = new Fragment[]{
                CourseChapterFragment.newInstance(1, getIntent().getIntExtra("taskId", 0),
                        getIntent().getBooleanExtra("isAppoint", false)),
                CourseQuizFragment.newInstance(getIntent().getIntExtra("courseId", 0)),
                CourseNoteFragment.newInstance(getIntent().getIntExtra("courseId", 0)),
                CourseDataFragment.newInstance(3, getIntent().getIntExtra("courseId", 0)),

        };
        ClassRoomPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public int getCount() {
            return tabTitles.length;
        }
        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }
        @Override
        public View getTabView(@Nullable View convertView, int position) {
            // Reuses the view passed in when there is one. Otherwise it inflates the tab layout
            // with the application context.
            if (convertView == null) {
                convertView = LayoutInflater.from(BaseApplication.getAppInstance()).inflate(R.layout.system_tab_view, null);
            }
            if (position < tabTitles.length) {
                TextView tab = convertView.findViewById(R.id.label_tab);
                // Splits the short screen side minus 14dp into four equal tabs. For example, 1080
                // px at density 3 gives (1080 − 42) / 4 = 259 px, with integer division dropping
                // the remainder.
                tab.setWidth((DeviceUtil.getScreenShortSide() - DeviceUtil.dpToPxRoundedApp(14)) / 4); // 使每个TAB等宽
                tab.setHeight(DeviceUtil.dpToPxRoundedApp(35));
                tab.setTextSize(16);
                tab.setText(tabTitles[position]);
            }
            return convertView;
        }
        @Override
        public void onTabReselected(View tabView, int position) {
        }
        @Override
        public void setTabSelected(View tabView, boolean isSelected, int position) {
            TextView tab = tabView.findViewById(R.id.label_tab);
            tab.setTypeface(isSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tab.setSelected(isSelected);
            // The first time page 2 is selected, the guide overlay is shown and the
            // mKechengNoteGuide flag is saved, so it never appears again on this device.
            if (position == 2 && !AnyPref.getPrefs(AnyPrefConfig.sample).getBoolean(AnyPrefConfig.mKechengNoteGuide, false) && isSelected) {
                AnyPref.getPrefs(AnyPrefConfig.sample).putBoolean(AnyPrefConfig.mKechengNoteGuide, true).apply();
                mConstraintLayout.setVisibility(View.VISIBLE);
            }
        }
        @Override
        public void setTextColor(View view, boolean isSelected, int position) {
        }
    }
    /**
     * Opens the classroom with only a courseId. The chapter page then gets taskId 0.
     */
    public static void start(Activity context, int courseId) {
        Intent intent = new Intent(context, ClassRoomActivity.class);
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }
    /**
     * Adds a taskId, which the chapter page receives at construction.
     */
    public static void startWithTask(Activity context, int courseId, int taskId) {
        Intent intent = new Intent(context, ClassRoomActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("taskId", taskId);
        context.startActivity(intent);
    }
    /**
     * Adds showNode and node. When showNode is true, onCreate asks the player to jump to that node
     * after 100 ms.
     */
    public static void startWithNode(Activity context, int courseId, int taskId, boolean showNode, int node) {
        Intent intent = new Intent(context, ClassRoomActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("taskId", taskId);
        intent.putExtra("showNode", showNode);
        intent.putExtra("node", node);
        context.startActivity(intent);
    }
    /**
     * Adds isAppoint, which is passed with the taskId to the chapter page. The expiry check and
     * the share menu use this launcher to reopen the classroom.
     */
    public static void startAppoint(Activity context, int courseId, int taskId, boolean isAppoint) {
        Intent intent = new Intent(context, ClassRoomActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("taskId", taskId);
        intent.putExtra("isAppoint", isAppoint);
        context.startActivity(intent);
    }
}
