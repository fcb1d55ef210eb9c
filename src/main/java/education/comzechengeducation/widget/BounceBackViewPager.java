/*
 * Lets the first and last pages be dragged past the edge: once a move heads outward at an edge,
 * half the finger's travel becomes a shared translationX on every child, and on release the
 * children animate back to 0 over 200 ms. mLastX is the baseline shared by both touch callbacks,
 * and mOverscroll, zero when not overscrolled, decides whether the pager's own handling is
 * skipped.
 */
package education.comzechengeducation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 在第一页右拉或最后一页左拉时页面跟手拉出一段(阻尼一半)，松手弹回
 */
public class BounceBackViewPager extends ViewPager {

    private float mLastX;
    private float mOverscroll;

    public BounceBackViewPager(Context context) {
        super(context);
    }

    public BounceBackViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mOverscroll = 0;
        }
        // Recorded here as well, so the first move that reaches onTouchEvent measures from where
        // the gesture was last seen.
        mLastX = ev.getX();
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = ev.getX();
                mOverscroll = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mLastX;
                mLastX = ev.getX();
                if (mOverscroll != 0 || isAtEdge(dx)) {
                    boolean first = getCurrentItem() == 0 && (mOverscroll > 0 || dx > 0);
                    // First-page drags clamp at 0 from below, last-page ones from above: dragging
                    // 20 px right on page 0 gives 10, then 30 px left gives max(0, 10 - 15) = 0
                    // and the event goes back to the pager.
                    mOverscroll = first ? Math.max(0, mOverscroll + dx / 2) : Math.min(0, mOverscroll + dx / 2);
                    setPagesTranslation(mOverscroll);
                    if (mOverscroll != 0) {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mOverscroll != 0) {
                    mOverscroll = 0;
                    for (int i = 0; i < getChildCount(); i++) {
                        getChildAt(i).animate().translationX(0).setDuration(200).start();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isAtEdge(float dx) {
        if (getAdapter() == null || getAdapter().getCount() == 0) {
            return false;
        }
        // Each edge also requires that the pager itself cannot scroll further in that direction.
        return (getCurrentItem() == 0 && dx > 0 && !canScrollHorizontally(-1))
                || (getCurrentItem() == getAdapter().getCount() - 1 && dx < 0 && !canScrollHorizontally(1));
    }

    private void setPagesTranslation(float translation) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationX(translation);
        }
    }
}
