// Stand-in for SuperCalendar's IDayRenderer (com.ldf.calendar.interf): draws one day cell.
package com.ldf.calendar.interf;

import android.graphics.Canvas;

import com.ldf.calendar.view.Day;

public interface IDayRenderer {

    /** Brings the cell up to date with its day and lays it out. */
    void refreshContent();

    /** Draws the cell for this day at its place in the grid. */
    void drawDay(Canvas canvas, Day day);

    /** A new renderer like this one, for another page. */
    IDayRenderer copy();
}
