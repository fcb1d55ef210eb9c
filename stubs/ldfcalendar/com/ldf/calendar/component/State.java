// Stand-in for SuperCalendar (com.ldf.calendar): how a day cell stands to the shown month and the selection.
package com.ldf.calendar.component;

public enum State {
    CURRENT_MONTH,
    PAST_MONTH,
    NEXT_MONTH,
    SELECT
}
