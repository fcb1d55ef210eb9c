// Stand-in for SuperCalendar's IDayRenderer (com.ldf.calendar.a), under its short name: draws one day cell.
package com.ldf.calendar.a;

import android.graphics.Canvas;

import com.ldf.calendar.view.Day;

public interface a_2 {

    /** Brings the cell up to date with its day and lays it out. */
    void a();

    /** Draws the cell for this day at its place in the grid. */
    void a(Canvas canvas, Day day);

    /** A new renderer like this one, for another page. */
    a_2 copy();
}
