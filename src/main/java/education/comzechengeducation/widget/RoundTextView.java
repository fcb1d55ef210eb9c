/*
 * AppCompatTextView clipped to a rounded rectangle through RoundOutlineProvider; the radius starts
 * at 0 until setRectAdius is called.
 */
package education.comzechengeducation.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 圆角TextView，背景按圆角裁剪
 */
public class RoundTextView extends AppCompatTextView {

    private final RoundOutlineProvider mOutline;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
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
