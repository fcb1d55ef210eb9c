/*
 * FrameLayout clipped, children included, to a rounded rectangle through RoundOutlineProvider; the
 * radius starts at 0 until setRectAdius is called.
 */
package education.comzechengeducation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 圆角容器，自身和子View按圆角裁剪
 */
public class RoundView extends FrameLayout {

    private final RoundOutlineProvider mOutline;

    public RoundView(Context context) {
        this(context, null);
    }

    public RoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The provider installs itself and turns on outline clipping.
        mOutline = new RoundOutlineProvider(this);
    }

    /**
     * 圆角半径(px)
     */
    public void setRectAdius(float radius) {
        mOutline.setRadius(radius);
    }
}
