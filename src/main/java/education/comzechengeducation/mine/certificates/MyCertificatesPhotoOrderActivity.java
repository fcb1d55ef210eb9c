/*
 * Shows the ID-photo orders as a pull-to-refresh list and lets each row be cancelled, paid for or
 * saved. loadOrders fetches the list into the shared orders field, which the adapter reads for
 * both the row count and the row data. It runs on every resume, on every pull-to-refresh and after
 * a successful cancel. Row buttons pass their position to small listener classes, which reach the
 * activity through the adapter's activity field. These listeners reuse one CentreDialog and one
 * BottomSavePhoneDialog, so each click registers the dialog listener again for its own row. Saving
 * needs storage permission, which may be completed later in onRequestPermissionsResult.
 */
package education.comzechengeducation.mine.certificates;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.wildma.idcardcamera.utils.PermissionUtils;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.BaseRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.mine.ZjzUploadBean;
import education.comzechengeducation.bean.order.BuyOrderBran;
import education.comzechengeducation.bean.order.BuyOrderListBran;
import education.comzechengeducation.bean.order.OrderDetailBean;
import education.comzechengeducation.login.MQLogin;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.SavePhoto;
import education.comzechengeducation.util.TipPermissionsUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.dialog.BottomSavePhoneDialog;
import education.comzechengeducation.widget.dialog.CentreDialog;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

import java.util.ArrayList;

public class MyCertificatesPhotoOrderActivity extends BaseActivity implements RefreshLoadMoreLayout.CallBack {

    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    CentreDialog cancelDialog;
    @BindView(R.id.cl_not_content)
    ConstraintLayout mClNotContent;

    private OrderAdapter adapter;
    /**
     * One shared save dialog; its click listener is replaced on every save-button click, so it
     * acts on the row that was clicked last.
     */
    BottomSavePhoneDialog savePhoneDialog;

    private final int pageSize = 18;
    /**
     * Read by position on every bind and every button click rather than copied per row, so a
     * reload changes the order that a stored position points to.
     */
    ArrayList<BuyOrderListBran> orders = new ArrayList<>();

    /**
     * Fetches the whole order list. On success it replaces orders instead of appending to it,
     * because load-more is off and every call is a full reload.
     */
    final void loadOrders() {

        ApiRequest.getOnlineTradeList("6", "1", new ApiRequestListener<BuyOrderBran>() {
            @Override
            public void onSuccess(@NonNull BuyOrderBran translationOrderBran) {
                super.onSuccess(translationOrderBran);
                orders.clear();
                orders.addAll(translationOrderBran.getTradeList());
                // Notifying after both clear and addAll lets the list redraw once with the
                // complete new data.
                adapter.notifyDataSetChanged();
                mRefreshLoadMoreLayout.stopRefresh();


                // An empty result, for example after the last order was cancelled, shows the
                // empty-state layout; any order at all hides it again.
                if (orders.isEmpty()) {
                    mClNotContent.setVisibility(View.VISIBLE);
                } else {
                    mClNotContent.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(@NonNull BaseRequest<BuyOrderBran> request, Exception e) {
                super.onError(request, e);
                // On failure the previous orders and the empty-state visibility stay unchanged;
                // only the refresh is ended, with false passed for the failed load.
                mRefreshLoadMoreLayout.stopRefresh(false);
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // the window's content.
        setContentView(R.layout.activity_title_recyclerview);
        ButterKnife.bind(this);
        mTitleView.setTitle("我的证件照");
        mTitleView.setRightIcon(R.mipmap.mine_kf);
        // Both dialogs are created once here and reused by every row's listener, so they must
        // exist before any row can be bound.
        cancelDialog = new CentreDialog(this);
        savePhoneDialog = new BottomSavePhoneDialog(this);
        // Only pull-to-refresh is enabled; with load-more off, onLoadMore below just stops the
        // indicator.
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this).canRefresh(true)
                .canLoadMore(false));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);

        adapter = new OrderAdapter(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);


        mTitleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MQLogin.openCustomerService(MyCertificatesPhotoOrderActivity.this);
            }
        });

    }

    @Override
    public void onLoadMore() {
        // Load-more is disabled in the config, so any call only stops the indicator; the whole
        // list comes from one request.
        mRefreshLoadMoreLayout.stopLoadMore();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records this screen as the previous page for tracking whenever the user leaves it.
        BuriedPointUtil.savePreviousPage("证件照-订单列表页", "", "列表页");

    }


    @Override
    public void onRefresh() {
        // A pull-to-refresh reruns the same full fetch that onResume does.
        loadOrders();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Removes the explanation tip that SavePhoneClickListener shows when storage permission is
        // missing.
        TipPermissionsUtil.dismissPermissionTip();
        boolean isAllGranted = true;

        // Walks permissions and grantResults in parallel. A denial that still wants a rationale
        // marks the request as failed. A denial without one shows a toast and returns, so the
        // dialog does not open and the screen is not finished. With empty arrays the flag stays
        // true and the dialog opens.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                // 判断是否勾选禁止后不再询问
                boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(
                        MyCertificatesPhotoOrderActivity.this, permissions[i]);
                if (showRequestPermission) {
                    isAllGranted = false;
                } else {
                    Toast.makeText(MyCertificatesPhotoOrderActivity.this, "请手动打开该应用需要的权限", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }

        // Only when no permission was denied does the shared save dialog open, already holding the
        // listener for the row that asked.
        if (isAllGranted) {

            //所有权限已通过
            savePhoneDialog.show();
        } else {
            ActivityManagerUtil.getInstance().finishTopActivity();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume also gives the first load after onCreate, and it refreshes the
        // list after returning from the pay screen or any other activity.
        loadOrders();

    }

    /**
     * Opens this screen from the given activity, with no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, MyCertificatesPhotoOrderActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Adapter over the activity's orders list; it holds no data of its own.
     */
    class OrderAdapter extends RecyclerView.Adapter<MyHolder> {

        private Context context;

        // outer activity, reached by the order item listeners
        final MyCertificatesPhotoOrderActivity activity = MyCertificatesPhotoOrderActivity.this;

        OrderAdapter(Context context) {
            this.context = context;
        }


        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {


            // A status of 2 or above counts as paid and anything lower as pending. For example,
            // status 1 gives pending with the cancel and pay buttons, while status 3 gives paid
            // with only the save button.
            holder.mTvOrderStatus.setText(orders.get(position).getStatus() >= 2 ? "已付款" : "待付款");
            // The branch tests the label just set, so it follows the same status >= 2 rule. Every
            // button's visibility and the text color are set in both branches, because recycled
            // holders keep the state of their previous row.
            if (holder.mTvOrderStatus.getText().toString().equals("已付款")) {
                holder.mBtnSavePhone.setVisibility(View.VISIBLE);
                holder.mBtnCancelOrder.setVisibility(View.GONE);
                holder.mBtnPayOrder.setVisibility(View.GONE);
                holder.mTvOrderStatus.setTextColor(getResources().getColor(R.color.color333333));
            } else {
                holder.mBtnSavePhone.setVisibility(View.GONE);
                holder.mBtnCancelOrder.setVisibility(View.VISIBLE);
                holder.mBtnPayOrder.setVisibility(View.VISIBLE);
                holder.mTvOrderStatus.setTextColor(getResources().getColor(R.color.color5B91FF));
            }

            holder.mTvOrderNumber.setText("订单编号：" + orders.get(position).getTradeNo());

            GlideUtils.loadRoundedUrl(orders.get(position).getIcon(), holder.mIvPhoto, 4);

            // Listeners are created again on each bind with this row's position, replacing those
            // left over from the holder's previous row.
            holder.mBtnCancelOrder.setOnClickListener(
                    new CancelOrderClickListener(OrderAdapter.this, position));

            holder.mBtnPayOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The third argument is the displayed order-number text, label prefix
                    // included, not the raw trade number; the order id is passed separately.
                    PayCertificatesPhotoAvtivity.launchWithOrder(MyCertificatesPhotoOrderActivity.this,orders.get(position).getIcon(),
                            orders.get(position).getCustomerName(),
                            holder.mTvOrderNumber.getText().toString(),orders.get(position).getId());
                }
            });

            holder.mBtnSavePhone.setOnClickListener(
                    new SavePhoneClickListener(OrderAdapter.this, position));

        }

        @Override
        public int getItemCount() {
            // The count comes straight from orders, so the notifyDataSetChanged in loadOrders is
            // enough after a reload.
            return orders.size();
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_certificates_order, parent, false);
            return new MyHolder(view);
        }

        /**
         * Static listener that holds the adapter and row position explicitly and reaches the
         * activity through adapter.activity.
         */
        static class CancelOrderClickListener implements View.OnClickListener {

            final MyCertificatesPhotoOrderActivity.OrderAdapter adapter;
            final int position;

            CancelOrderClickListener(
                    MyCertificatesPhotoOrderActivity.OrderAdapter adapter, int position) {
                this.adapter = adapter;
                this.position = position;
            }

            @Override
            public void onClick(View v) {
                // The shared cancel dialog is shown, then filled with its texts and colors. Its
                // button listener is replaced with one for this row, so confirming cancels the row
                // whose cancel button opened the dialog.
                adapter.activity.cancelDialog.show();

                adapter.activity.cancelDialog.setData("我再想想", "取消订单", "确认取消订单吗？",
                        "取消订单后，订单将无法继续支付且不在列表中展示，确定取消吗？");
                adapter.activity.cancelDialog.setColor(R.color.color333333, R.color.colorFF5040, 0, 0);
                adapter.activity.cancelDialog.setOnButtonClickListener(new ConfirmCancelListener(this));
            }

            static class ConfirmCancelListener implements CentreDialog.OnButtonClickListener {

                final CancelOrderClickListener clickListener;

                ConfirmCancelListener(
                        CancelOrderClickListener clickListener) {
                    this.clickListener = clickListener;
                }

                /**
                 * Choosing to keep the order sends nothing.
                 */
                @Override
                public void onCancelClick() {
                }

                @Override
                public void onConfirmClick() {

                    // The order is looked up by the stored position only at confirm time, so the
                    // id comes from the orders list as it is at that moment.
                    ApiRequest.cancelOrder(clickListener.adapter.activity.orders.get(clickListener.position).getId(), new CancelOrderCallback(this));
                }


                /**
                 * Result of the cancel-order request. On success the list reloads, so the cancelled order drops
                 * out. Errors are shown in a toast and the list stays as it is.
                 */
                static class CancelOrderCallback implements ResponseCallback<OrderDetailBean> {

                    final ConfirmCancelListener confirmListener;

                    CancelOrderCallback(
                            ConfirmCancelListener confirmListener) {
                        this.confirmListener = confirmListener;
                    }

                    @Override
                    public void onResponse(OrderDetailBean data) {
                        confirmListener.clickListener.adapter.activity.loadOrders();

                        ToastUtil.showToast("订单已取消");
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.showToast("取消订单失败，请重试");
                    }

                }
            }
        }

        /**
         * Handles the save button of a paid row: checks storage permission, then prepares the
         * shared save dialog for this row.
         */
        static class SavePhoneClickListener implements View.OnClickListener {

            final MyCertificatesPhotoOrderActivity.OrderAdapter adapter;
            final int position;

            SavePhoneClickListener(
                    MyCertificatesPhotoOrderActivity.OrderAdapter adapter, int position) {
                this.adapter = adapter;
                this.position = position;
            }

            @Override
            public void onClick(View v) {

                // If both storage permissions are held, the dialog opens at once. Otherwise only a
                // tip about storage use is shown, and the dialog can open later from
                // onRequestPermissionsResult once both are granted.
                if (PermissionUtils.checkPermissionFirst(adapter.activity, 18
                        , new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}

                )) {
                    adapter.activity.savePhoneDialog.show();
                }else {

                    TipPermissionsUtil.showPermissionTip(adapter.activity,"存储权限使用说明", "用于分享、拍照、图片保存等场景");

                }
                // The listener is registered after either branch, so it is already in place if the
                // dialog opens later from onRequestPermissionsResult.
                adapter.activity.savePhoneDialog.OnSetSaveClickListener(new SaveOptionListener(this));
            }

            /**
             * Carries out the choice made in the save dialog for the stored row.
             */
            static class SaveOptionListener implements BottomSavePhoneDialog.OnSetSaveClickListener {

                final SavePhoneClickListener saveClickListener;

                SaveOptionListener(
                        SavePhoneClickListener saveClickListener) {
                    this.saveClickListener = saveClickListener;
                }

                @RequiresApi(api = Build.VERSION_CODES.Q)
                @Override
                public void onSaveClick(int option, String email) {
                    // Option 0 downloads the photo into the gallery, option 1 copies the same link
                    // to the clipboard, and any other value emails the sending URL; only that last
                    // branch uses the email argument.
                    if (option == 0) {
                        // The link is the fixed redirect prefix followed by the order's sending
                        // URL; the clipboard branch builds the identical string.
                        SavePhoto.downloadToGallery(
                                "https://api.certphoto.example/photo-mapping/redirectUrl/" + saveClickListener.adapter
                                        .activity.orders.get(saveClickListener.position).getSendingUrl(), "证件照已保存～");
                    } else if (option == 1) {
                        ClipboardManager clipboardManager = (ClipboardManager) saveClickListener.adapter.activity
                                .getSystemService(saveClickListener.adapter.activity.CLIPBOARD_SERVICE);

                        // 将文本内容放到系统剪贴板里。
                        clipboardManager.setText("https://api.certphoto.example/photo-mapping/redirectUrl/" + saveClickListener.adapter.activity.orders
                                .get(saveClickListener.position).getSendingUrl());
                        ToastUtil.showToast("链接已复制到剪贴板");
                    } else {
                        // Unlike the other two options, the email request passes the bare sending
                        // URL without the redirect prefix.
                        ApiRequest.uploadEmailPhotoMapping(email, saveClickListener.adapter.activity.orders.get(saveClickListener.position).getSendingUrl(), new EmailSendListener(this));
                    }

                }

                /**
                 * Reports the outcome of the email upload with a toast only; the order list is not
                 * reloaded.
                 */
                static class EmailSendListener extends ApiRequestListener<ZjzUploadBean> {

                    private final SaveOptionListener saveOptionListener;

                    EmailSendListener(
                            SaveOptionListener saveOptionListener) {
                        this.saveOptionListener = saveOptionListener;
                    }

                    @Override
                    public void onSuccess(@NonNull ZjzUploadBean zjzUploadBean) {
                        super.onSuccess(zjzUploadBean);

                        ToastUtil.showToast("邮件发送成功");
                    }

                    @Override
                    public void onError() {
                        super.onError();
                        ToastUtil.showToast("邮件发送失败");
                    }
                }
            }
        }
    }

    /**
     * Row holder whose fields are filled by ButterKnife.bind through
     * MyCertificatesPhotoOrderActivity$MyHolder_ViewBinding.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_photo)
        ImageView mIvPhoto;
        @BindView(R.id.tv_order_status)
        TextView mTvOrderStatus;
        @BindView(R.id.tv_order_number)
        TextView mTvOrderNumber;
        @BindView(R.id.btn_cancel_order)
        Button mBtnCancelOrder;
        @BindView(R.id.btn_pay_order)
        Button mBtnPayOrder;
        @BindView(R.id.btn_save_phone)
        Button mBtnSavePhone;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
