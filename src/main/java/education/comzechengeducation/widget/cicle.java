/*
 * Draws a circle filled with a top-to-bottom linear gradient from the colors given to
 * setShaderColor, and draws nothing until a nonempty array is set.
 */
package education.comzechengeducation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 圆形色块: 用传入的颜色从上到下渐变填充(证件照底色选择)
 */
public class cicle extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] mShaderColor;

    public cicle(Context context) {
        this(context, null);
    }

    public cicle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShaderColor(int[] shaderColor) {
        mShaderColor = shaderColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShaderColor == null || mShaderColor.length == 0) {
            return;
        }
        // LinearGradient needs at least two colors, so a single color is doubled, which gives a
        // flat fill.
        int[] colors = mShaderColor.length > 1 ? mShaderColor : new int[]{mShaderColor[0], mShaderColor[0]};
        // A new shader is built on every draw, so the gradient always spans the current height
        // from y = 0 to getHeight().
        mPaint.setShader(new LinearGradient(0, 0, 0, getHeight(), colors, null, Shader.TileMode.CLAMP));
        // The circle fits the shorter side and is centered. For example, a 100x60 view gives
        // radius 30 at (50, 30).
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mPaint);
    }
}
