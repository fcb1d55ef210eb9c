/*
 * Draws one day cell for BaseCalendar: a centred number or a today label, a selection circle, and
 * a coloured dot for dates that have a colour set. Replacing the colour map redraws both pagers
 * through the owning calendar.
 */
package education.comzechengeducation.caledar.painter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import education.comzechengeducation.caledar.calendar.Miui10Calendar;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.LocalDate;

/**
 * 画日历的每一天: 日期数字(今天显示"今"，非本月的灰色)，选中日期画蓝色圆底，
 * 有课的日期下方画一个点，点的颜色按"yyyy-MM-dd"取setDayColors给的颜色
 */
public class CalendarDayPainter {

    private final Miui10Calendar mCalendar;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One paint serves both the selection circle and the dot, and its colour is set before each
     * draw.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private Map<String, Integer> mDayColors = new HashMap<>();

    public CalendarDayPainter(Context context, Miui10Calendar calendar) {
        mCalendar = calendar;
        mDensity = context.getResources().getDisplayMetrics().density;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(15 * mDensity);
    }

    /**
     * 各日期的标记点颜色，key为"yyyy-MM-dd"
     */
    public void setDayColors(Map<String, Integer> dayColors) {
        // The given map is stored without copying, so later changes to it show on the next redraw.
        // Null becomes an empty map.
        mDayColors = dayColors == null ? new HashMap<String, Integer>() : dayColors;
        mCalendar.invalidateCalendars();
    }

    /**
     * @param inPage 日期是否属于当前页(月视图中的本月)
     */
    public void onDrawDay(Canvas canvas, RectF rect, LocalDate date, boolean inPage, boolean selected) {
        float cx = rect.centerX();
        float cy = rect.centerY();
        // The circle fills the cell's shorter side less 4 dp. A 100 by 60 px cell at density 2
        // gives 30 - 8 = 22 px.
        float radius = Math.min(rect.width(), rect.height()) / 2 - 4 * mDensity;
        if (selected) {
            mPaint.setColor(Color.parseColor("#4070FF"));
            canvas.drawCircle(cx, cy, radius, mPaint);
        }
        mTextPaint.setColor(selected ? Color.WHITE : inPage ? Color.parseColor("#333333") : Color.parseColor("#9DA2B3"));
        // Today's label replaces the number whether or not the date is in the page.
        String text = date.equals(new LocalDate()) ? "今" : String.valueOf(date.getDayOfMonth());
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent plus descent centres the glyphs
        // vertically on cy.
        canvas.drawText(text, cx, cy - (metrics.ascent + metrics.descent) / 2, mTextPaint);
        // LocalDate.toString gives the yyyy-MM-dd form, so keys must use that format to match.
        Integer color = mDayColors.get(date.toString());
        if (color != null) {
            // On a selected day the dot is drawn white so it shows on the blue circle. It sits 4
            // dp above the circle's bottom edge.
            mPaint.setColor(selected ? Color.WHITE : color);
            canvas.drawCircle(cx, cy + radius - 4 * mDensity, 2 * mDensity, mPaint);
        }
    }
}
