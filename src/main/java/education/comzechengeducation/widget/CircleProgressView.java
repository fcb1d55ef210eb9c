/*
 * Draws a fixed 48 dp progress ring: a full background circle in one colour and, over it, a
 * clockwise arc from the top whose length follows a 0–100 progress. onSizeChanged builds a sweep
 * gradient that is used only for the arc, and setProgress1 stores the value and asks for a redraw.
 */
package education.comzechengeducation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import education.comzechengeducation.R;
import education.comzechengeducation.util.DeviceUtil;

/**
 * 自定义控件
 */
public class CircleProgressView extends View {
    //设置静态变量，控件尺寸和背景圆直径
    private static final int SIZE = DeviceUtil.dpToPxRoundedApp(48.0F);
    /**
     * Background circle diameter. Its radius plus half the stroke, 22.5 + 1.5 dp, equals half of
     * SIZE, so the ring touches the view edge without being clipped.
     */
    private static final int SIZE1 = DeviceUtil.dpToPxRoundedApp(45.0F);
    //圆环宽度
    private static final int STROKE_WIDTH = DeviceUtil.dpToPxRoundedApp(3.0F);

    private Paint mPaint;

    private Shader mShader;
    private int[] shaderColor;
    private Matrix mMatrix = new Matrix();
    //当前进度
    private int mProgress1 = 0;

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        //设置画笔属性
        mPaint = new Paint();
        //抗锯齿
        mPaint.setAntiAlias(true);
        //只绘制图形轮廓（描边）
        mPaint.setStyle(Paint.Style.STROKE);
        //设置画笔宽度
        mPaint.setStrokeWidth(STROKE_WIDTH);
    }

    //宽高固定为SIZE
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both measure specs are ignored, so the view is always SIZE square.
        setMeasuredDimension(SIZE,SIZE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Fallback of three copies of one colour, which gives a solid arc when shaderColor is
        // null.
        int[] colors = new int[]{getResources().getColor(R.color.color5B91FF), getResources().getColor(R.color.color5B91FF), getResources().getColor(R.color.color5B91FF)};
        int[] colorsHelper;
        if (shaderColor != null) {
            colorsHelper = shaderColor;
        } else {
            colorsHelper = colors;
        }
        //设置渐变
        mMatrix.setRotate(-90, getWidth() / 2, getHeight() / 2);
        // Rotating -90 degrees about the centre moves the gradient's start from three o'clock to
        // the top, matching the arc's start angle of 270.
        mShader = new SweepGradient(getWidth() / 2, getHeight() / 2, colorsHelper, null);
        mShader.setLocalMatrix(mMatrix);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //背景
        mPaint.setColor(getResources().getColor(R.color.colorEBEFF4));
        // The shader is null here because onDraw clears it after each arc, so the background keeps
        // its own colour.
        canvas.drawCircle(SIZE / 2, SIZE / 2, SIZE1 / 2, mPaint);
        //画弧形
        mPaint.setShader(mShader);
        mPaint.setStrokeWidth(STROKE_WIDTH);
        // The bounds are inset by half the stroke so the stroke stays inside the view. Progress 25
        // sweeps 25 / 100 * 360 = 90 degrees, and values above 100 are not clamped.
        canvas.drawArc(new RectF(STROKE_WIDTH / 2, STROKE_WIDTH / 2, SIZE - STROKE_WIDTH / 2, SIZE - STROKE_WIDTH / 2), 270, mProgress1 * 1f / 100 * 360, false, mPaint);
        //清除画笔
        mPaint.setShader(null);
    }

    /**
     * 获取外部传来的进度值，并重新设置进度
     * 进度最大值为100
     * @param progress1
     */
    public void setProgress1(int progress1) {
        mProgress1 = progress1;
        //重新绘制
        invalidate();
    }
}
