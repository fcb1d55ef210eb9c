/*
 * Drives the video-membership page: on every resume it fetches the user's membership info, fills
 * the header, rights list and plan list, and switches which blocks show for non-members, active
 * members and members whose isPower is false. Both purchase buttons first check a locally stored
 * real-name flag, then open a pay dialog built from the fetched plans. Confirming a plan stores
 * the pay method in isAlipay and submits an order; PayOrderListener then calls startPayment with
 * the trade id, which asks the server for Alipay or WeChat pay parameters. A pay result event
 * shows a toast and reloads the info, and pressing Back hands isPower back to the caller.
 */
package education.comzechengeducation.home.open;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.alipay.AlipayUtil;
import education.comzechengeducation.alipay.PayResultEvent;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.home.CourseVipBean;
import education.comzechengeducation.bean.home.VideoVipRightsList;
import education.comzechengeducation.bean.order.BuyConfigList;
import education.comzechengeducation.bean.order.OrderDetailBean;
import education.comzechengeducation.bean.order.TackOrderBean;
import education.comzechengeducation.home.open.apadter.CourseOpenVipAdapter;
import education.comzechengeducation.login.MQLogin;
import education.comzechengeducation.mine.order.ExplainIncisivelyBuyRecordActivity;
import education.comzechengeducation.real.RealActivity;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.dialog.CentreDialog;
import education.comzechengeducation.widget.dialog.CourseVipPayDialog;
import education.comzechengeducation.widget.dialog.DescriptionOfEquityDialog;
import education.comzechengeducation.widget.viewpagerindicator.NewTabPageIndicator;
import education.comzechengeducation.widget.viewpagerindicator.TabPagerAdapter;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 畅学会员开通
 */
public class CourseOpenVipActivity extends BaseActivity {


    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_question_time)
    TextView mTvQuestionTime;
    @BindView(R.id.tv_description_of_equity)
    TextView mTvDescriptionOfEquity;
    @BindView(R.id.ll_yes_open_couire_vip)
    LinearLayout mLlYesOpenCouireVip;
    @BindView(R.id.mConstraintLayout)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.ll_nor_open_couire_vip)
    LinearLayout mLlNorOpenCouireVip;
    @BindView(R.id.mRelativeLayout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.mRelativeLayout1)
    RelativeLayout mRelativeLayout1;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.indicator)
    NewTabPageIndicator mIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.iv_user_icon)
    ImageView mIvUserIcon;
    @BindView(R.id.mRecyclerViewVip)
    RecyclerView mRecyclerViewVip;
    /**
     * Horizontal plan list; setData gives it the same buyConfigs list object that each pay dialog
     * receives.
     */
    private CourseOpenVipAdapter vipAdapter;
    private CentreDialog realNameDialog;
    /**
     * Both lists are cleared and refilled on every info response, so repeated onResume loads
     * replace entries instead of appending duplicates; until the first response arrives they are
     * empty.
     */
    private ArrayList<VideoVipRightsList> rightsList = new ArrayList<>();
    private ArrayList<BuyConfigList> buyConfigs = new ArrayList<>();
    /**
     * Static, so the values from the latest response stay readable through the class itself;
     * isPower is also set to true by a successful pay event and returned by onBackPressed.
     */
    public static boolean isVideoVip, isPower;
    /**
     * Written from the dialog's payType just before createOrder; startPayment reads it only after
     * the order request returns, so true picks Alipay and false picks WeChat.
     */
    private boolean isAlipay;
    private CourseTabPagerAdapter pagerAdapter;
    //选中的位置
    public static int selectedPosition = -1;
    @BindView(R.id.tv_top_submit)
    TextView mTvTopSubmit;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_minute)
    TextView mTvMinute;
    @BindView(R.id.tv_day)
    TextView mTvDay;
    @BindView(R.id.tv_element)
    TextView mTvElement;
    /**
     * getCount returns this length, so it must match the number of entries in fragments or getItem
     * would index past the array.
     */
    public static String[] tabTitles = {"畅学好课", "最近学过"};
    /**
     * Built once per activity instance and handed out by index in getItem; index 0 pairs with the
     * first title and index 1 with the second.
     */
    private Fragment[] fragments = {
            new GoodCourseFragment(),
            GoodCourseTypeFragment.newInstance("-1")
    };
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_course_open_vip);
        StatusBarUtils.setFullScreenStatusBar(this);
        // Binding must follow setContentView so the @BindView fields can be found, and must
        // precede initView, which uses them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mConstraintLayout.setSelected(true);
        // The same asset font is loaded three times, once for each of the three figures shown in
        // the member block.
        mTvMinute.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp-Bold.otf"));
        mTvDay.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp-Bold.otf"));
        mTvElement.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp-Bold.otf"));
        FrameLayout.LayoutParams params = null;
        // The full-screen status bar set in onCreate lets content draw under it, so the toolbar
        // height becomes 44 dp converted to pixels plus the status bar height, keeping the toolbar
        // content below the status bar.
        params = new CollapsingToolbarLayout.LayoutParams(mToolBar.getLayoutParams());
        int height = DeviceUtil.dpToPxRoundedApp(44.0F) + StatusBarUtils.getStatusBarHeight();
        params.height = height;
        mToolBar.setLayoutParams(params);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewVip.setLayoutManager(linearLayoutManager);
        vipAdapter = new CourseOpenVipAdapter(this);
        mRecyclerViewVip.setAdapter(vipAdapter);
        // Stops the horizontal list from passing its scroll gestures up to the collapsing app bar.
        mRecyclerViewVip.setNestedScrollingEnabled(false);
        vipAdapter.setOnItemClickListener(new CourseOpenVipAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(int position) {
                // Only stores the tapped index in the static field; nothing on the page is redrawn
                // here.
                selectedPosition = position;

            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout barLayout, int offset) {
                // The offset is 0 when the app bar is fully open and negative as it collapses, so
                // alpha rises with scrolling and is capped: offset -100 gives alpha 100, offset
                // -400 gives 255.
                mTitleView.setBackgroundColor(Color.argb(Math.min(255, -offset), 36, 41, 51));
            }
        });

        // Adapter must be set before the indicator is bound, and notifyDataSetChanged makes the
        // indicator build its tabs through getTabView.
        pagerAdapter = new CourseTabPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mIndicator.setViewPager(mViewPager);
        mIndicator.notifyDataSetChanged();
        // The listener goes to the indicator, not the ViewPager, and records an analytics page
        // label each time a tab is selected; position 0 records the first label and any other
        // position the second.
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                String label = position == 0 ? "畅学会员主页-最近学过" :
                        "畅学会员主页-畅学好课";
                BuriedPointUtil.savePreviousPage(label, "", "二级页");
                BuriedPointUtil.markPageStart();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mTitleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title bar's right button opens customer service.
                MQLogin.openCustomerService(CourseOpenVipActivity.this);
            }
        });

        // One dialog is reused by both purchase buttons; confirming opens the verification screen,
        // and when the user comes back onResume reloads the membership info.
        realNameDialog = new CentreDialog(this);
        realNameDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
            @Override
            public void onConfirmClick() {
                RealActivity.start(CourseOpenVipActivity.this);
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Reports isPower as set by the last info load or pay event, so a caller that used
        // startForResult can refresh; setResult has to come before super.onBackPressed, which
        // finishes the activity.
        intent.putExtra("isPower", isPower);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stores this page's label when it leaves the foreground, so the next screen records it as
        // the previous page.
        BuriedPointUtil.savePreviousPage("畅学会员主页", "", "二级页");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the page after any screen opened from here, such as
        // verification or the purchase record, returns.
        loadVipInfo();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    @OnClick({R.id.tv_course_vip_bug_record, R.id.tv_description_of_equity, R.id.tv_submit, R.id.tv_top_submit})
    public void onclick(View view) {
        switch (view.getId()) {
            //购买记录
            case R.id.tv_course_vip_bug_record:
                ExplainIncisivelyBuyRecordActivity.start(this, 1);
                break;
            //权益说明
            case R.id.tv_description_of_equity:
                DescriptionOfEquityDialog equityDialog = new DescriptionOfEquityDialog(this);
                // Uses whatever rightsList holds now; if the info request has not answered yet the
                // dialog gets an empty list.
                equityDialog.setData(rightsList);
                equityDialog.show();
                break;
            // 续费或者正常购买
            case R.id.tv_top_submit:
                // A missing preference counts as not verified because the default is false; the
                // check reads the stored flag, not the info response.
                if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsReal, false)) {
                    // The dialog is shown first and its texts and icon are set afterwards; the
                    // second text says purchase needs verification.
                    realNameDialog.show();
                    realNameDialog.setData("我再想想", "立即认证", "您的账号暂未实名认证", "只有在账号实名认证后才可购买畅学会员");
                    realNameDialog.setIcon(R.mipmap.dialog_enroll);
                } else {
                    BuriedPointUtil.savePreviousPage("畅学会员主页", "畅学会员-状态卡开通按钮", "二级页");
                    BuriedPointUtil.markPageStart();
                    // A new dialog is made per tap and receives buyConfigs as filled by the last
                    // info response.
                    CourseVipPayDialog openVipDialog = new CourseVipPayDialog(this);
                    openVipDialog.setData(buyConfigs);
                    openVipDialog.show();
                    // When the dialog closes for any reason, the dialog's own page label is
                    // recorded as the previous page.
                    openVipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            BuriedPointUtil.savePreviousPage("畅学会员-开通弹窗主页", "", "关键转化页");
                            BuriedPointUtil.markPageStart();
                        }
                    });
                    openVipDialog.setOnButtonClickListener(new CourseVipPayDialog.OnButtonClickListener() {
                        @Override
                        public void onConfirmClick(boolean payType, int which, String pageLabel, String packLabel) {
                            // The pay method must be stored before createOrder, since startPayment
                            // runs later from the order callback and reads only this field.
                            isAlipay = payType;
                            createOrder(which, pageLabel, packLabel);
                        }

                        @Override
                        public void onItemClick() {
                            // Redraws the page's plan list whenever a plan is tapped inside the
                            // dialog.
                            vipAdapter.notifyDataSetChanged();
                        }
                    });
                }
                break;
            //正常购买
            case R.id.tv_submit:
                // Same flow as the top button; only the analytics call before the dialog opens and
                // the dialog's last line of text differ.
                if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsReal, false)) {
                    realNameDialog.show();
                    realNameDialog.setData("我再想想", "立即认证", "您的账号暂未实名认证", "只有在账号实名认证后，才可购买本课程");
                    realNameDialog.setIcon(R.mipmap.dialog_enroll);
                } else {
                    // Unlike the top button, this only records a pending entry and does not mark a
                    // page start.
                    BuriedPointUtil.setPendingPage("", "畅学会员-底部开通按钮");
                    CourseVipPayDialog openVipDialog = new CourseVipPayDialog(this);
                    openVipDialog.setData(buyConfigs);
                    openVipDialog.show();
                    openVipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            BuriedPointUtil.savePreviousPage("畅学会员-开通弹窗主页", "", "关键转化页");
                            BuriedPointUtil.markPageStart();
                        }
                    });
                    openVipDialog.setOnButtonClickListener(new CourseVipPayDialog.OnButtonClickListener() {
                        @Override
                        public void onConfirmClick(boolean payType, int which, String pageLabel, String packLabel) {
                            isAlipay = payType;
                            createOrder(which, pageLabel, packLabel);
                        }

                        @Override
                        public void onItemClick() {
                            vipAdapter.notifyDataSetChanged();
                        }
                    });
                }
                break;
        }
    }

    /**
     * Failed requests and null responses are ignored, so the page keeps whatever it showed before.
     */
    private void loadVipInfo() {
        ApiRequest.getVipBasicInfo(new ResponseCallback<CourseVipBean>() {
            @Override
            public void onResponse(CourseVipBean response) {
                if (response == null) {
                    return;
                }

                // The static flags and the stored membership flag are updated before any view
                // changes.
                isVideoVip = response.isVideoVip();
                isPower = response.isPower();
                AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsVideoVipBuy, response.isVideoVip()).apply();
                int studyDay = 0;
                // A null expiry becomes "0"; otherwise only the part before the first space is
                // kept, so a value shaped like "D T" shows as "D", and a value without a space is
                // used unchanged.
                String time = response.getVideoVipExpireTime() == null ? "0" : response.getVideoVipExpireTime().contains(" ") ? response.getVideoVipExpireTime().split(" ")[0] : response.getVideoVipExpireTime();

                rightsList.clear();
                rightsList.addAll(response.getVideoVipRightsList());

                buyConfigs.clear();
                buyConfigs.addAll(response.getVideoVipSetList());
                // The adapter holds the same list object as buyConfigs, so later clears and
                // refills also change its data.
                vipAdapter.setData(buyConfigs);

                GlideUtils.loadRoundedUrl(response.getIcon(), mIvUserIcon, 100);
                mTvUserName.setText(response.getUserName());
                if (response.getVideoVipExpireTime() != null) {
                  // Milliseconds until expiry turned into whole days; integer division truncates
                  // toward zero, so 2.7 days left gives 2 and an expiry 2.5 days ago gives -2. It
                  // stays 0 when there is no expiry time.
                  studyDay = (int) ((DateUtil.parseDateTime(response.getVideoVipExpireTime()) - System.currentTimeMillis()) / 1000 / 60 / 60 / 24);
                }
                // Three texts: member with isPower shows the expiry date; member without isPower
                // shows days expired as 1 - studyDay, so studyDay -2 shows 3; non-members see an
                // invitation to join.
                mTvQuestionTime.setText(response.isVideoVip() ? response.isPower() ? "有效期至：" + time + "，续费顺延" : "畅学会员已过期" + (0 - Integer.valueOf(studyDay)+1) + "天" : "您还不是畅学会员，开通立享特权");

                // Selected for non-members and for members with isPower; unselected only for
                // members whose isPower is false.
                mTvDescriptionOfEquity.setSelected(response.isVideoVip() ? response.isPower() : true);
                mConstraintLayout.setSelected(response.isVideoVip() ? response.isPower() : true);
                mLlNorOpenCouireVip.setVisibility(!response.isVideoVip() ? View.VISIBLE : View.GONE);
                mLlYesOpenCouireVip.setVisibility(response.isVideoVip() ? View.VISIBLE : View.GONE);

                // This block is hidden only for members with isPower; the next block shows for
                // every member, and the plan list shows only for non-members.
                mRelativeLayout.setVisibility(response.isVideoVip() && response.isPower() ? View.GONE : View.VISIBLE);
                mRelativeLayout1.setVisibility(response.isVideoVip() ? View.VISIBLE : View.GONE);
                mRecyclerViewVip.setVisibility(response.isVideoVip() ? View.GONE : View.VISIBLE);
                // The button reads renew for members with isPower and open for everyone else.
                mTvTopSubmit.setText(response.isVideoVip() && response.isPower() ? "立即续费" : "立即开通");
                // The three figures are filled only when the member block is visible, meaning only
                // for members.
                if (mLlYesOpenCouireVip.getVisibility() == View.VISIBLE) {
                    // Course time is divided by 60 with integer division, so 150 becomes 2 and 59
                    // becomes 0.
                    mTvMinute.setText(String.valueOf(response.getVideoVipCourseTime() / 60));
                    mTvDay.setText(String.valueOf(response.getStudyDay()));
                    mTvElement.setText(String.valueOf(response.getEconomicalMoney()));
                }

            }

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }


public static void   start(Activity activity) {
    // Plain start; the result set in onBackPressed is only delivered when the page is opened
    // through startForResult.
    activity.startActivity(new Intent(activity, CourseOpenVipActivity.class));
}

    /**
     * Inner class that supplies the pager's fragments by position and builds and styles the
     * indicator's tab views.
     */
    class CourseTabPagerAdapter extends FragmentPagerAdapter implements TabPagerAdapter {
        CourseTabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it has no fragment for the position yet,
            // so each pre-built instance is handed over once per fragment manager.
            return fragments[position];
        }

        @Override
        public View getTabView(View view, int position) {
            if (view == null) {
                // A recycled tab view is reused; otherwise one is inflated with the application
                // context and no parent.
                view = LayoutInflater.from(BaseApplication.getAppInstance()).inflate(R.layout.item_course_open_indicator_tab, null);
            }
            if (position < tabTitles.length) {
                TextView tv = (TextView) view.findViewById(R.id.label_tab);
                tv.setText(tabTitles[position]);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tv.getLayoutParams();
                // Each tab is half the screen's short side, so the two tabs together span the
                // width in portrait.
                params.width = DeviceUtil.getShortSidePixels(CourseOpenVipActivity.this) / 2;
                tv.setLayoutParams(params);
            }
            return view;
        }

        @Override
        public void setTextColor(View view, boolean isSelect, int position) {
        }

        @Override
        public void setTabSelected(View view, boolean isSelect, int position) {
            TextView label_tab = (TextView) view.findViewById(R.id.label_tab);
            // The selected tab gets a white background; an unselected tab gets one of two gray
            // drawables chosen by position, one for position 0 and the other for any other
            // position.
            label_tab.setBackgroundResource(isSelect ? R.color.white : (position == 0 ? R.drawable.bg_gray_right_bottom_8 : R.drawable.bg_gray_left_bottom_8));
            label_tab.setSelected(isSelect);
        }

        @Override
        public void onTabReselected(View view, int position) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPayResult(PayResultEvent payResultEvent) {
        // Result code 1 counts as success; any other code shows the failure toast and leaves all
        // state unchanged.
        if (payResultEvent.resultCode == 1) {
            // isPower and the stored flag are set right away, before the reload, so Back reports
            // true even if the reload fails.
            isPower = true;
            ToastUtil.showToast("支付成功");
            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsVideoVipBuy, isPower).apply();
            loadVipInfo();
        } else {
            ToastUtil.showToast("支付失败");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores the no-selection value so the next opening of the page starts without a choice.
        selectedPosition = -1;
    }

    final void createOrder(final int which, final String pageLabel, final String packLabel) {
        // Only the plan index varies per call; the labels go to the listener in pack-then-page
        // order, matching its label and source fields.
        ApiRequest.submitOrder("", "", "", 0, String.valueOf(which), 9, "1", new PayOrderListener(this
                , packLabel,  pageLabel, which));
    }
    final void startPayment(int tradeId) {
        // Picks the provider from the method chosen in the dialog; failed requests in either
        // branch are ignored.
        if (isAlipay) {
            ApiRequest.getAlipayOrder(tradeId, new ResponseCallback<TackOrderBean>() {
                @Override
                public void onResponse(TackOrderBean response) {
                    // The server's order string is handed as-is to the Alipay helper.
                    AlipayUtil.pay(CourseOpenVipActivity.this, response.getBody());
                }

                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        } else {
            ApiRequest.getWxPayOrder(tradeId, new ResponseCallback<TackOrderBean>() {
                @Override
                public void onResponse(TackOrderBean response) {
                    // A WeChat API object is built and registered with the appid from the server
                    // response each time a payment starts.
                    IWXAPI wxapi = WXAPIFactory.createWXAPI(CourseOpenVipActivity.this, response.getAppid());
                    wxapi.registerApp(response.getAppid());
                    // When WeChat is installed, the server-supplied fields fill the pay request;
                    // only packageValue is fixed in the code.
                    if (wxapi.isWXAppInstalled()) {
                        PayReq req = new PayReq();
                        req.appId = response.getAppid();
                        req.partnerId = response.getPartnerid();
                        req.prepayId = response.getPrepayid();
                        req.packageValue = "Sign=WXPay";
                        req.nonceStr = response.getNoncestr();
                        req.timeStamp = response.getTimestamp();
                        req.sign = response.getSign();
                        wxapi.sendReq(req);
                    } else {
                        // Without WeChat the order just created is cancelled and the result of
                        // that call is ignored, then the user is told to install WeChat.
                        ApiRequest.cancelOrder(tradeId, new ResponseCallback<OrderDetailBean>() {
                            @Override
                            public void onResponse(OrderDetailBean response) {

                            }

                            @Override
                            public void onErrorResponse(VolleyError error) {

                            }
                        });
                        ToastUtil.showToast("未检测到微信，请先安装微信");
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        }
    }

    public static void startForResult(Activity activity, int requestCode) {
        // The caller receives an isPower extra when the user leaves with Back.
        activity.startActivityForResult(new Intent(activity, CourseOpenVipActivity.class), requestCode);
    }
}
