/*
 * MyViewPager whose setScroll controls finger paging and, in its two-argument form, whether
 * setCurrentItem(int) animates.
 */
package education.comzechengeducation.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 可关闭手指滑动翻页的ViewPager(关闭后只能由代码翻页)
 */
public class NoScrollViewPager extends MyViewPager {

    /**
     * Defaults to animated paging until setScroll(boolean, boolean) changes it.
     */
    private boolean mSmoothScroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        setScrollble(scroll);
    }

    /**
     * @param smoothScroll 代码翻页(setCurrentItem(int))时是否有滑动动画
     */
    public void setScroll(boolean scroll, boolean smoothScroll) {
        setScrollble(scroll);
        mSmoothScroll = smoothScroll;
    }

    @Override
    public void setCurrentItem(int item) {
        // Only the one-argument overload is redirected; setCurrentItem(int, boolean) still uses
        // the caller's value.
        super.setCurrentItem(item, mSmoothScroll);
    }
}
