/*
 * Shows a list of question media items full-screen in a ViewPager that loops. Each item gets a
 * SeeVideoPictureFragment; the adapter reports far more pages than there are fragments and maps
 * each page back with a modulo, and the pager starts a hundred laps in so the user can swipe
 * either way. The title shows the 1-based item number over the item count and is updated on each
 * page change. The back icon, the save button and a picture tap all close the screen through
 * ActivityManagerUtil, and start8 supplies the list and the starting index.
 */
package education.comzechengeducation.question.mating;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.easefun.polyvsdk.util.PolyvScreenUtils;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.bean.question.QuestionTitleMediaUrlList;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BottomBar;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.StatusBarUtils;

import java.util.ArrayList;

/**
 * 查看视频或图片
 */
public class SeeVideoPictureActivity extends BaseActivity implements SeeVideoPictureFragment.PictureClickListener {

    @BindView(R.id.constraint_titleView)
    ConstraintLayout mConstraintTitleView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.constraint_bottom)
    ConstraintLayout mConstraintBottom;
    private FragmentPageAdapter mPagerAdapter;
    private ArrayList<QuestionTitleMediaUrlList> mQuestionList = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * 屏幕发生变化的时候
     *
     * @param newConfig 新ConFig
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //延时100毫秒后重新设置状态栏
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                StatusBarUtils.setFullScreenStatusBar(SeeVideoPictureActivity.this);
            }
        }, 100);
        // The title bar is hidden in landscape and shown in portrait.
        mConstraintTitleView.setVisibility(PolyvScreenUtils.isLandscape(this) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_video_and_picture);
        ButterKnife.bind(this);
        BottomBar.attach(this);
        StatusBarUtils.setFullScreenStatusBar(this);
        // Top padding equal to the status bar height keeps the title bar clear of the status bar
        // drawn over the full-screen content.
        mConstraintTitleView.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
        // The list has to arrive through start8; the cast assumes the extra holds an ArrayList of
        // these items.
        mQuestionList = (ArrayList<QuestionTitleMediaUrlList>) getIntent().getSerializableExtra("questionTitleMediaUrlLists");
        mFragments.clear();
        for (int i = 0; i < mQuestionList.size(); i++) {
            mFragments.add(SeeVideoPictureFragment.newInstance(mQuestionList.get(i)));
        }
        // Lists of two or three items are added a second time, giving four or six fragment
        // instances, so pages near each other in the loop map to different fragment objects
        // instead of sharing one.
        if (mFragments.size() == 2 || mFragments.size() == 3) {
            for (int i = 0; i < mQuestionList.size(); i++) {
                mFragments.add(SeeVideoPictureFragment.newInstance(mQuestionList.get(i)));
            }
        }
        // Divides by the item count, not the fragment count, so doubling does not change the
        // title: position 1 of 3 items shows 2/3.
        mTvTitle.setText((getIntent().getIntExtra("position", 0) + 1) + "/" + mQuestionList.size());
        mPagerAdapter = new FragmentPageAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        // Starts 100 laps of the item count in. With 3 items and position 1 this is page 301; the
        // adapter holds 6 fragments and 301 % 6 = 1, so the copy of item 1 is shown. With one item
        // the count is 1, and ViewPager clamps the request to page 0.
        mViewPager.setCurrentItem(getIntent().getIntExtra("position", 0) + mQuestionList.size() * 100);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Stays correct with the doubled list because 4 and 6 are multiples of 2 and 3:
                // page 301 with 3 items gives 301 % 3 + 1 = 2.
                mTvTitle.setText(position % mQuestionList.size() + 1 + "/" + mQuestionList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records this screen with fixed labels each time it leaves the foreground.
        BuriedPointUtil.savePreviousPage("图片详情", "", "三级页");
    }

    @OnClick({R.id.iv_title_left, R.id.tv_title_right, R.id.tv_save})
    public void onclick(View view) {
        switch (view.getId()) {
            // The right title view is bound to this handler but does nothing when clicked.
            case R.id.tv_title_right:
                break;
            case R.id.iv_title_left:
            case R.id.tv_save:
                ActivityManagerUtil.getInstance().finishTopActivity();
                break;
            default:
                break;
        }
    }

    private class FragmentPageAdapter extends FragmentStatePagerAdapter {

        FragmentPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            if (mFragments.size() == 1) {
                return mFragments.size();
            } else {
                // Exactly one fragment is shown as a single page; any other count yields 200 pages
                // per fragment, which getItem wraps with a modulo.
                return mFragments.size() * 200;
            }
        }

        @Override
        public Fragment getItem(int position) {
            if (mFragments.size() == 1) {
                return mFragments.get(position);
            } else {
                int mPos = position % mFragments.size();
                return mFragments.get(mPos);
            }
        }
    }

    @Override
    public void onPictureClick() {
        ActivityManagerUtil.getInstance().finishTopActivity();
    }

    /**
     * @param list 预览的资源
     */
    public static void start8(Activity context, ArrayList<QuestionTitleMediaUrlList> list, int position) {
        Intent intent = new Intent(context, SeeVideoPictureActivity.class);
        intent.putExtra("questionTitleMediaUrlLists", list);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }
}
