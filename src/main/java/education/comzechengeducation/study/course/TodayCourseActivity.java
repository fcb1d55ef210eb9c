/*
 * Shows a month calendar of the course schedule above a list of course entries. onCreate binds the
 * views, builds the calendar through setUpCalendar, and then sets up the list, whose adapter reads
 * the courseTimes field directly. Data comes from two requests, each given a listener object.
 * loadCourses asks for one day's entries using a yyyy-MM-dd string, and loadMonthCourses asks for
 * a month using yyyy-MM. The arrow buttons and the pager move between months.
 */
package education.comzechengeducation.study.course;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.bean.study.CourseTimeList;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.dialog.CenterCourseDialog;

import java.util.ArrayList;

public class TodayCourseActivity extends BaseActivity {

    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.calendar_view)
    MonthPager mMonthPager;
    /**
     * The month pages from the calendar adapter are stored here once setUpMonthPager has attached
     * that adapter.
     */
    ArrayList<Calendar> calendars;
    @BindView(R.id.tv_day_year)
    TextView mTvDayYear;
    @BindView(R.id.tv_day_months)
    TextView mTvDayMonths;
    @BindView(R.id.cl_not_study)
    ConstraintLayout mClNotStudy;
    CalendarViewAdapter calendarAdapter;
    CalendarDate currentDate;
    /**
     * The list starts empty, so the list adapter reports zero rows before any response arrives.
     * The adapter reads this field on every bind, so a change appears only after the adapter is
     * notified.
     */
    ArrayList<education.comzechengeducation.bean.study.CourseTimeList> courseTimes = new ArrayList<>();
    CourseAdapter courseAdapter;

    CenterCourseDialog courseDialog;
    private com.ldf.calendar.interf.OnSelectDateListener onSelectDateListener;
    /**
     * This is the template renderer handed to the calendar adapter. Calling setLiveDatas on it
     * also reaches every view made by its copy().
     */
    CourseDayView dayView;

    /**
     * Opens this screen from the given activity without any extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, TodayCourseActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The date listener and the template day view must exist before CalendarViewAdapter is
     * built. The pager needs that adapter before it can be set up.
     */
    private void setUpCalendar() {
        initOnSelectDateListener();
        dayView = new CourseDayView(this, R.layout.course_day);
        calendarAdapter = new CalendarViewAdapter(this,
                onSelectDateListener,
                CalendarAttr.CalendarType.MONTH,
                CalendarAttr.WeekArrayType.Monday,
                dayView);
        setUpMonthPager();
        // The first day request and the month header both use a freshly built CalendarDate, not a
        // date selected in the pager.
        CalendarDate calendarDate = new CalendarDate();
        loadCourses(calendarDate);
        showMonthHeader();

    }

    private void showMonthHeader() {
        // currentDate is replaced here, so the header labels and the month request both follow
        // this new date rather than any earlier value.
        currentDate = new CalendarDate();

        // The small label shows the month number with a suffix. The other label shows the year, a
        // line break, and DateUtil's abbreviation of the month.
        mTvDayMonths.setText(currentDate.getMonth() + "月");
        mTvDayYear.setText(currentDate.getYear() + "\n" + DateUtil.getMonthAbbr(currentDate.getMonth()));
        loadMonthCourses(currentDate);

    }

    private void initOnSelectDateListener() {
        onSelectDateListener = new DateSelectListener(this);
    }

    private void setUpMonthPager() {
        mMonthPager.setAdapter(calendarAdapter);
        // The adapter is attached first so the pager can jump to the library's current-day page,
        // and so getPagers returns the pages that adapter built.
        mMonthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        mMonthPager.setPageTransformer(false, new MonthPageTransformer(this));
        calendars = calendarAdapter.getPagers();
        mMonthPager.addOnPageChangeListener(new ItemClickListener(this));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_course);
        // Views are bound before setUpCalendar, because it uses the pager and the header labels.
        // Calling it before binding would hit null fields.
        ButterKnife.bind(this);
        initBaseView();
        StatusBarUtils.setFullScreenStatusBar(this);
        mTitleView.setBackgroundResource(R.drawable.bg_btn_submit_not_short);
        courseDialog = new CenterCourseDialog(this);
        setUpCalendar();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // The list adapter is created after setUpCalendar has sent its requests. It holds no data
        // of its own and reads the activity's courseTimes list.
        courseAdapter = new CourseAdapter(this);
        mRecyclerView.setAdapter(courseAdapter);
        // With nested scrolling disabled, the list does not take part in nested scrolling with a
        // scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mTitleView.setOnRightClickListener(new TitleRightClickListener(this));

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records this page under fixed labels every time the screen pauses, including when
        // another screen opens over it.
        BuriedPointUtil.savePreviousPage("我的课表", "", "功能页");
    }

    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onclick(View view) {
        // Each arrow moves the pager by one page in its direction. No bounds check is made here.
        switch (view.getId()) {
            case R.id.iv_left:
                mMonthPager.setCurrentItem(mMonthPager.getCurrentItem() - 1);
                break;
            case R.id.iv_right:
                mMonthPager.setCurrentItem(mMonthPager.getCurrentItem() + 1);
                break;
        }

    }

    /**
     * Each row comes straight from the activity's courseTimes list, one row per entry.
     */
    class CourseAdapter extends RecyclerView.Adapter<MyHolder> {

        private Context context;

        CourseAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {

            holder.mTvTitle.setText(courseTimes.get(position).getTaskName());
            holder.mTvDes.setText(courseTimes.get(position).getCourseName());
            holder.mTvTime.setText(courseTimes.get(position).getStartTime());
            int status = courseTimes.get(position).getStatus();//直播状态 0:未开始 1:直播中 2:直播结束
            // Statuses 0, 1 and 2 each get their own label. Any other value, including a negative
            // one, gets a fourth label.
            holder.mTvStatus.setText(status == 0 ? "即将直播" : (status == 1 ? "直播中" : (status == 2 ? "直播结束" : "查看回放")));
            // Only status 1 gets the highlighted background, white text and an enabled state.
            // Every other status gets the gray background, with accent text for 3 and up and gray
            // text for 0, 2 or negative values.
            if (status == 1) {
                holder.mTvStatus.setBackgroundResource(R.drawable.bg_btn_short_submit_25);
                holder.mTvStatus.setEnabled(true);
                holder.mTvStatus.setTextColor(getResources().getColor(R.color.white));
            } else {
                holder.mTvStatus.setBackgroundResource(R.drawable.bg_gray_short_25);
                if (status >= 3) {
                    holder.mTvStatus.setTextColor(getResources().getColor(R.color.color5B91FF));
                } else {
                    holder.mTvStatus.setTextColor(getResources().getColor(R.color.color999999));
                }
            }
            // The click listener is given the position as it was at bind time.
            holder.itemView.setOnClickListener(new CourseItemClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return courseTimes.size();
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_today_course, viewGroup, false);

            return new MyHolder(view);
        }

    }

    /**
     * Holds one course row. ButterKnife.bind fills its four text views from the item view through
     * the matching MyHolder view-binding class.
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

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Requests one day's course entries for the date in yyyy-MM-dd form. The method is
     * package-visible, so other classes in this package can call it.
     */
    final void loadCourses(CalendarDate calendarDate) {
        ApiRequest.getMyCourseTableDetails(formatDate(calendarDate), new AllCourseClickListener(this));
    }

    @NonNull
    public static String formatDate(CalendarDate calendarDate) {
        StringBuilder dateBuilder = new StringBuilder();
        dateBuilder.append(calendarDate.getYear());
        dateBuilder.append("-");
        int month = calendarDate.getMonth();
        if (month < 10) {
            dateBuilder.append("0");
        }
        dateBuilder.append(month);
        dateBuilder.append("-");
        int day = calendarDate.getDay();
        if (day < 10) {
            dateBuilder.append("0");
        }
        dateBuilder.append(day);
        return dateBuilder.toString();
    }

    @NonNull
    public static String formatYearMonth(CalendarDate calendarDate) {
        StringBuilder dateBuilder = new StringBuilder();
        dateBuilder.append(calendarDate.getYear());
        dateBuilder.append("-");
        int month = calendarDate.getMonth();
        if (month < 10) {
            dateBuilder.append("0");
        }
        dateBuilder.append(month);
        return dateBuilder.toString();
    }

    /**
     * Requests the month's course table. showMonthHeader calls it with the freshly built date.
     */
    private void loadMonthCourses(CalendarDate calendarDate) {
        ApiRequest.getMyCourseTable(formatYearMonth(calendarDate), new CourseClickListener(this));
    }


}
