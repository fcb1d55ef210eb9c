/*
 * Hosts the study-circle tab: a two-page ViewPager of SquareFragment instances (positions 0 and 1)
 * under a collapsible app bar, with a header for the avatar, an unread-notice badge, up to two
 * album shortcuts and a send entry. Most coordination runs through the default EventBus. The
 * fragment posts VisibilityEvent, TabEvent and EventStudyCirclePlayVideo as it is shown, hidden,
 * paused or scrolled, and receives FirstLabelListEvent to fill the album shortcuts. It registers
 * in onViewCreated and unregisters in onDestroyView, so events reach it only while its views
 * exist. Login state and user data are read from the AnyPref store on every refresh.
 */
package education.comzechengeducation.circle;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.easefun.polyvsdk.util.PolyvScreenUtils;
import com.google.android.material.appbar.AppBarLayout;

import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.circle.TrendsCircleBean;
import education.comzechengeducation.bean.study.FirstLabelDataList;
import education.comzechengeducation.event.EventStudyCirclePlayVideo;
import education.comzechengeducation.event.FirstLabelListEvent;
import education.comzechengeducation.event.TabEvent;
import education.comzechengeducation.event.VisibilityEvent;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.widget.MyViewPager;
import education.comzechengeducation.widget.viewpagerindicator.NewTabPageIndicator;
import education.comzechengeducation.widget.viewpagerindicator.TabPagerAdapter;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页"学习圈"tab：广场和关注两页动态(SquareFragment 0/1)、专辑入口、消息通知和发布入口
 */
public class StudyCircleFragment extends BaseFragment {

    ConstraintLayout mConstraintTitle;
    TextView mTvNoticeCount;
    NewTabPageIndicator mIndicator;
    LinearLayout mLinearLayout1;
    LinearLayout mLinearTab;
    MyViewPager mViewPager;
    ImageView mIvUserHead;
    TextView mTvZhishou;
    TextView mTvContent;
    ImageView mIvPic;
    TextView mTvJineng;
    TextView mTvContent1;
    ImageView mIvPic1;
    RelativeLayout mRelativeSend;
    AppBarLayout appBarLayout;
    RelativeLayout mRelativeLayout;
    CoordinatorLayout coordinator;

    /**
     * The page count and the tab labels both come from this array, so adding a title adds a page,
     * and getItem passes the new index to SquareFragment.newInstance.
     */
    private String[] tabTitles = new String[]{"广场", "关注"};
    /**
     * Filled only by EventAlbums. onClick reads entries 0 and 1 after checking the size, so taps
     * before any event do nothing.
     */
    private ArrayList<FirstLabelDataList> albumList = new ArrayList<>();
    /**
     * Last vertical offset from the app bar: 0 when fully expanded, non-zero once it collapses at
     * all. It is kept so onHiddenChanged can repost the matching TabEvent without waiting for a
     * scroll.
     */
    private int appBarOffset;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_study_circle, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // EventBus throws if the same subscriber registers twice, and onViewCreated runs again
        // each time the view is recreated, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Adds the status bar height as top padding so the title bar sits below the status bar.
        mConstraintTitle.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
        // 广场加载专辑后才显示专辑入口
        mLinearLayout1.setVisibility(View.GONE);
        mViewPager.setAdapter(new CirclePagerAdapter(getChildFragmentManager()));
        // With two pages, a limit of 2 keeps both SquareFragments alive instead of destroying the
        // one off screen.
        mViewPager.setOffscreenPageLimit(2);
        mIndicator.setViewPager(mViewPager);
        mIndicator.notifyDataSetChanged();
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Once a swipe settles, this posts the same EventStudyCirclePlayVideo("", false)
                // that is sent when the tab is hidden or paused, so a video on the page just left
                // is told to stop.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    EventBus.getDefault().post(new EventStudyCirclePlayVideo("", false));
                }
            }
        });
        // 完全展开时列表才能下拉刷新
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                appBarOffset = verticalOffset;
                // Example: offset 0 posts TabEvent(0), and any collapse, such as -40, posts
                // TabEvent(1). A new event goes out on every offset change, not only when the
                // state flips.
                EventBus.getDefault().post(new TabEvent(verticalOffset == 0 ? 0 : 1));
            }
        });
        refreshUserData();
    }

    /**
     * 头像和未读消息数，未登录时显示默认头像且不显示未读数
     */
    private void refreshUserData() {
        // Example: when logged out, the avatar loads from an empty URL and the badge is hidden
        // without a request. When logged in, the stored icon loads and the unread count is
        // fetched.
        boolean isLogin = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false);
        GlideUtils.loadRoundedUrl(isLogin ? AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserIcon, "") : "", mIvUserHead, 100);
        if (!isLogin) {
            mTvNoticeCount.setVisibility(View.GONE);
            return;
        }
        ApiRequest.getUnreadMessageCount(new ResponseCallback<TrendsCircleBean>() {
            @Override
            public void onResponse(TrendsCircleBean response) {
                // Skips the update when the badge field is null.
                if (mTvNoticeCount == null) return;
                // Example: a count of 0 hides the badge, 5 shows "5" and 150 shows "99+". The text
                // is set even when the badge is hidden.
                mTvNoticeCount.setVisibility(response.getCount() > 0 ? View.VISIBLE : View.GONE);
                mTvNoticeCount.setText(response.getCount() > 99 ? "99+" : String.valueOf(response.getCount()));
            }

            // A failed request leaves the badge as it was.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    /**
     * Sending and the notice list need a login. Without one, LoginActivity.logoutAndOpen is called
     * and nothing else happens. The avatar tap passes the stored user id, which is empty when none
     * is saved.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_user_head:
                // 未登录时由launch打开登录页
                PersonalHomepageActivity.launch(activity, AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, ""));
                break;
            case R.id.relative_send:
                if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                    LoginActivity.logoutAndOpen(activity);
                    return;
                }
                SendTrendsActivity.start(activity);
                break;
            case R.id.trends_notice:
                if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                    LoginActivity.logoutAndOpen(activity);
                    return;
                }
                CircleNoticeActivity.start(activity);
                break;
            // Each album tap checks the list size first, so it does nothing when that entry was
            // never delivered.
            case R.id.constraint_albums1:
                if (!albumList.isEmpty()) {
                    AlbumListActivity.start(activity, albumList.get(0));
                }
                break;
            case R.id.constraint_albums2:
                if (albumList.size() > 1) {
                    AlbumListActivity.start(activity, albumList.get(1));
                }
                break;
        }
    }

    /**
     * 广场页加载话题时一并带回的专辑，前两个显示为入口
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventAlbums(FirstLabelListEvent event) {
        // Replaces the previous albums rather than appending, so each event fully defines the
        // shortcuts.
        albumList.clear();
        albumList.addAll(event.getLabelList());
        // Example: one album shows the container and the first shortcut, hides constraint_albums2
        // and leaves the second shortcut's texts unchanged. Zero albums hides the whole container.
        mLinearLayout1.setVisibility(albumList.isEmpty() ? View.GONE : View.VISIBLE);
        if (!albumList.isEmpty()) {
            mTvZhishou.setText(albumList.get(0).getFirstLabelName());
            mTvContent.setText(albumList.get(0).getAlbumsName());
        }
        // The second shortcut has no field, so it is found from the root view. When getView() is
        // null, only its visibility update is skipped.
        View albums2 = getView() == null ? null : getView().findViewById(R.id.constraint_albums2);
        if (albums2 != null) {
            albums2.setVisibility(albumList.size() > 1 ? View.VISIBLE : View.GONE);
        }
        if (albumList.size() > 1) {
            mTvJineng.setText(albumList.get(1).getFirstLabelName());
            mTvContent1.setText(albumList.get(1).getAlbumsName());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 切走时停止播放；列表据此决定是否刷新
        EventBus.getDefault().post(new VisibilityEvent(hidden));
        EventBus.getDefault().post(new EventStudyCirclePlayVideo("", false));
        // On showing the tab again, the avatar and badge are reloaded and the app bar state is
        // reposted from appBarOffset, so listeners get the current state without waiting for the
        // next scroll.
        if (!hidden) {
            refreshUserData();
            EventBus.getDefault().post(new TabEvent(appBarOffset == 0 ? 0 : 1));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onHiddenChanged already reports switches between tabs. The isHidden checks here keep a
        // hidden tab from announcing itself visible on resume, or hidden again on pause.
        if (!isHidden()) {
            EventBus.getDefault().post(new VisibilityEvent(false));
            refreshUserData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) {
            EventBus.getDefault().post(new VisibilityEvent(true));
            EventBus.getDefault().post(new EventStudyCirclePlayVideo("", false));
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Returns early when the tab is hidden or the container field is not set, so only the
        // visible tab moves the player.
        if (isHidden() || mRelativeLayout == null) return;
        // 横屏时播放器移到全屏容器，一个View只能有一个父布局
        if (PolyvScreenUtils.isLandscape(activity)) {
            mRelativeLayout.setVisibility(View.VISIBLE);
            // removeAllViews clears every child of the player's current parent, not just the
            // player, before the player is added to the landscape container.
            if (PolyvVideoFun.rootView != null && PolyvVideoFun.rootView.getParent() != null) {
                ((ViewGroup) PolyvVideoFun.rootView.getParent()).removeAllViews();
            }
            if (PolyvVideoFun.rootView != null) {
                mRelativeLayout.addView(PolyvVideoFun.rootView);
            }
        } else {
            // Portrait hides the full-screen container.
            mRelativeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onViewCreated, so EventAlbums cannot run against the views of
        // a destroyed layout.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Pages are fixed: the count is the title array's length, and each page is a new
     * SquareFragment for its index. FragmentPagerAdapter calls getItem only when it has no
     * fragment for that position yet.
     */
    private class CirclePagerAdapter extends FragmentPagerAdapter implements TabPagerAdapter {

        CirclePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // 0 广场，1 关注
            return SquareFragment.newInstance(position);
        }

        @Override
        public View getTabView(View convertView, int position) {
            if (convertView == null) {
                // Inflated with the application context and no parent, so layout params from the
                // XML root are not applied. A convertView that is passed in is reused as it is.
                convertView = LayoutInflater.from(BaseApplication.getAppInstance()).inflate(R.layout.system_tab_view, null);
            }
            TextView label = convertView.findViewById(R.id.label_tab);
            label.setText(tabTitles[position]);
            return convertView;
        }

        @Override
        public void setTabSelected(View tabView, boolean selected, int position) {
            TextView label = tabView.findViewById(R.id.label_tab);
            label.setSelected(selected);
            // A selected tab gets 19sp, bold and color333333. Other tabs get 16sp, normal and
            // color9BA0A5. getResources() belongs to the fragment, so this needs the fragment
            // attached.
            label.setTextSize(selected ? 19 : 16);
            label.setTextColor(getResources().getColor(selected ? R.color.color333333 : R.color.color9BA0A5));
            label.setGravity(Gravity.CENTER);
            label.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
        }

        @Override
        public void onTabReselected(View tabView, int position) {

        }
    }
}
