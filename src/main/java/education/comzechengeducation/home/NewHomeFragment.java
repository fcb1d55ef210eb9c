/*
 * Hosts the app's home screen: a pager of label tabs, a rotating search hint, and a card that
 * resumes the last watched course. loadTargetSelect fetches the labels and search ads, then fills
 * the page list and calls setupPagers, so the page list always has its pages before the adapter
 * reads it. loadDataIfReady fetches the course record and unread count for the resume card and the
 * message badge. State shared through static fields (labelList, liveCourse, topAlpha and
 * ChildHomeFragment's scroll fields) and through AnyPref flags decides when data reloads and which
 * header theme and tip card show. EventBus events from other screens and child pages trigger
 * reloads, page switches and tip animations.
 */
package education.comzechengeducation.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.AnimRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.easefun.polyvsdk.util.PolyvTimeUtils;

import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.QueryIntroductionLabelSortDataList;
import education.comzechengeducation.bean.download.CheckOutBean;
import education.comzechengeducation.bean.home.AdBean;
import education.comzechengeducation.bean.home.CourseRecordData;
import education.comzechengeducation.bean.home.KechengHomeBean;
import education.comzechengeducation.bean.home.OfflineList;
import education.comzechengeducation.bean.home.TargetSelectBean;
import education.comzechengeducation.event.EventIndexPop;
import education.comzechengeducation.event.EventSwitchIdentity;
import education.comzechengeducation.event.HomeRefreshEvent;
import education.comzechengeducation.event.EventHomeScroll;
import education.comzechengeducation.event.SpeedEvent;
import education.comzechengeducation.event.ZoomEvent;
import education.comzechengeducation.home.course.LiveCourseTypeActivity;
import education.comzechengeducation.home.search.AllSearchActivity;
import education.comzechengeducation.login.IdentityImportActivity;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.login.TargetSelectActivity;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.mine.notice.NoticeActivity;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.Image;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.view.SelectBigPagerTitleView;
import education.comzechengeducation.widget.MyNoScrollViewPager;
import education.comzechengeducation.widget.RoundImageView;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewHomeFragment extends BaseFragment {
    public static int tabIndex;
    /**
     * Last course record received. It is static, so it outlives this view, and the next response
     * is compared with it to decide whether the resume tip flag is raised.
     */
    public static CourseRecordData liveCourse;
    public static String selectedTitle;
    /**
     * Tab labels from getTargetLabels. Its size is the page count for the adapter and both tab
     * strips. onDestroyView sets it to null and onResume puts back an empty list.
     */
    public static ArrayList<QueryIntroductionLabelSortDataList> labelList = new ArrayList<>();
    public static String discoverTitle = "发现【精选】";
    public static ArrayList<OfflineList> offlineCourses = new ArrayList<>();
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.magic_indicator1)
    MagicIndicator magicIndicator1;
    @BindView(R.id.mViewPager)
    MyNoScrollViewPager mViewPager;
    @BindView(R.id.iv_see_live)
    ImageView mIvSeeLive;
    @BindView(R.id.iv_live_cover)
    RoundImageView mIvLiveCover;
    @BindView(R.id.tv_live_title)
    TextView mTvLiveTitle;
    @BindView(R.id.tv_live_time)
    TextView mTvLiveTime;
    @BindView(R.id.cl_live_tip)
    ConstraintLayout mClLiveTip;
    @BindView(R.id.iv_select_study_channel)
    ImageView mIvSelectStudyChannel;
    @BindView(R.id.image_identity_select)
    ImageView mImageIdentitySelect;
    @BindView(R.id.text_identity_select)
    TextView mTextIdentitySelect;
    @BindView(R.id.iv_home_notice)
    ImageView mIvHomeNotice;
    @BindView(R.id.cl_login_tip)
    ConstraintLayout mClLoginTip;
    @BindView(R.id.mImageView1)
    ImageView mImageView1;
    @BindView(R.id.mConstraintLayout1)
    ConstraintLayout mConstraintLayout1;
    @BindView(R.id.image_top_background)
    ImageView mImageTopBackground;
    @BindView(R.id.ll_home_top)
    LinearLayout mLlHomeTop;
    @BindView(R.id.ll_home_search)
    LinearLayout mLlHomeSearch;
    @BindView(R.id.mTextView)
    TextView mTextView;
    private ExamplePagerAdapter pagerAdapter;
    /**
     * Search ads in the same order as the flipper's TextViews, so a displayed child index is also
     * an index into this list.
     */
    private ArrayList<AdBean> adList = new ArrayList<>();
    private ViewFlipper searchFlipper;
    /**
     * Pages in label order: entry i belongs to labelList entry i, and entry 0 is always a
     * ChildHomeFragment.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Alpha applied to the top bar while page 0 is scrolling. It is static so other classes can
     * read or set it.
     */
    public static float topAlpha = 1;

    private View rootView;

    /**
     * Created once and reused. setupPagers gives them a fresh adapter on every call so new labels
     * are redrawn.
     */
    private CommonNavigator topNavigator, bottomNavigator;

    /**
     * Mirrors onHiddenChanged. It starts true, so the first onResume loads data before any hide or
     * show call arrives.
     */
    private boolean isVisibleToUser2 = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_home, container, false);
    }


    /**
     * Unregisters from EventBus so subscriber methods stop touching this view's bound widgets.
     * onViewCreated registers again when a new view is created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        labelList = null;
    }

    /**
     * Single handler for every clickable header and tip view. Notice, search and resume actions
     * need a login, and the notice and search buttons send logged-out users to LoginActivity.
     */
    @OnClick({R.id.iv_live_close, R.id.constraint_live, R.id.constraint_identity_select,
            R.id.constraint_notice, R.id.iv_select_study_channel, R.id.ll_home_search, R.id.mView, R.id.btn_login, R.id.iv_login_close})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.iv_live_close:
                mClLiveTip.setVisibility(View.GONE);
                //关闭了不在弹出
                AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsHomePoint, false).apply();
                break;
            case R.id.constraint_live:
                LiveCourseTypeActivity.start(activity);
                break;
            case R.id.constraint_identity_select:
                IdentityImportActivity.startIdentityImport(activity, 1, false);
                activity.overridePendingTransition(R.anim.activity_enter_anim, R.anim.slide_up_in);
                break;
            case R.id.constraint_notice:
                if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false))
                    NoticeActivity.launch(activity);
                else
                    LoginActivity.logoutAndOpen(activity);
                break;
            case R.id.iv_select_study_channel:
                TargetSelectActivity.start(activity, 1, false);
                activity.overridePendingTransition(R.anim.activity_enter_anim, R.anim.slide_up_in);
                break;
            case R.id.ll_home_search:
                if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                    LoginActivity.logoutAndOpen(activity);
                    return;
                }
                // With no ads the search screen opens with no preset. Otherwise the ad whose text
                // is showing is passed on; this works because setSearchAds adds one TextView per
                // ad in list order.
                if (adList.isEmpty()) {
                    AllSearchActivity.start(activity, null);
                } else {
                    int flipper = searchFlipper.getDisplayedChild();
                    AllSearchActivity.start(activity, adList.get(flipper));
                }
                break;
            case R.id.mView:
                // Without a course record there is nothing to resume, so the tap is ignored.
                if (liveCourse == null) return;
                // Asks the server whether the user owns the course. The classroom opens when
                // access is granted, otherwise the course detail page, and both resume at
                // getNewNode cast to int.
                ApiRequest.checkoutGoodsAccess(liveCourse.getCourseId(),1, new ApiRequestListener<CheckOutBean>() {
                    @Override
                    public void onSuccess(@NonNull CheckOutBean data) {
                        super.onSuccess(data);
                        BuriedPointUtil.setPendingPage("", "发现页课程断点");
                        if (data.isHasAccess()) {
                            ClassRoomActivity.startWithNode(activity, liveCourse.getCourseId(), liveCourse.getTaskId(), true,(int)liveCourse.getNewNode());
                        } else {
                            CourseDetailActivity.startWithNode(activity, liveCourse.getCourseId(), liveCourse.getTaskId(), true,(int)liveCourse.getNewNode());
                        }
                    }
                });
                break;
            case R.id.btn_login:
                LoginActivity.logoutAndOpen(activity);
                break;
            case R.id.iv_login_close:
                mClLoginTip.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * For request 9999, labels reload only if MainActivity.firstRunFlag was already set. The flag
     * is then set, so the first result with the flag cleared skips the reload and later results
     * reload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 9999:
                if (MainActivity.firstRunFlag) {
                    loadTargetSelect();
                }
                MainActivity.firstRunFlag = true;
                break;
            default:
                break;
        }

    }


    /**
     * Binds views and registers for events before any handler can fire. Top padding equal to the
     * status bar height keeps the header below the status bar.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mLlHomeTop.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
        // Setting a null listener still marks the cards clickable, so taps on a card are consumed
        // instead of reaching the views beneath it.
        mClLiveTip.setOnClickListener(null);
        mClLoginTip.setOnClickListener(null);
    }

    @Override
    protected void loadData() {
    }


    /**
     * Fetches the last course record and the unread count. onResume calls it one second after
     * resuming, and only for logged-in users.
     */
    private void loadDataIfReady() {
        ApiRequest.getCourseRecordData(new ResponseCallback<KechengHomeBean>() {
            @Override
            public void onResponse(KechengHomeBean response) {
                android.util.Log.d("及时更新","首页数据请求成功");
                // 与上次课程记录对比，有变化时记录需要提示
                if (liveCourse != null && response.getCourseRecordData() != null) {
                    // The flag stays false only when name and node both match the previous record
                    // and the flag was already false. Any change, for example node 120 becoming
                    // 300, raises it so the tip shows again.
                    if (liveCourse.getName().equals(response.getCourseRecordData().getName()) && liveCourse.getNewNode() == response.getCourseRecordData().getNewNode()
                            && !AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsHomePoint, false)) {
                        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsHomePoint, false).apply();
                    } else {
                        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsHomePoint, true).apply();
                    }
                    // The card is made visible whenever both the old and the new record exist,
                    // whatever the flag became.
                    mClLiveTip.setVisibility(View.VISIBLE);
                }
                liveCourse = response.getCourseRecordData();
                if (liveCourse == null) {
                    mClLiveTip.setVisibility(View.GONE);
                } else {
                    mIvLiveCover.setRectAdius(DeviceUtil.dpToPxApp(4));
                    GlideUtils.loadUrl(liveCourse.getImgUrl(), mIvLiveCover);
                    mTvLiveTitle.setText(liveCourse.getName());
                    // The long cast makes the multiply run in long arithmetic. A node of 125
                    // becomes 125000 before generateTime formats it.
                    mTvLiveTime.setText("上次观看到 " + PolyvTimeUtils.generateTime((long) liveCourse.getNewNode() * 1000));
                }

                // 未读消息红点
                if (response.getUnreadCount() == 0) {
                    mTextView.setVisibility(View.GONE);
                } else {
                    mTextView.setVisibility(View.VISIBLE);
                }
            }

            // On a failed request the resume card is hidden rather than left showing stale data.
            @Override
            public void onErrorResponse(VolleyError error) {
                mClLiveTip.setVisibility(View.GONE);
            }
        });

    }



    /**
     * Loads the user type, tab labels and search ads, then builds or refreshes the pages. It is
     * called on resume, when shown, after login, after an identity switch and from
     * onActivityResult.
     */
    private void loadTargetSelect() {
        ApiRequest.getTargetLabels(new ResponseCallback<TargetSelectBean>() {
            @Override
            public void onResponse(TargetSelectBean response) {
                //首页刷新数据重置
                AnyPref.getPrefs(AnyPrefConfig.sample).putBoolean(AnyPrefConfig.mHomeRefreshData, false).apply();
                // A user type of 2 shows one identity label; every other value shows the other.
                if (response.getUserType() == 2)
                    mTextIdentitySelect.setText("临床");
                else
                    mTextIdentitySelect.setText("执考");
                if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                    // 只存未登录之前的身份
                    AnyPref.getPrefs(AnyPrefConfig.sample).putInt(AnyPrefConfig.notLoginIdentity, response.getUserType()).apply();
                } else {
                    //登录后存正常身份
                    AnyPref.getPrefs(AnyPrefConfig.sample).putInt(AnyPrefConfig.identity, response.getUserType()).apply();
                }
                // The static list is replaced before the loop because the adapter and navigators
                // read their counts and titles from it.
                labelList = response.getLabels();
                //设置孩子
                for (int i = 0; i < response.getLabels().size(); i++) {
                    if (i == 0) {
                        if (fragments.size() >= i + 1 && fragments.get(i) instanceof ChildHomeFragment) {
                            // User type 1 is passed as "1"; any other type is passed as an empty
                            // string.
                            EventBus.getDefault().post(new HomeRefreshEvent(i, labelList.get(i).getKey(), response.getUserType() == 1 ? "1" : ""));
                        } else {
                            ChildHomeFragment fragment = ChildHomeFragment.newInstance(response.getUserType() == 1 ? "1" : "", response.getLabels().get(i).getKey());
                            fragments.add(fragment);
                        }
                    } else {
                        if (fragments.size() >= i + 1 && fragments.get(i) instanceof JiNengHomeFragment) {
                            EventBus.getDefault().post(new HomeRefreshEvent(i, labelList.get(i).getKey(), labelList.get(i).getValue()));
                        } else {
                            JiNengHomeFragment fragment = JiNengHomeFragment.newInstance(i, labelList.get(i).getValue(), labelList.get(i).getKey());
                            fragments.add(fragment);
                        }

                    }
                }
                //广告文字设置
                setSearchAds(response.getSearchInfoList());
                //设置viewpager
                setupPagers();
            }

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    /**
     * The first call creates the adapter. Later calls only notify it. FragmentPagerAdapter reuses
     * the fragment it already holds for each position, which is why existing pages are refreshed
     * by event and not replaced.
     */
    private void setupPagers() {
        // 设置ViewPager
        boolean pagerBound = mViewPager.getAdapter() != null;
        if (!pagerBound) {
            pagerAdapter = new ExamplePagerAdapter(getChildFragmentManager());
            mViewPager.setAdapter(pagerAdapter);

        } else
            pagerAdapter.notifyDataSetChanged();
        // Keeps up to 30 pages on each side alive, so pages that are not visible stay in memory
        // and can still receive refresh events.
        mViewPager.setOffscreenPageLimit(30);
        if (topNavigator == null)
            topNavigator = new CommonNavigator(activity);
        // Dark tab strip with blue selected text and a blue underline, used when the header has a
        // light background.
        topNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return labelList == null ? 0 : labelList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int position) {

                SelectBigPagerTitleView simplePagerTitleView = new SelectBigPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color242833));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color4070FF));
                simplePagerTitleView.setText(labelList.get(position).getKey());
                simplePagerTitleView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(DeviceUtil.dpToPxRoundedApp(16));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(DeviceUtil.dpToPxRoundedApp(2));
                indicator.setColors(getResources().getColor(R.color.color4070FF));
                return indicator;
            }
        });
        magicIndicator.setNavigator(topNavigator);

        if (bottomNavigator == null)
            bottomNavigator = new CommonNavigator(activity);
        // White tab strip shown over the full-screen header on page 0. Normal and selected colours
        // are both white, so only the underline marks the current tab.
        bottomNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return labelList == null ? 0 : labelList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int position) {
                SelectBigPagerTitleView simplePagerTitleView = new SelectBigPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.white));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setText(labelList.get(position).getKey());
                simplePagerTitleView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(DeviceUtil.dpToPxRoundedApp(16));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(DeviceUtil.dpToPxRoundedApp(2));
                indicator.setColors(getResources().getColor(R.color.white));
                return indicator;
            }
        });
        magicIndicator1.setNavigator(bottomNavigator);

        // The page listener and indicator bindings are attached once per pager view.
        if (pagerBound)
            return;
        // Switches the header between a white theme over the full-screen banner and a dark theme.
        // The identity text colour acts as the stored theme state, so icons and status bar change
        // only when the theme actually flips.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Without full-screen content the plain top background always shows and no theme
                // change is made.
                if (ChildHomeFragment.fullScreens.isEmpty()) {
                    mImageTopBackground.setVisibility(View.VISIBLE);
                    return;
                }
                // On page 0, dragging past halfway (offset 0.5) shows mImageView1. Going beyond
                // 0.5, or a child scroll above 200, gives the dark theme; otherwise the white
                // theme. For example, offset 0.6 turns dark and offset 0.3 with scrollY 50 stays
                // white.
                if (position == 0) {
                    if (positionOffset >= 0.5) {
                        mImageView1.setVisibility(View.VISIBLE);
                    } else {
                        mImageView1.setVisibility(View.GONE);
                    }
                    if (positionOffset > 0.5 || ChildHomeFragment.scrollY > 200) {
                        mImageTopBackground.setVisibility(ChildHomeFragment.fullScreens.isEmpty() ? View.VISIBLE : View.GONE);
                        mLlHomeTop.setAlpha(topAlpha);
                        if (mTextIdentitySelect.getCurrentTextColor() != getResources().getColor(R.color.color242833)) {
                            StatusBarUtils.setStatusBarLightMode(activity);
                            mImageIdentitySelect.setImageResource(R.drawable.ic_home_identity_select_black);
                            mTextIdentitySelect.setTextColor(getResources().getColor(R.color.color242833));
                            mIvSeeLive.setImageResource(R.drawable.ic_home_live_black);
                            mIvHomeNotice.setImageResource(R.drawable.ic_home_notice_black);
                            mIvSelectStudyChannel.setImageResource(R.drawable.ic_new_home_tab_edit_black);
                            ChildHomeFragment.hasFullScreen = false;
                            magicIndicator1.setVisibility(View.GONE);
                            magicIndicator.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mImageTopBackground.setVisibility(View.GONE);
                        mLlHomeTop.setAlpha(topAlpha);
                        if (mTextIdentitySelect.getCurrentTextColor() == getResources().getColor(R.color.color242833)) {
                            StatusBarUtils.setFullScreenStatusBar(activity);
                            mImageIdentitySelect.setImageResource(R.drawable.ic_home_identity_select_white);
                            mTextIdentitySelect.setTextColor(getResources().getColor(R.color.white));
                            mIvSeeLive.setImageResource(R.drawable.ic_home_live_white);
                            mIvHomeNotice.setImageResource(R.drawable.ic_home_notice_while);
                            mIvSelectStudyChannel.setImageResource(R.drawable.ic_new_home_tab_edit_while);
                            ChildHomeFragment.hasFullScreen = true;
                            magicIndicator1.setVisibility(View.VISIBLE);
                            magicIndicator.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Every page after the first uses the dark theme at full alpha.
                    mImageTopBackground.setVisibility(View.VISIBLE);
                    mImageView1.setVisibility(View.VISIBLE);
                    mLlHomeTop.setAlpha(1);
                    if (mTextIdentitySelect.getCurrentTextColor() != getResources().getColor(R.color.color242833)) {
                        StatusBarUtils.setStatusBarLightMode(activity);
                        mImageIdentitySelect.setImageResource(R.drawable.ic_home_identity_select_black);
                        mTextIdentitySelect.setTextColor(getResources().getColor(R.color.color242833));
                        mIvSeeLive.setImageResource(R.drawable.ic_home_live_black);
                        mIvHomeNotice.setImageResource(R.drawable.ic_home_notice_black);
                        mIvSelectStudyChannel.setImageResource(R.drawable.ic_new_home_tab_edit_black);
                        ChildHomeFragment.hasFullScreen = false;
                        magicIndicator1.setVisibility(View.GONE);
                        magicIndicator.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });
        // Links both strips to the pager's scroll. This runs once, because the early return above
        // skips it when the pager was already set up.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        ViewPagerHelper.bind(magicIndicator1, mViewPager);
    }

    /**
     * Shows or hides the resume card as a child page scrolls. Hiding happens on downward scroll or
     * near the bottom. Showing needs upward scroll or the top, plus a login, a raised mIsHomePoint
     * flag and a course record.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventHomeScrollView(EventHomeScroll eventHomeScroll) {
        // Events with no scroll view carry only positions, so direction alone decides. A zero
        // change counts as downward and hides the card.
        if (eventHomeScroll.scrollView == null) {
            if (eventHomeScroll.scrollY - eventHomeScroll.previousScrollY >= 0) {
                if (mClLiveTip.getVisibility() != View.GONE) {
                    Animation animation = AnimationUtils.loadAnimation(activity, R.anim.dialog_exit_anim);
                    mClLiveTip.setAnimation(animation);
                    animation.start();
                    mClLiveTip.setVisibility(View.GONE);
                }
            } else {
                if (mClLiveTip.getVisibility() != View.VISIBLE && AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                    if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsHomePoint, false)) {
                        if (liveCourse == null) return;
                        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.dialog_enter_anim);
                        mClLiveTip.setAnimation(animation);
                        animation.start();
                        mClLiveTip.setVisibility(View.VISIBLE);
                    }
                }
            }
            return;
        }
        if (eventHomeScroll.scrollY <= 0) {
            if (mClLiveTip.getVisibility() != View.VISIBLE && AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsHomePoint, false)) {
                    if (liveCourse == null) return;
                    Animation animation = AnimationUtils.loadAnimation(activity, R.anim.dialog_enter_anim);
                    mClLiveTip.setAnimation(animation);
                    animation.start();
                    mClLiveTip.setVisibility(View.VISIBLE);
                }

            }
        } else if (eventHomeScroll.scrollY >= (eventHomeScroll.scrollView.getChildAt(0).getHeight() - DeviceUtil.getScreenLongSide() + StatusBarUtils.getStatusBarHeight())) {
            if (mClLiveTip.getVisibility() != View.GONE) {
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.dialog_exit_anim);
                mClLiveTip.setAnimation(animation);
                animation.start();
                mClLiveTip.setVisibility(View.GONE);
            }
        } else {
            if (eventHomeScroll.scrollY > eventHomeScroll.previousScrollY) {
                if (mClLiveTip.getVisibility() != View.GONE) {
                    Animation animation = AnimationUtils.loadAnimation(activity, R.anim.dialog_exit_anim);
                    mClLiveTip.setAnimation(animation);
                    animation.start();
                    mClLiveTip.setVisibility(View.GONE);
                }
            } else if (eventHomeScroll.scrollY < eventHomeScroll.previousScrollY) {
                if (mClLiveTip.getVisibility() != View.VISIBLE && AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                    if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsHomePoint, false)) {
                        if (liveCourse == null) return;
                        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.dialog_enter_anim);
                        mClLiveTip.setAnimation(animation);
                        animation.start();
                        mClLiveTip.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // With no movement the cards are reset from login state. Logged-in users who are
                // not live get the resume card; logged-out users get the login card instead.
                if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                    if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLive, false)) {
                        mClLoginTip.setVisibility(View.GONE);
                        mClLiveTip.setVisibility(View.VISIBLE);
                    }
                } else {
                    mClLoginTip.setVisibility(View.VISIBLE);
                    mClLiveTip.setVisibility(View.GONE);
                }

            }

        }

    }

    /**
     * Uses the event's speed value as a page index and jumps there without animation. It returns
     * early when views are not bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventHomeViewPager(SpeedEvent speedEvent) {
        if (mViewPager == null)
            return;
        mViewPager.setCurrentItem(speedEvent.speed, false);
    }

    /**
     * After a login event the tip flag is raised and the labels reload for the new account. The
     * login card comes back only if the login flag is still false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventLogin(ZoomEvent zoomEvent) {
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsHomePoint, true).apply();
        mClLoginTip.setVisibility(View.GONE);

        //刷新首页-- 为了刷新登录后的数据
        loadTargetSelect();
        if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
            mClLiveTip.setVisibility(View.GONE);
            mClLoginTip.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventSwitchIdentity(EventSwitchIdentity eventSwitchIdentity) {
        //刷新首页
        loadTargetSelect();
    }


    /**
     * Rebuilds the search hint flipper with one single-line TextView per ad, in list order, so the
     * displayed child index matches adList. With an empty list the flipper has no children and
     * clicks use the no-ad path.
     */
    private void setSearchAds(ArrayList<AdBean> list) {
        adList = list;
        mLlHomeSearch.removeView(searchFlipper);
        searchFlipper = new ViewFlipper(getContext());
        searchFlipper.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        mLlHomeSearch.addView(searchFlipper);
        for (int i = 0; i < list.size(); i++) {
            TextView textView = new TextView(getContext());
            textView.setText(list.get(i).getSearchText());
            textView.setSingleLine(true);
            textView.setTextColor(activity.getResources().getColor(R.color.colorCAD0E0));
            textView.setTextSize(14);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            searchFlipper.addView(textView, i);
        }
        searchFlipper.startFlipping();
        setFlipAnimations(R.anim.anim_come_in, R.anim.anim_get_out);
    }


    /**
     * Loads the in and out animations and sets each to 500 ms, whatever duration the resources
     * define.
     */
    private void setFlipAnimations(@AnimRes int in, @AnimRes int out) {
        Animation animationIn = AnimationUtils.loadAnimation(getContext(), in);
        animationIn.setDuration(500);
        searchFlipper.setInAnimation(animationIn);
        Animation animationOut = AnimationUtils.loadAnimation(getContext(), out);
        animationOut.setDuration(500);
        searchFlipper.setOutAnimation(animationOut);
    }

    /**
     * Pauses the hint flipper while hidden and resumes it when shown. When shown it posts
     * EventIndexPop to update badges. It reloads labels when none are loaded.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisibleToUser2 = !hidden;
        if (searchFlipper != null) {
            if (isVisibleToUser2) {
                searchFlipper.startFlipping();
            } else {
                searchFlipper.stopFlipping();
            }
        }
        if (isVisibleToUser2) {
            //更新角标
            EventBus.getDefault().post(new EventIndexPop());
        }
        if (labelList.isEmpty()) {
            loadTargetSelect();
        }
        if (mTextIdentitySelect != null) {
            if (isVisibleToUser2) {
                // Status bar mode is applied on a later main-thread pass. The identity text colour
                // tells which theme the header is in: dark text gets the light status bar.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (mTextIdentitySelect.getCurrentTextColor() == getResources().getColor(R.color.color242833)) {
                            StatusBarUtils.setStatusBarLightMode(activity);
                        } else {
                            StatusBarUtils.setFullScreenStatusBar(activity);
                        }
                    }
                });
            }
        }

    }

    /**
     * Page count comes from labelList and pages come from fragments, so fragments must hold at
     * least labelList.size() entries before the adapter is asked for a page.
     */
    public class ExamplePagerAdapter extends FragmentPagerAdapter {
        public ExamplePagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        public ExamplePagerAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public int getCount() {
            return labelList == null ? 0 : labelList.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Restores the list that onDestroyView cleared, so the isEmpty checks below have a list to
        // test.
        if (labelList == null)
            labelList = new ArrayList<>();
        // After 100 ms, mImageTopBackground is drawn into a bitmap one screen-width wide and
        // status bar plus 106 dp tall, which becomes mImageView1's image. Any failure is printed
        // and not rethrown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = Image.createBitmap(DeviceUtil.getScreenShortSide(), StatusBarUtils.getStatusBarHeight() + DeviceUtil.dpToPxRoundedApp(106), mImageTopBackground);
                    mImageView1.setImageBitmap(bitmap);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }, 100);

        // Hidden fragments skip every network load; onHiddenChanged reloads labels when shown.
        if (!isVisibleToUser2) {
            return;
        }
        // Logged-in users get the course record after one second. Logged-out users see the login
        // card instead of the resume card.
        if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    android.util.Log.d("及时更新","首页数据请求");
                    loadDataIfReady();
                }
            }, 1000);
        } else {
            mClLiveTip.setVisibility(View.GONE);
            mClLoginTip.setVisibility(View.VISIBLE);
        }

        //需要刷新或者标签没有内容时更新
        if (AnyPref.getPrefs(AnyPrefConfig.sample).getBoolean(AnyPrefConfig.mHomeRefreshData, false) || labelList.isEmpty()) {
            loadTargetSelect();
        }
    }

}
