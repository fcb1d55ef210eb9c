/*
 * Frosted-glass backdrop: each draw copies the part of the view given to setBlurredView that lies
 * under this view into a bitmap one eighth the size, blurs it with two box blurs, stretches it
 * over the whole view and covers it with translucent white. Without a source view, or while this
 * view has no size, only the white layer is drawn. boxBlur runs a horizontal then a vertical
 * blurPass over a pixel array.
 */
package education.comzechengeducation.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 毛玻璃: 把被模糊的View在本View下方的部分缩小后做模糊，再放大画出，上面盖一层半透明白色
 */
public class BlurringView extends View {

    private static final int DOWN_SAMPLE = 8;
    private static final int BLUR_RADIUS = 3;
    private static final int OVERLAY_COLOR = Color.argb(160, 255, 255, 255);

    private View mBlurredView;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap mBitmap;

    public BlurringView(Context context) {
        this(context, null);
    }

    public BlurringView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlurredView(View blurredView) {
        mBlurredView = blurredView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBlurredView != null && getWidth() > 0 && getHeight() > 0) {
            // A 400x200 view gives a 50x25 bitmap; max keeps a view narrower than 8 px at one
            // pixel.
            int width = Math.max(1, getWidth() / DOWN_SAMPLE);
            int height = Math.max(1, getHeight() / DOWN_SAMPLE);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas blurCanvas = new Canvas(bitmap);
            int[] blurredLocation = new int[2];
            int[] location = new int[2];
            mBlurredView.getLocationInWindow(blurredLocation);
            getLocationInWindow(location);
            // Scale is applied first, so the translate is in full-size pixels: a source at window
            // y 0 under this view at y 300 is moved up 300 so the covered part lands at the bitmap
            // origin.
            blurCanvas.scale(1f / DOWN_SAMPLE, 1f / DOWN_SAMPLE);
            blurCanvas.translate(blurredLocation[0] - location[0], blurredLocation[1] - location[1]);
            mBlurredView.draw(blurCanvas);
            boxBlur(bitmap);
            boxBlur(bitmap);
            canvas.drawBitmap(bitmap, null, new Rect(0, 0, getWidth(), getHeight()), mPaint);
            // Kept only so onDetachedFromWindow can recycle the bitmap from the latest draw.
            mBitmap = bitmap;
        }
        canvas.drawColor(OVERLAY_COLOR);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }

    /**
     * 横向、纵向各做一次均值模糊
     */
    private static void boxBlur(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] out = new int[pixels.length];
        // Rows are w pixels 1 apart with rows w apart; columns are h pixels w apart with columns 1
        // apart. The second pass writes back into pixels, which is what reaches the bitmap.
        blurPass(pixels, out, w, h, 1, w);
        blurPass(out, pixels, h, w, w, 1);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /**
     * 沿一个方向模糊: lines条线，每条length个像素，step为线内相邻像素的下标间隔，lineStep为相邻线的下标间隔
     */
    private static void blurPass(int[] in, int[] out, int length, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                // Up to 2*3+1 = 7 neighbors, clipped at the line ends, so an end pixel averages
                // only 4 values and count tracks how many.
                for (int k = Math.max(0, i - BLUR_RADIUS); k <= Math.min(length - 1, i + BLUR_RADIUS); k++) {
                    int color = in[base + k * step];
                    a += color >>> 24;
                    r += (color >> 16) & 0xFF;
                    g += (color >> 8) & 0xFF;
                    b += color & 0xFF;
                    count++;
                }
                // A separate output array keeps every average based on the unblurred input;
                // integer division rounds each channel down.
                out[base + i * step] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
            }
        }
    }
}
