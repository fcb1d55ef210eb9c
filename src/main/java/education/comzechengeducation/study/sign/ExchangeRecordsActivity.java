/*
 * Shows the points-exchange records as a paged list with pull-to-refresh and load-more. onResume
 * and onRefresh both restart from page 1, onLoadMore advances a page, and loadRecords appends each
 * page's records into the shared mRecords list that the inner adapter reads directly. A generation
 * counter captured per request lets responses from an abandoned paging run be dropped. Tapping a
 * row acts by record type: exchange codes are copied and offered for activation through a dialog,
 * and logistics rows open a parcel-tracking web page.
 */
package education.comzechengeducation.study.sign;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.mine.ExchangeRecordsBean;
import education.comzechengeducation.bean.mine.goodsBean;
import education.comzechengeducation.login.MQLogin;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.web.WebActivity;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.dialog.CentreDialog;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

import java.util.ArrayList;

/**
 * 兑换记录
 */
public class ExchangeRecordsActivity extends BaseActivity implements RefreshLoadMoreLayout.CallBack {
    /**
     * Filled by ButterKnife.bind(this) in onCreate, which must follow setContentView because the
     * views are looked up in the window's view tree.
     */
    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.cl_not_content)
    ConstraintLayout mClNotContent;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    private ExchangeRecordsAdapter mAdapter;
    /**
     * Rows of every page loaded in the current run; the adapter indexes this list directly, so
     * each change must be paired with a notifyDataSetChanged call.
     */
    private ArrayList<ExchangeRecordsBean> mRecords = new ArrayList<>();
    /**
     * 1-based page number requested by the next loadRecords call.
     */
    private int mPage = 1;
    /**
     * Bumped whenever paging restarts from page 1. Responses to requests sent before the bump are
     * ignored.
     */
    private int mLoadGeneration;
    /**
     * One dialog reused for every code row; its confirm button reads mExchangeCode.
     */
    private CentreDialog mCentreDialog;
    /**
     * Code of the last clicked unactivated row, set just before the dialog is shown.
     */
    private String mExchangeCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_recyclerview);
        ButterKnife.bind(this);
        mTitleView.setTitle("兑换记录");
        // The title bar's right icon opens customer service.
        mTitleView.setRightIcon(R.mipmap.mine_kf);
        mTitleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MQLogin.openCustomerService(ExchangeRecordsActivity.this);
            }
        });
        mCentreDialog = new CentreDialog(this);
        // Confirm starts activation with the code remembered from the tapped row; cancel adds no
        // action here.
        mCentreDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
            @Override
            public void onConfirmClick() {
                ExchangeActivationCodeActivity.start(ExchangeRecordsActivity.this,mExchangeCode);
            }

            @Override
            public void onCancelClick() {

            }
        });
        // Both pull-to-refresh and load-more are enabled; this activity implements the layout's
        // CallBack through onRefresh and onLoadMore.
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this).canRefresh(true).canLoadMore(true));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new ExchangeRecordsAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onLoadMore() {
        // Advance before requesting. If the request fails, onErrorResponse steps mPage back so the
        // next load-more asks for the same page again. Example: page 2 fails, mPage returns to 1,
        // and the retry requests 2.
        mPage++;
        loadRecords();
    }

    @Override
    protected void onPause() {
        super.onPause();
        BuriedPointUtil.savePreviousPage("积分兑换记录页", "", "列表页");
    }

    @Override
    public void onRefresh() {
        // Bump the generation first so any request still in flight from the old run is ignored.
        // Then empty the list and notify the adapter before it can bind a stale position.
        mLoadGeneration++;
        mRecords.clear();
        mAdapter.notifyDataSetChanged();
        mPage = 1;
        loadRecords();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same reset as onRefresh, so each return to the screen reloads from page 1. This includes
        // the first show after onCreate.
        mLoadGeneration++;
        mRecords.clear();
        mAdapter.notifyDataSetChanged();
        mPage = 1;
        loadRecords();
    }

    private void loadRecords(){
        // Tag the request with the current generation. Example: load-more sends page 2 at
        // generation 3, then onResume bumps the generation to 4 and asks for page 1. When the
        // page-2 reply arrives, 3 differs from 4, so it is dropped instead of being appended to
        // the fresh list.
        final int generation = mLoadGeneration;
        ApiRequest.getPointsList(mPage, new ResponseCallback<goodsBean>() {
            @Override
            public void onResponse(goodsBean goodsBean) {
                if (generation != mLoadGeneration) {
                    return;
                }
                // Pages are appended, so mRecords grows in request order across load-more calls.
                mRecords.addAll(goodsBean.getTradeList().getRecords());
                // The empty view depends on the whole list, not on this page, so an empty later
                // page still keeps the earlier rows shown.
                if(mRecords.isEmpty()){
                    mClNotContent.setVisibility(View.VISIBLE);
                    mTvContent.setText("您暂无任何兑换记录");
                }else {
                    mClNotContent.setVisibility(View.GONE);
                }
                mAdapter.notifyDataSetChanged();
                mRefreshLoadMoreLayout.stopRefresh();
                mRefreshLoadMoreLayout.stopLoadMore();
                // The test uses this page's size, not the total. Any count other than 10, say 7 or
                // 0, triggers the extra stopRefresh(true, true) call, while exactly 10 leaves
                // load-more as it was.
                if(goodsBean.getTradeList().getRecords().size() != 10){
                    mRefreshLoadMoreLayout.stopRefresh(true, true);
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A stale failure returns before touching mPage, so it cannot undo a newer run's
                // page number.
                if (generation != mLoadGeneration) {
                    return;
                }
                // mPage is never stepped below 1, so a failed first load retries page 1.
                if (mPage > 1) {
                    mPage--;
                }
                mRefreshLoadMoreLayout.stopRefresh();
                mRefreshLoadMoreLayout.stopLoadMore();
            }
        });
    }

    /**
     * Row views for one record, bound by ButterKnife from item_exchange_records in the
     * constructor.
     */
    class MyHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.mView)
        View mView;
        @BindView(R.id.mConstraintLayout)
        ConstraintLayout mConstraintLayout;
        @BindView(R.id.tv_order_number)
        TextView mTvOrderNumber;
        @BindView(R.id.tv_order_title)
        TextView mTvOrderTitle;
        @BindView(R.id.tv_order_time)
        TextView mTvOrderTime;
        @BindView(R.id.tv_order_money)
        TextView mTvOrderMoney;
        @BindView(R.id.iv_left_cover_icon)
        ImageView mIvLeftCoverIcon;
        @BindView(R.id.btn_submit)
        TextView mBtnSubmit;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Reads mRecords of the enclosing activity directly instead of holding its own copy.
     */
    class ExchangeRecordsAdapter extends RecyclerView.Adapter<MyHolder>{
        private Context mContext;

        ExchangeRecordsAdapter(Context context) {
            mContext = context;
        }

        @Override
        public void onBindViewHolder(@NonNull final MyHolder holder,final int position) {
            // Cards get 14 at the sides and 7 between neighbours, with 14 at the outer edge of the
            // first and last rows. With a single record, position 0 takes the first branch, so it
            // gets 14 top and 7 bottom.
            if(position == 0) {
                holder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(14.0F),DeviceUtil.dpToPxRoundedApp(14.0F),DeviceUtil.dpToPxRoundedApp(14.0F),
                        DeviceUtil.dpToPxRoundedApp(7.0F));
            }else if(position == mRecords.size() - 1){
                holder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(14.0F),DeviceUtil.dpToPxRoundedApp(7.0F),DeviceUtil.dpToPxRoundedApp(14.0F),
                        DeviceUtil.dpToPxRoundedApp(14.0F));
            }else {
                holder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(14.0F),DeviceUtil.dpToPxRoundedApp(7.0F),DeviceUtil.dpToPxRoundedApp(14.0F),
                        DeviceUtil.dpToPxRoundedApp(7.0F));
            }
            // Each text field is overwritten on every bind so a recycled holder keeps nothing from
            // its previous row.
            holder.mTvOrderNumber.setText("订单号：" + mRecords.get(position).getTradeNo());
            holder.mTvOrderTitle.setText(mRecords.get(position).getTradeMessage());
            holder.mTvOrderTime.setText("兑换时间：" + DateUtil.formatTime(mRecords.get(position).getPayTime(),"yyyy-MM-dd HH:mm"));
            holder.mTvOrderMoney.setText(mRecords.get(position).getTradeMoney());

            // getIngUrls holds comma-separated URLs and only the first is shown; a string without
            // a comma is used whole.
            GlideUtils.loadRoundedUrl(mRecords.get(position).getIngUrls().split(",")[0], holder.mIvLeftCoverIcon, 4);

            // Button label and mView visibility are chosen by type and goodsState. Every branch
            // sets the visibility, so recycled rows never keep the previous row's state. Types 3
            // and 5 are code rows, 4 are coupon rows, and anything else is a logistics row.
            if(mRecords.get(position).getType() == 3 || mRecords.get(position).getType() == 5){
                if(mRecords.get(position).getGoodsState() == 0){
                    holder.mBtnSubmit.setText("复制兑换码");
                    holder.mView.setVisibility(View.INVISIBLE);
                }else {
                    holder.mBtnSubmit.setText("兑换码已激活");
                    holder.mView.setVisibility(View.VISIBLE);
                }
            }else if(mRecords.get(position).getType() == 4){
                // goodsState 0, 1 and 2 map to credited, locked and used; any other value,
                // including negatives, shows expired.
                if(mRecords.get(position).getGoodsState() == 0){
                    holder.mBtnSubmit.setText("优惠券已入账");
                }else if(mRecords.get(position).getGoodsState() == 1){
                    holder.mBtnSubmit.setText("优惠券已锁定");
                }else if(mRecords.get(position).getGoodsState() == 2){
                    holder.mBtnSubmit.setText("优惠券已使用");
                }else {
                    holder.mBtnSubmit.setText("优惠券已过期");
                }
                holder.mView.setVisibility(View.VISIBLE);
            }else {
                holder.mBtnSubmit.setText("查看物流");
                holder.mView.setVisibility(View.INVISIBLE);
            }
            
            // A new listener is attached on each bind so it captures the current holder.
            holder.mConstraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The record is read at click time using the holder's current adapter position.
                    // Only type 3/5 rows in state 0 react: the code is copied and the dialog
                    // offers activation.
                    int position = holder.getAdapterPosition();
                    // Guards against clicks that arrive after the row left the adapter, or after a
                    // refresh cleared mRecords while the old row was still drawn.
                    if (position == RecyclerView.NO_POSITION || position >= mRecords.size()) {
                        return;
                    }
                    if(mRecords.get(position).getType() == 3 || mRecords.get(position).getType() == 5){
                        if(mRecords.get(position).getGoodsState() == 0){
                            // Kept in a field because the dialog's confirm callback, not this
                            // listener, starts activation with it.
                            mExchangeCode = mRecords.get(position).getCode();
                            mCentreDialog.show();
                            // The code also goes to the system clipboard, matching what the dialog
                            // message tells the user.
                            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            clipboardManager.setText(mExchangeCode);
                            // Texts and colours are set on the shared dialog on every click, after
                            // show, because the same instance serves every row.
                            mCentreDialog.setData("稍后处理","去激活", "兑换码已复制\n请前往【我的卡券】激活", "兑换码：" + mExchangeCode);
                            mCentreDialog.setColor(R.color.color333333,R.color.color5B91FF,0,0);
                        }
                    }else if(mRecords.get(position).getType() == 4){
                        // Coupon records have no click action
                    }else {
                        // Without a tracking number no page is opened. Otherwise the number is
                        // appended to a public parcel-tracking query URL and shown in WebActivity.
                        if(TextUtils.isEmpty(mRecords.get(position).getMailCode())){
                            ToastUtil.showToast("暂未查到物流信息");
                        }else {
                            String url = "https://m.kuaidi100.com/app/query/?coname=indexall&nu=" + mRecords.get(position).getMailCode();
                            WebActivity.start(ExchangeRecordsActivity.this,"物流查询",url);
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Always the live list size, so it stays in step with mRecords after each clear or
            // append.
            return mRecords.size();
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false so RecyclerView adds the row itself.
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exchange_records, parent, false);
            return new MyHolder(inflate);
        }
    }

    /**
     * Launches this screen with no extras, since all data is fetched on resume.
     */
    public static void start(Activity context){
        Intent intent = new Intent(context,ExchangeRecordsActivity.class);
        context.startActivity(intent);
    }


}
