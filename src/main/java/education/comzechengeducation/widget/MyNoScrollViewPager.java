/*
 * ViewPager whose finger paging uses an inverted flag: setNoScroll(true) calls setScrollble(false)
 * on MyViewPager, which stops swipe paging while code can still change pages.
 */
package education.comzechengeducation.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 首页的ViewPager: setNoScroll(true)时不响应手指滑动翻页(如触摸页内横向列表时)
 */
public class MyNoScrollViewPager extends MyViewPager {

    public MyNoScrollViewPager(Context context) {
        super(context);
    }

    public MyNoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        setScrollble(!noScroll);
    }
}
