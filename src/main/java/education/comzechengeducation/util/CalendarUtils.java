/*
 * Static calendar helpers: month lengths, the weekday column of a month's first day, week-end
 * dates, month distances, dp to pixel conversion, and view offsetting. Two pieces of static state
 * are shared by all callers: a string cache map and the scroll offset. animateScroll both reads
 * and updates the scroll offset, so the position it records becomes the starting point of the next
 * animation.
 */
package education.comzechengeducation.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.model.CalendarDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * 日历工具类
 *
 */

public final class CalendarUtils {

    /**
     * A process-wide cache: setDataMap replaces the map object, and clearCache empties whichever
     * map is current.
     */
    private static HashMap<String, String> dataMap = new HashMap<>();
    private static boolean enabled = false;

    /**
     * Holds the last top position of the scrolling view written by animateScroll or
     * setScrollOffset.
     */
    private static int scrollOffset;

    private CalendarUtils() {
    }

    /**
     * Returns the 0-based column of the month's first day, with a 1-based month. For Sunday-first
     * weeks this is DAY_OF_WEEK-1, so Sunday is 0. Otherwise the week starts on Monday, using
     * (DAY_OF_WEEK+5) mod 7: Monday (2) gives 7, which becomes 0, and Sunday (1) gives 6.
     */
    public static int getWeekIndex(int year, int month, CalendarAttr.WeekArrayType weekArrayType) {
        int weekNumber;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getFirstDayOfMonth(year, month));
        weekNumber = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (weekArrayType == CalendarAttr.WeekArrayType.Sunday) {
            return weekNumber;
        } else {
            int fixedWeekNumber = calendar.get(Calendar.DAY_OF_WEEK) + 5;
            if (fixedWeekNumber >= 7) {
                fixedWeekNumber -= 7;
            }
            return fixedWeekNumber;
        }
    }

    /** 获取某年某月的天数*/
    public static int getDaysInMonth(int year, int month) {
        // Any month above 12 becomes January of the next year, and any below 1 becomes December of
        // the previous year, so the array index is always 0 to 11.
        if (month > 12) {
            month = 1;
            year += 1;
        } else if (month < 1) {
            month = 12;
            year -= 1;
        }
        int[] arr = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        int days = 0;
        // Gregorian leap rule: years divisible by 4 are leap years unless divisible by 100 but not
        // by 400. So 2000 is a leap year and 1900 is not.
        if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
            arr[1] = 29; // 闰年2月29天
        }
        try {
            days = arr[month - 1];
        } catch (Exception e) {
            e.getStackTrace();
        }
        return days;
    }

    /** 获取当前月份*/
    public static int getCurrentMonth() {
        // Calendar.MONTH is zero-based, hence the plus one.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /** 获取当前年份*/
    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    //缓存的数据
    public static HashMap<String, String> getDataMap() {
        return dataMap;
    }

    public static int getScrollOffset() {
        return scrollOffset;
    }


    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DATE);
    }

    @SuppressLint("SimpleDateFormat")
    public static Date getFirstDayOfMonth(final int year, final int month) {
        // Months below 10 are zero-padded, so month 3 gives "03" and month 11 gives "11". If
        // parsing fails, the current time is returned instead.
        String dateString = year + "-" + (month > 9 ? month : "0" + month) + "-01";
        Date date = new Date();
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            date = simpleDateFormat.parse(dateString);
        } catch (ParseException e) {
            System.out.println(e.getMessage());
        }
        return date;
    }

    public static void setEnabled(boolean enabled) {
    }

    public static void setDataMap(HashMap<String, String> dataMap) {
        CalendarUtils.dataMap = dataMap;
    }

    public static void setScrollOffset(int scrollOffset) {
        CalendarUtils.scrollOffset = scrollOffset;
    }

    public static void clearCache() {
        dataMap.clear();
    }

    /**
     * 获取给定日期之后最近的周日，本身是周日则返回当天
     */
    public static CalendarDate getNextSunday(CalendarDate calendarDate) {
        Calendar cal = Calendar.getInstance();
        // The toString result must parse with the "yyyy-M-d" pattern; if it does not, d keeps the
        // current time.
        String date = calendarDate.toString();
        Date d = new Date();
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-M-d");
            d = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            System.out.println(e.getMessage());
        }
        cal.setTime(d);
        // For a day that is not Sunday, this adds 8 - DAY_OF_WEEK days. Wednesday (4) moves
        // forward 4 days to Sunday, and Saturday (7) moves 1 day.
        if (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
            cal.add(Calendar.DATE, -cal.get(Calendar.DAY_OF_WEEK) + Calendar.SUNDAY + 7);
        }

        //取得下周日
        return new CalendarDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH)+1, cal.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 获取某年某月某周日期的周六结束日期
     */
    public static CalendarDate getWeekSaturday(CalendarDate calendarDate) {
        Calendar cal = Calendar.getInstance();
        String date = calendarDate.toString();
        Date d = null;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-M-d");
            d = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            System.out.println(e.getMessage());
        }
        cal.setTime(d);
        // Adds 7 - DAY_OF_WEEK days, so weeks run Sunday to Saturday. Sunday (1) moves forward 6
        // days, and Saturday stays put.
        cal.add(Calendar.DATE, -cal.get(Calendar.DAY_OF_WEEK) + Calendar.SATURDAY);
        return new CalendarDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH)+1, cal.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Returns the signed number of months from the given date to year/month. For example, next
     * year's month 2 measured from month 11 gives 12 + (2 - 11) = 3.
     */
    public static int getMonthOffset(int year, int month, CalendarDate currentCalendarDate) {
        int yearOffset = year - currentCalendarDate.getYear();
        int monthOffset = month - currentCalendarDate.getMonth();
        return 12 * yearOffset + monthOffset;
    }

    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results to the nearest pixel: 10dp at
        // density 2.75 is 27.5, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The new top is currentTop - targetScrollOffset clamped to [minOffset, maxOffset], and the
     * return value is the negated move. Example: top 100, target 30, range 0 to 200 gives a new
     * top of 70, a move of -30, and a return of 30.
     */
    public static int offsetViewToTarget(View view, int targetScrollOffset, int minOffset, int maxOffset) {
        int currentTop = view.getTop();
        int oldOffset = currentTop - targetScrollOffset;
        int distance = clamp(oldOffset, minOffset, maxOffset) - currentTop;
        view.offsetTopAndBottom(distance);
        return -distance;
    }

    private static int clamp(int currentTop, int minOffset, int maxOffset) {
        if (currentTop > maxOffset) {
            return maxOffset;
        } else if (currentTop < minOffset) {
            return minOffset;
        } else {
            return currentTop;
        }
    }

    public static int getTouchSlop(Context context) {
        return ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void animateScroll(final CoordinatorLayout coordinatorLayout, final NestedScrollView nestedScrollView, int targetScrollOffset, int animateDuration) {
        final Scroller scroller = new Scroller(coordinatorLayout.getContext());
        // The scroll runs along Y from the recorded offset to the target, and Y is used directly
        // as the view's top position.
        scroller.startScroll(0, CalendarUtils.getScrollOffset(), 0, targetScrollOffset - CalendarUtils.getScrollOffset(), animateDuration);
        ViewCompat.postOnAnimation(nestedScrollView, new Runnable() {
            @Override
            public void run() {
                // On each frame the view is moved to the scroller's current Y and the new top is
                // saved. The coordinator is then told so that dependent views follow, and the
                // frame is reposted until the scroller finishes.
                if (scroller.computeScrollOffset()) {
                    int distance = scroller.getCurrY() - nestedScrollView.getTop();
                    nestedScrollView.offsetTopAndBottom(distance);

                    CalendarUtils.setScrollOffset(nestedScrollView.getTop());

                    coordinatorLayout.dispatchDependentViewsChanged(nestedScrollView);
                    ViewCompat.postOnAnimation(nestedScrollView, this);
                }
            }
        });
    }

}
