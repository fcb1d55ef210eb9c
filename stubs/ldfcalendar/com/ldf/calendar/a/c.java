// Stand-in for SuperCalendar's OnSelectDateListener (com.ldf.calendar.a), under its short name: a tap on a day.
package com.ldf.calendar.a;

import com.ldf.calendar.model.CalendarDate;

public interface c {

    void onSelectDate(CalendarDate date);

    /** A day of the previous (-1) or next (1) month was tapped. */
    void onSelectOtherMonth(int offset);
}
