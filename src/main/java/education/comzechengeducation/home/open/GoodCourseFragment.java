/*
 * Shows course categories as tabs over a pager, with one GoodCourseTypeFragment page per category
 * plus a leading entry for all courses. Once the view is created and bound, the fragment requests
 * the category list. A non-null response rebuilds the shared courseTypes list and the page list,
 * then passes both to setupViewPager. The inner adapter supplies the pages and also the tab views,
 * and it reads tab titles from courseTypes by position, so the titles and pages must stay the same
 * length and order.
 */
package education.comzechengeducation.home.open;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.home.CourseTypeList;
import education.comzechengeducation.bean.home.CourseTypeListBean;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.widget.NoScrollViewPager;
import education.comzechengeducation.widget.viewpagerindicator.NewTabPageIndicator;
import education.comzechengeducation.widget.viewpagerindicator.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodCourseFragment extends BaseFragment {
    /**
     * Static, so every instance shares it, and the adapter's tab views read their titles from it.
     * Each response clears and refills it, and index 0 always holds the entry added locally.
     */
    public static ArrayList<CourseTypeList> courseTypes = new ArrayList<>();
    /**
     * Replaced with a new list on every response, so the adapter switches to a fresh list instead
     * of seeing its current one change.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Created by the first response and then reused, even after the view is recreated.
     */
    private MyPagerAdaper pagerAdapter;


    @BindView(R.id.indicator)
    NewTabPageIndicator mIndicator;
    @BindView(R.id.mViewPager)
    NoScrollViewPager mViewPager;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_good_course,
                container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views are bound before the request is sent, so mIndicator and mViewPager are set
        // when the response reaches setupViewPager.
        ButterKnife.bind(this, view);
        loadDataIfReady();
    }


    @Override
    protected void loadData() {

    }

    private void loadDataIfReady() {
        ApiRequest.getCourseTypeList(new ResponseCallback<CourseTypeListBean>() {
            @Override
            public void onResponse(CourseTypeListBean response) {
                // A null response, like an error, leaves the current tabs as they are. So does one
                // that comes after the view is gone; a new view asks again.
                if (response != null && getView() != null) {
                    courseTypes.clear();
                    fragments = new ArrayList<>();
                    courseTypes.addAll(response.getCourseTypeList());
                    // Puts the "全部" category, with an empty id, in front of the server's list. For
                    // example, 3 categories from the server give 4 tabs and 4 pages.
                    courseTypes.add(0, new CourseTypeList("", "全部", "", 0));
                    for (int i = 0; i < courseTypes.size(); i++) {
                        // One page for each category, in the same order, so page i always matches
                        // tab title i.
                        fragments.add(GoodCourseTypeFragment.newInstance(courseTypes.get(i).getId()));
                    }
                    setupViewPager();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

    }

    private void setupViewPager() {
        // The first response creates the adapter. Later responses swap the pages in the existing
        // one and set it on the pager again, which is a new one when the view was recreated.
        if (pagerAdapter == null) {
            pagerAdapter = new MyPagerAdaper(getChildFragmentManager(), fragments);
            mViewPager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.replaceFragments(fragments);
            pagerAdapter.notifyDataSetChanged();
            mViewPager.setAdapter(pagerAdapter);
        }
        // The limit equals the tab count, so every page stays alive once it is created. For
        // example, 4 tabs give a limit of 4 on each side.
        mViewPager.setOffscreenPageLimit(courseTypes.size());
        // The indicator is attached again and refreshed so its tabs follow the rebuilt
        // courseTypes.
        mIndicator.setViewPager(mViewPager);
        mIndicator.notifyDataSetChanged();
    }


    public class MyPagerAdaper extends FragmentPagerAdapter implements TabPagerAdapter {
        private List<Fragment> fragments;
        /**
         * Kept so replaceFragments can remove the old pages through a transaction.
         */
        private FragmentManager fragmentManager;


        public MyPagerAdaper(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragmentManager = fm;
            this.fragments = fragments;
        }

        /**
         * Replaces all the current fragments with the given fragments.
         *
         * @param fragments The new fragments.
         */
        public void replaceFragments(ArrayList<Fragment> fragments) {
            // FragmentPagerAdapter reuses a fragment it finds under a tag built from the pager id
            // and the position. Removing the old pages first makes it call getItem for the new
            // ones instead of attaching the stale fragments again.
            if (this.fragments != null) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                for (Fragment fragment : this.fragments) {
                    ft.remove(fragment);
                }
                // Allowing state loss stops the commit from throwing after state has been saved.
                // Running the pending transactions completes the removal before the data-change
                // notice is sent.
                ft.commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
            }
            this.fragments = fragments;
            notifyDataSetChanged();
        }


        @Override
        public View getTabView(View convertView, int position) {
            // A recycled tab view is reused; otherwise a new one is inflated from the application
            // context with no parent.
            if (convertView == null)
                convertView = LayoutInflater.from(BaseApplication.getAppInstance()).inflate(R.layout.view_tab_good_course,
                        null);
            TextView num = (TextView) convertView.findViewById(R.id.label_text);
            // Sets the label height to 40 dp, converted to pixels.
            num.setHeight(DeviceUtil.dpToPxRoundedApp(40.0F));
            // Reads the title from the shared list by position, so position must be inside
            // courseTypes.
            num.setText(courseTypes.get(position).getTypeName());
            return convertView;
        }


        @Override
        public void setTextColor(View convertView, boolean focus, int position) {

        }

        @Override
        public void setTabSelected(View convertView, boolean focus, int position) {
            LinearLayout label_tab = (LinearLayout) convertView.findViewById(R.id.label_tab);
            label_tab.setSelected(focus);
            TextView label_text = (TextView) convertView.findViewById(R.id.label_text);
            float ts;
            int ty;
            // A selected tab gets 19 sp bold text and any other tab gets 17 sp normal text,
            // because setTextSize(float) is measured in sp.
            if (focus) {
                ts = 19;
                ty = Typeface.BOLD;
            } else {
                ts = 17;
                ty = Typeface.NORMAL;
            }
            label_text.setTextSize
                    (ts);
            label_text.setTypeface(Typeface.defaultFromStyle(ty));
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone makes the pager destroy and rebuild all pages on
            // notifyDataSetChanged, which is how replaced page lists appear.
            return POSITION_NONE;
        }

        @Override
        public void onTabReselected(View convertView, int position) {

        }


    }

}
