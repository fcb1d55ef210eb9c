/*
 * Hosts a two-page screen, a course page and a question page. onCreate inflates the layout, binds
 * views with ButterKnife, pads the title bar below the status bar, and builds a ViewPager over two
 * fragments linked to a tab indicator. The edit button does no editing itself; it posts a
 * QuantityEvent with the current page index on the default EventBus. Its label and dimming are
 * refreshed on each page change from static flags read on MyKechengFragment and
 * MyQuestionFragment. A dimmed button ignores taps.
 */
package education.comzechengeducation.study.note;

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
import education.comzechengeducation.event.QuantityEvent;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.widget.viewpagerindicator.NewTabPageIndicator;
import education.comzechengeducation.widget.viewpagerindicator.TabPagerAdapter;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;

public class MyNoteActivity extends BaseActivity
{
    /**
     * Supplies both the tab labels and the page count; its order must match fragments, with index
     * 0 the course page and index 1 the question page.
     */
    public static String[] tabTitles = {"课程", "题库"};

    @BindView(R.id.indicator)
    NewTabPageIndicator mIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.cl_titleView)
    ConstraintLayout mClTitleView;

    @BindView(R.id.tv_edit)
    TextView mTvEdit;


    private NotePagerAdapter pagerAdapter;

    /**
     * Created once per activity instance and handed to the adapter by index; onPageSelected and
     * the posted event index both rely on this order.
     */
    private Fragment[] fragments = {
            new MyKechengFragment(),
            new MyQuestionFragment()
    };

    private void setupViewPager() {
        pagerAdapter = new NotePagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 4 keeps both pages attached, so switching tabs does not
        // tear down either fragment's views.
        mViewPager.setOffscreenPageLimit(4);
        mIndicator.setViewPager(mViewPager);
        mIndicator.notifyDataSetChanged();
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page 0 reads MyKechengFragment.isEditMode and any other page reads
                // MyQuestionFragment.editMode. For example, selecting page 1 while its flag is
                // true shows 取消, otherwise 编辑.
                boolean editMode = (i == 0) ?
                        MyKechengFragment.isEditMode : MyQuestionFragment.editMode;
                mTvEdit.setText(editMode ? "取消" : "编辑");
                boolean hasCourseNotes = (i == 0) ?
                        MyKechengFragment.hasCourseNotes : MyQuestionFragment.hasItems;
                // A page without items gets alpha 0.4, which the edit click handler treats as
                // disabled.
                mTvEdit.setAlpha(hasCourseNotes ? 1f : 0.4f);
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
        // The views must exist before ButterKnife.bind, and binding must come before
        // setupViewPager, which uses mViewPager, mIndicator and mTvEdit.
        setContentView(R.layout.activity_my_question_note);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarLightMode(this);
        // Overwrites the answer-pattern preference with DATI each time this screen is created.
        AnyPref.getPrefs(AnyPrefConfig.sampleclean)
                .putString(AnyPrefConfig.mQuestionAnswerPattern, "DATI").apply();

        // Top padding equal to the status bar height keeps the title content out from under the
        // status bar.
        mClTitleView.setPadding(0,StatusBarUtils.getStatusBarHeight(),0,0);

        setupViewPager();
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityManagerUtil.getInstance().finishTopActivity();
            }
        });
        mTvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exact float comparison holds because this class sets the alpha only to the
                // literals 1f or 0.4f.
                if (mTvEdit.getAlpha() == 0.4f) {
                    return;
                }
                // The event carries the current page, 0 or 1, so a subscriber can react only for
                // its own page.
                EventBus.getDefault().post(new QuantityEvent(mViewPager.getCurrentItem()));
            }
        });



    }

    @Override
    protected void onPause() {
        super.onPause();
        //埋点
        BuriedPointUtil.savePreviousPage("我的笔记列表页", "", "列表页");
    }

    /**
     * Starts this screen from the given activity with no extras.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyNoteActivity.class));
    }

    class NotePagerAdapter extends FragmentPagerAdapter implements TabPagerAdapter {

        NotePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance. Positions run from 0 to getCount() minus 1, so
            // fragments needs at least as many entries as tabTitles.
            return fragments[position];
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public void setTabSelected(View span, boolean selected, int i) {

        }

        @Override
        public void setTextColor(View span, boolean selected, int i) {

        }

        @Override
        public View getTabView(View span, int position) {
            // A recycled tab view is reused as is; otherwise the tab layout is inflated with no
            // parent, using the application context.
            if (span == null) {
                span = LayoutInflater.from(BaseApplication.getAppInstance()).inflate(R.layout.study_question_tab_view, null);
            }
            // Positions past the titles get the view back without a label.
            if (position < tabTitles.length) {
                TextView tabText = span.findViewById(R.id.label_tab);
                // Applies 12dp of horizontal padding on each side, converted to pixels for the
                // device density.
                tabText.setPadding(DeviceUtil.dpToPxRoundedApp(12.0F), 0,
                        DeviceUtil.dpToPxRoundedApp(12.0F), 0);
                tabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabText.setText(tabTitles[position]);
            }
            return span;
        }

        @Override
        public void onTabReselected(View span, int i) {

        }
    }
}
