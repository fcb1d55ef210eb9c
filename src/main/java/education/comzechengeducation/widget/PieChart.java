/*
 * Ring chart drawn in onDraw: each entry of mDataList is a fraction of the full circle, drawn as a
 * stroked arc colored by its index, clockwise from the top. The ring fits the smaller view side
 * and is centered.
 */
package education.comzechengeducation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 学习时长分布的环形饼图: 按做题、看课、读文章、其它的顺序，各扇区占比为传入的小数(0.25为四分之一)
 */
public class PieChart extends View {

    private static final int[] COLORS = {Color.parseColor("#5B91FF"), Color.parseColor("#FFB829"),
            Color.parseColor("#71CBFF"), Color.parseColor("#CAD0E0")};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * The empty default draws nothing.
     */
    private double[] mDataList = new double[0];

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    public void setDataList(double[] dataList) {
        // The array is kept as passed, and a redraw is requested.
        mDataList = dataList;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // 环宽为直径的1/5
        float stroke = size / 5;
        mPaint.setStrokeWidth(stroke);
        // Inset by half the stroke because a stroke is centered on the arc path; e.g. a 200x100
        // view gives size 100, stroke 20 and rect (60,10)-(140,90).
        float left = (getWidth() - size) / 2 + stroke / 2;
        float top = (getHeight() - size) / 2 + stroke / 2;
        mRect.set(left, top, left + size - stroke, top + size - stroke);
        // -90 degrees is the top of the circle.
        float start = -90;
        for (int i = 0; i < mDataList.length; i++) {
            // e.g. 0.25 gives a 90-degree arc.
            float sweep = (float) (mDataList[i] * 360);
            // Zero or negative entries draw nothing and do not advance start; fractions summing to
            // less than 1 leave a gap.
            if (sweep > 0) {
                // Colors follow the entry index, so a skipped entry does not shift later colors,
                // and past four entries they repeat.
                mPaint.setColor(COLORS[i % COLORS.length]);
                canvas.drawArc(mRect, start, sweep, false, mPaint);
                start += sweep;
            }
        }
    }
}
