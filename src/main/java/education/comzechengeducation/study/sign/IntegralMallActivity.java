/*
 * Shows a points mall screen: a collapsing header with the user's avatar and point total sits
 * above tabbed pages, one fragment per goods type. Each onResume requests goods types through
 * ApiRequest. The response refills goodsTypes and the header views, then refreshPager builds or
 * updates the pager and its indicator. While a page is current, the app bar's scroll offset is
 * recorded for it in pageOffsetStates and posted as a TabEvent on EventBus (1 when moved off its
 * top, 0 when fully expanded). Selecting a page that already has a recorded state collapses the
 * bar.
 */
package education.comzechengeducation.study.sign;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.android.material.appbar.AppBarLayout;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.mine.goodsBean;
import education.comzechengeducation.event.TabEvent;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.widget.MyViewPager;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.viewpagerindicator.NewTabPageIndicator;
import education.comzechengeducation.widget.viewpagerindicator.TabPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IntegralMallActivity extends BaseActivity {

    @BindView(R.id.titleView)
    TitleView mTitleView;

    @BindView(R.id.indicator)
    NewTabPageIndicator mIndicator;

    @BindView(R.id.viewPager)
    MyViewPager mViewPager;

    @BindView(R.id.iv_user_icon)
    ImageView mIvUserIcon;

    @BindView(R.id.tv_integral)
    TextView mTvIntegral;

    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;

    private IntegralMallPagerAdapter pagerAdapter;

    /**
     * Goods types from the latest response, in tab order. Fragment codes, tab labels and the page
     * limit all index into it, so it is cleared and refilled in place rather than replaced.
     */
    private ArrayList<goodsBean.GoodsTypes> goodsTypes = new ArrayList<>();

    /**
     * Maps a page index to the app bar state last seen while that page was current: 0 when the
     * offset is exactly 0 (fully expanded), 1 for any other offset. Page selection checks only
     * whether a key is present.
     */
    private HashMap<Integer, Integer> pageOffsetStates = new HashMap<>();

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_mall);
        ButterKnife.bind(this);
        mTitleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SignActivity.start(IntegralMallActivity.this);
            }
        });
        // Fires on every offset change, so the current page's entry is overwritten and a TabEvent
        // is posted each time; for example, an offset of -40 on page 2 stores 2→1 and posts
        // TabEvent(1).
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
                pageOffsetStates.put(mViewPager.getCurrentItem(), verticalOffset == 0 ? 0 : 1);
                EventBus.getDefault().post(new TabEvent(verticalOffset != 0 ? 1 : 0));
            }
        });
    }

    private void loadGoodsData() {
        ApiRequest.geGoodsgTypes(new ResponseCallback<goodsBean>() {
            @Override
            public void onResponse(goodsBean response) {
                // Runs on every resume, so the list is reset before adding to keep tabs from
                // repeating.
                goodsTypes.clear();
                goodsTypes.addAll(response.getGoodsTypes());
                GlideUtils.loadRoundedUrl(response.getIcon(), mIvUserIcon, 100);
                mTvIntegral.setText(String.valueOf(response.getPoints()));
                // Pager setup must come after the goodsTypes refill, since fragment codes, the
                // page limit and tab labels are all read from it.
                refreshPager();
            }

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    /**
     * Builds one fragment per goods type, in list order, from that type's code, so pager position
     * i matches goodsTypes index i.
     */
    private List<Fragment> createFragments() {
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < goodsTypes.size(); i++) {
            list.add(IntegralMallFragment.newInstance(goodsTypes.get(i).getCode()));
        }
        return list;
    }

    private void refreshPager() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mViewPager.getLayoutParams();
        // Height = screen long side − 80dp, plus the status bar height on screens without a notch.
        // For example, a 2340px long side, 80dp converting to 240px and a 72px status bar give
        // 2172px; on a notch screen the result is 2100px.
        params.height = DeviceUtil.getScreenLongSide() - DeviceUtil.dpToPxRoundedApp(80.0F) + (StatusBarUtils.isNotchScreen(this) ? 0 : StatusBarUtils.getStatusBarHeight());
        mViewPager.setLayoutParams(params);
        // The adapter and its fragment list are created only on the first load. Later loads just
        // notify the existing adapter, which keeps the fragments built first.
        if (pagerAdapter == null) {
            pagerAdapter = new IntegralMallPagerAdapter(getSupportFragmentManager(), createFragments());
            mViewPager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.notifyDataSetChanged();
        }
        // Keeps every goods page alive so switching tabs does not recreate fragments; ViewPager
        // treats a limit below 1 as 1, so an empty list still yields 1.
        mViewPager.setOffscreenPageLimit(goodsTypes.size()); // 设置缓存的page数量
        mIndicator.setViewPager(mViewPager);
        mIndicator.notifyDataSetChanged();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any recorded entry, including 0 for an expanded bar, triggers a collapse. A page
                // that was never current during an offset change has no entry and leaves the bar
                // as it is.
                if (pageOffsetStates.get(position) != null) {// 该页已记录过偏移状态时收起appbar
                    collapseAppBar();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Moves the app bar fully up by setting the behavior's offset to minus its height, which
     * happens only when the bar uses AppBarLayout.Behavior. TabEvent(1) is posted in either case.
     */
    public void collapseAppBar() {
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset(-appBarLayout.getHeight());
        }
        EventBus.getDefault().post(new TabEvent(1));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        loadingDialog = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stores this screen's label as the previous page through BuriedPointUtil each time it
        // leaves the foreground.
        BuriedPointUtil.savePreviousPage("积分商城首页", "", "二级页");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the points and goods tabs after returning from the
        // sign, records or points list screens.
        loadGoodsData();
    }

    /**
     * Serves the fragment list to the pager and supplies tab views to NewTabPageIndicator through
     * TabPagerAdapter. Tab labels are read from the enclosing activity's goodsTypes.
     */
    private class IntegralMallPagerAdapter extends FragmentPagerAdapter implements TabPagerAdapter {

        private List<Fragment> fragments;

        IntegralMallPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public View getTabView(View view, int i) {
            // A recycled tab view is reused; only a null view is inflated, with no parent, from
            // the application context.
            if (view == null) {
                view = LayoutInflater.from(BaseApplication.getAppInstance()).inflate(R.layout.mall_tab_view, null);
            }
            // A tab index beyond the current goods list is skipped, leaving that tab's label
            // untouched.
            if (i < goodsTypes.size()) {
                TextView labelText = view.findViewById(R.id.label_text);
                labelText.setHeight(DeviceUtil.dpToPxRoundedApp(35.0F));
                labelText.setText(goodsTypes.get(i).getValue());
            }
            return view;
        }

        @Override
        public void setTabSelected(View view, boolean selected, int position) {
            // Selection is shown only through the selected state of the label_tab container.
            LinearLayout labelTab = view.findViewById(R.id.label_tab);
            labelTab.setSelected(selected);
        }

        @Override
        public void setTextColor(View view, boolean selected, int position) {

        }

        @Override
        public void onTabReselected(View mTabView, int position) {

        }
    }

    /**
     * Both views share this handler, and the view id picks which screen to open.
     */
    @OnClick({R.id.tv_detail, R.id.btn_exchange_records})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.btn_exchange_records:
                ExchangeRecordsActivity.start(this);
                break;
            case R.id.tv_detail:
                IntegralListActivity.start(this);
                break;
            default:
                break;
        }
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, IntegralMallActivity.class));
    }
}
