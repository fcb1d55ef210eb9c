/*
 * Pages through dates with a ViewPager. Each position maps to one month or one week between fixed
 * start and end dates, and getPageOf and getPageDate convert in both directions. Each page draws a
 * 7-column grid through the parent's painter and reports taps back to the parent. When the user
 * changes page, the parent is notified. When the parent moves the page with showDate, the change
 * is suppressed so the two sides do not call each other in a loop.
 */
package education.comzechengeducation.caledar.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import education.comzechengeducation.caledar.enumeration.CalendarType;

import org.joda.time.Days;
import org.joda.time.LocalDate;

/**
 * 可左右翻页的日历，一页是一个月(6周)或一周，周日在前；选中日期由所属的Miui10Calendar保存
 */
@SuppressLint("ViewConstructor")
public class BaseCalendar extends ViewPager {

    /**
     * START and END bound every page, so no date outside them can be shown.
     */
    private static final LocalDate START = new LocalDate(1901, 1, 1);
    private static final LocalDate END = new LocalDate(2099, 12, 31);

    private final Miui10Calendar mCalendar;
    private final CalendarType mType;
    // 代码翻页时不回调
    private boolean mSilent;

    public BaseCalendar(Context context, Miui10Calendar parent, CalendarType type) {
        super(context);
        mCalendar = parent;
        mType = type;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count is one more than END's index. In month mode that is (2099 - 1901)
                // * 12 + 12 - 1 + 1 = 2388 pages.
                return getPageOf(END) + 1;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page is a new view built for its position and removed on destroy, so no
                // page state survives paging away.
                PageView page = new PageView(container.getContext(), position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        // This runs before the page listener is added, so opening on today's page fires no
        // onPageChanged.
        setCurrentItem(getPageOf(new LocalDate()), false);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // ViewPager calls onPageSelected during setCurrentItem, so the silent flag set by
                // showDate stops a repeat call into the parent.
                if (!mSilent) {
                    mCalendar.onPageChanged(BaseCalendar.this, getPageDate(position));
                }
            }
        });
    }

    public CalendarType getCalendarType() {
        return mType;
    }

    /**
     * 所在周的周日
     */
    static LocalDate weekStart(LocalDate date) {
        // Joda numbers Monday 1 to Sunday 7, so % 7 turns Sunday into 0 and gives the same or the
        // previous Sunday. A Wednesday (3) moves back 3 days.
        return date.minusDays(date.getDayOfWeek() % 7);
    }

    private int getPageOf(LocalDate date) {
        if (mType == CalendarType.MONTH) {
            // In month mode the page counts months since START. A date 4 years after START, in
            // month 3, gives 4 * 12 + 3 - 1 = 50.
            return (date.getYear() - START.getYear()) * 12 + date.getMonthOfYear() - 1;
        }
        // Both ends are first moved to their Sunday, so the day gap is an exact multiple of 7 and
        // the division gives whole weeks.
        return Days.daysBetween(weekStart(START), weekStart(date)).getDays() / 7;
    }

    /**
     * 该页的月初(月视图)或周日(周视图)
     */
    LocalDate getPageDate(int position) {
        // This inverts getPageOf. Because START is the 1st, month page 50 returns the 1st of month
        // 3, 4 years on.
        return mType == CalendarType.MONTH ? START.plusMonths(position) : weekStart(START).plusWeeks(position);
    }

    LocalDate getCurrentPageDate() {
        return getPageDate(getCurrentItem());
    }

    /**
     * 不回调地翻到date所在的页
     */
    void showDate(LocalDate date) {
        int page = getPageOf(date);
        // When the page already matches, the date changed inside the same page, so only a redraw
        // is needed.
        if (page != getCurrentItem()) {
            mSilent = true;
            setCurrentItem(page, false);
            mSilent = false;
        }
        // The redraw runs even without a page change, so the selection circle moves to the new
        // date.
        invalidatePages();
    }

    /**
     * 向前(-1)或向后(1)翻页
     */
    void turnPage(int offset) {
        int page = getCurrentItem() + offset;
        // At the first or last page, an out-of-range target is ignored. An animated move still
        // fires onPageSelected, and so the parent selects a date.
        if (page >= 0 && page < getAdapter().getCount()) {
            setCurrentItem(page, true);
        }
    }

    void invalidatePages() {
        // Only the pages attached at the moment are redrawn. Pages created later draw the current
        // selection anyway.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).invalidate();
        }
    }

    /**
     * 一页日期格子，点击选中日期
     */
    private class PageView extends View {

        private final LocalDate mPageDate;
        /**
         * The grid starts at the Sunday on or before the page date, so a month page can open with
         * days from the month before.
         */
        private final LocalDate mFirstDate;
        private final int mRows;
        private final int mTouchSlop;
        private float mDownX;
        private float mDownY;

        PageView(Context context, int position) {
            super(context);
            mPageDate = getPageDate(position);
            mFirstDate = weekStart(mPageDate);
            // Six Sunday-first rows (42 cells) fit any month. Even a 31-day month that starts on a
            // Saturday spans only 6 weeks.
            mRows = mType == CalendarType.MONTH ? 6 : 1;
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float cellWidth = getWidth() / 7f;
            float cellHeight = getHeight() / (float) mRows;
            for (int i = 0; i < mRows * 7; i++) {
                LocalDate date = mFirstDate.plusDays(i);
                // Cell i sits at column i % 7 and row i / 7. For example, i = 9 is column 2, row
                // 1.
                float left = i % 7 * cellWidth;
                float top = i / 7 * cellHeight;
                // A week page counts every cell as in the page. A month page greys only the cells
                // from another month.
                boolean inPage = mType == CalendarType.WEEK || date.getMonthOfYear() == mPageDate.getMonthOfYear();
                mCalendar.getCalendarPainter().onDrawDay(canvas, new RectF(left, top, left + cellWidth, top + cellHeight),
                        date, inPage, date.equals(mCalendar.getSelectedDate()));
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = event.getX();
                    mDownY = event.getY();
                    // Returning true on down keeps the rest of the gesture coming to this view.
                    return true;
                case MotionEvent.ACTION_UP:
                    // A tap counts only if the finger moved less than the touch slop on both axes.
                    // The size check avoids dividing by zero before layout.
                    if (Math.abs(event.getX() - mDownX) < mTouchSlop && Math.abs(event.getY() - mDownY) < mTouchSlop
                            && getWidth() > 0 && getHeight() > 0) {
                        // The cap stops a touch exactly on the right edge from giving column 7.
                        // For example, width 700 and x 350 give column 3.
                        int column = Math.min(6, (int) (event.getX() * 7 / getWidth()));
                        int row = Math.min(mRows - 1, (int) (event.getY() * mRows / getHeight()));
                        // The grid cell converts back to a date as the first date plus row * 7 +
                        // column.
                        mCalendar.onDateClicked(BaseCalendar.this, mFirstDate.plusDays(row * 7 + column));
                    }
                    return true;
                default:
                    return true;
            }
        }
    }
}
