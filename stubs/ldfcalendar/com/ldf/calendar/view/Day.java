// Stand-in for SuperCalendar (com.ldf.calendar): one cell of the month grid.
package com.ldf.calendar.view;

import com.ldf.calendar.component.State;
import com.ldf.calendar.model.CalendarDate;

public class Day {

    private final State mState;
    private final CalendarDate mDate;
    private final int mPosRow;
    private final int mPosCol;

    public Day(State state, CalendarDate date, int posRow, int posCol) {
        mState = state;
        mDate = date;
        mPosRow = posRow;
        mPosCol = posCol;
    }

    public CalendarDate getDate() {
        return mDate;
    }

    /** Row in the grid, from 0. */
    public int getPosRow() {
        return mPosRow;
    }

    /** Column in the grid, from 0. */
    public int getPosCol() {
        return mPosCol;
    }

    public State getState() {
        return mState;
    }
}
