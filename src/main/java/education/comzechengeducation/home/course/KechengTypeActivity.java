/*
 * Shows a tabbed list screen for one course type. The title passed in the launching intent is both
 * displayed and sent to the server, and the server's response supplies one condition group per
 * tab. onCreate binds the views, sets the title and calls loadConditions. On success,
 * loadConditions builds one KechengTypeFragment per group, then setupViewPager attaches the
 * adapter and indicator and selects the requested tab. The fragments and conditionLists lists are
 * shared with the inner adapter, which reads both by position, so they must be filled in the same
 * order before the adapter is attached.
 */
package education.comzechengeducation.home.course;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseListener;
import education.comzechengeducation.bean.question.QuestionConditionBean;
import education.comzechengeducation.bean.question.QuestionConditionListBean;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.viewpagerindicator.NewTabPageIndicator;
import education.comzechengeducation.widget.viewpagerindicator.TabPagerAdapter;

import java.util.ArrayList;

public class KechengTypeActivity extends BaseActivity {

    /**
     * Intent extra key for the title, which is also the request parameter and a fragment argument.
     */
    public static final String TITLE = "title";
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.indicator)
    NewTabPageIndicator mIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    private TypePagerAdapter adapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<QuestionConditionListBean> conditionLists = new ArrayList<>();

    public static void start(Activity activity, String title) {
        Intent intent = new Intent(activity, KechengTypeActivity.class);
        intent.putExtra(TITLE, title);
        activity.startActivity(intent);
    }

    /**
     * Same as start, but adds an "index" extra that setupViewPager reads to choose the first tab
     * shown; without it the first tab is used.
     */
    public static void startAtIndex(Activity activity, String title, int index) {
        Intent intent = new Intent(activity, KechengTypeActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra("index", index);
        activity.startActivity(intent);
    }

    /**
     * Fetches the condition groups for the current title. The error callback does nothing, so on
     * failure the pager is never set up and no tabs appear.
     */
    private void loadConditions() {
        ApiRequest.getQuestionModeData(mTitleView.getTitle(), new ResponseListener<QuestionConditionBean>() {
            @Override
            public void onResponse(QuestionConditionBean response) {
                // Replaces any earlier conditions with the groups from the response.
                conditionLists.clear();
                conditionLists.addAll(response.getQueryParamDataList());
                // With a single group the tab strip is hidden and only its page is shown.
                if (conditionLists.size() == 1) {
                    mIndicator.setVisibility(View.GONE);
                }
                for (int i = 0; i < conditionLists.size(); i++) {
                    // Each fragment gets its group's nested parameter list, its value and the
                    // screen title, built in conditionLists order so adapter position i maps to
                    // group i.
                    fragments.add(KechengTypeFragment.newInstance(conditionLists.get(i).getQueryParamDataList(), conditionLists.get(i).getValue(), mTitleView.getTitle()));
                }
                // Runs only after fragments is filled, because getItem indexes that list directly.
                setupViewPager();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    private void setupViewPager() {
        adapter = new TypePagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // Keeps up to four pages on each side of the current one, so switching tabs does not
        // rebuild their fragments.
        mViewPager.setOffscreenPageLimit(4);
        mIndicator.setViewPager(mViewPager);
        mIndicator.notifyDataSetChanged();
        // ViewPager clamps an out-of-range index, so a too-large extra lands on the last tab.
        int index = getIntent().getIntExtra("index", 0);
        mViewPager.setCurrentItem(index);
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

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kecheng_type);
        ButterKnife.bind(this);
        mTitleView.setTitle(getIntent().getStringExtra(TITLE));
        loadConditions();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Report the list page to the tracking utility
        BuriedPointUtil.savePreviousPage(mTitleView.getTitle() + "列表页", "", "列表页");
    }

    /**
     * getCount comes from conditionLists, while pages come from fragments.
     */
    class TypePagerAdapter extends FragmentPagerAdapter implements TabPagerAdapter {

        TypePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return conditionLists.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public View getTabView(View view, int position) {
            if (view == null) {
                // Inflates a fresh tab with no parent when there is no view to reuse.
                view = LayoutInflater.from(BaseApplication.getAppContext()).inflate(R.layout.kecheng_type_tab_view, null);
            }
            if (position < conditionLists.size()) {
                TextView tabLabel = view.findViewById(R.id.label_tab);
                // Tabs share the screen's short side equally. For example, a 1080 px short side
                // with 3 groups gives 360 px per tab. The position check above means the size is
                // at least one here, so this division is never by zero.
                tabLabel.setWidth(DeviceUtil.getScreenShortSide() / conditionLists.size());
                tabLabel.setPadding(DeviceUtil.dpToPxRoundedApp(10.0F), 0, DeviceUtil.dpToPxRoundedApp(10.0F), 0);
                tabLabel.setText(conditionLists.get(position).getContent());
            }
            return view;
        }

        @Override
        public void setTabSelected(View tabView, boolean selected, int position) {
            TextView tabLabel = tabView.findViewById(R.id.label_tab);
            // Changes only the label's selected state; the rest of the tab view is left as it is.
            tabLabel.setSelected(selected);
        }

        @Override
        public void onTabReselected(View tabView, int position) {
        }
    }
}
