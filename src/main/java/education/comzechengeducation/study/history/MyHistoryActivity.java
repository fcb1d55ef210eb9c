/*
 * Hosts a two-tab history screen: a ViewPager holds one KechengHistoryFragment and one
 * QuestionHistoryFragment, and a NewTabPageIndicator draws the tabs from the inner adapter and
 * follows the pager. The constructor builds both fragments once, and the adapter reads that
 * fragments array for its page count and its pages. Callers open the screen with start, whose int
 * extra picks the tab selected first. onCreate binds the views before initViewPager runs, because
 * that method uses the bound indicator and pager.
 */
package education.comzechengeducation.study.history;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.widget.viewpagerindicator.NewTabPageIndicator;
import education.comzechengeducation.widget.viewpagerindicator.TabPagerAdapter;

//最近学过
public class MyHistoryActivity extends BaseActivity {
    @BindView(R.id.indicator)
    NewTabPageIndicator mIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_history_edit)
    TextView mTvHistoryEdit;

    /**
     * Key of the int extra that start writes and initViewPager reads; 0 selects the first tab and
     * 1 the second.
     */
    public static String extraIndex = "index";
    private HistoryPagerAdapter pagerAdapter;
    private int selectedIndex = 0;
    private int pageIndex = 0;
    /**
     * The index in this array is the pager position, so it must stay in step with tabTitles, which
     * supplies the label for the same position.
     */
    private Fragment[] fragments;
    public static String[] tabTitles = {"最近学过", "最近作答"};

    public MyHistoryActivity() {
        super();
        fragments = new Fragment[]{
                new KechengHistoryFragment(),
                new QuestionHistoryFragment(),
        };
    }

    /**
     * index should be a valid tab position (0 or 1), because initViewPager passes it to the
     * indicator without checking it.
     */
    public static void start(Activity context, int index) {
        Intent intent = new Intent(context, MyHistoryActivity.class);
        intent.putExtra(extraIndex, index);
        context.startActivity(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_history);
        ButterKnife.bind(this);
        StatusBarUtils.setFullScreenStatusBar(this);
        // The full-screen status bar is drawn over the content, so the root layout is padded down
        // by the status bar's height.
        mLinearLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);

        initViewPager();
    }


    private void initViewPager() {
        pagerAdapter = new HistoryPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // A limit of 4 is larger than the two pages, so neither fragment's view is torn down while
        // the other tab is showing.
        mViewPager.setOffscreenPageLimit(4);
        mIndicator.setViewPager(mViewPager);
        mIndicator.notifyDataSetChanged();
        // Read after the indicator is attached to the pager, so setCurrentItem moves the pager and
        // highlights the tab; with no extra it falls back to 0.
        selectedIndex = getIntent().getIntExtra(extraIndex, 0);
        mIndicator.setCurrentItem(selectedIndex);

        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });

    }

    /**
     * Serves pages from the shared fragments array and also implements the indicator's
     * TabPagerAdapter callbacks, which build and style each tab.
     */
    class HistoryPagerAdapter extends FragmentPagerAdapter implements TabPagerAdapter {

        HistoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }


        /**
         * Reuses the view the indicator passes back when there is one, and otherwise inflates
         * study_question_tab_view; a position past tabTitles gets a tab with no label set.
         */
        @Override
        public View getTabView(View v, int position) {
            View tab;
            if (v != null) {
                tab = v;

            } else {
                LayoutInflater inflater = LayoutInflater.from(BaseApplication.getAppInstance());
                tab = inflater.inflate(R.layout.study_question_tab_view, null);
            }

            if (position < tabTitles.length) {
                TextView label = (TextView) tab.findViewById(R.id.label_tab);
                label.setPadding(DeviceUtil.dpToPxRoundedApp(21), 0, DeviceUtil.dpToPxRoundedApp(21), 0);
                label.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                label.setText(tabTitles[position]);
            }
            return tab;

        }

        @Override
        public void setTabSelected(View view, boolean selected, int position) {
            TextView label = view.findViewById(R.id.label_tab);
            label.setSelected(selected);
        }

        @Override
        public void onTabReselected(View view, int position) {

        }

        @Override
        public void setTextColor(View view, boolean selected, int position) {

        }
    }


    @OnClick({
            R.id.iv_title_left,
    })
    public void onclick(View view) {
        switch (view.getId()) {
            // The back arrow closes the screen through ActivityManagerUtil rather than by calling
            // finish directly.
            case R.id.iv_title_left:
                ActivityManagerUtil.getInstance().finishCurrentActivity();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passes the same fixed page label to BuriedPointUtil every time the screen pauses,
        // whichever tab is showing.
        BuriedPointUtil.savePreviousPage("最近学过列表页", "", "列表页");

    }
}
