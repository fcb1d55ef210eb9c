/*
 * Shows a tabbed pager of album lists, with one tab for each learning label fetched from the
 * server plus a leading tab whose filter value is empty. onCreate binds the views and requests the
 * labels. The inner adapter is created and attached only when that response arrives. The indicator
 * builds its tabs from the same labels list the adapter reads. An optional "code" extra, sent by
 * startWithCode, chooses the starting tab whose value equals it.
 */
package education.comzechengeducation.home;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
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
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.QueryIntroductionLabelSortDataList;
import education.comzechengeducation.bean.home.TargetSelectBean;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.StringUtil;
import education.comzechengeducation.widget.viewpagerindicator.NewTabPageIndicator;
import education.comzechengeducation.widget.viewpagerindicator.TabPagerAdapter;

import java.util.ArrayList;

public class HomeAlbumActivity extends BaseActivity {
    @BindView(R.id.indicator)
    NewTabPageIndicator mIndicator;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    /**
     * Shared by the activity and the inner adapter, which reads it for the tab count, the
     * fragments and the tab titles.
     */
    private ArrayList<QueryIntroductionLabelSortDataList> labels = new ArrayList<>();
    private HomeAlbumPagerAdapter pagerAdapter;

    private void loadLabels() {
        ApiRequest.getLearningLabelTargets(new ResponseCallback<TargetSelectBean>() {
            @Override
            public void onResponse(TargetSelectBean result) {
                // The server list replaces the initial empty list and is then changed in place.
                labels = result.getQueryIntroductionLabelSortDataList();
                // The first tab shows everything and filters by an empty value
                labels.add(0, new QueryIntroductionLabelSortDataList("全部", ""));
                // The pager is set up only here, so until the labels arrive no adapter is attached
                // and no tabs are shown.
                setupViewPager();
            }

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    private void setupViewPager() {
        pagerAdapter = new HomeAlbumPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // The adapter must be set before the indicator is linked, because the indicator takes its
        // tabs from the pager's adapter.
        mIndicator.setViewPager(mViewPager);
        mIndicator.notifyDataSetChanged();
        if (!StringUtil.isNullOrEmpty(getIntent().getStringExtra("code"))) {
            // There is no break, so if several labels share the code the last match is selected;
            // with no match the pager stays on the first tab.
            for (int index = 0; index < labels.size(); index++) {
                if (getIntent().getStringExtra("code").equals(labels.get(index).getValue())) {
                    mViewPager.setCurrentItem(index);
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_album);
        ButterKnife.bind(this);
        loadLabels();
    }

    /**
     * Indexes line up with labels: the empty-value tab is at position 0 and each server label sits
     * one place later, so a list of 3 labels gives 4 pages.
     */
    class HomeAlbumPagerAdapter extends FragmentPagerAdapter implements TabPagerAdapter {

        HomeAlbumPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return labels.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its label's value as the filter, so page 0 gets the empty value.
            return HomeAlbumFragment.newInstance(labels.get(position).getValue());
        }

        @Override
        public View getTabView(View tabView, int position) {
            if (tabView == null) {
                // The view is inflated with no parent, so it is not attached here.
                tabView = LayoutInflater.from(BaseApplication.getAppInstance()).inflate(R.layout.system_tab_view, null);
            }

            // This guard leaves the tab untitled if the position is past the end of labels.
            if (position < labels.size()) {
                TextView mLabel = tabView.findViewById(R.id.label_tab);
                mLabel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mLabel.setPadding(DeviceUtil.dpToPxRoundedApp(8.0F), 0, DeviceUtil.dpToPxRoundedApp(8.0F), 0);
                mLabel.setText(labels.get(position).getKey());
            }
            return tabView;
        }

        @Override
        public void setTabSelected(View tabView, boolean isSelected, int position) {

        }

        @Override
        public void setTextColor(View tabView, boolean isSelected, int position) {

        }

        @Override
        public void onTabReselected(View tabView, int position) {

        }
    }

    /**
     * No code extra is sent, so the pager opens on the first tab.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, HomeAlbumActivity.class);
        context.startActivity(intent);
    }

    public static void startWithCode(Activity context, String code) {
        Intent intent = new Intent(context, HomeAlbumActivity.class);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }
}
