/*
 * Shows a pull-to-refresh list of course orders fetched from the server, with a status-specific
 * action button on each row: paying through Alipay or WeChat Pay, sending a shipping reminder,
 * confirming receipt, or opening the detail screen. Each refresh, from a pull-down or from
 * onResume, goes through loadDataIfReady, which replaces orderList and redraws the OrderAdapter.
 * Rows for unpaid orders start an OrderCountTime kept in countTimes under the row position; all of
 * these are cancelled before every list replacement and in onPause. Payment runs in order: the pay
 * dialog stores isAlipay and selectedOrder, then payOrder fetches signed data for the chosen
 * channel and hands it to that SDK.
 */
package education.comzechengeducation.mine.order;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import education.comzechengeducation.bean.order.OrderDetailBean;
import education.comzechengeducation.bean.order.TackOrderBean;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.PriceUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.OrderCountTime;
import education.comzechengeducation.widget.dialog.CentreDialog;
import education.comzechengeducation.widget.dialog.SelectPayDialog;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class KechengOrderFragment extends BaseFragment implements RefreshLoadMoreLayout.CallBack {

    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.cl_not_content)
    ConstraintLayout mClNotContent;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    /**
     * Reads orderList directly, so every change to the list must be followed by a notify call on
     * this adapter.
     */
    private OrderAdapter adapter;
    /**
     * One dialog shared by all rows for the confirm-receipt prompt. Each click replaces its button
     * listener.
     */
    private CentreDialog centreDialog;
    private ArrayList<BuyOrderListBran> orderList = new ArrayList<>();
    /**
     * Static, so other classes can read the order being paid or the mail code of the order last
     * opened, without holding this fragment.
     */
    public static BuyOrderListBran selectedOrder;
    public static String mailCode;
    /**
     * Chosen payment channel. It is written by the pay dialog callback and read by payOrder: true
     * takes the Alipay branch, false the WeChat branch.
     */
    private boolean isAlipay;
    /**
     * Countdown timers keyed by adapter position. At most one exists per position, because binding
     * a row cancels the old timer first.
     */
    private SparseArray<OrderCountTime> countTimes = new SparseArray<>();

    /**
     * Cancels every running countdown and empties the map, so no timer keeps updating a row after
     * the list it was built for has gone.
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
        // Must run before any field use below, since every view field is filled by this bind.
        ButterKnife.bind(this, view);
        mTvContent.setText("您暂无任何课程订单");
        centreDialog = new CentreDialog(activity);
        // Only pull-down refresh is enabled. onLoadMore exists just to satisfy the callback.
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this).canRefresh(true).canLoadMore(false));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new OrderAdapter(activity);
        adapter.setHasStableIds(true);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Left empty: the list loads in onResume and onRefresh instead.
     */
    @Override
    protected void loadData() {

    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        loadDataIfReady();
    }

    /**
     * Requests the trade list with fixed arguments. On success it swaps in the new orders and
     * shows the empty-state view when there are none. Either way it ends the refresh animation,
     * passing true on success and false on error.
     */
    private void loadDataIfReady() {
        ApiRequest.getOnlineTradeList("1,2,10,11", "1", new ApiRequestListener<BuyOrderBran>() {
            @Override
            public void onSuccess(@NonNull BuyOrderBran data) {
                super.onSuccess(data);
                // Timers are keyed by positions in the old list, so they are cancelled before the
                // list is replaced; otherwise they would keep running against rows that now hold
                // other orders.
                cancelCountTimes();
                orderList.clear();
                orderList.addAll(data.getTradeList());
                adapter.notifyDataSetChanged();
                if (orderList.isEmpty()) {
                    mClNotContent.setVisibility(View.VISIBLE);
                } else {
                    mClNotContent.setVisibility(View.GONE);
                }
                mRefreshLoadMoreLayout.stopRefresh(true);
            }

            @Override
            public void onError(@NonNull BaseRequest<BuyOrderBran> request, Exception e) {
                super.onError(request, e);
                mRefreshLoadMoreLayout.stopRefresh(false);
            }
        });
    }


    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        // Load more is disabled in the config, so this only ends the load-more state after one
        // second without fetching anything.
        mRefreshLoadMoreLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLoadMoreLayout.stopLoadMore(true);
            }
        }, 1000);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the current rows right away, then refetches, so the list is refreshed every time
        // the fragment returns to the foreground.
        adapter.notifyDataSetChanged();
        loadDataIfReady();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops all countdowns while the fragment is not visible. The next onResume rebinds the
        // rows, which restarts the timers for orders still unpaid.
        cancelCountTimes();
    }

    /**
     * 订单列表适配器
     */
    class OrderAdapter extends RecyclerView.Adapter<MyHolder> {

        private Context context;

        OrderAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_kecheng, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
            // Marks each holder as not recyclable, so a bound row is not handed to another
            // position while it may still own a countdown.
            holder.setIsRecyclable(false);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(holder.itemView.getLayoutParams());
            // Outer margins are 14dp. Neighbouring rows get 7dp each, giving 14dp between rows,
            // and the first row's top and the last row's bottom get 14dp. A single row gets 14dp
            // on all sides.
            param.setMargins(DeviceUtil.dpToPxRoundedApp(14), position == 0 ? DeviceUtil.dpToPxRoundedApp(14) : DeviceUtil.dpToPxRoundedApp(7),
                    DeviceUtil.dpToPxRoundedApp(14), orderList.size() - 1 == position ? DeviceUtil.dpToPxRoundedApp(14) : DeviceUtil.dpToPxRoundedApp(7));
            holder.itemView.setLayoutParams(param);
            GlideUtils.loadRoundedUrl(orderList.get(position).getIcon(), holder.mIvCoverIcon, 2);
            holder.mTvOrderNumber.setText("订单号：" + orderList.get(position).getTradeNo());
            holder.mTvOrderTitle.setText(orderList.get(position).getTradeMessage());
            // The validity line is hidden only when there is no expiry time and the order is not
            // permanent. A permanent order shows the fixed permanent text whatever its expiry
            // value.
            if (orderList.get(position).getItemExpiredTime() == 0 && !orderList.get(position).isEternal()) {
                holder.mTvOrderTime.setVisibility(View.GONE);
            } else {
                holder.mTvOrderTime.setVisibility(View.VISIBLE);
            }
            holder.mTvOrderTime.setText(orderList.get(position).isEternal() ? ("永久有效") : ("有效期至：" + DateUtil.formatTime(orderList.get(position).getItemExpiredTime(), "yyyy-MM-dd HH:mm:ss")));
            PriceUtil.setSmallPrice12(holder.mTvOrderMoney, orderList.get(position).getTradeMoney());
            holder.mTvFoundOrderTime.setText("下单时间：" + DateUtil.formatTime(orderList.get(position).getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            // Final so the click listeners below can read it. It holds the status as it was at
            // bind time.
            final int status = orderList.get(position).getStatus();
            holder.mTvOrderStatus.setSelected(false);
            // Status codes map to labels: -2 is cancelled, 1 awaiting payment, 2 awaiting
            // shipment, 3 shipped, 4 completed. -1 and any other value show the expired label.
            holder.mTvOrderStatus.setText(status == -1 ? "已失效" : (status == -2 ? "已取消" : status == 1 ? "待支付" : (status == 2 ? "待发货" : (status == 3 ? "已发货" : status == 4 ? "交易完成" : "已失效"))));
            // Negative statuses use the colorC8CDD7 resource and all others use color5B91FF.
            holder.mTvOrderStatus.setTextColor(getResources().getColor(status < 0 ? R.color.colorC8CDD7 : R.color.color5B91FF));
            // A pay time is shown only for status 2 or higher. Together with the status 1 branch,
            // the status label ends up selected for every status of 1 or more.
            if (status > 1) {
                holder.mTvOrderStatus.setSelected(true);
                holder.mTvPayOrderTime.setVisibility(View.VISIBLE);
                holder.mTvPayOrderTime.setText("支付时间：" + DateUtil.formatTime(orderList.get(position).getPayTime(), "yyyy-MM-dd HH:mm:ss"));
            } else {
                holder.mTvPayOrderTime.setVisibility(View.GONE);
            }
            Log.e("当前订单状态", status + "+++++++" + orderList.get(position).getTradeMessage());
            // These reset steps undo whatever the previous bind set on this holder. The branches
            // below only turn things on.
            holder.mTvPayOrderCountdown.setVisibility(View.GONE);
            holder.mBtnSubmit.setAlpha(1);
            // Cancels any timer already running for this position, so binding the same row again
            // never leaves two timers updating it.
            OrderCountTime oldTime = countTimes.get(position);
            if (oldTime != null) {
                oldTime.cancel();
                countTimes.remove(position);
            }
            if (status == 1) {
                holder.mTvOrderStatus.setSelected(true);
                holder.mTvPayOrderCountdown.setVisibility(View.VISIBLE);
                // The countdown runs until expireTime plus 2 seconds. For example, with expireTime
                // 5 minutes ahead, duration is 300000 + 2000 = 302000 ms, which logs 5 minutes
                // (302000 / 60000) and 2 seconds ((302000 % 60000) / 1000).
                long duration = orderList.get(position).getExpireTime() - System.currentTimeMillis() + 2000;
                DecimalFormat decimalFormat = new DecimalFormat("##.##");
                Log.d("当前时间", ((int) Math.floor(duration / 60000)) + "分" + decimalFormat.format(duration % 60000 / 1000) + "秒后订单将失效，请尽快付款" + position);
                OrderCountTime time = new OrderCountTime(context, orderList.get(position).getExpireTime() - System.currentTimeMillis() + 2000, 1000, holder.mTvPayOrderCountdown,false);
                time.start();
                countTimes.put(position, time);
                // When the timer reports through its listener, the order is marked -1 locally and
                // the whole list is rebound, so the row switches to the expired label and its
                // button is hidden.
                time.setOnOrderCountTimeClickListener(new OrderCountTime.OnOrderCountTimeClickListener() {
                    @Override
                    public void onOrderCountTimeClick() {
                        orderList.get(position).setStatus(-1);
                        OrderAdapter.this.notifyDataSetChanged();
                    }
                });
                holder.mBtnSubmit.setVisibility(View.VISIBLE);
                holder.mBtnSubmit.setText("立即支付");
            } else if (status == 2) {
                holder.mBtnSubmit.setVisibility(View.VISIBLE);
                holder.mBtnSubmit.setText("提醒发货");
                // Dimmed to 0.4 when the server has flagged too many reminders. The click handler
                // treats that exact alpha as disabled.
                holder.mBtnSubmit.setAlpha(orderList.get(position).isExcess() ? 0.4f : 1);
            } else if (status == 3) {
                holder.mBtnSubmit.setVisibility(View.VISIBLE);
                holder.mBtnSubmit.setText("确认收货");
            } else if (status == 4) {
                holder.mBtnSubmit.setVisibility(View.VISIBLE);
                holder.mBtnSubmit.setText("查看详情");
            } else {
                holder.mBtnSubmit.setVisibility(View.GONE);
            }
            // Branches on the status captured at bind time: 1 opens payment, 2 sends a shipping
            // reminder, 3 asks to confirm receipt, and anything else opens the detail screen. Only
            // status 4 reaches that last branch, because other statuses hide the button.
            holder.mBtnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (status == 1) {
                        final SelectPayDialog selectPayDialog = new SelectPayDialog(activity);
                        selectPayDialog.setOnButtonClickListener(new SelectPayDialog.OnButtonClickListener() {
                            @Override
                            public void onConfirmClick(boolean payType, String alipay, String wxpay, String remind) {
                                // The choice is stored first because payOrder reads isAlipay to
                                // pick the channel.
                                isAlipay = payType;
                                selectedOrder = orderList.get(position);
                                payOrder(orderList.get(position).getId());
                            }
                        });
                        // 剩余天数 = endTime - currentTime
                        long remainDays = (orderList.get(position).getEndTime() - orderList.get(position).getCurrentTime()) / 1000 / 60 / 60 / 24;
                        // Converts milliseconds to whole days by integer division. For example, a
                        // gap of 1,209,600,000 ms gives 14 days, which is under 15 and shows the
                        // warning unless the parent type id is 3; a gap of 15 days or more goes
                        // straight to the pay dialog.
                        if ((int) remainDays < 15 && orderList.get(position).getParentTypeId() != 3) {
                            final CentreDialog centreDialog = new CentreDialog(activity);
                            centreDialog.show();
                            centreDialog.setData("继续报名", "取消", "您报名的课程即将到期", "该课程" + remainDays + "天后即将下架,您是否继续购买");
                            centreDialog.setColor(R.color.colorFF5040, R.color.color333333, 0, 0);
                            // Only the cancel callback goes on to the pay dialog, filled with the
                            // price text already shown on the row. The confirm callback does
                            // nothing.
                            centreDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                                @Override
                                public void onConfirmClick() {
                                }

                                @Override
                                public void onCancelClick() {
                                    selectPayDialog.show();
                                    selectPayDialog.setData(holder.mTvOrderMoney.getText().toString(), "");
                                }
                            });
                        } else {
                            selectPayDialog.show();
                            selectPayDialog.setData(holder.mTvOrderMoney.getText().toString(), "");
                        }
                    } else if (status == 2) {
                        // Alpha doubles as the disabled flag. Once dimmed, by bind or by a reply
                        // below, clicks do nothing until the row is bound again.
                        if (holder.mBtnSubmit.getAlpha() == 0.4f) {
                            return;
                        }
                        ApiRequest.sendTradeTips(orderList.get(position).getId(), new ApiRequestListener<OrderDetailBean>() {
                            @Override
                            public void onSuccess(@NonNull OrderDetailBean data) {
                                super.onSuccess(data);
                                // Dims only this holder's button. The order object is not changed,
                                // so the next bind sets alpha again from the order's own isExcess
                                // value.
                                if (data.isExcess()) {
                                    holder.mBtnSubmit.setAlpha(0.4f);
                                }
                                ToastUtil.showToast(data.getMsg());
                            }

                            @Override
                            public void onError() {
                                super.onError();
                            }
                        });
                    } else if (status == 3) {
                        // Reuses the shared centreDialog. Its listener is replaced here, so it
                        // always acts on the order of the row last clicked.
                        centreDialog.show();
                        centreDialog.setData("取消", "确认收货", "您是否确认收货", "");
                        centreDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                            @Override
                            public void onConfirmClick() {
                                ApiRequest.confirmMail(orderList.get(position).getId(), new ApiRequestListener<OrderDetailBean>() {
                                    @Override
                                    public void onSuccess(@NonNull OrderDetailBean data) {
                                        super.onSuccess(data);
                                        ToastUtil.showToast("确认收货成功");
                                        // Refetches the whole list so this order shows its new
                                        // status from the server.
                                        loadDataIfReady();
                                    }
                                });
                            }

                            @Override
                            public void onCancelClick() {
                            }
                        });
                    } else {
                        CourseOrderDetailActivity.start((Activity) context, orderList.get(position).getId(), orderList.get(position).getType(), true);
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Orders with a positive status open the detail screen after storing their
                    // mail code in the static field. The others only show a toast that repeats the
                    // status label.
                    if (status > 0) {
                        mailCode = orderList.get(position).getMailCode();
                        CourseOrderDetailActivity.start((Activity) context, orderList.get(position).getId(), orderList.get(position).getType(), true);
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


        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_left_cover_icon)
        ImageView mIvCoverIcon;
        @BindView(R.id.tv_order_number)
        TextView mTvOrderNumber;
        @BindView(R.id.tv_order_title)
        TextView mTvOrderTitle;
        @BindView(R.id.tv_order_time)
        TextView mTvOrderTime;
        @BindView(R.id.tv_order_money)
        TextView mTvOrderMoney;
        @BindView(R.id.tv_found_order_time)
        TextView mTvFoundOrderTime;
        @BindView(R.id.tv_pay_order_time)
        TextView mTvPayOrderTime;
        @BindView(R.id.tv_pay_order_countdown)
        TextView mTvPayOrderCountdown;
        @BindView(R.id.tv_order_status)
        TextView mTvOrderStatus;
        @BindView(R.id.btn_submit)
        TextView mBtnSubmit;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Fetches payment parameters for the order id from the endpoint matching isAlipay and passes
     * them to that channel's SDK. Both channels show the same toast when the request fails.
     */
    private void payOrder(int id) {
        if (isAlipay) {
            ApiRequest.getAlipayOrder(id, new ResponseCallback<TackOrderBean>() {
                @Override
                public void onResponse(TackOrderBean data) {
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
                    // The API object is created and registered with the app id from the response.
                    // Payment stops with a toast when WeChat is not installed.
                    IWXAPI api = WXAPIFactory.createWXAPI(activity, data.getAppid());
                    api.registerApp(data.getAppid());
                    if (!api.isWXAppInstalled()) {
                        ToastUtil.showToast("未检测到微信，请先安装微信");
                        return;
                    }
                    PayReq request = new PayReq();
                    request.appId = data.getAppid();
                    request.partnerId = data.getPartnerid();
                    request.prepayId = data.getPrepayid();
                    // The WeChat app-pay request takes this fixed package value. Every other field
                    // is copied unchanged from the server response, which supplies the signature.
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = data.getNoncestr();
                    request.timeStamp = data.getTimestamp();
                    request.sign = data.getSign();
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
