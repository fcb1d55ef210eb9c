/*
 * AppCompatImageView clipped to a rounded rectangle through RoundOutlineProvider; the radius
 * starts at 0, giving square corners until setRectAdius is called.
 */
package education.comzechengeducation.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片，按setRectAdius的半径裁剪
 */
public class RoundImageView extends AppCompatImageView {

    private final RoundOutlineProvider mOutline;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The provider installs itself on this view and turns on outline clipping.
        mOutline = new RoundOutlineProvider(this);
    }

    /**
     * 圆角半径(px)
     */
    public void setRectAdius(float radius) {
        mOutline.setRadius(radius);
    }
}
