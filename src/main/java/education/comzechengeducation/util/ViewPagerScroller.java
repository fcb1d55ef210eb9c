/*
 * A Scroller whose scrolls always last mScrollDuration milliseconds (250 unless setScrollDuration
 * changes it), whatever duration the caller asks for.
 */
package education.comzechengeducation.util;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 替换ViewPager的Scroller，按设置的时长滑动
 */
public class ViewPagerScroller extends Scroller {

    private int mScrollDuration = 250;

    public ViewPagerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setScrollDuration(int duration) {
        mScrollDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The requested duration is discarded, so the caller's own timing has no effect.
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }
}
