/*
 * A ScrollView that passes each scroll change to every listener added through addOnScrollListener,
 * in the order added, after the base handling. It also measures its child with no height limit, so
 * the child takes its full content height and this view does the scrolling.
 */
package education.comzechengeducation.widget.loadrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 放在RefreshLoadMoreLayout里的ScrollView，可添加多个滚动监听
 */
public class RlmScrollView extends ScrollView {

    private final List<OnScrollListener> mScrollListeners = new ArrayList<>();

    public interface OnScrollListener {
        void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    public RlmScrollView(Context context) {
        super(context);
    }

    public RlmScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RlmScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 子View高度不受限，列表（RecyclerView）的每一项都会布局，由本View滚动
     */
    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        int childWidthMeasureSpec = getChildMeasureSpec(parentWidthMeasureSpec,
                getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin + widthUsed, lp.width);
        // The UNSPECIFIED height spec ignores the parent's height. Its size argument carries only
        // the vertical margins.
        child.measure(childWidthMeasureSpec, MeasureSpec.makeMeasureSpec(lp.topMargin + lp.bottomMargin, MeasureSpec.UNSPECIFIED));
    }

    public void addOnScrollListener(OnScrollListener listener) {
        // Duplicates are kept, so a listener added twice gets each change twice.
        mScrollListeners.add(listener);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Called after super, so listeners see the new scroll position.
        for (OnScrollListener listener : mScrollListeners) {
            listener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
