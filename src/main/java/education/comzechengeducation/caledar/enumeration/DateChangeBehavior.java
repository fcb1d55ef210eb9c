/*
 * Passed unchanged to the listener. The calendar code never branches on it.
 */
package education.comzechengeducation.caledar.enumeration;

/**
 * 选中日期变化的原因: 初始化、翻页、点击日期、代码调用(如回到今天)
 */
public enum DateChangeBehavior {
    INITIALIZE,
    PAGE,
    CLICK,
    API
}
