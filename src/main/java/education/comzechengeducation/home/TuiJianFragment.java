/*
 * Shows a vertical list of recommended courses, each row with a horizontal teacher strip, prices,
 * a sign-up or seat count and a countdown. The course data comes from three places: a
 * HomeDataEvent reading ChildHomeFragment's static data, the more button calling
 * ApiRequest.getRecommendCourseData page by page, and GoodsCountEvent for per-item counts. All
 * three write the shared courses list and then notify the single adapter. EventBus registration
 * happens in onViewCreated and is undone in onDestroy. The adapter compares sale and early-bird
 * windows against the local clock shifted by serverTime, which the home-data event sets.
 */
package education.comzechengeducation.home;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseListener;
import education.comzechengeducation.bean.home.KechengHomeBean;
import education.comzechengeducation.bean.home.searchData.kecheng.SkillTrainList;
import education.comzechengeducation.event.GoodsCountEvent;
import education.comzechengeducation.event.HomeDataEvent;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.util.PriceUtil;
import education.comzechengeducation.widget.CountDownView;
import education.comzechengeducation.widget.ListItemDecoration;
import education.comzechengeducation.widget.loadrecyclerview.RlmScrollView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 今日推荐Fragment
 */

public class TuiJianFragment extends BaseFragment {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_more)
    LinearLayout mLlMore;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Single adapter over courses; it is created in onViewCreated and notified by every data path
     * below.
     */
    private CourseListAdapter adapter;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout1;
    /**
     * Both views are looked up from the hosting activity, not the fragment view; the more button
     * scrolls scrollView to the height of tuijianLayout.
     */
    private RlmScrollView scrollView;
    private LinearLayout tuijianLayout;
    /**
     * Backing data for the outer adapter; the home-data event reassigns it, and loadCourses clears
     * and refills it in place.
     */
    private ArrayList<SkillTrainList> courses = new ArrayList<>();
    /**
     * Page number for the next request. It starts at 2, but onViewCreated sets it to 1, so the
     * first more click requests page 2; 0 means the last page was reached.
     */
    private int page = 2;
    private int pageSize;
    /**
     * Offset in milliseconds that onBindViewHolder adds to System.currentTimeMillis(); it stays 0
     * until a HomeDataEvent arrives.
     */
    private long serverTime;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_tuijian, container, false);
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
        // Guarded because onViewCreated can run again for the same instance while onDestroy, which
        // unregisters, runs only once; EventBus throws on a second register of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (!courses.isEmpty()) {
            Log.e("执兽培训线下课", courses.get(0).getName());
        }
        scrollView = activity.findViewById(R.id.mScrollView);
        tuijianLayout = activity.findViewById(R.id.ll_tuijian);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new CourseListAdapter(activity);
        mRecyclerView.setAdapter(adapter);
        // Nested scrolling is off so the outer scroll view, not this list, does the scrolling.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new ListItemDecoration(0, 1, R.color.colorEFF1F5));
        mLlMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click scrolls first, then advances page and fetches; onErrorResponse steps
                // page back so a failed request can be retried with the same number.
                scrollView.smoothScrollTo(0, tuijianLayout.getHeight());
                page++;
                loadCourses();
            }
        });
        this.page = 1;
    }

    /**
     * Requests one page for the current category. A response replaces the whole list rather than
     * appending, whenever the server total differs from the local size or page is 1 or lower.
     * Example with total 12: page 2 gives 12 <= 10, false, so page stays 2; page 3 gives 12 <= 15,
     * so page becomes 0, and the next click makes it 1, which forces a full replace.
     */
    private void loadCourses() {
        ApiRequest.getRecommendCourseData(ChildHomeFragment.categoryId, this.page, new ResponseListener<KechengHomeBean>() {
            @Override
            public void onResponse(KechengHomeBean response) {
                if (response == null) {
                    return;
                }
                if (response.getCourseList() != null) {
                    if (response.getCourseList().getTotal() != courses.size() || page <= 1) {
                        courses.clear();
                        courses.addAll(response.getCourseList().getRecords());
                    }
                }
                // five courses per page; page 0 marks that everything is loaded
                if (response.getCourseList() != null && response.getCourseList().getTotal() <= page * 5) {
                    page = 0;
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Undoes the click's increment.
                page--;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventHomeData(HomeDataEvent dataEvent) {
        if (dataEvent.type == 1) {
            return;
        }
        if (ChildHomeFragment.kechengHomeBean != null) {
            if (ChildHomeFragment.kechengHomeBean.getCourseList() != null) {
                courses = ChildHomeFragment.kechengHomeBean.getCourseList().getRecords();
            }
            // Negating elapsedSince gives the value that onBindViewHolder adds to the local clock.
            serverTime = -DateUtil.elapsedSince(ChildHomeFragment.kechengHomeBean.getCurrentTime());
            adapter.notifyDataSetChanged();
            mLinearLayout1.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventOfflineData(GoodsCountEvent dataEvent) {
        for (int i = 0; i < courses.size(); i++) {
            if (dataEvent.goodsId == courses.get(i).getGoodsId() && dataEvent.goodsType == courses.get(i).getGoodsType()) {
                courses.get(i).setCount(dataEvent.count);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Packs the list, the string and the time under the keys date, code and currentTime; courses
     * goes in as a Serializable, which is why the parameter is an ArrayList.
     */
    public static TuiJianFragment newInstance(ArrayList<SkillTrainList> courses, String kecheng, long
            currentTime) {
        TuiJianFragment fragment = new TuiJianFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("date", courses);
        bundle.putSerializable("code", kecheng);
        bundle.putSerializable("currentTime", currentTime);
        fragment.setArguments(bundle);
        return fragment;
    }

    class CourseListAdapter extends RecyclerView.Adapter<MyHolder> {
        private Context context;

        CourseListAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            // Server-aligned now, used for every time comparison in this row.
            long currentTime = System.currentTimeMillis() + serverTime;
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.mRecyclerView.setLayoutManager(layoutManager);
            MyTeamAdapter adapter = new MyTeamAdapter(this.context, courses.get(position).getTeacherList(), true);
            holder.mRecyclerView.setAdapter(adapter);
            holder.mRecyclerView.setNestedScrollingEnabled(false);
            // setLayoutFrozen stops layout updates and scrolling inside the teacher strip.
            holder.mRecyclerView.setLayoutFrozen(true);
            holder.mTvTitle.setText(TextUtils.isEmpty(courses.get(position).getName()) ? courses.get(position)
                    .getCourseName()
                    : courses.get(position).getName());
            holder.mTvTime.setText(courses.get(position).getShowTime());
            holder.mTvClassify.setText(courses.get(position).getSource());
            // Reads back the text just set, so an empty source hides the label.
            holder.mTvClassify.setVisibility(TextUtils.isEmpty(holder.mTvClassify.getText().toString()) ? View.GONE :
                    View.VISIBLE);
            long earlyEndTime = courses.get(position).getEarlyEndTime();
            long earlyStartTime = courses.get(position).getEarlyStartTime();
            long buyEndTime = courses.get(position).getBuyEndTime();
            // The end-sale price when it is positive, else the list price; it is shown once buying
            // has closed or inside the last five days.
            float salePrice = courses.get(position).getEndSalePrice() > 0 ? courses.get(position).getEndSalePrice() :
                    courses.get(position).getPriceCash();
            float cash = buyEndTime < currentTime ? salePrice : courses.get(position).getPriceCash();
            float earlyCash = courses.get(position).getEarlyCash();
            // Strict bounds: an early window that starts or ends exactly now does not count as
            // early.
            boolean isEarlyNow = earlyEndTime > currentTime && earlyStartTime < currentTime;
            // within the last five days before the sale ends
            boolean isSaleNow = !((buyEndTime < currentTime && buyEndTime != 0) || (buyEndTime - currentTime >= 5 * 24
                    * 60 * 60 * 1000) || buyEndTime == 0);
            // Outside the final-five-days window (buyEndTime 0, already past, or 432000000 ms or
            // more away), the struck price shows only during early-bird, and never for parent type
            // 3 after buying closed.
            if (!isSaleNow) {
                holder.mTvOriginalPrice.setVisibility(isEarlyNow ? View.VISIBLE : View.GONE);
                if (courses.get(position).getParentTypeId() == 3 && buyEndTime < currentTime) {
                    holder.mTvOriginalPrice.setVisibility(View.GONE);
                }
            } else {
                // During the sale window, the struck price shows only for a positive end price on
                // an item whose isCharge() is true.
                holder.mTvOriginalPrice.setVisibility((courses.get(position).getEndSalePrice() > 0) && courses
                        .get(position).isCharge() ? View.VISIBLE : View.GONE);
            }
            // When the struck price shows, the main price becomes earlyCash if the sale end is 0
            // or at least five days away, else salePrice. Example: priceCash 100, earlyCash 80,
            // buyEndTime 0, inside the early window gives 80 with 100 struck through.
            if (holder.mTvOriginalPrice.getVisibility() == View.VISIBLE) {
                cash = ((buyEndTime - currentTime) >= 5 * 24 * 60 * 60 * 1000) || buyEndTime == 0 ? earlyCash : salePrice;
            }
            // Non-positive prices use the smaller 19sp text.
            holder.mTvMoney.setTextSize(cash > 0 ? 22 : 19);
            PriceUtil.setPriceTextWithStatus(holder.mTvMoney, cash, false, cash > 0);
            holder.mTvOriginalPrice.setText(PriceUtil.formatDinPriceTrimmed(holder.mTvOriginalPrice, courses.get(position)
                    .getPriceCash()));
            // setFlags adds strike-through to the existing flag set rather than replacing it with
            // strike-through alone.
            holder.mTvOriginalPrice.getPaint().setFlags(holder.mTvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            String des = "";
            // Parent type 3 shows seats left while count is positive and buying has not closed,
            // otherwise the full label; other types show the sign-up count.
            if (courses.get(position).getParentTypeId() == 3) {
                if (courses.get(position).getCount() > 0 && courses.get(position).getBuyEndTime() >= currentTime) {
                    des = "还剩" + courses.get(position).getCount() + "席位";
                } else {
                    des = "已报满";
                }
            } else {
                des = "已有" + courses.get(position).getCount() + "人报名";
            }
            holder.mTvNumber.setText(des);
            // The countdown reports back through onDayClick, and its state reworks this row after
            // the first layout.
            holder.mCountDownView.setStopTime(courses.get(position).getBuyEndTime(), currentTime);
            holder.mCountDownView.setOnDayClickListener(new CountDownView.setOnDayClickListener() {
                @Override
                public void onDayClick(long state) {
                    // States 0 to 4 swap the count text for mLinearLayout1 and redo the price: the
                    // end-sale price when isCharge() is true and endSalePrice > 0, otherwise
                    // priceCash.
                    holder.mTvNumber.setVisibility((state < 5 && state >= 0) ? View.GONE : View.VISIBLE);
                    holder.mLinearLayout1.setVisibility((state < 5 && state >= 0) ? View.VISIBLE : View.GONE);
                    if (holder.mLinearLayout1.getVisibility() == View.VISIBLE) {
                        boolean isEndPriceNow = courses.get(position).getEndSalePrice() > 0;
                        holder.mTvOriginalPrice.setVisibility(courses.get(position).isCharge()
                                && isEndPriceNow ? View.VISIBLE : View.GONE);
                        float cash = holder.mTvOriginalPrice.getVisibility() == View.VISIBLE ? courses.get(position)
                                .getEndSalePrice() :
                                courses.get(position).getPriceCash();
                        PriceUtil.setPriceTextWithStatus(holder.mTvMoney, cash, false, courses.get(position).isCharge());
                    }
                    // State -2 rewrites the text, and parent type 3 now shows the full label
                    // whatever the count.
                    if (state == -2) {
                        holder.mTvNumber.setText(courses.get(position).getParentTypeId() == 3 ? "已报满"
                                : ("已有" + courses.get(position).getCount() + "人报名"));
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pending page is recorded before any detail activity is started.
                    BuriedPointUtil.setPendingPage("", "发现【精选】的今日推荐展示位");
                    // Goods type 1 with parent type 3 opens SystemClassActivity with the parent
                    // type, other type 1 goods open course detail, and all other goods types open
                    // SystemClassActivity.
                    if (courses.get(position).getGoodsType() == 1) {
                        if (courses.get(position).getParentTypeId() == 3) {
                            SystemClassActivity.startWithParentType(activity, courses.get(position).getGoodsId(),
                                    courses.get(position).getParentTypeId());
                        } else {
                            CoureDetailActivity.startCourse(activity, courses.get(position).getGoodsId());
                        }
                    } else {
                        SystemClassActivity.start(activity, courses.get(position).getGoodsId());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return courses.size();
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View itemview = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_skill, viewGroup,
                    false);
            return new MyHolder(itemview);
        }
    }

    /**
     * Row views, filled by TuiJianFragment$MyHolder_ViewBinding through ButterKnife.bind in the
     * constructor.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mConstraintLayout)
        ConstraintLayout mConstraintLayout;
        @BindView(R.id.mRecyclerView)
        RecyclerView mRecyclerView;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_classify)
        TextView mTvClassify;
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.tv_original_price)
        TextView mTvOriginalPrice;
        @BindView(R.id.tv_number)
        TextView mTvNumber;
        @BindView(R.id.mCountDownView)
        CountDownView mCountDownView;
        @BindView(R.id.mLinearLayout1)
        LinearLayout mLinearLayout1;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
