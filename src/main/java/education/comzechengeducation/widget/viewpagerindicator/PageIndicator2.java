/*
 * Contract for page indicators bound to a ViewPager2; page events arrive through a forwarded
 * OnPageChangeCallback instead of through inheritance.
 */
package education.comzechengeducation.widget.viewpagerindicator;

import androidx.viewpager2.widget.ViewPager2;

public interface PageIndicator2 {

    public void setViewPager(ViewPager2 viewPager);

    public void setViewPager(ViewPager2 viewPager, int initialPosition);

    public void setCurrentItem(int item);

    public void setOnPageChangeListener(ViewPager2.OnPageChangeCallback listener);

    public void notifyDataSetChanged(int position);
}
