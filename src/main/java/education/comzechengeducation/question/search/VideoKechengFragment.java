/*
 * Shows the course part of search results as a vertical list: at most two mixed rows on the
 * all-results tab, or the whole list of one category. newInstance stores the category string, and
 * onViewCreated reads it, binds the views, registers on the default EventBus and builds the
 * adapter. The list stays empty until a DataLoadedEvent takes a CourseLiveData from a static field
 * of one of two search fragments and sets a clock offset. A GoodsCountEvent later patches counts
 * in place, and on every bind the adapter derives prices, labels and countdowns from the corrected
 * clock.
 */
package education.comzechengeducation.question.search;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.bean.home.searchData.kecheng.CourseLiveData;
import education.comzechengeducation.bean.home.searchData.kecheng.SkillTrainList;
import education.comzechengeducation.bean.home.searchData.kecheng.TrainClassList;
import education.comzechengeducation.event.GoodsCountEvent;
import education.comzechengeducation.event.DataLoadedEvent;
import education.comzechengeducation.home.CoureDetailActivity;
import education.comzechengeducation.home.MyTeamAdapter;
import education.comzechengeducation.home.SystemClassActivity;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.PriceUtil;
import education.comzechengeducation.widget.CountDownView;
import education.comzechengeducation.widget.ListItemDecoration;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoKechengFragment extends BaseFragment {
    /**
     * Argument key for the category string. The adapter compares that value against
     * QuestionSearchResultFragment.ALL and three literal category names.
     */
    public static String ARG_TYPE = "type";
    /**
     * Passing the type through arguments keeps it when the system recreates the fragment, since
     * recreation only calls the no-argument constructor.
     */
    public static VideoKechengFragment newInstance(String type) {
        VideoKechengFragment fragment = new VideoKechengFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private VideoKechengAdapter adapter;
    /**
     * Stays empty when there are no arguments. An empty type matches no category, so the title
     * becomes an empty string and no rows are shown.
     */
    private String currentType = "";
    private int pageNumber = 1;

    @BindView(R.id.tv_kecheng_title)
    TextView mTvKechengTitle;
    @BindView(R.id.tv_all_sort)
    TextView mTvAllSort;
    /**
     * Data shared by every row. It is null until the first DataLoadedEvent, and while it is null
     * getItemCount returns 0, so no row is bound.
     */
    private CourseLiveData courseLiveData;
    /**
     * Offset from DateUtil based on the data's current time. It is subtracted from
     * System.currentTimeMillis() in bind so every time window below uses the corrected clock.
     */
    private long timeOffset;

    /**
     * Copies a new count into every row whose goodsId and goodsType both match, across all three
     * lists. Training rows store it as study count and the other two lists as count. Before any
     * data has loaded the event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventOfflineData(GoodsCountEvent event) {
        if (courseLiveData == null) {
            return;
        }
        for (int i = 0; i < courseLiveData.getTrainClassList().size(); i++) {
            if (event.goodsId == courseLiveData.getTrainClassList().get(i).getGoodsId() && event.goodsType == courseLiveData.getTrainClassList().get(i).getGoodsType()) {
                courseLiveData.getTrainClassList().get(i).setStudyCount(event.count);
                // Runs once per match, so the whole list rebinds from the already updated objects.
                adapter.notifyDataSetChanged();
            }
        }

        for (int i = 0; i < courseLiveData.getSkillTrainList().size(); i++) {
            if (event.goodsId == courseLiveData.getSkillTrainList().get(i).getGoodsId() && event.goodsType == courseLiveData.getSkillTrainList().get(i).getGoodsType()) {
                courseLiveData.getSkillTrainList().get(i).setCount(event.count);
                adapter.notifyDataSetChanged();
            }
        }

        for (int i = 0; i < courseLiveData.getOfflineCourseList().size(); i++) {
            if (event.goodsId == courseLiveData.getOfflineCourseList().get(i).getGoodsId() && event.goodsType == courseLiveData.getOfflineCourseList().get(i).getGoodsType()) {
                courseLiveData.getOfflineCourseList().get(i).setCount(event.count);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Type 0 reads the all-results query data and type 1 reads the video search data; any other
     * type keeps the previous data. The offset is recomputed before the rebind, so the countdowns
     * and price windows use the new server time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventSearchData(DataLoadedEvent event) {
        if (event.type == 0)
            courseLiveData = SearchAllFragment.searchData.getAllQueryData().getCourseLiveData();
        if (event.type == 1)
            courseLiveData = SearchVideoFragment.courseLiveData;
        timeOffset = DateUtil.elapsedSince(courseLiveData.getCurrentTime());
        adapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_video_kecheng, container, false);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The subscription lasts from the first onViewCreated until onDestroy, across any view
        // rebuilds in between.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any @BindView field is used below. It fills mRecyclerView,
        // mTvKechengTitle and mTvAllSort from the inflated layout.
        ButterKnife.bind(this, view);
        // EventBus throws when a subscriber registers twice, and onViewCreated can run again for
        // the same instance after its view is rebuilt.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            currentType = (String) getArguments().get(ARG_TYPE);
        }
        // The all-results tab gets a fixed heading and a link to the full list; a category tab
        // shows its own type string as the heading.
        if (currentType.equals(QuestionSearchResultFragment.ALL)) {
            mTvAllSort.setVisibility(View.VISIBLE);
            mTvKechengTitle.setText("课程");
        } else {
            mTvAllSort.setVisibility(View.GONE);
            mTvKechengTitle.setText(currentType);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new VideoKechengAdapter(mActivity);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new ListItemDecoration(0, 1, R.color.colorEFF1F5));

        // The ViewPager is looked up in the hosting activity, not in this fragment's layout, and
        // the sort link moves it to page 1.
        final ViewPager viewpager = (ViewPager) mActivity.findViewById(R.id.viewpager);
        mTvAllSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpager.setCurrentItem(1);
            }
        });
    }

    /**
     * Reads the fragment's courseLiveData and currentType directly, so a change to either takes
     * effect on the next notifyDataSetChanged. Training rows use MyTrainHolder, while skill and
     * offline rows share MySkillHolder.
     */
    class VideoKechengAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Scratch list rebuilt on each skill-row bind: skill items followed by offline items, or
         * just one of the two in a category tab.
         */
        private ArrayList<SkillTrainList> items = new ArrayList<>();
        private Context context;

        VideoKechengAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            // In the all-results tab the three list sizes are summed and capped at two, so 1 + 3 +
            // 0 = 4 items shows 2 rows. A category tab shows its whole list, and an unknown type
            // shows nothing.
            int count = 0;
            if (currentType.equals(QuestionSearchResultFragment.ALL)) {
                if (courseLiveData != null) {
                    count = count + courseLiveData.getTrainClassList().size() + courseLiveData.getSkillTrainList().size() + courseLiveData.getOfflineCourseList().size();
                }
                return count > 2 ? 2 : count;
            } else if (courseLiveData != null) {
                if (currentType.equals("执兽培训")) {
                    count = courseLiveData.getTrainClassList().size();
                } else if (currentType.equals("职业提升")) {
                    count = courseLiveData.getSkillTrainList().size();
                } else if (currentType.equals("线下课")) {
                    count = courseLiveData.getOfflineCourseList().size();
                }
            }
            return count;
        }

        @Override
        public int getItemViewType(int position) {
            if (currentType.equals("执兽培训")) {
                return 1;
            } else if (currentType.equals("职业提升")) {
                return 2;
            } else if (currentType.equals("线下课")) {
                return 2;
            } else
                return position < courseLiveData.getTrainClassList().size() ? 1 : 2;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            if (viewType == 1) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_zhishou, parent, false);
                holder = new MyTrainHolder(v);
            } else {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_skill, parent, false);
                holder = new MySkillHolder(v);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int postion) {
            // A mutable copy, because skill rows in the all-results tab shift it. Training-row
            // clicks use the untouched postion, which is already a training-list index since
            // training rows start at position 0.
            int position = postion;
            // Device time corrected by timeOffset. Every time window, the countdown and the seat
            // text below compare against this value.
            long currentTime = System.currentTimeMillis() - timeOffset;
            if (holder instanceof MyTrainHolder) {
                String imgUrl = courseLiveData.getTrainClassList().get(position).getImgUrl();
                GlideUtils.loadRoundedUrl(imgUrl, ((MyTrainHolder) holder).mIvHomeTop, 5);

                ((MyTrainHolder) holder).mTvTitle.setText(QuestionSearchResultFragment.highlightKeyword(courseLiveData.getTrainClassList().get(position).getName(), QuestionSearchResultFragment.keyword));

                // The text is set even when the label is hidden, so a reused row never keeps an
                // older item's source.
                if (TextUtils.isEmpty(courseLiveData.getTrainClassList().get(position).getTrainShow())) {
                    ((MyTrainHolder) holder).mTvSource.setVisibility(View.GONE);
                } else {
                    ((MyTrainHolder) holder).mTvSource.setVisibility(View.VISIBLE);
                }
                ((MyTrainHolder) holder).mTvSource.setText(courseLiveData.getTrainClassList().get(position).getTrainShow());
                ((MyTrainHolder) holder).mTvNumber.setText("已有" + courseLiveData.getTrainClassList().get(position).getStudyCount() + "人学习");

                // The window is open only strictly between start and end: with start 1000, end
                // 2000 and currentTime 2000 it is already closed.
                boolean isEarlyClass = courseLiveData.getTrainClassList().get(position).getEarlyEndTime() > currentTime && courseLiveData.getTrainClassList().get(position).getEarlyStartTime() < currentTime;
                ((MyTrainHolder) holder).mTvEarlyName.setVisibility(isEarlyClass ? View.VISIBLE : View.GONE);
                ((MyTrainHolder) holder).mTvEarlyName.setText(courseLiveData.getTrainClassList().get(position).getEarlyName());

                ((MyTrainHolder) holder).mTvOriginalPrice.setVisibility(View.GONE);
                // The early price applies exactly when the early label was made visible above. A
                // price of zero or less gets the smaller 19 text size.
                float price = ((MyTrainHolder) holder).mTvEarlyName.getVisibility() == View.VISIBLE ?
                        courseLiveData.getTrainClassList().get(position).getEarlyCash() :
                        courseLiveData.getTrainClassList().get(position).getPriceCash();
                ((MyTrainHolder) holder).mTvMoney.setTextSize(price > 0 ? 22f : 19f);
                PriceUtil.setPriceTextWithStatus(((MyTrainHolder) holder).mTvMoney, price, false, price > 0);
                ((MyTrainHolder) holder).mTvOriginalPrice.setText(PriceUtil.formatDinPriceTrimmed(((MyTrainHolder) holder).mTvOriginalPrice, courseLiveData.getTrainClassList().get(position).getPriceCash()));
                ((MyTrainHolder) holder).mTvOriginalPrice.getPaint().setFlags(((MyTrainHolder) holder).mTvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                ((MyTrainHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // goodsType 1 with parentTypeId 3 opens SystemClassActivity with the
                        // parent type, other goodsType 1 items open the course detail, and any
                        // other goodsType opens SystemClassActivity by id.
                        if (courseLiveData.getTrainClassList().get(postion).getGoodsType() == 1) {
                            if (courseLiveData.getTrainClassList().get(postion).getParentTypeId() == 3) {
                                SystemClassActivity.startWithParentType(mActivity, courseLiveData.getTrainClassList().get(postion).getGoodsId(),
                                        courseLiveData.getTrainClassList().get(postion).getParentTypeId());
                            } else
                                CoureDetailActivity.startCourse(mActivity, courseLiveData.getTrainClassList().get(postion).getGoodsId());
                        } else SystemClassActivity.start(mActivity, courseLiveData.getTrainClassList().get(postion).getGoodsId());
                    }
                });
            } else {
                // Rebuilt from the current data on every bind, so it follows courseLiveData after
                // a reload.
                items.clear();
                if (currentType.equals(QuestionSearchResultFragment.ALL)) {
                    items.addAll(courseLiveData.getSkillTrainList());
                    items.addAll(courseLiveData.getOfflineCourseList());
                } else if (currentType.equals("职业提升")) {
                    items.addAll(courseLiveData.getSkillTrainList());
                } else if (currentType.equals("线下课")) {
                    items.addAll(courseLiveData.getOfflineCourseList());
                }

                // Turns the adapter position into an index into items: with two training classes,
                // position 3 becomes index 1. Category tabs need no shift because they have no
                // training rows.
                if (currentType.equals(QuestionSearchResultFragment.ALL))
                    position = position - courseLiveData.getTrainClassList().size();
                holder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(14), 0, DeviceUtil.dpToPxRoundedApp(14), 0);
                // Each bind gives the inner teacher list a fresh horizontal layout manager and an
                // adapter for this item, and freezing it stops that list from scrolling or
                // relaying out by itself.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                ((MySkillHolder) holder).mRecyclerView.setLayoutManager(linearLayoutManager);
                MyTeamAdapter teamAdapter = new MyTeamAdapter(context, items.get(position).getTeacherList(), true);
                ((MySkillHolder) holder).mRecyclerView.setAdapter(teamAdapter);
                ((MySkillHolder) holder).mRecyclerView.setNestedScrollingEnabled(false);
                ((MySkillHolder) holder).mRecyclerView.setLayoutFrozen(true);

                // Falls back to the course name when the item has no name, then highlights the
                // current search keyword.
                String title = TextUtils.isEmpty(items.get(position).getName()) ? items.get(position).getCourseName() : items.get(position).getName();
                ((MySkillHolder) holder).mTvTitle.setText(QuestionSearchResultFragment.highlightKeyword(title, QuestionSearchResultFragment.keyword));
                ((MySkillHolder) holder).mTvTime.setText(items.get(position).getShowTime());
                ((MySkillHolder) holder).mTvClassify.setText(items.get(position).getSource());
                ((MySkillHolder) holder).mTvClassify.setVisibility(TextUtils.isEmpty(((MySkillHolder) holder).mTvClassify.getText().toString()) ? View.GONE : View.VISIBLE);

                long earlyEndTime = items.get(position).getEarlyEndTime();
                long earlyStartTime = items.get(position).getEarlyStartTime();
                // The same strict window as for training rows.
                boolean isEarlyClass = earlyEndTime > currentTime && earlyStartTime < currentTime;

                // For the status below, five days is 432,000,000 ms. A buyEndTime three days ahead
                // gives true; ten days ahead, already passed, or 0 gives false.
                long buyEndTime = items.get(position).getBuyEndTime();
                // endSalePrice falls back to the list price when it is zero or less. A buyEndTime
                // of 0 always counts as passed, so such items also take endSalePrice as the base
                // price.
                float endSalePrice = items.get(position).getEndSalePrice() > 0 ? items.get(position).getEndSalePrice() : items.get(position).getPriceCash();
                float priceCash = buyEndTime < currentTime ? endSalePrice : items.get(position).getPriceCash();
                float earlyCash = items.get(position).getEarlyCash();
                // sale has not ended yet and ends within five days
                boolean status = !(buyEndTime < currentTime && buyEndTime != 0 || buyEndTime - currentTime >= 5 * 24 * 3600 * 1000L || buyEndTime == 0);
                // In the final five days the struck-out price shows only for charged items with
                // a positive end price. Otherwise it follows the early-bird window, and items with
                // parentTypeId 3 hide it once the sale has ended.
                if (status)
                    ((MySkillHolder) holder).mTvOriginalPrice.setVisibility(items.get(position).getEndSalePrice() > 0 && items.get(position).isCharge() ? View.VISIBLE : View.GONE);
                else {
                    ((MySkillHolder) holder).mTvOriginalPrice.setVisibility(isEarlyClass ? View.VISIBLE : View.GONE);
                    if (items.get(position).getParentTypeId() == 3 && buyEndTime < currentTime) {
                        ((MySkillHolder) holder).mTvOriginalPrice.setVisibility(View.GONE);
                    }
                }
                // A visible struck-out price means a discount is shown. It is the early price, or
                // endSalePrice when buyEndTime is nonzero and less than five days away, which
                // includes times already passed. Example: list price 100, early price 80, end
                // price 90, early window open, sale ending in ten days shows 80 over a struck 100.
                if (((MySkillHolder) holder).mTvOriginalPrice.getVisibility() == View.VISIBLE) {
                    priceCash = earlyCash;
                    if (buyEndTime - currentTime < 5 * 24 * 3600 * 1000L && buyEndTime != 0)
                        priceCash = endSalePrice;
                }

                PriceUtil.setPriceTextWithStatus(((MySkillHolder) holder).mTvMoney, priceCash, false, priceCash > 0);
                ((MySkillHolder) holder).mTvOriginalPrice.setText(PriceUtil.formatDinPriceTrimmed(((MySkillHolder) holder).mTvOriginalPrice, items.get(position).getPriceCash()));
                ((MySkillHolder) holder).mTvOriginalPrice.getPaint().setFlags(((MySkillHolder) holder).mTvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                // Items with parentTypeId 3 show seats left while count is positive and buyEndTime
                // has not passed, and the full label otherwise. All other items show how many
                // signed up.
                boolean isClosed = items.get(position).getParentTypeId() == 3;
                ((MySkillHolder) holder).mTvNumber.setText(isClosed ? items.get(position).getCount() > 0 &&
                        items.get(position).getBuyEndTime() >= currentTime ?
                        ("还剩" + items.get(position).getCount() + "席位") : "已报满" : ("已有" + items.get(position).getCount() + "人报名"));

                // A final copy of the shifted index, since position is reassigned above and
                // anonymous classes capture only effectively final locals.
                final int itemIndex = position;
                ((MySkillHolder) holder).mCountDownView.setStopTime(items.get(position).getBuyEndTime(), currentTime);
                ((MySkillHolder) holder).mCountDownView.setOnDayClickListener(new CountDownView.setOnDayClickListener() {
                    // For a reported day from 0 to 4, the count line is swapped for mLinearLayout1
                    // and the price is recomputed as in the final-five-days case, but with
                    // isCharge as the last flag. A value of -2 replaces the count text with the
                    // full label.
                    @Override
                    public void onDayClick(long day) {
                        ((MySkillHolder) holder).mTvNumber.setVisibility(day < 5 && day >= 0 ? View.GONE : View.VISIBLE);
                        ((MySkillHolder) holder).mLinearLayout1.setVisibility(day < 5 && day >= 0 ? View.VISIBLE : View.GONE);
                        if (((MySkillHolder) holder).mLinearLayout1.getVisibility() == View.VISIBLE) {
                            boolean isVisible = items.get(itemIndex).getEndSalePrice() > 0;
                            ((MySkillHolder) holder).mTvOriginalPrice.setVisibility(items.get(itemIndex).isCharge() && isVisible ? View.VISIBLE : View.GONE);
                            float price = ((MySkillHolder) holder).mTvOriginalPrice.getVisibility() == View.VISIBLE ? items.get(itemIndex).getEndSalePrice() : items.get(itemIndex).getPriceCash();
                            PriceUtil.setPriceTextWithStatus(((MySkillHolder) holder).mTvMoney, price, false, items.get(itemIndex).isCharge());
                        }
                        if (day == -2) {
                            ((MySkillHolder) holder).mTvNumber.setText("已报满");
                        }
                    }
                });
                // Routes clicks by goodsType and parentTypeId the same way training rows do, using
                // the item at itemIndex.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (items.get(itemIndex).getGoodsType() == 1) {
                            if (items.get(itemIndex).getParentTypeId() == 3) {
                                SystemClassActivity.startWithParentType(mActivity, items.get(itemIndex).getGoodsId(),
                                        items.get(itemIndex).getParentTypeId());
                            } else
                                CoureDetailActivity.startCourse(mActivity, items.get(itemIndex).getGoodsId());
                        } else SystemClassActivity.start(mActivity, items.get(itemIndex).getGoodsId());
                    }
                });
            }
        }
    }

    /**
     * Holder for training-list rows. Its fields are filled when ButterKnife.bind runs in the
     * constructor.
     */
    class MyTrainHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_home_top)
        ImageView mIvHomeTop;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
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

        MyTrainHolder(@NonNull View itemView) {
            super(itemView);
            /**
             * 此处使用ButterKnife进行控件注解,注意itemView
             */
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder shared by skill and offline rows, with a nested teacher list, a countdown and
     * mLinearLayout1, which the countdown callback swaps with the count line.
     */
    class MySkillHolder extends RecyclerView.ViewHolder {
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

        MySkillHolder(@NonNull View itemView) {
            super(itemView);
            /**
             * 此处使用ButterKnife进行控件注解,注意itemView
             */
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Works only after onViewCreated has bound mTvKechengTitle; before that the field is null.
     */
    public void setTitleVisibility(int visibility) {
        mTvKechengTitle.setVisibility(visibility);
    }
}
