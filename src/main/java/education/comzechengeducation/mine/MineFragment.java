/*
 * Drives the personal-center screen. It shows a logged-in or logged-out layout, fills in counts,
 * expiry dates and badges from a user profile fetched over the network, and sends taps on to other
 * screens. Login state and role are read from shared preferences on every redraw. The last fetched
 * profile is kept in the static userInfo field. Showing the fragment, resuming it while visible, a
 * refresh callback or a ZoomEvent on the EventBus all lead to loadUserInfo when logged in, which
 * redraws at once and again when the response arrives, or to refreshUi alone when logged out. A
 * four-column tool grid shows one or five shortcuts depending on the stored role, and each
 * shortcut opens a native screen or a web page.
 */
package education.comzechengeducation.mine;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.mine.SystemUserBean;
import education.comzechengeducation.event.ZoomEvent;
import education.comzechengeducation.login.IdentityImportActivity;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.login.MQLogin;
import education.comzechengeducation.mine.certificates.CertificateListActivity;
import education.comzechengeducation.mine.certificates.CertificatesHomeAvtivity;
import education.comzechengeducation.mine.data.StudyDataActivity;
import education.comzechengeducation.mine.information.InformationActivity;
import education.comzechengeducation.mine.medicalscience.MedicalScienceHomeActivity;
import education.comzechengeducation.mine.notice.NoticeActivity;
import education.comzechengeducation.mine.order.MyOrderActivity;
import education.comzechengeducation.mine.scan.ZXingScanAvtivity;
import education.comzechengeducation.mine.set.FeedbackActivity;
import education.comzechengeducation.mine.set.MineSetActivity;
import education.comzechengeducation.question.open.OpenQuestionActivity;
import education.comzechengeducation.real.RealActivity;
import education.comzechengeducation.study.sign.CouponActivity;
import education.comzechengeducation.study.sign.IntegralMallActivity;
import education.comzechengeducation.study.sign.MedalActivity;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.DigitalUtlis;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.web.CourseOpenVipWebActivity;
import education.comzechengeducation.web.WebActivity;
import education.comzechengeducation.widget.RoundImageView;
import education.comzechengeducation.widget.RoundRelativeLayout;
import education.comzechengeducation.widget.dialog.CentreDialog;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;
import education.comzechengeducation.widget.loadrecyclerview.RlmScrollView;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements RefreshLoadMoreLayout.CallBack {

    @BindView(R.id.scrollView)
    RlmScrollView scrollView;
    @BindView(R.id.tv_top_user_name)
    TextView mTvTopUserName;
    @BindView(R.id.mConstraintLayoutTop)
    ConstraintLayout mConstraintLayoutTop;
    @BindView(R.id.text_certificate)
    TextView mTextCertificate;
    @BindView(R.id.text_get_medal)
    TextView mTextGetMedal;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.text_role)
    TextView mTextRole;
    @BindView(R.id.iv_course_vip_angle_mark)
    ImageView mIvCourseVipAngleMark;
    @BindView(R.id.mView)
    View mView;
    @BindView(R.id.mView1)
    View mView1;
    @BindView(R.id.skill_chanxue_vip)
    RoundRelativeLayout mSkillChanxueVip;
    @BindView(R.id.text_skill_open)
    TextView mTextSkillOpen;
    @BindView(R.id.text_skill_chanxue_content)
    TextView mTextSkillChanxueContent;
    @BindView(R.id.iv_user_icon)
    RoundImageView mIvUserIcon;
    @BindView(R.id.text_order_count)
    TextView mTextOrderCount;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.text_follow_count)
    TextView mTextFollowCount;
    @BindView(R.id.text_fans_count)
    TextView mTextFansCount;
    @BindView(R.id.tv_xunzhang_content)
    TextView mTvXunzhangContent;
    @BindView(R.id.text_kaquan_count)
    TextView mTextKaquanCount;
    @BindView(R.id.text_kaquan_content)
    TextView mTextKaquanContent;
    @BindView(R.id.text_order_content)
    TextView mTextOrderContent;
    @BindView(R.id.text_jifen_count)
    TextView mTextJifenCount;
    @BindView(R.id.text_jifen_content)
    TextView mTextJifenContent;
    @BindView(R.id.linear_medal)
    LinearLayout mLinearMedal;
    @BindView(R.id.linear_certificate)
    LinearLayout mLinearCertificate;
    @BindView(R.id.tv_zhengshu_count)
    TextView mTvZhengshuCount;
    @BindView(R.id.tv_total_study_time)
    TextView mTvTotalStudyTime;
    @BindView(R.id.tv_question_content)
    TextView mTvQuestionContent;
    @BindView(R.id.text_like_count)
    TextView mTextLikeCount;
    @BindView(R.id.mRelativeLayout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.constraint_real)
    ConstraintLayout mConstraintReal;
    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    @BindView(R.id.cl_yes_login)
    ConstraintLayout mClYesLogin;
    @BindView(R.id.cl_not_login)
    ConstraintLayout mClNotLogin;
    @BindView(R.id.tv_course_content)
    TextView mTvCourseContent;
    @BindView(R.id.linear_vip)
    LinearLayout mLinearVip;
    @BindView(R.id.linear_order_data)
    LinearLayout mLinearOrderData;
    @BindView(R.id.linear_study_circle_data)
    LinearLayout mLinearStudyCircleData;
    @BindView(R.id.cl_user_set)
    ConstraintLayout mClUserSet;
    /**
     * Last profile returned by getUserInfo. It is public and static, so it outlives this
     * fragment's views. refreshUi checks both the login flag and null before showing any of its
     * fields.
     */
    public static SystemUserBean userInfo;

    private ToolAdapter adapter;
    /**
     * Request code matched in onRequestPermissionsResult to start the scanner once camera access
     * is granted.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 1;
    /**
     * Mirrors onHiddenChanged. It starts true so the first onResume loads data, and it later stops
     * onResume from reloading while the fragment is hidden.
     */
    private boolean visible = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the container attaches it. The views are bound
        // afterwards, in onViewCreated.
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    /**
     * Left empty; data is loaded from onResume, onHiddenChanged, onRefresh and the EventBus
     * subscriber instead.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills every @BindView field and wires the @OnClick methods. Everything below that
        // touches a view depends on this running first.
        ButterKnife.bind(this, view);

        // Guarded because EventBus throws if the same subscriber registers twice, and
        // onViewCreated can run again after onDestroyView has unregistered it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Pushes the top bar content below the status bar by the status bar height in pixels.
        mConstraintLayoutTop.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);

        // Both pull gestures are turned off in the config, but this fragment is still handed in as
        // the layout's callback.
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this).canRefresh(false).canLoadMore(false));
        // Four tools per row, so five tools wrap into a full row of four and a second row of one.
        GridLayoutManager manager = new GridLayoutManager(mActivity, 4);
        mRecyclerView.setLayoutManager(manager);
        adapter = new ToolAdapter(mActivity);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);//item固定大小
        mRecyclerView.setNestedScrollingEnabled(false);//禁止嵌套滚动
        // Rounds the avatar corners by 25 dp, converted to pixels.
        mIvUserIcon.setRectAdius(DeviceUtil.dpToPxApp(25));
        initView();
    }

    private void initView() {
        scrollView.addOnScrollListener(new RlmScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.d("滑动", scrollY + "");
                // The compact name in the top bar appears once the page has scrolled at least 40
                // dp, converted to pixels, and disappears again below that.
                if (scrollY >= DeviceUtil.dpToPxRoundedApp(40)) {
                    mTvTopUserName.setVisibility(View.VISIBLE);
                } else {
                    mTvTopUserName.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Runs on the main thread, because it ends in view updates. Any ZoomEvent triggers a full
     * profile fetch when logged in, and otherwise only redraws the logged-out layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventLogin(ZoomEvent event) {
        if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
            loadUserInfo();
        } else {
            refreshUi();
        }
    }

    /**
     * Redraws at once from preferences and any cached profile, so the screen does not wait on the
     * network. It then fetches a fresh profile; on success it caches it, copies several of its
     * flags into preferences and redraws again.
     */
    private void loadUserInfo() {
        refreshUi();
        ApiRequest.getUserInfo(new ResponseCallback<SystemUserBean>() {

            @Override
            public void onResponse(SystemUserBean response) {
                // Set before refreshUi runs below, because refreshUi reads only this field, not
                // the response.
                userInfo = response;

                mRefreshLoadMoreLayout.stopRefresh();
                // These preferences are written before refreshUi because refreshUi reads the
                // real-name flag from preferences, not from the profile.
                AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsInitPassWord, response.isInitPassWord()).apply();//是否初始化密码
                AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsVideoVipBuy, response.getVideoVipExpiredTime() > 0).apply();//是否已购买视频会员
                AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsReal, response.getSystemUser().isRealName()).apply();//是否实名认证(false  需要认证  true 已经认证)
                AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mIdentification, response.getSystemUser().getIdentification()).apply();//实名信息
                AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mUserIcon, userInfo.getSystemUser().getIcon()).apply();//头像
                AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mUsername, userInfo.getSystemUser().getNickname()).apply();//昵称
                refreshUi();
                // On success the mRelativeLayout panel is hidden after 500 ms; the error path
                // hides it at once.
                mRelativeLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRelativeLayout.setVisibility(View.GONE);
                    }
                }, 500);

            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure both indicators stop, and the screen keeps whatever the earlier
                // refreshUi call drew, including an older cached profile if one exists.
                mRefreshLoadMoreLayout.stopRefresh();
                mRefreshLoadMoreLayout.stopLoadMore();
                mRelativeLayout.setVisibility(View.GONE);
            }
        });

    }

    //刷新UI
    private void refreshUi() {
        // When logged out, no load runs that would hide this panel later, so it is hidden here.
        if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
            mRelativeLayout.setVisibility(View.GONE);
        }
        final boolean isReal = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsReal, false);//是否实名
        final boolean isLogin = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false);
        mClYesLogin.setVisibility(isLogin ? View.VISIBLE : View.GONE);//是否登陆
        mClNotLogin.setVisibility(isLogin ? View.GONE : View.VISIBLE);//是否登陆
        mLinearStudyCircleData.setVisibility(isLogin ? View.VISIBLE : View.GONE);//判断是否登陆
        mLinearOrderData.setVisibility(isLogin ? View.VISIBLE : View.GONE);//判断是否登陆
        mTvTotalStudyTime.setVisibility(isLogin ? View.VISIBLE : View.GONE);//判断是否登陆
        mTvZhengshuCount.setVisibility(isLogin ? View.VISIBLE : View.GONE);//判断文字显示
        mTvXunzhangContent.setVisibility(isLogin ? View.VISIBLE : View.GONE);//判断文字显示
        mLinearMedal.setVisibility(isLogin ? View.VISIBLE : View.GONE);//勋章
        mLinearCertificate.setVisibility(isLogin ? View.VISIBLE : View.GONE);//证书
        mConstraintReal.setVisibility(!isReal && isLogin ? View.VISIBLE : View.GONE);//判断实名按钮显示

        // Each profile-based value falls back to an empty one when logged out or before the first
        // profile arrives, so a held profile is never shown after logout.
        GlideUtils.loadRoundedUrl(!isLogin || userInfo == null ? "" : userInfo.getSystemUser().getIcon(), mIvUserIcon,100); //头像
        mTvUserName.setText(!isLogin || userInfo == null ? "" : userInfo.getSystemUser().getNickname());//昵称
        mTvTopUserName.setText(!isLogin || userInfo == null ? "" : userInfo.getSystemUser().getNickname());//昵称

        // Each of the three badges needs login, a profile and a positive count. For example, a VIP
        // expiry time of 0 hides the VIP mark.
        mIvCourseVipAngleMark.setVisibility(isLogin && userInfo != null && userInfo.getVideoVipExpiredTime() > 0 ? View.VISIBLE : View.GONE);//是否有会员
        mView.setVisibility(isLogin && userInfo != null && userInfo.getGotUnclaimedMedalCount() > 0 ? View.VISIBLE : View.GONE);//是否有未领取过的勋章
        mView1.setVisibility(isLogin && userInfo != null && userInfo.getNewlyObtainedCertificate() > 0 ? View.VISIBLE : View.GONE);//是否有新获得的证书

        // The role is read from the sample preferences under one of two keys, chosen by the login
        // flag in the sampleclean preferences, and defaults to 0. getItemCount repeats the same
        // lookup, so the grid size and these labels stay in agreement.
        int identity = AnyPref.getPrefs(AnyPrefConfig.sample).getInt(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false) ? AnyPrefConfig.identity : AnyPrefConfig.notLoginIdentity, 0);
        mTextRole.setText(identity == 2 ? "临床提升" : "执兽考试");

        // Role 2 swaps the VIP row for the skill card; both are hidden when logged out.
        mLinearVip.setVisibility(isLogin && identity != 2 ? View.VISIBLE : View.GONE);
        mSkillChanxueVip.setVisibility(isLogin && identity == 2 ? View.VISIBLE : View.GONE);
        mSkillChanxueVip.setRectAdius(DeviceUtil.dpToPxApp(8));
        // Makes the grid ask getItemCount again, so a role change between one and five tools takes
        // effect here.
        adapter.notifyDataSetChanged();

        // Everything below needs a profile. Before the first response these views keep their
        // layout text or whatever an earlier refresh set.
        if (userInfo == null) return;
        mTextLikeCount.setText(DigitalUtlis.formatCountOrDefault(userInfo.getBeLikesNumber(), "0"));//被点赞数量
        // The font is created from assets again for each numeric view on every refresh.
        mTextLikeCount.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp.otf"));//设置字体
        mTextFansCount.setText(DigitalUtlis.formatCountOrDefault(userInfo.getVermicelliNumber(), "0"));//粉丝数
        mTextFansCount.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp.otf"));//设置字体
        mTextFollowCount.setText(DigitalUtlis.formatCountOrDefault(userInfo.getAttentionNumber(), "0"));//关注数
        mTextFollowCount.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp.otf"));//设置字体
        mTextGetMedal.setText("获得" + userInfo.getGotMedalCount() + "枚勋章");//勋章数
        mTextCertificate.setText("获得" + userInfo.getHaveObtainedTheCertificate() + "张证书");//证书数
        // With pending orders, the count view shows the pending number and this label a short
        // suffix. With none pending, the count view is hidden and the label carries the completed
        // total, e.g. 0 pending and 7 completed shows only the text with 7.
        mTextOrderContent.setText(userInfo.getPendingOrderCount() > 0 ? "笔待支付" : "累计" + userInfo.getCompletedOrderCount() + "笔");//笔数
        mTextOrderCount.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp.otf"));//设置字体
        mTextOrderCount.setText(String.valueOf(userInfo.getPendingOrderCount()));//待支付数量
        mTextOrderCount.setVisibility(userInfo.getPendingOrderCount() > 0 ? View.VISIBLE : View.GONE);//判断待支付数量
        // Points follow the same pattern as orders: a positive count is shown next to a suffix,
        // while zero or less hides the count and shows a prompt instead.
        mTextJifenContent.setText(userInfo.getPointsCount() <= 0 ? "积分换豪礼" : "个有效");//积分
        mTextJifenCount.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp.otf"));//设置字体
        mTextJifenCount.setText(DigitalUtlis.formatCountOrDefault(userInfo.getPointsCount(), "0"));//积分数量
        mTextJifenCount.setVisibility(userInfo.getPointsCount() > 0 ? View.VISIBLE : View.GONE);//判断积分数量
        // Coupons follow the same pattern: a count of zero or less hides the number and swaps the
        // label for the redeem-code prompt.
        mTextKaquanContent.setText(userInfo.getDiscountCount() <= 0 ? "激活兑换码" : "张待使用");//卡券
        mTextKaquanCount.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp.otf"));//设置字体
        mTextKaquanCount.setText(String.valueOf(userInfo.getDiscountCount()));//优惠券数量
        mTextKaquanCount.setVisibility(userInfo.getDiscountCount() > 0 ? View.VISIBLE : View.GONE);//判断优惠券数量
        // Three-way choice: unclaimed medals come first, then claimed ones, and otherwise a fixed
        // prompt. For example, 0 unclaimed and 3 earned gives the earned text with 3.
        mTvXunzhangContent.setText(userInfo.getGotUnclaimedMedalCount() > 0 ? userInfo.getGotUnclaimedMedalCount() + "枚待领取" : userInfo.getGotMedalCount() > 0 ? userInfo.getGotMedalCount() + "个已领取" : "您有勋章待领取");//勋章文字显示
        // Certificates use the same order, but when there are none at all the text is empty.
        mTvZhengshuCount.setText(userInfo.getNewlyObtainedCertificate() > 0 ? userInfo.getNewlyObtainedCertificate() + "门新获得" : userInfo.getHaveObtainedTheCertificate() > 0 ? userInfo.getHaveObtainedTheCertificate() + "门已获得" : "");//证书数量 判断文字显示

        // The hours suffix is added only when the server sent non-empty study-time text.
        mTvTotalStudyTime.setText(userInfo.getTotalStudyTime() == null || TextUtils.isEmpty(userInfo.getTotalStudyTime()) ? "" : userInfo.getTotalStudyTime() + "小时");//学习时长
        // Scans the purchased question packages for a type name containing the given keyword. The
        // last match wins, and its time becomes the expiry shown below. An empty list leaves 0,
        // which shows the upsell text. The list is read without a null check, so the profile must
        // always carry one.
        long timeStr = 0;
        for (int i = 0; i < userInfo.getUserBuyQuestionList().size(); i++) {
            if (userInfo.getUserBuyQuestionList().get(i).getBuyTypeName().contains("基础")) {
                timeStr = userInfo.getUserBuyQuestionList().get(i).getBuyTypeTime();
            }
        }
        // Expiry values are formatted as a day date; zero or less is treated as not bought.
        mTvQuestionContent.setText(timeStr <= 0 ? "开通会员解锁2w+题目" : "有效期至：" + DateUtil.formatTime(timeStr, "yyyy-MM-dd"));//题目有效期
        // The course VIP expiry drives three texts here, including the open-or-renew button label
        // below.
        mTvCourseContent.setText(userInfo.getVideoVipExpiredTime() <= 0 ? "数百门好课免费学" : "有效期至：" + DateUtil.formatTime(userInfo.getVideoVipExpiredTime(), "yyyy-MM-dd"));//课程有效期
        mTextSkillChanxueContent.setText(userInfo.getVideoVipExpiredTime() <= 0 ? "开通畅学会员数百门好课免费学" : "畅学会员有效期至：" + DateUtil.formatTime(userInfo.getVideoVipExpiredTime(), "yyyy-MM-dd"));//畅学课程有效期
        mTextSkillOpen.setText(userInfo.getVideoVipExpiredTime() <= 0 ? "立即开通" : "立即续费");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Recorded so that onResume skips reloading while the fragment is hidden.
        visible = !hidden;
        // Becoming visible again reloads along the same branch that onResume uses.
        if (!hidden) {
            if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                loadUserInfo();
            } else {
                refreshUi();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered together with the view, because EventLogin updates bound views that do not
        // exist after this point.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Handles the taps that work without login: the login entries, customer service, the VIP page
     * and the role selector.
     */
    @OnClick({R.id.iv_mine_kefu, R.id.mRelativeLayout2, R.id.tv_mine_login, R.id.text_skill_open, R.id.login_phone, R.id.linear_identity_select,
            R.id.login_sms, R.id.login_pass, R.id.login_wechat})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.login_sms://验证码登录
                LoginActivity.startWithLoginType(mActivity, 1);
                break;
            case R.id.login_pass://密码登录
                LoginActivity.startWithLoginType(mActivity, 2);
                break;
            case R.id.text_skill_open:
            case R.id.mRelativeLayout2:
                // Tags the pending page with this entry's name before the VIP page opens.
                BuriedPointUtil.setPendingPage("", "个人中心-畅学会员状态卡");
                CourseOpenVipWebActivity.launch(mActivity);
                break;
            case R.id.login_phone:
            case R.id.tv_mine_login:
                // Both login entries go through logoutAndOpen instead of a typed login start.
                LoginActivity.logoutAndOpen(mActivity);
                break;
            case R.id.linear_identity_select:
                IdentityImportActivity.startIdentityImport(mActivity, 1, false);
                // Replaces the transition of the activity just started with the enter and slide-up
                // animations.
                mActivity.overridePendingTransition(R.anim.activity_enter_anim, R.anim.slide_up_in);
                break;
            case R.id.iv_mine_kefu://客服
                MQLogin.openCustomerService(mActivity);
                break;
            case R.id.login_wechat:
                // WeChat login first asks for consent in a dialog; nothing is sent to WeChat
                // unless the user confirms.
                final CentreDialog dialog = new CentreDialog(mActivity);
                dialog.show();
                dialog.setData("我再想想", "同意", "请阅读并同意以下条款", "《用户服务协议》和《隐私政策》");
                dialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                    @Override
                    public void onConfirmClick() {
                        BuriedPointUtil.setPendingPage("", "登陆页面-微信登陆口");
                        IWXAPI wxapi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
                        // Stops with a toast when the WeChat app is not installed, before anything
                        // is registered or sent.
                        if (!wxapi.isWXAppInstalled()) {
                            ToastUtil.showToast("未检测到微信，请先安装微信");
                            return;
                        }
                        wxapi.registerApp("YOUR_WECHAT_APP_ID");

                        final SendAuth.Req req = new SendAuth.Req();
                        // The userinfo scope requests profile access, and the state string is
                        // returned with the auth response so a handler can match it.
                        req.scope = "snsapi_userinfo";
                        req.state = "app";

                        wxapi.sendReq(req);
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });


                break;
        }
    }

    /**
     * Every target here needs login. When logged out, any of these taps only opens login and
     * returns.
     */
    @OnClick({R.id.cl_my_order, R.id.cl_jifen, R.id.cl_kaquan, R.id.tv_mine_login, R.id.cl_zhengshu,
            R.id.cl_mine_set, R.id.mRelativeLayout1, R.id.cl_xunzhang, R.id.cl_my_notice, R.id.cl_my_real, R.id.cl_study_date, R.id.cl_problem,
            R.id.iv_user_icon, R.id.linear_certificate, R.id.linear_medal, R.id.constraint_real, R.id.cl_yes_login, R.id.iv_mine_scan})
    public void onclick1(View view) {
        if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
            LoginActivity.logoutAndOpen(mActivity);
            return;
        }
        switch (view.getId()) {
            case R.id.cl_my_order://我的订单
                MyOrderActivity.start(mActivity);
                break;
            case R.id.cl_my_notice://我的通知
                NoticeActivity.launch(mActivity);
                break;
            case R.id.cl_jifen://积分兑换
                IntegralMallActivity.start(mActivity);//积分大商城
                break;
            case R.id.cl_kaquan://卡券
                CouponActivity.start(mActivity);
                break;
            case R.id.cl_mine_set://设置
                MineSetActivity.start(mActivity);
                break;
            case R.id.cl_yes_login:
            case R.id.iv_user_icon://我的信息
                InformationActivity.start(mActivity);
                break;
            case R.id.cl_zhengshu://证书
            case R.id.linear_certificate://证书
                BuriedPointUtil.setPendingPage("", "个人中心-证书入口");
                CertificateListActivity.start(mActivity);
                break;
            case R.id.cl_xunzhang://勋章
            case R.id.linear_medal://勋章
                MedalActivity.start(mActivity);
                break;
            case R.id.iv_mine_scan:
                // Asks for the camera first if it is not yet granted; the scanner then starts from
                // onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                } else {
                    ZXingScanAvtivity.start(mActivity);
                }
                break;
            case R.id.mRelativeLayout1://问答板块
                OpenQuestionActivity.startWithJumpHome(mActivity, true);
                break;
            case R.id.cl_my_real://实名认证
            case R.id.constraint_real://实名认证
                RealActivity.start(mActivity);//实名认证
                break;
            case R.id.cl_problem://意见反馈
                FeedbackActivity.start(mActivity);
                break;
            case R.id.cl_study_date:
                BuriedPointUtil.setPendingPage("", "个人中心-学习数据入口");
                StudyDataActivity.start(mActivity);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the camera request is handled. An empty result array, which Android returns when a
        // request is interrupted, counts as denied.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ZXingScanAvtivity.start(mActivity);
            } else {
                ToastUtil.showToast("拍照权限未打开");
            }
        }
    }


    /**
     * Grid of tool shortcuts. Icons and labels are parallel arrays indexed by position, and the
     * role decides whether only the first entry or all five are shown.
     */
    class ToolAdapter extends RecyclerView.Adapter<MyHolder> {
        private int[] icons = new int[]{R.mipmap.mine_yxgj, R.mipmap.mine_zjz, R.mipmap.mine_ksbm, R.mipmap.mine_yscx, R.mipmap.mine_zkz};
        private String[] labels = new String[]{"医学工具", "证件照合成", "考试报名", "预审查询", "我的准考证"};
        private Context context;

        ToolAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            // Same role lookup as in refreshUi, read again on each call so the count follows the
            // current login state.
            int identity = AnyPref.getPrefs(AnyPrefConfig.sample).getInt(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false) ? AnyPrefConfig.identity : AnyPrefConfig.notLoginIdentity, 0);
            return identity == 2 ? 1 : labels.length;//临床只有一个，执兽五个
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine, parent, false);
            return new MyHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            // position indexes both arrays, so icons and labels must keep the same length and
            // order.
            GlideUtils.loadResource(icons[position], holder.mIvToolIcon);
            holder.mTvToolName.setText(labels[position]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.O)
                @Override
                public void onClick(View v) {
                    // Login is checked at tap time, not at bind time, so a row bound while logged
                    // in still sends a logged-out user to login.
                    if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                        LoginActivity.logoutAndOpen(mActivity);
                        return;
                    }
                    // Dispatch goes by label text, so changing a label in the array changes which
                    // branch runs.
                    if (labels[position].equals("证件照合成")) {
                        CertificatesHomeAvtivity.start(mActivity);
                    } else if (labels[position].equals("医学工具")) {
                        BuriedPointUtil.setPendingPage("", "个人中心-医学工具");
                        MedicalScienceHomeActivity.start(mActivity);//医学工具
                    } else {
                        String htmlUrl = "";
                        if (labels[position].equals("考试报名")) {
                            // Without a profile or a URL from it, the tap does nothing.
                            if (userInfo == null || userInfo.getExaminationRegistrationUrl() == null)
                                return;
                            htmlUrl = userInfo.getExaminationRegistrationUrl();
                        } else if (labels[position].equals("预审查询")) {
                            if (userInfo == null || userInfo.getPreQualificationInquiryUrl() == null)
                                return;
                            htmlUrl = userInfo.getPreQualificationInquiryUrl();
                        } else if (labels[position].equals("我的准考证")) {
                            // The admit-card page URL is built here with the stored access and
                            // refresh tokens as query parameters; each is empty if not stored.
                            htmlUrl = "https://www.exam-portal.example/h5/exam-card.html?access_token=" + AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mIsLoginToken, "") + "&refresh_token=" + AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mRefresh_token, "");
                        }
                        // Logs only the part before the query string, so the token parameters stay
                        // out of the log.
                        Log.e("webView地址", htmlUrl.contains("?") ? htmlUrl.substring(0, htmlUrl.indexOf('?')) : htmlUrl);
                        // The label doubles as the page title.
                        WebActivity.start(mActivity, labels[position], htmlUrl);
                    }
                }
            });
        }

    }

    /**
     * Row holder whose two views are filled by the generated binding when the holder is
     * constructed.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_tool_icon)
        ImageView mIvToolIcon;
        @BindView(R.id.tv_tool_name)
        TextView mTvToolName;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the reload while hidden, since onHiddenChanged reloads when the fragment is shown
        // again.
        if (visible) {
            if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                loadUserInfo();
            } else {
                refreshUi();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Same login branch as the event, show and resume paths.
        if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
            loadUserInfo();
        } else {
            refreshUi();
        }
    }

    @Override
    public void onLoadMore() {
        // There is never more to load, so the indicator is simply stopped after one second.
        mRefreshLoadMoreLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLoadMoreLayout.stopLoadMore(true);
            }
        }, 1000L);
    }
}
