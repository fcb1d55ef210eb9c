/*
 * ScrollView that feeds one listener two streams: every scroll change with the current scrollY,
 * and the masked action of every touch event before the view itself handles it.
 */
package education.comzechengeducation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 回调滚动位置和触摸动作的ScrollView
 */
public class MyScrollView extends ScrollView {

    private ScrollChangedListener mScrollChangedListener;

    public interface ScrollChangedListener {
        void onScrollChangedListener(int l, int t, int oldl, int oldt, int currentScrollY);

        void onDispatchTouchEventListener(int action);
    }

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollChangeListener(ScrollChangedListener listener) {
        mScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollChangedListener != null) {
            // getScrollY already holds the new offset here, so it equals t.
            mScrollChangedListener.onScrollChangedListener(l, t, oldl, oldt, getScrollY());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mScrollChangedListener != null) {
            // Masked actions drop the pointer index; sent before super, so the listener sees
            // events even when a child ends up consuming them.
            mScrollChangedListener.onDispatchTouchEventListener(ev.getActionMasked());
        }
        return super.dispatchTouchEvent(ev);
    }
}
