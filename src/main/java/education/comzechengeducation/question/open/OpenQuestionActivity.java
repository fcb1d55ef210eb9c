/*
 * Shows the question bank membership purchase page and runs its payment flow. onCreate builds
 * three lists: a fixed eight-item privilege grid, the plans fetched from the server and a fixed
 * FAQ. The submit button requires the agreement tick, then checks for a pending order, shows the
 * pay dialog, creates an order and pays with either Alipay or WeChat. State is shared between
 * steps through the fields: buyConfigs and selectedIndex pick the plan, and payWithAlipay picks
 * the payment path. The payment result comes back as a PayResultEvent, which stores the purchase
 * flag and then leaves the page.
 */
package education.comzechengeducation.question.open;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.alipay.AlipayUtil;
import education.comzechengeducation.alipay.PayResultEvent;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.CustomerBean;
import education.comzechengeducation.bean.order.BuyConfigList;
import education.comzechengeducation.bean.order.BuyConfigListBean;
import education.comzechengeducation.bean.order.OrderDetailBean;
import education.comzechengeducation.bean.order.OrderTradeId;
import education.comzechengeducation.bean.order.TackOrderBean;
import education.comzechengeducation.event.VolumeEvent;
import education.comzechengeducation.login.MQLogin;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.mine.order.CourseOrderDetailActivity;
import education.comzechengeducation.question.open.adapter.QuestionPrivilegeAdapter;
import education.comzechengeducation.question.open.adapter.QuestionProblemAdapter;
import education.comzechengeducation.question.open.adapter.QuestionVipAdapter;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.web.WebActivity;
import education.comzechengeducation.widget.FastClickUtils;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.dialog.CentreDialog;
import education.comzechengeducation.widget.dialog.EnrollStateDialog;
import education.comzechengeducation.widget.dialog.SelectPayDialog;
import education.comzechengeducation.widget.loadrecyclerview.RlmScrollView;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开通题库会员
 */
public class OpenQuestionActivity extends BaseActivity {

    /**
     * These views are injected by ButterKnife.bind in onCreate and must not be touched before that
     * call.
     */
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.mScrollView)
    RlmScrollView mScrollView;
    @BindView(R.id.iv_user_icon)
    ImageView mIvUserIcon;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_question_time)
    TextView mTvQuestionTime;
    @BindView(R.id.mTextView1)
    TextView mTextView1;
    @BindView(R.id.mTextView3)
    TextView mTextView3;
    @BindView(R.id.mTextView2)
    TextView mTextView2;
    @BindView(R.id.mRecyclerViewPrivilege)
    RecyclerView mRecyclerViewPrivilege;
    @BindView(R.id.mRecyclerViewVip)
    RecyclerView mRecyclerViewVip;
    @BindView(R.id.mRecyclerViewProblem)
    RecyclerView mRecyclerViewProblem;
    @BindView(R.id.iv_select)
    ImageView mIvSelect;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    /**
     * Read from the "isJumpHome" extra. When true, a successful payment returns to MainActivity
     * instead of only closing this page.
     */
    private boolean jumpHome;

  /**
   * Starts empty and is replaced by the server list in loadBuyConfigs. showPayDialog refuses to
   * run while it is still empty.
   */
  private ArrayList<BuyConfigList> buyConfigs = new ArrayList<>();
    /**
     * Set by the pay dialog just before createOrder runs, so payOrder sees the choice the user
     * made for this order.
     */
    private boolean payWithAlipay;

    /**
     * Index into buyConfigs. It starts at 0, the first plan, and is updated only by taps on the
     * VIP plan list.
     */
    private int selectedIndex = 0;

    private QuestionPrivilegeAdapter privilegeAdapter;
    private QuestionVipAdapter vipAdapter;

    /**
     * privilegeTitles, privilegeDescriptions and privilegeIcons are parallel arrays of eight
     * entries each. Entry i of each array fills cell i of the privilege grid, so they must stay
     * the same length and order.
     */
    private String[] privilegeTitles = new String[]{"海量试题", "错题收集", "试题收藏", "题目笔记",
            "易错试题榜", "热点试题榜", "模考功能", "答题报告"};

    private String[] privilegeDescriptions = new String[]{"2w+试题随心做", "智能分类归纳", "硬核考点不错过", "记录学习的思考",
            "考试避坑指南", "5w考生共同关注", "还原真实考试", "实时快速诊断"};

    private int[] privilegeIcons = new int[]{R.mipmap.rights_and_interests_massive, R.mipmap.rights_and_interests_wrong_collect,
            R.mipmap.rights_and_interests_collect, R.mipmap.rights_and_interests_note,
            R.mipmap.rights_and_interests_wrong, R.mipmap.rights_and_interests_hot,
            R.mipmap.rights_and_interests_analog, R.mipmap.rights_and_interests_random};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_question);

        StatusBarUtils.setFullScreenStatusBar(this);

        //绑定
        ButterKnife.bind(this);

        // Works only because ButterKnife has just bound mTextView1. The bold font is loaded from
        // the app assets.
        mTextView1.setTypeface(Typeface.createFromAsset(BaseApplication.getInstance().getAssets(), "fonts/D-DINExp-Bold.otf"));

        jumpHome = getIntent().getBooleanExtra("isJumpHome", false);

        // Four columns, so the eight privileges lay out as two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mRecyclerViewPrivilege.setLayoutManager(gridLayoutManager);
        privilegeAdapter = new QuestionPrivilegeAdapter(this, privilegeTitles, privilegeDescriptions, privilegeIcons, 0);
        mRecyclerViewPrivilege.setAdapter(privilegeAdapter);
        // Nested scrolling is turned off so the list scrolls together with the outer RlmScrollView
        // instead of on its own. The VIP and FAQ lists below do the same.
        mRecyclerViewPrivilege.setNestedScrollingEnabled(false);

        LinearLayoutManager linearLayoutManagerVip = new LinearLayoutManager(this);
        linearLayoutManagerVip.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewVip.setLayoutManager(linearLayoutManagerVip);
        vipAdapter = new QuestionVipAdapter(this);
        mRecyclerViewVip.setAdapter(vipAdapter);
        mRecyclerViewVip.setNestedScrollingEnabled(false);
        vipAdapter.setItemClickListener(new QuestionVipAdapter.VipItemClickListener() {
            @Override
            public void onItemViewClick(int position) {
                // Only the index is recorded here. The chosen plan is resolved later from
                // buyConfigs when the dialog and the order are built.
                selectedIndex = position;
            }
        });

        LinearLayoutManager linearLayoutManagerProblem = new LinearLayoutManager(this);
        mRecyclerViewProblem.setLayoutManager(linearLayoutManagerProblem);
        // The FAQ content is static and built locally, with no server call.
        mRecyclerViewProblem.setAdapter(new QuestionProblemAdapter(this, buildProblemItems()));
        mRecyclerViewProblem.setNestedScrollingEnabled(false);

        mScrollView.addOnScrollListener(new RlmScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                //首先判断一下滑动的距离与我们设定的距离来给Toolbar设置透明度
                int headerHeight = DeviceUtil.dpToPxRoundedApp(88.0F);
                // Maps scroll distance to title bar opacity across an 88dp header. For example, at
                // a density of 3 the header is 264 px, and y = 132 gives 132*255/264 = 127 in
                // integer math, which is about half opaque.
                int toolBarAlpha = y * 255 / headerHeight;
                // When the scroll passes the header height the ratio goes above 255, so alpha is
                // clamped to fully opaque.
                if (toolBarAlpha <= 255)
                    mTitleView.setBackgroundColor(Color.argb(toolBarAlpha, 0x24, 0x29, 0x33));
                else
                    mTitleView.setBackgroundColor(Color.argb(255, 0x24, 0x29, 0x33));
            }
        });

        // Requested asynchronously. Until the response arrives, buyConfigs is empty and a submit
        // tap does nothing.
        loadBuyConfigs();

        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without the agreement tick, a dialog asks for consent first. Confirming it ticks
                // the box and continues straight to payment.
                if (!mIvSelect.isSelected()) {
                    CentreDialog centreDialog = new CentreDialog(OpenQuestionActivity.this);
                    centreDialog.show();
                    centreDialog.setData("", "同意并支付", "确认开通", "我已阅读并同意《题库使用协议》");
                    centreDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                        @Override
                        public void onConfirmClick() {
                            mIvSelect.setSelected(true);
                            showPayDialog();
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
                } else {
                    showPayDialog();
                }
            }
        });
    }

    /**
     * Runs on the main thread. resultCode 1 is treated as success and any other value as failure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPayResult(final PayResultEvent payResultEvent) {
        if (payResultEvent.resultCode == 1) {
            // Records the purchase locally. loadBuyConfigs reads this same key to choose between
            // the open and renew texts.
            AnyPref.getPrefs(AnyPrefConfig.sampleclean)
                    .putBoolean(AnyPrefConfig.mIsQuestionBuy, true)
                    .apply();

            // Posting defers the dialog to the next pass of the main message loop instead of
            // showing it inside the event callback.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    EnrollStateDialog enrollStateDialog = new EnrollStateDialog(OpenQuestionActivity.this);
                    enrollStateDialog.show();
                    enrollStateDialog.setData(null, 6);
                    enrollStateDialog.setOnSaveCodeClickListener(new EnrollStateDialog.setOnSaveCodeClickListener() {
                        @Override
                        public void onSaveCodeItemClick(String teacherCode) {

                        }

                        @Override
                        public void onStartStartClick() {
                            if (jumpHome){
                                // Closes every activity except MainActivity. The VolumeEvent is
                                // posted 50 ms later, so it arrives after that screen is back in
                                // front.
                                ActivityManagerUtil.getInstance().finishAllExcept(MainActivity.class);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        EventBus.getDefault().post(new VolumeEvent(1));
                                    }
                                },50);
                            }else {
                                // Without jumpHome, only the top activity is closed, which returns
                                // to the previous screen.
                                ActivityManagerUtil.getInstance().finishTopActivity();
                            }
                        }
                    });
                }
            });


        } else {
            ToastUtil.showToast("支付失败");
        }
    }

    /**
     * The agreement text opens in a WebActivity and the service entry opens customer service.
     * Tapping the tick icon toggles the consent state that the submit button checks.
     */
    @OnClick({R.id.iv_select, R.id.tv_question_agreement, R.id.tv_kefu})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_select:
                mIvSelect.setSelected(!mIvSelect.isSelected());
                break;

            case R.id.tv_question_agreement:
                WebActivity.start(this, "题库使用协议", "https://www.company.example/question-aggrement.html");
                break;

            case R.id.tv_kefu:
                MQLogin.openCustomerService(this);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves this page's name so that analytics can attribute the next page view to it.
        BuriedPointUtil.savePreviousPage("开通题库会员页", "", "关键转化页");
    }

    /**
     * Each FAQ entry pairs one question with a one-element answer list.
     */
    private ArrayList<CustomerBean> buildProblemItems() {
        ArrayList<CustomerBean> problemBeans = new ArrayList<>();

        ArrayList<String> answers1 = new ArrayList<>();
        answers1.add("答：题库会员权益有效期内续费,会员有效时长将会顺延,不会重叠时间。");
        problemBeans.add(new CustomerBean("在题库会员有效期内续费,会员有效时间会重叠吗?", answers1));

        ArrayList<String> answers2 = new ArrayList<>();
        answers2.add("答：题库会员权益为虚拟商品，不支持退款哦。");
        problemBeans.add(new CustomerBean("题库会员购买后可退款吗?", answers2));

        ArrayList<String> answers3 = new ArrayList<>();
        answers3.add("答：请检查是否已经登录账号,购买成功后,需要登录您的账号才能享受题库会员权益。");
        problemBeans.add(new CustomerBean("我开通题库会员为什么未生效?", answers3));

        return problemBeans;
    }

    /**
     * Errors are ignored, so on failure the header texts and the plan list keep their layout
     * defaults.
     */
    private void loadBuyConfigs() {
        ApiRequest.getBuyConfigList(new ResponseCallback<BuyConfigListBean>() {
            @Override
            public void onResponse(BuyConfigListBean response) {
                // Despite its name, buy is true when the stored purchase flag is false or missing.
                // In that case the page shows the "not opened" and "立即开通" texts. Otherwise it
                // shows the expiry date as yyyy-MM-dd and "立即续费".
                boolean buy = !AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsQuestionBuy, false);

                // This list and the one passed to vipAdapter come from the same response, so
                // selectedIndex points to the same plan in both.
                buyConfigs = response.getBuyConfigList();
                GlideUtils.loadRoundedUrl(response.getQuestionBuyData().getUserIcon(), mIvUserIcon, 100);
                mTvUserName.setText(response.getQuestionBuyData().getUserName());
                mTvQuestionTime.setText(buy?"你当前未开通题库会员":"题库会员至：" + DateUtil.formatTime(response.getQuestionBuyData().getExpiredTime(), "yyyy-MM-dd"));
                mTextView1.setText(buy?"开通立享":"");
                mTextView3.setText(buy?"大专属特权":"大专属特权尊享中…");

                // A literal count that matches the eight privilege entries above.
                mTextView2.setText("8");
                mTvSubmit.setText(buy?"立即开通":"立即续费");
                vipAdapter.setItems(response.getBuyConfigList());
            }

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    private void createOrder() {
       // Sends the id of the plan currently at selectedIndex. Any other pending trade is reported
       // back through the repeated fields of the response.
       ApiRequest.submitOrder("", "", "", 0,  String.valueOf(buyConfigs.get(selectedIndex).getId()), 3, "1", new ApiRequestListener<OrderTradeId>() {
           @Override
           public void onSuccess(@NonNull OrderTradeId response) {
               super.onSuccess(response);

               // A tradeId other than -1 means a new order was created, so payment starts right
               // away and the purchase is reported to analytics with the plan name and price.
               if (response.getTradeId() != -1) {
                   payOrder(response.getTradeId());

                   BuriedPointUtil.reportPurchase(String.valueOf(response.getTradeId()),
                           "题库会员" + buyConfigs.get(selectedIndex).getName(),
                           buyConfigs.get(selectedIndex).getBuyMoney(), "题库会员");
               } else if (response.getRepeatedTradeType() == 1) {
                   // A repeated trade of type 1 is an existing unpaid order. The user is sent to
                   // its detail page instead of getting a second order.
                   CentreDialog centreDialog = new CentreDialog(OpenQuestionActivity.this);
                   centreDialog.show();
                   centreDialog.setData("", "查看", "您有待支付的订单，请前往查看", "");
                   centreDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                       @Override
                       public void onConfirmClick() {
                           CourseOrderDetailActivity.start(OpenQuestionActivity.this, response.getRepeatedId(), 1, false);
                       }

                       @Override
                       public void onCancelClick() {

                       }
                   });
               } else {
                   // For any other repeated trade, the old order is cancelled. performClick then
                   // replays the whole submit flow, from the agreement check on, for a fresh
                   // order.
                   ApiRequest.cancelOrder(response.getRepeatedId(), new ResponseCallback<OrderDetailBean>() {
                       @Override
                       public void onResponse(OrderDetailBean response) {
                           mTvSubmit.performClick();
                       }

                       @Override
                       public void onErrorResponse(VolleyError error) {

                       }
                   });
               }
           }
       });
    }

    private void showPayDialog(){
        // Proceeds only when FastClickUtils.isFastClick() returns true and plans have loaded.
        // Otherwise the tap is dropped without feedback.
        if (FastClickUtils.isFastClick() && !buyConfigs.isEmpty()) {

            // This check runs before any dialog, so a pending unpaid order is caught before the
            // user picks a payment method.
            ApiRequest.checkoutMultiGoods(String.valueOf(buyConfigs.get(selectedIndex).getId()), "3", new ApiRequestListener<OrderTradeId>() {
                @Override
                public void onSuccess(@NonNull OrderTradeId response) {
                    super.onSuccess(response);
                    if (response.getRepeatedTradeType() == 1) {
                        CentreDialog centreDialog = new CentreDialog(OpenQuestionActivity.this);
                        centreDialog.show();
                        centreDialog.setData("", "查看", "您有待支付的订单，请前往查看", "");
                        centreDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                            @Override
                            public void onConfirmClick() {
                                CourseOrderDetailActivity.start(OpenQuestionActivity.this, response.getRepeatedId(), 1, false);
                            }

                            @Override
                            public void onCancelClick() {

                            }
                        });
                    } else {
                        // The price and name come from the plan at selectedIndex. The price is
                        // shown with a ¥ prefix.
                        SelectPayDialog selectPayDialog = new SelectPayDialog(OpenQuestionActivity.this);
                        selectPayDialog.show();
                        selectPayDialog.setData("¥" + buyConfigs.get(selectedIndex).getBuyMoney(),
                                buyConfigs.get(selectedIndex).getName());
                        selectPayDialog.setOnButtonClickListener(new SelectPayDialog.OnButtonClickListener() {
                            @Override
                            public void onConfirmClick(boolean isAlipay, String grainTicket, String jinbao, String tab) {
                                // The flag must be stored before createOrder, because payOrder
                                // reads it once the order response arrives.
                                OpenQuestionActivity.this.payWithAlipay = isAlipay;

                                createOrder();
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * 支付
     *
     * @param tradeId
     */
    private void payOrder(int tradeId) {
        // Both paths first fetch server-signed payment parameters for tradeId. The payment result
        // is not handled here; it arrives later as a PayResultEvent.
        if (payWithAlipay) {
            ApiRequest.getAlipayOrder(tradeId, new ResponseCallback<TackOrderBean>() {
                @Override
                public void onResponse(TackOrderBean response) {
                    // The server-provided body is handed to AlipayUtil unchanged.
                    AlipayUtil.pay(OpenQuestionActivity.this, response.getBody());
                }

                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        } else {
            ApiRequest.getWxPayOrder(tradeId, new ResponseCallback<TackOrderBean>() {
                @Override
                public void onResponse(TackOrderBean response) {

                    // The WeChat API object is created and registered with the appid returned by
                    // the server, not with a value built into the app.
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(OpenQuestionActivity.this, response.getAppid());
                    msgApi.registerApp(response.getAppid());

                    // If WeChat is not installed, the just-created order is cancelled so it does
                    // not stay unpaid, and the user sees a toast. The cancel result is ignored.
                    if (!msgApi.isWXAppInstalled()) {
                        ApiRequest.cancelOrder(tradeId, new ResponseCallback<OrderDetailBean>() {
                            @Override
                            public void onResponse(OrderDetailBean response) {
                            }

                            @Override
                            public void onErrorResponse(VolleyError error) {
                            }
                        });
                        ToastUtil.showToast("未检测到微信，请先安装微信");
                        return;
                    }

                    // Every field except packageValue is copied from the server response. Changing
                    // any of them breaks the signature that sign verifies.
                    PayReq req = new PayReq();
                    req.appId = response.getAppid();
                    req.partnerId = response.getPartnerid();
                    req.prepayId = response.getPrepayid();
                    // The WeChat SDK expects this fixed package value for app payments.
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = response.getNoncestr();
                    req.timeStamp = response.getTimestamp();
                    req.sign = response.getSign();

                    // Opens WeChat with the request. The outcome is delivered outside this method.
                    msgApi.sendReq(req);
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
        }
    }

    /**
     * Opens the page without the extra, so jumpHome stays false.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, OpenQuestionActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Same as start, except that isJumpHome decides whether a successful payment returns to
     * MainActivity.
     */
    public static void startWithJumpHome(Activity activity, boolean isJumpHome) {
        Intent intent = new Intent(activity, OpenQuestionActivity.class);
        intent.putExtra("isJumpHome", isJumpHome);
        activity.startActivity(intent);
    }
}
