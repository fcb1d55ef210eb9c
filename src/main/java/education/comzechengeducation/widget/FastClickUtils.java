/*
 * Rate-limits clicks with one shared timestamp: isFastClick returns true and restarts the interval
 * only when at least interval ms have passed since the last allowed click, and false otherwise.
 */
package education.comzechengeducation.widget;

/**
 * 防止重复点击: 距上次放行的点击超过间隔才返回true(放行)，过快的点击返回false
 */
public class FastClickUtils {

    private static final int DEFAULT_INTERVAL = 1000;
    private static long lastClickTime;

    public static boolean isFastClick() {
        return isFastClick(DEFAULT_INTERVAL);
    }

    public static synchronized boolean isFastClick(int interval) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= interval) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
