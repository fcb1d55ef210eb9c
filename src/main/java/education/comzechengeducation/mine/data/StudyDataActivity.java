/*
 * Shows study statistics in four tabs (day, week, month, total). Each tab is an instance of the
 * same day fragment, built for its tab position and bound to a tab indicator. The title bar's
 * right button opens a share dialog. The chosen platform gets a web link whose URL and description
 * are read from static arrays at the current tab index. onPause records the current tab's page
 * name for analytics and keeps it in pageTitle, which the share path reports. onActivityResult
 * passes results on to the share SDK.
 */
package education.comzechengeducation.mine.data;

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

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.ShareUtil;
import education.comzechengeducation.widget.NoScrollViewPager;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.dialog.BottomAlbumShareDialog;
import education.comzechengeducation.widget.viewpagerindicator.NewTabPageIndicator;
import education.comzechengeducation.widget.viewpagerindicator.TabPagerAdapter;

/**
 * 学习数据
 */

public class StudyDataActivity extends BaseActivity {

    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.indicator)
    NewTabPageIndicator mIndicator;
    @BindView(R.id.mViewPager)
    NoScrollViewPager mViewPager;

    /**
     * Starts as the day tab's name and is replaced only in onPause, so a share reports the name
     * saved at the last pause.
     */
    public static String pageTitle = "学习数据-日";

    private MyPagerAdaper pagerAdapter;

    /**
     * Starts the screen with no extras, so the pager opens on its first item, the day tab.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, StudyDataActivity.class);
        activity.startActivity(intent);

    }

    private void setupViewPager() {
        // 初始化 ViewPager
        pagerAdapter = new MyPagerAdaper(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // With only four tabs, a limit of 4 keeps every other page alive, so switching tabs does
        // not recreate its fragment.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setScroll(false);

        mIndicator.setViewPager(mViewPager);
        mIndicator.notifyDataSetChanged();

        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this, share platforms that report back through an activity result never reach
        // ShareUtil.shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Both arrays are indexed by tab position 0–3, like the pager. Entries start null, and a null
     * URL makes the share click return without sharing.
     */
    public static String[] shareUrls = new String[4];
    public static String[] shareDescriptions = new String[4];

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_data);
        ButterKnife.bind(this);

        setupViewPager();

        // A new dialog is built on each tap of the right button. The tab index is read when a
        // platform is chosen, not when the dialog opens.
        mTitleView.setOnRightClickListener(v -> {
            BottomAlbumShareDialog dialog = new BottomAlbumShareDialog(StudyDataActivity.this);
            dialog.show();
            dialog.OnShareClickListener(new BottomAlbumShareDialog.OnShareClickListener() {

                @Override
                public void onShareClick(SHARE_MEDIA share_media) {
                    // The check comes before reporting, so an empty slot neither shares nor
                    // records a share event.
                    if (shareUrls[mViewPager.getCurrentItem()] == null) {
                        return;
                    }
                    BuriedPointUtil.reportShare(pageTitle);
                    ShareAction shareAction = new ShareAction(StudyDataActivity.this).setPlatform(share_media);
                    String title;
                    // The total tab (index 3) gets its own title; day, week and month share the
                    // other one.
                    title = mViewPager.getCurrentItem() == 3 ? "人生在勤 不索何获" : "时光不回头，当下最重要";
                    UMImage image = new UMImage(StudyDataActivity.this, R.mipmap.icon);
                    UMWeb web = new UMWeb(shareUrls[mViewPager.getCurrentItem()], title,
                            shareDescriptions[mViewPager.getCurrentItem()], image);
                    shareAction.withMedia(web).setCallback(ShareUtil.shareListener).share();
                }
            });
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Maps the tab index to its label: 0 is day, 1 week, 2 month, and anything else total. For
        // example, tab 3 yields 学习数据-总计.
        String pageName = "学习数据-" + (mViewPager.getCurrentItem() == 0 ? "日" : (mViewPager.getCurrentItem() == 1 ? "周" : (mViewPager.getCurrentItem() == 2) ? "月" : "总计"));
        pageTitle = pageName;
        BuriedPointUtil.savePreviousPage(pageName, "", "功能页");
    }

    /**
     * Supplies the four tabs both as pager pages and as indicator tab views; tabTitles fixes the
     * count and each tab's label.
     */
    public class MyPagerAdaper extends FragmentPagerAdapter implements TabPagerAdapter {

        private FragmentManager fragmentManager;
        private final String[] tabTitles = {"日", "周", "月", "总计"};

        public MyPagerAdaper(FragmentManager fm) {
            super(fm);
            this.fragmentManager = fm;
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // The same fragment class serves every tab; only the position passed in differs.
            return StudyDataDayFragment.newInstance(position);
        }

        @Override
        public void onTabReselected(View tabView, int position) {

        }

        @Override
        public View getTabView(View view, int position) {
            // Reuses the view passed in and inflates a new one only when none is given; the label
            // is set in both cases.
            if (view == null) {
                view = LayoutInflater.from(BaseApplication.getAppInstance()).inflate(
                        R.layout.view_tab_study_data, null);
            }
            ((TextView) view.findViewById(R.id.label_text)).setText(tabTitles[position]);
            return view;
        }

        /**
         * Selection is shown by the container's selected state and a bold label. The text size
         * stays 14 either way.
         */
        @Override
        public void setTabSelected(View tabView, boolean selected, int position) {
            ((LinearLayout) tabView.findViewById(R.id.label_tab)).setSelected(selected);
            TextView labelText = (TextView) tabView.findViewById(R.id.label_text);
            labelText.setTextSize(14);
            labelText.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
        }

        @Override
        public void setTextColor(View tabView, boolean selected, int position) {

        }

        // 每次 notifyDataSetChanged() 时重建页面
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }


}
