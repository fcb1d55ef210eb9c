/*
 * Adjusts how an AppBarLayout reacts to touch and nested scrolling. On touch-down it uses
 * reflection to reach the inherited scroller and abort any running fling. During a fling it stops
 * the nested scroll once the bar is fully expanded or fully collapsed. On touch-up, and when a
 * non-touch nested scroll ends, it calls the optional listener's onScrollerStop.
 */
package education.comzechengeducation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.annotation.Keep;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

/**
 * AppBarLayout 的 Behavior：按下时中止惯性滚动，滚动到边界时停止嵌套滚动，并在滚动结束时通知监听器。
 */
@Keep
public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

    private static final String TAG = "AppBarLayoutBehavior";
    private OnScrollStateChangeListener mOnScrollStateChangeListener;

    public void setOnScrollStateChangeListener(OnScrollStateChangeListener onScrollStateChangeListener) {
        this.mOnScrollStateChangeListener = onScrollStateChangeListener;
    }

    public FixAppBarLayoutBehavior() {
        super();
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        //按下时中止正在进行的惯性滚动，抬起时通知滚动结束
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // This reads a field named "scroller" from an ancestor class. Aborting it stops
                // fling motion the moment the user touches down, and a null result just skips the
                // abort.
                Object mScroller = getSuperSuperField(this, "scroller");
                if (mScroller != null && mScroller instanceof OverScroller) {
                    ((OverScroller) mScroller).abortAnimation();
                }
                break;
            case MotionEvent.ACTION_UP:
                // A lift while intercepting counts as a stop for the listener.
                onScrollerStopped();
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // The check runs after super has consumed what it can, so the offset reflects this step.
        stopNestedScrollIfNeeded(dy, child, target, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Only the scroll left over after the child is passed on, so the edge check reacts to
        // overscroll.
        stopNestedScrollIfNeeded(dyUnconsumed, child, target, type);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        // Only the end of a fling (TYPE_NON_TOUCH) notifies the listener; an ending touch scroll
        // does not.
        if (type == ViewCompat.TYPE_NON_TOUCH) {//惯性滚动结束
            onScrollerStopped();
        }
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            // Together with the intercept path, a single lift can notify the listener more than
            // once.
            onScrollerStopped();
        }
        return super.onTouchEvent(parent, child, ev);
    }

    private void onScrollerStopped() {
        if (mOnScrollStateChangeListener != null) {
            mOnScrollStateChangeListener.onScrollerStop();
        }
    }

    /**
     * 惯性滚动到达顶部或底部边界时停止嵌套滚动
     */
    private void stopNestedScrollIfNeeded(int dy, AppBarLayout child, View target, int type) {
        // Offset 0 means fully expanded, and minus the total scroll range means fully collapsed.
        // With a range of 300, an offset of -300 and dy > 0 stops the fling at the collapsed edge.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            int currOffset = getTopAndBottomOffset();
            if (dy < 0 && currOffset == 0) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            } else if (dy > 0 && currOffset == -child.getTotalScrollRange()) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }

    /**
     * 通过反射，读取上三级父类中声明的某一个字段
     */
    private Object getSuperSuperField(Object obj, String fieldName) {
        Object result = null;
        try {
            // This walks exactly three levels up from the runtime class, so a subclass of this
            // behaviour shifts which class is searched. Any failure is printed and yields null.
            Field field = obj.getClass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField(fieldName);
            field.setAccessible(true);
            result = field.get(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The callback fires when touch scrolling or a fling ends; the listener may be null.
     */
    public interface OnScrollStateChangeListener {
        void onScrollerStop();
    }
}
