// Stand-in for SuperCalendar (com.ldf.calendar): one month as a grid of 6 weeks, drawn by the day renderer; tapping a day selects it.
package com.ldf.calendar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;

import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.component.State;
import com.ldf.calendar.model.CalendarDate;

@SuppressLint("ViewConstructor")
public class Calendar extends View {

    public static final int ROWS = 6;
    public static final int COLUMNS = 7;

    private final IDayRenderer mDayRenderer;
    private final OnSelectDateListener mOnSelectDateListener;
    private final CalendarAttr.WeekArrayType mWeekArrayType;
    private CalendarDate mSeedDate = new CalendarDate();
    private int mCellHeight;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;

    public Calendar(Context context, OnSelectDateListener onSelectDateListener, CalendarAttr.WeekArrayType weekArrayType, IDayRenderer dayRenderer) {
        super(context);
        mOnSelectDateListener = onSelectDateListener;
        mWeekArrayType = weekArrayType;
        mDayRenderer = dayRenderer;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The month shown is the one of this date. */
    public void showDate(CalendarDate seedDate) {
        mSeedDate = seedDate;
        invalidate();
    }

    public CalendarDate getSeedDate() {
        return mSeedDate;
    }

    public int getCellHeight() {
        return mCellHeight;
    }

    public void update() {
        invalidate();
    }

    /** The date in the first cell: the first day of the month, moved back to the start of its week. */
    private CalendarDate firstCellDate() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mSeedDate.year, mSeedDate.month - 1, 1);
        int dayOfWeek = c.get(java.util.Calendar.DAY_OF_WEEK);
        int lead = mWeekArrayType == CalendarAttr.WeekArrayType.Monday
                ? (dayOfWeek + 5) % 7 : dayOfWeek - 1;
        return new CalendarDate(mSeedDate.year, mSeedDate.month, 1).modifyDay(-lead);
    }

    private CalendarDate dateAt(int row, int col) {
        return firstCellDate().modifyDay(row * COLUMNS + col);
    }

    private State stateOf(CalendarDate date) {
        if (date.equals(CalendarViewAdapter.loadSelectedDate())) {
            return State.SELECT;
        }
        if (date.isSameMonth(mSeedDate)) {
            return State.CURRENT_MONTH;
        }
        return date.compareTo(mSeedDate) < 0 ? State.PAST_MONTH : State.NEXT_MONTH;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cellWidth = width / COLUMNS;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            mCellHeight = MeasureSpec.getSize(heightMeasureSpec) / ROWS;
        } else if (mDayRenderer instanceof DayView) {
            mCellHeight = ((DayView) mDayRenderer).measureCellHeight(cellWidth);
        }
        if (mCellHeight <= 0) {
            mCellHeight = cellWidth;
        }
        // This stub always lays out all six week rows of the month, and it has no week mode.
        // SuperCalendar's Calendar can also be switched to a layout that shows a single week.
        setMeasuredDimension(width, mCellHeight * ROWS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDayRenderer instanceof DayView) {
            ((DayView) mDayRenderer).setCellWidth(getWidth() / COLUMNS);
        }
        CalendarDate date = firstCellDate();
        for (int row = 0; row < ROWS; row++) {
            for (int col = 0; col < COLUMNS; col++) {
                mDayRenderer.drawDay(canvas, new Day(stateOf(date), date, row, col));
                date = date.modifyDay(1);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - mDownX) < mTouchSlop && Math.abs(event.getY() - mDownY) < mTouchSlop) {
                    int col = Math.min(COLUMNS - 1, (int) (mDownX / (getWidth() / (float) COLUMNS)));
                    int row = Math.min(ROWS - 1, (int) (mDownY / mCellHeight));
                    onClickDate(dateAt(row, col));
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void onClickDate(CalendarDate date) {
        CalendarViewAdapter.saveSelectedDate(date);
        if (mOnSelectDateListener != null) {
            if (!date.isSameMonth(mSeedDate)) {
                mOnSelectDateListener.onSelectOtherMonth(date.compareTo(mSeedDate) < 0 ? -1 : 1);
            }
            mOnSelectDateListener.onSelectDate(date);
        }
        if (getParent() instanceof ViewGroup) {
            // Every page shows the selection.
            ViewGroup parent = (ViewGroup) getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                parent.getChildAt(i).invalidate();
            }
        } else {
            invalidate();
        }
    }
}
