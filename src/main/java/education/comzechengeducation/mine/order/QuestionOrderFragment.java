/*
 * Lists question-bank orders of three trade types fetched in one request, lets pending orders be
 * paid through Alipay or WeChat, and opens details for orders with a positive status. Both
 * onResume and pull-to-refresh call loadOrders, which replaces orderList and rebinds the rows.
 * onBindViewHolder derives the status text and colour and, for pending orders, starts an
 * OrderCountTime countdown stored in countTimes by position. countTimes is shared by binding,
 * loading and onPause; each reload and each pause cancels every timer so none keeps writing to a
 * row. Paying runs through SelectPayDialog, which sets isAlipay and the shared selected order
 * before payOrder requests the payment parameters.
 */
package education.comzechengeducation.mine.order;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.alipay.AlipayUtil;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.BaseRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.order.BuyOrderBran;
import education.comzechengeducation.bean.order.BuyOrderListBran;
import education.comzechengeducation.bean.order.TackOrderBean;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.PriceUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.OrderCountTime;
import education.comzechengeducation.widget.dialog.SelectPayDialog;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

import java.util.ArrayList;

/**
 * 题库订单：题库会员、定制题包和考点精讲的订单，待支付的可继续支付，点击查看订单详情
 */
public class QuestionOrderFragment extends BaseFragment implements RefreshLoadMoreLayout.CallBack {

    /**
     * Pull-to-refresh container; its refresh state is ended by loadOrders' callbacks.
     */
    private RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    private View mClNotContent;
    private OrderAdapter adapter;
    /**
     * Backing list for OrderAdapter; it is replaced as a whole on each successful load.
     */
    private ArrayList<BuyOrderListBran> orderList = new ArrayList<>();
    /**
     * Set by the pay dialog just before payOrder runs, and read by payOrder to choose the payment
     * channel.
     */
    private boolean isAlipay;
    /**
     * Running countdowns keyed by adapter position; binding cancels the old entry before storing a
     * new one, so each position holds at most one timer.
     */
    private SparseArray<OrderCountTime> countTimes = new SparseArray<>();

    /**
     * Cancels every timer and empties the map, so no stale countdown can fire its expiry callback
     * on a list whose positions now hold other orders.
     */
    private void cancelCountTimes() {
        for (int i = 0; i < countTimes.size(); i++) {
            countTimes.valueAt(i).cancel();
        }
        countTimes.clear();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshLoadMoreLayout = view.findViewById(R.id.mRefreshLoadMoreLayout);
        mClNotContent = view.findViewById(R.id.cl_not_content);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText("您暂无任何题库订单");
        // Refresh is enabled and load-more is disabled, because the whole list comes back in one
        // request.
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this).canRefresh(true).canLoadMore(false));
        RecyclerView recyclerView = view.findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new OrderAdapter(activity);
        recyclerView.setAdapter(adapter);
        // Nested scrolling is disabled so the list scrolls together with its refresh container.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding first restarts the countdowns that onPause cancelled, for orders that are
        // still pending; the fresh load then replaces the data.
        adapter.notifyDataSetChanged();
        loadOrders();
    }

    @Override
    public void onPause() {
        super.onPause();
        cancelCountTimes();
    }

    private void loadOrders() {
        // 3 题库会员，5 定制题包，8 考点精讲
        ApiRequest.getOnlineTradeList("3,5,8", "1", new ApiRequestListener<BuyOrderBran>() {
            @Override
            public void onSuccess(@NonNull BuyOrderBran data) {
                super.onSuccess(data);
                // Timers are cancelled before the list is replaced, because their positions would
                // otherwise point at different orders.
                cancelCountTimes();
                orderList.clear();
                orderList.addAll(data.getTradeList());
                adapter.notifyDataSetChanged();
                // The empty view only changes on success; a failed load leaves the list and empty
                // view unchanged.
                mClNotContent.setVisibility(orderList.isEmpty() ? View.VISIBLE : View.GONE);
                // true ends the refresh as successful; the error path passes false.
                mRefreshLoadMoreLayout.stopRefresh(true);
            }

            @Override
            public void onError(@NonNull BaseRequest<BuyOrderBran> request, Exception e) {
                super.onError(request, e);
                mRefreshLoadMoreLayout.stopRefresh(false);
            }
        });
    }

    @Override
    public void onRefresh() {
        loadOrders();
    }

    /**
     * Load-more is switched off in the config, so any call only ends the load-more state.
     */
    @Override
    public void onLoadMore() {
        mRefreshLoadMoreLayout.stopLoadMore(true);
    }

    class OrderAdapter extends RecyclerView.Adapter<OrderHolder> {

        /**
         * Context for the countdown timers created during binding.
         */
        private Context context;

        OrderAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_kecheng, parent, false);
            return new OrderHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final OrderHolder holder, final int position) {
            // 每次绑定都会启动倒计时，不回收避免倒计时写到别的订单上
            holder.setIsRecyclable(false);
            final BuyOrderListBran order = orderList.get(position);
            GlideUtils.loadRoundedUrl(order.getIcon(), holder.mIvCoverIcon, 2);
            holder.mTvOrderNumber.setText("订单号：" + order.getTradeNo());
            holder.mTvOrderTitle.setText(order.getTradeMessage());
            // The expiry line is hidden only when there is no expiry time (0) and the order is not
            // permanent; a permanent order always shows "永久有效".
            holder.mTvOrderTime.setVisibility(order.getItemExpiredTime() == 0 && !order.isEternal() ? View.GONE : View.VISIBLE);
            holder.mTvOrderTime.setText(order.isEternal() ? "永久有效" : "有效期至：" + DateUtil.formatTime(order.getItemExpiredTime(), "yyyy-MM-dd HH:mm:ss"));
            PriceUtil.setSmallPrice12(holder.mTvOrderMoney, order.getTradeMoney());
            holder.mTvFoundOrderTime.setText("下单时间：" + DateUtil.formatTime(order.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            final int status = order.getStatus();
            // -2 已取消，1 待支付，4 交易完成，其余为已失效
            holder.mTvOrderStatus.setText(status == -2 ? "已取消" : status == 1 ? "待支付" : status == 4 ? "交易完成" : "已失效");
            // Negative statuses are grey and all others blue, and only positive statuses are
            // marked selected; for example status 0 shows "已失效" in blue, unselected, and is not
            // clickable through to details.
            holder.mTvOrderStatus.setTextColor(getResources().getColor(status < 0 ? R.color.colorC8CDD7 : R.color.color5B91FF));
            holder.mTvOrderStatus.setSelected(status > 0);
            // Only statuses above 1, such as 4 for a completed trade, have a pay time to show.
            if (status > 1) {
                holder.mTvPayOrderTime.setVisibility(View.VISIBLE);
                holder.mTvPayOrderTime.setText("支付时间：" + DateUtil.formatTime(order.getPayTime(), "yyyy-MM-dd HH:mm:ss"));
            } else {
                holder.mTvPayOrderTime.setVisibility(View.GONE);
            }
            // Both views are reset to hidden first because notifyDataSetChanged can rebind the
            // same holder with an order whose status has changed.
            holder.mTvPayOrderCountdown.setVisibility(View.GONE);
            holder.mBtnSubmit.setVisibility(View.GONE);
            // Cancels the timer already running for this position, so a rebind does not leave two
            // countdowns writing to the same text view.
            OrderCountTime oldTime = countTimes.get(position);
            if (oldTime != null) {
                oldTime.cancel();
                countTimes.remove(position);
            }
            // Only pending orders get a countdown and a pay button.
            if (status == 1) {
                holder.mTvPayOrderCountdown.setVisibility(View.VISIBLE);
                // Duration is the time left until expireTime plus a 2000 ms margin, ticking every
                // 1000 ms; an order expiring 60 s from now gets 62000 ms.
                OrderCountTime time = new OrderCountTime(context, order.getExpireTime() - System.currentTimeMillis() + 2000, 1000, holder.mTvPayOrderCountdown, false);
                time.start();
                countTimes.put(position, time);
                // 倒计时结束本地置为已失效
                time.setOnOrderCountTimeClickListener(new OrderCountTime.OnOrderCountTimeClickListener() {
                    @Override
                    public void onOrderCountTimeClick() {
                        // Status -1 is negative, so after rebinding the row shows "已失效" in grey
                        // with no countdown or pay button, and a tap only shows a toast.
                        order.setStatus(-1);
                        // Rebinds every row; pending rows recreate their timers because each bind
                        // cancels and replaces the timer at its position.
                        notifyDataSetChanged();
                    }
                });
                holder.mBtnSubmit.setVisibility(View.VISIBLE);
                holder.mBtnSubmit.setText("立即支付");
                holder.mBtnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SelectPayDialog selectPayDialog = new SelectPayDialog(activity);
                        selectPayDialog.setOnButtonClickListener(new SelectPayDialog.OnButtonClickListener() {
                            @Override
                            public void onConfirmClick(boolean payType, String alipay, String wxpay, String remind) {
                                // The dialog's boolean becomes the channel flag that payOrder
                                // reads; true takes the Alipay branch.
                                isAlipay = payType;
                                // MyOrderActivity上报支付结果时读取
                                KechengOrderFragment.selectedOrder = order;
                                payOrder(order.getId());
                            }
                        });
                        selectPayDialog.show();
                        // The dialog receives the price exactly as the row displays it, already
                        // formatted by PriceUtil.
                        selectPayDialog.setData(holder.mTvOrderMoney.getText().toString(), "");
                    }
                });
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only positive statuses open the detail page; otherwise the toast reuses the
                    // status text, for example "该订单已取消".
                    if (status > 0) {
                        CourseOrderDetailActivity.start(activity, order.getId(), order.getType(), false);
                    } else {
                        ToastUtil.showToast("该订单" + holder.mTvOrderStatus.getText().toString());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return orderList.size();
        }
    }

    /**
     * Caches the row's views once per inflation; the holders are never recycled, so each keeps the
     * views of the row it was created for.
     */
    class OrderHolder extends RecyclerView.ViewHolder {
        ImageView mIvCoverIcon;
        TextView mTvOrderNumber;
        TextView mTvOrderTitle;
        TextView mTvOrderTime;
        TextView mTvOrderMoney;
        TextView mTvFoundOrderTime;
        TextView mTvPayOrderTime;
        TextView mTvPayOrderCountdown;
        TextView mTvOrderStatus;
        TextView mBtnSubmit;

        OrderHolder(@NonNull View itemView) {
            super(itemView);
            mIvCoverIcon = itemView.findViewById(R.id.iv_left_cover_icon);
            mTvOrderNumber = itemView.findViewById(R.id.tv_order_number);
            mTvOrderTitle = itemView.findViewById(R.id.tv_order_title);
            mTvOrderTime = itemView.findViewById(R.id.tv_order_time);
            mTvOrderMoney = itemView.findViewById(R.id.tv_order_money);
            mTvFoundOrderTime = itemView.findViewById(R.id.tv_found_order_time);
            mTvPayOrderTime = itemView.findViewById(R.id.tv_pay_order_time);
            mTvPayOrderCountdown = itemView.findViewById(R.id.tv_pay_order_countdown);
            mTvOrderStatus = itemView.findViewById(R.id.tv_order_status);
            mBtnSubmit = itemView.findViewById(R.id.btn_submit);
        }
    }

    /**
     * 支付宝拿服务端的订单串调起支付；微信按服务端返回的字段组装PayReq
     */
    private void payOrder(int id) {
        // Reads isAlipay at call time, so the channel is the one picked in the latest dialog.
        if (isAlipay) {
            ApiRequest.getAlipayOrder(id, new ResponseCallback<TackOrderBean>() {
                @Override
                public void onResponse(TackOrderBean data) {
                    // The server-built order string in the body goes unchanged to the Alipay SDK.
                    AlipayUtil.pay(activity, data.getBody());
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.showToast("获取支付信息失败，请稍后重试");
                }
            });
        } else {
            ApiRequest.getWxPayOrder(id, new ResponseCallback<TackOrderBean>() {
                @Override
                public void onResponse(TackOrderBean data) {
                    // The API instance is created and registered with the app id returned by the
                    // server for this order.
                    IWXAPI api = WXAPIFactory.createWXAPI(activity, data.getAppid());
                    api.registerApp(data.getAppid());
                    // Without the WeChat app installed, no request is sent and only a toast is
                    // shown.
                    if (!api.isWXAppInstalled()) {
                        ToastUtil.showToast("未检测到微信，请先安装微信");
                        return;
                    }
                    PayReq request = new PayReq();
                    request.appId = data.getAppid();
                    request.partnerId = data.getPartnerid();
                    request.prepayId = data.getPrepayid();
                    // WeChat app payment expects this fixed package value; the other fields come
                    // from the server response.
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = data.getNoncestr();
                    request.timeStamp = data.getTimestamp();
                    request.sign = data.getSign();
                    // Hands the request to the WeChat app and returns; this method does not wait
                    // for the payment result.
                    api.sendReq(request);
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.showToast("获取支付信息失败，请稍后重试");
                }
            });
        }
    }
}
