/*
 * Draws a ring gauge in the top-left square of the view: a light gray full circle, then a gradient
 * arc from the top sweeping clockwise by mProgress percent, with the rounded percentage in the
 * middle and the label below it. showAnimation drives mProgress from 0 to the target through a
 * ValueAnimator, and each animation frame triggers a redraw.
 */
package education.comzechengeducation.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 环形进度(正确率): 圆环从顶部顺时针按百分比填充渐变色，中间显示百分比，下面显示说明文字
 */
public class CircleProgress extends View {

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mDensity;
    private int[] mColors = {Color.parseColor("#5B91FF"), Color.parseColor("#5B91FF")};
    private int mLabelTextColor = Color.parseColor("#5B91FF");
    private String mLabelText = "";
    // 当前显示的百分比(动画中变化)
    private float mProgress;
    private ValueAnimator mAnimator;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeCap(Paint.Cap.ROUND);
        mRingPaint.setStrokeWidth(4 * mDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLabelText(String labelText) {
        mLabelText = labelText;
        invalidate();
    }

    public void setLabelTextColor(int color) {
        mLabelTextColor = color;
        invalidate();
    }

    /**
     * 在duration毫秒内从0增长到progress(0到100)，圆环用colors渐变
     */
    public void showAnimation(int progress, int duration, int[] colors) {
        // SweepGradient needs at least two colors, so a single color is doubled into a flat
        // gradient.
        mColors = colors.length > 1 ? colors : new int[]{colors[0], colors[0]};
        if (mAnimator != null) {
            // Stops an earlier run so two animators never write mProgress at the same time.
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(0, progress);
        mAnimator.setDuration(Math.max(0, duration));
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = mRingPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // Insetting by half the stroke keeps the line inside the square: with an 8 px stroke and
        // size 200 the arc runs from 4 to 196.
        mRect.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
        float cx = size / 2;
        mRingPaint.setShader(null);
        mRingPaint.setColor(Color.parseColor("#EBEFF4"));
        canvas.drawArc(mRect, 0, 360, false, mRingPaint);
        SweepGradient gradient = new SweepGradient(cx, cx, mColors, null);
        Matrix matrix = new Matrix();
        // 渐变从顶部开始
        matrix.setRotate(-90, cx, cx);
        gradient.setLocalMatrix(matrix);
        mRingPaint.setShader(gradient);
        // Angle -90 is the top; 75 percent sweeps 360*75/100 = 270 degrees.
        canvas.drawArc(mRect, -90, 360 * mProgress / 100, false, mRingPaint);

        mTextPaint.setColor(mLabelTextColor);
        // Text sizes follow the ring: a 200 px ring gives 50 px percentage text and 25 px label
        // text.
        mTextPaint.setTextSize(size / 4);
        // Text is centered horizontally with its baseline on the ring's center; the label baseline
        // sits a fifth of the size lower.
        canvas.drawText(Math.round(mProgress) + "%", cx, cx, mTextPaint);
        mTextPaint.setTextSize(size / 8);
        canvas.drawText(mLabelText, cx, cx + size / 5, mTextPaint);
    }
}
