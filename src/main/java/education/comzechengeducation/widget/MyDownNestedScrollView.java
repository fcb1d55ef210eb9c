/*
 * NestedScrollView that reports 1 once when content starts scrolling under a finger, and 0 when
 * that finger lifts or the gesture is cancelled. dispatchTouchEvent tracks whether a finger is
 * down, and onScrollChanged turns the first scroll during a touch into the drag state. A fling
 * that continues after lift sends no new 1, since mTouching is already false.
 */
package education.comzechengeducation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * 在ViewPager里的NestedScrollView: 手指拖动内容滚动时回调1，松手回调0，调用方据此锁住外层ViewPager的翻页，避免滑动冲突
 */
public class MyDownNestedScrollView extends NestedScrollView {

    private DownListener mDownListener;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL.
     */
    private boolean mTouching;
    /**
     * True once 1 was sent, so 0 is sent only after a 1 and each is sent at most once per gesture.
     */
    private boolean mDragging;

    public interface DownListener {
        void onDowmTouchEventListener(int state);
    }

    public MyDownNestedScrollView(Context context) {
        super(context);
    }

    public MyDownNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDownListener(DownListener listener) {
        mDownListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mTouching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mTouching = false;
            if (mDragging) {
                mDragging = false;
                notifyState(0);
            }
        }
        // Flags are updated before super handles the event, so scrolls caused by this event see
        // the current state.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mTouching && !mDragging) {
            mDragging = true;
            notifyState(1);
        }
    }

    private void notifyState(int state) {
        if (mDownListener != null) {
            mDownListener.onDowmTouchEventListener(state);
        }
    }
}
