/*
 * RecyclerView that, while the static switch is on, lets a row be dragged left under the finger.
 * onInterceptTouchEvent records the down point and the row under it, and takes over the gesture
 * once motion is leftward past touch slop and more horizontal than vertical. onTouchEvent then
 * moves the row by translationX and on release decides: past a third of the row width, with a
 * valid position and a listener, the row snaps back at once and the listener gets the distance and
 * adapter position; otherwise it animates back over 200 ms.
 */
package education.comzechengeducation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 可左滑删除的列表: 开启滑动(setSlide，所有列表共用)后，条目左滑超过自身宽度的1/3松手即回调(由调用方删除)，否则弹回
 */
public class SlideRecyclerView extends RecyclerView {

    /**
     * Static, so setSlide switches every instance at once.
     */
    private static boolean sSlide;
    private ScrollFinalXListener mScrollFinalXListener;
    private final int mTouchSlop;
    /**
     * The row under the down point, null if the press landed outside any row.
     */
    private View mSlideView;
    private float mDownX;
    private float mDownY;
    private boolean mSliding;

    public interface ScrollFinalXListener {
        void onScrollFinalXListener(int distanceX, int position);
    }

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setSlide(boolean slide) {
        sSlide = slide;
    }

    public void setScrollFinalXListener(ScrollFinalXListener listener) {
        mScrollFinalXListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (!sSlide) {
            return super.onInterceptTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = e.getX();
                mDownY = e.getY();
                mSliding = false;
                mSlideView = findChildViewUnder(e.getX(), e.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = e.getX() - mDownX;
                // 向左且以横向为主才开始滑动条目
                if (mSlideView != null && -dx > mTouchSlop && Math.abs(dx) > Math.abs(e.getY() - mDownY)) {
                    mSliding = true;
                    // Returning true sends the rest of the gesture to onTouchEvent and cancels it
                    // for the children.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Without an active slide the list scrolls normally.
        if (!mSliding || mSlideView == null) {
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Clamped at 0, so the row never moves right of its place; the offset is measured
                // from the down point, so the slop distance is included.
                mSlideView.setTranslationX(Math.min(0, e.getX() - mDownX));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                View view = mSlideView;
                // e.g. a 900px row dragged 350px gives 350 > 300, so the listener is called.
                int distanceX = (int) -view.getTranslationX();
                int position = getChildAdapterPosition(view);
                mSliding = false;
                mSlideView = null;
                // A cancelled gesture always springs back.
                if (e.getActionMasked() == MotionEvent.ACTION_UP && distanceX > view.getWidth() / 3
                        && position != NO_POSITION && mScrollFinalXListener != null) {
                    // Reset at once because the row's view may be reused for another item.
                    view.setTranslationX(0);
                    mScrollFinalXListener.onScrollFinalXListener(distanceX, position);
                } else {
                    view.animate().translationX(0).setDuration(200).start();
                }
                return true;
            default:
                // Other actions during a slide, such as extra pointers, are consumed.
                return true;
        }
    }
}
