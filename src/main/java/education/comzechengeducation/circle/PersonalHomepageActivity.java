/*
 * Shows one community user's profile: a header filled from getPersonalUserInfo and a pager of
 * SquareFragment lists below a collapsing app bar. When the profile is the logged-in user's own,
 * it shows three tabs and an edit-profile button; otherwise it shows one page and a follow toggle.
 * The app bar offset is recorded per page and posted as TabEvent, and the value is posted again on
 * resume. EventBus handlers keep the follow state and the user's own name and avatar in sync. In
 * landscape, the shared PolyvVideoFun.rootView is moved into a full-screen container.
 */
package education.comzechengeducation.circle;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.easefun.polyvsdk.util.PolyvScreenUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.circle.TrendsCircleBean;
import education.comzechengeducation.bean.circle.TrendsItemDataBean;
import education.comzechengeducation.event.EventStudyCirclePlayVideo;
import education.comzechengeducation.event.NamedFlagEvent;
import education.comzechengeducation.event.StringPairEvent;
import education.comzechengeducation.event.TabEvent;
import education.comzechengeducation.event.VisibilityEvent;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.mine.information.InformationActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.widget.MyViewPager;
import education.comzechengeducation.widget.viewpagerindicator.NewTabPageIndicator;
import education.comzechengeducation.widget.viewpagerindicator.TabPagerAdapter;

import java.util.HashMap;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalHomepageActivity extends BaseActivity {
    //region 控件声明
    @BindView(R.id.mImageView2)
    ImageView mImageView2;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.iv_user_head)
    ImageView mIvUserHead;
    @BindView(R.id.iv_medal_icon)
    ImageView mIvMedalIcon;
    @BindView(R.id.iv_head_states)
    ImageView mIvHeadStates;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_title_user_name)
    TextView mTvTitleUserName;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    @BindView(R.id.tv_title_follow)
    TextView mTvTitleFollow;
    @BindView(R.id.tv_likes_count)
    TextView mTvLikesCount;
    @BindView(R.id.tv_fans_count)
    TextView mTvFansCount;
    @BindView(R.id.tv_follow_count)
    TextView mTvFollowCount;
    @BindView(R.id.tv_ip_info)
    TextView mTvIpInfo;
    @BindView(R.id.indicator)
    NewTabPageIndicator mIndicator;
    @BindView(R.id.tv_all_trends)
    TextView mTvAllTrends;
    @BindView(R.id.viewPager)
    MyViewPager mViewPager;
    @BindView(R.id.mConstraintLayout)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.mConstraintLayout1)
    ConstraintLayout mConstraintLayout1;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.mRelativeLayout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.collapsing)
    CollapsingToolbarLayout mCollapsing;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.constraint_title)
    ConstraintLayout mConstraintTitle;
    @BindView(R.id.linear_tab)
    LinearLayout mLinearTab;
    @BindView(R.id.cl_content_loss)
    ConstraintLayout mClContentLoss;
    //endregion

    private boolean isSelf;
    /**
     * Set from the profile response, from matching NamedFlagEvents, and after a successful follow
     * toggle. The toggle reads it to choose the new state.
     */
    private boolean isFollowing;
    private HomepagePagerAdapter pagerAdapter;
    /**
     * The last vertical offset reported by the app bar: 0 when fully expanded, negative when
     * scrolled up. onResume reposts it as a TabEvent.
     */
    private int appBarOffset;
    private String[] tabTitles = new String[]{"动态", "收藏", "赞过"};
    /**
     * Maps a page index to 0 if the app bar was fully expanded the last time it moved on that
     * page, or 1 if it was scrolled; pages with no entry count as expanded.
     */
    private HashMap<Integer, Integer> pageOffsets = new HashMap<>();

    /**
     * Opens the profile only when the stored login flag is true; otherwise it goes to login and
     * does not start this screen. userId must not be null, because onCreate and the other handlers
     * call methods on it.
     */
    public static void launch(Activity context,String userId) {
        if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
            LoginActivity.logoutAndOpen(context);
            return;
        }
        Intent intent = new Intent(context, PersonalHomepageActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    private void initViewPager() {

        // On the first call the adapter is created and attached; a later call only refreshes the
        // existing one.
        if (pagerAdapter == null) {
            pagerAdapter = new HomepagePagerAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.notifyDataSetChanged();
        }
        // With at most three pages, a limit of 4 keeps every page's fragment alive while the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(4);
        mIndicator.setViewPager(mViewPager);
        mIndicator.notifyDataSetChanged();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                Integer offset = pageOffsets.get(position);
                // Collapses the app bar when switching to a page whose last recorded offset was
                // scrolled. For example, after scrolling on page 0 the map holds {0:1}, so
                // returning to page 0 collapses the bar, while a page with no entry leaves it as
                // it is.
                if (offset != null && offset != 0) {
                    collapseAppBar();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // 0 is ViewPager's idle state, so the stop-video event goes out once a swipe has
                // settled, not during the drag.
                if (i == 0) {
                    EventBus.getDefault().post(new EventStudyCirclePlayVideo("", false));
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventStudyCircleFollow(NamedFlagEvent namedFlagEvent) {
        // Events for other users are ignored. Only the one whose name equals this profile's userId
        // updates the flag and both follow buttons.
        if (getIntent().getStringExtra("userId").equals(namedFlagEvent.name)) {
            isFollowing = namedFlagEvent.enabled;
            StudyCircleFun.updateFollowButtons(mTvFollow, mTvTitleFollow, namedFlagEvent.enabled);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventUserInformation(StringPairEvent stringPairEvent) {
        // Applies only on the user's own profile; the event's key becomes the displayed name and
        // its value is loaded as the round avatar.
        if (isSelf) {
            mTvUserName.setText(stringPairEvent.key);
            GlideUtils.loadRoundedUrl(stringPairEvent.value, mIvUserHead, 100);
        }
    }

    public void collapseAppBar() {
        CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = p.getBehavior();
        // Moves the app bar up by its full height so it shows as collapsed. Without an
        // AppBarLayout.Behavior on the layout params, nothing changes.
        if (behavior instanceof AppBarLayout.Behavior) {
            //收起
            ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset(-appBarLayout.getHeight());
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape, back only returns to portrait and is consumed; the screen closes on a
        // later back press in portrait.
        if (PolyvScreenUtils.isLandscape(this)) {
            PolyvScreenUtils.setPortrait(this);
            return;
        }
        super.onBackPressed();
        ActivityManagerUtil.getInstance().finishIfOnTop(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (PolyvScreenUtils.isLandscape(this)) {
            mRelativeLayout.setVisibility(View.VISIBLE);
            ViewGroup parent;
            // rootView must be taken out of its current parent first, because addView throws when
            // the child already has one. Note that removeAllViews empties that whole parent, not
            // only rootView. rootView must not be null at this point.
            if (PolyvVideoFun.rootView.getParent() != null) {
                parent = (ViewGroup) PolyvVideoFun.rootView.getParent();
                if (parent != null) {
                    parent.removeAllViews();
                }
            }
            mRelativeLayout.addView(PolyvVideoFun.rootView);
        } else {
            // In portrait the full-screen container is only hidden; this method does not move
            // rootView out of it.
            mRelativeLayout.setVisibility(View.GONE);
        }
        if (!PolyvScreenUtils.isLandscape(this)) {
            PolyvScreenUtils.setDecorVisible1(this);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_homepage);
        ButterKnife.bind(this);
        // Decides own profile versus someone else's by comparing the intent's userId with the
        // stored user id, which defaults to an empty string when not set.
        isSelf = getIntent().getStringExtra("userId").equals(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, ""));
        mIndicator.setVisibility(isSelf ? View.VISIBLE : View.GONE);
        mTvAllTrends.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        mTvTitleFollow.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        // The title bar is padded by the status bar height and the toolbar is made 42 dp plus that
        // height, so the collapsed bar sits below the status bar.
        mConstraintTitle.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
        FrameLayout.LayoutParams layoutParams = new CollapsingToolbarLayout.LayoutParams(mToolBar.getLayoutParams());
        layoutParams.height = DeviceUtil.dpToPxRoundedApp(42.0F) + StatusBarUtils.getStatusBarHeight();
        mToolBar.setLayoutParams(layoutParams);
        // Setting even a null listener marks these views clickable, so touches on the title bar
        // and the error overlay stop there instead of reaching the views behind them.
        mConstraintTitle.setOnClickListener(null);
        mClContentLoss.setOnClickListener(null);

        initViewPager();
        ApiRequest.getPersonalUserInfo(getIntent().getStringExtra("userId"), new ResponseCallback<TrendsItemDataBean>() {

            @Override
            public void onResponse(TrendsItemDataBean response) {
                mClContentLoss.setVisibility(View.GONE);
                isFollowing = response.isAttention();
                String s;
                // Names longer than 12 characters are cut to their first 12 characters followed by
                // "..."; a 15-character name shows 12 characters and the dots. The title bar
                // copies the shortened text.
                if (response.getAppCommunityUserData().getNickname().length() > 12) {
                    s = response.getAppCommunityUserData().getNickname().substring(0, 12) + "...";
                } else {
                    s = response.getAppCommunityUserData().getNickname();
                }
                mTvUserName.setText(s);
                mTvTitleUserName.setText(mTvUserName.getText().toString());
                GlideUtils.loadRoundedUrl(response.getAppCommunityUserData().getIcon(), mIvUserHead, 100);
                StudyCircleFun.setVipBadge(mIvHeadStates, response.getAppCommunityUserData());
                StudyCircleFun.bindMedalIcon(PersonalHomepageActivity.this, mIvMedalIcon, response.getAppCommunityUserData());
                // 勋章
                GlideUtils.loadUrl(response.getAppCommunityUserData().getMedalIcon(), mIvMedalIcon);
                if (isSelf) {
                    // This text is also the mode flag: onclick compares the follow button's text
                    // with the same string to choose between editing the profile and toggling
                    // follow, so both strings must stay equal.
                    mTvFollow.setText("编辑资料");
                    mTvFollow.setTextColor(getResources().getColor(R.color.color333333));
                    mTvFollow.setBackgroundResource(R.drawable.bg_gray);
                } else {
                    StudyCircleFun.updateFollowButtons(mTvFollow, mTvTitleFollow, isFollowing);
                }
                mTvLikesCount.setText(response.getBeLikesNumber());
                mTvFansCount.setText(response.getVermicelliNumber());
                mTvFollowCount.setText(response.getAttentionNumber());
                mTvIpInfo.setText("IP属地：" + response.getIpInfo());
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request shows the content-loss overlay, which also absorbs clicks.
                mClContentLoss.setVisibility(View.VISIBLE);
            }
        });

        //滑动偏移监听
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // True when the app bar has collapsed down to exactly the toolbar height. For
                // example, with a 900-px bar and a 198-px toolbar this happens at offset -702; the
                // tab strip then gets a flat background, and otherwise it gets the rounded-top
                // drawable.
                if (appBarLayout.getHeight() - (DeviceUtil.dpToPxRoundedApp(42.0F) + StatusBarUtils.getStatusBarHeight()) + verticalOffset == 0) {
                    mLinearTab.setBackgroundResource(R.color.colorF5F7FA);
                } else {
                    mLinearTab.setBackgroundResource(R.drawable.bg_gray_short_top_18);
                }
                //距离顶部的偏移一直变化，范围是 负的顶部栏高度~0
                appBarOffset = verticalOffset;
                // Records for the current page, and posts to subscribers, 0 when fully expanded
                // and 1 for any scrolled position.
                pageOffsets.put(mViewPager.getCurrentItem(), verticalOffset == 0 ? 0 : 1);
                EventBus.getDefault().post(new TabEvent(verticalOffset == 0 ? 0 : 1));
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tells subscribers the screen is going to the background, stops any playing video, and
        // forces portrait before the screen leaves.
        EventBus.getDefault().post(new VisibilityEvent(true));
        EventBus.getDefault().post(new EventStudyCirclePlayVideo("", false));
        PolyvScreenUtils.setPortrait(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().post(new VisibilityEvent(false));
        EventBus.getDefault().post(new EventStudyCirclePlayVideo("", false));
        // Reposts the last known app bar state, so subscribers match it again after the screen
        // comes back.
        EventBus.getDefault().post(new TabEvent(appBarOffset != 0 ? 1 : 0));
    }

    @OnClick({R.id.tv_follow, R.id.linear_follow, R.id.tv_title_follow, R.id.linear_fans, R.id.iv_return})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_follow:
            case R.id.tv_title_follow:
                // The edit-profile mode is taken from the button's text set in onResponse, not
                // from isSelf. Before the profile loads, the text is whatever the layout holds.
                if (mTvFollow.getText().toString().equals("编辑资料")) {
                    InformationActivity.start(this);
                } else {
                    // toggleAttention receives the new state, and isFollowing takes it only on
                    // success. On success, the buttons and NamedFlagEvent show that same state.
                    final boolean targetFollowing = !isFollowing;
                    ApiRequest.toggleAttention(this, targetFollowing, getIntent().getStringExtra("userId"), new ApiRequestListener<TrendsCircleBean>() {
                        @Override
                        public void onSuccess(@NonNull TrendsCircleBean dataBean) {
                            super.onSuccess(dataBean);
                            isFollowing = targetFollowing;
                            StudyCircleFun.updateFollowButtons(mTvFollow, mTvTitleFollow, isFollowing);
                            EventBus.getDefault().post(new NamedFlagEvent(getIntent().getStringExtra("userId"), isFollowing));
                        }
                    });
                }
                break;
            case R.id.linear_follow:
                // The follow row passes 1 and the fans row passes 0 to the same list screen, each
                // with this profile's userId.
                FollowListActivity.startFollowList(PersonalHomepageActivity.this, 1, getIntent().getStringExtra("userId"));
                break;
            case R.id.linear_fans:
                FollowListActivity.startFollowList(PersonalHomepageActivity.this, 0, getIntent().getStringExtra("userId"));
                break;
            case R.id.iv_return:
                // Closes the screen through ActivityManagerUtil only, without going through
                // onBackPressed.
                ActivityManagerUtil.getInstance().finishIfOnTop(this);
                break;
        }
    }

    //个人主页pager
    private class HomepagePagerAdapter extends FragmentPagerAdapter implements TabPagerAdapter {

        public HomepagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The own profile gets all three tab titles; anyone else gets a single page, which is
            // why the tab indicator is hidden for them.
            return isSelf ? tabTitles.length : 1;
        }

        @Override
        public Fragment getItem(int position) {
            // The page index is shifted by 2 before it is passed on: pages 0, 1 and 2 give 2, 3
            // and 4, and another user's only page gives 2.
            return SquareFragment.newInstanceForUser(position + 2, getIntent().getStringExtra("userId"));
        }

        @Override
        public View getTabView(View convertView, int position) {
            if (convertView == null) {
                // A recycled tab view is reused as it is; a new one is inflated from the
                // application context without a parent.
                convertView = LayoutInflater.from(BaseApplication.getAppInstance()).inflate(R.layout.system_tab_view, null);
            }
            TextView label = convertView.findViewById(R.id.label_tab);
            // position must be below 3, the length of tabTitles.
            String tabTitle = tabTitles[position];
            label.setText(tabTitle);
            return convertView;
        }

        @Override
        public void setTabSelected(View tabView, boolean selected, int position) {
            TextView tabLabelView = tabView.findViewById(R.id.label_tab);
            tabLabelView.setSelected(selected);
            tabLabelView.setTextSize(16);
            // Selected tabs use bold dark text and unselected tabs normal grey text; the size and
            // centering are the same for both.
            tabLabelView.setTextColor(getResources().getColor(selected ? R.color.color333333 : R.color.color9BA0A5));
            tabLabelView.setGravity(Gravity.CENTER);
            tabLabelView.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
        }

        @Override
        public void onTabReselected(View tabView, int position) {

        }

        @Override
        public void setTextColor(View tabView, boolean selected, int i) {

        }
    }

}
