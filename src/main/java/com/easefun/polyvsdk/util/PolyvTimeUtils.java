/*
 * Formats playback positions as clock text; generateTime turns milliseconds into whole seconds and
 * passes them to setTimeStyle.
 */
package com.easefun.polyvsdk.util;

import java.util.Locale;

/**
 * 时间显示
 */
public class PolyvTimeUtils {

    /**
     * 秒数转为 "mm:ss"，满一小时为 "HH:mm:ss"，例如 75 得 "01:15"，3725 得 "01:02:05"
     */
    public static String setTimeStyle(long seconds) {
        if (seconds < 0) {
            // Negative input shows as 00:00.
            seconds = 0;
        }
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        // Hours are not capped and %02d is only a minimum width, so 360000 seconds gives
        // 100:00:00.
        return hours > 0
                ? String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs)
                : String.format(Locale.CHINA, "%02d:%02d", minutes, secs);
    }

    /**
     * 毫秒数转为 "mm:ss" 或 "HH:mm:ss"，不足一秒的部分舍去
     */
    public static String generateTime(long millis) {
        return setTimeStyle(millis / 1000);
    }
}
