/*
 * Contract for page indicators bound to a classic ViewPager, which also receive its page-change
 * events as a listener.
 */
package education.comzechengeducation.widget.viewpagerindicator;

import androidx.viewpager.widget.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
    void setViewPager(ViewPager view);

    void setViewPager(ViewPager view, int initialPosition);

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    public void notifyDataSetChanged(int position);
}
