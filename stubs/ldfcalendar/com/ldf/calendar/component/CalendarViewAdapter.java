// Stand-in for SuperCalendar (com.ldf.calendar): the MonthPager's pages, three Calendar views reused in turn; page MonthPager.CURRENT_DAY_INDEX is this month.
package com.ldf.calendar.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;

public class CalendarViewAdapter extends PagerAdapter {

    private static CalendarDate sSelectedDate = new CalendarDate();

    private final ArrayList<Calendar> mCalendars = new ArrayList<>();
    private final CalendarAttr.CalendarType mCalendarType;

    public CalendarViewAdapter(Context context, OnSelectDateListener onSelectDateListener, CalendarAttr.CalendarType calendarType,
                               CalendarAttr.WeekArrayType weekArrayType, IDayRenderer dayRenderer) {
        mCalendarType = calendarType;
        for (int i = 0; i < 3; i++) {
            mCalendars.add(new Calendar(context, onSelectDateListener, weekArrayType, i == 0 ? dayRenderer : dayRenderer.copy()));
        }
    }

    public static void saveSelectedDate(CalendarDate date) {
        sSelectedDate = date;
    }

    public static CalendarDate loadSelectedDate() {
        return sSelectedDate;
    }

    /** The three pages; page position p is getPagers().get(p % 3). */
    public ArrayList<Calendar> getPagers() {
        return mCalendars;
    }

    public CalendarAttr.CalendarType getCalendarType() {
        return mCalendarType;
    }

    /** Redraws every page, e.g. after the day renderers got new data. */
    public void invalidateCurrentCalendar() {
        for (Calendar calendar : mCalendars) {
            calendar.invalidate();
        }
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Calendar calendar = mCalendars.get(position % mCalendars.size());
        // Pages always step by whole months from this month, even for an adapter built with
        // CalendarType.WEEK; SuperCalendar itself steps by weeks in week mode.
        calendar.showDate(new CalendarDate().modifyMonth(position - MonthPager.CURRENT_DAY_INDEX));
        if (calendar.getParent() != null) {
            ((ViewGroup) calendar.getParent()).removeView(calendar);
        }
        container.addView(calendar, 0);
        return calendar;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view stays attached: it is the same one the page three positions away uses.
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
