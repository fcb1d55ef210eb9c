/*
 * Screen with two collection tabs, courses and study circle, paged by a ViewPager and a tab
 * indicator. The title-bar edit button posts an ItemEvent carrying the current page index on
 * EventBus, and is ignored while dimmed. On each page change the button's label and alpha are
 * rebuilt from static flags on the two fragment classes, so those fragments must keep editMode,
 * hasItems and hasContent current. onCreate also writes a preference value, and onPause records
 * this page through BuriedPointUtil.
 */
package education.comzechengeducation.study.collect;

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
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.event.ItemEvent;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.widget.viewpagerindicator.NewTabPageIndicator;
import education.comzechengeducation.widget.viewpagerindicator.TabPagerAdapter;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;

public class MyCollectActivity extends BaseActivity {

    @BindView(R.id.indicator)
    NewTabPageIndicator mIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.cl_titleView)
    ConstraintLayout mClTitleView;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;

    private CollectPagerAdapter pagerAdapter;

    /**
     * Order must match fragments: getCount uses this array's length while getItem indexes
     * fragments, so a third title without a third fragment would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static String[] tabTitles = {"课程","学习圈"};
    /**
     * Instances are created with the activity and handed back directly by getItem.
     */
    private Fragment[] fragments = new Fragment[]{
            new CourseCollectFragment(), new StudyCircleCollectFragment()
    };


    private void setupViewPager() {
        CollectPagerAdapter adapter = new CollectPagerAdapter(getSupportFragmentManager());
        pagerAdapter = adapter;
        mViewPager.setAdapter(pagerAdapter);
        // A limit of 4 with only two pages keeps both fragments alive while switching tabs.
        mViewPager.setOffscreenPageLimit(4);
        mIndicator.setViewPager(mViewPager);
        mIndicator.notifyDataSetChanged();

        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page 0 reads CourseCollectFragment's flag and any other page reads
                // StudyCircleCollectFragment's; an active edit mode shows "取消", otherwise "编辑".
                mTvEdit.setText(i == 0 ? CourseCollectFragment.editMode ? "取消" : "编辑" : StudyCircleCollectFragment.editMode ? "取消" : "编辑");
                // Full opacity when the current page has entries, 0.4 otherwise; the click handler
                // treats 0.4 as disabled.
                mTvEdit.setAlpha(i == 0 ? CourseCollectFragment.hasItems ? 1f : 0.4f : StudyCircleCollectFragment.hasContent ? 1f : 0.4f);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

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
        setContentView(R.layout.activity_my_question);
        StatusBarUtils.setStatusBarLightMode(this);
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mQuestionAnswerPattern, "DATI").apply();
        // Binding must come before any use of the @BindView fields, which stay null until then.
        ButterKnife.bind(this);
        mTvEdit.setVisibility(View.VISIBLE);
        // Top padding of the status bar height keeps the title bar clear of the status bar.
        mClTitleView.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);

        setupViewPager();

        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManagerUtil.getInstance().finishTopActivity();
            }
        });
        mTvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exact float comparison works only because onPageSelected sets the literal 0.4f.
                if (mTvEdit.getAlpha() == 0.4f) return;
                // The event carries the page index, 0 for courses and 1 for the study circle.
                EventBus.getDefault().post(new ItemEvent(mViewPager.getCurrentItem()));
            }
        });

    }

    class CollectPagerAdapter extends FragmentPagerAdapter implements TabPagerAdapter {

        CollectPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public View getTabView(View difftabview, int position) {
            // Reuses the view it is given and inflates a new tab view with the application context
            // only when none is supplied.
            if (difftabview == null) {
                difftabview = LayoutInflater.from(BaseApplication.getAppInstance()).inflate(R.layout.study_question_tab_view, null);
            }
            // Positions past the titles get the view back without a label.
            if (position < tabTitles.length) {
                TextView label_tab = difftabview.findViewById(R.id.label_tab);
                label_tab.setPadding(DeviceUtil.dpToPxRoundedApp(21),0,DeviceUtil.dpToPxRoundedApp(21),0);
                label_tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                label_tab.setText(tabTitles[position]);
            }
            return difftabview;
        }

        @Override
        public void setTextColor(View tabView, boolean isfollow, int position) {

        }


        @Override
        public void setTabSelected(View difftabview, boolean isSelected, int position) {
            TextView label_tab = difftabview.findViewById(R.id.label_tab);
            label_tab.setSelected(isSelected);
        }

        @Override
        public void onTabReselected(View tabView, int position) {

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        BuriedPointUtil.savePreviousPage("我的收藏列表页", "", "列表页");
    }

    /**
     * Launches this screen from the given activity.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyCollectActivity.class));
    }

}
