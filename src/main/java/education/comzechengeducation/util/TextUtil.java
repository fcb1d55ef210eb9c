/*
 * Splits strings into width-limited lines with Paint.breakText in order to count lines, estimate a
 * height, or rebuild a long string as two lines with an ellipsis or suffix. The counting methods
 * take their Paint from a throwaway TextView set to the requested size and typeface. The
 * ellipsizing methods use the caller's TextView Paint and return the text unchanged when it
 * measures under two line widths.
 */
package education.comzechengeducation.util;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * TextView 相关的工具类
 */
public class TextUtil {
    /**
     * 获取需要换行的文字的高度
     *
     * @param activity
     * @param text     文本内容
     * @param width    换行限制宽度
     * @return
     */
    public static int getWrappedTextHeight(Activity activity, String text, int width) {
        if (StringUtil.isNullOrEmpty(text)) {
            return DeviceUtil.dpToPxRoundedApp(20f);
        }
        TextView textView = new TextView(activity);
        textView.setTextSize(16);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        Paint paint = textView.getPaint();
        List<String> lines = new ArrayList<String>();
        int start = 0;
        int end = 0;
        while (start < text.length()) {
            // The usable width is the given width less 32dp, and Math.max(1, ...) forces at least
            // one character per line, so a glyph wider than the limit cannot stall the loop.
            end = start + Math.max(1, paint.breakText(text, start, text.length(), true, width - DeviceUtil.dpToPxRoundedApp(32f), null));
            lines.add(text.substring(start, end));
            start = end;
        }
        int count = 0;
        // Each line adds the same 20dp, so three lines give three times the pixel value returned
        // for empty text.
        for (int i = 0; i < lines.size(); i++) {
            count += DeviceUtil.dpToPxRoundedApp(20f);
        }
        return count;
    }

    public static String ellipsizeMiddleTwoLines(TextView textView, String text, int width) {
        Paint paint = textView.getPaint();
        if (paint.measureText(text) < 2 * width) {
            return text;
        }
        String dot = "...";
        try {
            List<String> lines = new ArrayList<String>();
            // 循环条件取上一行的起点，因此末尾会多切出一个空行
            int prevStart = 0;
            int start = 0;
            while (prevStart < text.length()) {
                int end = start + paint.breakText(text, start, text.length(), true, width, null);
                lines.add(text.substring(start, end));
                prevStart = start;
                start = end;
            }
            String oneline = lines.get(0) + "\n";
            // The second line's first half by character count, for example 7 characters of a
            // 15-character line.
            String half = lines.get(1).substring(0, lines.get(1).length() / 2);

            int halfWidth = (int) paint.measureText(half);
            int len2 = paint.breakText(text, 0, text.length(), true, width - halfWidth, null);
            // The fit count is reduced by the ellipsis length plus one, and the tail taken is that
            // count plus 2 characters: if 30 characters fit, len2 becomes 26 and the last 28
            // characters of the text follow the ellipsis.
            len2 = len2 - dot.length() - 1;
            String lastLineStr = text.substring(text.length() - (len2 + 3 - 1), text.length());
            String secondLine = half + dot + lastLineStr;
            return oneline + secondLine;
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            return text;
        }
    }

    /**
     * 在限制宽度下获取文本的行数
     */
    public static int getWrappedLineCount(Activity activity, String text, int width, int textSize, Typeface typeface) {

        // Null or empty text still counts as one line.
        if (StringUtil.isNullOrEmpty(text)) {
            return 1;
        }
        TextView textView = new TextView(activity);
        textView.setTextSize(textSize);
        textView.setTypeface(typeface);
        Paint paint = textView.getPaint();
        List<String> lines = new ArrayList<String>();
        int start = 0;
        int end = 0;
        while (start < text.length()) {
            // Unlike getWrappedTextHeight, this uses the full width with no 32dp margin.
            end = start + Math.max(1, paint.breakText(text, start, text.length(), true, width, null));
            lines.add(text.substring(start, end));
            start = end;
        }
        return lines.size();

    }

    /**
     * 两行显示
     */
    public static String ellipsizeTwoLines(TextView textView, String text, int width) {
        if (text == null) {
            return text;
        }
        Paint paint = textView.getPaint();
        if (paint.measureText(text) < 2 * width) {
            return text;
        }
        List<String> lines = new ArrayList<String>();
        int start = 0;
        while (start < text.length()) {
            int end = start + paint.breakText(text, start, text.length(), true, width, null);
            lines.add(text.substring(start, end));
            start = end;
        }
        String half = lines.get(0);
        // Keeps one character less than half the second line and appends the ellipsis, so a
        // 20-character line keeps 9 characters.
        String secondLine = lines.get(1).substring(0, lines.get(1).length() / 2 - 1) + "...";

        int halfWidth = (int) paint.measureText(secondLine);

        // The tail comes from the last two split lines joined together, trimmed to the characters
        // that fit beside the shortened second line, minus 4.
        String lastLineStr = lines.get(lines.size() - 2) + lines.get(lines.size() - 1);
        int len2 = paint.breakText(lastLineStr, 0, lastLineStr.length(), true, width - halfWidth, null);
        len2 = len2 - 4;
        lastLineStr = lastLineStr.substring(lastLineStr.length() - len2, lastLineStr.length());
        // The parts are joined without a newline, unlike ellipsizeMiddleTwoLines.
        return half + secondLine + lastLineStr;
    }

    /**
     * 两行显示
     */
    public static String ellipsizeWithSuffix(TextView textView, String text, String suffix, int width) {
        if (text == null) {
            return text;
        }
        Paint paint = textView.getPaint();
        if (paint.measureText(text) < 2 * width) {
            return text;
        }
        List<String> lines = new ArrayList<String>();
        // 循环条件使用各行起点的累加值
        int startSum = 0;
        int start = 0;
        while (startSum < text.length()) {
            startSum += start;
            int end = start + paint.breakText(text, start, text.length(), true, width, null);
            lines.add(text.substring(start, end));
            start = end;
        }
        String half = lines.get(0);
        // Keeps line length - suffix length + 2 characters, at most the whole line: a 20-character
        // line with a 4-character suffix keeps 18 characters, then the suffix.
        String secondLine = lines.get(1).substring(0, Math.min(lines.get(1).length(), lines.get(1).length() - suffix.length() + 2)) + suffix;

        // Returns the first line plus the trimmed second line and the suffix, with no newline; all
        // later lines are dropped.
        return half + secondLine;
    }

}
