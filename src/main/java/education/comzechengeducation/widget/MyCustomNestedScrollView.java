/*
 * NestedScrollView that forwards each scroll change to one listener together with a 0-255 alpha
 * derived from the vertical offset.
 */
package education.comzechengeducation.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * 回调滚动位置的NestedScrollView，另给出标题栏透明度: 滚动0到100dp对应0到255
 */
public class MyCustomNestedScrollView extends NestedScrollView {

    private ScrollChangedListener mScrollChangedListener;

    public interface ScrollChangedListener {
        void onScrollChangedListener(int l, int t, int oldl, int oldt, int alpha);
    }

    public MyCustomNestedScrollView(Context context) {
        super(context);
    }

    public MyCustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollChangeListener(ScrollChangedListener listener) {
        mScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollChangedListener != null) {
            // 100dp in pixels; e.g. density 3 gives 300px, so t=150 yields alpha 127 and any t of
            // 300 or more yields 255.
            float fadeHeight = 100 * getResources().getDisplayMetrics().density;
            // Negative offsets clamp to alpha 0.
            int alpha = (int) (Math.min(1f, Math.max(0, t) / fadeHeight) * 255);
            mScrollChangedListener.onScrollChangedListener(l, t, oldl, oldt, alpha);
        }
    }
}
