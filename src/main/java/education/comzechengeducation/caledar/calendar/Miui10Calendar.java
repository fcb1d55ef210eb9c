/*
 * Stacks a month pager and a week pager at the top and lays the remaining children out below them.
 * Only the pager for the current state is visible and measured. Both pagers read one selected date
 * kept here. Page changes, taps and toToday all go through select, which stores the date, moves
 * both pagers silently so they stay in step, and then notifies the listener.
 */
package education.comzechengeducation.caledar.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import education.comzechengeducation.R;
import education.comzechengeducation.caledar.enumeration.CalendarState;
import education.comzechengeducation.caledar.enumeration.CalendarType;
import education.comzechengeducation.caledar.enumeration.DateChangeBehavior;
import education.comzechengeducation.caledar.listener.CalendarChangeListener;
import education.comzechengeducation.caledar.painter.CalendarDayPainter;

import org.joda.time.LocalDate;

/**
 * 月、周两种状态切换的日历: 顶部是月日历(高度ncCalendarHeight，默认300dp)或周日历(其1/5)，
 * 布局里的子View(内容)排在日历下面。月、周日历共用一个选中日期，翻页、点击日期、回到今天都会回调
 */
public class Miui10Calendar extends ViewGroup {

    /**
     * The two pagers are added first, at child indexes 0 and 1. Measure and layout treat every
     * later child as content.
     */
    private final BaseCalendar mMonthCalendar;
    private final BaseCalendar mWeekCalendar;
    private final CalendarDayPainter mPainter;
    private final int mMonthHeight;
    private CalendarState mState = CalendarState.MONTH;
    /**
     * The selection starts as today, which the listener receives as soon as it is set.
     */
    private LocalDate mSelectedDate = new LocalDate();
    private CalendarChangeListener mListener;

    public Miui10Calendar(Context context) {
        this(context, null);
    }

    public Miui10Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NCalendar);
        // The default is 300 dp converted to pixels. At density 3 that is 900 px.
        mMonthHeight = (int) array.getDimension(R.styleable.NCalendar_ncCalendarHeight, 300 * getResources().getDisplayMetrics().density);
        array.recycle();
        // The painter is created here because every page's onDraw reaches it through
        // getCalendarPainter.
        mPainter = new CalendarDayPainter(context, this);
        mMonthCalendar = new BaseCalendar(context, this, CalendarType.MONTH);
        mWeekCalendar = new BaseCalendar(context, this, CalendarType.WEEK);
        addView(mMonthCalendar);
        addView(mWeekCalendar);
        // The week pager starts hidden to match the initial MONTH state.
        mWeekCalendar.setVisibility(GONE);
    }

    public CalendarDayPainter getCalendarPainter() {
        return mPainter;
    }

    LocalDate getSelectedDate() {
        return mSelectedDate;
    }

    public CalendarState getCalendarState() {
        return mState;
    }

    public void setCalendarState(CalendarState state) {
        mState = state;
        mMonthCalendar.setVisibility(state == CalendarState.MONTH ? VISIBLE : GONE);
        mWeekCalendar.setVisibility(state == CalendarState.WEEK ? VISIBLE : GONE);
        // The calendar height differs between the two states, so the layout must be measured
        // again.
        requestLayout();
    }

    public void toMonth() {
        setCalendarState(CalendarState.MONTH);
    }

    public void toWeek() {
        setCalendarState(CalendarState.WEEK);
    }

    private BaseCalendar currentCalendar() {
        return mState == CalendarState.MONTH ? mMonthCalendar : mWeekCalendar;
    }

    public void toLastPager() {
        currentCalendar().turnPage(-1);
    }

    public void toNextPager() {
        currentCalendar().turnPage(1);
    }

    public void toToday() {
        // The current pager is passed as the source even though the date comes from code, not from
        // paging.
        select(currentCalendar(), new LocalDate(), DateChangeBehavior.API);
    }

    /**
     * 设置后立即以当前选中日期回调一次(初始化)
     */
    public void setOnCalendarChangedListener(CalendarChangeListener listener) {
        mListener = listener;
        // The listener is called at once with the stored date, marked INITIALIZE.
        notifyChange(currentCalendar(), DateChangeBehavior.INITIALIZE);
    }

    /**
     * 翻页后选中新一页里对应的日期: 月视图同一天(月份没有这天时取月末)，周视图同一个星期几
     */
    void onPageChanged(BaseCalendar calendar, LocalDate pageDate) {
        LocalDate date;
        if (calendar.getCalendarType() == CalendarType.MONTH) {
            // The month page date is the 1st, so its maximum day is that month's length. Selected
            // day 31 on a 30-day month becomes 30.
            int day = Math.min(mSelectedDate.getDayOfMonth(), pageDate.dayOfMonth().getMaximumValue());
            date = pageDate.withDayOfMonth(day);
        } else {
            // The week page date is a Sunday, so adding the selected weekday % 7 keeps the
            // weekday. Wednesday adds 3, and Sunday adds 0.
            date = pageDate.plusDays(mSelectedDate.getDayOfWeek() % 7);
        }
        select(calendar, date, DateChangeBehavior.PAGE);
    }

    void onDateClicked(BaseCalendar calendar, LocalDate date) {
        select(calendar, date, DateChangeBehavior.CLICK);
    }

    private void select(BaseCalendar calendar, LocalDate date, DateChangeBehavior behavior) {
        mSelectedDate = date;
        // Both pagers follow the new date. The pager that fired the change is already on that
        // page, so for it showDate only redraws.
        mMonthCalendar.showDate(date);
        mWeekCalendar.showDate(date);
        notifyChange(calendar, behavior);
    }

    private void notifyChange(BaseCalendar calendar, DateChangeBehavior behavior) {
        if (mListener != null) {
            // The year and month passed come from the selected date, not from the page that is
            // showing.
            mListener.onCalendarChange(calendar, mSelectedDate.getYear(), mSelectedDate.getMonthOfYear(), mSelectedDate, behavior);
        }
    }

    /**
     * The painter calls this after its colours change, so both pagers redraw with the new marks.
     */
    public void invalidateCalendars() {
        mMonthCalendar.invalidatePages();
        mWeekCalendar.invalidatePages();
    }

    private int calendarHeight() {
        // The week height is a fifth of the month height by integer division, so 900 gives 180.
        return mState == CalendarState.MONTH ? mMonthHeight : mMonthHeight / 5;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int calendarHeight = calendarHeight();
        // Only the visible pager is measured, at full width and the exact calendar height.
        currentCalendar().measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(calendarHeight, MeasureSpec.EXACTLY));
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int contentHeight = 0;
        for (int i = 2; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Under a bounded parent, each child may use at most the height left below the
            // calendar, floored at 0. With 2000 px and a 900 px calendar, that is 1100 px.
            int childHeightSpec = heightMode == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(heightMeasureSpec) - calendarHeight), MeasureSpec.AT_MOST);
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), childHeightSpec);
            // Content children share one top, so the tallest one sets the content height.
            contentHeight = Math.max(contentHeight, child.getMeasuredHeight());
        }
        // resolveSize keeps the calendar plus content height within what the parent spec allows.
        setMeasuredDimension(width, resolveSize(calendarHeight + contentHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int calendarHeight = calendarHeight();
        currentCalendar().layout(0, 0, r - l, calendarHeight);
        for (int i = 2; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // Every content child starts right under the calendar at x 0, so several visible
                // children overlap.
                child.layout(0, calendarHeight, child.getMeasuredWidth(), calendarHeight + child.getMeasuredHeight());
            }
        }
    }
}
