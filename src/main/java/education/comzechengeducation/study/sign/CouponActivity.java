/*
 * Shows the user's coupons in a refreshable list, in one of two modes chosen by whether the
 * "tradeDiscountList" extra is present. Without it, onResume fetches the coupons from the server,
 * and each row's button opens the course the coupon applies to. With it, the activity is a picker
 * started by startForResult: it shows the passed list, row taps toggle selectedCouponId, and the
 * bottom button returns the chosen coupon's id, amount and name as the result. The shared coupons
 * list backs the adapter and is rebuilt on every resume.
 */
package education.comzechengeducation.study.sign;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.mine.CouponBean;
import education.comzechengeducation.bean.mine.TradeDiscountList;
import education.comzechengeducation.event.VolumeEvent;
import education.comzechengeducation.home.CourseDetailActivity;
import education.comzechengeducation.home.SystemClassActivity;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.mine.order.CourseConfirmOrderActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

import java.util.ArrayList;
import java.util.Collection;

import org.greenrobot.eventbus.EventBus;

public class CouponActivity extends BaseActivity implements RefreshLoadMoreLayout.CallBack {
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private CouponAdapter adapter;
    /**
     * Backing list for the adapter; refilled in onResume or by loadCoupons, and read by onclick
     * and by every row binding.
     */
    private ArrayList<TradeDiscountList> coupons = new ArrayList<>();
    @BindView(R.id.cl_not_content)
    ConstraintLayout mClNotContent;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_coupon_count)
    TextView mTvCouponCount;
    @BindView(R.id.mRelativeLayout)
    RelativeLayout mRelativeLayout;
    /**
     * Id of the coupon picked in picker mode, with 0 meaning none; seeded from the "id" extra in
     * onResume and changed by row taps.
     */
    private int selectedCouponId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_recyclerview);
        ButterKnife.bind(this);

        // onBindViewHolder later tells the modes apart by checking the title set here, so the
        // picker title must keep the word it checks for.
        if (getIntent().getSerializableExtra("tradeDiscountList") == null) {
            mTitleView.setTitle("卡券");
            mTitleView.setRightText("兑换码激活");
        } else {
            mTitleView.setTitle("选择优惠券");
        }

        // The right-hand text is set only in browse mode, but the listener is attached in both
        // modes; it opens redemption with an empty code.
        mTitleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExchangeActivationCodeActivity.start(CouponActivity.this, "");
            }
        });

        // Both pull gestures are enabled, but onRefresh and onLoadMore only stop the indicators;
        // the data itself comes from onResume.
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this)
                .canRefresh(true)
                .canLoadMore(true));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        adapter = new CouponAdapter(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // Stops both indicators 2000 ms after the gesture without fetching anything; stopping both
        // ends whichever gesture started.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLoadMoreLayout.stopRefresh();
                mRefreshLoadMoreLayout.stopLoadMore();
            }
        }, 2000);
    }

    @Override
    public void onLoadMore() {
        // Same 2000 ms timer as onRefresh; no further page is requested.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLoadMoreLayout.stopRefresh();
                mRefreshLoadMoreLayout.stopLoadMore();
            }
        }, 2000);

    }

    /**
     * Handler for the bottom button in picker mode; it returns RESULT_OK whether or not a coupon
     * is selected.
     */
    @OnClick({R.id.btn_submit})
    public void onclick() {
        int id = -1;
        // Scans the whole list, so the last coupon whose id matches selectedCouponId wins; with no
        // match, id stays -1.
        for (int i = 0; i < coupons.size(); i++) {
            if (selectedCouponId == coupons.get(i).getId()) {
                id = i;
            }
        }
        Intent intent;
        if (id != -1) {
            intent = new Intent(this, CourseConfirmOrderActivity.class);
            intent.putExtra("id", coupons.get(id).getId());
            intent.putExtra("preferentialAmount", coupons.get(id).getPreferentialAmount());
            intent.putExtra("preferentialName", coupons.get(id).getName());
            setResult(RESULT_OK, intent);
        } else {
            intent = new Intent(this, CourseConfirmOrderActivity.class);
            intent.putExtra("id", 0);
            setResult(RESULT_OK, intent);
        }
        ActivityManagerUtil.getInstance().finishTopActivity();
    }

    /**
     * Opens browse mode: there is no list extra, so onResume loads the coupons from the server.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CouponActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BuriedPointUtil.savePreviousPage("卡券", "", "卡券");
    }

    /**
     * Opens picker mode with request code 1001; id is the coupon to show as already selected,
     * which onResume copies into selectedCouponId.
     */
    public static void startForResult(Activity activity, ArrayList<TradeDiscountList> tradeDiscountList, int id) {
        Intent intent = new Intent(activity, CouponActivity.class);
        intent.putExtra("tradeDiscountList", tradeDiscountList);
        intent.putExtra("id", id);
        activity.startActivityForResult(intent, 1001);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is cleared on every resume. The picker branch below appends, so without this,
        // coming back from another screen would duplicate entries.
        coupons.clear();
        adapter.notifyDataSetChanged();
        if (getIntent().getSerializableExtra("tradeDiscountList") == null) {
            mTvContent.setText("您暂无任何卡券");
            loadCoupons();
        } else {
            mTvContent.setText("您暂无任何优惠券");
            // The extra is read back as a Collection; it was put in as the ArrayList passed to
            // startForResult.
            coupons.addAll((Collection<? extends TradeDiscountList>) getIntent().getSerializableExtra("tradeDiscountList"));
            // This is reread on every resume, so a selection changed before leaving the screen is
            // reset to the caller's id on return.
            selectedCouponId = getIntent().getIntExtra("id", 0);
            if (coupons.isEmpty()) {
                mClNotContent.setVisibility(View.VISIBLE);
            } else {
                mClNotContent.setVisibility(View.GONE);
            }
            // The count comes from the list just added, e.g. 3 coupons gives 3 in the text; the
            // count and the bottom bar are shown only in picker mode.
            mTvCouponCount.setText("您当前有" + coupons.size() + "张优惠券可使用");
            mTvCouponCount.setVisibility(View.VISIBLE);
            mRelativeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adapter over the activity's coupons list; rows are bound differently in picker mode and
     * browse mode.
     */
    class CouponAdapter extends RecyclerView.Adapter<MyHolder> {
        private Context context;

        CouponAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public CouponActivity.MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_coupon, viewGroup, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {
            // Outer padding is 14 dp at the list's top and bottom edges and 7 dp on the sides
            // between rows, so neighbouring rows sit 14 dp apart. With a single row, position 0
            // matches first, giving 14 dp top but 7 dp bottom.
            if (position == 0) {
                holder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(14.0F), DeviceUtil.dpToPxRoundedApp(14.0F), DeviceUtil.dpToPxRoundedApp(14.0F), DeviceUtil.dpToPxRoundedApp(7.0F));
            } else if (position == getItemCount() - 1) {
                holder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(14.0F), DeviceUtil.dpToPxRoundedApp(7.0F), DeviceUtil.dpToPxRoundedApp(14.0F), DeviceUtil.dpToPxRoundedApp(14.0F));
            } else {
                holder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(14.0F), DeviceUtil.dpToPxRoundedApp(7.0F), DeviceUtil.dpToPxRoundedApp(14.0F), DeviceUtil.dpToPxRoundedApp(7.0F));
            }
            holder.mTvCouponTitle.setText(coupons.get(position).getName());
            holder.mTvCouponMoney.setText(String.valueOf(coupons.get(position).getPreferentialAmount()));
            holder.mTvCouponTime.setText("有效期：" + coupons.get(position).getTimeMsg());

            // Picker mode is recognised from the title set in onCreate; in that mode the row shows
            // a selection mark instead of the action button.
            if (mTitleView.getTitle().contains("选择")) {
                holder.mBtnSubmit.setVisibility(View.GONE);
                holder.mIvSelect.setVisibility(View.VISIBLE);
                if (selectedCouponId == coupons.get(position).getId()) {
                    holder.mIvSelect.setSelected(true);
                } else {
                    holder.mIvSelect.setSelected(false);
                }
                // position is captured at bind time; notifyDataSetChanged after the tap rebinds
                // every row, so only the row matching the new selectedCouponId shows as selected.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // tapping the selected coupon again deselects it
                        if (selectedCouponId == coupons.get(position).getId() && selectedCouponId != 0) {
                            selectedCouponId = 0;
                        } else {
                            selectedCouponId = coupons.get(position).getId();
                        }

                        adapter.notifyDataSetChanged();
                    }
                });

            } else {
                holder.mBtnSubmit.setVisibility(View.VISIBLE);
                holder.mIvSelect.setVisibility(View.GONE);
            }

            // The listener is attached in both modes, but the button is hidden in picker mode, so
            // only browse mode can reach it.
            holder.mBtnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When isCurrency is true the coupon is not tied to one course: every activity
                    // but MainActivity is finished, and a VolumeEvent(0) is posted 50 ms later.
                    if (coupons.get(position).isCurrency()) {
                        ActivityManagerUtil.getInstance().finishAllExcept(MainActivity.class);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new VolumeEvent(0));
                            }
                        }, 50);
                    } else {
                        // goodsState 0 shows a removed-from-sale toast, 1 opens the course, and
                        // any other value shows an expired toast.
                        if (coupons.get(position).getGoodsState() == 0) {

                            ToastUtil.showToast("课程已下架");
                        } else if (coupons.get(position).getGoodsState() == 1) {
                            // parentTypeId 3 opens SystemClassActivity with the parent type;
                            // otherwise goodsType 1 opens the course detail page, and any other
                            // goodsType opens the system class page.
                            if (coupons.get(position).getParentTypeId() == 3) {
                                SystemClassActivity.startWithParentType(CouponActivity.this, coupons.get(position).getGoodsId(), coupons.get(position).getParentTypeId());
                            } else {
                                if (coupons.get(position).getGoodsType() == 1) {
                                    CourseDetailActivity.start(CouponActivity.this, coupons.get(position).getGoodsId());
                                } else {
                                    SystemClassActivity.start(CouponActivity.this, coupons.get(position).getGoodsId());
                                }
                            }
                        } else {
                            ToastUtil.showToast("课程已过期");
                        }
                    }
                }
            });
        }


        @Override
        public int getItemCount() {
            return coupons.size();
        }
    }

    /**
     * Row view holder; ButterKnife fills its six fields through
     * CouponActivity$MyHolder_ViewBinding.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_coupon_title)
        TextView mTvCouponTitle;
        @BindView(R.id.tv_coupon_money)
        TextView mTvCouponMoney;
        @BindView(R.id.tv_coupon_limit)
        TextView mTvCouponLimit;
        @BindView(R.id.tv_coupon_time)
        TextView mTvCouponTime;
        @BindView(R.id.iv_select)
        ImageView mIvSelect;
        @BindView(R.id.btn_submit)
        Button mBtnSubmit;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Browse-mode fetch, called with two empty string arguments.
     */
    private void loadCoupons() {

        ApiRequest.getCouponList("",
                "",
                new ResponseCallback<CouponBean>() {
                    @Override
                    public void onResponse(CouponBean couponBean) {
                        // Replaces the list, so overlapping requests cannot leave duplicates.
                        coupons.clear();
                        coupons.addAll(couponBean.getTradeDiscountList());

                        // The empty view is set from the server's result; a failed request leaves
                        // both the view and the list unchanged.
                        if (coupons.isEmpty()) {
                            mClNotContent.setVisibility(View.VISIBLE);
                        } else {
                            mClNotContent.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
    }

}
