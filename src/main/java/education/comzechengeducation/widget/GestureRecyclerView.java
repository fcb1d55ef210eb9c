/*
 * Reports each gesture's start and end to an optional listener, 1 on the first finger down and 0
 * on up or cancel, then always hands the event on to normal RecyclerView dispatch.
 */
package education.comzechengeducation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向列表: 手指按下时回调1、抬起时回调0，调用方据此锁住外层ViewPager的翻页，避免滑动冲突
 */
public class GestureRecyclerView extends RecyclerView {

    private DownListener mDownListener;

    public interface DownListener {
        void onDowmTouchEventListener(int flag);
    }

    public GestureRecyclerView(Context context) {
        super(context);
    }

    public GestureRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDownListener(DownListener listener) {
        mDownListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // dispatchTouchEvent sees every event, even ones a child consumes or this list intercepts;
        // moves and extra fingers are not reported.
        if (mDownListener != null) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                mDownListener.onDowmTouchEventListener(1);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mDownListener.onDowmTouchEventListener(0);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
