/*
 * Draws a one-row weekday header by splitting the padded width into seven cells and painting each
 * day name centred in its cell. The constructor reads a display mode from the NCalendar styleable
 * attributes. The display mode decides whether the row starts on Sunday or ends on it. Padding is
 * subtracted from both axes before any cell is laid out, so text never enters the padded margins.
 */
package education.comzechengeducation.caledar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import education.comzechengeducation.R;

/**
 * des: 周栏
 */
public class WeekBar extends AppCompatTextView {
    /**
     * Sunday-first order; the index arithmetic in onDraw relies on Sunday sitting at index 0 and
     * on there being exactly seven entries.
     */
    public String[] weekNames = {"日", "一", "二", "三", "四", "五", "六"};
    private int displayMode;

    private TextPaint textPaint;

    public WeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NCalendar);
        // Falls back to 300 when the attribute is not set; only the value 301 changes the drawing
        // order below.
        displayMode = a.getInt(23, 300);
        a.recycle();

        // The view's own paint is reused, so the text size and colour set on the TextView carry
        // over to the drawn names.
        textPaint=this.getPaint();
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        int columnWidth = getMeasuredWidth() - paddingRight - paddingLeft;
        int columnHeight = getMeasuredHeight() - paddingTop - paddingBottom;

        for (int i = 0; i < weekNames.length; i++) {
            // Despite its name, this is the cell's right edge relative to paddingLeft. Both edges
            // come from multiplying before dividing, so rounding never adds up to a gap; with
            // columnWidth 700 and i = 2, the cell spans 200 to 300.
            int cellWidth = (i + 1) * columnWidth / weekNames.length;

            int startX = paddingLeft + i * columnWidth / weekNames.length;
            int startY = paddingTop;

            Rect rect = new Rect(startX, startY, cellWidth + paddingLeft, startY + columnHeight);

            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            float top = fontMetrics.top;
            float bottom = fontMetrics.bottom;
            // Subtracting the average of the font's top (negative) and bottom puts the glyphs'
            // vertical midpoint on the cell's centre line.
            int baseLineY = (int) (rect.centerY() - top / 2 - bottom / 2);

            String weekName;
            //如果是周日显示在最后面
            if (displayMode == 301) {
                // In mode 301 each column shows the next name and the last column wraps to index
                // 0, so Monday comes first and Sunday ends up in column 6.
                weekName = weekNames[(1 + i) > weekNames.length - 1 ? 0 : 1 + i];
            } else {
                weekName = weekNames[i];
            }
            // Drawing at centerX works because the paint was set to centre-aligned in the
            // constructor.
            canvas.drawText(weekName, rect.centerX(), baseLineY, textPaint);

        }


    }


}
