/*
 * Miui10Calendar chooses pager visibility and height from this value.
 */
package education.comzechengeducation.caledar.enumeration;

/**
 * 日历当前显示的是整月还是一周
 */
public enum CalendarState {
    WEEK,
    MONTH
}
