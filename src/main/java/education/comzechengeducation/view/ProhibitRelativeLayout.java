/*
 * A RelativeLayout that, while disabled, keeps touches away from its children and does not consume
 * them itself.
 */
package education.comzechengeducation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 禁用(setEnabled(false))时子View收不到触摸，触摸也不消费，交给下面的View(如列表)处理
 */
public class ProhibitRelativeLayout extends RelativeLayout {

    public ProhibitRelativeLayout(Context context) {
        super(context);
    }

    public ProhibitRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Disabled: intercept every event so no child receives it.
        return !isEnabled() || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Disabled: return false so the touch is left for views beneath.
        return isEnabled() && super.onTouchEvent(event);
    }
}
