/*
 * Static date and time helpers built on SimpleDateFormat and Calendar in the device's default time
 * zone. They convert between epoch milliseconds and formatted strings, format elapsed times as
 * clock strings or relative labels, build a list of day labels for the span since the same date
 * last month, and fetch a server-reported time. The parse helpers return null on failure, and
 * formatRelativeTime builds on parseDate. buildDateList depends on calcDayDiff for the number of
 * days.
 */
package education.comzechengeducation.util;

import android.text.TextUtils;
import android.util.Log;

import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    /**
     * 格式化时间  参数 2021年8月21日", "yyyy年M月d日
     */
    public static String formatTime(long time, String parrton) {
        // A new formatter is created on each call. An invalid pattern makes the SimpleDateFormat
        // constructor throw IllegalArgumentException.
        Date date = new Date(time);
        SimpleDateFormat data = new SimpleDateFormat(parrton);
        return data.format(date);
    }

    public static SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");

    // 中文的星期几数组
    public static String[] daysOfWeek = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * 按照指定格式 字符串转换成 Long
     * 2020-04-01 20:16:39"
     */
    public static Long parseDateTime(String dateTime) {
        Date date = null;
        try {
            // Returns null when the text does not match yyyy-MM-dd HH:mm:ss. Callers must handle
            // the null Long before unboxing.
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateTime);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 格式化时间为  mm:ss.百分秒
     */
    public static String formatDuration(long milliseconds) {
        // Example: 75,430 ms gives 75 s, so "01" minutes, "15" seconds and 7543 % 100 = 43, which
        // yields "01:15.43". Minutes are not capped: 6,000,000 ms gives "100:00.00".
        long seconds = milliseconds / 1000;
        String mins = String.valueOf(seconds / 60);
        if (mins.length() < 2) mins = "0" + mins;
        String secs = String.valueOf(seconds % 60);
        if (secs.length() < 2) secs = "0" + secs;
        String dec = String.valueOf(milliseconds / 10 % 100);
        if (dec.length() < 2) dec = "0" + dec;
        return mins + ":" + secs + "." + dec;
    }

    /**
     * 按照指定格式 字符串转换成 Long
     * 2020年8月28日", "yyyy年M月d日
     */
    public static Long parseDate(String date, String parttern) {
        Date time = null;
        try {
            // Returns null on a parse failure.
            time = new SimpleDateFormat(parttern).parse(date);
            return time.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 获取当前月的日期列表
     */
    public static ArrayList buildDateList() {
        // Returns a raw list of "MM-dd" strings, one for each day counted by calcDayDiff from
        // today.
        ArrayList dates = new ArrayList();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        //今天的日期
        String dqrq = sdf.format(new Date());
        try {
            // Formatting and then parsing today's date drops the time of day, so the difference in
            // calcDayDiff is a whole number of days.
            date = sdf.parse(dqrq);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int size = Integer.parseInt(calcDayDiff(date));//共n天
        sdf = new SimpleDateFormat("MM-dd");
        Calendar ca = Calendar.getInstance();
        // roll changes only the month field and leaves the year as it is. The later loop sets
        // day-of-month values directly.
        ca.roll(Calendar.MONTH, false);//月份回退一个月
        int year = ca.get(Calendar.YEAR);
        int month = ca.get(Calendar.MONTH) + 1;
        int day = ca.get(Calendar.DAY_OF_MONTH);
        int lastDay = ca.getActualMaximum(Calendar.DAY_OF_MONTH);//一个月的最后一天
        for (int i = 0; i < size; i++) {
            int dateCurrent = day + i;
            // The first branch emits days after today's day number up to the last day of that
            // month. The second sets day values past the month end and relies on Calendar's
            // lenient mode to carry them into the following month.
            if ((lastDay - dateCurrent - 1) >= 0) {
                ca.set(Calendar.DAY_OF_MONTH, dateCurrent + 1);
                Date nextDate = ca.getTime();//nextDate 第i天
                String a = sdf.format(nextDate);
                dates.add(a);
            } else {
                ca.set(Calendar.YEAR, year);//设置年
                ca.set(Calendar.MONTH, month - 1);//设置月
                ca.set(Calendar.DAY_OF_MONTH, dateCurrent);//设置日
                Date lastDate = ca.getTime();
                String a = sdf.format(lastDate);
                dates.add(a);
            }

        }
        return dates;
    }

    /**
     * 计算日期与回退一个月后的日期之间的天数
     */
    public static String calcDayDiff(Date startDate) {
        Log.d("共几天", formatTime(startDate.getTime(), "yyyy-MM-dd"));
        Calendar startDay = Calendar.getInstance();
        startDay.setTime(startDate);
        // add clamps the day to the target month's length: March 31 becomes February 28 in a
        // non-leap year, a 31-day difference.
        startDay.add(Calendar.MONTH, -1);//月份回退一个月
        Log.d("共几天", formatTime(startDay.getTime().getTime(), "yyyy-MM-dd"));
        // Example: from March 10 in a non-leap year, moving back gives February 10, which is 28
        // days. Partial days are truncated.
        long day = (startDate.getTime() - startDay.getTime().getTime()) / (24 * 60 * 60 * 1000);

        // Returned as a decimal string, which buildDateList turns back into an int with
        // Integer.parseInt.
        return day + "";
    }

    /****
     * 获取月份的英文缩写
     */
    public static String getMonthAbbr(int month) {
        // String.valueOf on the char array gives "_", so this splits on underscores. month is
        // 1-based: 3 gives "Mar.", and 0 or 13 throws ArrayIndexOutOfBoundsException.
        String[] months = "Jan_Feb_Mar_Apr_May_Jun_Jul_Aug_Sep_Oct_Nov_Dec".split(String.valueOf("_".toCharArray()));
        return months[month - 1] + '.';
    }

    /**
     * 获取网络时间
     */
    public static long getNetworkTime() {
        // Returns 0 on any exception, including Android's NetworkOnMainThreadException when called
        // on the main thread. URLConnection.getDate also returns 0 when the response has no Date
        // header.
        long time = 0L;
        try {
            URL url = new URL("http://www.baidu.com");
            URLConnection conn = url.openConnection();

            conn.connect();
            //如果正确的话，这里返回所要请求的网页的时间
            time = conn.getDate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }


    /**
     * formatRelativeTime uses the minute, hour and day sizes as its thresholds.
     */
    private static final long MINUTE_MILLIS = 60 * 1000L;
    private static final long HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final long DAY_MILLIS = 24 * HOUR_MILLIS;
    private static final long MONTH_MILLIS = 31 * DAY_MILLIS;
    private static final long LARGE_SPAN_MILLIS = 31 * DAY_MILLIS * 12;  // 12个31天的毫秒数

    /**
     * 格式化时间 参数 2020-08-31 11:40:16
     */
    public static String formatRelativeTime(String time) {
        // Null or empty input gives null. Older than one day, or not in the form above, returns
        // the input unchanged. For example, 90 minutes gives "1个小时前".
        if (time == null) return null;
        if (!TextUtils.isEmpty(time)) {
            Long date = parseDate(time, "yyyy-MM-dd HH:mm:ss");
            if (date == null) return time;
            // A time in the future gives a negative diff and falls through to "刚刚". The thresholds
            // are strict: exactly 60,000 ms gives "刚刚", and exactly 3,600,000 ms gives "60分钟前".
            long diff = new Date().getTime() - date;
            if (diff > DAY_MILLIS) {
                long days = diff / DAY_MILLIS;
                return time;
            } else if (diff > HOUR_MILLIS) {
                return diff / HOUR_MILLIS + "个小时前";
            } else if (diff > MINUTE_MILLIS) {
                return diff / MINUTE_MILLIS + "分钟前";
            } else {
                return "刚刚";
            }
        } else {
            return null;
        }

    }

    /**
     * 格式化时间为  mm:ss
     */
    public static String formatSeconds(int seconds) {
        StringBuilder sb = new StringBuilder();
        // Example: 125 gives "02:05". Minutes are not capped, so 6,000 gives "100:00".
        int m = seconds / 60;
        sb.append(m >= 10 ? String.valueOf(m) : "0" + m).append(":");
        m = seconds % 60;
        sb.append(m >= 10 ? String.valueOf(m) : "0" + m);
        return sb.toString();
    }


    /**
     * 将时间戳转换为格式：yyyy-MM-dd 丨 星期几（例如：星期一）
     *
     * @param timeStamp 时间戳（毫秒）
     * @return 格式化后的字符串
     */
    public static String formatDateWithWeekday(long timeStamp) {
        // 将时间戳转换为Date对象
        Date date = new Date(timeStamp);

        // 获取 Calendar 实例并设置为该时间
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, and subtracting 1 indexes daysOfWeek, which
        // starts with Sunday.
        calendar.setTime(date);

        // 获取星期几（1 = 周日, 2 = 周一 ... 7 = 周六）
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        // 获取格式化后的日期
        String dateString = formatTime(timeStamp, "yyyy-MM-dd");

        // 返回格式： yyyy-MM-dd 丨 星期X
        return dateString + " 丨 星期" + daysOfWeek[dayOfWeek - 1];
    }

    /**
     * 返回当前时间距离指定时间的毫秒数
     *
     * @param time 时间戳（毫秒）
     * @return 当前时间与指定时间的毫秒差值
     */
    public static Long elapsedSince(long time) {
        // Negative for a time in the future. The result is autoboxed to Long.
        return System.currentTimeMillis() - time;
    }

}
