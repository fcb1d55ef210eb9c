/*
 * Draws a row of faint dots with a white capsule over the current one, driven by a ViewPager's
 * scroll callbacks. setUpWithViewPager sets the dot count and registers this view as a listener.
 * Each onPageScrolled stores the page and fraction and redraws. During the first half of a swipe
 * onDraw stretches the capsule's right end toward the next dot, and during the second half it
 * pulls the left end along after it.
 */
package education.comzechengeducation.widget.dot;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager的圆点指示器: 翻页时选中点拉长成胶囊，先伸向下一个点，过半后从后面收拢
 */
public class BezierIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mSpacing;
    private int mCount;
    private int mPosition;
    private float mOffset;

    public BezierIndicator(Context context) {
        this(context, null);
    }

    public BezierIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are in dp: a 3 dp radius and 12 dp between dot centers.
        mRadius = 3 * density;
        mSpacing = 12 * density;
    }

    public void setUpWithViewPager(ViewPager viewPager, int count) {
        mCount = count;
        viewPager.addOnPageChangeListener(this);
        // The capsule starts on the pager's current page. mOffset keeps its last value until the
        // first scroll callback.
        mPosition = viewPager.getCurrentItem();
        // requestLayout is needed because the measured width depends on mCount.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example at density 2 with 4 dots: radius 6 and spacing 24 give a width of 24*3+12 = 84
        // px plus padding.
        int width = (int) (mCount > 0 ? mSpacing * (mCount - 1) + mRadius * 2 : 0) + getPaddingLeft() + getPaddingRight();
        int height = (int) (mRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float dotX(int index) {
        // Centers the row across the full width. Padding counts only when measuring, not here.
        float start = (getWidth() - mSpacing * (mCount - 1)) / 2;
        return start + index * mSpacing;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        mPaint.setColor(Color.parseColor("#66FFFFFF"));
        for (int i = 0; i < mCount; i++) {
            canvas.drawCircle(dotX(i), cy, mRadius, mPaint);
        }
        // With no dots the capsule is skipped. Without this check the clamp below would pick index
        // -1.
        if (mCount == 0) {
            return;
        }
        float from = dotX(mPosition);
        // The clamp makes the last page stretch toward itself, so no dot past the end is used.
        float to = dotX(Math.min(mPosition + 1, mCount - 1));
        // Example: from 100, to 124 and offset 0.25 give left 100 and right 112. Offset 0.75 gives
        // left 112 and right 124.
        float left = mOffset < 0.5f ? from : from + (to - from) * (mOffset - 0.5f) * 2;
        float right = mOffset < 0.5f ? from + (to - from) * mOffset * 2 : to;
        mPaint.setColor(Color.WHITE);
        canvas.drawRoundRect(new RectF(left - mRadius, cy - mRadius, right + mRadius, cy + mRadius), mRadius, mRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the page whose left part is showing, so when swiping back it is the lower
        // page and the offset falls from 1 to 0.
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
