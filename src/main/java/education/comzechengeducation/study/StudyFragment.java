/*
 * Runs the study-centre screen: a week/month calendar whose selected day lists that day's live
 * lessons, and a tabbed pager of purchased courses grouped by subject. onViewCreated binds the
 * views, registers with EventBus, wires the calendar and app-bar listeners and builds the tabs;
 * after that, each calendar change fetches the month markers and the chosen day's lessons.
 * loadDataIfReady fetches the purchased courses into buyCourses; it runs on resume when logged in,
 * when the fragment is shown again, on pull-to-refresh and after login. groupCourses then splits
 * them into courseGroups, keeps planFragments and subjectTitles index-aligned with it, and
 * refreshes the pager and the indicator. The two filter toggles and the removal event regroup the
 * cached list without a new request, and EventStudyManage sets the manage toggle from each posted
 * PlaybackEvent.
 */
package education.comzechengeducation.study;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.android.material.appbar.AppBarLayout;

import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.study.BuyCourseList;
import education.comzechengeducation.bean.study.BuyCourseListBean;
import education.comzechengeducation.bean.study.CourseTimeList;
import education.comzechengeducation.bean.study.MyCourseList;
import education.comzechengeducation.bean.study.StudyHomeBean;
import education.comzechengeducation.caledar.calendar.BaseCalendar;
import education.comzechengeducation.caledar.calendar.Miui10Calendar;
import education.comzechengeducation.caledar.enumeration.CalendarState;
import education.comzechengeducation.caledar.enumeration.DateChangeBehavior;
import education.comzechengeducation.caledar.listener.CalendarChangeListener;
import education.comzechengeducation.event.StudyCourseListEvent;
import education.comzechengeducation.event.ZoomEvent;
import education.comzechengeducation.event.PlaybackEvent;
import education.comzechengeducation.home.ClassRoomActivity;
import education.comzechengeducation.home.CourseDetailActivity;
import education.comzechengeducation.study.collect.MyCollectActivity;
import education.comzechengeducation.study.download.DownloadManageActivity;
import education.comzechengeducation.study.history.MyHistoryActivity;
import education.comzechengeducation.study.note.MyNoteActivity;
import education.comzechengeducation.study.question.MyQuestionActivity;
import education.comzechengeducation.study.sign.SignActivity;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.StringUtil;
import education.comzechengeducation.widget.FastClickUtils;
import education.comzechengeducation.widget.dialog.CenterCourseDialog;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDate;

/**
 * des:学习中心页面
 */
public class StudyFragment extends BaseFragment implements RefreshLoadMoreLayout.CallBack {
    @BindView(R.id.iv_calendar_switch)
    ImageView mIvCalendarSwitch;
    @BindView(R.id.miui10Calendar)
    Miui10Calendar miui10Calendar;
    @BindView(R.id.tv_no_course)
    TextView mTvNoCourse;
    @BindView(R.id.tv_year_and_month)
    TextView mTvYearAndMonth;
    @BindView(R.id.choose_date_view)
    RelativeLayout mChooseDateView;
    @BindView(R.id.mNestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mTextView)
    TextView mTextView;
    @BindView(R.id.cl_not_content)
    ConstraintLayout mClNotContent;
    @BindView(R.id.mConstraintLayout)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.mRelativeLayout1)
    RelativeLayout mRelativeLayout1;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.text_not_study_course)
    TextView mTextNotStudyCourse;
    @BindView(R.id.text_not_expire_course)
    TextView mTextNotExpireCourse;
    @BindView(R.id.mLinearLayout1)
    LinearLayout mLinearLayout1;
    @BindView(R.id.mConstraintLayout1)
    ConstraintLayout mConstraintLayout1;
    @BindView(R.id.linear_manage)
    LinearLayout mLinearManage;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.mLinearLayout2)
    LinearLayout mLinearLayout2;
    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    @BindView(R.id.linear_calendar_bar)
    LinearLayout mLinearCalendarBar;
    @BindView(R.id.relative_loading)
    RelativeLayout mRelativeLoading;
    @BindView(R.id.relative_plan_loading)
    RelativeLayout mRelativePlanLoading;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    private TodayCourseAdapter courseAdapter;
    private TextView removeTextView;
    private CenterCourseDialog courseProblemDialog;
    private MyPagerAdaper pagerAdapter;
    /**
     * Lessons of the selected calendar day; loadTodayCourses fills it and TodayCourseAdapter reads
     * it by position without keeping a copy.
     */
    private ArrayList<CourseTimeList> todayCourses = new ArrayList<>();
    /**
     * One page fragment per tab index; groupCourses only appends here and reuses existing entries
     * by index, so after a regroup shrinks courseGroups this list can hold more fragments than
     * there are tabs.
     */
    private ArrayList<Fragment> planFragments = new ArrayList<>();
    /**
     * False while the fragment is hidden; onResume skips loading then.
     */
    private boolean visible = true;
    /**
     * Running total in px of bound row heights plus 12 dp per row; it is reset to 0 before each
     * new day's list so the calendar's target height is summed from scratch.
     */
    private int itemsHeight = 0;
    /**
     * Maps a subject name to its courses, with "全部" holding every course that passes the filters;
     * being a LinkedHashMap, its key order, and so the tab order, follows first appearance in
     * buyCourses.
     */
    private HashMap<String, ArrayList<BuyCourseList>> courseGroups = new LinkedHashMap<>();
    /**
     * Latest purchased-course list from the server; the filters and removals work on this cached
     * copy.
     */
    private ArrayList<BuyCourseList> buyCourses = new ArrayList<>();
    /**
     * Tab titles rebuilt from the courseGroups keys, so index i names page i.
     */
    private List<String>subjectTitles = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_study, container, false);
    }

    /**
     * 加载数据
     */
    private void loadDataIfReady() {
        ApiRequest.getMyStudyProjects(new ResponseCallback<BuyCourseListBean>() {
            @Override
            public void onResponse(BuyCourseListBean response) {
                // On success the plan area is revealed and the spinner and pull-to-refresh are
                // stopped before the list is replaced.
                mConstraintLayout1.setVisibility(View.VISIBLE);
                mRelativePlanLoading.setVisibility(View.GONE);
                mRefreshLoadMoreLayout.stopRefresh();
                buyCourses = response.getMyStudyProjectCourseDataList();
                // Each fresh load resets the filters to only-unexpired on and only-unfinished off
                // before regrouping.
                mTextNotStudyCourse.setSelected(false);
                mTextNotExpireCourse.setSelected(true);
                groupCourses();
                pagerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure only the refresh spinner stops; buyCourses and the tabs keep their
                // previous contents.
                mRefreshLoadMoreLayout.stopRefresh();
            }
        });
    }

    /**
     * Sizes the pager and wires the tab strip to it. The navigator adapter reads courseGroups and
     * subjectTitles live, so later groupCourses calls only need notifyDataSetChanged rather than a
     * new navigator.
     */
    private void setupTabs(){
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mViewPager.getLayoutParams();
        // The height is the screen's long side minus 232 dp minus the status bar, and the status
        // bar is left out on notch screens; for example, a 2340 px long side, 232 dp converting to
        // 696 px and a 72 px status bar give 1572 px.
        params.height = DeviceUtil.getScreenLongSide() - DeviceUtil.dpToPxRoundedApp(232f) - (StatusBarUtils.isNotchScreen(activity) ? 0 : StatusBarUtils.getStatusBarHeight());
        mViewPager.setLayoutParams(params);
        // The adapter is created and attached only on the first call; later calls just notify the
        // existing one.
        if (pagerAdapter == null) {
            pagerAdapter = new MyPagerAdaper(getChildFragmentManager());
            mViewPager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.notifyDataSetChanged();
        }
        // Keeps up to 20 pages on each side of the current one alive, so switching subject tabs
        // does not recreate plan fragments.
        mViewPager.setOffscreenPageLimit(20);
        CommonNavigator navigator = new CommonNavigator(activity);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows courseGroups, as MyPagerAdaper.getCount does.
                return courseGroups == null ? 0 :courseGroups.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color242833));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.color4070FF));
                colorTransitionPagerTitleView.setTextSize(16);
                // groupCourses rebuilds subjectTitles from the same keys, so position is in range
                // whenever getCount allows it.
                colorTransitionPagerTitleView.setText(subjectTitles.get(position));
                colorTransitionPagerTitleView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title pages to its tab; ViewPagerHelper.bind below keeps the
                        // indicator following swipes.
                        mViewPager.setCurrentItem(position);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(DeviceUtil.dpToPxRoundedApp(16f));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(DeviceUtil.dpToPxRoundedApp(2f));
                indicator.setColors(getResources().getColor(R.color.color4070FF));
                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * 按科目分组课程并刷新标签页
     */
    private void groupCourses() {
        // The groups are rebuilt from buyCourses on every call, so filter toggles and removals
        // need no new request.
        courseGroups.clear();
        for (int i = 0; i < buyCourses.size(); i++) {
            // When the unexpired filter is on, a course whose isUnOverdueCourse is false is added
            // to no list, but "全部" and its subject key are still created, so its subject still
            // gets a tab that may be empty.
            if(mTextNotExpireCourse.isSelected() && !buyCourses.get(i).isUnOverdueCourse()){
                ArrayList<BuyCourseList> courses = new ArrayList<>();
                if(!courseGroups.containsKey("全部")){
                    courseGroups.put("全部", courses);
                }
                if(!courseGroups.containsKey(buyCourses.get(i).getSubject())){
                    courseGroups.put(buyCourses.get(i).getSubject(), new ArrayList<BuyCourseList>());
                }
            }else if(mTextNotStudyCourse.isSelected() && buyCourses.get(i).isFinished()){
                ArrayList<BuyCourseList> courses = new ArrayList<>();
                if(!courseGroups.containsKey("全部")){
                    courseGroups.put("全部", courses);
                }
                if(!courseGroups.containsKey(buyCourses.get(i).getSubject())){
                    courseGroups.put(buyCourses.get(i).getSubject(), new ArrayList<BuyCourseList>());
                }
            }else {
                // A kept course goes into "全部" and into its own subject list; "全部" is always the
                // first key because every branch inserts it before the subject key.
                if(courseGroups.containsKey("全部")){
                    courseGroups.get("全部").add(buyCourses.get(i));
                }else {
                    ArrayList<BuyCourseList> courses = new ArrayList<>();
                    courses.add(buyCourses.get(i));
                    courseGroups.put("全部", courses);
                }

                if(courseGroups.containsKey(buyCourses.get(i).getSubject())){
                    courseGroups.get(buyCourses.get(i).getSubject()).add(buyCourses.get(i));
                }else {
                    ArrayList<BuyCourseList> courses = new ArrayList<>();
                    courses.add(buyCourses.get(i));
                    courseGroups.put(buyCourses.get(i).getSubject(), courses);
                }
            }
        }
        subjectTitles = new ArrayList<>(courseGroups.keySet());
        // For each tab index, an existing StudyPlanFragment gets its new list through a
        // StudyCourseListEvent that carries the index and the manage state; only indices past the
        // end of planFragments get a new fragment. For example, 3 fragments and 5 groups post
        // events for 0 to 2 and create fragments for 3 and 4.
        for (int i = 0; i < courseGroups.size(); i++) {
            if(planFragments.size() >= i + 1 && planFragments.get(i) instanceof StudyPlanFragment){
                EventBus.getDefault().post(new StudyCourseListEvent(i, courseGroups.get(subjectTitles.get(i)), mLinearManage.isSelected()));
            }else {
                planFragments.add(StudyPlanFragment.newInstance(i, courseGroups.get(subjectTitles.get(i)), mLinearManage.isSelected()));
            }
        }
        // With no groups at all, the empty placeholder replaces the tab area.
        mClNotContent.setVisibility(courseGroups.isEmpty() ? View.VISIBLE : View.GONE);
        mLinearLayout.setVisibility(courseGroups.isEmpty() ? View.GONE : View.VISIBLE);
        pagerAdapter.notifyDataSetChanged();
        magicIndicator.getNavigator().notifyDataSetChanged();
        // Clamps the current page when the tab count shrank; for example, on tab 3 with only 2
        // titles left it moves to tab 1. With no titles the page is left alone.
        if(!subjectTitles.isEmpty() && subjectTitles.size() - 1 < mViewPager.getCurrentItem()){
            mViewPager.setCurrentItem(subjectTitles.size() - 1);
        }
    }

    /**
     * Row holder for TodayCourseAdapter; ButterKnife fills its fields through
     * StudyFragment$MyHolder_ViewBinding.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_des)
        TextView mTvDes;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_status)
        TextView mTvStatus;
        @BindView(R.id.mConstraintLayout)
        ConstraintLayout mConstraintLayout;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Lists todayCourses directly, so loadTodayCourses must notify it after changing that list;
     * binding rows also drives the calendar height animation.
     */
    class TodayCourseAdapter extends RecyclerView.Adapter<MyHolder> {
        private Context context;

        TodayCourseAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {
            // Copies the row's params to set 16 dp side margins, a 16 dp top margin on the first
            // row and 6 dp on the others, and a 6 dp bottom margin.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(holder.mConstraintLayout.getLayoutParams());
            layoutParams.setMargins(DeviceUtil.dpToPxRoundedApp(16f), DeviceUtil.dpToPxRoundedApp(position == 0 ? 16f : 6f), DeviceUtil.dpToPxRoundedApp(16f), DeviceUtil.dpToPxRoundedApp(6f));
            holder.itemView.setLayoutParams(layoutParams);
            holder.mTvTitle.setText(todayCourses.get(position).getTaskName());
            // The source line shows the train name followed by ">" only when a train name is set,
            // then the course name.
            holder.mTvDes.setText("来自：" + (StringUtil.isNullOrEmpty(todayCourses.get(position).getTrainName()) ? "" : (todayCourses.get(position).getTrainName() + ">")) + todayCourses.get(position).getCourseName());
            holder.mTvTime.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp-Bold.otf"));
            holder.mTvTime.setText(todayCourses.get(position).getStartTime());
            // Any status other than 0, 1, 2, 6 and 7 falls through to the "看回放" label and the gray
            // badge below.
            final int status = todayCourses.get(position).getStatus();
            //（0||6表示待直播 1||7表示直播中 2表示已结束）
            holder.mTvStatus.setText(status == 0 || status == 6 ? "待直播" : status == 1 || status == 7 ? "直播中" : status == 2 ? "已结束" : "看回放");
            //修改状态显示的颜色
            if(status == 0 || status == 1 || status == 6 || status == 7){
                holder.mTvStatus.setBackgroundResource(R.drawable.bg_blue_short_2_line_color4070ff);
                holder.mTvStatus.setTextColor(getResources().getColor(R.color.color4070FF));
            }else {
                holder.mTvStatus.setBackgroundResource(R.drawable.bg_gray_short_2_line_color989eb2);
                holder.mTvStatus.setTextColor(getResources().getColor(R.color.color989EB2));
            }
            // Posted so the row has been laid out and getHeight is real. Each row adds its height
            // plus 12 dp to itemsHeight, and the row at the last position then animates the
            // calendar to its month (300 dp) or week (60 dp) base plus 60 dp plus the summed rows;
            // for example, two 200 px rows with 12 dp as 36 px give itemsHeight 472.
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    itemsHeight += holder.itemView.getHeight() + DeviceUtil.dpToPxRoundedApp(12f);
                    if(position == todayCourses.size() - 1){
                        // The 72 dp empty-list term is always 0 here, since a bound position means
                        // the list is non-empty.
                        int toHeight = DeviceUtil.dpToPxRoundedApp(miui10Calendar.getCalendarState() == CalendarState.MONTH ? 300f : 60f) + DeviceUtil.dpToPxRoundedApp(!todayCourses.isEmpty() ? 0f : 72f) + itemsHeight +  DeviceUtil.dpToPxRoundedApp(60f);
                        animateViewHeight(miui10Calendar.getHeight(), toHeight, miui10Calendar, 240);
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every row tap first posts PlaybackEvent(false, false, 0.4f); statuses 6 and
                    // 7 open the course detail in appointment mode, and all others open the
                    // classroom for that task.
                    EventBus.getDefault().post(new PlaybackEvent(false, false, 0.4f));
                    if(status == 6 || status == 7){
                        CourseDetailActivity.startAppoint(activity, todayCourses.get(position).getCourseId(), todayCourses.get(position).getTaskId(), true);
                    }else {
                        ClassRoomActivity.startWithTask(activity, todayCourses.get(position).getCourseId(), todayCourses.get(position).getTaskId());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return todayCourses.size();
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_today_course, parent, false);
            return new MyHolder(view);
        }
    }

    /**
     * Pages are read live from planFragments by position and counted from courseGroups, so
     * planFragments needs at least courseGroups.size() entries before each notify, which
     * groupCourses ensures.
     */
    public class MyPagerAdaper extends FragmentPagerAdapter {
        public MyPagerAdaper(@NonNull FragmentManager fm) {
            super(fm);
        }

        public MyPagerAdaper(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public int getCount() {
            return courseGroups.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return planFragments.get(position);
        }

        /**
         * POSITION_NONE tells ViewPager that every page changed on each notify, so it re-evaluates
         * all pages after a regroup instead of keeping old positions.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Unregisters from EventBus along with the view; onViewCreated registers again when a new view
     * is made.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Tracks visibility for onResume and reloads the course list each time the fragment is shown
     * again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        visible = !hidden;
        if(visible){
            loadDataIfReady();
        }
    }

    @Override
    protected void loadData() {

    }

    /**
     * Pull-to-refresh reloads only the purchased-course list, not the calendar data.
     */
    @Override
    public void onRefresh() {
        loadDataIfReady();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * The last vertical offset reported by the app bar, held statically and so shared across
     * instances.
     */
    public static int appBarOffset;

    /**
     * Study home data; LateleKechengFragment copies its recent courses from it.
     */
    public static StudyHomeBean studyData;

    /**
     * Skipped while hidden, since onHiddenChanged handles the reload then; otherwise it reloads
     * only if the mIsLogin flag in the sampleclean preferences is true.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(!visible){
            return;
        }
        if(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin,false)){
            loadDataIfReady();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before anything below touches them.
        ButterKnife.bind(this, view);
        // Guarded because EventBus throws when the same subscriber is registered twice.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // Top padding equal to the status bar height keeps the content below it.
        mConstraintLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
        // Refresh is enabled and load-more disabled; this fragment is the callback that receives
        // onRefresh.
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this).canRefresh(true).canLoadMore(false));
        removeTextView = activity.findViewById(R.id.text_remove);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(mLayoutManager);
        courseAdapter = new TodayCourseAdapter(activity);
        mRecyclerView.setAdapter(courseAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        // The initial filter shows only unexpired courses.
        mTextNotExpireCourse.setSelected(true);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) miui10Calendar.getLayoutParams();
        // The calendar starts at 254 dp (60 + 194) in week state, until a bound day list animates
        // it to its measured height.
        layoutParams.height = DeviceUtil.dpToPxRoundedApp(60f) + DeviceUtil.dpToPxRoundedApp(194f);
        miui10Calendar.setLayoutParams(layoutParams);
        miui10Calendar.setCalendarState(CalendarState.WEEK);
        // Collapses the 34 dp bar under the calendar to 0, as week state begins.
        animateViewHeight(DeviceUtil.dpToPxRoundedApp(34f), 0, mLinearCalendarBar, 240);
        mIvCalendarSwitch.setSelected(miui10Calendar.getCalendarState() == CalendarState.WEEK);
        miui10Calendar.setOnCalendarChangedListener(new CalendarChangeListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior behavior) {
                // The month is zero-padded, so 3 becomes "03" and 11 stays "11"; the same padding
                // is used in the marker request key.
                mTvYearAndMonth.setText(year + "年" + (month >= 10 ? month : ("0" + month)) + "月");

                loadMonthMarks(year + "-" + (month >= 10 ? month : ("0" + month)));//获取当月所有日历数据,初始化所有点
                // The date is null-checked before loading the day's lessons; the month markers
                // load either way.
                if (localDate != null) {
                    loadTodayCourses(localDate.toString());//获取选中日期的课程
                }
            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the app bar is fully expanded; the refresh layout gets type
                // 0 then and 1 otherwise.
                appBarOffset = verticalOffset;
                mRefreshLoadMoreLayout.setType(verticalOffset == 0 ? 0 : 1);
                // If manage mode is on and the course list area has scrolled fully off screen,
                // manage mode is switched off and a PlaybackEvent carrying that state is posted.
                if (mLinearManage.isSelected() && !mNestedScrollView.getGlobalVisibleRect(new Rect())) {
                    //隐藏底部删除按钮
                    mLinearManage.setSelected(false);
                    EventBus.getDefault().post(new PlaybackEvent(mLinearManage.isSelected(), false, 0.4f));
                }
            }
        });
        setupTabs();
    }

    /**
     * 加载今日的课程
     */
    private void loadTodayCourses(String date) {
        ApiRequest.getMyCourseTableDetails(date, new ResponseCallback<MyCourseList>() {
            @Override
            public void onResponse(MyCourseList response) {
                // Replaces rather than appends, so the adapter only shows the chosen day.
                todayCourses.clear();
                todayCourses.addAll(response.getCourseTimeList());
                mTextView.setText("今日共有" + todayCourses.size() + "节课");
                mTvNoCourse.setVisibility(todayCourses.isEmpty() ? View.VISIBLE : View.GONE);
                // Reset before the notify so the bind-time height sum starts again for the new
                // rows.
                itemsHeight = 0;
                courseAdapter.notifyDataSetChanged();
                mRelativeLoading.setVisibility(View.GONE);
            }

            // On failure the old list and the loading overlay stay as they were.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

    }

    @OnClick({R.id.iv_month_left, R.id.iv_month_right, R.id.iv_calendar_switch, R.id.iv_course_problem, R.id.ll_recent_learning, R.id.ll_question_and_answer, R.id.ll_my_note, R.id.ll_my_collect, R.id.ll_download, R.id.text_not_expire_course, R.id.text_not_study_course, R.id.iv_home_course, R.id.linear_manage})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_calendar_switch:
                // Proceeds only when isFastClick(300) returns true.
                if(!FastClickUtils.isFastClick(300)){
                    return;
                }
                // The month and week target heights share the same content part (72 dp if there
                // are no lessons, else 0, plus itemsHeight plus 60 dp) and differ only by the 300
                // dp or 60 dp base.
                int toHeight1 = DeviceUtil.dpToPxRoundedApp(300f) + (DeviceUtil.dpToPxRoundedApp(!todayCourses.isEmpty() ? 0f : 72f) + itemsHeight + DeviceUtil.dpToPxRoundedApp(60f));
                int toHeight2 = DeviceUtil.dpToPxRoundedApp(60f) + (DeviceUtil.dpToPxRoundedApp(!todayCourses.isEmpty() ? 0f : 72f) + itemsHeight + DeviceUtil.dpToPxRoundedApp(60f));
                // The state switches first, then the heights animate toward the new mode, and the
                // 34 dp bar is shown or hidden with it.
                if (miui10Calendar.getCalendarState() == CalendarState.WEEK) {
                    miui10Calendar.toMonth();
                    animateViewHeight(toHeight2, toHeight1, miui10Calendar, 240);
                    animateViewHeight(0, DeviceUtil.dpToPxRoundedApp(34f), mLinearCalendarBar, 240);
                } else {
                    miui10Calendar.toWeek();
                    animateViewHeight(toHeight1, toHeight2, miui10Calendar, 240);
                    animateViewHeight(DeviceUtil.dpToPxRoundedApp(34f), 0, mLinearCalendarBar, 240);
                }
                mIvCalendarSwitch.setSelected(miui10Calendar.getCalendarState() != CalendarState.WEEK);
                // The app bar's relayout runs after 500 ms, past the 240 ms animations, and is
                // skipped if the field is null by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(appBarLayout != null){
                            appBarLayout.requestLayout();
                        }
                    }
                }, 500);
                break;
            case R.id.iv_month_left:
                miui10Calendar.toLastPager();
                break;
            case R.id.iv_month_right:
                miui10Calendar.toNextPager();
                break;
            // A new dialog is created on each tap.
            case R.id.iv_course_problem:
                courseProblemDialog = new CenterCourseDialog(activity);
                courseProblemDialog.show();
                break;
            case R.id.ll_recent_learning://最近学习
                // Each navigation shortcut posts PlaybackEvent(false, false, 0.4f) before starting
                // its screen.
                EventBus.getDefault().post(new PlaybackEvent(false, false, 0.4f));
                MyHistoryActivity.start(activity, 0);
                break;
            case R.id.ll_question_and_answer://问答
                EventBus.getDefault().post(new PlaybackEvent(false, false, 0.4f));
                MyQuestionActivity.start(activity);
                break;
            case R.id.ll_my_note://我的笔记
                EventBus.getDefault().post(new PlaybackEvent(false, false, 0.4f));
                MyNoteActivity.start(activity);
                break;
            case R.id.ll_my_collect://我的收藏
                EventBus.getDefault().post(new PlaybackEvent(false, false, 0.4f));
                MyCollectActivity.start(activity);
                break;
            case R.id.ll_download://下载管理
                EventBus.getDefault().post(new PlaybackEvent(false, false, 0.4f));
                DownloadManageActivity.launch(activity);
                break;
            case R.id.text_not_expire_course://未过期课程
                // Each filter toggle flips its own selection and regroups the cached list; the two
                // are independent, so both can be on at once.
                mTextNotExpireCourse.setSelected(!mTextNotExpireCourse.isSelected());
                groupCourses();
                break;
            case R.id.text_not_study_course://未学完课程
                mTextNotStudyCourse.setSelected(!mTextNotStudyCourse.isSelected());
                groupCourses();
                break;
            case R.id.iv_home_course://学习中心的签到功能
                EventBus.getDefault().post(new PlaybackEvent(false, false, 0.4f));
                SignActivity.start(activity);
                break;
            case R.id.linear_manage://课程删除
                // Flips manage mode and posts a PlaybackEvent carrying the new state, which this
                // fragment's EventStudyManage also receives.
                mLinearManage.setSelected(!mLinearManage.isSelected());
                EventBus.getDefault().post(new PlaybackEvent(mLinearManage.isSelected(), false, 0.4f));
                break;
        }
    }

    /**
     * 加载全月标记日
     *
     * @param yearAndMonth 时间
     */
    private void loadMonthMarks(String yearAndMonth) {
        ApiRequest.getMyCourseTable(yearAndMonth, new ResponseCallback<MyCourseList>() {
            @Override
            public void onResponse(MyCourseList response) {
                // The overlay is hidden 500 ms after success, but at once on failure.
                mRelativeLayout1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRelativeLayout1.setVisibility(View.GONE);
                    }
                }, 500);
                Map<String, Integer> map = new HashMap<>();
                for (int i = 0; i < response.getCourseTimeList().size(); i++) {
                    int status = response.getCourseTimeList().get(i).getStatus();
                    // Status 6 gets F2BC85, any other status above 1 gets 989EB2, and 0, 1 or
                    // anything lower gets 4070FF; a later lesson on the same liveDay overwrites an
                    // earlier one's color in the map.
                    int colorRes = Color.parseColor(status == 6 ? "#F2BC85" : status > 1 && status != 6 ? "#989EB2" : "#4070FF");
                    map.put(response.getCourseTimeList().get(i).getLiveDay(), colorRes);
                }
                // The painter receives the whole month's map at once.
                miui10Calendar.getCalendarPainter().setDayColors(map);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                mRelativeLayout1.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Animates the view's layout height in px from fromHeight to toHeight over time ms, writing
     * each frame's value into the view's existing layout params and requesting layout, so the view
     * must already have layout params.
     */
    private void animateViewHeight(int fromHeight, int toHeight, final View view, int time) {
        ValueAnimator anim = ValueAnimator.ofInt(fromHeight, toHeight);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.requestLayout();
            }
        });
        anim.setDuration(time);
        anim.start();
    }

    /**
     * 登录事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventLogin(ZoomEvent event) {
        //如果已登录，重新获取数据并回到今天
        if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
            // Only when the login flag is set does this reload the course list and move the
            // calendar to today.
            onRefresh();
            miui10Calendar.toToday();
        }
    }

    /**
     * 删除事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventPlanRefreshData(StudyCourseListEvent event) {
        // Removes from buyCourses every course whose courseId and goodsType both match an item in
        // the event's list, then regroups; a null list leaves everything untouched.
        if(event.studyProjectList != null){
            for (int i = 0; i < event.studyProjectList.size(); i++) {
                // Walks backward so that removing index j does not shift the entries still to be
                // checked.
                for (int j = buyCourses.size() - 1; j >= 0 ; j--) {
                    if(event.studyProjectList.get(i).getCourseId() == buyCourses.get(j).getCourseId() && event.studyProjectList.get(i).getGoodsType() == buyCourses.get(j).getGoodsType()){
                        buyCourses.remove(j);
                    }
                }
            }
            groupCourses();
        }
    }

    /**
     * 删除事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventStudyManage(PlaybackEvent event) {
        // Manage mode mirrors the event's playing flag, and whenever that leaves it off, the
        // mStudyPlan preference is cleared to an empty string.
        mLinearManage.setSelected(event.playing);
        if(!mLinearManage.isSelected()){
            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mStudyPlan, "").apply();
        }
    }
}
