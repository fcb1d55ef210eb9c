/*
 * Hosts a two-page screen for the user's questions and answers. It pairs a ViewPager with a tab
 * indicator and a title bar whose edit button follows the selected page. QuestionTabAdapter
 * supplies both the page fragments and the tab views, indexed by the shared tabTitles array. On
 * each page change, the edit button's label and dimming are read from static flags on
 * StudyQuestionFragment or StudyAnswerFragment. A tap on an undimmed button posts a
 * CheckedIndexEvent carrying the current page index, and leaves the fragments to act on it.
 */
package education.comzechengeducation.study.question;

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
import education.comzechengeducation.event.CheckedIndexEvent;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.widget.viewpagerindicator.NewTabPageIndicator;
import education.comzechengeducation.widget.viewpagerindicator.TabPagerAdapter;

import org.greenrobot.eventbus.EventBus;

public class MyQuestionActivity extends BaseActivity {
    @BindView(R.id.indicator)
    NewTabPageIndicator mIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.cl_titleView)
    ConstraintLayout mClTitleView;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;

    /**
     * Launches this screen from any activity; the intent carries no extras.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyQuestionActivity.class));
    }

    /**
     * Tab labels in page order, where index 0 is the questions page and 1 the answers page; the
     * adapter's page count is this length, so the adapter's fragments array must keep the same
     * length and order.
     */
    public static String[] tabTitles = new String[]{"我的提问", "我的回答"};

    /**
     * 设置ViewPager
     */
    private void setupViewPager() {
        adapter = new QuestionTabAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // With only two pages, a limit of 4 keeps both fragments attached, so switching tabs does
        // not rebuild either page.
        mViewPager.setOffscreenPageLimit(4);
        // The indicator is attached only after the adapter is set, then told to rebuild its tabs
        // from it.
        mIndicator.setViewPager(mViewPager);
        mIndicator.notifyDataSetChanged();


        // The page listener is registered on the indicator rather than directly on the ViewPager.
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 reads the question fragment's static flags and any other position
                // reads the answer fragment's; for example, on page 1 with
                // StudyAnswerFragment.editMode true the button shows "取消", otherwise "编辑".
                mTvEdit.setText((position == 0 ? StudyQuestionFragment.isEditing : StudyAnswerFragment.editMode) ? "取消" : "编辑");
                // An alpha of 0.4 marks the button as disabled when the selected page has no data;
                // the click handler compares against this exact value, so the two must change
                // together.
                mTvEdit.setAlpha((position == 0 ? StudyQuestionFragment.hasData : StudyAnswerFragment.hasData) ? 1 : 0.4f);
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
        // The layout must be set before binding, since binding looks the views up in it;
        // setupViewPager comes after binding because it uses mViewPager and mIndicator.
        setContentView(R.layout.activity_my_question);
        ButterKnife.bind(this);
        StatusBarUtils.setFullScreenStatusBar(this);
        // With a full-screen status bar the content draws under it, so top padding equal to the
        // status bar height moves the title below it.
        mClTitleView.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
        setupViewPager();
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow hands closing over to ActivityManagerUtil.
                ActivityManagerUtil.getInstance().finishCurrentActivity();
            }
        });
        mTvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A dimmed button ignores taps; the exact float comparison works because
                // onPageSelected sets the alpha to exactly 0.4f or 1.
                if (mTvEdit.getAlpha() == 0.4F) return;
                // The event carries the current page index (0 for questions, 1 for answers), so a
                // subscriber can tell which page the tap was for.
                EventBus.getDefault().post(new CheckedIndexEvent(mViewPager.getCurrentItem()));
            }
        });
    }

    private QuestionTabAdapter adapter;

    //viewpager适配器
    class QuestionTabAdapter extends FragmentPagerAdapter implements TabPagerAdapter {

        /**
         * Both fragments are created once with the adapter and returned by index; a position of 2
         * or more would throw ArrayIndexOutOfBoundsException.
         */
        private Fragment[] fragments = new Fragment[]{new StudyQuestionFragment(), new StudyAnswerFragment()};

        QuestionTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int pos) {
            return fragments[pos];
        }

        @Override
        public View getTabView(View view, int position) {
            // Reuses the view passed in and inflates only when it is null, using the application
            // context and no parent.
            if (view == null) {
                view = LayoutInflater.from(BaseApplication.getAppInstance()).inflate(R.layout.study_question_tab_view, null);
            }
            // Positions beyond tabTitles get the view back without label, padding or typeface
            // being set.
            if (position < tabTitles.length) {
                TextView textView = view.findViewById(R.id.label_tab);
                // 21 dp on each side, converted to pixels for the current density.
                textView.setPadding(DeviceUtil.dpToPxRoundedApp(21.0f), 0, DeviceUtil.dpToPxRoundedApp(21.0f), 0);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setText(tabTitles[position]);
            }
            return view;
        }

        @Override
        public void setTabSelected(View view, boolean isSelected, int position) {
            // Only the label's selected state changes; the tab view itself is left as is.
            TextView textView = view.findViewById(R.id.label_tab);
            textView.setSelected(isSelected);
        }

        @Override
        public void setTextColor(View view, boolean isSelected, int position) {
        }

        @Override
        public void onTabReselected(View tab, int position) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each time this screen leaves the foreground, its page labels are saved through
        // BuriedPointUtil as the previous page.
        BuriedPointUtil.savePreviousPage("我的问答列表页", "", "列表页");
    }
}
