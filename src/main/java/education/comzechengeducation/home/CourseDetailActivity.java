/*
 * Shows one course's detail page: a video player fragment on top, four tabbed pages below, and a
 * bottom bar whose enroll button runs the login, real-name, subject-choice, pending-order,
 * checkout and free-registration flows. loadCourseDetail fetches the course from the server on
 * every resume and after each enrollment or membership change. It then fills the header, price,
 * early-bird countdown and button label, caches the buy, collect and membership flags in
 * preferences, and posts the result over EventBus as a CourseDetailEvent. The label it writes is
 * read back later by handleSubmitClick to choose a flow, and a button alpha below 1 marks
 * enrollment as closed. A self-reposting two-minute task rechecks access for downloaded videos,
 * and a bound background-play service shows a notification while the page is paused.
 */
package education.comzechengeducation.home;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.easefun.polyvsdk.bean.EventIerformClick;
import com.easefun.polyvsdk.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper;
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
import education.comzechengeducation.bean.home.GoodsLabelJoinList;
import education.comzechengeducation.bean.home.ServiceData;
import education.comzechengeducation.bean.home.TrainDetailsData;
import education.comzechengeducation.bean.order.BuyOrderBran;
import education.comzechengeducation.bean.order.OrderTradeId;
import education.comzechengeducation.bean.question.AnswerBean;
import education.comzechengeducation.event.EventCourseDetailPay;
import education.comzechengeducation.event.EventToSmallScreen;
import education.comzechengeducation.event.PlayVideoEvent;
import education.comzechengeducation.event.IndexFlagEvent;
import education.comzechengeducation.event.StatusEvent;
import education.comzechengeducation.event.ChapterSelectEvent;
import education.comzechengeducation.event.CourseDetailEvent;
import education.comzechengeducation.event.ZoomEvent;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.login.MQLogin;
import education.comzechengeducation.mine.order.CourseConfirmOrderActivity;
import education.comzechengeducation.mine.order.CourseOrderDetailActivity;
import education.comzechengeducation.real.RealActivity;
import education.comzechengeducation.service.PolyvBackgroundPlayService;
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
import education.comzechengeducation.util.TipPermissionsUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.web.CourseOpenVipWebActivity;
import education.comzechengeducation.widget.AutoFlowLayout;
import education.comzechengeducation.widget.CountDownView;
import education.comzechengeducation.widget.RoundImageView;
import education.comzechengeducation.widget.dialog.BottomSmallRoutineShareDialog;
import education.comzechengeducation.widget.dialog.CentreDialog;
import education.comzechengeducation.widget.dialog.EnrollStateDialog;
import education.comzechengeducation.widget.dialog.SelectSubjectDialog;
import education.comzechengeducation.widget.dialog.SupportingServicesDialog;
import education.comzechengeducation.widget.viewpagerindicator.NewTabPageIndicator;
import education.comzechengeducation.widget.viewpagerindicator.TabPagerAdapter;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the video fragment's PlayerCallback, so the fragment reports selected codes back
 * through onCodeSelected, which reloads, saves an image or opens the classroom.
 */
public class CourseDetailActivity extends BaseActivity implements VideoPlayFragment.PlayerCallback {

    /**
     * Set to the newest instance in onCreate and cleared in onDestroy only while it still points
     * at that instance, so an older page closing does not null out a newer one.
     */
    public static Activity instance;
    @BindView(R.id.fl_video)
    FrameLayout mFlVideo;
    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.indicator)
    NewTabPageIndicator mIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.coordinator)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.tv_course_name)//课程名
    TextView mTvCourseName;
    @BindView(R.id.tv_class_hour)//课时
    TextView mTvClassHour;
    @BindView(R.id.ll_collect)//收藏
            LinearLayout mLlCollect;
    @BindView(R.id.tv_collect)//收藏
            TextView mTvCollect;
    @BindView(R.id.ll_audition)//试看
            LinearLayout mLlAudition;
    @BindView(R.id.tv_study_count)
    //学习课程总人数
            TextView mTvStudyCount;
    /**
     * Its text doubles as state: handleSubmitClick compares it with fixed labels to pick a flow.
     * Its alpha, 1 or 0.4, tells the click and event handlers whether enrollment is closed.
     */
    @BindView(R.id.tv_submit)//立即报名，已报名需改为进入教室
            TextView mTvSubmit;
    @BindView(R.id.tv_expiry_date)//有效期
            TextView mTvExpiryDate;
    @BindView(R.id.tv_kecheng_money)//课程价格
            TextView mTvKechengMoney;
    //有效期到期
    @BindView(R.id.tv_course_time)
    TextView mTvCourseTime;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.tv_from_system_class)
    TextView mTvFromSystemClass;
    @BindView(R.id.auto_supporting_services)
    AutoFlowLayout mAutoSupportingServices;
    @BindView(R.id.tv_day)
    TextView mTvDay;
    @BindView(R.id.mCountDownView)
    CountDownView mCountDownView;
    @BindView(R.id.mConstraintLayout)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.mConstraintLayout1)
    ConstraintLayout mConstraintLayout1;
    @BindView(R.id.mConstraintLayout2)
    ConstraintLayout mConstraintLayout2;
    @BindView(R.id.mConstraintLayout3)
    ConstraintLayout mConstraintLayout3;
    @BindView(R.id.mConstraintLayout4)
    ConstraintLayout mConstraintLayout4;
    @BindView(R.id.tv_school_begins)
    TextView mTvSchoolBegins;
    @BindView(R.id.iv_problem)
    ImageView mIvProblem;
    @BindView(R.id.cl_supporting_services)
    ConstraintLayout mClSupportingServices;
    @BindView(R.id.mImageView)
    ImageView mImageView;
    @BindView(R.id.tv_course_type)
    TextView mTvCourseType;
    @BindView(R.id.tv_original_price)
    TextView mTvOriginalPrice;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.iv_early_bird_special)
    ImageView mIvEarlyBirdSpecial;
    @BindView(R.id.iv_system_class_discount)
    RoundImageView mIvSystemClassDiscount;
    @BindView(R.id.mRelativeLayout3)
    RelativeLayout mRelativeLayout3;
    @BindView(R.id.mLinearLayoutSubject)
    LinearLayout mLinearLayoutSubject;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_course_vip_open)
    TextView mTvCourseVipOpen;
    @BindView(R.id.mLinearLayout2)
    LinearLayout mLinearLayout2;
    @BindView(R.id.tv_course_vip_states)
    TextView mTvCourseVipStates;
    @BindView(R.id.tv_course_vip_states1)
    TextView mTvCourseVipStates1;

    /**
     * Static and rewritten on each detail load; true only when the button shows the membership
     * free-enrollment label.
     */
    public static boolean freeEnrollOnly;
    /**
     * Order must match the fragments in CoursePagerAdapter. getTabView styles everything from the
     * third character on, so in the last title the part after the first two characters is drawn
     * smaller and grey.
     */
    public static String[] TAB_TITLES = new String[]{"简介", "章节", "讲师", "评价/9999"};
    private CoursePagerAdapter pagerAdapter;
    private CentreDialog realNameDialog;
    private CentreDialog enrollDialog;
    private CentreDialog orderDialog;//待支付订单弹窗
    private SupportingServicesDialog supportingServicesDialog;//配套服务
    private EnrollStateDialog enrollStateDialog;//报名成功弹窗
    private SelectSubjectDialog selectSubjectDialog;//选择科目
    /**
     * Static, so the values are shared by every instance of this page; chapterOpened is only ever
     * set to true here, while enrollClosed and charged are rewritten on each detail load.
     */
    public static boolean chapterOpened, enrollClosed, charged;//是否切换到章节,是否已停止报名,是否收费
    private SystemCourseDetailBean courseDetail;//课程详情
    /**
     * Filled from checkoutMultiGoods when an unpaid order exists, and passed with
     * repeatedTradeType to the order detail page when the pending-order dialog is confirmed.
     */
    private int repeatedOrderId;//已存在的订单id
    private int repeatedTradeType;
    /**
     * Rebuilt from each detail response and handed to the enrollment success dialog together with
     * pushType.
     */
    private ServiceData serviceData;
    /**
     * Passed to the success dialog as 0 when it is 0 and as pushType + 3 otherwise.
     */
    private int pushType;
    /**
     * Image path waiting to be saved; kept so onRequestPermissionsResult can finish the save once
     * storage permission is granted.
     */
    private String savePath;
    private PolyvDownloadSQLiteHelper downloadHelper;
    private ArrayList<GoodsLabelJoinList> goodsLabels = new ArrayList<>();
    /**
     * Snapshot of the downloaded-video records read once in onCreate; the refresh task matches
     * them against this page's course id.
     */
    private ArrayList<PolyvDownloadInfo> downloadInfos = new ArrayList<>();
    /**
     * Runs refreshRunnable on the main thread; onDestroy clears every callback on it to end the
     * loop.
     */
    private Handler handler2 = new Handler();
    /**
     * Empty means the whole course is being bought; non-empty switches checkout to subject goods
     * with trade type 10.
     */
    private String selectedSubjectId = "";//已选择的科目id
    /**
     * Price as a string, or "0" for a free course, sent with view and enrollment reports.
     */
    private String price;
    private String parentTypeName;
    private ServiceConnection serviceConnection;
    private PolyvBackgroundPlayService.BackgroundPlayBinder backgroundBinder;
    /**
     * Last PlayVideoEvent posted by the player; null until the first one arrives, and the
     * classroom shortcuts do nothing while it is null because they need its taskId.
     */
    private PlayVideoEvent playVideoState;
    /**
     * Rechecks access to this course when the network is available and writes the returned expiry
     * date into every downloaded record for the course. When access is gone it marks those records
     * invalid, shows the player cover again and reloads the details. It reposts itself every
     * 120000 ms (two minutes) whether or not the network was up, so the loop only ends when
     * onDestroy removes it from handler2.
     */
    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            //用于刷新已经下载的课程的有效期
            if (PolyvNetworkUtils.isNetworkAvailable(BaseApplication.getAppInstance())) {
                ApiRequest.checkoutGoodsAccess(getIntent().getIntExtra("courseId", 0), 1, new ApiRequestListener<CheckOutBean>() {
                    @Override
                    public void onSuccess(@NonNull CheckOutBean checkOutBean) {
                        super.onSuccess(checkOutBean);
                        // Only records whose course id equals this page's id are touched;
                        // downloads of other courses are left as they are.
                        for (int i = 0; i < downloadInfos.size(); i++) {
                            if (downloadInfos.get(i).getKechengid() == getIntent().getIntExtra("courseId", 0)) {
                                downloadHelper.updateEndTime(downloadInfos.get(i), DateUtil.formatTime(checkOutBean.getExpiredTime(), "yyyy-MM-dd"));
                                if (!checkOutBean.isHasAccess()) {
                                    downloadHelper.upisInvalid(downloadInfos.get(i), 1);
                                    loadCourseDetail();
                                }
                            }
                        }
                        //到期停课
                        if (!checkOutBean.isHasAccess()) {
                            // The cover is shown and details reloaded only if it was hidden; when
                            // the cover is already visible, an expired course causes no further
                            // change here.
                            VideoPlayFragment fragment = (VideoPlayFragment) getSupportFragmentManager().findFragmentById(R.id.fl_video);
                            if (fragment != null) {
                                View view = fragment.getView();
                                if (view != null) {
                                    RelativeLayout rl_video_cover = view.findViewById(R.id.rl_video_cover);
                                    if (rl_video_cover.getVisibility() == View.GONE) {
                                        rl_video_cover.setVisibility(View.VISIBLE);
                                        PolyvScreenUtils.isPortrait(CourseDetailActivity.this);
                                        loadCourseDetail();
                                    }
                                }
                            }
                        }
                    }
                });
            }

            // Reposted after the request is merely started, not after it answers, so checks run on
            // a fixed two-minute rhythm.
            handler2.postDelayed(this, 120000);//每两分钟刷新
        }
    };


    /**
     * Runs the same gatekeeping as the enroll button, in order: closed enrollment, login,
     * real-name (skipped when the label is the plain free-enroll one), the cached enrolled flag,
     * then subject choice or handleSubmitClick. It is also posted by onConfigurationChanged in
     * landscape.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventCourseDetailPay(EventCourseDetailPay eventCourseDetailPay) {
        // Events with paid set are ignored, and this check keeps them from reopening the
        // enrollment prompts.
        if (eventCourseDetailPay.paid) return;
        // Alpha below 1 means enrollment is closed, so no prompt opens.
        if (mTvSubmit.getAlpha() != 1) return;
        if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
            LoginActivity.logoutAndOpen(this);
            return;
        }
        //未实名
        if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsReal, false) && !mTvSubmit.getText().toString().equals("免费报名")) {
            realNameDialog.show();
            realNameDialog.setData("我再想想", "立即认证", "您的账号暂未实名认证", "只有在账号实名认证后，才可购买本课程");
            realNameDialog.setIcon(R.mipmap.dialog_enroll);
        } else {
            // The cached enrolled flag written by loadCourseDetail decides between the
            // not-enrolled dialog and going straight on to subject choice or checkout.
            if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsKechengBuy, false)) {
                enrollDialog.show();
                enrollDialog.setData("我再想想", "我要报名", "您暂未报名本课程", "您暂未报名本课程，无法观看当前内容\n报名成功后即可继续学习");
                enrollDialog.setIcon(R.mipmap.dialog_enroll);
            } else {
                //支持科目报名
                if (courseDetail != null && courseDetail.getSubjectList() != null && !courseDetail.getSubjectList().isEmpty()) {
                    selectSubjectDialog.show();
                    selectSubjectDialog.setData(courseDetail.getSubjectList(), courseDetail.getSubjectDiscountDataList(), courseDetail.getTrainName());
                } else {
                    handleSubmitClick();
                }

            }
        }
    }

    //刷新状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventLogin(ZoomEvent zoomEvent) {
        // A ZoomEvent triggers a full reload of the course detail.
        loadCourseDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventPlayVid(PlayVideoEvent playVideoEvent) {
        // Only stored; the classroom entry points read its taskId to open the lesson being played.
        this.playVideoState = playVideoEvent;
    }


    /**
     * Request code 1000 comes back from the real-name and confirm-order pages, 1001 from the
     * membership page; every other code is forwarded to the Umeng share API so share callbacks
     * complete.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            //实名认证或下单页面返回
            if (resultCode == Activity.RESULT_OK) {
                // The subject dialog is replaced with a new instance wired to the same confirm
                // action as in onCreate.
                selectSubjectDialog = new SelectSubjectDialog(this);
                selectSubjectDialog.setOnButtonClickListener(new SelectSubjectDialog.OnButtonClickListener() {
                    @Override
                    public void onConfirmClick(String id) {
                        selectedSubjectId = id;
                        handleSubmitClick();
                    }
                });
                loadCourseDetail();
                //报名完成后刷新页面并通知报名状态
                AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsKechengBuy, true).apply();
                // The success dialog uses serviceData and pushType from the last finished detail
                // load, because loadCourseDetail above returns before its response arrives.
                enrollStateDialog.show();
                // Example: pushType 2 gives dialog type 5, while pushType 0 stays 0.
                enrollStateDialog.setData(serviceData, pushType == 0 ? 0 : pushType + 3);
                // Tells other screens that this course id is now enrolled.
                EventBus.getDefault().post(new IndexFlagEvent(getIntent().getIntExtra("courseId", 0), true));
            }
        } else if (requestCode == 1001) {
            //开通会员返回，刷新课程详情
            if (resultCode == Activity.RESULT_OK) {
                loadCourseDetail();
            }
        } else {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (PolyvScreenUtils.isLandscape(this)) {
            EventBus.getDefault().post(new EventToSmallScreen());
        } else {
            ActivityManagerUtil.getInstance().finishTopActivity();
        }
    }//返回两种功能，全屏下返回变为竖屏    竖屏下返回退出页面

    /**
     * Turning to landscape logs this course page as the previous page; turning back logs the
     * full-screen video page and closes the enrollment dialog. In landscape, a user who has not
     * enrolled and whose last playback event has a playType other than 1 gets the enrollment
     * prompt through an EventCourseDetailPay event, which this activity handles itself.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (PolyvScreenUtils.isLandscape(this)) {
            BuriedPointUtil.savePreviousPage("课程详情页-" + mTvCourseName.getText().toString(), "", "教室页");
            // Nothing is prompted before the player has posted any playback event.
            if (playVideoState != null && playVideoState.playType != 1) {
                if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsKechengBuy, false)) {
                    //延时操作
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        }
                    }, 100);
                    EventBus.getDefault().post(new EventCourseDetailPay());
                }
            }
        } else {
            BuriedPointUtil.savePreviousPage("视频全屏页", "", "教室页");
            enrollDialog.dismiss();
        }
    }

    /**
     * Builds the page in order: binds views, adds the video fragment, loads downloaded records,
     * sets up tabs, creates each dialog with its click handler, starts the two-minute refresh,
     * binds the background-play service and restores a visible black status bar. The dialogs must
     * exist before any click or event handler runs, since those handlers call them directly.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        ButterKnife.bind(this);
        setPageCode(2);
        instance = this;
        this.selectedSubjectId = "";
        // With showNode set, the selection event is posted 100 ms later, after this method has
        // added the tab fragments; taskId defaults to 0 and node to -1.
        boolean showNode = getIntent().getBooleanExtra("showNode", false);
        if (showNode) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    //通知列表选中对应的小节
                    EventBus.getDefault().post(new EventIerformClick(0, getIntent().getIntExtra("taskId", 0), getIntent().getIntExtra("node", -1)));
                }
            }, 100);
        }
        StatusBarUtils.setFullScreenStatusBar(this);
        // The player fragment gets this activity as its callback and the course id; the lecturer
        // names are whatever LecturerFragment's static field holds at this moment.
        VideoPlayFragment fragment = VideoPlayFragment.newInstance(this, getIntent().getIntExtra("courseId", 0), false, 0, LecturerFragment.teacherNames);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_video, fragment).commit();
        downloadHelper = PolyvDownloadSQLiteHelper.getInstance(this);
        downloadInfos.clear();
        // Read once here; the refresh task iterates this list.
        downloadInfos.addAll(PolyvDownloadSQLiteHelper.getInstance(this).getAll());
        supportingServicesDialog = new SupportingServicesDialog(this);
        setupViewPager();
        selectSubjectDialog = new SelectSubjectDialog(this);
        selectSubjectDialog.setOnButtonClickListener(new SelectSubjectDialog.OnButtonClickListener() {
            @Override
            public void onConfirmClick(String id) {
                selectedSubjectId = id;
                handleSubmitClick();
            }
        });
        enrollStateDialog = new EnrollStateDialog(this);
        // Saving a code image first asks for storage permission with request code 1000; if it is
        // not yet granted, the path stays in savePath and onRequestPermissionsResult saves it
        // later.
        enrollStateDialog.setOnSaveCodeClickListener(new EnrollStateDialog.setOnSaveCodeClickListener() {
            @Override
            public void onSaveCodeItemClick(String savePath) {
                CourseDetailActivity.this.savePath = savePath;
                if (!PermissionUtils.checkPermissionFirst(CourseDetailActivity.this, 1000, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"})) {
                    TipPermissionsUtil.showPermissionTip(CourseDetailActivity.this, "存储权限使用说明", "用于分享、拍照、图片保存等场景");
                    return;
                }
                FileUtils.saveImage(CourseDetailActivity.this.savePath);
            }

            @Override
            public void onStartStartClick() {
                BuriedPointUtil.setPendingPage("课程详情页-"+mTvCourseName.getText().toString(),"");
                // Marked before launch so onPause skips the background-play notification while the
                // classroom is in front.
                ClassRoomActivity.isShowing = true;
                ClassRoomActivity.start(CourseDetailActivity.this, getIntent().getIntExtra("courseId", 0));
            }
        });
        enrollDialog = new CentreDialog(this);
        enrollDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
            @Override
            public void onConfirmClick() {
                // Three paths: a course of VIP type 2 for a non-member goes to subject choice or
                // the paid flow; a free course, or a type 2 course for a member, registers
                // directly; a charged course of any other type goes to subject choice or the paid
                // flow.
                if (courseDetail == null) return;
                if (!courseDetail.isCharge() || courseDetail.getVideoVipType() == 2) {
                    if (courseDetail.getVideoVipType() == 2 && !courseDetail.isBuyVideoVip()) {
                        //支持科目报名
                        if (courseDetail != null && courseDetail.getSubjectList() != null && !courseDetail.getSubjectList().isEmpty() && !courseDetail.isBuy()) {
                            // The subject dialog appears only when the course has subjects and is
                            // not yet bought; otherwise handleSubmitClick decides by the button
                            // label.
                            BuriedPointUtil.setPendingPage("","课程详情页-报名按钮");
                            selectSubjectDialog.show();
                            selectSubjectDialog.setData(courseDetail.getSubjectList(), courseDetail.getSubjectDiscountDataList(), courseDetail.getTrainName());
                        } else {
                            handleSubmitClick();
                        }
                    } else {
                        // Free registration: on success the page reloads and the cached enrolled
                        // flag is set at once, so the enroll prompts stop even before the reload
                        // answers.
                        ApiRequest.registerFrancoCourse(getIntent().getIntExtra("courseId", 0), 1, new ApiRequestListener<BuyOrderBran>() {
                            @Override
                            public void onSuccess(@NonNull BuyOrderBran buyOrderBran) {
                                super.onSuccess(buyOrderBran);
                                //报名成功后上报
                                BuriedPointUtil.reportPaySuccess("", mTvCourseName.getText().toString(), String.valueOf(getIntent().getIntExtra("courseId", 0)),
                                        selectedSubjectId, price, LecturerFragment.teacherNames, parentTypeName);
                                loadCourseDetail();
                                AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsKechengBuy, true).apply();
                                EventBus.getDefault().post(new IndexFlagEvent(getIntent().getIntExtra("courseId", 0), true));
                                //横屏模式下只提示，竖屏模式下弹出报名成功弹窗
                                if (PolyvScreenUtils.isLandscape(CourseDetailActivity.this)) {
                                    ToastUtil.showToast("报名成功");
                                } else {
                                    enrollStateDialog.show();
                                    enrollStateDialog.setData(serviceData, pushType == 0 ? 0 : pushType + 3);
                                    // The dismiss listener logs the success dialog as the previous
                                    // page and restarts page timing.
                                    enrollStateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            BuriedPointUtil.savePreviousPage("课程免费报名成功之后的弹窗", "", "功能页");
                                            BuriedPointUtil.markPageStart();
                                        }
                                    });
                                }
                            }
                        });
                    }
                } else {
                    //支持科目报名
                    if (courseDetail != null && courseDetail.getSubjectList() != null && !courseDetail.getSubjectList().isEmpty() && !courseDetail.isBuy()) {
                        BuriedPointUtil.setPendingPage("","课程详情页-报名按钮");
                        selectSubjectDialog.show();
                        selectSubjectDialog.setData(courseDetail.getSubjectList(), courseDetail.getSubjectDiscountDataList(), courseDetail.getTrainName());
                    } else {
                        handleSubmitClick();
                    }

                }
            }

            @Override
            public void onCancelClick() {
                //横屏时退回竖屏
                if (PolyvScreenUtils.isLandscape(CourseDetailActivity.this)) {
                    EventBus.getDefault().post(new EventToSmallScreen());
                }
            }


        });


        realNameDialog = new CentreDialog(this);
        realNameDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
            @Override
            public void onConfirmClick() {
                // Sends the course id with type 1 when the course has no train name, otherwise the
                // train id with type 2, matching the ids used at checkout; the result comes back
                // to onActivityResult under code 1000.
                RealActivity.startForTradeResult(CourseDetailActivity.this, TextUtils.isEmpty(courseDetail.getTrainName()) ? getIntent().getIntExtra("courseId", 0) : courseDetail.getTrainId(), TextUtils.isEmpty(courseDetail.getTrainName()) ? 1 : 2, courseDetail.isMail(), 1000);

            }

            @Override
            public void onCancelClick() {

            }
        });

        orderDialog = new CentreDialog(this);
        orderDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
            @Override
            public void onConfirmClick() {
                // Opens the unpaid order found by handleSubmitClick, using the id and trade type
                // saved there.
                CourseOrderDetailActivity.start(CourseDetailActivity.this, repeatedOrderId, repeatedTradeType, true);
            }

            @Override
            public void onCancelClick() {
            }
        });

        //每两分钟刷新一次
        handler2.postDelayed(refreshRunnable, 120000);

        // The binder arrives asynchronously, so backgroundBinder stays null until the service
        // connects, and each use checks it for null first.
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                backgroundBinder = (PolyvBackgroundPlayService.BackgroundPlayBinder) service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };//用于和后台播放服务绑定
        PolyvBackgroundPlayService.bindBackgroundService(this, serviceConnection);
        //退出全屏并设置黑色状态栏
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setStatusBarColor(getResources().getColor(R.color.black));
        } else {
            View decorView = getWindow().getDecorView();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            getWindow().setStatusBarColor(getResources().getColor(R.color.black));
        }

    }

    /**
     * Unbinds the service, hides any background notification, and removes every pending task on
     * handler2 so the refresh loop stops.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("课程详情页面", "关闭");
//        退出后台服务
        // The service was bound in onCreate, so it is unbound whether or not it has connected.
        unbindService(serviceConnection);
        if (backgroundBinder != null) {
            backgroundBinder.hideNotification();
            backgroundBinder = null;
        }
        // Passing null removes all callbacks and messages, which ends the self-reposting refresh
        // task.
        handler2.removeCallbacksAndMessages(null);
        if (instance == this) instance = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("课程详情页面", "隐藏");
        // The notification appears only when background play is on in preferences, the service has
        // connected and the classroom is not in front.
        if (AnyPref.getPrefs(AnyPrefConfig.sample).getBoolean(AnyPrefConfig.mIsBackgroundPlay, false) && backgroundBinder != null && !ClassRoomActivity.isShowing) {
            //设置了后台播放前台通知
            backgroundBinder.showNotification("正在后台播放视频", "点击进入播放页面", R.mipmap.icon, this);
            // Whether the video was playing at pause time goes into needResumeTimeReceiver, which
            // onStop reads.
            needResumeTimeReceiver = ((PolyvVideoView) ((VideoPlayFragment) getSupportFragmentManager().findFragmentById(R.id.fl_video)).getView().findViewById(R.id.polyv_video_view)).isPlaying();
        }
        //退出页面埋点
        BuriedPointUtil.reportCourseView(mTvCourseName.getText().toString(), getIntent().getIntExtra("courseId", 0), price, LecturerFragment.teacherNames, parentTypeName);
        // Every pause reports a course view with the current name, price, teachers and category,
        // and logs this page as the previous page.
        BuriedPointUtil.savePreviousPage("课程详情页-" + mTvCourseName.getText().toString(), "", "课程详情页");


    }

    /**
     * Any denied permission clears the granted flag. When all are granted, code 1002 resumes
     * sharing and any other code saves the pending image, falling back to
     * CourseDataFragment.savedCode when savePath is null.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission tip shown before the request is closed whatever the result.
        TipPermissionsUtil.dismissPermissionTip();
        boolean hasPermissionDismiss = true;
        for (int i = 0; i < permissions.length; i++) {
            // A denial with "don't ask again" shows a toast and stops without acting.
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                hasPermissionDismiss = false;
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    //权限被禁止且不再询问时，弹出提示
                    Toast.makeText(this, "请手动打开该应用需要的权限", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        if (hasPermissionDismiss) {//如果所有权限都授予了
            if (requestCode == 1002) {
                showShareDialog();
            } else {
                FileUtils.saveImage(savePath == null ? CourseDataFragment.savedCode : savePath);
            }

        }
    }

    /**
     * Reloads details on every return to the page, so enrollment, payment or membership changes
     * made elsewhere show up.
     */
    @Override
    public void onResume() {
        super.onResume();
        //退出后台
        if (backgroundBinder != null) {
            backgroundBinder.hideNotification();
        }
        loadCourseDetail();
        Log.e("课程详情页面", "显示");

    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("课程详情页面", "停止");
        // A new session starts 50 ms later only when the video was playing at pause time.
        if (needResumeTimeReceiver) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //启动埋点
                    BuriedPointUtil.startSession();
                }
            }, 50);
        }

    }

    /**
     * One handler for all bound clicks, dispatched by view id.
     */
    @OnClick({R.id.iv_problem, R.id.ll_audition, R.id.ll_collect, R.id.view_supporting_services,
            R.id.tv_start_learning, R.id.tv_submit, R.id.iv_title_left1,
            R.id.iv_title_right1, R.id.ll_kf, R.id.tv_bug_subject, R.id.tv_course_vip_open})
    public void onclick(View view) {
        if (view.getId() == R.id.iv_title_left1) {
            ActivityManagerUtil.getInstance().finishTopActivity();//关闭当前activity

        } else if (view.getId() == R.id.iv_title_right1) {
            // Sharing needs storage permission first; request code 1002 lets
            // onRequestPermissionsResult reopen the share dialog once it is granted.
            if (!PermissionUtils.checkPermissionFirst(this, 1002, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"})) {
                TipPermissionsUtil.showPermissionTip(CourseDetailActivity.this, "存储权限使用说明", "用于分享、拍照、图片保存等场景");
                return;
            }
            showShareDialog();

        } else if (view.getId() == R.id.tv_start_learning) {
            // Does nothing until the player has posted a PlayVideoEvent, because the task id to
            // open comes from it.
            if (playVideoState == null) return;
            BuriedPointUtil.setPendingPage("","课程详情页-进入教室按钮");
            ClassRoomActivity.isShowing = true;
            ClassRoomActivity.startAppoint(this, getIntent().getIntExtra("courseId", 0), playVideoState.taskId, true);


        } else if (view.getId() == R.id.tv_submit) {
            //停止报名时不可点击
            if (mTvSubmit.getAlpha() != 1) return;
            if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                LoginActivity.logoutAndOpen(this);
                return;
            }
            //支持科目报名
            if (courseDetail != null && courseDetail.getSubjectList() != null && !courseDetail.getSubjectList().isEmpty() && !courseDetail.isBuy()) {
                // The subject dialog opens only when subjects exist and the course is not bought;
                // otherwise the button label decides the flow.
                BuriedPointUtil.setPendingPage("","课程详情页-报名按钮");
                selectSubjectDialog.show();
                selectSubjectDialog.setData(courseDetail.getSubjectList(), courseDetail.getSubjectDiscountDataList(), courseDetail.getTrainName());
            } else {
                handleSubmitClick();
            }

        } else if (view.getId() == R.id.ll_audition) {
            if (courseDetail == null)
                return;
            // Trial viewing posts a ChapterSelectEvent with no chapter data, only the trial task
            // id and the charged flag.
            EventBus.getDefault().post(new ChapterSelectEvent(null, courseDetail.getAttemptTaskId(), charged));


        } else if (view.getId() == R.id.view_supporting_services) {
            supportingServicesDialog.show();
            // Labels come from the last detail load, so the list is empty before the first
            // response.
            supportingServicesDialog.setData(goodsLabels);

        } else if (view.getId() == R.id.ll_collect) {
            if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                LoginActivity.logoutAndOpen(this);
                return;
            }
            // Sends the opposite of the current selected state; only on success is the toggle
            // flipped, the label and cached flag updated and StatusEvent(0) posted.
            ApiRequest.updateClassCourseStar(!mLlCollect.isSelected(), getIntent().getIntExtra("courseId", 0), 1, new ApiRequestListener<AnswerBean>() {
                @Override
                public void onSuccess(@NonNull AnswerBean bean) {
                    super.onSuccess(bean);
                    EventBus.getDefault().post(new StatusEvent(0));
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


        } else if (view.getId() == R.id.ll_kf) {
            MQLogin.openCustomerService(this);

        } else if (view.getId() == R.id.iv_problem) {
            // A new dialog is built on each tap to explain how membership extends the course
            // validity period.
            CentreDialog routineLearningDialog = new CentreDialog(this);
            routineLearningDialog.show();
            routineLearningDialog.setData("知道了", "", "畅学会员课程有效期说明", "课程有效期限将依据畅学会员实际开通时长顺延。例如：A同学报名了12个月有效期的B课程，之后A同学开通了畅学会员年度会员，最终A同学将享有B课程24个月的学习权限。");
        } else if (view.getId() == R.id.tv_bug_subject) {
            //支持科目报名
            if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                LoginActivity.logoutAndOpen(this);
                return;
            }
            // Opens the subject dialog after the login check, for buying the remaining subjects of
            // a course.
            BuriedPointUtil.setPendingPage("","课程详情页-报名剩余科目按钮");
            selectSubjectDialog.show();
            selectSubjectDialog.setData(courseDetail.getSubjectList(), courseDetail.getSubjectDiscountDataList(), courseDetail.getTrainName());
        } else if (view.getId() == R.id.tv_course_vip_open) {
            BuriedPointUtil.setPendingPage("","课程详情页-开通会员按钮");
            // The membership page returns under code 1001, which reloads the details.
            CourseOpenVipWebActivity.launchForResult(this, 1001);
        }

    }

    //分享点击
    private void showShareDialog() {
        // Returns early until details have loaded, since the share content comes from
        // courseDetail.
        if (courseDetail == null) return;
        BottomSmallRoutineShareDialog bottomSmallRoutineShareDialog = new BottomSmallRoutineShareDialog(this);
        bottomSmallRoutineShareDialog.show();
        bottomSmallRoutineShareDialog.setImage(courseDetail.getCourseImg());
        bottomSmallRoutineShareDialog.OnShareClickListener(new BottomSmallRoutineShareDialog.OnShareClickListener() {
            @Override
            public void onShareClick(SHARE_MEDIA shareMedia) {
                // Web sharing uses the course share url and name, a fixed description and the app
                // icon.
                new ShareAction(CourseDetailActivity.this).setPlatform(shareMedia)
                        .withMedia(new UMWeb(courseDetail.getShareUrl(), courseDetail.getCourseName(), "我在示例学堂学习，这节课不错推荐给你~", new UMImage(CourseDetailActivity.this, R.mipmap.icon)))
                        .setCallback(ShareUtil.shareListener)
                        .share();
            }

            @Override
            public void onShareSmallRoutineClick(Bitmap bitmap) {
                // Mini-program sharing uses the bitmap from the dialog as thumbnail, always
                // targets WeChat, and puts the course id with type=1 into the page path.
                UMImage image = new UMImage(CourseDetailActivity.this, bitmap);
                UMMin min = new UMMin(courseDetail.getShareUrl());
                min.setThumb(image); //缩略图
                Config.setMini();
                min.setTitle(courseDetail.getCourseName()); //标题
                min.setDescription("我在示例学堂学习，这节课不错推荐给你~"); //描述
                min.setPath("pages/index/ThePage?id=" + getIntent().getIntExtra("courseId", 0) + "&type=1"); //目的是拉起后跳转到对应的id上
                //原始ID 此部分必须要填写
                min.setUserName("gh_xxxxxxxxxxxx");


                new ShareAction(CourseDetailActivity.this).withMedia(min).setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(ShareUtil.shareListener)//回调监听器
                        .share();
            }
        });
    }

    //立即报名按钮点击
    private void handleSubmitClick() {
        // The button label set by loadCourseDetail selects the flow: enter the classroom, paid
        // checkout (normal or member discount), or free registration (normal or member). Any other
        // label, such as the stop-enrollment one, leaves this method without action.
        if (mTvSubmit.getText().toString().equals("进入教室")) {
            if (playVideoState == null) return;
            BuriedPointUtil.setPendingPage("","课程详情页-进入教室按钮");
            ClassRoomActivity.isShowing = true;
            ClassRoomActivity.startAppoint(this, getIntent().getIntExtra("courseId", 0), playVideoState.taskId, true);
        } else if (mTvSubmit.getText().toString().equals("立即报名") || mTvSubmit.getText().toString().equals("畅学会员优惠报名")) {
            //当前为横屏
            if (PolyvScreenUtils.isLandscape(this)) {
                // The page is turned back to portrait, then the paid flow goes on in the same
                // call.
                EventBus.getDefault().post(new EventToSmallScreen());
            }
            {

                // The previous page records which button was pressed, member discount or normal,
                // before timing restarts.
                BuriedPointUtil.savePreviousPage("课程详情页-" + mTvCourseName.getText().toString(), mTvSubmit.getText().toString().equals("畅学会员优惠报名") ? "课程详情页-畅学会员优惠报名按钮" : "课程详情页-报名按钮", "课程详情页");
                BuriedPointUtil.markPageStart();

                //判断是否实名
                if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsReal, false)) {
                    // Without real-name verification the paid flow stops at this dialog, whose
                    // confirm opens verification and returns under code 1000.
                    realNameDialog.show();
                    realNameDialog.setData("我再想想", "立即认证", "您的账号暂未实名认证", "只有在账号实名认证后，才可购买本课程");
                    realNameDialog.setIcon(R.mipmap.dialog_enroll);
                } else {
                    //检查是否有待支付订单,支持多个科目报名
                    ApiRequest.checkoutMultiGoods(!TextUtils.isEmpty(selectedSubjectId) ? selectedSubjectId : String.valueOf(getIntent().getIntExtra("courseId", 0)), !TextUtils.isEmpty(selectedSubjectId) ? "10" : "1", new ApiRequestListener<OrderTradeId>() {
                        // The request asked about the chosen subject id with type "10" when one is
                        // set, otherwise the course id with type "1"; a repeated id of -1 means no
                        // unpaid order exists.
                        @Override
                        public void onSuccess(@NonNull OrderTradeId buyOrderBran) {
                            super.onSuccess(buyOrderBran);
                            //存在未完成的购买订单，弹窗提示
                            if (buyOrderBran.getRepeatedId() != -1) {
                                repeatedOrderId = buyOrderBran.getRepeatedId();
                                repeatedTradeType = buyOrderBran.getRepeatedTradeType();
                                orderDialog.show();
                                orderDialog.setData("", "查看", "您有待支付的订单，请前往查看", "");
                            } else {
                                // Goods id precedence: chosen subject id, else the course id when
                                // there is no train name, else the train id; the trade type
                                // follows as 10, 1 or 2. Example: no subject chosen and a train
                                // name with train id 7 gives goods "7" and type 2.
                                String goodIds = !TextUtils.isEmpty(selectedSubjectId) ? selectedSubjectId : String.valueOf(TextUtils.isEmpty(courseDetail.getTrainName()) ? getIntent().getIntExtra("courseId", 0) : courseDetail.getTrainId());
                                // The confirm-order page returns under code 1000, which
                                // onActivityResult treats as a completed enrollment.
                                CourseConfirmOrderActivity.start(CourseDetailActivity.this, goodIds, !TextUtils.isEmpty(selectedSubjectId) ? 10 : TextUtils.isEmpty(courseDetail.getTrainName()) ? 1 : 2, courseDetail.isMail(), 1000);
                            }
                        }
                    });

                }
            }

        } else if (mTvSubmit.getText().toString().equals("免费报名") || mTvSubmit.getText().toString().equals("畅学会员免费报名")) {
            BuriedPointUtil.savePreviousPage("课程详情页-" + mTvCourseName.getText().toString(), mTvSubmit.getText().toString().equals("畅学会员免费报名") ? "课程详情页-畅学会员免费报名按钮" : "课程详情页-免费报名按钮", "课程详情页");
            BuriedPointUtil.markPageStart();
            // In the free flow real-name is required only for the member free label; the plain
            // free label registers without it.
            if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsReal, false) && mTvSubmit.getText().toString().equals("畅学会员免费报名")) {
                realNameDialog.show();
                realNameDialog.setData("我再想想", "立即认证", "您的账号暂未实名认证", "只有在账号实名认证后，才可购买本课程");
                realNameDialog.setIcon(R.mipmap.dialog_enroll);
            } else {
                ApiRequest.registerFrancoCourse(getIntent().getIntExtra("courseId", 0), 1, new ApiRequestListener<BuyOrderBran>() {
                    @Override
                    public void onSuccess(@NonNull BuyOrderBran buyOrderBran) {
                        super.onSuccess(buyOrderBran);
                        //报名成功后上报
                        BuriedPointUtil.reportPaySuccess("", mTvCourseName.getText().toString(), String.valueOf(getIntent().getIntExtra("courseId", 0)),
                                selectedSubjectId, price, LecturerFragment.teacherNames, parentTypeName);
                        // Reload, cached flag and IndexFlagEvent mirror the enroll dialog's free
                        // path, so both free routes leave the page in the same state.
                        loadCourseDetail();
                        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsKechengBuy, true).apply();
                        //报名完成后通知报名状态
                        EventBus.getDefault().post(new IndexFlagEvent(getIntent().getIntExtra("courseId", 0), true));
                        //横屏模式下只提示，竖屏模式下弹出报名成功弹窗
                        if (PolyvScreenUtils.isLandscape(CourseDetailActivity.this)) {
                            ToastUtil.showToast("报名成功");
                        } else {
                            enrollStateDialog.show();
                            enrollStateDialog.setData(serviceData, pushType == 0 ? 0 : pushType + 3);
                            enrollStateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    BuriedPointUtil.savePreviousPage("课程免费报名成功之后的弹窗", "", "功能页");
                                    BuriedPointUtil.markPageStart();
                                }
                            });
                        }
                    }
                });
            }
        }
    }

    /**
     * Sizes the pager to the screen below the header, creates the adapter once (later calls only
     * notify it) and keeps all four pages alive.
     */
    private void setupViewPager() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mViewPager.getLayoutParams();
        // Example: a 2340 px long side, 310 dp at density 3 (930 px) and a 72 px status bar on a
        // screen without a notch give a height of 1338 px; on a notch screen the status bar is not
        // subtracted.
        params.height = DeviceUtil.getScreenLongSide() - DeviceUtil.dpToPxRoundedApp(310) - (StatusBarUtils.isNotchScreen(this) ? 0 : StatusBarUtils.getStatusBarHeight());
        mViewPager.setLayoutParams(params);
        if (pagerAdapter == null) {
            pagerAdapter = new CoursePagerAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.notifyDataSetChanged();
        }
        // A limit of 4 keeps every tab's fragment created while the user swipes between them.
        mViewPager.setOffscreenPageLimit(4);
        mIndicator.setViewPager(mViewPager);
        mIndicator.notifyDataSetChanged();
    }

    /**
     * Fetches the course and, on response, resets the button alpha, stores the result, fills every
     * header and price view, sets the static flags and then requests the chapter tasks. It runs
     * from onResume, the result handlers, the refresh task and several events, so each value it
     * sets is fully rewritten on every call.
     */
    public void loadCourseDetail() {
        ApiRequest.getCourseBuyStar(getIntent().getIntExtra("courseId", 0), "", new ResponseCallback<SystemCourseDetailBean>() {


            @Override
            public void onResponse(SystemCourseDetailBean result) {
                // Alpha is reset to 1 first; the stop-enrollment checks below lower it again when
                // buying has ended.
                mTvSubmit.setAlpha(1);
                courseDetail = result;
                // Publishes the train id into VideoPlayFragment's static field before any other
                // view is filled.
                VideoPlayFragment.sCourseId = courseDetail.getTrainId();
                //科目不为空时将科目名称，市场价、优惠价合成一个对象，插入到科目列表的第一位置
                if (!courseDetail.getSubjectList().isEmpty()) {
                    // The entry placed at index 0 carries the system class's name, price type,
                    // price and early price, ahead of the real subjects.
                    TrainDetailsData trainDetailsData = new TrainDetailsData();
                    trainDetailsData.setName(courseDetail.getTrainName());
                    trainDetailsData.setActivityPriceType(courseDetail.getActivityPriceType());
                    trainDetailsData.setPriceCash(courseDetail.getPriceCash());
                    trainDetailsData.setEarlyCash(courseDetail.getEarlyCash());


                    courseDetail.getSubjectList().add(0, trainDetailsData);
                }
                // For buy type 2, a bought course hides the enroll button and shows the subject
                // list instead; every other case does the reverse.
                mTvSubmit.setVisibility(result.getBuyType() == 2 && result.isBuy() ? View.GONE : View.VISIBLE);
                //套材根据是否是报名状态，科目列表是否显示
                mLinearLayoutSubject.setVisibility(result.getBuyType() == 2 && result.isBuy() ? View.VISIBLE : View.GONE);

                // Posted before the views below are filled, carrying the detail and this page's
                // course id to any subscriber.
                EventBus.getDefault().post(new CourseDetailEvent(courseDetail, getIntent().getIntExtra("courseId", 0)));

                //课程状态放入缓存
                AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsKechengBuy, result.isBuy()).apply();
                // These cached flags are what the enroll prompts and the collect toggle read, so
                // they follow the server after every load.
                AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsKechengCollect, result.isStar()).apply();
                // The membership strip shows for VIP type 2 always and for type 1 only while
                // unbought; any other type hides it.
                if (result.isBuy() && result.getVideoVipType() == 1) {
                    mLinearLayout2.setVisibility(View.GONE);
                } else if (result.getVideoVipType() == 1) {
                    mLinearLayout2.setVisibility(View.VISIBLE);
                } else if (result.getVideoVipType() == 2) {
                    mLinearLayout2.setVisibility(View.VISIBLE);
                } else {
                    mLinearLayout2.setVisibility(View.GONE);
                }
                AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsVideoVipBuy, result.isBuyVideoVip()).apply();
                mTvCourseVipStates.setText(result.getVideoVipType() == 2 ? (result.isBuyVideoVip() ? "您已经是畅学会员，本课" : "成为畅学会员，本课") : result.isBuyVideoVip() ? "您已经是畅学会员，报名此课" : "成为畅学会员，报名此课");
                // Example: VIP type 1, a member, discount 50 gives the "reduced by" text with the
                // formatted 50; a non-member gets "save again" when an early-bird price type of 1
                // or more is active, otherwise plain "save".
                mTvCourseVipStates1.setText(result.getVideoVipType() == 2 ? "免费学" : result.isBuyVideoVip() ? "立减" + PriceUtil.formatPrice(result.getDiscountMoney()) + "元" : result.getActivityPriceType() >= 1 ? "可再省" + PriceUtil.formatPrice(result.getDiscountMoney()) + "元" : "可省" + PriceUtil.formatPrice(result.getDiscountMoney()) + "元");
                mTvCourseVipOpen.setVisibility(result.isBuyVideoVip() ? View.GONE : View.VISIBLE);
                //切换到章节
                if (getIntent().getBooleanExtra("isChapter", false) || result.isBuy() || getIntent().getIntExtra("taskId", 0) != 0) {
                    // The chapter tab opens when the isChapter extra is set, the course is bought,
                    // or a nonzero taskId was passed; the app bar collapses with it.
                    mViewPager.setCurrentItem(1);
                    mAppBarLayout.setExpanded(false);
                    chapterOpened = true;
                }
                mTvCourseName.setText(result.getCourseName());
                mLlAudition.setVisibility(result.isAttempt() ? View.VISIBLE : View.GONE);
                mLlCollect.setSelected(result.isStar());
                mTvCollect.setText(mLlCollect.isSelected() ? "已收藏" : "收藏");
                // Example: 20 total hours with 8 done gives "共20课时｜已开课8课时"; 0 done gives the
                // not-started text and 20 done the learn-anytime text.
                mTvClassHour.setText("共" + result.getClassHouseTotal() + "课时｜" + (result.getClassHouseProcess() == 0 ? "暂未开课" : result.getClassHouseTotal() == result.getClassHouseProcess() ? "随到随学" : "已开课" + result.getClassHouseProcess() + "课时"));
                // Bought or free courses show the status text at 19, unbought charged ones the
                // price at 26.
                mTvKechengMoney.setTextSize((result.isBuy() || !result.isCharge()) ? 19 : 26);

                PriceUtil.setPriceTextWithStatus(mTvKechengMoney, result.getPriceCash(), result.isBuy(), result.isCharge());
                // Buy type 2 always reads 立即报名. Otherwise: bought gives 进入教室; a member with the
                // strip visible gets the member free label for VIP type 2 or the member discount
                // label; charged gives 立即报名; else 免费报名.
                mTvSubmit.setText(result.getBuyType() != 2 ? (result.isBuy() ? "进入教室" : result.isBuyVideoVip() && mLinearLayout2.getVisibility() == View.VISIBLE ? (result.getVideoVipType() == 2 ? "畅学会员免费报名" : "畅学会员优惠报名") : result.isCharge() ? "立即报名" : "免费报名") : "立即报名");
                freeEnrollOnly = mTvSubmit.getText().toString().equals("畅学会员免费报名");
                // The gold style applies only when the strip shows, the user is a member and has
                // not bought.
                mTvSubmit.setTextColor(getResources().getColor(mLinearLayout2.getVisibility() == View.VISIBLE && result.isBuyVideoVip() && !result.isBuy() ? R.color.color663D14 : R.color.white));
                mTvSubmit.setBackgroundResource(mLinearLayout2.getVisibility() == View.VISIBLE && result.isBuyVideoVip() && !result.isBuy() ? R.drawable.bg_course_open_vip_dialog_submit : R.drawable.bg_blue);
                //购买截止时间为0时以课程结束时间为准
                if (!result.isBuy() && (result.getBuyEndTime() == 0 ? result.getEndTime() : result.getBuyEndTime()) < result.getCurrentTime()) {
                    // Unbought courses close when the buy end time, or the course end time when
                    // buy end is 0, is before the server-supplied current time, not the device
                    // clock.
                    mTvSubmit.setText("停止报名");
                    mTvSubmit.setAlpha(0.4f);
                    enrollClosed = true;
                } else {
                    enrollClosed = false;
                }
                charged = result.isCharge();
                // Type 1 courses show the browse count as learners; others show the enrolled
                // count.
                mTvStudyCount.setText(result.getType() == 1 ? "已有" + result.getBrowseCount() + "人学习" : "已有" + result.getStudyCount() + "人报名");//学习/购买该课程的人数
                if (!result.isBuy()) {
                    mTvCourseTime.setVisibility(View.GONE);
                } else if (result.getExpiredTime() - 1000 * 15 * 24 * 60 * 60 < System.currentTimeMillis() && result.getExpiredTime() > System.currentTimeMillis()) {
                    // Shown only for a bought course expiring within 15 days: 1000 * 15 * 24 * 60
                    // * 60 is 1,296,000,000 ms, which still fits in an int.
                    mTvCourseTime.setVisibility(View.VISIBLE);
                    mTvCourseTime.setText("本课程将于" + DateUtil.formatTime(result.getExpiredTime(), "yyyy-MM-dd") + "到期，抓紧时间浏览未学习的内容喔");
                } else {
                    mTvCourseTime.setVisibility(View.GONE);
                }

                mTvFromSystemClass.setText("本课程属于《" + result.getTrainName() + "》" + (result.isCharge() ? "，此价格为该系统班的当前定价" : "") + "，报名系统班后即可学习本课程喔");
                // The system-class notice is hidden when there is no train name or the course is
                // bought.
                mConstraintLayout4.setVisibility(TextUtils.isEmpty(result.getTrainName()) || result.isBuy() ? View.GONE : View.VISIBLE);
                //处理服务支持
                serviceData = new ServiceData(result.getPushMessage(), result.getQrCode(), result.getNumber(), result.getSecretKey(), result.getAssistantUrl());
                pushType = result.getPushType();
                // The services row hides when the course has no labels; the dialog uses the same
                // list.
                mClSupportingServices.setVisibility(result.getGoodsLabelJoinList().isEmpty() ? View.GONE : View.VISIBLE);
                goodsLabels.clear();
                goodsLabels.addAll(result.getGoodsLabelJoinList());
                // Views are cleared before re-adding, so repeated loads do not duplicate the
                // service labels.
                mAutoSupportingServices.clearViews();
                for (int i = 0; i < goodsLabels.size(); i++) {
                    RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(CourseDetailActivity.this).inflate(R.layout.item_services, null, false);
                    TextView textView = relativeLayout.findViewById(R.id.mTextView);
                    textView.setText(goodsLabels.get(i).getName());
                    mAutoSupportingServices.addView(relativeLayout);
                }
                //新开班时间
                mTvSchoolBegins.setText(result.getNextClassDesc());
                mConstraintLayout1.setVisibility(TextUtils.isEmpty(result.getNextClassDesc()) ? View.GONE : View.VISIBLE);
                //问号提示
                mIvProblem.setVisibility(result.getVideoVipType() == 2 && result.isBuyVideoVip() ? View.VISIBLE : View.GONE);


                //有效期
                if (result.getVideoVipType() == 2 && result.isBuyVideoVip()) {
                    mTvExpiryDate.setText("畅学会员有效期之内免费学习");
                } else {
                    if (result.isEternal()) {
                        mTvExpiryDate.setText("自报名之日起，永久有效");
                    } else if (result.getCopyrightType() == 1) {
                        mTvExpiryDate.setText("自报名之日起，" + result.getDuration() + "个月内有效");
                    } else {
                        mTvExpiryDate.setText(DateUtil.formatTime(result.getEndTime(), "yyyy年MM月dd日") + "前有效");
                    }
                }

                //收费且未报名的课程在早鸟特惠开启时显示活动条目
                if (result.getActivityPriceType() >= 1 && !result.isBuy() && result.isCharge()) {
                    // Shown only for charged, unbought courses with early-bird price type 1 or
                    // more; everything inside is rebuilt on each load.
                    mRelativeLayout3.setVisibility(View.VISIBLE);
                    // Price type 1 counts down to the end of the activity, type 2 to the end of
                    // sales.
                    mTvCourseType.setText(result.getActivityPriceType() == 1 ? "距活动结束仅剩" : "距离停售仅剩");
                    mTvTip.setText(result.getActivityPriceType() == 1 ? "已有" + result.getBrowseCount() + "人学习" : "已报名用户停售后仍可观看");
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setCornerRadius(DeviceUtil.dpToPxApp(8));
                    // The background colour string from the server is parsed as a colour and
                    // reused for the countdown boxes.
                    gradientDrawable.setColor(Color.parseColor(result.getEarlyBackgroundColor()));
                    mImageView.setBackground(gradientDrawable);
                    mIvSystemClassDiscount.setRectAdius(DeviceUtil.dpToPxRoundedApp(6));
                    GlideUtils.loadUrl(result.getEarlyBackgroundImg(), mIvSystemClassDiscount);
                    GlideUtils.loadUrl(result.getEarlyContentImg(), mIvEarlyBirdSpecial);
                    // The struck-through original price hides when the early price is not lower
                    // than it.
                    mTvOriginalPrice.setVisibility(result.getEarlyCash() >= result.getPriceCash() ? View.GONE : View.VISIBLE);
                    PriceUtil.setPriceTextWithStatus(mTvPrice, result.getEarlyCash(), false, true);
                    mTvOriginalPrice.setText(PriceUtil.formatDinPriceTrimmed(mTvOriginalPrice, result.getPriceCash()));
                    // The strike-through flag is OR-ed in, keeping the paint's other flags.
                    mTvOriginalPrice.getPaint().setFlags(mTvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    mCountDownView.setStopTime(result.getEarlyDuration());
                    mCountDownView.setTextViewBgColor(result.getEarlyBackgroundColor());//边框背景色
                    mCountDownView.setTextViewMargin(DeviceUtil.dpToPxRoundedApp(2), 0, DeviceUtil.dpToPxRoundedApp(2), 0);
                    mCountDownView.setfixed_w(true);
                    mCountDownView.setDuration(true);
                    mCountDownView.setOnDayClickListener(new CountDownView.setOnDayClickListener() {
                        @Override
                        public void onDayClick(long day) {
                            // Negative day counts display as 0.
                            mTvDay.setText(String.valueOf(day >= 0 ? day : 0));
                            //活动结束
                            if (day < 0 && result.getActivityPriceType() == 1) {
                                // When an activity of type 1 ends, the strip is hidden and the
                                // normal price area shown instead.
                                mRelativeLayout3.setVisibility(View.GONE);
                                mConstraintLayout.setVisibility(View.VISIBLE);
                                //停售
                            } else if (day < 0 && result.getActivityPriceType() == 2) {
                                // When a type 2 sale ends, the button closes exactly as the
                                // buy-end check above does.
                                mTvSubmit.setText("停止报名");
                                mTvSubmit.setAlpha(0.4f);
                                enrollClosed = true;
                            }
                        }
                    });
                } else {
                    mRelativeLayout3.setVisibility(View.GONE);
                }


                // The normal price area shows exactly when the early-bird strip is hidden.
                mConstraintLayout.setVisibility(mRelativeLayout3.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                // Price type 0 uses the list price, any other the early price.
                float realPrice = result.getActivityPriceType() == 0 ? result.getPriceCash() : result.getEarlyCash();
                price = result.isCharge() ? String.valueOf(realPrice) : "0";
                // Example: parent type id 2 with names "A" and "B" gives "A-B"; other ids use the
                // parent name alone.
                parentTypeName = result.getParentTypeId() == 2 ? result.getParentTypeName() + "-" + result.getPersonTypeName() : result.getParentTypeName();

                //当前课程状态推送到章节页
                ApiRequest.getCourseChapterTasks(getIntent().getIntExtra("courseId", 0), new ResponseCallback<CourseChapterBean>() {
                    // Requested after courseDetail is set, because the event carries its task id
                    // and the charged flag; a null chapter result posts nothing.
                    @Override
                    public void onResponse(CourseChapterBean result) {
                        if (result == null)
                            return;
                        EventBus.getDefault().post(new ChapterSelectEvent(result, courseDetail.getTaskId(), charged));
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
            }

            // A failed detail request leaves the previous values and button state in place.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    /**
     * Code "0" reloads the details, any other non-empty code is an image to save after the storage
     * check, and an empty code opens the classroom.
     */
    @Override
    public void onCodeSelected(String code) {
        if (code.equals("0")) {
            loadCourseDetail();
        } else if (!TextUtils.isEmpty(code)) {
            savePath = code;
            if (!PermissionUtils.checkPermissionFirst(CourseDetailActivity.this, 1000, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"})) {
                TipPermissionsUtil.showPermissionTip(CourseDetailActivity.this, "存储权限使用说明", "用于分享、拍照、图片保存等场景");
                return;
            }
            FileUtils.saveImage(savePath);
        } else {
            BuriedPointUtil.setPendingPage("课程详情页-" + mTvCourseName.getText().toString(),"");
            ClassRoomActivity.isShowing = true;
            ClassRoomActivity.start(this, getIntent().getIntExtra("courseId", 0));
        }
    }

    /**
     * Opens the page with only a course id, so taskId defaults to 0 and the chapter tab opens only
     * for a bought course.
     */
    public static void start(Activity activity, int courseId) {
        Intent intent = new Intent(activity, CourseDetailActivity.class);
        intent.putExtra("courseId", courseId);
        activity.startActivity(intent);
    }

    /**
     * A nonzero taskId opens the chapter tab and is passed to the chapter fragment.
     */
    public static void startWithTask(Activity activity, int courseId, int taskId) {
        Intent intent = new Intent(activity, CourseDetailActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("taskId", taskId);
        activity.startActivity(intent);
    }

    //显示指定小节
    public static void startWithNode(Activity activity, int courseId, int taskId, boolean showNode, int node) {
        // showNode makes onCreate post a selection of this task and node 100 ms after setup.
        Intent intent = new Intent(activity, CourseDetailActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("taskId", taskId);
        intent.putExtra("showNode", showNode);
        intent.putExtra("node", node);
        activity.startActivity(intent);
    }

    /**
     * isAppoint is read only by the chapter fragment when the adapter builds it.
     */
    public static void startAppoint(Activity activity, int courseId, int taskId, boolean isAppoint) {
        Intent intent = new Intent(activity, CourseDetailActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("taskId", taskId);
        intent.putExtra("isAppoint", isAppoint);
        activity.startActivity(intent);
    }

    /**
     * isChapter opens the chapter tab even for an unbought course with taskId 0.
     */
    public static void startChapter(Activity activity, int courseId, int taskId, boolean isAppoint, boolean isChapter) {
        Intent intent = new Intent(activity, CourseDetailActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("taskId", taskId);
        intent.putExtra("isAppoint", isAppoint);
        intent.putExtra("isChapter", isChapter);
        activity.startActivity(intent);
    }


    /**
     * Supplies the four tab fragments and styles each tab label for NewTabPageIndicator.
     */
    private class CoursePagerAdapter extends FragmentPagerAdapter implements TabPagerAdapter {
        /**
         * Fragments are built once with the adapter, in TAB_TITLES order; the chapter page at
         * index 1 is the one setCurrentItem(1) opens.
         */
        private Fragment[] fragments = new Fragment[]{SystemIntroduceFragment.newInstance(getIntent().getIntExtra("courseId", 0), 1),
                CourseChapterFragment.newInstance(0, getIntent().getIntExtra("taskId", 0), getIntent().getBooleanExtra("isAppoint", false)),
                LecturerFragment.newInstance(2, getIntent().getIntExtra("courseId", 0), 1),
                CommentFragment.newInstance(getIntent().getIntExtra("courseId", 0), 1)};

        CoursePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Count follows TAB_TITLES, which holds four titles to match the four fragments.
            return TAB_TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public View getTabView(View convertView, int position) {
            // A recycled tab view is restyled in place; a new one is inflated only when none is
            // given.
            if (convertView == null) {
                convertView = LayoutInflater.from(BaseApplication.getAppInstance()).inflate(R.layout.system_tab_view, null);
            }
            if (position < TAB_TITLES.length) {
                SpannableString spannableString = new SpannableString(TAB_TITLES[position]);
                // Example: "评价/9999" keeps "评价" bold and draws "/9999" smaller and grey;
                // two-character titles get empty spans and are fully bold.
                spannableString.setSpan(new AbsoluteSizeSpan(DeviceUtil.dpToPxRoundedApp(12)), 2, TAB_TITLES[position].length(),
                        0);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color9BA0A5)), 2, TAB_TITLES[position].length(), 0);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, 0);  //设置粗体
                TextView textView = convertView.findViewById(R.id.label_tab);
                // Four equal tabs: a 1080 px short side gives each tab 270 px.
                textView.setWidth(DeviceUtil.getScreenShortSide() / 4);
                textView.setHeight(DeviceUtil.dpToPxRoundedApp(35));
                textView.setTextSize(16);
                textView.setText(spannableString);
            }
            return convertView;
        }

        @Override
        public void setTabSelected(View convertView, boolean selected, int position) {
            // Selection only toggles the label's selected state, leaving colours to its drawable
            // states.
            TextView label_tab = convertView.findViewById(R.id.label_tab);
            label_tab.setSelected(selected);

        }

        @Override
        public void setTextColor(View tabView, boolean selected, int position) {

        }

        @Override
        public void onTabReselected(View convertView, int position) {

        }
    }
}
