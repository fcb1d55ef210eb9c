/*
 * Lets the user pick one purchase plan from a horizontal list and pay for it by Alipay or WeChat
 * Pay. newInstance packs the plan list and a status flag into arguments; onViewCreated reads them
 * back, binds views, registers on EventBus and labels the pay button from the first plan. The
 * adapter and its row clicks keep selectedId, selectedName and the button label in step with the
 * highlighted row. Submitting creates an order on the server, then requestOrder fetches payment
 * data for the chosen channel. A PayResultEvent received later stores a purchase flag, may open
 * the customized list, and closes the web and purchase screens if they are open.
 */
package education.comzechengeducation.question.open;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.alipay.AlipayHelper;
import education.comzechengeducation.alipay.PayResultEvent;
import education.comzechengeducation.alipay.WechatHelper;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.Result;
import education.comzechengeducation.bean.order.BuyConfigList;
import education.comzechengeducation.bean.order.CreateOrderRes;
import education.comzechengeducation.bean.order.WXPay;
import education.comzechengeducation.question.customized.CustomizedListActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.web.WebActivity;
import education.comzechengeducation.widget.dialog.CentreDialog;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenQuestionBasicsFragment extends BaseFragment {

    public static final String ARG_LIST = "LIST";
    public static final String ARG_STATUS = "status";
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_top_content)
    TextView mTvTopContent;
    @BindView(R.id.tv_bottom_content)
    TextView mTvBottomContent;
    @BindView(R.id.rg_pay)
    RadioGroup mRgPay;
    /**
     * The adapter reads this field directly rather than holding its own copy, so replacing it in
     * onViewCreated changes what the rows show.
     */
    ArrayList<BuyConfigList> configList = new ArrayList<>();
    private BuyConfigAdapter adapter;
    /**
     * Set from the radio group on each submit and read by requestOrder once the order exists.
     */
    private boolean useAlipay = true;
    /**
     * Mirrors the last setUserVisibleHint value; pay results are ignored while it is false.
     */
    private boolean visibleToUser = false;
    /**
     * -1 means no row has set a choice yet, in which case the first plan's id is used both for the
     * order and for opening the customized list.
     */
    int selectedId = -1;
    int selectedIndex;
    String selectedName;
    /**
     * 0 selects the plain question-bank purchase (order type 3, mIsQuestionBuy flag); any other
     * value selects the customized purchase (order type 5, mIsCustomizedQuestionBuy flag), and the
     * adapter's bought-plan check runs only when it is 1.
     */
    private int status;
    CentreDialog dialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_open_question_basics, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onViewCreated so the fragment stops receiving pay
        // results once destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        //注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The list must hold at least one plan: the lines below read configList.get(0), which
        // throws on an empty list.
        if (getArguments() != null) {
            configList = (ArrayList<BuyConfigList>) getArguments().get(ARG_LIST);
            status = (int) getArguments().get(ARG_STATUS);
        }
        dialog = new CentreDialog(activity);
        mTvTopContent.setText("建议选择 《年度会员》 套餐，每季享XX折优惠");
        mTvBottomContent.setText("《题库使用协议》");
        //支付按钮默认值
        mBtnSubmit.setText("支付" + configList.get(0).getBuyMoney() + "元开通");
        // Until a row is tapped the first plan drives the name and label; the adapter may replace
        // them with the default plan during its first bind.
        selectedName = configList.get(0).getName();
        mTvTopContent.setText(configList.get(0).getRecommendString());
        // The banner is hidden when the first plan has no recommendation text, so no empty strip
        // is shown.
        if (TextUtils.isEmpty(configList.get(0).getRecommendString())) {
            mTvTopContent.setVisibility(View.GONE);
        } else {
            mTvTopContent.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        adapter = new BuyConfigAdapter(activity);
        mRecyclerView.setAdapter(adapter);
        // Keeps the list out of nested scrolling with its parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        dialog.setOnButtonClickListener((position, content1, content2) -> {});
        mTvBottomContent.setOnClickListener(v -> {
        });
    }

    //支付订单，结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPayResult(PayResultEvent event) {
        // EventBus delivers the result to every registered subscriber; only the fragment whose
        // page was last marked visible acts on it.
        if (!visibleToUser) {
            return;
        }
        // Code 1 is treated as success; every other code shows the failure toast.
        if (event.code == 1) {
            if (status == 0) {
                AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsQuestionBuy, true).apply();
                ToastUtil.showToast("支付成功");
            } else {
                AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsCustomizedQuestionBuy, true).apply();
                ToastUtil.showToast("您已成功解锁" + selectedName);
                // Example: with no row tapped selectedId is -1, so the first plan's id is passed
                // along with selectedName.
                CustomizedListActivity.start(activity, selectedId == -1 ? configList.get(0).getId() : selectedId, selectedName);
            }
            // Each screen is closed only if it is still open, so a missing one is simply skipped.
            if (ActivityManagerUtil.hasActivity(WebActivity.class)) {
                ActivityManagerUtil.getInstance().finishActivity(WebActivity.class);
            }
            if (ActivityManagerUtil.hasActivity(OpenQuestionActivity.class)) {
                ActivityManagerUtil.getInstance().finishActivity(OpenQuestionActivity.class);
            }
        } else {
            ToastUtil.showToast("支付失败");
        }
    }

    @OnClick(R.id.btn_submit)
    public void onclick(View view) {
        // Any checked id other than the Alipay button, including none (-1), means WeChat Pay.
        if (mRgPay.getCheckedRadioButtonId() == R.id.rb_alipay) {
            useAlipay = true;
        } else {
            useAlipay = false;
        }
        // The plan id falls back to the first plan when selectedId is -1, and status picks order
        // type 3 for 0 and 5 otherwise; the created order's id is then handed to requestOrder.
        ApiRequest.submitOrder("", "", "", 0, selectedId == -1 ? configList.get(0).getId() : selectedId, status == 0 ? 3 : 5, "1", new ApiRequest.BasicCallback<Result<CreateOrderRes>>() {
            @Override
            protected void success(Result<CreateOrderRes> response) {
                requestOrder(response.getData().getId());
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            visibleToUser = true;
        } else {
            visibleToUser = false;
        }
    }

    /**
     * Both values go in as Serializable so onViewCreated can cast them back to the list and an
     * int.
     */
    public static OpenQuestionBasicsFragment newInstance(ArrayList<BuyConfigList> configList, int status) {
        OpenQuestionBasicsFragment fragment = new OpenQuestionBasicsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_LIST, configList);
        args.putSerializable(ARG_STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    /*adapter开始*/
    class BuyConfigAdapter extends RecyclerView.Adapter<MyHolder> {
        /**
         * -1 until the first tap; before that the highlight comes from
         * OpenQuestionActivity.defaultConfigId, afterwards only the row at this position is
         * highlighted.
         */
        int selectedPosition = -1;
        private Context context;

        BuyConfigAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return configList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            // ORs the strike-through bit into the existing paint flags rather than replacing them,
            // so the old price is crossed out without losing other text flags.
            holder.mTvQuestionOrderMoney.getPaint().setFlags(holder.mTvQuestionOrderMoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线效果
            holder.mTvQuestionTitle.setText(configList.get(position).getName());
            holder.mTvQuestionMoney.setText(configList.get(position).getBuyMoney());
            holder.mTvQuestionOrderMoney.setText(configList.get(position).getOldMoney());
            // The recommendation badge shows only when the plan has non-empty recommendation text.
            if (configList.get(position).getRecommend() != null && !TextUtils.isEmpty(configList.get(position).getRecommend())) {
                holder.mTvRecommend.setText(configList.get(position).getRecommend());
                holder.mTvRecommend.setVisibility(View.VISIBLE);
            } else {
                holder.mTvRecommend.setVisibility(View.GONE);
            }
            // Before any tap: with no usable default id (null, empty or "undefined") row 0 is
            // highlighted; otherwise the row whose id equals the parsed default is highlighted and
            // also becomes selectedId, selectedName and the button label. Example: a default of
            // "12" highlights the plan with id 12.
            if (selectedPosition == -1) {//没有选中状态
                if (OpenQuestionActivity.defaultConfigId == null || TextUtils.isEmpty(OpenQuestionActivity.defaultConfigId) || OpenQuestionActivity.defaultConfigId.equals("undefined")) {
                    if (position == 0) {
                        holder.mConstraintLayout.setSelected(true);
                    }
                } else {
                    // Integer.valueOf throws NumberFormatException if the default id is not a
                    // whole number.
                    if (configList.get(position).getId() == Integer.valueOf(OpenQuestionActivity.defaultConfigId)) {
                        holder.mConstraintLayout.setSelected(true);
                        selectedId = configList.get(position).getId();
                        selectedName = configList.get(position).getName();
                        mBtnSubmit.setText("支付" + configList.get(position).getBuyMoney() + "元开通");
                    }
                }
            } else if (selectedPosition == -1 && position == 0) {
                holder.mConstraintLayout.setSelected(true);
            } else {
                // After a tap the flag is set explicitly both ways, so a reused holder drops a
                // stale highlight.
                holder.mConstraintLayout.setSelected(selectedPosition == position);
            }
            // For the customized purchase, the highlighted plan is checked against the user's
            // bought list; a match relabels the button and disables it, no match enables it.
            if (holder.mConstraintLayout.isSelected() && OpenQuestionActivity.userBuyInfo != null && status == 1) {
                //把已购买的设置为不可点击
                boolean isBuy = false;
                for (int i = 0; i < OpenQuestionActivity.userBuyInfo.getQuestionBuyData().getUserBuyQuestionList().size(); i++) {
                    if (configList.get(position).getId() == OpenQuestionActivity.userBuyInfo.getQuestionBuyData().getUserBuyQuestionList().get(i).getId()) {
                        mBtnSubmit.setText("您已购买" + configList.get(position).getName());
                        if (!isBuy) {
                            isBuy = true;
                        }
                    }
                }
                mBtnSubmit.setEnabled(!isBuy);
            }
            // The listener captures this bind's position; tapping re-enables submit because the
            // previously highlighted plan may have disabled it as already bought.
            holder.mConstraintLayout.setOnClickListener(v -> {
                mBtnSubmit.setEnabled(true);
                selectedId = configList.get(position).getId();
                selectedName = configList.get(position).getName();
                // The first call runs while selectedPosition still names the old row, so that row
                // is redrawn without its highlight; the assignment then redraws the tapped row.
                // Example: moving from 2 to 4 unhighlights row 2 and highlights row 4. The tapped
                // row's rebind happens after the label below is set, so the bought check can still
                // relabel and disable the button.
                notifyItemChanged(selectedPosition);//通知取消选中状态
                notifyItemChanged(selectedPosition = position);//通知选中状态
                mBtnSubmit.setText("支付" + configList.get(position).getBuyMoney() + "元开通");
            });

        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_open_question_order, viewGroup, false);
            return new MyHolder(view);
        }
    }

    /**
     * Holds the card views of one plan; the constructor binds them by id from the item layout.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mConstraintLayout)
        RelativeLayout mConstraintLayout;
        @BindView(R.id.mConstraintLayout2)
        ConstraintLayout mConstraintLayout2;
        @BindView(R.id.tv_question_money)
        TextView mTvQuestionMoney;
        @BindView(R.id.tv_question_order_money)
        TextView mTvQuestionOrderMoney;
        @BindView(R.id.tv_question_title)
        TextView mTvQuestionTitle;
        @BindView(R.id.tv_recommend)
        TextView mTvRecommend;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Fetches channel-specific pay data for an order already created by onclick and hands it to
     * the matching payment helper; empty or unusable data shows the failure toast instead.
     */
    private void requestOrder(int orderId) {
        if (useAlipay) {//支付宝
            ApiRequest.requestAlipay(orderId, new ApiRequest.BasicCallback<Result<String>>() {
                @Override
                protected void success(Result<String> response) {
                    // The Alipay response data is passed to the helper as is.
                    if (response != null && !TextUtils.isEmpty(response.getData())) {
                        AlipayHelper.pay(activity, response.getData());
                    } else {
                        ToastUtil.showToast("支付失败");
                    }
                }
            });
        } else {
            ApiRequest.requestWechatPay(orderId, new ApiRequest.BasicCallback<Result<String>>() {
                @Override
                protected void success(Result<String> response) {
                    // WeChat data arrives as JSON text and is parsed into WXPay; a result without
                    // a payOrderId counts as failure.
                    WXPay wxpay = new Gson().fromJson(response.getData(), WXPay.class);
                    if (wxpay != null && !TextUtils.isEmpty(wxpay.getPayOrderId())) {
                        WechatHelper.pay(activity, wxpay);
                    } else {
                        ToastUtil.showToast("支付失败");
                    }
                }
            });
        }
    }
}
