/*
 * Sets the page span, the grid rows and the date mapping in BaseCalendar.
 */
package education.comzechengeducation.caledar.enumeration;

/**
 * 日历的一页是一个月还是一周
 */
public enum CalendarType {
    WEEK,
    MONTH
}
