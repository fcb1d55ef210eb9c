/*
 * Builds the search results page from the keyword typed in the activity's et_search box. It stores
 * that keyword in the static searchKeyword for the result tabs to read. It then lists the tabs as
 * parallel titles and fragments lists and shows them in a ViewPager with a tab indicator, with the
 * tab set depending on the user identity kept in preferences. The inner adapter serves both lists
 * by position, so a title and its fragment must always be added together through addTab to stay
 * aligned.
 */
package education.comzechengeducation.home.search;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.widget.viewpagerindicator.NewTabPageIndicator;
import education.comzechengeducation.widget.viewpagerindicator.TabPagerAdapter;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

/**
 * 首页搜索结果页：全部、课程、专题、直播、题库、医药百科
 */
public class AllSearchResultFragment extends BaseFragment {
    private NewTabPageIndicator mIndicator;
    private ViewPager mViewPager;

    /**
     * Static, so every result tab reads the keyword of the latest search. It is taken from the
     * activity's search box each time this fragment's view is created.
     */
    public static String searchKeyword;
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_all_search_result, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIndicator = view.findViewById(R.id.indicator);
        mViewPager = view.findViewById(R.id.viewpager);
        EditText searchInput = activity.findViewById(R.id.et_search);
        searchKeyword = searchInput.getText().toString();

        // Tab order follows the indexes AllSearchFragment's section headers jump to. Identity 2
        // has no question bank, so its tab is left out. There is no tab for circle articles, so
        // their header lands on the medicine tab.
        titles.clear();
        // Both lists are fields that outlive the view, so they are emptied before being filled;
        // without this a second onViewCreated on the same instance would show every tab twice.
        fragments.clear();
        // The login flag from the sampleclean preferences picks which key of the sample
        // preferences holds the identity: identity when logged in, notLoginIdentity otherwise. A
        // missing value reads as 0, which keeps the question bank tab.
        int identity = AnyPref.getPrefs(AnyPrefConfig.sample).
                getInt(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false) ?
                        AnyPrefConfig.identity : AnyPrefConfig.notLoginIdentity, 0);
        addTab("全部", new AllSearchFragment());
        addTab("课程", new CourseSearchFragment());
        addTab("专题", new AlbumSearchFragment());
        addTab("直播", new LiveSearchFragment());
        if (identity != 2) {
            addTab("题库", new QuestionSearchFragment());
        }
        addTab("医药百科", new MedicineSearchFragment());

        // The child fragment manager is used because the pages are fragments nested inside this
        // one; getItem hands back the instances built above rather than creating new ones.
        mViewPager.setAdapter(new SearchResultPagerAdapter(getChildFragmentManager()));
        // The pager has its adapter before the indicator is attached, and the indicator is then
        // told to refresh so its tabs match the five or six pages.
        mIndicator.setViewPager(mViewPager);
        mIndicator.notifyDataSetChanged();
    }

    private void addTab(String title, Fragment fragment) {
        titles.add(title);
        fragments.add(fragment);
    }

    @Override
    protected void loadData() {
    }

    class SearchResultPagerAdapter extends FragmentPagerAdapter implements TabPagerAdapter {

        SearchResultPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public View getTabView(View tabView, int position) {
            // A passed-in view is reused. Otherwise one is inflated with the application context
            // and no parent, so the root layout parameters from the XML are not applied.
            if (tabView == null) {
                tabView = LayoutInflater.from(BaseApplication.getAppInstance()).inflate(R.layout.system_tab_view, null);
            }
            TextView mLabel = tabView.findViewById(R.id.label_tab);
            mLabel.setPadding(DeviceUtil.dpToPxRoundedApp(8.0F), 0, DeviceUtil.dpToPxRoundedApp(8.0F), 0);
            mLabel.setText(titles.get(position));
            return tabView;
        }

        @Override
        public void setTabSelected(View tabView, boolean isSelected, int position) {
            TextView mLabel = tabView.findViewById(R.id.label_tab);
            // Only the weight changes: bold for the selected tab, normal for the rest.
            mLabel.setTypeface(Typeface.defaultFromStyle(isSelected ? Typeface.BOLD : Typeface.NORMAL));
        }

        public void setTextColor(View tabView, boolean isSelected, int position) {
        }

        @Override
        public void onTabReselected(View tabView, int position) {
        }
    }
}
