/*
 * Shows the detail page of one purchasable course and lets the user enroll, collect, share, try a
 * lesson or start studying. The intent extra "parentTypeId" picks one of two modes for the whole
 * page. Value 3 is an offline course, loaded through a checkout probe and then loadCourseDetail.
 * Any other value is a training class with per-subject tabs, loaded by getTrainDetails. onResume
 * and every purchase result call refreshDetail, which rebinds the header, price, activity
 * countdown and the submit button's text. submitEnroll later branches on that same text, so the
 * button label is shared state between the two paths.
 */
package education.comzechengeducation.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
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
import education.comzechengeducation.bean.SystemCourseDetailBean;
import education.comzechengeducation.bean.download.CheckOutBean;
import education.comzechengeducation.bean.home.GoodsLabelJoinList;
import education.comzechengeducation.bean.home.PeixunbanDetailBean;
import education.comzechengeducation.bean.home.ServiceData;
import education.comzechengeducation.bean.home.SystemClassBean;
import education.comzechengeducation.bean.home.TrainDetailsData;
import education.comzechengeducation.bean.order.BuyOrderBran;
import education.comzechengeducation.bean.order.OrderTradeId;
import education.comzechengeducation.bean.question.AnswerBean;
import education.comzechengeducation.event.BooleanFlagEvent;
import education.comzechengeducation.event.CodeEvent;
import education.comzechengeducation.event.EnrollStatusEvent;
import education.comzechengeducation.event.IndexFlagEvent;
import education.comzechengeducation.event.StatusEvent;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.login.MQLogin;
import education.comzechengeducation.mine.order.CourseConfirmOrderActivity;
import education.comzechengeducation.mine.order.CourseOrderDetailActivity;
import education.comzechengeducation.question.question.AskQuestionActivity;
import education.comzechengeducation.real.RealActivity;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.FileUtils;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.PriceUtil;
import education.comzechengeducation.util.ShareUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.TipPermissionsUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.web.CourseOpenVipWebActivity;
import education.comzechengeducation.widget.AutoFlowLayout;
import education.comzechengeducation.widget.CountDownView;
import education.comzechengeducation.widget.RoundImageView;
import education.comzechengeducation.widget.TitleView;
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

import static education.comzechengeducation.bean.AnyPrefConfig.mIsKechengBuy;
import static education.comzechengeducation.bean.AnyPrefConfig.mIsKechengCollect;
import static education.comzechengeducation.bean.AnyPrefConfig.mIsLogin;
import static education.comzechengeducation.bean.AnyPrefConfig.mIsReal;
import static education.comzechengeducation.bean.AnyPrefConfig.mIsVideoVipBuy;
import static education.comzechengeducation.bean.AnyPrefConfig.sampleclean;

/**
 * Most fields are written by the refreshDetail or loadCourseDetail response callbacks and read
 * later by click handlers and dialogs. A click that arrives before the first response finds them
 * null or 0, which is why several handlers guard on trainDetailBean, courseDetail or a zero id.
 */
public class SystemClassActivity extends BaseActivity {

    /**
     * Static, so a second instance's onCreate clears and refills it. ClassPagerAdapter copies this
     * list when it is created and reads its count, fragments and tab titles from that copy.
     */
    public static ArrayList<SystemClassBean> classTabs = new ArrayList<>();      //添加分类tab
    /**
     * Comma-separated subject ids chosen in SelectSubjectDialog. It is static and reset to "" in
     * onCreate so a selection from an earlier page does not leak into checkout. When non-empty,
     * checkout sends these ids with goods type "10". When empty, it sends the trainId with "1"
     * (offline) or "2" (training).
     */
    public static String selectedSubjectIds = "";
    /**
     * Latest training-class response, used only outside mode 3. refreshDetail inserts the
     * whole-course item at index 0 of its subject list, so adapter position 0 is the whole-course
     * tab and positions 1..n are single subjects.
     */
    private PeixunbanDetailBean trainDetailBean;
    @BindView(R.id.indicator)
    NewTabPageIndicator mIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.ll_collect)
    LinearLayout mLlCollect;      //收藏
    @BindView(R.id.ll_audition)
    LinearLayout mLlAudition;   //试听
    @BindView(R.id.titleView)
    TitleView mTitleView;
    private ClassPagerAdapter pagerAdapter;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    /**
     * Whole-course data, kept only from a response loaded with no subject selected. While a single
     * subject is shown, this older value is prepended to the new subject list so the whole-course
     * tab stays at position 0.
     */
    private TrainDetailsData trainDetails;
    /**
     * Adapter position of the highlighted subject tab; 0 is the whole-course entry.
     * SubjectTabAdapter and onActivityResult update it.
     */
    private int selectedSubjectIndex = 0;   // 默认选中全科 0 未选中
    /**
     * Subject id sent to getTrainDetails. 0 (the default) or a value equal to the trainId loads
     * the whole course. Any other value loads that subject.
     */
    private int selectedSubjectId;
    @BindView(R.id.tv_course_name) TextView mTvCourseName;
    @BindView(R.id.tv_course_time) TextView mTvCourseTime;
    @BindView(R.id.tv_study_count) TextView mTvStudyCount;
    @BindView(R.id.iv_system_class_discount) RoundImageView mIvSystemClassDiscount;
    @BindView(R.id.tv_course_vip_open) TextView mTvCourseVipOpen;
    @BindView(R.id.tv_course_vip_states) TextView mTvCourseVipStates;
    @BindView(R.id.tv_course_vip_states1) TextView mTvCourseVipStates1;
    /**
     * URL handed over by the enroll dialog's save-code button. onRequestPermissionsResult falls
     * back to CourseDataFragment.savedCode when this is still null.
     */
    private String saveCodeUrl;
    private EnrollStateDialog enrollStateDialog;
    private SelectSubjectDialog selectSubjectDialog;
    @BindView(R.id.cl_supporting_services) ConstraintLayout mClSupportingServices;
    private ArrayList<GoodsLabelJoinList> goodsLabels = new ArrayList<>();
    @BindView(R.id.auto_supporting_services) AutoFlowLayout mAutoSupportingServices;
    @BindView(R.id.tv_day) TextView mTvDay;
    @BindView(R.id.mTextView1) TextView mTextView1;
    @BindView(R.id.mImageView) ImageView mImageView;
    @BindView(R.id.iv_early_bird_special) ImageView mIvEarlyBirdSpecial;
    @BindView(R.id.tv_course_type) TextView mTvCourseType;
    @BindView(R.id.tv_original_price) TextView mTvOriginalPrice;
    @BindView(R.id.tv_price) TextView mTvPrice;
    @BindView(R.id.tv_tip) TextView mTvTip;
    @BindView(R.id.linear_tip) LinearLayout mLinearTip;
    @BindView(R.id.tv_school_begins) TextView mTvSchoolBegins;
    private ServiceData serviceData;
    /**
     * Push type from the last detail response. The enroll dialog receives 0 when it is 0,
     * otherwise pushType + 3, so 1 becomes 4 and 2 becomes 5.
     */
    private int pushType;
    @BindView(R.id.mConstraintLayout1) ConstraintLayout mConstraintLayout1;
    @BindView(R.id.mConstraintLayout2) ConstraintLayout mConstraintLayout2;
    @BindView(R.id.mConstraintLayout3) ConstraintLayout mConstraintLayout3;//教学地址
    @BindView(R.id.tv_teaching_address) TextView mTvTeachingAddress;
    @BindView(R.id.tv_expiry_date) TextView mTvExpiryDate; //有效期限
    @BindView(R.id.tv_class_hour) TextView mTvClassHour;

    /**
     * Copied from the detail response and forwarded to RealActivity and CourseConfirmOrderActivity
     * when an order or real-name flow starts.
     */
    private boolean mailEnabled;
    private CentreDialog realNameDialog;
    private CentreDialog unpaidOrderDialog;
    /**
     * Pending order found by checkoutMultiGoods. The server marks "none" with a repeated id of -1.
     * The unpaid-order dialog and the order-detail screen read these two fields.
     */
    private int repeatedOrderId;
    private int repeatedTradeType;
    private long timestamp;
    @BindView(R.id.mLinearLayout2) LinearLayout mLinearLayout2;
    /**
     * Price string for the analytics reports in onPause and after a free enrollment. It is "0" for
     * free courses and otherwise the normal or activity price chosen in the response handlers.
     */
    private String priceValue;
    /**
     * Mode switch read once in onCreate. start() does not set it, so that entry defaults to 0
     * (training mode). Only 3 selects offline mode.
     */
    private int parentTypeId;
    /**
     * Category label for analytics. When the response's own parent type is 2 it is
     * "parentTypeName-personTypeName", otherwise just the parent type name.
     */
    private String parentTypeLabel;
    /**
     * Course to resume from. 0 means nothing has been studied yet, which switches the study button
     * to "开始学习" and makes the click use starLearningCourseId instead.
     */
    private int newNodeCourseId;
    private int starLearningCourseId;
    @BindView(R.id.mCountDownView) CountDownView mCountDownView;
    @BindView(R.id.mRelativeLayout3) RelativeLayout mRelativeLayout3;
    @BindView(R.id.mConstraintLayout) ConstraintLayout mConstraintLayout;
    @BindView(R.id.iv_train_img) ImageView mIvTrainImg;
    /**
     * Offline-course response, kept so shareCourse can read its share URL, name and image in mode
     * 3.
     */
    private SystemCourseDetailBean courseDetail;
    @BindView(R.id.tv_start_learning) TextView mTVStartLearning;
    private SubjectTabAdapter subjectAdapter;
    @BindView(R.id.mLinearLayoutSubject) LinearLayout mLinearLayoutSubject;
    @BindView(R.id.tv_kecheng_money) TextView mTvKechengMoney;
    /**
     * Toggled by onPause and onResume.
     */
    private boolean isPaused;
    @BindView(R.id.iv_problem) ImageView mIvProblem;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_class);
        ButterKnife.bind(this);
        setPageCode(2);
        // Reset because the field is static and outlives earlier instances of this page.
        selectedSubjectIds = "";
        parentTypeId = getIntent().getIntExtra("parentTypeId", 0);
        // Must be cleared and filled before setupViewPager, because ClassPagerAdapter copies this
        // list when it is constructed. Tabs added afterwards would never reach the pager.
        classTabs.clear();
        // Offline mode gets three tabs and training mode four. The extra 1 or 2 passed to the
        // fragments tells them which mode's data to load.
        if (parentTypeId == 3) {
            classTabs.add(new SystemClassBean("简介", SystemIntroduceFragment.newInstance(getIntent().getIntExtra("trainId", 0),1)));
            classTabs.add(new SystemClassBean("讲师", LecturerFragment.newInstance(1, getIntent().getIntExtra("trainId", 0),1)));
            classTabs.add(new SystemClassBean("资料与服务", CourseDataFragment.newInstance(2, getIntent().getIntExtra("trainId", 0))));
        } else {
            classTabs.add(new SystemClassBean("简介", SystemIntroduceFragment.newInstance(getIntent().getIntExtra("trainId", 0), 2)));
            classTabs.add(new SystemClassBean("课程", CatalogFragment.newInstance(getIntent().getIntExtra("trainId", 0))));
            classTabs.add(new SystemClassBean("讲师", LecturerFragment.newInstance(2, getIntent().getIntExtra("trainId", 0),2)));
            classTabs.add(new SystemClassBean("评价", CommentFragment.newInstance(getIntent().getIntExtra("trainId", 0), 2)));
        }
        mTextView1.setText((parentTypeId == 3) ? "授课时间" : "有效期限");
        // Creates the subject dialog whose confirm button stores the chosen ids and calls
        // submitEnroll.
        initSelectSubjectDialog();
        enrollStateDialog = new EnrollStateDialog(this);
        // Runs after classTabs is filled; see setupViewPager for the fixed pager height.
        setupViewPager();
        mTitleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1002 marks the share flow. If the storage check passes, the course
                // is shared at once. Otherwise a tip explains the permission, and a later grant
                // for 1002 reaches shareCourse through onRequestPermissionsResult.
                if (PermissionUtils.checkPermissionFirst(SystemClassActivity.this, 1002, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
                    shareCourse();
                } else {
                    TipPermissionsUtil.showPermissionTip(SystemClassActivity.this, "存储权限使用说明", "用于分享、拍照、图片保存等场景");
                }
            }
        });
        enrollStateDialog.setOnSaveCodeClickListener(new EnrollStateDialog.setOnSaveCodeClickListener() {
            @Override
            public void onSaveCodeItemClick(String url) {
                saveCodeUrl = url;
                // Uses permission request code 1000. onRequestPermissionsResult routes every code
                // other than 1002 to saving the image. This shares the number 1000 with the
                // activity request code, but the two arrive through different callbacks.
                if (PermissionUtils.checkPermissionFirst(SystemClassActivity.this, 1000, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
                    FileUtils.saveImage(saveCodeUrl);
                } else {
                    TipPermissionsUtil.showPermissionTip(SystemClassActivity.this, "存储权限使用说明", "用于分享、拍照、图片保存等场景");
                }
            }

            @Override //开始学习按钮
            public void onStartStartClick() {
                // The same zero guard as the study button: without a start course there is nothing
                // to open.
                if (starLearningCourseId == 0)return;
                ClassRoomActivity.start(SystemClassActivity.this, starLearningCourseId);
            }
        });
        realNameDialog = new CentreDialog(this);
        realNameDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
            @Override
            public void onConfirmClick() {
                // Real-name verification is started for result with code 1000, the same code as
                // the confirm-order screen. A successful verification therefore runs the same
                // post-purchase branch in onActivityResult.
                RealActivity.startForTradeResult(SystemClassActivity.this, getIntent().getIntExtra("trainId", 0), 2, mailEnabled, 1000);
            }

            @Override
            public void onCancelClick() {
            }
        });
        unpaidOrderDialog = new CentreDialog(this);
        unpaidOrderDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
            @Override
            public void onConfirmClick() {
                // Opens the pending order stored by the last checkoutMultiGoods call. The final
                // true is passed through to CourseOrderDetailActivity.
                CourseOrderDetailActivity.start(SystemClassActivity.this, repeatedOrderId, repeatedTradeType, true);
            }
            @Override
            public void onCancelClick() {
            }
        });
        // Subject tabs scroll horizontally. Nested scrolling is turned off so the list does not
        // take scroll events from the page around it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        subjectAdapter = new SubjectTabAdapter(this);
        mRecyclerView.setAdapter(subjectAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Builds a new dialog each time. onActivityResult calls this again after a purchase so the
     * next enrollment starts from a fresh selection dialog.
     */
    private void initSelectSubjectDialog() {
        selectSubjectDialog = new SelectSubjectDialog(this);
        selectSubjectDialog.setOnButtonClickListener(new SelectSubjectDialog.OnButtonClickListener() {
            @Override
            public void onConfirmClick(String selectedIds) {
                // Stored in the static field before submitEnroll runs, because submitEnroll and
                // onActivityResult read the ids from there, not from a parameter.
                SystemClassActivity.selectedSubjectIds = selectedIds;
                submitEnroll();
            }
        });
        selectSubjectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                /** 保存上一个页面埋点 **/
                BuriedPointUtil.savePreviousPage("分科报名弹窗", "", "关键转化页");
                /** 从当前页面进入下一个页面开始埋点 **/
                BuriedPointUtil.markPageStart();
            }
        });
    }
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                // In training mode, works out which subject was just bought so its tab can be
                // highlighted. Empty ids mean the whole course. "12,15" yields 12 (the first id),
                // and "12" yields 12.
                if(parentTypeId !=3){
                    if(TextUtils.isEmpty(selectedSubjectIds)){
                        selectedSubjectId = trainDetailBean.getTrainDetailsData().getId();
                    }else{
                        if(selectedSubjectIds.contains(",")){
                            String[] selectedSubjectIdsArr = selectedSubjectIds.split(",");
                            selectedSubjectId = Integer.valueOf(selectedSubjectIdsArr[0]);
                        }else{
                            selectedSubjectId = Integer.valueOf(selectedSubjectIds);
                        }
                    }
                    // Scans the subject list, which already holds the whole-course item at index
                    // 0, for the bought id. A later match overwrites an earlier one. If nothing
                    // matches, the previous index stays.
                    for(int  i = 0;i <trainDetailBean.getSubjectList().size();i++){
                        if(selectedSubjectId == trainDetailBean.getSubjectList().get(i).getId()){
                            selectedSubjectIndex = i;
                        }
                    }
                    // Tells the fragments which subject is now selected before the page refreshes.
                    EventBus.getDefault().post(new CodeEvent(selectedSubjectId));
                }
                refreshDetail();
                subjectAdapter.notifyDataSetChanged();
                // Stores the bought flag at once instead of waiting for refreshDetail's response,
                // which will overwrite it with the server's value.
                AnyPref.getPrefs(sampleclean).putBoolean(mIsKechengBuy, true).apply();
                initSelectSubjectDialog();
                // Posted twice, once for the "courseId" extra and once for the trainId. Neither
                // start helper in this class sets "courseId", so through them the first post
                // carries 0.
                EventBus.getDefault().post(new IndexFlagEvent(getIntent().getIntExtra("courseId", 0), true));
                // The dialog is shown before setData, the same order used after a free enrollment.
                enrollStateDialog.show();
                enrollStateDialog.setData(serviceData, (pushType == 0) ? 0 : pushType + 3);
                EventBus.getDefault().post(new IndexFlagEvent(getIntent().getIntExtra("trainId", 0), true));
            }
        }else if(requestCode == 1001){
            if (resultCode == RESULT_OK) {
                // Returning from the VIP page with RESULT_OK refreshes prices and labels for the
                // new membership state.
                refreshDetail();
            }
        } else {
            // Share platforms return through this callback, and the share SDK needs the result to
            // report success or cancel.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AskQuestionActivity.loading = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // From here on, the page counts as left for the analytics that follow.
        isPaused = true;
        /*** 页面结束埋点 */
        BuriedPointUtil.reportCourseView(mTvCourseName.getText().toString(), getIntent().getIntExtra("trainId", 0), priceValue, LecturerFragment.teacherNames,parentTypeLabel);
        BuriedPointUtil.savePreviousPage("课程详情页-" + mTvCourseName.getText().toString(), "", "课程详情页");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        TipPermissionsUtil.dismissPermissionTip();
        mLinearTip.setVisibility(View.GONE);
        boolean granted = true;
        // Any denied permission clears granted. When the system will no longer show a rationale
        // for it, the user is told to enable it by hand and handling stops. A denial that can
        // still be asked again just ends with no action.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                granted = false;
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    Toast.makeText(this, "请手动打开该应用需要的权限", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        if (granted) {
            if (requestCode == 1002) {
                shareCourse();
            } else {
                // When the save request came from CourseDataFragment, saveCodeUrl is still null,
                // so that fragment's saved code URL is used.
                FileUtils.saveImage(saveCodeUrl == null ? CourseDataFragment.savedCode : saveCodeUrl);
            }
        }
    }
    @Override
    public void onResume() {
        // Runs after onCreate and after every return to this page, so purchases, logins and VIP
        // changes made elsewhere show up without extra wiring.
        super.onResume();
        isPaused = false;
        refreshDetail();
    }


    @OnClick({R.id.ll_kf, R.id.ll_audition, R.id.ll_collect, R.id.tv_bug_subject, R.id.tv_course_vip_open, R.id.tv_start_learning, R.id.tv_submit, R.id.view_supporting_services, R.id.iv_problem})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.iv_problem:
                CentreDialog dialog = new CentreDialog(this);
                dialog.show();
                // A one-button dialog explaining how course validity extends with membership;
                // refreshDetail shows this icon only for VIP-type 2 courses when the user has the
                // membership.
                dialog.setData("知道了", "", "畅学会员课程有效期说明", "课程有效期限将依据畅学会员实际开通时长顺延。例如：A同学报名了12个月有效期的B课程，之后A同学开通了畅学会员年度会员，最终A同学将享有B课程24个月的学习权限。");
                break;
            case R.id.ll_kf:
                MQLogin.openCustomerService(this);
                break;
            case R.id.ll_audition:
                if (!AnyPref.getPrefs(sampleclean).getBoolean(mIsLogin, false)) {
                    LoginActivity.logoutAndOpen(SystemClassActivity.this);
                    return;
                }
                // Trial details come only from the training response, so this also does nothing
                // before the first response arrives.
                if(trainDetailBean == null || trainDetailBean.getTrainDetailsData() == null)return;
                CourseDetailActivity.startWithTask(this, trainDetailBean.getTrainDetailsData().getAttemptCourseId(), trainDetailBean.getTrainDetailsData().getAttemptTaskId());
                break;
            case R.id.ll_collect:
                if (!AnyPref.getPrefs(sampleclean).getBoolean(mIsLogin, false)) {
                    LoginActivity.logoutAndOpen(SystemClassActivity.this);
                    return;
                }
                // Asks for the opposite of the current collect state. The target type is 1 for
                // offline courses and 2 for training classes. The view flips only in onSuccess, so
                // a failed request leaves the star unchanged.
                ApiRequest.updateClassCourseStar(!mLlCollect.isSelected(), getIntent().getIntExtra("trainId", 0), (parentTypeId == 3) ? 1 : 2, new ApiRequestListener<AnswerBean>() {
                    @Override
                    public void onSuccess(@NonNull AnswerBean bean) {
                        super.onSuccess(bean);
                        // Tells other screens that collect state changed, before the local state
                        // and the stored preference are updated.
                        EventBus.getDefault().post(new StatusEvent( 0));
                        mLlCollect.setSelected(!mLlCollect.isSelected());
                        mTvCollect.setText(mLlCollect.isSelected() ? "已收藏" : "收藏");
                        AnyPref.getPrefs(sampleclean).putBoolean(mIsKechengCollect, mLlCollect.isSelected()).apply();
                        if (mLlCollect.isSelected()) {
                            ToastUtil.showToast("收藏成功");
                        } else {
                            ToastUtil.showToast("取消收藏");
                        }
                    }
                });
                break;
            case R.id.tv_bug_subject://报名剩余科目按钮
                if (!AnyPref.getPrefs(sampleclean).getBoolean(mIsLogin, false)) {
                    LoginActivity.logoutAndOpen(SystemClassActivity.this);
                    return;
                }
                BuriedPointUtil.setPendingPage("","课程详情页-报名剩余科目按钮");
                selectSubjectDialog.show();
                // Opens the subject chooser so the user can buy the subjects not yet owned. Its
                // confirm button leads to submitEnroll.
                selectSubjectDialog.setData(trainDetailBean.getSubjectList(), trainDetailBean.getSubjectDiscountDataList(), trainDetailBean.getTrainDetailsData().getName());
                break;
            case R.id.tv_course_vip_open:
                BuriedPointUtil.setPendingPage("","课程详情页-开通会员按钮");
                // Result code 1001 makes onActivityResult refresh the page after a membership
                // purchase.
                CourseOpenVipWebActivity.launchForResult(SystemClassActivity.this,1001);
                break;
            case R.id.tv_start_learning://开始学习按钮
                // The study button's label, set by refreshDetail from newNodeCourseId, decides
                // between resuming and starting. Either id being 0 makes the click do nothing.
                if(mTVStartLearning.getText().toString().equals("继续学习")){
                    if(newNodeCourseId == 0)return;
                    ClassRoomActivity.start(SystemClassActivity.this, newNodeCourseId);
                }else{
                    if(starLearningCourseId == 0)return;
                    ClassRoomActivity.start(SystemClassActivity.this, starLearningCourseId);
                }
                break;
            case R.id.tv_submit: //立即报名按钮
                // 报名按钮透明度不为1时不响应点击
                if(mTvSubmit.getAlpha()!=1.0f)return;
                if (!AnyPref.getPrefs(sampleclean).getBoolean(mIsLogin, false)) { LoginActivity.logoutAndOpen(SystemClassActivity.this);return; }
                // Goes straight to checkout when there are no subjects to choose from or buyType
                // is 1. buyType 1 is the case where refreshDetail labels the button as start or
                // continue learning. Otherwise the user picks subjects first, and the dialog's
                // confirm calls submitEnroll.
                if (trainDetailBean == null || trainDetailBean.getSubjectList() == null || trainDetailBean.getSubjectList().isEmpty() || trainDetailBean.getBuyType() == 1) {
                    submitEnroll();
                } else {
                    BuriedPointUtil.setPendingPage("","课程详情页-报名按钮");
                    selectSubjectDialog.show();
                    selectSubjectDialog.setData(trainDetailBean.getSubjectList(), trainDetailBean.getSubjectDiscountDataList(), trainDetailBean.getTrainDetailsData().getName());
                }
                break;
            case R.id.view_supporting_services:
                SupportingServicesDialog servicesDialog = new SupportingServicesDialog(this);
                servicesDialog.show();
                // Lists the labels kept from the last detail response.
                servicesDialog.setData(goodsLabels);
                break;
        }
    }

    //分享课程
    private void shareCourse() {
        // Both modes need their own response loaded; the share data is taken from courseDetail in
        // mode 3 and from trainDetailBean otherwise.
        if(parentTypeId ==3){
            if(courseDetail == null) return;
        }else{
            if(trainDetailBean == null || trainDetailBean.getTrainDetailsData() == null)return;
        }
        String shareUrl = (parentTypeId ==3)?courseDetail.getShareUrl():trainDetailBean.getShareUrl();
        String courseName = (parentTypeId ==3)?courseDetail.getCourseName():trainDetailBean.getTrainDetailsData().getName();
        String thumbImage = (parentTypeId ==3)?courseDetail.getCourseImg():trainDetailBean.getTrainDetailsData().getTrainImg();
        // The type goes into the mini-program path: "1" for offline courses and "2" for training
        // classes.
        String type = (parentTypeId ==3)?"1":"2";
        BottomSmallRoutineShareDialog dialog = new BottomSmallRoutineShareDialog(this);
        dialog.show();
        dialog.setImage(thumbImage);
        dialog.OnShareClickListener(new BottomSmallRoutineShareDialog.OnShareClickListener() {
            @Override
            public void onShareClick(SHARE_MEDIA share_media) {
                // A plain web link with the app icon as thumbnail, sent to whichever platform the
                // user tapped in the dialog.
                new ShareAction(SystemClassActivity.this)
                        .setPlatform(share_media)
                        .withMedia(new UMWeb(shareUrl, courseName, "我在示例课堂学习，这节课不错推荐给你~", new UMImage(SystemClassActivity.this, R.mipmap.icon)))
                        .setCallback(ShareUtil.shareListener)
                        .share();
            }

            @Override
            public void onShareSmallRoutineClick(Bitmap bitmap) {
                // The mini-program card uses the bitmap the share dialog produced as its
                // thumbnail.
                UMImage image = new UMImage(SystemClassActivity.this, bitmap);
                UMMin umMin = new UMMin(shareUrl);
                umMin.setThumb(image);
                Config.setMini();
                umMin.setTitle(courseName);
                umMin.setDescription("我在示例课堂学习，这节课不错推荐给你~");
                // For trainId 25 in training mode the path becomes
                // "pages/index/ThePage?id=25&type=2".
                umMin.setPath("pages/index/ThePage?id=" + getIntent().getIntExtra("trainId", 0) + "&type=" + type);
                umMin.setUserName("YOUR_MINI_PROGRAM_ID");
                new ShareAction(SystemClassActivity.this)
                        .withMedia(umMin)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(ShareUtil.shareListener)
                        .share();
            }
        });
    }

    /**
     * Acts on the submit button's current label, which refreshDetail or loadCourseDetail set.
     * Offline mode checks for a pending order and free seats before opening the order screen.
     * Training mode handles study shortcuts, paid checkout and free registration. Every path that
     * opens CourseConfirmOrderActivity uses request code 1000, so a completed order returns to
     * onActivityResult.
     */
    private void submitEnroll() {
        if(parentTypeId == 3){
            if (mTvSubmit.getText().toString().equals("立即报名")) {
                // A fresh offline enrollment first asks the server whether a seat is still free.
                ApiRequest.chechOfflineCourseOrfer(getIntent().getIntExtra("trainId", 0), new ResponseCallback<CheckOutBean>() {
                    @Override
                    public void onResponse(CheckOutBean bean) {
                        // A free seat opens order confirmation for the trainId with goods type 1.
                        if (bean.isAdopt()) {
                            CourseConfirmOrderActivity.start(SystemClassActivity.this, String.valueOf(getIntent().getIntExtra("trainId", 0)), 1, mailEnabled, parentTypeId, 1000);
                        } else {
                            ToastUtil.showToast("课程太热门了！目前已经报满了哦");
                            // No seat is left: the page is marked full locally and dimmed to 0.4,
                            // which the alpha check in onclick then treats as disabled. The event
                            // tells listeners the seat count for this trainId is now 0.
                            mTvSubmit.setText("已报满");
                            mTvStudyCount.setText("已报满");
                            mTvTip.setText("已报满");
                            mTvSubmit.setAlpha(.4f); // 设置报名按钮的透明度
                            EventBus.getDefault().post(new EnrollStatusEvent(getIntent().getIntExtra("trainId", 0), 1, 0));
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
            }else{
                // Any other offline label, such as the continue-payment or VIP ones, checks for an
                // unpaid order first. An existing one is opened directly. Otherwise the seat check
                // runs the same way as for a fresh enrollment.
                ApiRequest.checkoutMultiGoods(!TextUtils.isEmpty(selectedSubjectIds) ? selectedSubjectIds : String.valueOf(getIntent().getIntExtra("trainId", 0)), !TextUtils.isEmpty(selectedSubjectIds) ? "10" : "1", new ApiRequestListener<OrderTradeId>() {
                    @Override
                    public void onSuccess(@NonNull OrderTradeId orderTradeId) {
                        super.onSuccess(orderTradeId);
                        if (orderTradeId.getRepeatedId() != -1) {
                            repeatedOrderId = orderTradeId.getRepeatedId();
                            repeatedTradeType = orderTradeId.getRepeatedTradeType();
                            CourseOrderDetailActivity.start(SystemClassActivity.this, repeatedOrderId, repeatedTradeType, true);
                        } else {
                            ApiRequest.chechOfflineCourseOrfer(getIntent().getIntExtra("trainId", 0), new ResponseCallback<CheckOutBean>() {
                                @Override
                                public void onResponse(CheckOutBean bean) {
                                    if (bean.isAdopt()) {
                                        CourseConfirmOrderActivity.start(SystemClassActivity.this, String.valueOf(getIntent().getIntExtra("trainId", 0)), 1, mailEnabled, parentTypeId, 1000);
                                    } else {
                                        ToastUtil.showToast("课程太热门了！目前已经报满了哦");
                                        mTvSubmit.setText("已报满");
                                        mTvStudyCount.setText("已报满");
                                        mTvTip.setText("已报满");
                                        mTvSubmit.setAlpha(.4f); // 设置报名按钮的透明度
                                        EventBus.getDefault().post(new EnrollStatusEvent(getIntent().getIntExtra("trainId", 0), 1, 0));
                                    }
                                }

                                @Override
                                public void onErrorResponse(VolleyError error) { }
                            });
                        }
                    }
                });
            }
        }else{
            // Training classes that are already owned (buyType 1) have a study label, so the
            // button acts as a shortcut into the classroom.
            if(mTvSubmit.getText().toString().equals("开始学习")){
                if(starLearningCourseId == 0)return;
                ClassRoomActivity.start(SystemClassActivity.this, starLearningCourseId);
                return;
            }
            if(mTvSubmit.getText().toString().equals("继续学习")){
                if(newNodeCourseId == 0)return;
                ClassRoomActivity.start(SystemClassActivity.this, newNodeCourseId);
                return;
            }
            if (mTvSubmit.getText().toString().equals("立即报名") || mTvSubmit.getText().toString().equals("畅学会员优惠报名")) {
                if(mTvSubmit.getText().toString().equals("畅学会员优惠报名"))BuriedPointUtil.setPendingPage("","课程详情页-畅学会员优惠报名按钮");
                // Paid enrollment needs real-name verification. Without it the dialog opens, and
                // its confirm button leads to RealActivity for result 1000.
                if (!AnyPref.getPrefs(sampleclean).getBoolean(mIsReal, false)) {
                    realNameDialog.show();
                    realNameDialog.setData("我再想想", "立即认证", "您的账号暂未实名认证", "只有在账号实名认证后，才可购买本课程");
                    realNameDialog.setIcon(R.mipmap.dialog_enroll);
                    return;
                }
                // Checks for an existing unpaid order. Selected subject ids go as type "10", the
                // whole course as the trainId with type "2".
                ApiRequest.checkoutMultiGoods(!TextUtils.isEmpty(selectedSubjectIds) ? selectedSubjectIds : String.valueOf(getIntent().getIntExtra("trainId", 0)), !TextUtils.isEmpty(selectedSubjectIds) ? "10" : "2", new ApiRequestListener<OrderTradeId>() {
                    @Override
                    public void onSuccess(@NonNull OrderTradeId orderTradeId) {
                        super.onSuccess(orderTradeId);
                        if (orderTradeId.getRepeatedId() != -1) {
                            repeatedOrderId = orderTradeId.getRepeatedId();
                            repeatedTradeType = orderTradeId.getRepeatedTradeType();
                            unpaidOrderDialog.show();
                            unpaidOrderDialog.setData("", "查看", "您有待支付的订单，请前往查看", "");
                        } else {
                            // With no unpaid order, opens confirmation for the same ids and type:
                            // the trainId with 2, or the subject ids with 10.
                            CourseConfirmOrderActivity.start(SystemClassActivity.this, TextUtils.isEmpty(selectedSubjectIds) ? String.valueOf(getIntent().getIntExtra("trainId", 0)) : selectedSubjectIds, !TextUtils.isEmpty(selectedSubjectIds) ? 10 : 2, mailEnabled, 1000);
                        }
                    }
                });
            }else if(mTvSubmit.getText().toString().equals("免费报名") || mTvSubmit.getText().toString().equals("畅学会员免费报名")){
                if (mTvSubmit.getText().toString().equals("畅学会员免费报名"))BuriedPointUtil.setPendingPage("","课程详情页-畅学会员免费报名按钮");
                // Plain free enrollment needs no verification. Only the VIP free label requires
                // it, because the check tests both the flag and that label.
                if(!AnyPref.getPrefs(sampleclean).getBoolean(mIsReal, false) && mTvSubmit.getText().toString().equals("畅学会员免费报名")) {
                    realNameDialog.show();
                    realNameDialog.setData("我再想想","立即认证","您的账号暂未实名认证","只有在账号实名认证后，才可购买本课程");
                    realNameDialog.setIcon(R.mipmap.dialog_enroll);
                }else{
                    // Registers the free course directly with type 2; nothing is paid.
                    ApiRequest.registerFrancoCourse(getIntent().getIntExtra("trainId",0), 2, new ApiRequestListener<BuyOrderBran>() {
                        @Override
                        public void onSuccess(@NonNull BuyOrderBran buyOrderBran) {
                            super.onSuccess(buyOrderBran);
                            // On success the analytics report runs first. Then the page refreshes,
                            // the bought flag and events follow, and the enroll dialog is shown
                            // the same way as after a paid order.
                            BuriedPointUtil.reportPaySuccess("", mTvCourseName.getText().toString(), String.valueOf(getIntent().getIntExtra("trainId", 0)), selectedSubjectIds, priceValue, LecturerFragment.teacherNames,parentTypeLabel);
                            refreshDetail();
                            EventBus.getDefault().post(new IndexFlagEvent(getIntent().getIntExtra("courseId", 0), true));
                            AnyPref.getPrefs(sampleclean).putBoolean(mIsKechengBuy, true).apply();
                            enrollStateDialog.show();
                            enrollStateDialog.setData(serviceData, (pushType == 0) ? 0 : pushType + 3);
                            EventBus.getDefault().post(new IndexFlagEvent(getIntent().getIntExtra("trainId", 0), true));
                        }
                    });
                }
            }
        }
    }

    /**
     * Gives the pager a fixed height. The pages can then fill the screen below the header,
     * measured from the screen's long side.
     */
    private void setupViewPager() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mViewPager.getLayoutParams();
        // 头部高度
        int tabView = DeviceUtil.dpToPxRoundedApp(80 + 64);
        // Example: a 2340 px long side, 432 px for the header and a 72 px status bar leave 1836
        // px. On notch screens no status bar height is taken off.
        int height = DeviceUtil.getScreenLongSide() - tabView -
                (StatusBarUtils.isNotchScreen(this) ? 0 : StatusBarUtils.getStatusBarHeight());
        layoutParams.height = height;
        mViewPager.setLayoutParams(layoutParams);
        // The adapter is created once and later only notified, since it keeps its own copy of the
        // tab list.
        if (pagerAdapter == null) {
            pagerAdapter = new ClassPagerAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.notifyDataSetChanged();
        }
        // With at most four tabs, a limit of 4 keeps every tab fragment alive while the user
        // swipes.
        mViewPager.setOffscreenPageLimit(4);
        // The indicator is bound after the adapter is set, so it can read the tab count and tab
        // views.
        mIndicator.setViewPager(mViewPager);
        mIndicator.notifyDataSetChanged();
    }

    /**
     * Requests fresh data for the current mode and rebinds the page from the response. Offline
     * mode sends a logged-in user through checkoutMultiGoods first, so loadCourseDetail knows
     * about any unpaid order. A logged-out user goes straight on with a null order. Training mode
     * loads the class or the selected subject by selectedSubjectId.
     */
    private void refreshDetail() {
        if (parentTypeId ==3) {
            if (AnyPref.getPrefs(sampleclean).getBoolean(mIsLogin, false)) {
                ApiRequest.checkoutMultiGoods(!TextUtils.isEmpty(selectedSubjectIds) ? selectedSubjectIds : String.valueOf(getIntent().getIntExtra("trainId", 0)), !TextUtils.isEmpty(selectedSubjectIds) ? "10" : "1", new ApiRequestListener<OrderTradeId>() {
                    @Override
                    public void onSuccess(@NonNull OrderTradeId orderTradeId) {
                        super.onSuccess(orderTradeId);
                        loadCourseDetail(orderTradeId);
                    }
                });
            } else {
                loadCourseDetail(null);
            }
        } else {
            ApiRequest.getTrainDetails(getIntent().getIntExtra("trainId", 0), selectedSubjectId, new ResponseCallback<PeixunbanDetailBean>() {
                @Override
                public void onResponse(PeixunbanDetailBean peixunbanDetailBean) {
                    // Full opacity is restored before rebinding, because a dimmed button blocks
                    // onclick. Later lines dim it again when enrollment has closed.
                    mTvSubmit.setAlpha(1.0f);
                    // A null response leaves everything from the previous load in place.
                    if (peixunbanDetailBean == null) return;
                    trainDetailBean = peixunbanDetailBean;
                    // Only a whole-course response replaces trainDetails. A single-subject
                    // response keeps the stored whole-course item, so the tab strip does not lose
                    // its first entry.
                    if (((getIntent().getIntExtra("trainId", 0) == selectedSubjectId) || selectedSubjectId == 0)) {//如果选中的是某一个科目 不赋值
                        trainDetails = trainDetailBean.getTrainDetailsData();//设置训练营详情
                    }
                    // A class with no subjects hides the tab strip. Otherwise the whole-course
                    // item is put in front, so position 0 of the adapter matches the "全科报名" label
                    // it always shows there.
                    if (trainDetailBean.getSubjectList().isEmpty()) {
                        mRecyclerView.setVisibility(View.GONE);
                    } else {
                        if (trainDetails != null) {
                            trainDetailBean.getSubjectList().add(0, trainDetails);
                            subjectAdapter.notifyDataSetChanged();
                        }
                    }
                    // buyType 2 hides the single submit button and shows the per-subject buy area
                    // instead.
                    mTvSubmit.setVisibility(peixunbanDetailBean.getBuyType() == 2?View.GONE:View.VISIBLE);
                    mLinearLayoutSubject.setVisibility(peixunbanDetailBean.getBuyType() == 2?View.VISIBLE:View.GONE);
                    // The page counts as bought when the whole course or any listed subject is
                    // bought. The stored flag is overwritten with this on every refresh.
                    boolean isBuyStatus = peixunbanDetailBean.getTrainDetailsData().isBuy();
                    for(int subjectIndex = 0;subjectIndex < trainDetailBean.getSubjectList().size();subjectIndex++){
                        if(trainDetailBean.getSubjectList().get(subjectIndex).isBuy()){
                            isBuyStatus = true;
                        }
                    }
                    AnyPref.getPrefs(sampleclean).putBoolean(mIsKechengBuy, isBuyStatus).apply();
                    GlideUtils.loadUrl(peixunbanDetailBean.getTrainDetailsData().getTrainImg(), mIvTrainImg);
                    // Owners jump to the second tab, which is the "课程" catalog in this mode.
                    if(peixunbanDetailBean.getTrainDetailsData().isBuy()){
                        mViewPager.setCurrentItem(1);
                    }
                    mailEnabled = peixunbanDetailBean.getTrainDetailsData().isMail();
                    newNodeCourseId = peixunbanDetailBean.getTrainDetailsData().getNewNodeCourseId();  // 为0时 未查看 不为0时已查看 开始学习 继续学习
                    mTVStartLearning.setText(newNodeCourseId == 0?"开始学习":"继续学习");
                    starLearningCourseId = peixunbanDetailBean.getTrainDetailsData().getStarLearningCourseId();// 开始学习id

                    mLlCollect.setSelected(peixunbanDetailBean.isStar());

                    mTvCollect.setText(mLlCollect.isSelected() ? "已收藏" : "收藏");
                    mTvCourseName.setText(peixunbanDetailBean.getTrainDetailsData().getName());
                    // 是否显示试听按钮
                    mLlAudition.setVisibility(peixunbanDetailBean.getTrainDetailsData().getAttemptTaskId() !=0?View.VISIBLE:View.GONE);
                    // Example with a total of 30 lessons: progress 0 gives "共30课时｜暂未开课", 30 gives
                    // "随到随学" after the divider, and 12 gives "已开课12课时".
                    int hasStudyCourseClassHouse = peixunbanDetailBean.getTrainDetailsData().getClassHouseProcess(); // 0-  未开课 =xx : 已经开课xx节课时 = 总课时
                    mTvClassHour.setText("共" + peixunbanDetailBean.getTrainDetailsData().getClassHouseTotal() + "课时" + "｜" + (hasStudyCourseClassHouse == 0 ? "暂未开课" : (peixunbanDetailBean.getTrainDetailsData().getClassHouseTotal() == hasStudyCourseClassHouse ? "随到随学" : "已开课" + hasStudyCourseClassHouse + "课时")));

                    /**
                     * 标题 未购买且收费时文字大小 26 否则为 19
                     */
                    mTvKechengMoney.setTextSize((!peixunbanDetailBean.getTrainDetailsData().isBuy() && peixunbanDetailBean.getTrainDetailsData().isCharge())? 26:19);
                    /**
                     * 设置价格样式
                     */
                    PriceUtil.setPriceTextWithStatus(mTvKechengMoney, peixunbanDetailBean.getTrainDetailsData().getPriceCash(), peixunbanDetailBean.getTrainDetailsData().isBuy(), peixunbanDetailBean.getTrainDetailsData().isCharge());

                    /**
                     * 按钮显示文字
                     */
                    String buttonTitle;
                    // Label rules, checked in this order. A VIP member gets the free label (VIP
                    // type 2) or the discount label (any other type). Otherwise buyType 1 gives
                    // continue or start learning, based on newNodeCourseId. Anything else gives
                    // the paid or free enroll label from isCharge. submitEnroll matches these
                    // exact strings.
                    if(peixunbanDetailBean.getTrainDetailsData().isBuyVideoVip()){
                        buttonTitle = peixunbanDetailBean.getTrainDetailsData().getVideoVipType() == 2?"畅学会员免费报名":"畅学会员优惠报名";
                    }else{
                        if(peixunbanDetailBean.getBuyType() == 1){
                            buttonTitle = "继续学习";
                            if(newNodeCourseId == 0) buttonTitle = "开始学习";
                        }else{
                            buttonTitle = peixunbanDetailBean.getTrainDetailsData().isCharge()?"立即报名":"免费报名";
                        }
                    }
                    mTvSubmit.setText(buttonTitle);
                    // Members get the VIP text color and background; everyone else gets white text
                    // on blue.
                    mTvSubmit.setTextColor(getResources().getColor(peixunbanDetailBean.getTrainDetailsData().isBuyVideoVip()?R.color.color663D14:R.color.white));
                    AnyPref.getPrefs(sampleclean).putBoolean(mIsVideoVipBuy, peixunbanDetailBean.getTrainDetailsData().isBuyVideoVip()).apply();
                    mTvSubmit.setBackgroundResource(peixunbanDetailBean.getTrainDetailsData().isBuyVideoVip()? R.drawable.bg_course_open_vip_dialog_submit : R.drawable.bg_blue);
                    // The deadline is buyEndDate, or endTime when buyEndDate is 0, compared with
                    // the server's current time. An unbought course past its deadline shows the
                    // stop label and is dimmed.
                    if(!peixunbanDetailBean.getTrainDetailsData().isBuy() && (peixunbanDetailBean.getTrainDetailsData().getBuyEndDate() == 0?peixunbanDetailBean.getTrainDetailsData().getEndTime():peixunbanDetailBean.getTrainDetailsData().getBuyEndDate()) < peixunbanDetailBean.getTrainDetailsData().getCurrentTime()){
                        mTvSubmit.setText("停止报名");
                        mTvSubmit.setAlpha(.4f); // 设置报名按钮的透明度
                    }
                    mTvStudyCount.setText("已有" + peixunbanDetailBean.getTrainDetailsData().getStudyCount() + "人报名");
                    if(peixunbanDetailBean.getTrainDetailsData().isBuy()){
                        // 15 days is 1000*60*60*24*15 = 1,296,000,000 ms, which still fits in an
                        // int. This check uses the device clock, while the enrollment deadline
                        // above uses the server's time.
                        if(peixunbanDetailBean.getTrainDetailsData().getExpiredTime() - 1000 * 60 * 60 * 24 * 15 < System.currentTimeMillis() && peixunbanDetailBean.getTrainDetailsData().getExpiredTime() > System.currentTimeMillis()) { //距离过期不足15天且尚未过期
                            mTvCourseTime.setVisibility(View.VISIBLE);
                            mTvCourseTime.setText("本课程将于" + DateUtil.formatTime(peixunbanDetailBean.getTrainDetailsData().getExpiredTime(), "yyyy-MM-dd") + "到期，抓紧时间浏览未学习的内容喔");
                        }else{
                            mTvCourseTime.setVisibility(View.GONE);
                        }
                    }else { mTvCourseTime.setVisibility(View.GONE); }
                    // Kept for the enroll dialog shown after a purchase, together with pushType.
                    serviceData = new ServiceData(peixunbanDetailBean.getTrainDetailsData().getPushMessage(), peixunbanDetailBean.getTrainDetailsData().getQrCode(), peixunbanDetailBean.getTrainDetailsData().getNumber(), peixunbanDetailBean.getTrainDetailsData().getSecretKey(), peixunbanDetailBean.getTrainDetailsData().getAssistantUrl());
                    pushType = peixunbanDetailBean.getTrainDetailsData().getPushType();
                    // The VIP strip is hidden for an owned VIP-type-1 course. It is shown for
                    // types 1 and 2 otherwise, and hidden for any other type.
                    if( peixunbanDetailBean.getTrainDetailsData().isBuy() && peixunbanDetailBean.getTrainDetailsData().getVideoVipType() ==1){
                        mLinearLayout2.setVisibility(View.GONE);
                    }else{
                        if(peixunbanDetailBean.getTrainDetailsData().getVideoVipType() == 1) {
                            mLinearLayout2.setVisibility(View.VISIBLE);
                        }else if(peixunbanDetailBean.getTrainDetailsData().getVideoVipType() == 2) {
                            mLinearLayout2.setVisibility(View.VISIBLE);
                        }else{
                            mLinearLayout2.setVisibility(View.GONE);
                        }
                    }
                    mTvCourseVipStates.setText(peixunbanDetailBean.getTrainDetailsData().getVideoVipType() ==2?(peixunbanDetailBean.getTrainDetailsData().isBuyVideoVip() ? "您已经是畅学会员，本课" : "成为畅学会员，本课"):(peixunbanDetailBean.getTrainDetailsData().isBuyVideoVip() ? "您已经是畅学会员，报名此课" : "成为畅学会员，报名此课"));
                    // VIP type 2 reads "free"; other types show the discount amount formatted by
                    // PriceUtil, worded for members or non-members.
                    mTvCourseVipStates1.setText(peixunbanDetailBean.getTrainDetailsData().getVideoVipType() ==2?"免费学":peixunbanDetailBean.getTrainDetailsData().isBuyVideoVip()?("立减" + PriceUtil.formatPrice(peixunbanDetailBean.getTrainDetailsData().getDiscountMoney()) + "元"):("可省" + PriceUtil.formatPrice(peixunbanDetailBean.getTrainDetailsData().getDiscountMoney()) + "元"));

                    mTvCourseVipOpen.setVisibility(peixunbanDetailBean.getTrainDetailsData().isBuyVideoVip() ? View.GONE : View.VISIBLE);
                    // Both the label list and the inflated views are cleared before refilling.
                    // Without that, each refresh would add the same labels again.
                    mClSupportingServices.setVisibility(peixunbanDetailBean.getGoodsLabelJoinList().isEmpty()? View.GONE : View.VISIBLE);
                    goodsLabels.clear();
                    mAutoSupportingServices.clearViews();
                    goodsLabels.addAll(peixunbanDetailBean.getGoodsLabelJoinList());
                    for(int goodsLabelsIndex = 0; goodsLabelsIndex < goodsLabels.size(); goodsLabelsIndex ++) {
                        RelativeLayout um = (RelativeLayout) LayoutInflater.from(SystemClassActivity.this).inflate(R.layout.item_services, null, false);
                        TextView mTextView = um.findViewById(R.id.mTextView);
                        mTextView.setText(goodsLabels.get(goodsLabelsIndex).getName());
                        mAutoSupportingServices.addView(um);
                    }
                    /**
                     * 更新开课时间
                     */
                    mTvSchoolBegins.setText(peixunbanDetailBean.getTrainDetailsData().getNextClassDesc());
                    // The next-class row is shown only when the response has a description for it.
                    mConstraintLayout1.setVisibility(TextUtils.isEmpty(peixunbanDetailBean.getTrainDetailsData().getNextClassDesc())?View.GONE:View.VISIBLE);
                    mIvProblem.setVisibility(peixunbanDetailBean.getTrainDetailsData().getVideoVipType() ==2 && peixunbanDetailBean.getTrainDetailsData().isBuyVideoVip()?View.VISIBLE:View.GONE);
                    if(peixunbanDetailBean.getTrainDetailsData().getVideoVipType() == 2 && peixunbanDetailBean.getTrainDetailsData().isBuyVideoVip()){
                        mTvExpiryDate.setText("畅学会员有效期之内免费学习");
                    }
                    if(peixunbanDetailBean.getTrainDetailsData().isEternal()){
                        mTvExpiryDate.setText("自报名之日起，永久有效");
                    }else{
                        if(peixunbanDetailBean.getTrainDetailsData().getCopyrightType() == 1){
                            mTvExpiryDate.setText("自报名之日起，"+peixunbanDetailBean.getTrainDetailsData().getDuration()+"个月内有效");
                        }else{
                            mTvExpiryDate.setText(DateUtil.formatTime(peixunbanDetailBean.getTrainDetailsData().getEndTime(), "yyyy年MM月dd日")+"前有效");
                        }
                    }
                    // The activity block with the countdown shows only for an unbought, charged
                    // course whose activity price type is 1 or 2.
                    if (peixunbanDetailBean.getTrainDetailsData().getActivityPriceType() >= 1 && !peixunbanDetailBean.getTrainDetailsData().isBuy() && peixunbanDetailBean.getTrainDetailsData().isCharge()) {
                        // 展示活动信息
                        mRelativeLayout3.setVisibility(View.VISIBLE);
                        /**
                         * 距活动结束仅剩
                         * 距离停售仅剩
                         */
                        mTvCourseType.setText(peixunbanDetailBean.getTrainDetailsData().getActivityPriceType()==1?"距活动结束仅剩":"距离停售仅剩");
                        // Type 1 shows the enroll count under the countdown; type 2 says that
                        // enrolled users keep access after sales stop.
                        mTvTip.setText(peixunbanDetailBean.getTrainDetailsData().getActivityPriceType()==1?"已有" + peixunbanDetailBean.getTrainDetailsData().getStudyCount() + "人报名":"已报名用户停售后仍可观看");
                        // 创建GradientDrawable对象
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        // 设置圆角半径
                        gradientDrawable.setCornerRadius(DeviceUtil.dpToPxApp(8));
                        // 设置颜色
                        gradientDrawable.setColor(Color.parseColor(peixunbanDetailBean.getTrainDetailsData().getEarlyBackgroundColor()));
                        // 设置背景
                        mImageView.setBackground(gradientDrawable);
                        // 折扣信息
                        mIvSystemClassDiscount.setRectAdius(DeviceUtil.dpToPxRoundedApp(6));
                        GlideUtils.loadUrl(peixunbanDetailBean.getTrainDetailsData().getEarlyBackgroundImg(), mIvSystemClassDiscount);

                        GlideUtils.loadUrl(peixunbanDetailBean.getTrainDetailsData().getEarlyContentImg(),mIvEarlyBirdSpecial);

                        // The struck-through original price appears only when the activity price
                        // is lower than the normal one.
                        mTvOriginalPrice.setVisibility(peixunbanDetailBean.getTrainDetailsData().getEarlyCash()>=peixunbanDetailBean.getTrainDetailsData().getPriceCash()?View.GONE:View.VISIBLE);

                        /**
                         * 优惠价格
                         */
                        PriceUtil.setPriceTextWithStatus(mTvPrice, peixunbanDetailBean.getTrainDetailsData().getEarlyCash(),false, true);

                        /**
                         * 原价格
                         */
                        mTvOriginalPrice.setText(PriceUtil.formatDinPriceTrimmed(mTvOriginalPrice, peixunbanDetailBean.getTrainDetailsData().getPriceCash()));
                        // setFlags adds strike-through to the paint's existing flags, so the others
                        // stay on it.
                        mTvOriginalPrice.getPaint().setFlags(mTvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                        // 折扣倒计时间
                        mCountDownView.setStopTime(peixunbanDetailBean.getTrainDetailsData().getEarlyDuration());
                        mCountDownView.setTextViewBgColor(peixunbanDetailBean.getTrainDetailsData().getEarlyBackgroundColor());//设置倒计时背景
                        mCountDownView.setTextViewMargin(DeviceUtil.dpToPxRoundedApp(2), 0, DeviceUtil.dpToPxRoundedApp(2), 0);
                        // Countdown display settings for CountDownView: fixed width and duration
                        // mode.
                        mCountDownView.setfixed_w(true);
                        mCountDownView.setDuration(true);
                        mCountDownView.setOnDayClickListener(new CountDownView.setOnDayClickListener() {
                            @Override
                            public void onDayClick(long day) {
                                // The callback reports the remaining days. A negative value means
                                // the activity is over and is shown as 0.
                                mTvDay.setText(String.valueOf((day < 0) ? 0 : day));
                                // When a type-1 activity ends, its block is replaced by the normal
                                // price area. When a type-2 activity ends, sales stop and the
                                // submit button is dimmed, which disables it.
                                if(day < 0 && peixunbanDetailBean.getTrainDetailsData().getActivityPriceType()==1) {// 活动结束 隐藏活动信息
                                    mRelativeLayout3.setVisibility(View.GONE);
                                    mConstraintLayout.setVisibility(View.VISIBLE);
                                }else if(day < 0 && peixunbanDetailBean.getTrainDetailsData().getActivityPriceType()==2){// 停售状态 禁用立即报名
                                    mTvSubmit.setText("停止报名");
                                    mTvSubmit.setAlpha(.4f); // 设置报名按钮的透明度
                                }
                            }
                        });
                    }else{
                        // 不展示活动信息
                        mRelativeLayout3.setVisibility(View.GONE);
                    }
                    // The normal price area and the activity block are never shown together.
                    mConstraintLayout.setVisibility(mRelativeLayout3.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
                    // 获取价格
                    float courseprice = (peixunbanDetailBean.getTrainDetailsData().getActivityPriceType()==0) ? peixunbanDetailBean.getTrainDetailsData().getPriceCash():peixunbanDetailBean.getTrainDetailsData().getEarlyCash();
                    priceValue = peixunbanDetailBean.getTrainDetailsData().isCharge()?String.valueOf(courseprice):"0";
                    // Example: parent type 2 named "A" with person type "B" gives "A-B"; other
                    // parent types give just their own name.
                    parentTypeLabel = peixunbanDetailBean.getTrainDetailsData().getParentTypeId() ==2?peixunbanDetailBean.getTrainDetailsData().getParentTypeName()+ "-"+ peixunbanDetailBean.getTrainDetailsData().getPersonTypeName():peixunbanDetailBean.getTrainDetailsData().getParentTypeName();
                }

                @Override
                public void onErrorResponse(VolleyError volleyError) {}
            });
        }
    }

    /**
     * Opens the training-class mode, since no parentTypeId extra is set and it defaults to 0.
     */
    public static void start(Activity activity, int trainId) {
        Intent intent = new Intent(activity, SystemClassActivity.class);
        intent.putExtra("trainId", trainId);
        activity.startActivity(intent);
    }

    /**
     * Pass 3 as parentTypeId to open the offline-course mode.
     */
    public static void startWithParentType(Activity activity, int trainId, int parentTypeId) {
        Intent intent = new Intent(activity, SystemClassActivity.class);
        intent.putExtra("trainId", trainId);
        intent.putExtra("parentTypeId", parentTypeId);
        activity.startActivity(intent);
    }

    /**
     * Serves fragments and titles from a copy of the static classTabs list taken when the adapter
     * is created.
     */
    private class ClassPagerAdapter extends FragmentPagerAdapter implements TabPagerAdapter {
        /**
         * Copied once at construction. Clearing or refilling the static list later does not change
         * the tabs this adapter shows.
         */
        private final ArrayList<SystemClassBean> classTabs = new ArrayList<>(SystemClassActivity.classTabs);

        ClassPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return classTabs.get(position).mFragment;
        }

        @Override
        public int getCount() {
            return classTabs.size();
        }



        @Override
        public View getTabView(View convertView, int tabIndex) {
            if (convertView == null) {
                // Inflated with the application context and no parent, since the indicator
                // attaches the view itself.
                convertView = LayoutInflater.from(BaseApplication.getAppInstance()).inflate(R.layout.system_tab_view, null);
            }
            SpannableString msp = new SpannableString(classTabs.get(tabIndex).mTabs);
            if(parentTypeId == 3){
                msp.setSpan(new StyleSpan(Typeface.BOLD), 0, classTabs.get(tabIndex).mTabs.length(), 0);
            }else{
                msp.setSpan(new AbsoluteSizeSpan(DeviceUtil.dpToPxRoundedApp(12)), 2, classTabs.get(tabIndex).mTabs.length(), 0);
                msp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color9BA0A5)), 2, classTabs.get(tabIndex).mTabs.length(), 0);
                msp.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, 0);
            }

            TextView tab = (TextView) convertView.findViewById(R.id.label_tab);
            // Tabs share the screen width equally; for example, 1080 px across 4 tabs gives 270 px
            // each.
            tab.setWidth(DeviceUtil.getScreenShortSide() / classTabs.size());
            tab.setHeight(DeviceUtil.dpToPxRoundedApp(35));
            tab.setTextSize(16);
            tab.setText(msp);
            return convertView;
        }

        @Override
        public void setTabSelected(View convertView, boolean selected, int tabIndex) {
            TextView tab = (TextView) convertView.findViewById(R.id.label_tab);
            // Only the selected state is toggled. setTextColor and onTabReselected are left empty,
            // so how a selected tab looks depends on the tab layout's own resources.
            tab.setSelected(selected);
        }

        @Override
        public void setTextColor(View convertView, boolean selected, int tabIndex) {
        }

        @Override
        public void onTabReselected(View convertView, int tabIndex) {
        }

    }

    /**
     * Horizontal subject chooser backed by trainDetailBean's subject list, where position 0 is the
     * whole course. A tap reloads the page for that subject through refreshDetail.
     */
    class SubjectTabAdapter extends RecyclerView.Adapter<MyHolder> {
        private Context context;

        SubjectTabAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(holder.mTextView.getLayoutParams());
            // The outer ends get 14 dp and inner gaps 7 dp each side, so neighbouring tabs end up
            // 14 dp apart like the edges.
            layoutParams.setMargins(DeviceUtil.dpToPxRoundedApp(position == 0 ? 14 : 7), 0, DeviceUtil.dpToPxRoundedApp(position == trainDetailBean.getSubjectList().size() - 1 ? 14 : 7), 0);
            holder.mTextView.setLayoutParams(layoutParams);
            // Position 0 always shows the whole-course label, whatever item sits at index 0.
            holder.mTextView.setText(position == 0 ? "全科报名" : trainDetailBean.getSubjectList().get(position).getName());
            holder.itemView.setSelected(position == selectedSubjectIndex);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the tab already selected does nothing, so no duplicate request is
                    // made.
                    if (position == selectedSubjectIndex) return;
                    // Position 0 maps to id 0, which refreshDetail treats as the whole course.
                    selectedSubjectId = position == 0 ? 0 : trainDetailBean.getSubjectList().get(position).getId();
                    // Fragments are told about the new subject before the refresh request goes
                    // out. The highlight moves at once, before that response arrives.
                    EventBus.getDefault().post(new CodeEvent(selectedSubjectId));
                    refreshDetail();
                    selectedSubjectIndex = position;
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Nothing is shown until the first training response has arrived.
            return trainDetailBean == null ? 0 : trainDetailBean.getSubjectList().size();
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_system_class, parent, false);
            return new MyHolder(v);
        }
    }

    /**
     * Binds the offline-course response. orderTradeId is null for logged-out users and is only
     * read inside the logged-in branch below. The button label chosen here decides what
     * submitEnroll does: paying, continuing a payment or doing nothing while the button is dimmed.
     */
    private void loadCourseDetail(OrderTradeId orderTradeId) {
        ApiRequest.getCourseBuyStar(getIntent().getIntExtra("trainId", 0), "",new ResponseCallback<SystemCourseDetailBean>() {
            @Override
            public void onResponse(SystemCourseDetailBean courseDetailBean) {
                courseDetail = courseDetailBean;
                mTvSubmit.setAlpha(1.0f);
                // Stores the server's bought flag. The BooleanFlagEvent below passes the same flag
                // to the tab fragments.
                AnyPref.getPrefs(sampleclean).putBoolean(mIsKechengBuy, courseDetailBean.isBuy()).apply();   //购买状态
                GlideUtils.loadUrl(courseDetailBean.getCourseImg(), mIvTrainImg);
                EventBus.getDefault().post(new BooleanFlagEvent(courseDetailBean.isBuy()));
                mailEnabled = courseDetailBean.isMail();
                mLlCollect.setSelected(courseDetailBean.isStar());
                mTvCollect.setText(mLlCollect.isSelected() ? "已收藏" : "收藏");
                mTvCourseName.setText(courseDetailBean.getCourseName());
                mLlAudition.setVisibility(courseDetailBean.isAttempt() ? View.VISIBLE : View.GONE);
                mTvClassHour.setText("为期" + courseDetailBean.getAllDays() + "天 | 共" + courseDetailBean.getClassHouseTotal() + "节课");


                /**
                 * 标题 未购买且收费时文字大小 26 否则为 19
                 */
                mTvKechengMoney.setTextSize((!courseDetailBean.isBuy() && courseDetailBean.isCharge())? 26:19);
                /**
                 * 设置价格样式
                 */
                PriceUtil.setPriceTextWithStatus(mTvKechengMoney, courseDetailBean.getPriceCash(), courseDetailBean.isBuy(), courseDetailBean.isCharge());


                // Computed before the button label. The label rules below show VIP wording only
                // when this strip is visible.
                if(courseDetailBean.isBuy() && courseDetailBean.getVideoVipType() ==1){
                    mLinearLayout2.setVisibility(View.GONE);
                }else{
                    if(courseDetailBean.getVideoVipType() == 1) {
                        mLinearLayout2.setVisibility(View.VISIBLE);
                    }else if(courseDetailBean.getVideoVipType() == 2) {
                        mLinearLayout2.setVisibility(View.VISIBLE);
                    }else{
                        mLinearLayout2.setVisibility(View.GONE);
                    }
                }
                // Here studyCount is the number of free seats. Seats are shown only while any
                // remain and the purchase deadline has not passed; otherwise the course reads as
                // full.
                mTvStudyCount.setText((courseDetailBean.getStudyCount() > 0 && courseDetailBean.getBuyEndTime() >= courseDetailBean.getCurrentTime())? ("还剩" + courseDetailBean.getStudyCount() + "席位")  :  "已报满");
                // A course whose end time has passed shows the finished label, and the VIP strip
                // is hidden, whatever the purchase state.
                if (courseDetailBean.getEndTime() < courseDetailBean.getCurrentTime()) {
                    mTvSubmit.setText("已结课");
                    mTvSubmit.setAlpha(.4f);// 设置报名按钮的透明度
                    mLinearLayout2.setVisibility(View.GONE);
                } else {
                    String buttonTitle = "";
                    // Label rules for a running course. Owned gives a dimmed enrolled label. A
                    // logged-in user with an unpaid order gets continue-payment. Otherwise free
                    // seats give a VIP label (only while the strip is visible) or the plain enroll
                    // label, and no seats give a dimmed full label that also hides the strip.
                    if (courseDetailBean.isBuy()) {
                        buttonTitle = "已报名";
                        mTvSubmit.setAlpha(.4f);// 设置报名按钮的透明度
                    } else {
                        if (AnyPref.getPrefs(sampleclean).getBoolean(mIsLogin, false)) {
                            // The repeated order is stored here, so continuing payment in
                            // submitEnroll finds the same order again through checkoutMultiGoods.
                            if (orderTradeId.getRepeatedId() != -1) {
                                repeatedOrderId = orderTradeId.getRepeatedId();
                                repeatedTradeType = orderTradeId.getRepeatedTradeType();
                                buttonTitle = "继续支付";
                                mTvSubmit.setAlpha(1.0f);
                            } else {
                                if (courseDetailBean.getStudyCount() > 0 && (courseDetailBean.getBuyEndTime() >= courseDetailBean.getCurrentTime())) {
                                    if (courseDetailBean.isBuyVideoVip() && mLinearLayout2.getVisibility() == View.VISIBLE) {
                                        buttonTitle = courseDetailBean.getVideoVipType() == 2 ? "畅学会员免费报名" : "畅学会员优惠报名";
                                    } else {
                                        buttonTitle = "立即报名";
                                        mTvSubmit.setAlpha(1.0f);
                                    }
                                } else {
                                    buttonTitle = "已报满";
                                    mTvSubmit.setAlpha(.4f);// 设置报名按钮的透明度
                                    mLinearLayout2.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            if (courseDetailBean.getStudyCount() > 0 && (courseDetailBean.getBuyEndTime() >= courseDetailBean.getCurrentTime())) {
                                if (courseDetailBean.isBuyVideoVip() && mLinearLayout2.getVisibility() == View.VISIBLE) {
                                    buttonTitle = courseDetailBean.getVideoVipType() == 2 ? "畅学会员免费报名" : "畅学会员优惠报名";
                                } else {
                                    buttonTitle = "立即报名";
                                    mTvSubmit.setAlpha(1.0f);
                                }
                            } else {
                                buttonTitle = "已报满";
                                mTvSubmit.setAlpha(.4f);// 设置报名按钮的透明度
                                mLinearLayout2.setVisibility(View.GONE);
                            }
                        }
                    }
                    mTvSubmit.setText(buttonTitle);
                }
                // Read after the label logic, because the full case may have just hidden the
                // strip, and that switches the button back to white on blue.
                mTvSubmit.setTextColor(getResources().getColor(mLinearLayout2.getVisibility() == View.VISIBLE && courseDetailBean.isBuyVideoVip() && !courseDetailBean.isBuy()?R.color.color663D14:R.color.white));
                mTvSubmit.setBackgroundResource(mLinearLayout2.getVisibility() == View.VISIBLE && courseDetailBean.isBuyVideoVip() && !courseDetailBean.isBuy()? R.drawable.bg_course_open_vip_dialog_submit : R.drawable.bg_blue);
                // Broadcasts the remaining seats for this trainId, or 0 when the button reads
                // full, so the tab fragments can match the header.
                EventBus.getDefault().post(new EnrollStatusEvent(getIntent().getIntExtra("trainId", 0), 1, mTvSubmit.getText().toString().equals("已报满") ? 0 : courseDetailBean.getStudyCount()));
                mTvCourseTime.setVisibility(View.GONE);
                serviceData = new ServiceData(courseDetailBean.getPushMessage(), courseDetailBean.getQrCode(), courseDetailBean.getNumber(), courseDetailBean.getSecretKey(), courseDetailBean.getAssistantUrl());
                pushType = courseDetailBean.getPushType();
                mTvCourseVipStates.setText(courseDetailBean.getVideoVipType() ==2?(courseDetailBean.isBuyVideoVip() ? "您已经是畅学会员，本课" : "成为畅学会员，本课"):(courseDetailBean.isBuyVideoVip() ? "您已经是畅学会员，报名此课" : "成为畅学会员，报名此课"));
                // VIP type 2 reads "free". A member sees the reduction. A non-member sees "可再省"
                // when an activity price applies and "可省" otherwise.
                mTvCourseVipStates1.setText(courseDetailBean.getVideoVipType() ==2?"免费学":(courseDetailBean.isBuyVideoVip() ? ("立减"+courseDetailBean.getDiscountMoney()+"元"):(courseDetailBean.getActivityPriceType()>=1 ? ("可再省" + courseDetailBean.getDiscountMoney() + "元"):("可省" + courseDetailBean.getDiscountMoney() + "元" ))));
                mTvCourseVipOpen.setVisibility(courseDetailBean.isBuyVideoVip() ? View.GONE : View.VISIBLE);
                mClSupportingServices.setVisibility(courseDetailBean.getGoodsLabelJoinList().isEmpty() ? View.GONE : View.VISIBLE);
                goodsLabels.clear();
                goodsLabels.addAll(courseDetailBean.getGoodsLabelJoinList());
                mAutoSupportingServices.clearViews();
                for (int k = 0; k < goodsLabels.size(); k++) {
                    RelativeLayout um = (RelativeLayout) LayoutInflater.from(SystemClassActivity.this).inflate(R.layout.item_services, null, false);
                    TextView mTextView = um.findViewById(R.id.mTextView);
                    mTextView.setText(goodsLabels.get(k).getName());
                    mAutoSupportingServices.addView(um);
                }
                mTvSchoolBegins.setText(courseDetailBean.getNextClassDesc());
                mConstraintLayout1.setVisibility(TextUtils.isEmpty(courseDetailBean.getNextClassDesc()) ? View.GONE : View.VISIBLE);
                mTvTeachingAddress.setText(courseDetailBean.getTeachingAddress());
                // The teaching address row is used only in this mode and hidden when the address
                // is empty.
                mConstraintLayout3.setVisibility(TextUtils.isEmpty(courseDetailBean.getTeachingAddress()) ? View.GONE : View.VISIBLE);
                mIvProblem.setVisibility(courseDetailBean.getVideoVipType() ==2 && courseDetailBean.isBuyVideoVip()?View.VISIBLE:View.GONE);
                // Members of a VIP-type-2 course see the membership validity text. Everyone else
                // sees the start-to-end date range.
                if(courseDetailBean.getVideoVipType() == 2 && courseDetailBean.isBuyVideoVip()){
                    mTvExpiryDate.setText("畅学会员有效期之内免费学习");
                }else{
                    mTvExpiryDate.setText(DateUtil.formatTime(courseDetailBean.getStartTime(), "yyyy年MM月dd日") + " 至 " + DateUtil.formatTime(courseDetailBean.getEndTime(), "yyyy年MM月dd日"));
                }


                if (courseDetailBean.getActivityPriceType() >= 1 && !courseDetailBean.isBuy() && courseDetailBean.isCharge()) {
                    // 展示活动信息
                    mRelativeLayout3.setVisibility(View.VISIBLE);
                    /**
                     * 距活动结束仅剩
                     * 距离停售仅剩
                     */
                    mTvCourseType.setText(courseDetailBean.getActivityPriceType()==1?"距活动结束仅剩":"距离停售仅剩");
                    // Seats left are shown unless none remain, or a type-2 activity has a negative
                    // earlyDuration, which counts as already stopped.
                    mTvTip.setText(courseDetailBean.getStudyCount() > 0 && (courseDetailBean.getActivityPriceType() != 2 || courseDetailBean.getEarlyDuration() >= 0)?"还剩" + courseDetailBean.getStudyCount() + "席位":"已报满");
                    // 创建GradientDrawable对象
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    // 设置圆角半径
                    gradientDrawable.setCornerRadius(DeviceUtil.dpToPxApp(8));
                    // 设置颜色
                    gradientDrawable.setColor(Color.parseColor(courseDetailBean.getEarlyBackgroundColor()));
                    // 设置背景
                    mImageView.setBackground(gradientDrawable);
                    // 折扣信息
                    mIvSystemClassDiscount.setRectAdius(DeviceUtil.dpToPxRoundedApp(6));
                    GlideUtils.loadUrl(courseDetailBean.getEarlyBackgroundImg(), mIvSystemClassDiscount);
                    GlideUtils.loadUrl(courseDetailBean.getEarlyContentImg(),mIvEarlyBirdSpecial);
                    mTvOriginalPrice.setVisibility(courseDetailBean.getEarlyCash()>=courseDetailBean.getPriceCash()?View.GONE:View.VISIBLE);

                    /**
                     * 优惠价格
                     */
                    PriceUtil.setPriceTextWithStatus(mTvPrice, courseDetailBean.getEarlyCash(),false, true);

                    /**
                     * 原价格
                     */
                    mTvOriginalPrice.setText(PriceUtil.formatDinPriceTrimmed(mTvOriginalPrice, courseDetailBean.getPriceCash()));
                    mTvOriginalPrice.getPaint().setFlags(mTvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    // 折扣倒计时间
                    mCountDownView.setStopTime(courseDetailBean.getEarlyDuration());

                    mCountDownView.setTextViewBgColor(courseDetailBean.getEarlyBackgroundColor());//设置倒计时背景
                    mCountDownView.setTextViewMargin(DeviceUtil.dpToPxRoundedApp(2), 0, DeviceUtil.dpToPxRoundedApp(2), 0);
                    mCountDownView.setfixed_w(true);
                    mCountDownView.setDuration(true);
                    mCountDownView.setOnDayClickListener(new CountDownView.setOnDayClickListener() {
                        @Override
                        public void onDayClick(long day) {
                            mTvDay.setText(String.valueOf((day < 0) ? 0 : day));
                            // A type-1 activity ending only swaps back to the normal price area. A
                            // type-2 ending marks the course full, dims the button and broadcasts
                            // 0 seats, the same as a failed seat check in submitEnroll.
                            if(day < 0 && courseDetailBean.getActivityPriceType()==1) {// 活动结束 隐藏活动信息
                                mRelativeLayout3.setVisibility(View.GONE);
                                mConstraintLayout.setVisibility(View.VISIBLE);
                            }else if(day < 0 && courseDetailBean.getActivityPriceType()==2){// 停售状态 禁用立即报名
                                mTvSubmit.setText("已报满");
                                mTvTip.setText("已报满");
                                mTvSubmit.setAlpha(.4f); // 设置报名按钮的透明度
                                EventBus.getDefault().post(new EnrollStatusEvent(getIntent().getIntExtra("trainId", 0), 1, 0));
                            }
                        }
                    });
                }else{
                    // 不展示活动信息
                    mRelativeLayout3.setVisibility(View.GONE);
                }
                // Same rule as in training mode: the activity block and the normal price area
                // replace each other.
                mConstraintLayout.setVisibility(mRelativeLayout3.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
                // 获取价格
                float courseprice = (courseDetailBean.getActivityPriceType()==0) ? courseDetailBean.getPriceCash():courseDetailBean.getEarlyCash();
                priceValue = courseDetailBean.isCharge()?String.valueOf(courseprice):"0";
                parentTypeLabel = courseDetailBean.getParentTypeId() ==2?(courseDetailBean.getParentTypeName()+ "-" + courseDetailBean.getPersonTypeName()):courseDetailBean.getParentTypeName();
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });

    }

    /**
     * Holds the label of one subject tab, bound by ButterKnife from item_system_class.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mTextView) TextView mTextView;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
