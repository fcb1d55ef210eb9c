/*
 * RelativeLayout clipped, children included, to a rounded rectangle through RoundOutlineProvider;
 * the radius starts at 0 until setRectAdius is called.
 */
package education.comzechengeducation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 圆角RelativeLayout，内容按圆角裁剪
 */
public class RoundRelativeLayout extends RelativeLayout {

    private final RoundOutlineProvider mOutline;

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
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
