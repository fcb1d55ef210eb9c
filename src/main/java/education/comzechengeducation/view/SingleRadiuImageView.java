/*
 * Clips an image view's drawing to a rounded rectangle whose four corner radii are set one by one,
 * with a shared value for any corner left at zero. The radii are read once from the
 * RoundCornerImageView styled attributes, and the view size is cached on every layout pass. Each
 * draw then builds a path of straight edges joined by quadratic corners and clips the canvas to it
 * before the image is drawn. A view too small for its corners is drawn unclipped.
 */
package education.comzechengeducation.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import education.comzechengeducation.R;

public class SingleRadiuImageView extends AppCompatImageView {

    /**
     * Zero here also marks a corner as unset, so a corner that resolves to 0, whether absent or
     * set to 0 on purpose, takes radiusAll instead.
     */
    private int defaultRadius = 0; //默认图片圆角弧度
    private int radiusAll;
    private int radiusTopLeft, radiusTopRight, radiusBottomRight, radiusBottomLeft;
    /**
     * Filled in by onLayout and read by onDraw; both stay 0 before the first layout, so the clip
     * test fails and nothing is clipped.
     */
    private float width, height;

    public SingleRadiuImageView(Context context) {
        this(context, null);
        readAttributes(context, null);
    }

    public SingleRadiuImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        readAttributes(context, attrs);
    }

    public SingleRadiuImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }


    private void readAttributes(Context context, AttributeSet attrs) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);//硬件加速兼容
        }
        // Attributes are read by index: 0 is the shared radius, 1 bottom-left, 2 top-left, 3
        // bottom-right and 4 top-right, all as whole pixel offsets.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerImageView);
        radiusAll = attributes.getDimensionPixelOffset(0, defaultRadius);

        radiusTopLeft = attributes.getDimensionPixelOffset(2, defaultRadius);
        radiusTopRight = attributes.getDimensionPixelOffset(4, defaultRadius);
        radiusBottomRight = attributes.getDimensionPixelOffset(3, defaultRadius);
        radiusBottomLeft = attributes.getDimensionPixelOffset(1, defaultRadius);

        //哪个边未设置则设置为全局圆角弧度值
        radiusTopLeft = defaultRadius == radiusTopLeft ? radiusAll : radiusTopLeft;
        // Example: with a shared radius of 12px and only top-left set to 24px, the corners end up
        // 24, 12, 12, 12.
        radiusTopRight = defaultRadius == radiusTopRight ? radiusAll : radiusTopRight;
        radiusBottomRight = defaultRadius == radiusBottomRight ? radiusAll : radiusBottomRight;
        radiusBottomLeft = defaultRadius == radiusBottomLeft ? radiusAll : radiusBottomLeft;
        // The TypedArray must be recycled only after every read above.
        attributes.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Smallest width and height that fit the corners without overlap. With top-left 24 and the
        // rest 12, w = 24 + 12 = 36 and h = 24 + 12 = 36.
        int w = Math.max(radiusTopLeft, radiusBottomLeft) + Math.max(radiusTopRight, radiusBottomRight);
        int h = Math.max(radiusTopLeft, radiusTopRight) + Math.max(radiusBottomLeft, radiusBottomRight);
        // Width may equal w, but height must be strictly greater than h; otherwise the image is
        // drawn with square corners.
        if (width >= w && height > h) {
            Path p = new Path();
            float w1 = width;
            float h1 = height;
            // The path runs clockwise from the end of the top-left corner. Each straight edge
            // stops short by that corner's radius, and each quadTo uses the true corner point as
            // its control point, giving a curve close to a quarter circle.
            p.moveTo(radiusTopLeft, 0);
            p.lineTo(width - radiusTopRight, 0);
            p.quadTo(w1, 0, w1, radiusTopRight);
            p.lineTo(width, height - radiusBottomRight);
            p.quadTo(w1, h1, w1 - radiusBottomRight, h1);
            p.lineTo(radiusBottomLeft, height);
            p.quadTo(0, h1, 0, h1 - radiusBottomLeft);
            p.lineTo(0, radiusTopLeft);
            p.quadTo(0, 0, radiusTopLeft, 0);
            // Clipping has to come before super.onDraw so the image pixels land only inside the
            // path.
            canvas.clipPath(p);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Cached here because onDraw needs the current size and layout runs before drawing.
        width = getWidth();
        height = getHeight();
    }

}
