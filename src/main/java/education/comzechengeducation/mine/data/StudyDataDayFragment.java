/*
 * Shows one tab of the study-data screen, where position 0 to 3 selects the day, week, month or
 * total view, matching the page-title labels. onViewCreated binds the views, shows or hides
 * sections by position, gives each section its own RecyclerView and adapter, and calls
 * loadStudyData with an empty timestamp. loadStudyData requests that tab's data, replaces the
 * fragment's list and value fields, and tells each adapter to redraw; the inner adapters read
 * those fragment fields directly. Tapping a bar in TimeBarAdapter selects it and reloads the data
 * for that bar's end time. Binding the selected bar writes the headline numbers and this tab's
 * share text and link into StudyDataActivity's static arrays.
 */
package education.comzechengeducation.mine.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.mine.MedalBean;
import education.comzechengeducation.bean.mine.MedalSetResponseDataList;
import education.comzechengeducation.bean.mine.MineStudyDataBean;
import education.comzechengeducation.bean.mine.QueryStudyTimeStatisticsDataList;
import education.comzechengeducation.bean.mine.StudyTimeBarData;
import education.comzechengeducation.bean.mine.StudyTimeDistributionPieDataList;
import education.comzechengeducation.bean.mine.StudyTimeIntervalDistributionBarDataList;
import education.comzechengeducation.bean.mine.StudyTimeRecordList;
import education.comzechengeducation.study.sign.MedalDetailActivity;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.widget.ListItemDecoration;
import education.comzechengeducation.widget.PieChart;
import education.comzechengeducation.widget.dialog.CenterStudyDataDialog;
import education.comzechengeducation.widget.dialog.MedalJsonDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import net.nashlegend.anypref.AnyPref;

/**
 * 学习数据子界面
 */
public class StudyDataDayFragment extends BaseFragment {
    /**
     * Holds one bar per period on the day, week and month tabs, and exactly three summary cells on
     * the total tab.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRecyclerViewSlot)
    RecyclerView mRecyclerViewSlot;
    /**
     * Receives the four ratio fractions that loadStudyData builds from the duration entries.
     */
    @BindView(R.id.mPieChart)
    PieChart mPieChart;
    @BindView(R.id.mRecyclerViewDuration)
    RecyclerView mRecyclerViewDuration;
    @BindView(R.id.mRecyclerViewOverview)
    RecyclerView mRecyclerViewOverview;
    @BindView(R.id.mRecyclerViewWeek)
    RecyclerView mRecyclerViewWeek;
    @BindView(R.id.mRecyclerViewStatistics)
    RecyclerView mRecyclerViewStatistics;
    @BindView(R.id.mRecyclerViewMedal)
    RecyclerView mRecyclerViewMedal;
    @BindView(R.id.mTextView1)
    TextView mTextView1;
    @BindView(R.id.mConstraintLayoutAverage)
    ConstraintLayout mConstraintLayoutAverage;
    //时长
    @BindView(R.id.mConstraintLayoutTime)
    ConstraintLayout mConstraintLayoutTime;
    //时段分布
    @BindView(R.id.mConstraintLayoutSlot)
    ConstraintLayout mConstraintLayoutSlot;
    //时长分布
    @BindView(R.id.mConstraintLayoutDuration)
    ConstraintLayout mConstraintLayoutDuration;
    //学习概览
    @BindView(R.id.mConstraintLayoutOverview)
    ConstraintLayout mConstraintLayoutOverview;
    //学习轨迹
    @BindView(R.id.mConstraintLayoutLocus)
    ConstraintLayout mConstraintLayoutLocus;
    //综合统计
    @BindView(R.id.mConstraintLayoutStatistics)
    ConstraintLayout mConstraintLayoutStatistics;
    //勋章
    @BindView(R.id.mConstraintLayoutMedal)
    ConstraintLayout mConstraintLayoutMedal;
    /**
     * Headline label and value; the selected bar's bind writes them, or loadStudyData does so
     * directly on the total tab.
     */
    @BindView(R.id.tv_today_des)
    TextView mTvTodayDes;
    @BindView(R.id.tv_today_time)
    TextView mTvTodayTime;
    /**增长的百分比*/
    @BindView(R.id.tv_increase_ratio)
    TextView mTvIncreaseRatio;
    /**
     * Shown and hidden together with mTvIncreaseRatio, only when the selected bar's growth rate is
     * above 0.
     */
    @BindView(R.id.tv_increase_ratio1)
    TextView mTvIncreaseRatio1;
    @BindView(R.id.tv_minute)
    TextView mTvMinute;
    @BindView(R.id.tv_study_current_time)
    TextView mTvStudyCurrentTime;
    @BindView(R.id.tv_study_time)
    TextView mTvStudyTime;
    /**
     * Hidden at the end of every successful load.
     */
    @BindView(R.id.mRelativeLayout1)
    RelativeLayout mRelativeLayout1;
    /**
     * Best-day value in the track header; it uses the same bold asset font as the headline value.
     */
    @BindView(R.id.tv_max_time)
    TextView mTvMaxTime;
    /**
     * 题目图标
     */
    @BindView(R.id.ll_study_make_topic)
    LinearLayout mLlStudyMakeTopic;
    /**
     * 课程图标
     */
    @BindView(R.id.ll_study_play_video)
    LinearLayout mLlStudyPlayVideo;
    /**
     * 文章图标
     */
    @BindView(R.id.ll_study_read_article)
    LinearLayout mLlStudyReadArticle;
    /**
     * 其它图标
     */
    @BindView(R.id.ll_study_other)
    LinearLayout mLlStudyOther;
    private TimeBarAdapter timeBarAdapter;
    private SlotAdapter slotAdapter;
    private OverviewAdapter overviewAdapter;
    private WeekAdapter weekAdapter;
    /**
     * Full-scale value for the bar chart: a bar or the average marker whose study time equals it
     * reaches 130dp. It is set only from a response with a non-empty bar list.
     */
    private int defaultStudyTime;
    /**
     * These three values are filled only on the total tab and shown in its three summary cells as
     * join time, study days and consecutive study, in that order.
     */
    private String studyDayTime;
    private String startAndEndDay;
    private String totalCount;
    private StatisticsAdapter statisticsAdapter;
    private MedalAdapter medalAdapter;
    private DurationAdapter durationAdapter;
    /**
     * Tab index read from the arguments; it is 0 (the day tab) when none are given. Inner adapters
     * reach it as StudyDataDayFragment.this.position because their own position parameters shadow
     * it.
     */
    private int position;
    /**
     * Set when the tab becomes visible and reset to 0 once the page exit is recorded, so a hide
     * without a preceding show records nothing.
     */
    private long visibleStartTime;
    /**
     * Base share link from the last response; user id, type and, for bars, time query parameters
     * are appended to it.
     */
    private String shareUrl;

    /**
     * 学习数据
     */
    private ArrayList<StudyTimeBarData> barDataList = new ArrayList<>();
    /**
     * 时段数据
     */
    private ArrayList<StudyTimeIntervalDistributionBarDataList> slotDataList = new ArrayList<>();
    /**
     * 时长数据
     */
    private ArrayList<StudyTimeDistributionPieDataList> pieDataList = new ArrayList<>();
    /**
     * 综合统计学习概览
     */
    private ArrayList<QueryStudyTimeStatisticsDataList> statisticsList = new ArrayList<>();
    /**
     * 勋章数据
     */
    private ArrayList<MedalSetResponseDataList> medalList = new ArrayList<>();
    /**
     * 学习轨迹
     */
    private ArrayList<StudyTimeRecordList> recordList = new ArrayList<>();
    /**
     * Lets the scroll to the newest bar on becoming visible run once, and only after bars exist.
     */
    private boolean firstScroll = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_study_data_day, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // newInstance stores an Integer under this key, which the cast unboxes.
        if (getArguments() != null) {
            position = (int) getArguments().get("position");
        }
        mTvTodayTime.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp-Bold.otf"));
        mTvMaxTime.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp-Bold.otf"));
        // Initial visibility by tab: the average and slot sections only on day; overview on all
        // tabs but total; track only on week and month; statistics only on total; medals only on
        // week and month. loadStudyData later overrides several of these based on whether each
        // list in the response is empty.
        mConstraintLayoutAverage.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        mConstraintLayoutTime.setVisibility(View.VISIBLE);
        mConstraintLayoutSlot.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        mConstraintLayoutDuration.setVisibility(View.VISIBLE);
        mConstraintLayoutOverview.setVisibility(position == 3 ? View.GONE : View.VISIBLE);
        mConstraintLayoutLocus.setVisibility(position == 0 ? View.GONE : position == 3 ? View.GONE : View.VISIBLE);
        mConstraintLayoutStatistics.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
        mConstraintLayoutMedal.setVisibility(position == 1 || position == 2 ? View.VISIBLE : View.GONE);
        // Unit label: hours on the total tab, minutes otherwise.
        mTextView1.setText(position == 3 ? "小时" : "分钟");
        // Bar list width is the screen short side minus 92dp on the day tab and minus 24dp on the
        // total tab; other tabs use wrap_content. The total tab's list is 92dp tall instead of
        // 170dp, matching the three summary cells that TimeBarAdapter sizes to a third of that
        // width each.
        ViewGroup.MarginLayoutParams recyclerViewLayoutParams = (ConstraintLayout.LayoutParams) mRecyclerView.getLayoutParams();
        recyclerViewLayoutParams.width = position == 0 ? DeviceUtil.getScreenShortSide() - DeviceUtil.dpToPxRoundedApp(92) :
                position == 3 ? DeviceUtil.getScreenShortSide() - DeviceUtil.dpToPxRoundedApp(24) : ViewGroup.LayoutParams.WRAP_CONTENT;
        recyclerViewLayoutParams.height = position == 3 ? DeviceUtil.dpToPxRoundedApp(92) : DeviceUtil.dpToPxRoundedApp(170);
        mRecyclerView.setLayoutParams(recyclerViewLayoutParams);
        //顶部内容
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        timeBarAdapter = new TimeBarAdapter(activity);
        mRecyclerView.setAdapter(timeBarAdapter);
        // Every list here has nested scrolling turned off, so none of them takes part in nested
        // scrolling with a scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);

        //时段分布
        GridLayoutManager mLayoutManagerSlot = new GridLayoutManager(activity, 24);
        mRecyclerViewSlot.setLayoutManager(mLayoutManagerSlot);
        slotAdapter = new SlotAdapter(activity);
        mRecyclerViewSlot.setAdapter(slotAdapter);
        mRecyclerViewSlot.setNestedScrollingEnabled(false);

        //时长分布
        GridLayoutManager mLayoutManagerDuration = new GridLayoutManager(activity, 2);
        mRecyclerViewDuration.setLayoutManager(mLayoutManagerDuration);
        durationAdapter = new DurationAdapter(activity);
        mRecyclerViewDuration.setAdapter(durationAdapter);
        mRecyclerViewDuration.setNestedScrollingEnabled(false);

        //学习概览
        GridLayoutManager layoutManagerOverview = new GridLayoutManager(activity, 4);
        mRecyclerViewOverview.setLayoutManager(layoutManagerOverview);
        overviewAdapter = new OverviewAdapter(activity);
        mRecyclerViewOverview.setAdapter(overviewAdapter);
        mRecyclerViewOverview.addItemDecoration(new ListItemDecoration(Color.WHITE, 4, 1, R.color.colorF5F7FA));
        mRecyclerViewOverview.setNestedScrollingEnabled(false);

        //学习轨迹
        GridLayoutManager layoutManagerWeek = new GridLayoutManager(activity, 7);
        mRecyclerViewWeek.setLayoutManager(layoutManagerWeek);
        weekAdapter = new WeekAdapter(activity);
        mRecyclerViewWeek.setAdapter(weekAdapter);
        mRecyclerViewWeek.setNestedScrollingEnabled(false);

        //综合统计
        LinearLayoutManager statisticsLayoutManager = new LinearLayoutManager(activity);
        mRecyclerViewStatistics.setLayoutManager(statisticsLayoutManager);
        statisticsAdapter = new StatisticsAdapter(activity);
        mRecyclerViewStatistics.setAdapter(statisticsAdapter);
        mRecyclerViewStatistics.addItemDecoration(new ListItemDecoration(0, 1, R.color.colorEBEFF4));
        mRecyclerViewStatistics.setNestedScrollingEnabled(false);
        //勋章
        GridLayoutManager mGridLayoutManagerMedal = new GridLayoutManager(activity, 3);
        mRecyclerViewMedal.setLayoutManager(mGridLayoutManagerMedal);
        medalAdapter = new MedalAdapter(activity);
        mRecyclerViewMedal.setAdapter(medalAdapter);
        mRecyclerViewMedal.setNestedScrollingEnabled(false);
        // The first load passes an empty timestamp; the month layout in loadStudyData treats that
        // as the current time.
        loadStudyData("");
    }

    @OnClick(R.id.mTextView2)
    public void onclick() {
        // Opens the data explanation dialog; it receives the tab index only after show().
        CenterStudyDataDialog centerStudyDataDialog = new CenterStudyDataDialog(activity);
        centerStudyDataDialog.show();
        centerStudyDataDialog.setData(position);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On becoming visible, records the start time and page start. On becoming hidden, saves
        // the page under a tab-specific title, but only if a start time was recorded.
        if (getUserVisibleHint()) {
            visibleStartTime = System.currentTimeMillis();
            BuriedPointUtil.markPageStart();
            // If bars arrived while the tab was hidden, this catches up the scroll to the newest
            // bar once. Loads that complete later scroll on their own.
            if (firstScroll && !barDataList.isEmpty()) {
                firstScroll = false;
                mRecyclerView.smoothScrollToPosition(barDataList.isEmpty() ? 0 : barDataList.size() - 1);
            }
        } else {
            if (visibleStartTime <= 0) return;
            // The title is also stored in StudyDataActivity.pageTitle inside the call; for
            // example, position 1 gives 学习数据-周.
            BuriedPointUtil.savePreviousPage(StudyDataActivity.pageTitle = "学习数据-" + (position == 0 ? "日" : position == 1 ? "周" : position == 2 ? "月" : "总计"), "", "功能页");
            // Resetting to 0 keeps a second hide from saving the page again.
            visibleStartTime = 0;
        }
    }

    //timestamp为同类型时间戳
    private void loadStudyData(String timestamp) {
        // Request type by tab is day 2, week 5, month 3 and total 0. These are the same values the
        // share links carry in their type parameter.
        ApiRequest.getUserStudyTime(timestamp, position == 0 ? 2 : position == 1 ? 5 : position == 2 ? 3 : 0, new ApiRequestListener<MineStudyDataBean>() {
            @Override
            public void onSuccess(@NonNull MineStudyDataBean bean) {
                super.onSuccess(bean);
                shareUrl = bean.getShareUrl();
                // Bar updates run only for a non-empty bar list. After an empty one, the previous
                // bars, selection and defaultStudyTime stay as they were.
                if (!bean.getStudyTimeBarDataList().isEmpty()) {
                    mTvMinute.setText(String.valueOf(bean.getRecent7AverageStudyTime()));
                    defaultStudyTime = bean.getDefaultStudyTime();
                    //求平均时长位置
                    int marginTop = bean.getRecent7AverageStudyTime() == 0 ? 0 : (DeviceUtil.dpToPxRoundedApp(130) * bean.getRecent7AverageStudyTime() / defaultStudyTime);
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(mConstraintLayoutAverage);
                    constraintSet.setMargin(R.id.mView1, ConstraintSet.BOTTOM, marginTop + DeviceUtil.dpToPxRoundedApp(16));
                    //平均时长超过一半时调整下方文字位置
                    if (defaultStudyTime / 2 < bean.getRecent7AverageStudyTime()) {
                        constraintSet.connect(R.id.mTextView2, ConstraintSet.TOP, R.id.mView1, ConstraintSet.BOTTOM, DeviceUtil.dpToPxRoundedApp(25));
                        constraintSet.connect(R.id.mLinearLayout1, ConstraintSet.TOP, R.id.mTextView2, ConstraintSet.BOTTOM, DeviceUtil.dpToPxRoundedApp(38));
                    }
                    constraintSet.applyTo(mConstraintLayoutAverage);

                    // Visibility now depends only on the average being non-zero, whatever the tab.
                    mConstraintLayoutAverage.setVisibility(bean.getRecent7AverageStudyTime() == 0 ? View.GONE : View.VISIBLE);
                    barDataList = bean.getStudyTimeBarDataList();
                    // The last bar is the current period: the list scrolls to it, and it is marked
                    // selected so its bind fills the headline and share data.
                    int index = barDataList.isEmpty() ? 0 : barDataList.size() - 1;
                    mRecyclerView.smoothScrollToPosition(index);
                    barDataList.get(index).setSelect(true);
                    timeBarAdapter.notifyDataSetChanged();
                }
                // Slot section visibility comes from the response list alone, on every tab.
                slotDataList = bean.getStudyTimeIntervalDistributionBarDataList();
                mConstraintLayoutSlot.setVisibility(slotDataList.isEmpty() ? View.GONE : View.VISIBLE);
                slotAdapter.notifyDataSetChanged();

                //时长分布
                pieDataList = bean.getStudyTimeDistributionPieDataList();
                mConstraintLayoutDuration.setVisibility(pieDataList.isEmpty() ? View.GONE : View.VISIBLE);
                // Four fractions for PieChart in the order topic, course, article and other; a
                // ratio of 25.5 becomes 0.255.
                double[] angle = {0, 0, 0, 0};
                // All four legend rows start hidden. Each is shown again only when a matching
                // entry has a ratio above 0.
                mLlStudyMakeTopic.setVisibility(View.GONE);
                mLlStudyPlayVideo.setVisibility(View.GONE);
                mLlStudyReadArticle.setVisibility(View.GONE);
                mLlStudyOther.setVisibility(View.GONE);
                // Entries are matched by name substring, checked in the order 题目, 课程, 文章; anything
                // else counts as other. A later entry in the same bucket overwrites the earlier
                // fraction and legend visibility.
                for (int i = 0; i < pieDataList.size(); i++) {
                    if (pieDataList.get(i).getName().contains("题目")) {
                        pieDataList.get(i).setIcon(R.mipmap.study_make_topic);
                        angle[0] = Double.valueOf(pieDataList.get(i).getRatio()) / 100;
                        mLlStudyMakeTopic.setVisibility(Double.valueOf(pieDataList.get(i).getRatio()) <= 0 ? View.GONE : View.VISIBLE);
                    } else if (pieDataList.get(i).getName().contains("课程")) {
                        pieDataList.get(i).setIcon(R.mipmap.study_play_video);
                        angle[1] = Double.valueOf(pieDataList.get(i).getRatio()) / 100;
                        mLlStudyPlayVideo.setVisibility(Double.valueOf(pieDataList.get(i).getRatio()) <= 0 ? View.GONE : View.VISIBLE);
                    } else if (pieDataList.get(i).getName().contains("文章")) {
                        pieDataList.get(i).setIcon(R.mipmap.study_read_article);
                        angle[2] = Double.valueOf(pieDataList.get(i).getRatio()) / 100;
                        mLlStudyReadArticle.setVisibility(Double.valueOf(pieDataList.get(i).getRatio()) <= 0 ? View.GONE : View.VISIBLE);
                    } else {
                        pieDataList.get(i).setIcon(R.mipmap.study_other);
                        angle[3] = Double.valueOf(pieDataList.get(i).getRatio()) / 100;
                        mLlStudyOther.setVisibility(Double.valueOf(pieDataList.get(i).getRatio()) <= 0 ? View.GONE : View.VISIBLE);
                    }
                }
                // The icons set above must be in place before durationAdapter redraws, because its
                // rows read their icons from these same entries.
                mPieChart.setDataList(angle);
                durationAdapter.notifyDataSetChanged();

                //学习概览
                statisticsList = bean.getQueryStudyTimeStatisticsDataList();  //共用
                // One statistics list feeds the statistics section on the total tab and the
                // overview grid on the others; only the matching section's visibility and adapter
                // are updated.
                if (position == 3) {
                    //综合统计
                    mConstraintLayoutStatistics.setVisibility(statisticsList.isEmpty() ? View.GONE : View.VISIBLE);
                    statisticsAdapter.notifyDataSetChanged();
                } else {
                    //学习概览
                    mConstraintLayoutOverview.setVisibility(statisticsList.isEmpty() ? View.GONE : View.VISIBLE);
                    overviewAdapter.notifyDataSetChanged();
                }
                //学习轨迹
                recordList.clear();
                recordList = bean.getStudyTimeRecordList();
                mConstraintLayoutLocus.setVisibility(recordList.isEmpty() ? View.GONE : View.VISIBLE);
                // Header reads 本周 on the week tab and 本月 on every other tab.
                mTvStudyCurrentTime.setText(position == 1 ? "本周" : "本月");
                mTvStudyTime.setText(" " + bean.getMaxStudyTimeDay() + " ");
                mTvMaxTime.setText(bean.getMaxStudyTime());

                // On the month tab, the track becomes a Monday-first calendar grid: placeholder
                // records with position -1 go before day 1 and after the last record. The month
                // start comes from formatting the timestamp, or now, as yyyy-MM and parsing it
                // back, which drops the day.
                if (position == 2 && mConstraintLayoutLocus.getVisibility() == View.VISIBLE) {
                    Calendar calendar = Calendar.getInstance();
                    Date date = new Date(DateUtil.parseDate(DateUtil.formatTime(TextUtils.isEmpty(timestamp) ? System.currentTimeMillis() : Long.valueOf(timestamp), "yyyy-MM"), "yyyy-MM"));
                    calendar.setTime(date);
                    Log.d("当月1号：", calendar.get(Calendar.DAY_OF_WEEK) + "");
                    // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so a Monday start gets 0
                    // leading blanks and Saturday 5. Sunday is handled separately with 6. For
                    // example, a month starting on Wednesday (4) gets 2.
                    if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                        for (int i = 0; i < 6; i++) {
                            recordList.add(0, new StudyTimeRecordList(-1));
                        }
                    } else {
                        for (int i = 0; i < calendar.get(Calendar.DAY_OF_WEEK) - 2; i++) {
                            recordList.add(0, new StudyTimeRecordList(-1));
                        }
                    }
                    // Trailing blanks finish the last row: 30 days plus 2 leading blanks give 32 %
                    // 7 = 4, so a = 3 and the grid ends at 35 cells. When the size is already a
                    // multiple of 7, a is not used.
                    int a = 7 - recordList.size() % 7;
                    if (recordList.size() % 7 != 0) {
                        for (int i = 0; i < a; i++) {
                            recordList.add(new StudyTimeRecordList(-1));
                        }
                    }
                } else if (position == 3) {
                    // The total tab shows total study time in the headline, hides both growth
                    // labels and keeps the three summary values. It also writes its own share text
                    // and a link with type 0. timeBarAdapter must then redraw, because its three
                    // cells read these fields.
                    mTvTodayDes.setText("总学习时长");
                    mTvIncreaseRatio.setVisibility(View.GONE);
                    mTvIncreaseRatio1.setVisibility(View.GONE);
                    studyDayTime = bean.getStudyDayTime();
                    startAndEndDay = bean.getStartAndEndDay();
                    totalCount = bean.getTotalCount();
                    mTvTodayTime.setText(bean.getTotalStudyTime());
                    StudyDataActivity.shareDescriptions[position] = "来看看我在示例学堂的学习数据吧";
                    StudyDataActivity.shareUrls[position] = shareUrl + "?id=" + AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, "") + "&type=" + 0;
                    timeBarAdapter.notifyDataSetChanged();
                }
                // Redrawn on every tab, after any month padding has been added to recordList.
                weekAdapter.notifyDataSetChanged();

                //勋章
                medalList = bean.getMedalSetResponseDataList();
                mConstraintLayoutMedal.setVisibility(medalList.isEmpty() ? View.GONE : View.VISIBLE);
                medalAdapter.notifyDataSetChanged();
                mRelativeLayout1.setVisibility(View.GONE);
            }

            // Adds no handling beyond the parent listener, so on failure the views keep their last
            // data and the tapped bar stays selected.
            @Override
            public void onError() {
                super.onError();
            }
        });
    }

    /**
     * The index is stored as a Serializable Integer under the key position, which onViewCreated
     * reads back with an int cast.
     */
    public static StudyDataDayFragment newInstance(int position) {
        StudyDataDayFragment fragment = new StudyDataDayFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 学习时长柱状图
     */
    class TimeBarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;

        TimeBarAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            // The total tab always shows exactly three summary cells, whatever the bar list holds;
            // other tabs show one bar per entry.
            return position == 3 ? 3 : barDataList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Every item's view type is the tab index, so on the total tab all cells use
            // MyOverviewHolder and on other tabs MyHolder; the position argument is not used.
            return StudyDataDayFragment.this.position;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            if (viewType == 3) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_study_total, parent, false);
                holder = new MyOverviewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_study_data_day, parent, false);
                holder = new MyHolder(view);
            }
            return holder;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Marked not recyclable, so RecyclerView will not reuse this holder for another item.
            holder.setIsRecyclable(false);
            if (holder instanceof MyHolder) {
                MyHolder holder1 = (MyHolder) holder;
                ConstraintLayout.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder1.mView.getLayoutParams();
                layoutParams.width = DeviceUtil.dpToPxRoundedApp(25);
                // Bar height is 130dp scaled by studyTime/defaultStudyTime, plus 5px, so a zero
                // bar is still 5px tall. For example, 45 of 90 gives half of 130dp in pixels plus
                // 5.
                layoutParams.height = (int) (DeviceUtil.dpToPxRoundedApp(130) * barDataList.get(position).getStudyTime() / defaultStudyTime) + 5;
                holder1.mView.setLayoutParams(layoutParams);
                // Day-tab gap: screen short side minus 116dp minus 25dp per bar, divided by 14.
                // For example, on a 1080px short side at 3x density with 7 bars, (1080 − 348 −
                // 525) / 14 = 14px.
                int a = (DeviceUtil.getScreenShortSide() - DeviceUtil.dpToPxRoundedApp(116) - barDataList.size() * DeviceUtil.dpToPxRoundedApp(25)) / 14;
                // The first bar has no left padding and the last has no right padding. Between
                // them, the day tab uses a on each side and other tabs use 8dp.
                holder1.itemView.setPadding(position == 0 ? 0 : StudyDataDayFragment.this.position == 0 ? a : DeviceUtil.dpToPxRoundedApp(8), 0, position == barDataList.size() - 1 ? 0 : StudyDataDayFragment.this.position == 0 ? a : DeviceUtil.dpToPxRoundedApp(8), 0);
                holder1.mTvTime.setText(barDataList.get(position).getStudyTimeFormatTwo());
                // Only the selected bar writes the headline label and time, this tab's share
                // description and link in StudyDataActivity, and the growth labels.
                if (barDataList.get(position).isSelect()) {
                    mTvTodayDes.setText(barDataList.get(position).getStudyTimeFormatOne());
                    mTvTodayTime.setText(String.valueOf(barDataList.get(position).getStudyTime()));
                    // Share text comes from the headline label. If the label contains a space, the
                    // week tab drops its last 4 characters and other tabs keep the part before the
                    // first space; without a space, the whole label is used.
                    String shareDescription = mTvTodayDes.getText().toString().contains(" ") ? StudyDataDayFragment.this.position == 1 ? mTvTodayDes.getText().toString().substring(0, mTvTodayDes.getText().toString().length() - 4) : mTvTodayDes.getText().toString().split(" ")[0] : mTvTodayDes.getText().toString();
                    StudyDataActivity.shareDescriptions[StudyDataDayFragment.this.position] = shareDescription + (StudyDataDayFragment.this.position == 0 ? "，我的示例学堂学习数据" : "，我在示例学堂学习了" + mTvTodayTime.getText().toString() + "分钟");
                    // A null or empty end time falls back to the current time in milliseconds for
                    // the link's time parameter.
                    String endTime = barDataList.get(position).getEndTime() == null || TextUtils.isEmpty(barDataList.get(position).getEndTime()) ? String.valueOf(System.currentTimeMillis()) : barDataList.get(position).getEndTime();
                    StudyDataActivity.shareUrls[StudyDataDayFragment.this.position] = shareUrl + "?id=" + AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, "") + "&type=" + (StudyDataDayFragment.this.position == 0 ? 2 : StudyDataDayFragment.this.position == 1 ? 5 : 3) + "&time=" + endTime;
                    mTvIncreaseRatio.setText("+" + barDataList.get(position).getGrowthRate() + "%");
                    mTvIncreaseRatio.setVisibility(barDataList.get(position).getGrowthRate() <= 0 ? View.GONE : View.VISIBLE);
                    mTvIncreaseRatio1.setVisibility(barDataList.get(position).getGrowthRate() <= 0 ? View.GONE : View.VISIBLE);
                }
                holder1.itemView.setSelected(barDataList.get(position).isSelect());
                // The loading label appears only on the last bar and never on the day tab. The
                // last bar's own label is replaced by 今天, 本周 or 本月 for the tab.
                holder1.mTvStudyLoading.setVisibility(barDataList.size() - 1 == position ? StudyDataDayFragment.this.position == 0 ? View.GONE : View.VISIBLE : View.GONE);
                if (barDataList.size() - 1 == position) {
                    holder1.mTvTime.setText(StudyDataDayFragment.this.position == 0 ? "今天" : StudyDataDayFragment.this.position == 1 ? "本周" : "本月");
                    // The last bar's inner view is always drawn selected. The whole item is dimmed
                    // to half opacity when it is not the chosen bar.
                    holder1.mView.setSelected(true);
                    holder1.itemView.setAlpha(holder1.itemView.isSelected() ? 1.0f : 0.5f);
                }
                holder1.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the selected bar does nothing. Any other bar clears every
                        // selection, becomes selected, triggers a reload for its end time and
                        // redraws at once, before the response arrives.
                        if (holder.itemView.isSelected()) return;
                        for (int i = 0; i < barDataList.size(); i++) {
                            barDataList.get(i).setSelect(false);
                        }
                        barDataList.get(position).setSelect(true);
                        loadStudyData(barDataList.get(position).getEndTime()); //时间戳为同类型
                        timeBarAdapter.notifyDataSetChanged();
                    }
                });
            } else {
                // Total-tab summary cell: a third of the list width and 92dp tall. Cells 0, 1 and
                // 2 show the join time, study days and consecutive study values, all with the unit
                // 天.
                MyOverviewHolder holder1 = (MyOverviewHolder) holder;
                ViewGroup.LayoutParams layoutParams = holder1.itemView.getLayoutParams();
                layoutParams.width = (DeviceUtil.getScreenShortSide() - DeviceUtil.dpToPxRoundedApp(24)) / 3;
                layoutParams.height = DeviceUtil.dpToPxRoundedApp(92);
                holder1.itemView.setLayoutParams(layoutParams);
                holder1.mTvTitle.setText(position == 0 ? "加入示例学堂" : position == 1 ? "学习天数" : "连续学习");
                holder1.mTvCount.setText(position == 0 ? startAndEndDay : position == 1 ? studyDayTime : totalCount);
                holder1.mDescribe.setText("天");
            }
        }
    }

    /**
     * Bar item of TimeBarAdapter: mView is the bar resized from the study time, and
     * mTvStudyLoading is shown only on the last bar of non-day tabs.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mView)
        View mView;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_study_loading)
        TextView mTvStudyLoading;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 时段布局
     */
    class SlotAdapter extends RecyclerView.Adapter<MySlotHolder> {
        private Context context;

        SlotAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public MySlotHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_study_data_slot, parent, false);
            return new MySlotHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MySlotHolder holder, int position) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mView.getLayoutParams();
            layoutParams.width = DeviceUtil.dpToPxRoundedApp(10);
            // Heights scale so that 60 reaches 105dp and 30 reaches half of that, computed in
            // integer pixels.
            layoutParams.height = DeviceUtil.dpToPxRoundedApp(105) * slotDataList.get(position).getStudyMinutes() / 60;
            holder.mView.setLayoutParams(layoutParams);
            // Every slot bar is drawn selected, whatever its value.
            holder.itemView.setSelected(true);
        }

        @Override
        public int getItemCount() {
            return slotDataList.size();
        }
    }

    class MySlotHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mView)
        View mView;

        MySlotHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * 时长分布
     */
    class DurationAdapter extends RecyclerView.Adapter<MyDurationHolder> {
        private Context context;

        DurationAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public MyDurationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_study_duration, parent, false);
            return new MyDurationHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull MyDurationHolder holder, int position) {
            // The icon is the resource id assigned by name matching in loadStudyData; the
            // description shows study time, a space, then the ratio with a percent sign.
            holder.mIvStudyIcon.setImageResource(pieDataList.get(position).getIcon());
            holder.mTvStudyTitle.setText(pieDataList.get(position).getName());
            holder.mTvStudyDes.setText(pieDataList.get(position).getStudyTime() + " " + pieDataList.get(position).getRatio() + "%");
        }

        @Override
        public int getItemCount() {
            return pieDataList.size();
        }
    }

    class MyDurationHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_study_icon)
        ImageView mIvStudyIcon;
        @BindView(R.id.tv_study_title)
        TextView mTvStudyTitle;
        @BindView(R.id.tv_study_des)
        TextView mTvStudyDes;

        MyDurationHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * 学习概览
     */
    class OverviewAdapter extends RecyclerView.Adapter<MyOverviewHolder> {
        private Context context;

        OverviewAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public MyOverviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_study_overview, parent, false);
            return new MyOverviewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyOverviewHolder holder, int position) {
            // Reads name, total and unit from the shared statistics list. StatisticsAdapter reads
            // secondName, total, unit and action from the same entries.
            holder.mTvTitle.setText(statisticsList.get(position).getName());
            holder.mTvCount.setText(statisticsList.get(position).getTotal());
            holder.mDescribe.setText(statisticsList.get(position).getUnit());
        }

        @Override
        public int getItemCount() {
            return statisticsList.size();
        }


    }

    /**
     * 学习轨迹
     */
    class WeekAdapter extends RecyclerView.Adapter<MyWeekHolder> {
        private Context context;

        WeekAdapter(Context context) {
            this.context = context;
        }

        /**
         * Monday-first labels used as the cell text on the week tab, indexed by item position.
         */
        private String[] weekLabels = {"一", "二", "三", "四", "五", "六", "日"};

        @NonNull
        @Override
        public MyWeekHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_study_week, parent, false);
            return new MyWeekHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyWeekHolder holder, int position) {
            // The week tab shows weekday labels. Other tabs show the record's position plus 1, so
            // a record with position 4 shows 5; month placeholders with -1 show nothing.
            holder.mTvWeekTime.setText(StudyDataDayFragment.this.position == 1 ? weekLabels[position] : recordList.get(position).getPosition() == -1 ? "" : recordList.get(position).getPosition() + 1 + "");
            // The first and last column of each 7-cell row get the left and right end backgrounds;
            // the middle cells get a plain colour.
            holder.mRelativeLayout.setBackgroundResource(position % 7 == 0 ? R.drawable.bg_study_week_left :
                    position % 7 == 6 ? R.drawable.bg_study_week_right : R.color.colorEBEFF4);
            // A study time above 5 is highlighted blue, at half opacity up to 30 and full opacity
            // above that: 20 gives half, 45 full. Otherwise the label's saved background and full
            // opacity are restored, since a recycled holder may carry an earlier highlight.
            if (recordList.get(position).getStudyTime() > 5) {
                holder.mTvWeekTime.setSelected(true);
                holder.mTvWeekTime.setBackgroundResource(R.drawable.bg_blue);
                holder.mTvWeekTime.setAlpha(recordList.get(position).getStudyTime() <= 30 ? 0.5f : 1.0f);
            } else {
                holder.mTvWeekTime.setSelected(false);
                holder.mTvWeekTime.setBackground(holder.mDefaultBackground);
                holder.mTvWeekTime.setAlpha(1.0f);
            }
        }

        @Override
        public int getItemCount() {
            return recordList.size();
        }
    }

    class MyWeekHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_week_time)
        TextView mTvWeekTime;
        @BindView(R.id.mRelativeLayout)
        RelativeLayout mRelativeLayout;
        /**
         * The label's background from the layout, captured before any bind changes it, so
         * unhighlighted cells can be reset.
         */
        Drawable mDefaultBackground;

        MyWeekHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mDefaultBackground = mTvWeekTime.getBackground();
        }

    }

    /**
     * 综合统计
     */
    class StatisticsAdapter extends RecyclerView.Adapter<MyStatisticsHolder> {
        private Context context;

        StatisticsAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public MyStatisticsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_study_statistics, parent, false);
            return new MyStatisticsHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyStatisticsHolder holder, int position) {
            holder.mTvTitle.setText(statisticsList.get(position).getSecondName());
            holder.mTvCount.setText(statisticsList.get(position).getTotal());
            holder.mTvDescribe.setText(statisticsList.get(position).getUnit());
            holder.mTvAction.setText(statisticsList.get(position).getAction());
        }

        @Override
        public int getItemCount() {
            return statisticsList.size();
        }


    }

    /**
     * 勋章布局
     */
    class MedalAdapter extends RecyclerView.Adapter<MyMedalHolder> {
        private Context context;

        MedalAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public MyMedalHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_study_medal, parent, false);
            return new MyMedalHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyMedalHolder holder, int position) {
            GlideUtils.loadUrlUnsized(medalList.get(position).getInitMedalPicUrl(), holder.mIvStudyMedal);
            holder.mTvStudyTitle.setText(medalList.get(position).getName());
            // The achievement time is formatted as year, month and day with the 年, 月, 日
            // characters.
            holder.mTvStudyTime.setText(DateUtil.formatTime(medalList.get(position).getAchieveMedalTime(), "yyyy年MM月dd日"));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // State 3 opens the medal detail page. Any other state first asks the server
                    // to grant the reward, then sets the medal to 3 and plays its animation
                    // dialog, so the next tap opens the details.
                    if (medalList.get(position).getState() == 3) {
                        MedalDetailActivity.start(activity, medalList.get(position).getCode());
                        return;
                    }
                    ApiRequest.receiveMedalReward(medalList.get(position).getCode(), new ResponseCallback<MedalBean>() {
                        @Override
                        public void onResponse(MedalBean medalData) {
                            medalList.get(position).setState(3);
                            MedalJsonDialog medalJsonDialog = new MedalJsonDialog(context, medalList.get(position).getAnimationEffect());
                            medalJsonDialog.show();
                            medalJsonDialog.setData(medalList.get(position).getName(), medalList.get(position).getGotMedalCommentInAnimation(), medalList.get(position).getCode());
                        }

                        // A failed reward request changes nothing: the medal keeps its state, and
                        // a later tap sends the request again.
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    });
                }
            });
        }

        @Override
        public int getItemCount() {
            return medalList.size();
        }
    }

    class MyMedalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_study_medal)
        ImageView mIvStudyMedal;
        @BindView(R.id.iv_study_title)
        TextView mTvStudyTitle;
        @BindView(R.id.iv_study_time)
        TextView mTvStudyTime;

        MyMedalHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * 学习概览
     */
    class MyOverviewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_count)
        TextView mTvCount;
        @BindView(R.id.tv_describe)
        TextView mDescribe;

        MyOverviewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


    /**
     * 综合统计
     */
    class MyStatisticsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_count)
        TextView mTvCount;
        @BindView(R.id.tv_describe)
        TextView mTvDescribe;
        @BindView(R.id.tv_action)
        TextView mTvAction;

        MyStatisticsHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


    /**
     * Does nothing here; data is requested through loadStudyData from onViewCreated and from bar
     * taps.
     */
    @Override
    protected void loadData() {

    }
}
