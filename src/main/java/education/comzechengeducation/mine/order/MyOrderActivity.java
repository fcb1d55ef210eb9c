/*
 * Shows the user's orders as two swipeable pages, each a fragment, with a tab indicator attached
 * to the pager. onCreate binds the views, pads the title bar, then builds the adapter and links it
 * to the indicator, so the pager setup must come after binding. The inner adapter both supplies
 * the pages and draws each tab label, bold when selected. A payment result reads the order held in
 * a static field of KechengOrderFragment, reports the success and closes the top activity, or
 * shows a failure toast.
 */
package education.comzechengeducation.mine.order;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.alipay.PayResultEvent;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.viewpagerindicator.NewTabPageIndicator;
import education.comzechengeducation.widget.viewpagerindicator.TabPagerAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.indicator)
    NewTabPageIndicator mIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.cl_titleView)
    ConstraintLayout mClTitleView;
    /**
     * Created in setupViewPager; it keeps one fixed instance of each page fragment.
     */
    private OrderPagerAdapter mPagerAdapter;

    /**
     * Opens this screen with no extras, so the pages receive nothing from the caller.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MyOrderActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Needs the views bound in onCreate; the adapter is set on the pager before the indicator is
     * attached to it, and the indicator is then told to refresh.
     */
    private void setupViewPager() {
        mPagerAdapter = new OrderPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        // With only two pages, a limit of 4 keeps both fragments alive while the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(4);
        mIndicator.setViewPager(mViewPager);
        mIndicator.notifyDataSetChanged();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        // Moves the title bar's content down by the status bar height so it is not drawn beneath
        // the status bar.
        mClTitleView.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
        setupViewPager();
        // The back arrow asks ActivityManagerUtil to finish activities by class, so it targets
        // every MyOrderActivity it holds, not only this one.
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityManagerUtil.getInstance().finishAllOfClass(MyOrderActivity.class);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records this page's title and type as the previous page for analytics each time the
        // screen is paused.
        BuriedPointUtil.savePreviousPage("我的订单", "", "功能页");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPayResult(PayResultEvent resultEvent) {
        // Only a resultCode of 1 counts as success; any other value, such as 0 or -1, shows the
        // failure toast.
        if (resultEvent.resultCode == 1) {
            // Reads every field from the order stored in KechengOrderFragment.selectedOrder, so
            // that must be set before payment begins; the amount is sent as a string.
            BuriedPointUtil.reportPaySuccess(KechengOrderFragment.selectedOrder.getTradeNo(),
                    KechengOrderFragment.selectedOrder.getTradeMessage(),
                    KechengOrderFragment.selectedOrder.getGoodsId(),
                    KechengOrderFragment.selectedOrder.getSubjectId(),
                    String.valueOf(KechengOrderFragment.selectedOrder.getTradeMoney()),
                    KechengOrderFragment.selectedOrder.getTeacherNames(),
                    KechengOrderFragment.selectedOrder.getParentTypeName());
            ToastUtil.showToast("支付成功");
            // Closes whichever activity ActivityManagerUtil holds as the top one.
            ActivityManagerUtil.getInstance().finishTopActivity();
        } else {
            ToastUtil.showToast("支付失败");
        }
    }

    /**
     * titles and fragments are parallel arrays: index 0 pairs the first title with
     * KechengOrderFragment, index 1 the second with QuestionOrderFragment.
     */
    class OrderPagerAdapter extends FragmentPagerAdapter implements TabPagerAdapter {

        private String[] titles = {"课程订单", "题库订单"};
        /**
         * Built once with the adapter, so getItem returns the same instance for a position every
         * time.
         */
        private Fragment[] fragments = {new KechengOrderFragment(), new QuestionOrderFragment()};

        OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The count comes from titles, so fragments needs at least as many entries for getItem
            // to stay in bounds.
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public View getTabView(View container, int position) {
            // Reuses the view the indicator passes in; otherwise inflates a fresh tab layout with
            // the application context and no parent.
            View rootView = container;
            if (rootView == null) {
                rootView = LayoutInflater.from(BaseApplication.getAppInstance())
                        .inflate(R.layout.order_tab_view, null);
            }
            // Positions past the titles still get a view back, but with no label set; position 1
            // shows the second title.
            if (position < titles.length) {
                TextView tabTxtView = rootView.findViewById(R.id.label_tab);
                // 15 dp side padding and a 50 dp height are converted to pixels; the size 18
                // passed to setTextSize is in sp.
                tabTxtView.setPadding(DeviceUtil.dpToPxRoundedApp(15.0F), 0, DeviceUtil.dpToPxRoundedApp(15.0F), 0);
                int heightPx = DeviceUtil
                        .dpToPxRoundedApp(50.0F);
                tabTxtView.setHeight(heightPx);
                tabTxtView.setTextSize(18);
                tabTxtView.setText(titles[position]);
            }
            return rootView;
        }

        @Override
        public void setTabSelected(View container, boolean isSelected, int position) {
            TextView textView = container.findViewById(R.id.label_tab);
            textView.setSelected(isSelected);
            // setSelected lets any state-dependent color or drawable react, and the face switches
            // between bold and normal.
            textView.setTypeface(Typeface.defaultFromStyle(isSelected ? Typeface.BOLD : Typeface.NORMAL));
        }

        /**
         * No-op; only setTabSelected changes the label's look.
         */
        @Override
        public void setTextColor(View contrainer, boolean isSelected, int position) {

        }

        /**
         * Tapping the current tab again does nothing here.
         */
        @Override
        public void onTabReselected(View container, int position) {

        }
    }
}
