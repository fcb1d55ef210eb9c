/*
 * Shows the purchase page for the exam-point explanation product and runs its buy flow. onCreate
 * binds the views, fills the four-item privilege grid and the fixed FAQ list, and shows the stored
 * user name and avatar. It then calls loadExamPointConfig, which keeps the first server config in
 * examPointConfig and asks whether the user already has access, to set the button and validity
 * text. Tapping the submit button opens SelectPayDialog; its confirm stores the payment choice in
 * useAlipay and calls submitOrder, which hands the trade id to payOrder for Alipay or WeChat Pay.
 * The payment outcome arrives as a PayResultEvent in onEventPayResult, which records the purchase
 * and shows the result dialog.
 */
package education.comzechengeducation.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import education.comzechengeducation.bean.download.CheckOutBean;
import education.comzechengeducation.bean.order.ExamPointConfigDataBean;
import education.comzechengeducation.bean.order.ExamPointConfigListBean;
import education.comzechengeducation.bean.order.OrderDetailBean;
import education.comzechengeducation.bean.order.OrderTradeId;
import education.comzechengeducation.bean.order.TackOrderBean;
import education.comzechengeducation.login.MQLogin;
import education.comzechengeducation.mine.order.ExplainIncisivelyBuyRecordActivity;
import education.comzechengeducation.question.open.adapter.QuestionPrivilegeAdapter;
import education.comzechengeducation.question.open.adapter.QuestionProblemAdapter;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.PriceUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.FastClickUtils;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.dialog.EnrollStateDialog;
import education.comzechengeducation.widget.dialog.SelectPayDialog;
import education.comzechengeducation.widget.loadrecyclerview.RlmScrollView;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenExplainIncisivelyActivity extends BaseActivity {
    @BindView(R.id.mScrollView)
    RlmScrollView mScrollView;
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.mRecyclerViewPrivilege)
    RecyclerView mRecyclerViewPrivilege;
    @BindView(R.id.mRecyclerViewProblem)
    RecyclerView mRecyclerViewProblem;

    @BindView(R.id.iv_user_icon)
    ImageView mIvUserIcon;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    /**
     * Shows either the access expiry date or a not-opened notice; onEventPayResult later reads
     * this text to choose the result dialog type, so its wording matters to that logic.
     */
    @BindView(R.id.tv_question_time)
    TextView mTvQuestionTime;

    @BindView(R.id.mTextView1)
    TextView mTextView1;
    @BindView(R.id.mTextView2)
    TextView mTextView2;

    /**
     * Purchase button; loadExamPointConfig replaces its text with the price plus an open or renew
     * label, and a tap on it starts the payment flow.
     */
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    private QuestionPrivilegeAdapter privilegeAdapter;
    /**
     * First entry of the server's config list; it stays null until loadExamPointConfig gets a
     * non-empty list, and the submit tap does nothing while it is null. submitOrder reads its id,
     * so it relies on being reached only after that null check.
     */
    private ExamPointConfigDataBean examPointConfig;
    /**
     * Set from the pay dialog's choice just before submitOrder runs, and read later in payOrder,
     * after the order request returns, to pick Alipay (true) or WeChat Pay (false).
     */
    private boolean useAlipay;//是否使用支付宝支付

    /**
     * Each of these three arrays holds four entries, the same as the column count of the privilege
     * grid set in onCreate, and they are passed together to QuestionPrivilegeAdapter in this
     * order.
     */
    private String[] titles = {"全视频讲解", "考点剖析", "考试大纲", "考点练习题"};
    private String[] descriptions = {"50小时视频,金牌讲师陪你过考", "900+考点图文解析，拒绝死记", "考点梳理专项突破，高效学习", "以点带题告别无头绪刷题"};
    private int[] iconIds = {R.mipmap.explain_incisively_explain, R.mipmap.explain_incisively_plane_analysis,
            R.mipmap.explain_incisively_synopsis, R.mipmap.explain_incisively_exercise};

    /**
     * Launches this page with no extras; all content is fetched from the server or read from
     * preferences in onCreate.
     */
    public static void start(Activity activity) {
        Intent starter = new Intent(activity, OpenExplainIncisivelyActivity.class);
        activity.startActivity(starter);
    }

    /**
     * Builds the fixed three-question FAQ list shown in the problem RecyclerView; each
     * CustomerBean pairs a question with a list of answer lines, here one line each.
     */
    private ArrayList<CustomerBean> createFaqList() {
        ArrayList<CustomerBean> faqList = new ArrayList<>();
        ArrayList<String> answer1 = new ArrayList<>();
        answer1.add("答：题库会员权益有效期内续费,会员有效时长将会顺延,不会重叠时间。");
        faqList.add(new CustomerBean("在题库会员有效期内续费,会员有效时间会重叠吗?", answer1));

        ArrayList<String> answer2 = new ArrayList<>();
        answer2.add("答：题库会员权益为虚拟商品，不支持退款哦。");
        faqList.add(new CustomerBean("题库会员购买后可退款吗?", answer2));

        ArrayList<String> answer3 = new ArrayList<>();
        answer3.add("答：请检查是否已经登录账号,购买成功后,需要登录您的账号才能享受题库会员权益。");
        faqList.add(new CustomerBean("我开通题库会员为什么未生效?", answer3));

        return faqList;
    }


    /**
     * Runs once, from onCreate. Only the first config in the list is used: its count goes to
     * mTextView2 and it becomes examPointConfig, and then a second request checks access to pick
     * the button label and the validity line. A null or empty list, or a failed request, leaves
     * examPointConfig null and the views untouched, so the purchase tap stays inert.
     */
    private void loadExamPointConfig() {
        ApiRequest.getExamPointConfigList(new ResponseCallback<ExamPointConfigListBean>() {
            @Override
            public void onResponse(ExamPointConfigListBean response) {
                if (response != null && !response.getExamPointConfigList().isEmpty()) {

                    examPointConfig = response.getExamPointConfigList().get(0);
                    mTextView2.setText(String.valueOf(response.getExamPointConfigList().get(0).getCount()));
                    // The access check is chained inside the first response so the price from that
                    // same config is at hand for the button label.
                    ApiRequest.checkoutGoodsAccess(0, 8, new ApiRequestListener<CheckOutBean>() {
                        @Override
                        public void onSuccess(@NonNull CheckOutBean bean) {
                            super.onSuccess(bean);
                            if (bean.isHasAccess()) {
                                mTvSubmit.setText(PriceUtil.buildPriceWithUnit(mTvSubmit,
                                        response.getExamPointConfigList().get(0).getBuyMoney(), "/年，立即续费考点精讲"));
                                // Shows the expiry as year-month-day; the word 续费 written only in
                                // this branch is what onEventPayResult later tests.
                                mTvQuestionTime.setText("有效期至：" + DateUtil.formatTime(bean.getExpiredTime(), "yyyy-MM-dd") + "，续费顺延");
                            } else {
                                mTvSubmit.setText(PriceUtil.
                                        buildPriceWithUnit(mTvSubmit, response.getExamPointConfigList().get(0).getBuyMoney(), "/年，立即开通考点精讲"));
                                mTvQuestionTime.setText("您当前未开通考点精讲");
                            }

                        }
                    });

                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    /**
     * Creates an order for examPointConfig and pays it. A trade id of -1 is treated as a clash
     * with the order in getRepeatedId: that order is cancelled, and submitOrder calls itself again
     * once the cancel responds, so each retry waits for a server round trip. A failed cancel ends
     * the flow with no message.
     */
    private void submitOrder() {
        ApiRequest.submitOrder("", "", "", 0,
                String.valueOf(examPointConfig.getId()), 8, "1", new ApiRequestListener<OrderTradeId>() {
                    @Override
                    public void onSuccess(@NonNull OrderTradeId orderTradeId) {
                        super.onSuccess(orderTradeId);
                        if (orderTradeId.getTradeId() != -1) {
                            payOrder(orderTradeId.getTradeId());
                        } else {
                            ApiRequest.cancelOrder(orderTradeId.getRepeatedId(), new ResponseCallback<OrderDetailBean>() {
                                @Override
                                public void onResponse(OrderDetailBean response) {
                                    submitOrder();
                                }

                                @Override
                                public void onErrorResponse(VolleyError error) {
                                }
                            });
                        }
                    }
                });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_explain_incisively);
        // Binding must come before any view field is used below; every view field is null until
        // then.
        ButterKnife.bind(this);
        // Loads the bundled bold font used for the large count in mTextView2.
        Typeface face = Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp-Bold.otf");
        mTextView2.setTypeface(face);
        StatusBarUtils.setFullScreenStatusBar(this);
        //课程权益
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 4);
        mRecyclerViewPrivilege.setLayoutManager(linearLayoutManager);
        privilegeAdapter = new QuestionPrivilegeAdapter(this, titles, descriptions,
                iconIds, R.color.color332966);
        mRecyclerViewPrivilege.setAdapter(privilegeAdapter);
        // Nested scrolling is turned off so this list moves with the outer RlmScrollView instead
        // of scrolling on its own; the FAQ list below does the same.
        mRecyclerViewPrivilege.setNestedScrollingEnabled(false);

        //问题解答
        LinearLayoutManager linearLayoutManagerProblem = new LinearLayoutManager(this);
        mRecyclerViewProblem.setLayoutManager(linearLayoutManagerProblem);
        QuestionProblemAdapter problemAdapter = new QuestionProblemAdapter(this, createFaqList());
        mRecyclerViewProblem.setAdapter(problemAdapter);
        mRecyclerViewProblem.setNestedScrollingEnabled(false);

        // Avatar and name come from locally stored preferences, with an empty string as fallback,
        // not from a request.
        GlideUtils.loadRoundedUrl(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserIcon, ""), mIvUserIcon, 100);
        mTvUserName.setText(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUsername, ""));

        loadExamPointConfig();

        // Fades the title bar in over the first 88dp of scroll. Alpha is 255*y/height: if 88dp
        // converts to 264 px and y is 132, alpha is 127. Past 264 px the value exceeds 255 and is
        // clamped to full opacity.
        mScrollView.addOnScrollListener(new RlmScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                int height = DeviceUtil.dpToPxRoundedApp(88.0F);
                int scrollY = (255 * y) / height;
                if (scrollY <= 255) {
                    mTitleView.setBackgroundColor(Color.argb(scrollY, 36, 41, 51));

                } else {
                    mTitleView.setBackgroundColor(Color.argb(255, 36, 41, 51));
                }
            }
        });
        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens only when FastClickUtils.isFastClick() returns true and a
                // config has loaded; otherwise the tap is ignored.
                if (FastClickUtils.isFastClick()) {
                    if (examPointConfig != null) {
                        SelectPayDialog selectPayDialog = new SelectPayDialog(OpenExplainIncisivelyActivity.this);
                        selectPayDialog.show();
                        selectPayDialog.setData("¥" + examPointConfig.getBuyMoney(), examPointConfig.getName());
                        selectPayDialog.setOnButtonClickListener(new SelectPayDialog.OnButtonClickListener() {
                            @Override
                            public void onConfirmClick(boolean isAlipay, String phone, String count, String singleName) {
                                // The choice is stored first because payOrder reads it only after
                                // the order request has returned.
                                useAlipay = isAlipay;
                                submitOrder();
                            }
                        });
                    }
                }
            }
        });

        // The title's right action opens the purchase record list.
        mTitleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExplainIncisivelyBuyRecordActivity.start(OpenExplainIncisivelyActivity.this, 0);
            }
        });
    }

    /**
     * Runs on the main thread with the outcome of either payment route. A resultCode of 1 counts
     * as success: the purchase flag is saved to preferences and the result dialog is shown. Any
     * other code only shows a failure toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPayResult(final PayResultEvent payResultEvent) {

        if (payResultEvent.resultCode == 1) {
            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsQuestionBuy, true).apply();

            // Showing the dialog is posted to the main looper so it runs after the current event
            // delivery finishes.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    EnrollStateDialog enrollStateDialog =
                            new EnrollStateDialog(OpenExplainIncisivelyActivity.this);
                    enrollStateDialog.show();
                    // The dialog type is 7 when the validity text contains 续费, which
                    // loadExamPointConfig writes only for users who already had access, and 8
                    // otherwise; the text read here is the one from before this purchase.
                    enrollStateDialog.setData(null, mTvQuestionTime.getText().toString().contains("续费") ? 7 : 8);
                    enrollStateDialog.setOnSaveCodeClickListener(new EnrollStateDialog.setOnSaveCodeClickListener() {
                        @Override
                        public void onSaveCodeItemClick(String url) {

                        }

                        @Override
                        public void onStartStartClick() {
                            // Opens ExplainIncisivelyActivity only when
                            // ExplainIncisivelyDetailActivity is not already in the stack, then
                            // finishes the top activity in either case.
                            if (!ActivityManagerUtil.hasActivity(ExplainIncisivelyDetailActivity.class)) {
                                ExplainIncisivelyActivity.start(OpenExplainIncisivelyActivity.this);
                            }
                            ActivityManagerUtil.getInstance().finishTopActivity();
                        }
                    });
                }
            });
        } else {
            ToastUtil.showToast("支付失败");
        }

    }

    /**
     * Opens customer service; only tv_kefu is wired to this method by the binding, so the id check
     * always passes for that view.
     */
    @OnClick(R.id.tv_kefu)
    public void onclick(View view) {
        if (view.getId() == R.id.tv_kefu) {
            MQLogin.openCustomerService(this);
        }
    }

    /**
     * Passes this page's labels to BuriedPointUtil.savePreviousPage on every pause.
     */
    @Override
    protected void onPause() {
        super.onPause();
        BuriedPointUtil.savePreviousPage("开通考点精讲", "", "关键页转化");
    }

    /**
     * Turns a trade id into a payment call for the method chosen in the dialog. Both branches
     * first fetch signed order data from the server. Request errors are ignored, so a failure
     * leaves the user on this page with no message.
     */
    private void payOrder(int tradeID) {
        if (useAlipay) {
            ApiRequest.getAlipayOrder(tradeID, new ResponseCallback<TackOrderBean>() {
                @Override
                public void onResponse(TackOrderBean response) {
                    // The server's order string is handed to AlipayUtil unchanged.
                    AlipayUtil.pay(OpenExplainIncisivelyActivity.this, response.getBody());
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
        } else {
            ApiRequest.getWxPayOrder(tradeID, new ResponseCallback<TackOrderBean>() {
                @Override
                public void onResponse(TackOrderBean response) {
                    //微信支付
                    IWXAPI api = WXAPIFactory.createWXAPI(OpenExplainIncisivelyActivity.this, response.getAppid());
                    api.registerApp(response.getAppid());
                    // Without WeChat installed, the trade just created is cancelled and the user
                    // is told to install WeChat.
                    if (api.isWXAppInstalled()) {
                        PayReq request = new PayReq();
                        // Every PayReq field comes from the server response except packageValue,
                        // which is a fixed string.
                        request.appId = response.getAppid();
                        request.partnerId = response.getPartnerid();
                        request.prepayId = response.getPrepayid();
                        request.packageValue = "Sign=WXPay";
                        request.nonceStr = response.getNoncestr();
                        request.timeStamp = response.getTimestamp();
                        request.sign = response.getSign();

                        api.sendReq(request);
                    } else {

                        ApiRequest.cancelOrder(tradeID, new ResponseCallback<OrderDetailBean>() {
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


    class ExplainItemAdapter extends RecyclerView.Adapter<ExplainItemViewHolder> {
        private Context context;
        private ExplainIncisivelyGroupAdapter groupAdapter;

        ExplainItemAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public ExplainItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_explain_incisively, parent, false);
            return new ExplainItemViewHolder(view);

        }

        @Override
        public void onBindViewHolder(@NonNull ExplainItemViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 10;
        }
    }

    class ExplainItemViewHolder extends RecyclerView.ViewHolder {

        ExplainItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
