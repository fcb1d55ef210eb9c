/*
 * Shows a list of training courses in a RecyclerView, capped at two rows until the more button is
 * tapped. The data arrives over EventBus. A HomeDataEvent replaces the list with the one in
 * ChildHomeFragment's shared bean and sets a time offset. A GoodsCountEvent patches the study
 * count of matching items. Registration starts in onViewCreated and ends in onDestroy. Each row
 * chooses between the cash price and the early price by comparing the item's times with the device
 * clock plus that offset, and a tap opens one of three screens, chosen by goods type and parent
 * type.
 */
package education.comzechengeducation.home;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.bean.home.searchData.kecheng.TrainClassList;
import education.comzechengeducation.event.GoodsCountEvent;
import education.comzechengeducation.event.HomeDataEvent;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.PriceUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZhiShouFragment extends BaseFragment {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;

    private ArrayList<TrainClassList> trainClasses = new ArrayList<>();

    private ZhiShouAdapter adapter;
    /**
     * Added to System.currentTimeMillis() when a row is bound. It stays 0 until a HomeDataEvent
     * sets it, so rows bound before that are judged by the device clock alone.
     */
    private long timeOffset;

    /**
     * 收到首页数据后刷新执兽培训列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventHomeData(HomeDataEvent event) {
        // Events with type 1 are ignored, as is any event that arrives while the shared bean is
        // still null.
        if (event.type != 1&&ChildHomeFragment.kechengHomeBean != null) {
            trainClasses = ChildHomeFragment.kechengHomeBean.getTrainList();
            timeOffset = -DateUtil.elapsedSince(ChildHomeFragment.kechengHomeBean.getCurrentTime());
            // With two or fewer items there is nothing to expand, so the more button is hidden.
            // Nothing in this class shows it again, so a later, longer list is shown in full.
            if (trainClasses.size() <= 2) {
                mTvMore.setVisibility(View.GONE);

            }
            adapter.notifyDataSetChanged();
            mLinearLayout.setVisibility(View.VISIBLE);

        }
    }

    /**
     * 收到已学人数变更通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventOfflineData(GoodsCountEvent event) {
        // Every item that matches both goodsId and goodsType is updated, and the adapter is
        // refreshed once per match. With no match, nothing changes.
        for (int i = 0; i < trainClasses.size(); i++) {
            if (event.goodsId == trainClasses.get(i).getGoodsId() && event.goodsType == trainClasses.get(i).getGoodsType()) {
                trainClasses.get(i).setStudyCount(event.studyCount);
                adapter.notifyDataSetChanged();
            }
        }

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_zhishou, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The guard prevents a second registration if the view is recreated while the fragment
        // lives on, since EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);

        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new ZhiShouAdapter(mContext);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @OnClick(R.id.tv_more)
    public void onclick() {
        // Hiding the button is what lifts the two-row cap in getItemCount; the refresh then binds
        // the remaining rows.
        mTvMore.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }


    class ZhiShouAdapter extends RecyclerView.Adapter<MyHolder> {
        private Context context;

        ZhiShouAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_zhishou, parent, false);
            return new MyHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            // Every date test in this row uses this reference time. For example, a device time of
            // 1,000,000 with timeOffset -200 judges the row at 999,800.
            long date = System.currentTimeMillis() + timeOffset;
            GlideUtils.loadRoundedUrl(trainClasses.get(position).getImgUrl(), holder.mIvHomeTop, 5);
            holder.mTvTitle.setText(trainClasses.get(position).getName());
            holder.mTvSource.setVisibility(TextUtils.isEmpty(trainClasses.get(position).getGoodsShow()) ? View.GONE : View.VISIBLE);
            holder.mTvSource.setText(trainClasses.get(position).getGoodsShow());
            // For parent type 3 the count is shown as seats left, with the fully booked text when
            // it is 0 or less; any other type shows it as a learner count.
            holder.mTvNumber.setText(trainClasses.get(position).getParentTypeId() == 3 ? (trainClasses.get(position).getStudyCount() <= 0 ? "已报满" : "还剩" + trainClasses.get(position).getStudyCount() + "席位") : "已有" + trainClasses.get(position).getStudyCount() + "人学习");
            holder.mTvOriginalPrice.setVisibility(View.GONE);
            float showMoney;
            long endTime = trainClasses.get(position).getEarlyEndTime();
            long startTime = trainClasses.get(position).getEarlyStartTime();
            long buyEndTime = trainClasses.get(position).getBuyEndTime();
            // 购买截止时间在 5 天之内时按原价显示，不显示早鸟价
            boolean parseEndTime = (buyEndTime >= date || buyEndTime == 0) && (buyEndTime - date < 5 * 24 * 60 * 60 * 1000L && buyEndTime != 0);
            // Both bounds are strict, so at exactly startTime or endTime the early window counts
            // as closed.
            boolean parseStartTime = endTime > date && startTime < date;

            // earlyCash is shown only when the early window is open and the purchase deadline is
            // not within five days; in every other case priceCash is shown. The label below uses
            // the same test.
            showMoney = parseEndTime ? trainClasses.get(position).getPriceCash() : parseStartTime ? trainClasses.get(position).getEarlyCash() : trainClasses.get(position).getPriceCash();
            holder.mTvEarlyName.setVisibility(!parseEndTime && parseStartTime ? View.VISIBLE : View.GONE);
            holder.mTvEarlyName.setText(trainClasses.get(position).getEarlyName());
            // Setting a float text size uses sp units. A positive price gets 22, zero or negative
            // gets 19, and the same positive test is passed on to PriceUtil.
            holder.mTvMoney.setTextSize(showMoney > 0 ? 22.0f : 19.0f);
            PriceUtil.setPriceTextWithStatus(holder.mTvMoney, showMoney, false, showMoney > 0);
            holder.mTvOriginalPrice.setText(PriceUtil.formatDinPriceTrimmed(holder.mTvOriginalPrice, trainClasses.get(position).getPriceCash()));
            holder.mTvOriginalPrice.getPaint().setFlags(holder.mTvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.mTvOfflineCoure.setVisibility(trainClasses.get(position).getParentTypeId() == 3 ? View.VISIBLE : View.GONE);
            // Only the final row hides its separator. While the cap holds, the second of several
            // rows is not final, so its separator stays visible.
            if (trainClasses.size() == position + 1) {
                holder.mView.setVisibility(View.GONE);
            } else {
                holder.mView.setVisibility(View.VISIBLE);
            }
            // Goods type 1 with parent type 3 opens SystemClassActivity with the parent type.
            // Goods type 1 with any other parent type opens CoureDetailActivity. Any other goods
            // type opens SystemClassActivity by id alone. The page marker is set before each of
            // them.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BuriedPointUtil.setPendingPage("", "发现【精选】的执兽培训展示位");
                    if (trainClasses.get(position).getGoodsType() == 1) {
                        if (trainClasses.get(position).getParentTypeId() == 3) {
                            SystemClassActivity.startWithParentType(activity, trainClasses.get(position).getGoodsId(), trainClasses.get(position).getParentTypeId());
                        } else {
                            CoureDetailActivity.startCourse(activity, trainClasses.get(position).getGoodsId());
                        }

                    } else {
                        SystemClassActivity.start(activity, trainClasses.get(position).getGoodsId());
                    }
                }
            });

        }

        @Override
        public int getItemCount() {

            // Shows two rows while the more button is visible and the list has more than two
            // items. For example, five items give 2, then 5 after onclick hides the button.
            return mTvMore.getVisibility() == View.VISIBLE && trainClasses.size() > 2 ? 2 : trainClasses.size();
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_home_top)
        ImageView mIvHomeTop;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_offline_coure)
        TextView mTvOfflineCoure;
        @BindView(R.id.tv_source)
        TextView mTvSource;
        @BindView(R.id.tv_number)
        TextView mTvNumber;
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.tv_original_price)
        TextView mTvOriginalPrice;
        @BindView(R.id.tv_early_name)
        TextView mTvEarlyName;
        @BindView(R.id.mView)
        View mView;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the fields above from itemView through the MyHolder binding class, which
            // throws if any of the ids is missing.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Puts the list and the time into the argument bundle under the keys date and currentTime;
     * code that reads them must use the same keys.
     */
    public static ZhiShouFragment newInstance(ArrayList<TrainClassList> date, long currentTime) {
        ZhiShouFragment zhiShouFragment = new ZhiShouFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("date", date);
        bundle.putLong("currentTime", currentTime);
        zhiShouFragment.setArguments(bundle);
        return zhiShouFragment;
    }
}
