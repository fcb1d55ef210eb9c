/*
 * A horizontal row of tabs that draws, after its children, optional vertical dividers between tabs
 * and a short rounded indicator bar at the bottom. The owner calls setTranslation with a tab's
 * left edge and width, and dispatchDraw centers a fixed 16 dp bar under that span. Dividers are
 * off until setDividerStrokeEnable(true).
 */
package education.comzechengeducation.widget.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 标签栏的横向容器: 在当前标签下方画指示线(随翻页移动)，可在标签之间画竖分隔线
 */
public class NewIcsLinearLayout extends LinearLayout {

    /**
     * 内容超出屏幕时标签栏左边的留白(px)
     */
    public int leftPading;

    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mIndicatorWidth;
    private final float mIndicatorHeight;
    private boolean mDividerStrokeEnable;
    private int mIndicatorLeft;
    private int mIndicatorTabWidth;

    public NewIcsLinearLayout(Context context, AttributeSet attrs) {
        // attrs is not passed to super, so XML attributes given to the owner are not applied to
        // this row.
        super(context);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        mIndicatorWidth = 16 * density;
        mIndicatorHeight = 3 * density;
        mIndicatorPaint.setColor(Color.parseColor("#4070FF"));
        mDividerPaint.setColor(Color.parseColor("#EBEFF4"));
        // The default divider is 1 dp wide.
        mDividerPaint.setStrokeWidth(density);
    }

    /**
     * 指示线颜色
     */
    public void changedividerColor(int color) {
        mIndicatorPaint.setColor(color);
        invalidate();
    }

    public void setDividerStroke(int strokeWidth, int strokeColor) {
        // strokeWidth here is in pixels, not dp.
        mDividerPaint.setStrokeWidth(strokeWidth);
        mDividerPaint.setColor(strokeColor);
        invalidate();
    }

    public void setDividerStrokeEnable(boolean enable) {
        mDividerStrokeEnable = enable;
        invalidate();
    }

    /**
     * 指示线所在标签的左边位置和宽度(翻页过程中在两个标签之间)
     */
    public void setTranslation(int left, int width) {
        mIndicatorLeft = left;
        mIndicatorTabWidth = width;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mDividerStrokeEnable) {
            // Starts at 1, so a divider goes at the left edge of each tab except the first, across
            // the middle half of the height.
            for (int i = 1; i < getChildCount(); i++) {
                float x = getChildAt(i).getLeft();
                canvas.drawLine(x, getHeight() / 4f, x, getHeight() * 3 / 4f, mDividerPaint);
            }
        }
        // Nothing is drawn until setTranslation gives a positive width.
        if (mIndicatorTabWidth > 0) {
            // Example: tab left 100 and width 80 at density 2 give center 140, a bar from 124 to
            // 156, 6 px high at the bottom.
            float center = mIndicatorLeft + mIndicatorTabWidth / 2f;
            RectF rect = new RectF(center - mIndicatorWidth / 2, getHeight() - mIndicatorHeight, center + mIndicatorWidth / 2, getHeight());
            canvas.drawRoundRect(rect, mIndicatorHeight / 2, mIndicatorHeight / 2, mIndicatorPaint);
        }
    }
}
