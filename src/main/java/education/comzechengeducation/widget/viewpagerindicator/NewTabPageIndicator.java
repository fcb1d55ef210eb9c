/*
 * A horizontal tab bar bound to a ViewPager and registered as its page listener.
 * notifyDataSetChanged builds one wrapper per page around a TabPagerAdapter view, refreshes
 * existing wrappers and drops extras. Page scrolls move the indicator in NewIcsLinearLayout and
 * scroll the bar to center it. Page selection marks the matching tab and tells the adapter. Both
 * run through a posted Runnable so they use tab sizes after layout. The caller's own listener gets
 * each page callback after this view handles it.
 */
package education.comzechengeducation.widget.viewpagerindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 可横向滚动的标签栏，绑定ViewPager: 标签View由适配器(TabPagerAdapter)提供，点击标签翻页，
 * 翻页时指示线跟随、选中的标签滚到中间
 */
public class NewTabPageIndicator extends HorizontalScrollView implements PageIndicator {

    /**
     * Holds one wrapper per page, so a tab's index equals its page index.
     */
    private final NewIcsLinearLayout mTabLayout;
    private ViewPager mViewPager;
    /**
     * The caller's listener, called after this view handles each page event.
     */
    private ViewPager.OnPageChangeListener mListener;
    private int mSelectedTabIndex;
    /**
     * The pending indicator update. Only the latest one is kept.
     */
    private Runnable mTabSelector;

    private final View.OnClickListener mTabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Read before setCurrentItem, so a tap on the current tab can be told apart from a
            // switch.
            int oldSelected = mViewPager.getCurrentItem();
            int newSelected = mTabLayout.indexOfChild(view);
            mViewPager.setCurrentItem(newSelected);
            // Tapping the current tab calls onTabReselected with the tab's content view.
            if (oldSelected == newSelected && mViewPager.getAdapter() instanceof TabPagerAdapter) {
                ((TabPagerAdapter) mViewPager.getAdapter()).onTabReselected(getTabContent(newSelected), newSelected);
            }
        }
    };

    public NewTabPageIndicator(Context context) {
        this(context, null);
    }

    public NewTabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mTabLayout = new NewIcsLinearLayout(context, attrs);
        addView(mTabLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 宽度固定时标签铺满
        setFillViewport(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setViewPager(ViewPager view) {
        if (mViewPager == view) {
            return;
        }
        if (mViewPager != null) {
            // Stops updates from the old pager before switching.
            mViewPager.removeOnPageChangeListener(this);
        }
        // An adapter is required because the tabs are built from its count right away.
        if (view.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        mViewPager = view;
        view.addOnPageChangeListener(this);
        // Builds the tabs and selects the pager's current page.
        notifyDataSetChanged(view.getCurrentItem());
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    public void notifyDataSetChanged() {
        notifyDataSetChanged(mSelectedTabIndex);
    }

    /**
     * 按适配器的页数重建(或刷新)标签
     */
    @Override
    public void notifyDataSetChanged(int position) {
        if (mViewPager == null) {
            return;
        }
        PagerAdapter adapter = mViewPager.getAdapter();
        int count = adapter.getCount();
        // Wrappers past the page count are removed from the end.
        while (mTabLayout.getChildCount() > count) {
            mTabLayout.removeViewAt(mTabLayout.getChildCount() - 1);
        }
        // With any other adapter no tabs are created, and only removal and selection happen.
        if (adapter instanceof TabPagerAdapter) {
            TabPagerAdapter tabAdapter = (TabPagerAdapter) adapter;
            for (int i = 0; i < count; i++) {
                if (i < mTabLayout.getChildCount()) {
                    // For an existing wrapper, the adapter is handed its current content view to
                    // refresh.
                    tabAdapter.getTabView(getTabContent(i), i);
                } else {
                    // A new wrapper holds the adapter's view with weight 1, so the tabs share the
                    // width when the bar fills the viewport.
                    LinearLayout tab = new LinearLayout(getContext());
                    tab.addView(tabAdapter.getTabView(null, i), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    tab.setOnClickListener(mTabClickListener);
                    mTabLayout.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
                }
            }
        }
        if (count > 0) {
            // position is clamped: 7 with 5 pages selects 4, and -1 selects 0.
            setCurrentItem(Math.max(0, Math.min(position, count - 1)));
        }
        requestLayout();
    }

    private View getTabContent(int index) {
        View tab = mTabLayout.getChildAt(index);
        // Returns the wrapper's first child, or the wrapper itself when it has none.
        return tab instanceof ViewGroup && ((ViewGroup) tab).getChildCount() > 0 ? ((ViewGroup) tab).getChildAt(0) : tab;
    }

    @Override
    public void setCurrentItem(int item) {
        if (mViewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        // Stored first. The pager's onPageSelected calls back here, and the getCurrentItem check
        // ends that round trip.
        mSelectedTabIndex = item;
        if (mViewPager.getCurrentItem() != item) {
            mViewPager.setCurrentItem(item);
        }
        boolean tabAdapter = mViewPager.getAdapter() instanceof TabPagerAdapter;
        for (int i = 0; i < mTabLayout.getChildCount(); i++) {
            boolean selected = i == item;
            // Every tab's selected state and adapter styling is reset, so only the tab at item
            // ends up selected. An item past the end leaves none selected.
            mTabLayout.getChildAt(i).setSelected(selected);
            if (tabAdapter) {
                ((TabPagerAdapter) mViewPager.getAdapter()).setTabSelected(getTabContent(i), selected, i);
                ((TabPagerAdapter) mViewPager.getAdapter()).setTextColor(getTabContent(i), selected, i);
            }
        }
        // An offset of 0 parks the indicator fully under the selected tab.
        animateToTab(item, 0f);
    }

    /**
     * 指示线移到position标签向下一个标签偏移offset(0到1)的位置，并把它滚到中间；在布局完成后执行
     */
    private void animateToTab(final int position, final float offset) {
        if (mTabSelector != null) {
            // Drops the pending update so that only the newest position runs.
            removeCallbacks(mTabSelector);
        }
        mTabSelector = new Runnable() {
            @Override
            public void run() {
                mTabSelector = null;
                View tab = mTabLayout.getChildAt(position);
                if (tab == null) {
                    return;
                }
                View next = mTabLayout.getChildAt(position + 1);
                // The width is blended toward the next tab: a tab 100 wide, a next tab 60 wide and
                // offset 0.5 give 80.
                int width = next == null ? tab.getWidth() : (int) (tab.getWidth() + (next.getWidth() - tab.getWidth()) * offset);
                // Left moves by the current tab's width times offset: left 200, width 100 and
                // offset 0.5 give 250, where the next tab starts.
                int left = tab.getLeft() + (int) (tab.getWidth() * offset);
                // Scrolls so the indicator's center sits at the middle of the bar.
                // HorizontalScrollView clamps this to its scroll range.
                smoothScrollTo(left + width / 2 - getWidth() / 2, 0);
                mTabLayout.setTranslation(left, width);
            }
        };
        // Posted so that sizes are read after the next layout pass, for example right after the
        // tabs are built.
        post(mTabSelector);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Runs on every scroll frame, and each call replaces the pending update.
        animateToTab(position, positionOffset);
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Selection and styling are done before the caller's listener sees the page.
        setCurrentItem(position);
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mTabSelector != null) {
            // A pending update that was removed on detach is posted again here.
            post(mTabSelector);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mTabSelector != null) {
            // Keeps the update from running while the view is detached.
            removeCallbacks(mTabSelector);
        }
    }
}
