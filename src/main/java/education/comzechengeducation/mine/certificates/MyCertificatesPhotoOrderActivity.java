package education.comzechengeducation.mine.certificates;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.bean.order.BuyOrderBran;
import education.comzechengeducation.bean.order.BuyOrderListBran;
import education.comzechengeducation.login.MQLogin;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.TipPermissionsUtil;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.dialog.BottomSavePhoneDialog;
import education.comzechengeducation.widget.dialog.CentreDialog;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

import java.util.ArrayList;

/**
 * Screen listing the user's certificate-photo orders. Pull-to-refresh reloads the whole list;
 * loading more is turned off at setup.
 */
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
    BottomSavePhoneDialog savePhoneDialog;

    private final int pageSize = 18;
    ArrayList<BuyOrderListBran> orders = new ArrayList<>();

    /**
     * Fetches the order list with the fixed arguments "6" and "1" and replaces the current
     * contents. Refresh, resume and a completed cancel all call this.
     */
    final void loadOrders() {

        ApiRequest.getOnlineTradeList("6", "1", new ApiRequestListener<BuyOrderBran>() {
            @Override
            public void onSuccess(@NonNull BuyOrderBran translationOrderBran) {
                super.onSuccess(translationOrderBran);
                // Clearing before adding keeps repeated loads from stacking duplicate rows. The
                // list shows only the latest response.
                orders.clear();
                orders.addAll(translationOrderBran.getTradeList());
                // Notify only after the list is fully replaced, so getItemCount matches the rows
                // being bound.
                adapter.notifyDataSetChanged();
                mRefreshLoadMoreLayout.stopRefresh();


                // The empty-state layout is shown only when the response has zero orders and is
                // hidden again as soon as any order arrives.
                if (orders.isEmpty()) {
                    mClNotContent.setVisibility(View.VISIBLE);
                } else {
                    mClNotContent.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_recyclerview);
        // Must run after setContentView, because the bound ids are looked up in that layout. It
        // must also run before any bound field is used below.
        ButterKnife.bind(this);
        mTitleView.setTitle("我的证件照");
        mTitleView.setRightIcon(R.mipmap.mine_kf);
        // One cancel dialog and one save dialog are shared by every row. Each row click installs
        // its own listener on them before use.
        cancelDialog = new CentreDialog(this);
        savePhoneDialog = new BottomSavePhoneDialog(this);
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

    /**
     * Loading more is disabled and the request has no page argument, so this only stops the
     * indicator.
     */
    @Override
    public void onLoadMore() {
        mRefreshLoadMoreLayout.stopLoadMore();
    }

    @Override
    public void onPause() {
        super.onPause();
        BuriedPointUtil.savePreviousPage("证件照-订单列表页", "", "列表页");

    }


    @Override
    public void onRefresh() {
        loadOrders();
    }

    /**
     * After a storage permission request, the tip is dismissed first. If any denied permission can
     * no longer be asked for, a toast asks the user to enable it manually, and nothing else
     * happens. If everything was granted, the save dialog opens. Otherwise the top activity is
     * finished. The request code is not checked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        TipPermissionsUtil.dismissPermissionTip();
        boolean isAllGranted = true;

        // Assumes grantResults has one entry per permission, in the same order.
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

        if (isAllGranted) {

            //所有权限已通过
            savePhoneDialog.show();
        } else {
            ActivityManagerUtil.getInstance().finishTopActivity();
        }
    }

    /**
     * Reloads every time the screen becomes visible, for example on returning from the payment
     * page, so status changes show up.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadOrders();

    }

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, MyCertificatesPhotoOrderActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Binds one row per order. Paid orders get a save button; unpaid orders get cancel and pay
     * buttons.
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


            // A status of 2 or more is shown as paid, and anything lower as unpaid. The branch
            // below compares this label text, so the label and the check must change together.
            holder.mTvOrderStatus.setText(orders.get(position).getStatus() >= 2 ? "已付款" : "待付款");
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

            // The listener keeps the bind-time position and reads the order only when clicked. A
            // reload rebinds every row through notifyDataSetChanged.
            holder.mBtnCancelOrder.setOnClickListener(
                    new MyCertificatesPhotoOrderActivity$OrderAdapter$CancelOrderClickListener(OrderAdapter.this, position));

            holder.mBtnPayOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Passes the displayed order-number text, which includes its "订单编号：" prefix,
                    // along with the order's icon, name and id.
                    PayCertificatesPhotoAvtivity.launchWithOrder(MyCertificatesPhotoOrderActivity.this,orders.get(position).getIcon(),
                            orders.get(position).getCustomerName(),
                            holder.mTvOrderNumber.getText().toString(),orders.get(position).getId());
                }
            });

            holder.mBtnSavePhone.setOnClickListener(
                    new MyCertificatesPhotoOrderActivity$OrderAdapter$SavePhoneClickListener(OrderAdapter.this, position));

        }

        @Override
        public int getItemCount() {
            return orders.size();
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_certificates_order, parent, false);
            return new MyHolder(view);
        }
    }

    /**
     * Row views for item_certificates_order, bound by ButterKnife in the constructor.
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
