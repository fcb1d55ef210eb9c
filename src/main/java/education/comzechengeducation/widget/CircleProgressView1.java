/*
 * Draws a circular progress ring whose size, line width and colours come from styled attributes: a
 * full base ring, then a clockwise arc from the top whose length follows a 0–100 progress. The
 * constructors read these attributes before creating the paint, because the paint's stroke width
 * comes from them. A sweep gradient is built on size changes and when setProgress receives
 * colours. onDraw applies that gradient only while such colours are set; otherwise the arc is
 * solid top_color.
 */
package education.comzechengeducation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import education.comzechengeducation.R;
import education.comzechengeducation.util.DeviceUtil;

/**
 * 自定义控件
 */
public class CircleProgressView1 extends View {

    private int strokeWidth;//圆弧总体宽度
    private int bottom_strokeWidth;//底纹弧线宽度
    /**
     * These initial values are replaced in init, where a missing attribute gives 0 for
     * bottom_color.
     */
    private int bottom_color = getResources().getColor(R.color.black00);//底纹弧线颜色
    private int top_color = getResources().getColor(R.color.color5B91FF);//轮廓弧线颜色
    private Paint mPaint;

    private Shader mShader;
    private int[] mShaderColor;
    private Matrix mMatrix = new Matrix();
    //当前进度
    private int mProgress1 = 0;

    public CircleProgressView1(Context context) {
        super(context);
        this.init(null,0);
    }

    public CircleProgressView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(attrs ,0);
    }

    public CircleProgressView1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Load attributes
        this.init(attrs, defStyle);
    }

    public int getProgress() {
        return mProgress1;
    }

    private void init(AttributeSet attrs, int defStyle) {

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CircleProgressView1 ,defStyle , 0);

        // Attributes are read by raw index into the styleable array. strokeWidth, 20 dp by
        // default, is the side of the square view, not a line width.
        strokeWidth = (int) typedArray.getDimension(3, DeviceUtil.dpToPxRoundedApp(20.0F));
        bottom_strokeWidth = (int) typedArray.getDimension(1,DeviceUtil.dpToPxRoundedApp(3.0F));
        bottom_color = typedArray.getColor(2,0);
        top_color= typedArray.getColor(9,getResources().getColor(R.color.color5B91FF));
        typedArray.recycle();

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
        mPaint.setStrokeWidth(bottom_strokeWidth);
    }

    //宽高固定为strokeWidth
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure specs are ignored, so the view is always strokeWidth square.
        setMeasuredDimension(strokeWidth,strokeWidth);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        buildShader();
    }

    /**
     * Builds the sweep gradient for the current size and colours.
     */
    private void buildShader() {
        int[] colors = new int[]{getResources().getColor(R.color.color5B91FF), getResources().getColor(R.color.color5B91FF), getResources().getColor(R.color.color5B91FF)};
        int[] colorsHelper;
        if (mShaderColor != null) {
            colorsHelper = mShaderColor;
        } else {
            colorsHelper = colors;
        }
        //设置渐变
        mMatrix.setRotate(-90, getWidth() / 2, getHeight() / 2);
        // The centre comes from the current width and height, so a build before layout uses a zero
        // size. onSizeChanged builds the gradient again once the size is known.
        mShader = new SweepGradient(getWidth() / 2, getHeight() / 2, colorsHelper, null);
        mShader.setLocalMatrix(mMatrix);
    }

    /**
     * 画底环
     * 画弧形
     * 进度最大值为100
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //底色
        mPaint.setColor(bottom_color);
        // Clears the shader left from the previous frame's arc, so the base ring is drawn in
        // bottom_color.
        mPaint.setShader(null);
        //底环形
        canvas.drawArc(new RectF(bottom_strokeWidth / 2, bottom_strokeWidth / 2, strokeWidth-bottom_strokeWidth / 2, strokeWidth - bottom_strokeWidth / 2), 270, 360, false, mPaint);

        //画弧形
        mPaint.setColor(top_color);
        // With a null mShaderColor the arc stays solid top_color, even though a shader was built
        // from the default colours.
        mPaint.setShader(mShaderColor != null ? mShader : null);
        // The bounds match the base ring, so the arc lies exactly over it. Progress 40 sweeps 40 /
        // 100 * 360 = 144 degrees clockwise from 270, the top.
        canvas.drawArc(new RectF(bottom_strokeWidth / 2, bottom_strokeWidth / 2, strokeWidth-bottom_strokeWidth / 2, strokeWidth - bottom_strokeWidth / 2), 270, mProgress1 * 1f / 100 * 360, false, mPaint);

    }


    /**
     * 获取外部传来的进度值，并重新设置进度
     * @param progress1
     */
    public void setProgress(int progress1 , int[] shaderColor) {
        this.mProgress1 = progress1;
        // The array is kept by reference, not copied. Passing null returns the arc to top_color on
        // the next draw.
        this.mShaderColor = shaderColor;
        // onDraw uses the gradient only for given colours, so only they build it again.
        if (shaderColor != null) {
            buildShader();
        }
        //重新绘制
        invalidate();
    }
}
