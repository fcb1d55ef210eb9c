/*
 * NestedScrollView that passes each scroll change to one listener with the height of its first
 * child, so the caller can compare offset plus view height against content height.
 */
package education.comzechengeducation.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * 回调滚动位置的NestedScrollView，另给出内容的总高度(判断是否滚到底部)
 */
public class MyNorNestedScrollView extends NestedScrollView {

    private onScrollChangedListener mScrollChangedListener;

    public interface onScrollChangedListener {
        void onScrollChangedListener(int x, int y, int oldX, int oldY, int contentHeight);
    }

    public MyNorNestedScrollView(Context context) {
        super(context);
    }

    public MyNorNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollChangedListener(onScrollChangedListener listener) {
        mScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollChangedListener != null) {
            // NestedScrollView holds at most one direct child; its height is read at scroll time,
            // so it reflects the latest layout, and 0 is passed when there is no child.
            int contentHeight = getChildCount() > 0 ? getChildAt(0).getHeight() : 0;
            mScrollChangedListener.onScrollChangedListener(l, t, oldl, oldt, contentHeight);
        }
    }
}
