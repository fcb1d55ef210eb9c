/*
 * Shows a horizontally scrolling row of tabs bound to a ViewPager2 and keeps the row, the pager
 * and a sliding highlight in step. setViewPager registers a page-change callback, and
 * notifyDataSetChanged builds or rebinds one TabView per adapter item through TabPagerAdapter.
 * Page scrolls drive animateToTab, which posts a single runnable that centres the tab and passes
 * its left edge and width to the tab layout. Every page selection, including one caused by tapping
 * a tab, goes through setCurrentItem, which stores the index, updates each tab's selected state
 * and re-animates. A callback set with setOnPageChangeListener receives each pager event after the
 * indicator has handled it.
 */
package education.comzechengeducation.widget.viewpagerindicator;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import education.comzechengeducation.util.DeviceUtil;

public class NewTabPageIndicator2 extends HorizontalScrollView implements PageIndicator2 {

    public interface OnTabReselectedListener {
        void onTabReselected(int position);
    }

    private static final CharSequence EMPTY_TITLE = "";

    /**
     * Holds the TabViews in adapter order; a child's position equals its mIndex, since
     * notifyDataSetChanged only appends tabs or trims them from the end.
     */
    private final NewIcsLinearLayout mTabLayout;
    private boolean mEnableTabClick = true;
    private ViewPager2 mViewPager;
    private ViewPager2.OnPageChangeCallback mListener;
    private ViewPager2.OnPageChangeCallback mPageChangeCallback;

    private OnTabReselectedListener mTabReselectedListener;

    private Context context;
    private AttributeSet attrs;

    private int mMaxTabWidth;
    private int mMaxTabItemWidth;
    private int mSelectedTabIndex;

    /**
     * The single pending positioning runnable; animateToTab removes the previous one before
     * posting, so rapid scroll events leave only the latest queued.
     */
    private Runnable mTabSelector;
    /**
     * Offset seen by the previous positioning run; comparing against it tells whether the swipe is
     * moving forward.
     */
    private float lastOffset;

    /**
     * The page change is left to ViewPager2, whose page-selected callback then updates the tabs;
     * taps do nothing at all while tab clicks are disabled.
     */
    private final View.OnClickListener mTabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            if (!mEnableTabClick) {
                return;
            }
            TabView tabView = (TabView) view;
            final int oldSelected = mViewPager.getCurrentItem();
            final int newSelected = tabView.getIndex();
            TabPagerAdapter adapter = null;
            if (mViewPager.getAdapter() instanceof TabPagerAdapter) {
                adapter = (TabPagerAdapter) mViewPager.getAdapter();
            }
            mViewPager.setCurrentItem(newSelected);
            // Tapping the tab that is already current changes no page, so the tab is re-centred
            // here and the reselect is reported to the adapter and the listener.
            if (oldSelected == newSelected) {

                animateToTab(newSelected,0f);

                if (adapter != null) {
                    adapter.onTabReselected(view, newSelected);
                }
                if (mTabReselectedListener != null) {
                    mTabReselectedListener.onTabReselected(newSelected);
                }
            }
        }
    };

    public NewTabPageIndicator2(Context context) {
        this(context, null);
    }

    public NewTabPageIndicator2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mTabLayout = new NewIcsLinearLayout(context, attrs);
        // Wrap width lets the strip grow wider than this view so it can scroll; match height lets
        // the tabs fill the bar.
        addView(mTabLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void addTab(int index, TabView tabView) {
        tabView.mIndex = index;
        tabView.setFocusable(true);
        tabView.setOnClickListener(mTabClickListener);
        // Weight 1 shares any spare width evenly among the tabs when onMeasure turns on
        // fillViewport.
        mTabLayout.addView(tabView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
    }

    /**
     * The work is posted so that child lefts and widths are laid out before they are read; with
     * fitCenter false only the highlight moves and the row does not scroll.
     */
    public void animateToTab(final int position, final float offset, final boolean fitCenter) {

        final View tabView =  mTabLayout.getChildAt(position);
        if (mTabSelector != null) {
            removeCallbacks(mTabSelector);
        }

        mTabSelector = new Runnable() {
            public void run() {


                if(tabView==null)return;
                final int scrollPos = NewTabPageIndicator2.this.getWidth();
                int width = tabView.getWidth();

                // A growing offset means the swipe heads toward the next tab, so that tab's width
                // is used for the highlight; the last tab has no successor and keeps its own
                // width.
                if(offset > lastOffset
                        && position+1  < mTabLayout.getChildCount()
                        )
                    width = mTabLayout.getChildAt(position+1).getWidth();


                lastOffset = offset;

                // The left edge slides by a fraction of the current tab's width, e.g. left 300,
                // width 200 and offset 0.5 give 400.
                final int left = tabView.getLeft()+(int)(tabView.getWidth()*offset);

                if(fitCenter) {
                    // Centres the highlight: host width 1080, left 300 and width 200 give
                    // scrollTo(-140), which the scroll view clamps to 0.
                    scrollTo(left + width / 2 - scrollPos / 2, 0);
                }

                mTabLayout.setTranslation(left,width);
                // Cleared so the attach and detach handlers see nothing pending once it has run.
                mTabSelector = null;
                invalidate();

            }
        };
        post(mTabSelector);
    }

    public void animateToTab(final int position, final float offset) {
        animateToTab(position,offset,true);
    }

    public void changeDividerColor(int fgColor) {

        if(mTabLayout != null) {
            mTabLayout.changedividerColor(fgColor);
        }
    }

    public int getSelectedIndex() {
        return mSelectedTabIndex;
    }

    public ViewGroup getTabLayout() {
        return mTabLayout;
    }
    public ViewPager2 getViewPager() {
        return mViewPager;
    }

    public void notifyDataSetChanged() {

        notifyDataSetChanged(mSelectedTabIndex);
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-queues a positioning run that is still pending, so it happens once the view is in a
        // window.
        if (mTabSelector != null) {
            post(mTabSelector);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {


        // Re-applies the stored selection after a configuration change, which also re-centres the
        // tab.
        if (mViewPager != null)
            setCurrentItem(mSelectedTabIndex);

        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mTabSelector != null) {
            removeCallbacks(mTabSelector);
        }
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An exact width makes the scroll view stretch the tab row to at least its own width.
        final boolean lockedExpanded = widthMode == MeasureSpec.EXACTLY;
        setFillViewport(lockedExpanded);

        final int childCount = mTabLayout.getChildCount();
        // With three or more tabs the cap is 40 percent of the width (1000 px gives 400), with two
        // tabs it is half, otherwise it is -1.
        if (childCount > 1
                && (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST)) {
            if (childCount > 2) {
                mMaxTabWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) * 0.4f);
            } else {
                mMaxTabWidth = MeasureSpec.getSize(widthMeasureSpec) / 2;
            }
        } else {
            mMaxTabWidth = -1;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int measuredWidth = getMeasuredWidth();
        int screenWidth = DeviceUtil.getScreenShortSide();
        int oldPading = getPaddingLeft();
        int padingLeft = mTabLayout.leftPading;

        // Adds the tab layout's left padding when the row is wider than the screen's short side
        // less twice that padding: short side 1080, padding 30 and measured width 1050 > 1020 set
        // padding 30. Later passes find the padding already above 0 and skip.
        if(padingLeft > 0 && measuredWidth > 0 && oldPading<=0
                && measuredWidth>screenWidth-padingLeft*2){
            setPadding(padingLeft,0,0,0);
        }

    }

    /**
     * Throws IllegalStateException if no pager is bound. Each tab's selected flag follows its
     * position, and a TabPagerAdapter gets setTabSelected for every tab's content view so it can
     * restyle it.
     */
    public void setCurrentItem(int index) {
        if (mViewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }

        mSelectedTabIndex = index;
        mViewPager.setCurrentItem(index);

        final int tabCount = mTabLayout.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            final View child = mTabLayout.getChildAt(i);
            final boolean isSelected = (i == index);
            child.setSelected(isSelected);
            if (mViewPager.getAdapter()instanceof TabPagerAdapter) {
                ((TabPagerAdapter)mViewPager.getAdapter()).setTabSelected(((TabView)child).getContenView(), isSelected, i);
            }

            if (isSelected) {

                animateToTab(index,0f);
            }
        }
        invalidate();
    }

    public void setDividerStroke(int strokeWidth, int strokeColor){
        if(mTabLayout != null )
            mTabLayout.setDividerStroke( strokeWidth,  strokeColor);
    }

    public void setDividerStrokeEnable(boolean enable){
        if(mTabLayout != null )
            mTabLayout.setDividerStrokeEnable( enable);
    }

    public void setEnableTabClick(boolean enable) {
        mEnableTabClick = enable;
    }

    /**
     * Widths at or below 0 disable the cap that TabView.onMeasure enforces.
     */
    public void setMaxtTabItemWidth(int width) {
        mMaxTabItemWidth = width;
    }

    /**
     * The stored callback receives each pager event after the indicator has reacted to it; null
     * stops forwarding.
     */
    @Override
    public void setOnPageChangeListener(ViewPager2.OnPageChangeCallback listener) {
        mListener = listener;
    }

    public void setOnTabReselectedListener(OnTabReselectedListener listener) {
        mTabReselectedListener = listener;
    }

    /**
     * Binding the same pager again does nothing. Otherwise the old pager's callback is
     * unregistered first, and then a pager without an adapter throws IllegalStateException.
     */
    public void setViewPager(ViewPager2 view) {
        if (mViewPager == view) {
            return;
        }
        if (mViewPager != null) {
            mViewPager.unregisterOnPageChangeCallback(mPageChangeCallback);
        }
        final RecyclerView.Adapter adapter = view.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }

        // Assigned before the notifyDataSetChanged call below, which reads the adapter through
        // this field.
        mViewPager = view;
        mPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

                if (mListener != null) {
                    mListener.onPageScrollStateChanged(state);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

                    // Runs on every scroll frame, so the highlight follows the finger between
                    // tabs.
                    animateToTab(position, positionOffset);

                if (mListener != null) {
                    mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // This also calls the pager's setCurrentItem with the index it already shows, so
                // the page stays the same.
                setCurrentItem(position);
                if (mListener != null) {
                    mListener.onPageSelected(position);
                }
            }
        };
        view.registerOnPageChangeCallback(mPageChangeCallback);
        notifyDataSetChanged(mSelectedTabIndex);
    }

    @Override
    public void setViewPager(ViewPager2 view, int initialPosition) {
        // Stored first so that the notifyDataSetChanged inside setViewPager builds the tabs with
        // this selection; the setCurrentItem call then still applies it when the same pager was
        // already bound.
        mSelectedTabIndex = initialPosition;
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    /**
     * Requires a bound pager that has an adapter. Surplus tabs are removed from the end, existing
     * tabs have their content rebound by passing the old view to getTabView, and missing tabs are
     * created from getTabView(null, i). Tabs are built only when the adapter is a TabPagerAdapter.
     */
    @Override
    public void notifyDataSetChanged(int initialPosition) {


        RecyclerView.Adapter adapter = mViewPager.getAdapter();
        TabPagerAdapter tabAdapter = null;

        if (adapter instanceof TabPagerAdapter) {
            tabAdapter = (TabPagerAdapter) adapter;
        }

        final int count = adapter.getItemCount();
        if (count < mTabLayout.getChildCount()) {
            for (int i = mTabLayout.getChildCount() - 1; i >= count; i--) {
                mTabLayout.removeViewAt(i);
            }
        }
        for (int i = 0; i < count; i++) {

            if (tabAdapter != null) {
                if (i < mTabLayout.getChildCount()) {
                    TabView tabView = (TabView) mTabLayout.getChildAt(i);
                    tabAdapter.getTabView(tabView.getContenView(), i);
                } else {
                    addTab(i, new TabView(getContext(), tabAdapter.getTabView(null, i)));
                }
            }
        }

        mSelectedTabIndex = initialPosition;
        // Clamps the selection to the last item: five items and initial position 7 select index 4.
        if(mSelectedTabIndex>=adapter.getItemCount()){
            mSelectedTabIndex = adapter.getItemCount()-1;
        }
        setCurrentItem(mSelectedTabIndex);
        requestLayout();
        invalidate();
    }

    /**
     * Wraps the adapter's view for one tab; addTab writes mIndex and the click listener reads it.
     */
    private class TabView extends LinearLayout {

        private int mIndex;

        public TabView(Context context, View child) {
            super(context, null);
            this.addView(child, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        /**
         * Returns the adapter's view, or null if the wrapper is empty.
         */
        public View getContenView() {
            if (getChildCount() > 0) {
                return getChildAt(0);
            }
            return null;
        }

        public int getIndex() {
            return mIndex;
        }

        /**
         * Measures at natural size, then re-measures at exactly mMaxTabItemWidth when wider: a cap
         * of 300 and a natural width of 420 give 300.
         */
        @Override
        public void onMeasure(final int origWidthMeasureSpec, final int origHeightMeasureSpec) {
            super.onMeasure(origWidthMeasureSpec, origHeightMeasureSpec);
            if (mMaxTabItemWidth > 0 && getMeasuredWidth() > mMaxTabItemWidth) {
                super.onMeasure(MeasureSpec.makeMeasureSpec(mMaxTabItemWidth, MeasureSpec.EXACTLY),
                        origHeightMeasureSpec);
            }
        }
    }

}
