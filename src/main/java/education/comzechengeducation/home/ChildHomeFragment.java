/*
 * Builds the featured tab of the home screen as one RecyclerView. The first row holds the banner
 * with its nested grids and carousels, then come subject headers, course rows and offline blocks,
 * and a closing footer. loadData2 fetches the first page and rebuilds every list, and
 * loadDataIfReady appends later pages as the list nears its end; requestSeq, pageNum and
 * loadedPageNum stop a stale response from changing a list that has since been reloaded. The
 * scroll listener keeps scrollY and, while full-screen banners exist, fades and recolours the top
 * bar found in the host activity, so those views must be looked up in onViewCreated before any
 * scroll or response arrives. Ad and guide popups wait in pendingAd and pendingOffExam while the
 * tab is hidden, and are shown when it becomes visible or an EventBus event arrives.
 */
package education.comzechengeducation.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.VolleyError;

import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.download.CheckOutBean;
import education.comzechengeducation.bean.home.AdBean;
import education.comzechengeducation.bean.home.ChildHomeBean;
import education.comzechengeducation.bean.home.CustomKingkongBean;
import education.comzechengeducation.bean.home.FeaturedKingkongAreaList;
import education.comzechengeducation.bean.home.KechengHomeBean;
import education.comzechengeducation.bean.home.LiveBroadcastListPreviewList;
import education.comzechengeducation.bean.home.OffExam;
import education.comzechengeducation.bean.home.OfflineList;
import education.comzechengeducation.bean.home.OpenCourseList;
import education.comzechengeducation.bean.home.SpecialList;
import education.comzechengeducation.bean.home.Subjects;
import education.comzechengeducation.bean.home.searchData.kecheng.TrainClassList;
import education.comzechengeducation.bean.question.ImgList;
import education.comzechengeducation.event.EventHomeDialog;
import education.comzechengeducation.event.EventIndexPop;
import education.comzechengeducation.event.PageEvent;
import education.comzechengeducation.event.HomeRefreshEvent;
import education.comzechengeducation.event.EventHomeScroll;
import education.comzechengeducation.home.course.LiveCourseTypeActivity;
import education.comzechengeducation.home.course.OfflineTypeActivity;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.PriceUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.StringUtil;
import education.comzechengeducation.util.TextUtil;
import education.comzechengeducation.util.WebStartUtil;
import education.comzechengeducation.view.MyFootviewHolder;
import education.comzechengeducation.web.OfflineWebActivity;
import education.comzechengeducation.widget.CountDownView;
import education.comzechengeducation.widget.FlyBanner;
import education.comzechengeducation.widget.GestureRecyclerView;
import education.comzechengeducation.widget.MyNoScrollViewPager;
import education.comzechengeducation.widget.RoundImageView;
import education.comzechengeducation.widget.RoundRelativeLayout;
import education.comzechengeducation.widget.RoundView;
import education.comzechengeducation.widget.dialog.BottomCustomDialog;
import education.comzechengeducation.widget.dialog.NoTitleCentreHomeJsonDialog;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Pull-to-refresh reaches this fragment through the RefreshLoadMoreLayout callback. That layout's
 * own load-more is switched off, so paging is driven from the RecyclerView scroll listener.
 */
public class ChildHomeFragment extends BaseFragment implements RefreshLoadMoreLayout.CallBack {

    /**
     * Running sum of every onScrolled dy, in pixels; it is not read back from the list. Each
     * top-bar branch keys off it: at or below 0, under 200, exactly 200, 200 to 400, and 400 or
     * more. It is static, so other classes see the same value, and the refresh event sets it back
     * to 0.
     */
    public static int scrollY; // 竖向滚动距离
    /**
     * Full-screen banner ads from the last first-page response; the list is cleared and refilled
     * on every reload. While it is non-empty, the header shows these banners instead of
     * rotationList, and both scroll listeners fade the top bar.
     */
    public static ArrayList<AdBean> fullScreens = new ArrayList<>();
    /**
     * Set from the response in loadData2; the scroll listener sets it true when the bar switches
     * to the white style and false when it switches back to the dark style.
     */
    public static boolean hasFullScreen = false; // 顶部是否处于霸屏样式
    /**
     * Once this guide popup exists, the default sliding hint is no longer offered, because every
     * default-hint condition requires it to be null. An offExam guide is still shown even when it
     * is set.
     */
    public static HomeScreenshotPopupWindow screenshotPopup = null;
    public static String categoryId;
    public static boolean hideLabel;
    public static KechengHomeBean homeBean;
    public static KechengHomeBean kechengHomeBean;
    /**
     * The following three views are bound by ButterKnife in onViewCreated and are null until that
     * call.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    /**
     * Spacer above the list. Its height is set in onViewCreated, it is hidden while a full-screen
     * banner is shown, and its height is added as bottom padding to the footer while it is
     * visible.
     */
    @BindView(R.id.view_top)
    View viewTop;
    /**
     * Regular carousel images, used only when fullScreens is empty.
     */
    private ArrayList<ImgList> rotationList = new ArrayList<>();
    /**
     * Function-grid entries. Each reload replaces this reference with the response's list, and
     * FunAdapter adds one trailing custom cell after them.
     */
    private ArrayList<FeaturedKingkongAreaList> kingkongList = new ArrayList<>();
    /**
     * Training rows for ZhiShouAdapter, which shows at most two of them while moreZhiShouView is
     * visible.
     */
    private ArrayList<TrainClassList> trainList = new ArrayList<>();
    private ArrayList<LiveBroadcastListPreviewList> liveList = new ArrayList<>();
    private ArrayList<OpenCourseList> openCourseList = new ArrayList<>();
    private ArrayList<SpecialList> specialList = new ArrayList<>();
    /**
     * Offline blocks from the first-page response. One is inserted after every second subject, and
     * each gets a maxHeight computed from its sub-item names.
     */
    private ArrayList<OfflineList> offlineList = new ArrayList<>();
    private RelativeLayout parentRelativeLayout;
    private RelativeLayout liveRelativeLayout;
    private ImageView topBackgroundImage;
    private LinearLayout topLinearLayout;
    private MyNoScrollViewPager viewPager;
    private LinearLayout anchorLayout;
    private TextView identityText; // 身份按钮中文案
    private ImageView identityIcon; // 身份按钮下拉icon
    private ImageView liveIcon;
    private ImageView noticeIcon;
    private ImageView editIcon;
    private String entryCode;   // 信息入口
    private ImageView defaultBanner;
    private MagicIndicator magicIndicator;
    private MagicIndicator secondIndicator;
    private long currentTime;   // 当前时间
    /**
     * Filled when a home ad passes the interval check but cannot be shown yet. Each place that
     * shows it sets it back to null, so one response's ad is displayed at most once.
     */
    private AdBean pendingAd;     // 待展示的首页弹窗数据
    private ConstraintLayout topConstraintLayout;
    /**
     * Number of upcoming live lessons. The header puts it in the live-preview link text and
     * highlights it there.
     */
    private int previewSize;    // 数量
    /**
     * Expand button taken from the header holder at bind time. A reload makes it visible again,
     * which brings ZhiShouAdapter back down to two rows.
     */
    private View moreZhiShouView;
    private FunAdapter funAdapter;
    private ZhiShouAdapter zhiShouAdapter;
    private LiveTrailerAdapter liveAdapter;
    private GoodCourseAdapter goodCourseAdapter;
    private AlbumAdapter albumAdapter;
    /**
     * Every offline-row timer created in onBindViewHolder is kept here, so onDestroyView can
     * cancel all that are still pending. A rebind removes the holder's previous timer before
     * adding the new one.
     */
    private final ArrayList<CountDownTimer> coverTimers = new ArrayList<>();
    /**
     * Time at which the tab last became visible; a value above 0 allows the page report when it is
     * hidden.
     */
    private long visibleStartTime;
    /**
     * userId and functionCount come from the customisable function-list response and are passed to
     * BottomCustomDialog.
     */
    private String userId;
    private int functionCount;
    private NoTitleCentreHomeJsonDialog homeJsonDialog;
    /**
     * An offExam guide that arrived while the tab was hidden or another main tab was selected; it
     * is shown on the next visibility change or EventIndexPop.
     */
    private OffExam pendingOffExam; // 引导

    /**
     * Shows a waiting ad only while this tab is visible. Otherwise the ad stays in pendingAd until
     * setUserVisibleHint or EventIndexPop shows it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventHomeDialog(EventHomeDialog event) {
        if (isUserVisible) {
            // 如果暂定存储有数据
            if (pendingAd != null) {
                // 展示Json弹窗
                homeJsonDialog.show();
                homeJsonDialog.setData(pendingAd);
                pendingAd = null;
            }
        }
    }

    /**
     * 网课首页刷新通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventHomeRefreshData(HomeRefreshEvent event) {
        // Only type 0 triggers the reset and reload; events of other types are ignored.
        if (event.type == 0) {
            // 将下拉加载重置
            mRefreshLoadMoreLayout.setType(0);
            // 将RecyclerView滚动到最顶部
            mRecyclerView.scrollToPosition(0);
            // The default banner is hidden until the reload's response or a scroll decides the
            // header style again.
            defaultBanner.setVisibility(View.GONE);
            // scrollY is a sum of deltas rather than a value read from the list, so after the jump
            // to the top it has to be zeroed here; otherwise the fade bands and paging checks
            // would still use the old offset.
            scrollY = 0;
            // The new entry code is kept for the good-course "more" link in the header.
            entryCode = event.code;
            onRefresh();
        }
    }

    /**
     * 引导事件刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventIndexPop(EventIndexPop event) {
        // 如果暂定存储有数据
        if (pendingAd != null) {
            // 展示Json弹窗
            homeJsonDialog.show();
            homeJsonDialog.setData(pendingAd);
            pendingAd = null;
        }

        // The popup opens when an offExam guide is waiting, or for the default hint when the
        // firstSkillId flag is still false, the identity text equals the fixed 临床 label and no
        // popup exists yet.
        if ((pendingOffExam != null || (!AnyPref.getPrefs(AnyPrefConfig.sample).getBoolean(AnyPrefConfig.firstSkillId, false) &&
                identityText.getText().toString().equals("临床") && screenshotPopup == null))) {
            int[] anchorLocation = new int[2];
            // The anchor's screen location is read into anchorLocation but not passed on; the
            // popup is placed at 0,0 relative to anchorLayout and given the offsets computed
            // below.
            anchorLayout.getLocationOnScreen(anchorLocation);
            final String text = pendingOffExam == null ? "您可以尝试滑动标签栏\n选择自己感兴趣的科目深入学习"
                    : pendingOffExam.getMessage();
            // An offExam of type 1 maps to style 0. Any other offExam, and the default hint, map
            // to style 1.
            final int type = (pendingOffExam != null && pendingOffExam.getType() == 1) ? 0 : 1;
            // Style 0 sits 4dp below the status bar and style 1 sits 58dp below it. At density 3
            // with a 72px status bar, that gives 84px or 246px.
            final int offsetY = (StatusBarUtils.getStatusBarHeight() + DeviceUtil.dpToPxRoundedApp(type == 0 ? 4 : 58));
            // 浮窗高度
            final int popupHeight = DeviceUtil.dpToPxRoundedApp(type == 0 ? 42 : 40);
            final int popupWidth = DeviceUtil.dpToPxRoundedApp(type == 0 ? 66 : 0);
            screenshotPopup = new HomeScreenshotPopupWindow(activity, text, offsetY, popupHeight, popupWidth);
            screenshotPopup.showAtLocation(anchorLayout, Gravity.NO_GRAVITY, 0, 0);
            // Cleared once used. Because screenshotPopup is now non-null, the default hint is also
            // blocked from then on.
            pendingOffExam = null;
        }
    }

    /**
     * Mirrors getUserVisibleHint. It decides whether ads and guides are shown or parked, and
     * whether loadData2 restyles the shared top bar.
     */
    private boolean isUserVisible = false;

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1. loadData2 resets the rest of the paging state
        // (loadedPageNum, noMoreData, offlineIndex) only when its response arrives; when it fails,
        // pageNum goes back to loadedPageNum, the page the list still shows.
        pageNum = 1;
        loadData2();
    }

    /**
     * Only page 1 events reload this tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventRefreshData(PageEvent event) {
        if (event.page == 1) {
            onRefresh();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_child_home, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registration happens in onViewCreated. Both calls are guarded, so a recreated view
        // registers once and a view that never registered does not unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            // 反注册
            EventBus.getDefault().unregister(this);
        }
        // Offline-row timers belong to holders of this view, so any still pending are cancelled
        // before the view is gone, and the list is emptied for the next view.
        for (CountDownTimer timer : coverTimers) {
            timer.cancel();
        }
        coverTimers.clear();
    }

    /**
     * Left empty because load-more is disabled in the layout config; the RecyclerView scroll
     * listener requests further pages instead.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any use of mRecyclerView, mRefreshLoadMoreLayout or viewTop below.
        ButterKnife.bind(this, view);

        if (!EventBus.getDefault().isRegistered(this)) {
            // 注册刷新
            EventBus.getDefault().register(this);
        }

        // The "code" argument is put there by newInstance; "key" is stored as well but not read
        // here.
        entryCode = (String) getArguments().get("code");
        homeJsonDialog = new NoTitleCentreHomeJsonDialog(activity);

        // 沉浸式代码
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewTop.getLayoutParams();
        // The spacer covers the top bar plus the status bar. At density 3 with a 72px status bar,
        // 106dp gives 318px, so the height is 390px.
        lp.height = DeviceUtil.dpToPxRoundedApp(106) + StatusBarUtils.getStatusBarHeight();
        lp.weight = -1;

        // These views live outside this fragment, in the parent fragment and the host activity,
        // and sibling tabs share them. The parent fragment's view and the activity layout must
        // already exist when this runs.
        parentRelativeLayout = (RelativeLayout) getParentFragment().getView().findViewById(R.id.mRelativeLayout);
        liveRelativeLayout = (RelativeLayout) activity.findViewById(R.id.relative_live_play);
        topBackgroundImage = (ImageView) activity.findViewById(R.id.image_top_background);
        topLinearLayout = (LinearLayout) activity.findViewById(R.id.ll_home_top);
        viewPager = (MyNoScrollViewPager) activity.findViewById(R.id.mViewPager);
        anchorLayout = (LinearLayout) activity.findViewById(R.id.mLinearLayout);
        identityText = (TextView) activity.findViewById(R.id.text_identity_select);
        identityIcon = (ImageView) activity.findViewById(R.id.image_identity_select);
        liveIcon = (ImageView) activity.findViewById(R.id.iv_see_live);
        noticeIcon = (ImageView) activity.findViewById(R.id.iv_home_notice);
        defaultBanner = (ImageView) activity.findViewById(R.id.mImageView1);
        editIcon = (ImageView) activity.findViewById(R.id.iv_select_study_channel);
        magicIndicator = (MagicIndicator) activity.findViewById(R.id.magic_indicator);
        secondIndicator = (MagicIndicator) activity.findViewById(R.id.magic_indicator1);
        topConstraintLayout = (ConstraintLayout) activity.findViewById(R.id.mConstraintLayout1);

        // Pull-to-refresh is enabled and load-more is not; paging comes from the list scroll
        // listener.
        mRefreshLoadMoreLayout.init(
                new RefreshLoadMoreLayout.Config(this)
                        .canRefresh(true)
                        .canLoadMore(false));
        // Fades the top bar while the list is pulled down, but only when full-screen banners
        // exist. alpha = 1 - v / 200, so a pull of 50 gives 0.75 and a pull of 300 gives -0.5.
        mRefreshLoadMoreLayout.setOnScrollClickListener(new RefreshLoadMoreLayout.setOnScrollClickListener() {
            @Override
            public void onScroll(float v) {
                if (fullScreens.isEmpty()) return;

                float currentAlpha = 1 - (v / 200);
                // When the bar's alpha is already below zero and the new value is exactly 1, which
                // happens at v == 0, the update is skipped and the bar keeps its current alpha.
                if (topLinearLayout.getAlpha() < 0 && currentAlpha == 1) {
                    return;
                } else {
                    topLinearLayout.setAlpha(currentAlpha);
                }
            }
        });

        // 首页RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // One adapter per view. Its rows are computed from headerTypes and subjectItems, and its
        // child adapters are held in fields of this fragment.
        homeAdapter = new HomeAdapter(activity);
        mRecyclerView.setAdapter(homeAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Posted before scrollY is updated, so the event carries the new offset (scrollY +
                // dy) and the old one (scrollY).
                EventBus.getDefault().post(new EventHomeScroll(null, 0, scrollY + dy, 0, scrollY));

                scrollY += dy;

                // The refresh layout gets type 0 only while the summed offset is at or above the
                // top, and type 2 once it has scrolled down.
                mRefreshLoadMoreLayout.setType(scrollY > 0 ? 2 : 0);

                // dx、dy都为0时直接返回
                if (dx == 0 && dy == 0) return;

                // 加载更多
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Starts loading once the last visible row is within five of the end. With 30 rows
                // in all (header, 28 content rows, footer), position 25 or later triggers it.
                if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 5) {
                    // pageNum == loadedPageNum means no page request is outstanding. pageNum is
                    // advanced before the request, so further scrolls do nothing until
                    // loadedPageNum catches up, 200 ms after a successful response, or pageNum
                    // falls back after a failed one. Once noMoreData is set, paging stops until
                    // the next full reload.
                    if (!noMoreData && pageNum == loadedPageNum) {
                        pageNum++;
                        loadDataIfReady();
                    }
                }

                // With no full-screen banner, the bar always uses the dark style, an opaque
                // background and the default banner behind it, whatever the offset.
                if (fullScreens.isEmpty()) {
                    // The identity text colour serves as a marker for which style is applied, so
                    // the icons and indicators are swapped only on a change of style and not on
                    // every scroll event.
                    if (identityText.getCurrentTextColor() != getResources().getColor(R.color.color242833)) {
                        StatusBarUtils.setStatusBarLightMode(activity);

                        identityIcon.setImageResource(R.drawable.ic_home_identity_select_black);
                        identityText.setTextColor(getResources().getColor(R.color.color242833));
                        liveIcon.setImageResource(R.drawable.ic_home_live_black);
                        noticeIcon.setImageResource(R.drawable.ic_home_notice_black);
                        editIcon.setImageResource(R.drawable.ic_new_home_tab_edit_black);
                        secondIndicator.setVisibility(View.GONE);
                        magicIndicator.setVisibility(View.VISIBLE);
                    }

                    topConstraintLayout.setBackgroundColor(Color.argb(255, 245, 247, 255));
                    defaultBanner.setVisibility(View.VISIBLE);
                    topBackgroundImage.setVisibility(View.VISIBLE);
                } else {
                    // With full-screen banners, the bar style and fade follow scrollY in bands.
                    // Below 200 it is white and fades out as the page scrolls; from 200 to 400 it
                    // is dark and fades back in; at 400 and above it is dark and opaque.
                    defaultBanner.setVisibility(View.GONE);

                    // The current offset is passed to NewHomeFragment.tabIndex on every scroll in
                    // this mode.
                    NewHomeFragment.tabIndex = scrollY;

                    float currentAlpha;
                    if (scrollY <= 0) {
                        currentAlpha = 1;
                        if (identityText.getCurrentTextColor() == getResources().getColor(R.color.color242833)) {
                            StatusBarUtils.setFullScreenStatusBar(activity);
                            identityIcon.setImageResource(R.drawable.ic_home_identity_select_white);
                            identityText.setTextColor(getResources().getColor(R.color.white));
                            liveIcon.setImageResource(R.drawable.ic_home_live_white);
                            noticeIcon.setImageResource(R.drawable.ic_home_notice_while);
                            editIcon.setImageResource(R.drawable.ic_new_home_tab_edit_while);

                            hasFullScreen = true;
                            secondIndicator.setVisibility(View.VISIBLE);
                            magicIndicator.setVisibility(View.GONE);
                        }
                    } else if (scrollY < 200) {
                        if (identityText.getCurrentTextColor() == getResources().getColor(R.color.color242833)) {
                            StatusBarUtils.setFullScreenStatusBar(activity);
                            identityIcon.setImageResource(R.drawable.ic_home_identity_select_white);
                            identityText.setTextColor(getResources().getColor(R.color.white));
                            liveIcon.setImageResource(R.drawable.ic_home_live_white);
                            noticeIcon.setImageResource(R.drawable.ic_home_notice_while);
                            editIcon.setImageResource(R.drawable.ic_new_home_tab_edit_while);
                            hasFullScreen = true;

                            secondIndicator.setVisibility(View.VISIBLE);
                            magicIndicator.setVisibility(View.GONE);
                        }
                        // For example, scrollY 100 gives alpha 0.5 and scrollY 190 gives 0.05.
                        currentAlpha = 1 - ((float) scrollY / 200);
                    } else if (scrollY == 200) {
                        // At exactly 200 the bar is fully transparent and the style is left as it
                        // is, so the white-to-dark switch happens on the first offset above 200.
                        currentAlpha = 0;
                    } else if (scrollY > 200 && scrollY < 400) {
                        if (identityText.getCurrentTextColor() != getResources().getColor(R.color.color242833)) {
                            StatusBarUtils.setStatusBarLightMode(activity);

                            identityIcon.setImageResource(R.drawable.ic_home_identity_select_black);
                            identityText.setTextColor(getResources().getColor(R.color.color242833));
                            liveIcon.setImageResource(R.drawable.ic_home_live_black);
                            noticeIcon.setImageResource(R.drawable.ic_home_notice_black);
                            editIcon.setImageResource(R.drawable.ic_new_home_tab_edit_black);
                            hasFullScreen = false;

                            secondIndicator.setVisibility(View.GONE);
                            magicIndicator.setVisibility(View.VISIBLE);
                        }

                        // Mirrors the fade-out: scrollY 300 gives 0.5, and 399 gives about 0.995.
                        currentAlpha = ((float) scrollY / 200) - 1;
                    } else {
                        if (identityText.getCurrentTextColor() != getResources().getColor(R.color.color242833)) {
                            StatusBarUtils.setStatusBarLightMode(activity);

                            identityIcon.setImageResource(R.drawable.ic_home_identity_select_black);
                            identityText.setTextColor(getResources().getColor(R.color.color242833));
                            liveIcon.setImageResource(R.drawable.ic_home_live_black);
                            noticeIcon.setImageResource(R.drawable.ic_home_notice_black);
                            editIcon.setImageResource(R.drawable.ic_new_home_tab_edit_black);
                            hasFullScreen = false;

                            secondIndicator.setVisibility(View.GONE);
                            magicIndicator.setVisibility(View.VISIBLE);
                        }
                        currentAlpha = 1;
                    }

                    // The background alpha rises with the offset, clamped to 0..400 and scaled to
                    // 0..255. scrollY 100 gives 63 (100 * 255 / 400 = 63.75, truncated), 200 gives
                    // 127 and 400 or more gives 255.
                    int clamp1 = Math.max(0, scrollY);
                    clamp1 = Math.min(clamp1, 400);
                    int alpha = clamp1 >= 400 ? 255 : (clamp1 * 255) / 400;

                    topConstraintLayout.setBackgroundColor(Color.argb(alpha, 245, 247, 255));

                    topLinearLayout.setAlpha(currentAlpha);
                    // Stored in NewHomeFragment.topAlpha so other code can read the alpha last
                    // applied here.
                    NewHomeFragment.topAlpha = currentAlpha;
                }
            }
        });
    }

    /**
     * Called when the pager shows or hides this tab. On show, it records the start time, shows any
     * waiting ad, then the guide popup. On hide, it files a page report.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Kept in a field so the EventBus handlers and the response callbacks can check visibility
        // later.
        isUserVisible = getUserVisibleHint();

        if (getUserVisibleHint()) {
            visibleStartTime = System.currentTimeMillis();
            BuriedPointUtil.markPageStart();
            // 如果暂定存储有数据
            if (pendingAd != null) {
                // 展示Json弹窗
                homeJsonDialog.show();
                homeJsonDialog.setData(pendingAd);
                pendingAd = null;
            }

            // Same rule as in EventIndexPop, negated. A waiting offExam always goes ahead.
            // Otherwise the default hint is skipped when the flag is set, when the identity text
            // is not the 临床 label, or when a popup already exists. identityText is still null if
            // the tab becomes visible before onViewCreated has run.
            if (pendingOffExam == null && (AnyPref.getPrefs(AnyPrefConfig.sample).getBoolean(AnyPrefConfig.firstSkillId, false) ||
                    identityText == null || !identityText.getText().toString().equals("临床") || screenshotPopup != null)) {
                return;
            }

            int[] anchorLocation = new int[2];
            anchorLayout.getLocationOnScreen(anchorLocation);
            final String text = pendingOffExam == null ? "您可以尝试滑动标签栏\n选择自己感兴趣的科目深入学习"
                : pendingOffExam.getMessage();
            // Style and offsets follow the same mapping as in EventIndexPop: offExam type 1 gives
            // the 4dp offset with 42dp height and 66dp width; everything else gives 58dp, 40dp and
            // 0.
            final int type = (pendingOffExam != null && pendingOffExam.getType() == 1) ? 0 : 1;
                final int offsetY = (StatusBarUtils.getStatusBarHeight() + DeviceUtil.dpToPxRoundedApp(type == 0 ? 4 : 58));
                // 浮窗高度
                final int popupHeight = DeviceUtil.dpToPxRoundedApp(type == 0 ? 42 : 40);
                final int popupWidth = DeviceUtil.dpToPxRoundedApp(type == 0 ? 66 : 0);
                screenshotPopup = new HomeScreenshotPopupWindow(activity, text, offsetY, popupHeight, popupWidth);
            screenshotPopup.showAtLocation(anchorLayout, Gravity.NO_GRAVITY, 0, 0);
            pendingOffExam = null;
        } else {
            // 隐藏时上报一次（使用最后一次页面标题）
            if (visibleStartTime > 0 && MainActivity.currentTab == 0) {
                BuriedPointUtil.savePreviousPage(
                        TextUtils.isEmpty(lastPageTitle) ? "发现【精选】" : lastPageTitle,
                        "",
                        "一级页");
                // The shared discover title is set back to the featured-page title each time the
                // tab is hidden this way.
                NewHomeFragment.discoverTitle = "发现【精选】";
            }
        }
    }

    private HomeAdapter homeAdapter;
    // 科目、课程及线下模块列表项
    ArrayList<Subjects> subjectItems = new ArrayList<>();
    /**
     * View types of the rows before subjectItems. loadData2 clears it and adds a single 0, the
     * banner and function-grid header.
     */
    private ArrayList<Integer> headerTypes = new ArrayList<>();
    /**
     * Flattened data for the customise dialog: a section title entry, then that section's items,
     * starting with the "current functions" section.
     */
    private ArrayList<FeaturedKingkongAreaList> kingkongAreaList = new ArrayList<>();

    /**
     * Page most recently requested. onRefresh sets it back to 1, the scroll listener advances it,
     * and a failed request rolls it back to loadedPageNum.
     */
    private int pageNum = 1;
    private int loadedPageNum = 1; // 标记当前已添加到adapter的数据页码
    /**
     * Counts page requests and full reloads. A page response or error is applied only if no newer
     * one was started.
     */
    private int requestSeq = 0;
    /**
     * Used as the page title when the tab is hidden; empty means the fixed featured title is used.
     */
    private String lastPageTitle = "";
    /**
     * Set when a page returns no subjects or the first page produces no rows. It stops the scroll
     * listener from requesting pages, and the footer uses it to show its end text.
     */
    private boolean noMoreData = false;

    private boolean initialLoadPending = true;

    /**
     * 加载下一页数据
     */
    private void loadDataIfReady() {
        // Requests pageNum and appends its rows to subjectItems. On error pageNum falls back to
        // loadedPageNum, so a later scroll asks for the page again. A reload started meanwhile
        // drops both.
        final int seq = ++requestSeq;
        // pageNum is read again inside the callback. It still equals the requested page, because
        // the scroll guard blocks further increments until loadedPageNum catches up, and a reload
        // bumps requestSeq so this response is dropped.
        ApiRequest.getIndexMore(pageNum, new ResponseCallback<ChildHomeBean>() {
            @Override
            public void onResponse(ChildHomeBean childHomeBean) {
                if (seq != requestSeq) {
                    return;
                }
                // Row count before appending, used later to find the adapter position of the first
                // new row.
                int originalSize = subjectItems.size();

                // An empty page ends paging. The footer rebind done by refreshItems then shows the
                // end text.
                if (childHomeBean.getSubjects().isEmpty()) noMoreData = true;

                // 从当前页对应位置起重新计算 maxHeight
                int startOfflineIndex = (pageNum - 1) * 2 - 1;
                int addedOfflineCount = offlineList.size() - startOfflineIndex;

                for (int i = startOfflineIndex; i < startOfflineIndex + addedOfflineCount; i++) {
                    int maxHeight = 0;

                    for (int j = 0; j < offlineList.get(i).getSubList().size(); j++) {
                        int tempIndex;
                        // Text width for measuring: a block with one sub-item gets the short
                        // screen side minus 64dp, and any other block gets minus 100dp. With a
                        // short side of 1080px at density 3, that is 888px or 780px.
                        if (offlineList.get(i).getSubList().size() == 1) {
                            tempIndex = DeviceUtil.getShortSidePixels(activity) - DeviceUtil.dpToPxRoundedApp(64);
                        } else {
                            tempIndex = DeviceUtil.getShortSidePixels(activity) - DeviceUtil.dpToPxRoundedApp(100);
                        }

                        // Each name is wrapped at that width, and the tallest result becomes the
                        // block's maxHeight, which is later passed to MyOfflineSubphaseAdapter.
                        int currentHeight = TextUtil.getWrappedTextHeight(activity, offlineList.get(i).getSubList().get(j).getName(), tempIndex);

                        if (maxHeight < currentHeight) {
                            maxHeight = currentHeight;
                        }
                    }
                    offlineList.get(i).setMaxHeight(maxHeight);
                }

                // 追加科目和线下模块
                for (int i = 0; i < childHomeBean.getSubjects().size(); i++) {
                    subjectItems.add(new Subjects(childHomeBean.getSubjects().get(i).getCourseType(), null, null, 5));

                    for (int j = 0; j < childHomeBean.getSubjects().get(i).getCourses().size(); j++) {
                        subjectItems.add(new Subjects(childHomeBean.getSubjects().get(i).getCourseType(),
                                childHomeBean.getSubjects().get(i).getCourses().get(j), null, 6));
                    }

                    // 每两个科目后追加一个线下模块
                    if ((i + 1) % 2 == 0 && offlineIndex < offlineList.size()) {
                        subjectItems.add(new Subjects(null, null, offlineList.get(offlineIndex), 7));
                        // offlineIndex is shared with loadData2, so paging continues from the
                        // first block the first page did not place, and it stops adding blocks
                        // once all of them are placed.
                        offlineIndex++;
                    }
                }
                // 只刷新新增项
                int insertPos = originalSize + headerTypes.size(); // 插入位置
                homeAdapter.refreshItems(insertPos);

                // 用 Handler 延迟更新标志位
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 更新已加载的页码
                        loadedPageNum = pageNum;
                    }
                }, 200); // 延迟 200ms 更新标志位
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Only the newest request may roll pageNum back. An older failure must not undo a
                // reload or a newer page request.
                if (seq == requestSeq) {
                    pageNum = loadedPageNum;
                }
            }
        });
    }

    /**
     * Measures how tall text would be in a TextView that is never attached: the third argument
     * sets the text size in pixels and the fourth the maximum width in pixels. Height is left
     * unbounded, so the result grows with the number of wrapped lines.
     */
    public static int measureTextHeight(Context context, String text, int insertPos, int mMaxTextLines) {
        TextView textView = new TextView(context);

        textView.setText(text); // 设置文本
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, insertPos); // 设置字体大小

        // 限制最大宽度，高度不限
        int widthSpec = View.MeasureSpec.makeMeasureSpec(mMaxTextLines, View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        // 进行测量
        textView.measure(widthSpec, heightSpec);

        // 获取测量后的高度并返回
        return textView.getMeasuredHeight();
    }

    /**
     * Reloads the first page. On success it resets paging, refills the banner lists, restyles the
     * shared top bar if this tab is visible, shows or parks the guide and the ad, then rebuilds
     * headerTypes and subjectItems and notifies the whole adapter. A logged-in user's customisable
     * function list is fetched in parallel.
     */
    private void loadData2() {
        // A page request still outstanding belongs to the list this reload replaces.
        requestSeq++;
        ApiRequest.getChildHome(new ResponseCallback<ChildHomeBean>() {
            @Override
            public void onResponse(ChildHomeBean childHomeBean) {
                // Offline placement and the end-of-data flag start over, because subjectItems is
                // rebuilt from scratch below.
                offlineIndex = 0;
                noMoreData = false;

                // Cleared here and given its single header row further down.
                headerTypes.clear();
                // Server time, used in place of the device clock for the early-bird and stop-sale
                // windows and countdowns in course and training rows.
                currentTime = childHomeBean.getCurrentTime();

                // 重置分页状态
                loadedPageNum = 1;

                // Both spinners are stopped whether the reload came from a pull, an event or the
                // customise dialog.
                mRefreshLoadMoreLayout.stopRefresh();
                mRefreshLoadMoreLayout.stopLoadMore();

                previewSize = childHomeBean.getPreviewSize();

                // fullScreens is static, so it is refilled in place rather than replaced.
                fullScreens.clear();
                rotationList.clear();

                fullScreens.addAll(childHomeBean.getFullScreens());
                rotationList.addAll(childHomeBean.getRotationList());

                // The bar starts fully opaque with a transparent background. The branches below
                // then adjust both for the current offset.
                topLinearLayout.setAlpha(1f);
                NewHomeFragment.topAlpha = 1f;

                topConstraintLayout.setBackgroundColor(Color.argb(0, 245, 247, 255));

                hasFullScreen = !childHomeBean.getFullScreens().isEmpty();

                // 是否展示直播
                liveRelativeLayout.setVisibility(childHomeBean.isLiving() ? View.VISIBLE : View.GONE);

                // 根据霸屏banner和滚动位置切换顶部样式
                if (isUserVisible) {
                    // With full-screen banners, the style follows the same offset bands as the
                    // scroll listener, with two differences: any offset between 1 and 199 is given
                    // the dark style with full bar alpha, and only an offset at or below 0 keeps
                    // the white style.
                    if (!childHomeBean.getFullScreens().isEmpty()) {
                        defaultBanner.setVisibility(View.GONE);

                        if (scrollY <= 0) {
                            if (identityText.getCurrentTextColor() == getResources().getColor(R.color.color242833)) {
                                StatusBarUtils.setFullScreenStatusBar(activity);

                                identityIcon.setImageResource(R.drawable.ic_home_identity_select_white);
                                identityText.setTextColor(getResources().getColor(R.color.white));
                                liveIcon.setImageResource(R.drawable.ic_home_live_white);
                                noticeIcon.setImageResource(R.drawable.ic_home_notice_while);
                                editIcon.setImageResource(R.drawable.ic_new_home_tab_edit_while);

                                secondIndicator.setVisibility(View.VISIBLE);
                                magicIndicator.setVisibility(View.GONE);
                                // The background image is hidden only when switching into the
                                // white style; it is made visible again in the no-banner branch.
                                topBackgroundImage.setVisibility(View.GONE);
                            }
                        } else {
                            if (scrollY >= 200) {
                                if (scrollY < 400) {
                                    if (identityText.getCurrentTextColor() != getResources().getColor(R.color.color242833)) {
                                        StatusBarUtils.setStatusBarLightMode(activity);

                                        identityIcon.setImageResource(R.drawable.ic_home_identity_select_black);
                                        identityText.setTextColor(getResources().getColor(R.color.color242833));
                                        liveIcon.setImageResource(R.drawable.ic_home_live_black);
                                        noticeIcon.setImageResource(R.drawable.ic_home_notice_black);
                                        editIcon.setImageResource(R.drawable.ic_new_home_tab_edit_black);
                                        hasFullScreen = false;

                                        secondIndicator.setVisibility(View.GONE);
                                        magicIndicator.setVisibility(View.VISIBLE);
                                    }
                                    float currentAlpha = scrollY / 200 - 1;

                                    // The background alpha uses the same 0..400 to 0..255 scale as
                                    // the scroll listener; an offset of 300 gives 191.
                                    int clamp1 = Math.max(0, scrollY);
                                    clamp1 = Math.min(clamp1, 400);
                                    int alpha = clamp1 >= 400 ? 255 : (clamp1 * 255) / 400;

                                    topConstraintLayout.setBackgroundColor(Color.argb(alpha, 245, 247, 255));

                                    topLinearLayout.setAlpha(currentAlpha);
                                } else {
                                    if (identityText.getCurrentTextColor() != getResources().getColor(R.color.color242833)) {
                                        StatusBarUtils.setStatusBarLightMode(activity);

                                        identityIcon.setImageResource(R.drawable.ic_home_identity_select_black);
                                        identityText.setTextColor(getResources().getColor(R.color.color242833));
                                        liveIcon.setImageResource(R.drawable.ic_home_live_black);
                                        noticeIcon.setImageResource(R.drawable.ic_home_notice_black);
                                        editIcon.setImageResource(R.drawable.ic_new_home_tab_edit_black);
                                        hasFullScreen = false;

                                        secondIndicator.setVisibility(View.GONE);
                                        magicIndicator.setVisibility(View.VISIBLE);
                                    }

                                    int clamp1 = Math.max(0, scrollY);
                                    clamp1 = Math.min(clamp1, 400);
                                    int alpha = clamp1 >= 400 ? 255 : (clamp1 * 255) / 400;

                                    topConstraintLayout.setBackgroundColor(Color.argb(alpha, 245, 247, 255));
                                    topLinearLayout.setAlpha(1);
                                }
                            } else {
                                if (identityText.getCurrentTextColor() != getResources().getColor(R.color.color242833)) {
                                    StatusBarUtils.setStatusBarLightMode(activity);

                                    identityIcon.setImageResource(R.drawable.ic_home_identity_select_black);
                                    identityText.setTextColor(getResources().getColor(R.color.color242833));
                                    liveIcon.setImageResource(R.drawable.ic_home_live_black);
                                    noticeIcon.setImageResource(R.drawable.ic_home_notice_black);
                                    editIcon.setImageResource(R.drawable.ic_new_home_tab_edit_black);
                                    hasFullScreen = false;
                                    secondIndicator.setVisibility(View.GONE);
                                    magicIndicator.setVisibility(View.VISIBLE);
                                }

                                int clamp1 = Math.max(0, scrollY);
                                clamp1 = Math.min(clamp1, 400);
                                int alpha = clamp1 >= 400 ? 255 : (clamp1 * 255) / 400;
                                topConstraintLayout.setBackgroundColor(Color.argb(alpha, 245, 247, 255));
                                topLinearLayout.setAlpha(1);
                            }
                        }
                    } else {
                        if (identityText.getCurrentTextColor() != getResources().getColor(R.color.color242833)) {
                            StatusBarUtils.setStatusBarLightMode(activity);

                            identityIcon.setImageResource(R.drawable.ic_home_identity_select_black);
                            identityText.setTextColor(getResources().getColor(R.color.color242833));
                            liveIcon.setImageResource(R.drawable.ic_home_live_black);
                            noticeIcon.setImageResource(R.drawable.ic_home_notice_black);
                            editIcon.setImageResource(R.drawable.ic_new_home_tab_edit_black);

                            secondIndicator.setVisibility(View.GONE);
                            magicIndicator.setVisibility(View.VISIBLE);
                        }

                        topBackgroundImage.setVisibility(View.VISIBLE);
                        defaultBanner.setVisibility(View.VISIBLE);
                    }
                }

                /**
                 * offExam引导浮窗
                 */
                if (childHomeBean.getOffExam() == null && (AnyPref.getPrefs(AnyPrefConfig.sample).getBoolean(AnyPrefConfig.firstSkillId, false) ||
                        !identityText.getText().toString().equals("临床") || screenshotPopup != null)) {
                } else {
                    // When hidden, or when another main tab is selected, the offExam is parked. A
                    // null offExam parked here leaves nothing pending, so the default hint then
                    // depends on the later checks alone.
                    if (!isUserVisible || MainActivity.currentTab != 0) {
                        pendingOffExam = childHomeBean.getOffExam();
                    } else {
                        // Waits 2500ms while the splash is active and 10ms otherwise. The runnable
                        // checks anchorLayout, because the popup needs an anchor view to attach
                        // to.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (anchorLayout != null) {
                                    int[] anchorLocation = new int[2];
                                    anchorLayout.getLocationOnScreen(anchorLocation);
                                    // With no offExam, the popup carries the default sliding hint
                                    // in style 1.
                                    final String text = childHomeBean.getOffExam() == null ? "您可以尝试滑动标签栏\n选择自己感兴趣的科目深入学习"
                                            : childHomeBean.getOffExam().getMessage();
                                    final int type = (childHomeBean.getOffExam() != null && childHomeBean.getOffExam().getType() == 1) ? 0 : 1;
                                    final int offsetY = (StatusBarUtils.getStatusBarHeight() + DeviceUtil.dpToPxRoundedApp(type == 0 ? 4 : 58));
                                    // 浮窗高度
                                    final int popupHeight = DeviceUtil.dpToPxRoundedApp(type == 0 ? 42 : 40);
                                    final int popupWidth = DeviceUtil.dpToPxRoundedApp(type == 0 ? 66 : 0);

                                    screenshotPopup = new HomeScreenshotPopupWindow(activity, text, offsetY, popupHeight, popupWidth);
                                    screenshotPopup.showAtLocation(anchorLayout, Gravity.NO_GRAVITY, 0, 0);
                                }
                            }
                        }, MainActivity.splashActive ? 2500 : 10);
                    }
                }

                // 首页json弹窗数据
                if (childHomeBean.getAd() == null) {
                } else {
                    // Time the last ad was accepted. With the default 0, the first ad always
                    // passes the interval check.
                    long hasJsonTime = AnyPref.getPrefs(AnyPrefConfig.sample).getLong(AnyPrefConfig.mHomeJsonTime, 0L);

                    // An ad is accepted only after popIntervalTime milliseconds have passed since
                    // the last one. With an interval of 3600000 and the last accepted at T,
                    // anything before T + 1h is ignored.
                    if (hasJsonTime + childHomeBean.getAd().getPopIntervalTime() >= System.currentTimeMillis()) {

                    } else {
                        // The timestamp is written when the ad is accepted, even if it is only
                        // parked below, so the interval counts from acceptance and not from
                        // display.
                        AnyPref.getPrefs(AnyPrefConfig.sample).putLong(AnyPrefConfig.mHomeJsonTime, System.currentTimeMillis()).apply();

                        // 将数据存储起来
                        if (MainActivity.updateDialog.isShowing() || !isUserVisible || MainActivity.currentTab != 0) {
                            pendingAd = childHomeBean.getAd();
                        } else {
                            if (MainActivity.splashActive) {
                                // Inside this branch splashActive is true when the delay is
                                // computed, so the ad appears after 2500ms. The null check guards
                                // the dialog field.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (homeJsonDialog != null) {
                                            homeJsonDialog.show();
                                            homeJsonDialog.setData(childHomeBean.getAd());
                                            pendingAd = null;
                                        }
                                    }
                                }, MainActivity.splashActive ? 2500 : 10);
                            } else {
                                // 展示Json弹窗
                                homeJsonDialog.show();
                                homeJsonDialog.setData(childHomeBean.getAd());
                                pendingAd = null;
                            }
                        }
                    }
                }

                // The list fields now point at the lists returned by the response getters. The
                // child adapters read these fields at bind time, so the notifyDataSetChanged below
                // makes them show the new data.
                kingkongList = childHomeBean.getKingkongs();
                // Showing the expand button again limits the training list back to two rows after
                // a reload.
                if (moreZhiShouView != null) {
                    moreZhiShouView.setVisibility(View.VISIBLE);
                }
                trainList = childHomeBean.getTrainList();
                liveList = childHomeBean.getLives();
                specialList = childHomeBean.getSpecialList();
                openCourseList = childHomeBean.getOpenCourseList();

                // The first page always has exactly one header row, so position 0 is the banner
                // and function grid.
                headerTypes.add(0);

                subjectItems.clear();

                // maxHeight is computed for every offline block now, since any of them may be
                // placed on this page or a later one.
                offlineList = childHomeBean.getOfflineList();

                for (int i = 0; i < offlineList.size(); i++) {

                    int maxHeight = 0;

                    for (int j = 0; j < offlineList.get(i).getSubList().size(); j++) {
                        int tempIndex;

                        if (offlineList.get(i).getSubList().size() == 1) {
                            tempIndex = DeviceUtil.getShortSidePixels(activity) - DeviceUtil.dpToPxRoundedApp(64);
                        } else {
                            tempIndex = DeviceUtil.getShortSidePixels(activity) - DeviceUtil.dpToPxRoundedApp(100);
                        }

                        int currentHeight = TextUtil.getWrappedTextHeight(activity, offlineList.get(i).getSubList().get(j).getName(), tempIndex);

                        if (maxHeight < currentHeight) {
                            maxHeight = currentHeight;
                        }
                    }

                    offlineList.get(i).setMaxHeight(maxHeight);
                }

                // Same interleave as paging: a header, then its courses, then an offline block
                // after every second subject. offlineIndex was set to 0 above, and paging
                // continues from where this loop stops.
                for (int i = 0; i < childHomeBean.getSubjects().size(); i++) {
                    // 专栏类型
                    subjectItems.add(new Subjects(childHomeBean.getSubjects().get(i).getCourseType(), null, null, 5));

                    // 课程
                    for (int j = 0; j < childHomeBean.getSubjects().get(i).getCourses().size(); j++) {
                        subjectItems.add(new Subjects(childHomeBean.getSubjects().get(i).getCourseType(),
                                childHomeBean.getSubjects().get(i).getCourses().get(j), null, 6));
                    }

                    // 每两个科目后插入一个线下模块
                    if ((i + 1) % 2 == 0 && offlineIndex < offlineList.size()) {
                        subjectItems.add(new Subjects(null, null, offlineList.get(offlineIndex), 7));
                        offlineIndex++;
                    }
                }

                // No rows at all also means no further pages, and the footer shows its end text.
                if (subjectItems.isEmpty()) {
                    noMoreData = true;
                }

                // The navigators of both tab indicators are told to refresh. Only one of the two
                // is visible at a time, depending on the bar style.
                magicIndicator.getNavigator().notifyDataSetChanged();
                secondIndicator.getNavigator().notifyDataSetChanged();

                // A full rebind, because the header and every row may have changed; the header
                // bind then notifies the child adapters.
                homeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure, pageNum goes back to loadedPageNum, and the lists keep what they
                // showed before.
                mRefreshLoadMoreLayout.stopRefresh(false);
                pageNum = loadedPageNum;
            }
        });
        // Only logged-in users get the customisable list. Its failure is ignored, leaving the
        // previous kingkongAreaList, userId and functionCount in place.
        if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
            ApiRequest.getKingkongAppList(new ResponseCallback<CustomKingkongBean>() {
                @Override
                public void onResponse(CustomKingkongBean customKingkongBean) {
                    userId = customKingkongBean.getId();
                    // Count of the user's current functions, before section titles are mixed into
                    // kingkongAreaList.
                    functionCount = customKingkongBean.getQueryUserCurrentFunctionDataList().size();

                    // Rebuilt as one flat list: the "current functions" title and its items, then,
                    // for each optional module, its name followed by its items.
                    kingkongAreaList.clear();
                    kingkongAreaList.add(new FeaturedKingkongAreaList("当前功能"));
                    kingkongAreaList.addAll(customKingkongBean.getQueryUserCurrentFunctionDataList());
                    for (int i = 0; i < customKingkongBean.getQueryOptionalKingKongAreaDataList().size(); i++) {
                        kingkongAreaList.add(new FeaturedKingkongAreaList(customKingkongBean.getQueryOptionalKingKongAreaDataList().get(i).getModuleName()));
                        kingkongAreaList.addAll(customKingkongBean.getQueryOptionalKingKongAreaDataList().get(i).getOptionalKingKongAreaList());
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        }
    }

    /**
     * Index of the next offline block to place. loadData2 resets it to 0, and both loaders advance
     * it, so blocks are never placed twice within one reload.
     */
    int offlineIndex = 0;

    @Override
    protected void loadData() {
        loadData2();
    }

    /**
     * Stores both values in the arguments bundle. Only "code" is read back, in onViewCreated.
     */
    public static ChildHomeFragment newInstance(String code, String key) {
        ChildHomeFragment classAudition = new ChildHomeFragment();
        Bundle classAuditions = new Bundle();
        classAuditions.putString("code", code);
        classAuditions.putString("key", key);
        classAudition.setArguments(classAuditions);
        return classAudition;
    }

    /**
     * targetText is compiled as a regular expression, and every match is coloured with colorR. For
     * a link text containing 12 and a target of "12", only those digits are coloured. A target
     * with regex metacharacters would match by pattern, not literally.
     */
    public SpannableString highlightText(String originalText, String targetText, int colorR) {
        SpannableString spannableString = new SpannableString(originalText);
        Pattern pattern = Pattern.compile(targetText);
        Matcher matcher = pattern.matcher(spannableString);

        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(colorR)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    /**
     * Row layout: headerTypes first, then subjectItems, then one footer. View types are 0 for the
     * header, 5 for a subject header, 6 for a course, 7 for an offline block and 8 for the footer.
     */
    class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;
        ChildHomeFragment fragment = ChildHomeFragment.this;

        HomeAdapter(Context context) {
            this.context = context;
        }

        /**
         * Marks the rows appended from insertPos, the first appended row, as inserted, and the
         * footer after them as changed, since its end text follows noMoreData.
         */
        public void refreshItems(int insertPos) {
            // With one header, 40 subject rows and an insertPos of 21, itemCount is 20, so rows
            // 21..40 are marked inserted and the footer at 41 is marked changed.
            int itemCount = headerTypes.size() + subjectItems.size() - insertPos;
            notifyItemRangeInserted(insertPos, itemCount);
            notifyItemChanged(insertPos + itemCount);
        }

        @Override
        public int getItemCount() {
            // The extra 1 is the footer, which is always present, even when there are no rows.
            return headerTypes.size() + subjectItems.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Positions below headerTypes.size() return the stored header type. The position just
            // past the last subject row returns 8, the footer. Any other position is looked up in
            // subjectItems.
            if (headerTypes.size() > position) {
                return headerTypes.get(position);
            }
            position = position - headerTypes.size();
            if (subjectItems.size() == position) {
                return 8;
            }
            return subjectItems.get(position).getSubjectType();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            if (viewType == 0) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_banner_and_kingkong, parent, false);
                holder = new MyBannerAndKingKongHolder(view);
            } else if (viewType == 5) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_home_subject, parent, false);
                holder = new MySubjectHolder(view);
            } else if (viewType == 6) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_home_item_subject, parent, false);
                holder = new MyItemSubjectHolder(view);
            } else if (viewType == 7) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_home_offline, parent, false);
                holder = new MyOfflineHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_footview, parent, false);
                holder = new MyFootviewHolder(view);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MyBannerAndKingKongHolder) {
                final MyBannerAndKingKongHolder bannerAndKingKongHolder = (MyBannerAndKingKongHolder) holder;

                // Full-screen banners take priority over the regular carousel, and when there are
                // neither, the banner is hidden.
                if (!fullScreens.isEmpty()) {
                    // 全屏banner
                    bannerAndKingKongHolder.mFlyBanner.setImagesUrl1(fullScreens, true);
                    bannerAndKingKongHolder.mFlyBanner.setVisibility(View.VISIBLE);

                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) bannerAndKingKongHolder.mFlyBanner.getLayoutParams();

                    // The height scales 286dp by the screen's short side over 375dp. At density 3
                    // with a 1080px short side: 858 * 1080 / 1125 = 823px.
                    lp.height = DeviceUtil.dpToPxRoundedApp(286) * DeviceUtil.getScreenShortSide() / DeviceUtil.dpToPxRoundedApp(375);
                    bannerAndKingKongHolder.mFlyBanner.setLayoutParams(lp);

                    lp.topMargin = 0;
                    lp.leftMargin = 0;
                    lp.rightMargin = 0;

                    // The spacer is hidden so the full-screen banner starts at the top of the
                    // list.
                    viewTop.setVisibility(View.GONE);
                } else if (!rotationList.isEmpty()) {
                    bannerAndKingKongHolder.mFlyBanner.setImagesUrl(rotationList);
                    bannerAndKingKongHolder.mFlyBanner.setVisibility(View.VISIBLE);

                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)
                            bannerAndKingKongHolder.mFlyBanner.getLayoutParams();

                    // 按 1200:506 的比例根据屏幕宽度计算高度
                    int textHeight = 506;
                    int textWidth = 1200;
                    int screenWidth = DeviceUtil.getScreenShortSide();
                    // The 28dp subtracted from the width covers the side margins. For 1080px at
                    // density 3: (1080 - 84) * 506 / 1200 = 419px.
                    int screenHeight = ((screenWidth - DeviceUtil.dpToPxRoundedApp(28)) * textHeight) / textWidth;

                    lp.height = screenHeight;
                    lp.topMargin = DeviceUtil.dpToPxRoundedApp(6);
                    lp.leftMargin = DeviceUtil.dpToPxRoundedApp(16);
                    lp.rightMargin = DeviceUtil.dpToPxRoundedApp(16);

                    bannerAndKingKongHolder.mFlyBanner.setLayoutParams(lp);

                    viewTop.setVisibility(View.VISIBLE);
                } else {
                    viewTop.setVisibility(View.VISIBLE);
                    bannerAndKingKongHolder.mFlyBanner.setVisibility(View.GONE);
                }

                // At click time the code checks fullScreens again, so the position indexes
                // whichever list the banner was last given.
                bannerAndKingKongHolder.mFlyBanner.setOnItemClickListener(new FlyBanner.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (fullScreens.isEmpty()) {
                            int forwardType = rotationList.get(position).getForwardType();
                            int goodsId = rotationList.get(position).getGoodsId();
                            String title = rotationList.get(position).getTitle();
                            String url = rotationList.get(position).getUrl();
                            WebStartUtil.openJumpTarget(activity, forwardType, goodsId, title, url,
                                    rotationList.get(position).getGoodsData(), "发现【精选】", "发现页banner");
                        } else {
                            int forwardType = fullScreens.get(position).getForwardType();
                            int goodsId = fullScreens.get(position).getGoodsId();
                            String title = fullScreens.get(position).getTitle();
                            String url = fullScreens.get(position).getUrl();
                            WebStartUtil.openJumpTarget(activity, forwardType, goodsId, title, url,
                                    fullScreens.get(position).getGoodsData(), "发现【精选】", "霸屏banner");
                        }
                    }
                });

                // The function grid has five columns, so ten functions plus the custom cell fill
                // three rows.
                GridLayoutManager manager = new GridLayoutManager(activity, 5);
                bannerAndKingKongHolder.mRecyclerFun.setLayoutManager(manager);
                // Child adapters are created once per list view. Later binds of the header only
                // notify them.
                if (funAdapter == null || bannerAndKingKongHolder.mRecyclerFun.getAdapter() != funAdapter) {
                    funAdapter = new FunAdapter(activity);
                    bannerAndKingKongHolder.mRecyclerFun.setAdapter(funAdapter);
                } else {
                    funAdapter.notifyDataSetChanged();
                }

                // Each section's container is hidden when its list is empty, and shown again on a
                // later bind when data exists.
                bannerAndKingKongHolder.mLinearZhiShou.setVisibility(trainList.isEmpty() ? View.GONE : View.VISIBLE);
                // Kept so loadData2 can make the expand button visible again on reload.
                moreZhiShouView = bannerAndKingKongHolder.mMoreZhiShou;
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                bannerAndKingKongHolder.mRecyclerZhiShou.setLayoutManager(linearLayoutManager);
                if (zhiShouAdapter == null || bannerAndKingKongHolder.mRecyclerZhiShou.getAdapter() != zhiShouAdapter) {
                    zhiShouAdapter = new ZhiShouAdapter(activity, bannerAndKingKongHolder.mMoreZhiShou);
                    bannerAndKingKongHolder.mRecyclerZhiShou.setAdapter(zhiShouAdapter);
                } else {
                    zhiShouAdapter.notifyDataSetChanged();
                }
                // Hiding the button changes ZhiShouAdapter's item count from two to the full list,
                // and the notify applies that.
                bannerAndKingKongHolder.mMoreZhiShou.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bannerAndKingKongHolder.mMoreZhiShou.setVisibility(View.GONE);
                        zhiShouAdapter.notifyDataSetChanged();
                    }
                });
                bannerAndKingKongHolder.mLinearLiveTrailer.setVisibility(liveList.isEmpty() ? View.GONE : View.VISIBLE);
                LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(activity);
                bannerAndKingKongHolder.mRecyclerLiveTrailer.setLayoutManager(linearLayoutManager2);
                if (liveAdapter == null || bannerAndKingKongHolder.mRecyclerLiveTrailer.getAdapter() != liveAdapter) {
                    liveAdapter = new LiveTrailerAdapter(activity);
                    bannerAndKingKongHolder.mRecyclerLiveTrailer.setAdapter(liveAdapter);
                } else {
                    liveAdapter.notifyDataSetChanged();
                }
                // previewSize appears twice: once inside the sentence and once as the highlight
                // target, so each occurrence of that number in the text is coloured.
                bannerAndKingKongHolder.mTextLiveTrailerMore.setText(highlightText("近期共有" + previewSize
                        + "节直播课，查看全部", previewSize + "", R.color.color4070FF));
                bannerAndKingKongHolder.mTextLiveTrailerMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LiveCourseTypeActivity.start(activity);
                    }
                });
                bannerAndKingKongHolder.mLinearGoodCourse.setVisibility(openCourseList.isEmpty() ? View.GONE : View.VISIBLE);
                LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(activity);
                linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
                bannerAndKingKongHolder.mRecyclerGoodCourse.setLayoutManager(linearLayoutManager3);
                if (goodCourseAdapter == null || bannerAndKingKongHolder.mRecyclerGoodCourse.getAdapter() != goodCourseAdapter) {
                    goodCourseAdapter = new GoodCourseAdapter(activity);
                    bannerAndKingKongHolder.mRecyclerGoodCourse.setAdapter(goodCourseAdapter);
                } else {
                    goodCourseAdapter.notifyDataSetChanged();
                }
                bannerAndKingKongHolder.mTextGoodCourseMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AllCourseActivity.startWithSubject(activity, 2, entryCode);
                    }
                });
                // While the horizontal course list is touched with a non-zero flag, the pager's
                // swiping is blocked, so horizontal drags scroll the list instead of changing
                // tabs.
                bannerAndKingKongHolder.mRecyclerGoodCourse.setDownListener(new GestureRecyclerView.DownListener() {
                    @Override
                    public void onDowmTouchEventListener(int flag) {
                        viewPager.setNoScroll(flag != 0);
                    }
                });
                bannerAndKingKongHolder.mLinearAlbum.setVisibility(specialList.isEmpty() ? View.GONE : View.VISIBLE);
                LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(activity);
                linearLayoutManager4.setOrientation(LinearLayoutManager.HORIZONTAL);
                bannerAndKingKongHolder.mRecyclerAlbum.setLayoutManager(linearLayoutManager4);
                if (albumAdapter == null || bannerAndKingKongHolder.mRecyclerAlbum.getAdapter() != albumAdapter) {
                    albumAdapter = new AlbumAdapter(activity);
                    bannerAndKingKongHolder.mRecyclerAlbum.setAdapter(albumAdapter);
                } else {
                    albumAdapter.notifyDataSetChanged();
                }
                bannerAndKingKongHolder.mTextAlbumMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HomeAlbumActivity.start(activity);
                    }
                });
            } else if (holder instanceof MySubjectHolder) {
                // Content rows are indexed in subjectItems by subtracting the header count from
                // the adapter position.
                final int index = position - headerTypes.size();
                final MySubjectHolder subjectHolder = (MySubjectHolder) holder;

                subjectHolder.mTextSubjectName.setText(subjectItems.get(index).getCourseType().getKey());
                subjectHolder.mLinearGoodCourseMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Goes to the pager page whose label key matches this subject's key. The
                        // loop does not stop at a match, so with duplicate keys the last one wins.
                        for (int i = 0; i < NewHomeFragment.labelList.size(); i++) {
                            if (NewHomeFragment.labelList.get(i).getKey().equals(subjectItems.get(index).getCourseType().getKey())) {
                                viewPager.setCurrentItem(i, true);
                            }
                        }
                    }
                });
            } else if (holder instanceof MyOfflineHolder) {
                final int index = position - headerTypes.size();
                final MyOfflineHolder offlineHolder = (MyOfflineHolder) holder;

                // topicColor is used as an HSV hue. The card background uses saturation 0.2, with
                // value 0.9 for hues 45..190 and 1 otherwise, so a hue of 120 gets 0.9 and a hue
                // of 20 gets 1.
                final float topicColor = subjectItems.get(index).getOfflineList().getTopicColor();

                if (!subjectItems.get(index).getOfflineList().getTeacherList().isEmpty()) {
                    GlideUtils.loadUrl(subjectItems.get(index).getOfflineList().getTeacherList().get(0).getPosterAuxIcon(),
                            offlineHolder.mImageTeacherCover);
                }
                offlineHolder.mRoundRelativeLayout.setRectAdius(DeviceUtil.dpToPxApp(8));
                offlineHolder.mRoundRelativeLayout.setBackgroundColor(Color.HSVToColor(255, new float[]{topicColor, 0.2f,
                        topicColor >= 45 && topicColor <= 190 ? 0.9f : 1}));
                // A 12dp vertical gradient from transparent to the card colour, repeated across
                // the view's height.
                LinearGradient linearGradient = new LinearGradient(0, 0, 0,
                        DeviceUtil.dpToPxRoundedApp(12),
                        new int[]{0x00000000, Color.HSVToColor(255, new float[]{topicColor, 0.2f,
                                topicColor >= 45 && topicColor <= 190 ? 0.9f : 1})},
                        new float[]{0, 1}, Shader.TileMode.REPEAT);
                ShapeDrawable shape = new ShapeDrawable(new RectShape());
                shape.getPaint().setShader(linearGradient);
                offlineHolder.mViewGradient.setBackgroundDrawable(shape);

                // A recycled holder may still have a timer from its previous row. That timer is
                // cancelled and dropped from coverTimers before a new one is made for this row.
                if (null != offlineHolder.countDownTimer) {
                    offlineHolder.countDownTimer.cancel();
                    coverTimers.remove(offlineHolder.countDownTimer);
                }

                // A timer is created and tracked on every bind, but it is started only when the
                // block lists more than one teacher.
                offlineHolder.countDownTimer = new TeacherCoverTimer(HomeAdapter.this, 5000, 1000, index, offlineHolder);
                coverTimers.add(offlineHolder.countDownTimer);
                // 讲师多于一位时才启动计时器
                if (subjectItems.get(index).getOfflineList().getTeacherList().size() > 1) {
                    offlineHolder.countDownTimer.start();
                }

                offlineHolder.mTextDay.setText(subjectItems.get(index).getOfflineList().getDays());
                // The text uses the same hue at saturation 0.8 and value 0.3, a darker shade than
                // the card background.
                offlineHolder.mTextDay.setTextColor(Color.HSVToColor(255, new float[]{topicColor, 0.8f, 0.3f}));
                offlineHolder.mTextDay.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(),
                        "fonts/D-DINExp-Bold.otf"));
                offlineHolder.mTextSubtitle1.setText("天" + subjectItems.get(index).getOfflineList().getAuxTextOne());
                offlineHolder.mTextSubtitle1.setTextColor(Color.HSVToColor(255, new float[]{topicColor, 0.8f, 0.3f}));
                offlineHolder.mTextSubtitle2.setText(subjectItems.get(index).getOfflineList().getAuxTextTwo());
                offlineHolder.mTextSubtitle2.setTextColor(Color.HSVToColor(255, new float[]{topicColor, 0.8f, 0.3f}));
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);

                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                offlineHolder.mRecyclerOffline.setLayoutManager(linearLayoutManager);

                // A fresh sub-adapter on each bind receives the maxHeight computed by the loaders
                // for this block.
                offlineHolder.mRecyclerOffline.setAdapter(new MyOfflineSubphaseAdapter(activity,
                        subjectItems.get(index).getOfflineList().getSubList(), topicColor,
                        subjectItems.get(index).getOfflineList().getMaxHeight()));
                offlineHolder.mRecyclerOffline.setNestedScrollingEnabled(false);
                offlineHolder.mTextSubjectMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OfflineTypeActivity.start(activity);
                    }
                });
                offlineHolder.mRecyclerOffline.setDownListener(new GestureRecyclerView.DownListener() {
                    @Override
                    public void onDowmTouchEventListener(int flag) {
                        viewPager.setNoScroll(flag != 0);
                    }
                });
            } else {
                if (holder instanceof MyItemSubjectHolder) {
                    final int index = position - headerTypes.size();
                    final MyItemSubjectHolder itemHolder = (MyItemSubjectHolder) holder;
                    // Course rows are padded 16dp on both sides, since the list itself has no side
                    // padding.
                    itemHolder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(16), 0, DeviceUtil.dpToPxRoundedApp(16), 0);
                    itemHolder.mTextCourseName.setText(subjectItems.get(index).getCourse().getName());
                    itemHolder.mTextSourceSubject.setText(subjectItems.get(index).getCourse().getSource());
                    itemHolder.mTextSourceSubject.setVisibility(StringUtil.isNullOrEmpty(itemHolder.mTextSourceSubject.getText().toString()) ? View.GONE : View.VISIBLE);
                    itemHolder.mTextCourseClassHour.setText("共" + subjectItems.get(index).getCourse().getTaskCount() + "课时"
                            + (StringUtil.isNullOrEmpty(subjectItems.get(index).getCourse().getShowTime()) ? "" : " | " + subjectItems.get(index).getCourse().getShowTime()));
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    itemHolder.mRecyclerView.setLayoutManager(linearLayoutManager);
                    itemHolder.mRecyclerView.setAdapter(new MyTeamAdapter(context, subjectItems.get(index).getCourse().getTeacherList(),
                            true, 6));
                    itemHolder.mRecyclerView.setNestedScrollingEnabled(false);
                    // The teacher strip is frozen, so it neither scrolls nor takes nested scroll.
                    itemHolder.mRecyclerView.setLayoutFrozen(true);

                    // All windows are measured against the server time from the last first-page
                    // response, not the device clock.
                    long cmsTime = currentTime;              //当前时间毫秒数
                    long earlyEndTime = subjectItems.get(index).getCourse().getEarlyEndTime();    //活动结束
                    long earlyStartTime = subjectItems.get(index).getCourse().getEarlyStartTime(); //活动开始
                    long endTime = subjectItems.get(index).getCourse().getBuyEndTime();       //停售时间

                    boolean isStop = false;
                    boolean isEarly;
                    // isStop is true only for a non-zero stop time that has not passed and is less
                    // than 5 days (432000000 ms) away. A stop in 3 days gives true, in 6 days
                    // false, and a stop time of 0 always false.
                    if ((endTime >= cmsTime || endTime == 0) && endTime - cmsTime < 5 * 24 * 3600 * 1000L && endTime != 0) {
                        isStop = true;
                    }
                    // Both bounds are strict, so exactly at the start or end time the row is not
                    // in the early window.
                    if (earlyEndTime > cmsTime && earlyStartTime < cmsTime) {
                        isEarly = true;
                    } else {
                        isEarly = false;
                    }

                    // The stop window comes first: the end-sale price if above 0, else the list
                    // price. Otherwise, in the early window, the early price if above 0, else the
                    // list price. For example, list 399 and early 299 in the early window gives
                    // 299.
                    float price;
                    // 停售前
                    if (isStop) {
                        // 停售秒杀价
                        if (subjectItems.get(index).getCourse().getEndSalePrice() > 0) {
                            price = subjectItems.get(index).getCourse().getEndSalePrice();
                        } else {
                            // 原价
                            price = subjectItems.get(index).getCourse().getPriceCash();
                        }
                    } else {
                        // 限时早鸟
                        if (isEarly) {
                            // 限时早鸟价
                            if (subjectItems.get(index).getCourse().getEarlyCash() > 0) {
                                price = subjectItems.get(index).getCourse().getEarlyCash();
                            } else {
                                // 原价
                                price = subjectItems.get(index).getCourse().getPriceCash();
                            }
                        } else {
                            // 原价
                            price = subjectItems.get(index).getCourse().getPriceCash();
                        }
                    }

                    // The struck-through list price appears only for unbought courses whose list
                    // price is above the chosen price.
                    itemHolder.mTvOriginalPrice.setVisibility(subjectItems.get(index).getCourse().isBought() ? View.GONE
                            : subjectItems.get(index).getCourse().getPriceCash() > price ? View.VISIBLE : View.GONE);
                    itemHolder.mTvOriginalPrice.setText(PriceUtil.formatDinPriceTrimmed(itemHolder.mTvOriginalPrice, subjectItems.get(index).getCourse().getPriceCash()));
                    itemHolder.mTvOriginalPrice.getPaint().setFlags(itemHolder.mTvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // A paid, unbought course gets the larger 22sp price; free or bought rows use
                    // 19sp.
                    itemHolder.mTvMoney.setTextSize(price > 0 && !subjectItems.get(index).getCourse().isBought() ? 22 : 19);
                    PriceUtil.setPriceTextWithStatus(itemHolder.mTvMoney, price, subjectItems.get(index).getCourse().isBought(), price > 0);
                    // Rows with parentTypeId 3 count seats: zero or fewer shows the full label,
                    // otherwise the seats left. Every other row shows the learner count.
                    itemHolder.mTvNumber.setText(subjectItems.get(index).getCourse().getParentTypeId() == 3
                            ? subjectItems.get(index).getCourse().getStudyCount() <= 0 ? "已报满"
                            : "还剩" + subjectItems.get(index).getCourse().getStudyCount() + "席位"
                            : "已有" + subjectItems.get(index).getCourse().getStudyCount() + "人学习");
                    // A charged course shows a member-discount tag for vipType 1, a member-free
                    // tag for vipType 2, and nothing otherwise. A free course shows the
                    // free-course tag. An empty tag is hidden below.
                    itemHolder.mTvCourseVip.setText(subjectItems.get(index).getCourse().isCharge() ?
                            subjectItems.get(index).getCourse().getVideoVipType() == 1
                                    ? "畅学会员折扣" : subjectItems.get(index).getCourse().getVideoVipType() == 2
                                    ? "畅学会员免费" : "" : "免费课程");
                    itemHolder.mTvCourseVip.setVisibility(StringUtil.isNullOrEmpty(itemHolder.mTvCourseVip.getText().toString()) ? View.GONE : View.VISIBLE);
                    itemHolder.mTvCourseVip.setBackgroundResource(subjectItems.get(index).getCourse().isCharge() ?
                            R.drawable.bg_home_recommend : R.drawable.bg_home_free);
                    itemHolder.mTvCourseVip.setTextColor(subjectItems.get(index).getCourse().isCharge() ?
                            getResources().getColor(R.color.color4D320C) : getResources().getColor(R.color.colorFF7040));
                    // The member price shown is the chosen price minus vipPrice, and it is shown
                    // only for vipType 1.
                    itemHolder.mLinearVipDiscount.setVisibility(subjectItems.get(index).getCourse().getVideoVipType() == 1 ? View.VISIBLE : View.GONE);
                    itemHolder.mTextVipDiscountPrice.setText("会员折扣价" + PriceUtil.formatDinPriceTrimmed(
                            itemHolder.mTextVipDiscountPrice,
                            price - subjectItems.get(index).getCourse().getVipPrice()));
                    // Right padding keeps the name clear of the tag: 96dp for member tags, 60dp
                    // for the free tag, none otherwise.
                    itemHolder.mTextCourseName.setPadding(0, 0, DeviceUtil.dpToPxRoundedApp(
                            itemHolder.mTvCourseVip.getText().toString().startsWith("畅学会员")
                                    ? 96
                                    : itemHolder.mTvCourseVip.getText().toString().equals("免费课程") ? 60 : 0), 0);
                    // These resets are needed because holders are recycled; the branches below
                    // only set what differs from these defaults.
                    itemHolder.mTvNumber.setVisibility(View.VISIBLE);
                    itemHolder.mLinearLayout1.setVisibility(View.GONE);
                    itemHolder.mCountDownView1.setOnDayClickListener(null);
                    // Countdowns apply only to charged courses not yet bought; every other course
                    // hides the band.
                    if (!subjectItems.get(index).getCourse().isBought() && subjectItems.get(index).getCourse().isCharge()) {
                        // 停售前
                        if (isStop) {
                            // In the stop window with no struck-through price, the band is hidden
                            // and the inline countdown runs to the stop time instead. Its day
                            // callback shows the inline box only for 0 to 4 remaining days.
                            if (itemHolder.mTvOriginalPrice.getVisibility() == View.GONE && subjectItems.get(index).getCourse().isCharge() &&
                                    !subjectItems.get(index).getCourse().isBought()) {
                                itemHolder.mRelativeEarlyLayout.setVisibility(View.GONE);
                                itemHolder.mTvNumber.setVisibility(View.GONE);
                                itemHolder.mCountDownView1.setStopTime(subjectItems.get(index).getCourse().getBuyEndTime(), cmsTime);
                                itemHolder.mCountDownView1.setOnDayClickListener(new CountDownView.setOnDayClickListener() {
                                    @Override
                                    public void onDayClick(long day) {
                                        itemHolder.mLinearLayout1.setVisibility(day < 5 && day >= 0 ? View.VISIBLE : View.GONE);
                                        itemHolder.mTextDay.setText(String.valueOf(day));
                                    }
                                });
                            } else {
                                itemHolder.mRelativeEarlyLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // 限时早鸟
                            if (isEarly) {
                                itemHolder.mRelativeEarlyLayout.setVisibility(View.VISIBLE);
                            } else {
                                itemHolder.mRelativeEarlyLayout.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        itemHolder.mRelativeEarlyLayout.setVisibility(View.GONE);
                    }
                    // The band is filled only when a listing colour is set; otherwise it stays
                    // visible with whatever it last showed.
                    if (itemHolder.mRelativeEarlyLayout.getVisibility() == View.VISIBLE) {
                        if (!StringUtil.isNullOrEmpty(subjectItems.get(index).getCourse().getEarlyCourseListingColor())) {
                            itemHolder.mRelativeEarly.setBackgroundColor(Color.parseColor(subjectItems.get(index).getCourse().getEarlyCourseListingColor()));
                            itemHolder.mViewEarly.setBackgroundColor(Color.parseColor(subjectItems.get(index).getCourse().getEarlyCourseListingColor()));
                            GlideUtils.loadUrl(subjectItems.get(index).getCourse().getEarlyCourseListingImg(), itemHolder.mIvEarlyBirdSpecial);
                            // The countdown takes seconds: 90000000 ms left before the early end
                            // gives 90000. Outside the early window it counts down to the stop
                            // time.
                            itemHolder.mCountDownView.setStopTime(((isEarly ? earlyEndTime : endTime) - cmsTime) / 1000);
                            itemHolder.mTvCourseTypa.setText(isEarly ? "距活动结束仅剩" : "距停售仅剩");
                            if (!StringUtil.isNullOrEmpty(subjectItems.get(index).getCourse().getEarlyBackgroundColor())) {
                                itemHolder.mCountDownView.setTextViewBgColor(subjectItems.get(index).getCourse().getEarlyBackgroundColor());
                            }
                            itemHolder.mCountDownView.setTextViewMargin(DeviceUtil.dpToPxRoundedApp(2), 0, DeviceUtil.dpToPxRoundedApp(2), 0);
                            itemHolder.mCountDownView.setfixed_w(true);
                            itemHolder.mCountDownView.setDuration(true);
                            itemHolder.mCountDownView.setOnDayClickListener(new CountDownView.setOnDayClickListener() {
                                @Override
                                public void onDayClick(long day) {
                                    itemHolder.mTvDay.setText(String.valueOf(day));
                                }
                            });
                        }
                    }
                    itemHolder.roundView.setRectAdius(2);
                    itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Goods type 2 opens the system-class page; any other type opens the
                            // course detail.
                            if (subjectItems.get(index).getCourse().getGoodsType() == 2) {
                                SystemClassActivity.start(activity, subjectItems.get(index).getCourse().getGoodsId());
                            } else {
                                CourseDetailActivity.start(activity, subjectItems.get(index).getCourse().getGoodsId());
                            }
                        }
                    });
                } else {
                    final MyFootviewHolder holder1 = (MyFootviewHolder) holder;

                    // The loading area shows until noMoreData is set, and then the end text
                    // replaces it.
                    holder1.mLinearLayout.setVisibility(noMoreData ? View.GONE : View.VISIBLE);
                    holder1.mTvButtom.setText(noMoreData ? "— 示例学堂是有底线的 —" : "");
                    holder1.itemView.setBackgroundResource(R.color.black00);
                    // While the spacer is visible, its height is added below the footer so the
                    // last rows can scroll clear of the top bar area.
                    holder1.itemView.setPadding(0, 0, 0, viewTop.getVisibility() == View.VISIBLE ? viewTop.getHeight() : 0);
                    holder1.mConstraintLayout.setPadding(0, DeviceUtil.dpToPxRoundedApp(12), 0, DeviceUtil.dpToPxRoundedApp(48));
                }
            }
        }
    }

    /**
     * Views of the banner and function-grid header; bound once per inflated view.
     */
    class MyBannerAndKingKongHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mFlyBanner)
        FlyBanner mFlyBanner;
        @BindView(R.id.recycler_fun)
        RecyclerView mRecyclerFun;
        @BindView(R.id.linear_zhishou1)
        LinearLayout mLinearZhiShou;
        @BindView(R.id.recycler_zhishou)
        RecyclerView mRecyclerZhiShou;
        @BindView(R.id.more_zhishou)
        RelativeLayout mMoreZhiShou;
        @BindView(R.id.linear_live_trailer)
        LinearLayout mLinearLiveTrailer;
        @BindView(R.id.recycler_live_trailer)
        RecyclerView mRecyclerLiveTrailer;
        @BindView(R.id.text_live_trailer_more)
        TextView mTextLiveTrailerMore;
        @BindView(R.id.linear_good_course)
        LinearLayout mLinearGoodCourse;
        @BindView(R.id.recycler_good_course)
        GestureRecyclerView mRecyclerGoodCourse;
        @BindView(R.id.text_good_course_more)
        TextView mTextGoodCourseMore;
        @BindView(R.id.linear_album)
        LinearLayout mLinearAlbum;
        @BindView(R.id.recycler_album)
        RecyclerView mRecyclerAlbum;
        @BindView(R.id.text_album_more)
        TextView mTextAlbumMore;

        MyBannerAndKingKongHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    class MyNewHomeSubjectHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linear_subject)
        LinearLayout mLinearSubject;
        @BindView(R.id.mRecyclerView)
        RecyclerView mRecyclerView;

        MyNewHomeSubjectHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    class MyItemSubjectHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.relative_early)
        RoundRelativeLayout mRelativeEarly;
        @BindView(R.id.view_early)
        View mViewEarly;
        @BindView(R.id.iv_early_bird_special)
        ImageView mIvEarlyBirdSpecial;
        @BindView(R.id.tv_course_type)
        TextView mTvCourseTypa;
        @BindView(R.id.mCountDownView)
        CountDownView mCountDownView;
        @BindView(R.id.relative_early_layout)
        RelativeLayout mRelativeEarlyLayout;
        @BindView(R.id.text_course_name)
        TextView mTextCourseName;
        @BindView(R.id.text_course_subject)
        TextView mTextSourceSubject;
        @BindView(R.id.text_course_class_hour)
        TextView mTextCourseClassHour;
        @BindView(R.id.text_vip_discount_price)
        TextView mTextVipDiscountPrice;
        @BindView(R.id.linear_vip_discount)
        LinearLayout mLinearVipDiscount;
        @BindView(R.id.tv_number)
        TextView mTvNumber;
        @BindView(R.id.text_day)
        TextView mTextDay;
        @BindView(R.id.tv_day)
        TextView mTvDay;
        @BindView(R.id.mCountDownView1)
        CountDownView mCountDownView1;
        @BindView(R.id.mLinearLayout1)
        LinearLayout mLinearLayout1;
        @BindView(R.id.tv_course_vip)
        TextView mTvCourseVip;
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.mRecyclerView)
        RecyclerView mRecyclerView;
        @BindView(R.id.roundView)
        RoundView roundView;
        @BindView(R.id.tv_original_price)
        TextView mTvOriginalPrice;

        MyItemSubjectHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    class MyOfflineHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mRoundRelativeLayout)
        RoundRelativeLayout mRoundRelativeLayout;
        @BindView(R.id.image_teacher_cover)
        ImageView mImageTeacherCover;
        @BindView(R.id.view_gradient)
        View mViewGradient;
        @BindView(R.id.text_day)
        TextView mTextDay;
        @BindView(R.id.text_subtitle1)
        TextView mTextSubtitle1;
        @BindView(R.id.text_subtitle2)
        TextView mTextSubtitle2;
        @BindView(R.id.text_subject_more)
        TextView mTextSubjectMore;
        /**
         * Timer of this holder's current row. It is replaced, after cancelling, on each bind, and
         * tracked in coverTimers.
         */
        CountDownTimer countDownTimer = null;
        @BindView(R.id.recycler_offline)
        GestureRecyclerView mRecyclerOffline;

        MyOfflineHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    class MySubjectHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_subject_name)
        TextView mTextSubjectName;
        @BindView(R.id.linear_good_course_more)
        LinearLayout mLinearGoodCourseMore;

        MySubjectHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Function grid: one cell per kingkongList entry, plus a trailing custom cell at position
     * kingkongList.size().
     */
    class FunAdapter extends RecyclerView.Adapter<MyFunHolder> {
        private Context context;

        FunAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return kingkongList.size() + 1;
        }

        @NonNull
        @Override
        public MyFunHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_home_func, parent, false);
            return new MyFunHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final MyFunHolder holder, final int position) {
            // The custom cell uses a fixed icon and label, and hides the tip badge.
            if (kingkongList.size() == position) {
                holder.iv_func.setImageResource(R.mipmap.home_custom);
                holder.tv_func.setText("自定义");
                holder.mConstraintLayout1.setVisibility(View.GONE);
            } else {
                // picUrlTwo is used when the entry has extra data with a non-empty remain value;
                // otherwise picUrl is used.
                GlideUtils.loadUrl(kingkongList.get(position).getExtra() == null || StringUtil.isNullOrEmpty(kingkongList.get(position).getExtra().getRemain())
                        ? kingkongList.get(position).getPicUrl() : kingkongList.get(position).getPicUrlTwo(), holder.iv_func);

                holder.iv_func.setVisibility(View.VISIBLE);
                holder.mAnimationView.setVisibility(View.GONE);
                // The tip badge shows only when extra data carries a non-empty tip, and its text
                // is set only in that case.
                holder.mConstraintLayout1.setVisibility(kingkongList.get(position).getExtra() == null || StringUtil.isNullOrEmpty(kingkongList.get(position).getExtra().getTip())
                        ? View.GONE : View.VISIBLE);
                if (holder.mConstraintLayout1.getVisibility() == View.VISIBLE) {
                    holder.mTvNotSign.setText(kingkongList.get(position).getExtra().getTip());
                }
                holder.tv_func.setText(kingkongList.get(position).getName());
                holder.text_day.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(),
                        "fonts/D-DINExp-Bold.otf"));
                // The day counter is visible whenever extra data exists, even if remain is empty,
                // in which case it shows an empty string.
                if (kingkongList.get(position).getExtra() != null) {
                    holder.text_day.setVisibility(View.VISIBLE);
                    holder.text_day.setText(StringUtil.isNullOrEmpty(kingkongList.get(position).getExtra().getRemain()) ? "" : kingkongList.get(position).getExtra().getRemain());
                } else {
                    holder.text_day.setVisibility(View.GONE);
                }
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The custom cell requires login. The dialog gets the last fetched userId,
                    // functionCount and kingkongAreaList, and a change made in it reloads the
                    // whole first page.
                    if (kingkongList.size() == position) {
                        if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                            LoginActivity.logoutAndOpen(activity);
                            return;
                        }

                        BottomCustomDialog bottomCustomDialog = new BottomCustomDialog(activity, userId, functionCount, kingkongAreaList);
                        bottomCustomDialog.show();
                        bottomCustomDialog.setOnKingKongClickListener(new BottomCustomDialog.OnKingKongClickListener() {
                            @Override
                            public void onKingKongClick() {
                                loadData2();
                            }
                        });
                    } else {
                        // Entries marked with isLogIn 1 send a logged-out user to login; other
                        // entries open directly.
                        if (kingkongList.get(position).getIsLogIn() == 1 &&
                                !AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                            LoginActivity.logoutAndOpen(activity);
                            return;
                        }

                        WebStartUtil.openKingkongArea(activity, holder.mTvNotSign, kingkongList.get(position));
                    }
                }
            });
        }
    }

    class MyFunHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_func)
        ImageView iv_func;
        @BindView(R.id.tv_func)
        TextView tv_func;
        @BindView(R.id.text_day)
        TextView text_day;
        @BindView(R.id.mConstraintLayout1)
        ConstraintLayout mConstraintLayout1;
        @BindView(R.id.tv_not_sign)
        TextView mTvNotSign;
        @BindView(R.id.animation_view)
        LottieAnimationView mAnimationView;

        MyFunHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    class MyLiveTrailerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_teacher_cover)
        ImageView mImageTeacherCover;
        @BindView(R.id.linear_live)
        LinearLayout mLinearLive;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.text_source)
        TextView mTextSource;
        @BindView(R.id.tv_course_vip)
        TextView mTvCourseVip;
        @BindView(R.id.text_live_time)
        TextView mTextLiveTime;
        @BindView(R.id.text_live_course_detail)
        TextView mTextLiveCourseDetail;

        MyLiveTrailerHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    class MyGoodCourseHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mRecyclerView)
        RecyclerView mRecyclerView;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.text_source)
        TextView mTextSource;
        @BindView(R.id.tv_number)
        TextView mTvNumber;
        @BindView(R.id.text_live_time)
        TextView mTextLiveTime;
        @BindView(R.id.tv_money)
        TextView mTvMoney;

        MyGoodCourseHolder(@NonNull View itemView) {

            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    class MyAlbumHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_cover)
        RoundImageView mImageCover;
        @BindView(R.id.mRoundView)
        RoundView mRoundView;
        @BindView(R.id.text_name)
        TextView mTextName;
        @BindView(R.id.text_count)
        TextView mTextCount;

        MyAlbumHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Training list. It shows two rows while the expand button is visible and there are more than
     * two entries, and all entries otherwise.
     */
    class ZhiShouAdapter extends RecyclerView.Adapter<MyZhiShouHolder> {

        private Context context;
        private int lastIndex = 0;
        private View footerView;

        ZhiShouAdapter(Context context, View footerView) {
            this.context = context;
            this.footerView = footerView;
        }

        @Override
        public int getItemCount() {
            return footerView.getVisibility() == View.VISIBLE && trainList.size() > 2 ? 2 : trainList.size();
        }

        @NonNull
        @Override
        public MyZhiShouHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_zhishou, parent, false);

            return new MyZhiShouHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final MyZhiShouHolder holder, final int position) {
            if (position == 0) lastIndex = 0;
            // Windows are measured against server time, as in the course rows.
            long baseTime = currentTime;

            GlideUtils.loadRoundedUrl(trainList.get(position).getImgUrl(),
                    holder.mIvHomeTop, 5);

            holder.mTvTitle.setText(trainList.get(position).getName());

            holder.mTextCourseClassHour.setText("含" + trainList.get(position).getSubjectCount()
                    + "门科目｜共" + trainList.get(position).getTaskCount() + "课时");

            holder.mTvNumber.setText(trainList.get(position).getParentTypeId() == 3 ?
                    trainList.get(position).getStudyCount() <= 0 ? "已报满" : "还剩"
                            + trainList.get(position).getStudyCount() + "席位" :
                    "已有" + trainList.get(position).getStudyCount() + "人报名");

            // 活动结束
            long endTime = trainList.get(position).getEarlyEndTime();
            // 活动开始
            long startTime = trainList.get(position).getEarlyStartTime();
            // 停售时间
            long stopTime = trainList.get(position).getBuyEndTime();

            // 距离停售 < 5天显示停售前标签，停售时间=0表示专栏不存在停售概念
            boolean isStop = (stopTime >= baseTime || stopTime == 0) &&
                    stopTime - baseTime < 5 * 24 * 3600 * 1000L && stopTime != 0;
            // 是否是早鸟时间段
            boolean isEarly = endTime > baseTime && startTime < baseTime;

            // 售价
            float price;

            // 停售前
            if (isStop) {
                // 原价
                price = trainList.get(position).getPriceCash();
            } else {
                // 限时早鸟
                if (isEarly) {
                    // 限时早鸟价
                    price = trainList.get(position).getEarlyCash();
                } else {
                    // 原价
                    price = trainList.get(position).getPriceCash();
                }
            }

            // The countdown band is filled in the early or stop window with a listing colour. The
            // countdown runs to the early end time in the early window, else to the stop time.
            if (!StringUtil.isNullOrEmpty(trainList.get(position).getEarlyCourseListingColor()) && (isEarly || isStop)) {
                holder.mRelativeEarly.setBackgroundColor(Color.parseColor(trainList.get(position).getEarlyCourseListingColor()));
                holder.mViewEarly.setBackgroundColor(Color.parseColor(trainList.get(position).getEarlyCourseListingColor()));
                GlideUtils.loadUrl(trainList.get(position).getEarlyCourseListingImg(), holder.mIvEarlyBirdSpecial);
                holder.mCountDownView.setStopTime(((isEarly ? endTime : stopTime) - baseTime) / 1000);
                holder.mTvCourseTypa.setText(isEarly ? "距活动结束仅剩" : "距停售仅剩");
                if (!StringUtil.isNullOrEmpty(trainList.get(position).getEarlyBackgroundColor())) {
                    holder.mCountDownView.setTextViewBgColor(trainList.get(position).getEarlyBackgroundColor());
                }
                holder.mCountDownView.setTextViewMargin(DeviceUtil.dpToPxRoundedApp(2), 0, DeviceUtil.dpToPxRoundedApp(2), 0);
                holder.mCountDownView.setfixed_w(true);
                holder.mCountDownView.setDuration(true);

                holder.mCountDownView.setOnDayClickListener(new CountDownView.setOnDayClickListener() {
                    @Override
                    public void onDayClick(long day) {
                        holder.mTvDay.setText(String.valueOf(day));
                    }
                });
            }

            holder.roundView.setRectAdius(2);
            // The band shows for unbought rows inside the stop or early window; bought rows never
            // show it.
            holder.mRelativeEarlyLayout.setVisibility(trainList.get(position).isBought() || !isStop && !isEarly ? View.GONE : View.VISIBLE);
            holder.mTvMoney.setTextSize(price > 0 && !trainList.get(position).isBought() ? 22 : 19);
            PriceUtil.setPriceTextWithStatus(holder.mTvMoney, price, trainList.get(position).isBought(), price > 0);

            // The offline label appears only for parentTypeId 3, the same rows that count seats.
            holder.mTvOfflineCourse.setVisibility(trainList.get(position).getParentTypeId() == 3 ? View.VISIBLE : View.GONE);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BuriedPointUtil.setPendingPage("", "发现【精选】的执兽培训展示位");
                    // Rows with parentTypeId 3 open the offline web page. Otherwise, goods type 1
                    // opens the course detail, and any other type opens the system-class page.
                    if (trainList.get(position).getParentTypeId() == 3) {
                        OfflineWebActivity.start(activity, trainList.get(position).getGoodsId(), 0);
                    } else {
                        if (trainList.get(position).getGoodsType() == 1) {
                            CourseDetailActivity.start(activity, trainList.get(position).getGoodsId());
                        } else {
                            SystemClassActivity.start(activity, trainList.get(position).getGoodsId());
                        }
                    }
                }
            });
        }
    }

    class MyZhiShouHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.relative_early)
        RoundRelativeLayout mRelativeEarly;
        @BindView(R.id.view_early)
        View mViewEarly;
        @BindView(R.id.iv_early_bird_special)
        ImageView mIvEarlyBirdSpecial;
        @BindView(R.id.mCountDownView)
        CountDownView mCountDownView;
        @BindView(R.id.tv_course_type)
        TextView mTvCourseTypa;
        @BindView(R.id.tv_day)
        TextView mTvDay;
        @BindView(R.id.tv_number)
        TextView mTvNumber;
        @BindView(R.id.iv_home_top)
        ImageView mIvHomeTop;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.text_course_class_hour)
        TextView mTextCourseClassHour;
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.roundView)
        RoundView roundView;
        @BindView(R.id.relative_early_layout)
        RelativeLayout mRelativeEarlyLayout;
        @BindView(R.id.tv_offline_course)
        TextView mTvOfflineCourse;

        MyZhiShouHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Live-preview list, one row per liveList entry.
     */
    class LiveTrailerAdapter extends RecyclerView.Adapter<MyLiveTrailerHolder> {

        private Context context;

        LiveTrailerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return liveList.size();
        }

        @NonNull
        @Override
        public MyLiveTrailerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_live_trailer, parent, false);
            return new MyLiveTrailerHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyLiveTrailerHolder holder, final int position) {
            // The live badge shows only for taskStatus 1.
            holder.mLinearLive.setVisibility(liveList.get(position).getTaskStatus() == 1 ?
                    View.VISIBLE : View.GONE);
            GlideUtils.loadRoundedUrl(liveList.get(position).getTeacherIcon(),
                    holder.mImageTeacherCover, 100);
            holder.mTvTitle.setText(liveList.get(position).getName());
            holder.mTextSource.setVisibility(TextUtils.isEmpty(liveList.get(position).getSource()) ? View.GONE : View.VISIBLE);
            holder.mTextSource.setText(liveList.get(position).getSource());
            // A charged lesson whose attempt is not 1 gets a member tag chosen by vipType, or
            // none. Any other lesson gets the free-to-learn tag. The tag's background and colour
            // follow the same test.
            holder.mTvCourseVip.setText(liveList.get(position).isCharge() && liveList.get(position).getAttempt() != 1 ?
                            (liveList.get(position).getVideoVipType() == 1 ? "畅学会员折扣" :
                        liveList.get(position).getVideoVipType() == 2 ? "畅学会员免费" : "") : "免费学");
            holder.mTvCourseVip.setVisibility(StringUtil.isNullOrEmpty(holder.mTvCourseVip.getText().toString()) ? View.GONE : View.VISIBLE);
            holder.mTvCourseVip.setBackgroundResource(liveList.get(position).isCharge() && liveList.get(position).getAttempt() != 1 ?
                    R.drawable.bg_home_recommend : R.drawable.bg_home_free);
            holder.mTvCourseVip.setTextColor(liveList.get(position).isCharge() && liveList.get(position).getAttempt() != 1 ?
                    getResources().getColor(R.color.color4D320C) : getResources().getColor(R.color.colorFF7040));
            holder.mTextLiveTime.setText(liveList.get(position).getLivePhrase());

            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) holder.mTvTitle.getLayoutParams();
            // The title's right margin reserves 96dp for member tags and 60dp for either free tag.
            lp.rightMargin = DeviceUtil.dpToPxRoundedApp(holder.mTvCourseVip.getText().toString().startsWith("畅学会员") ? 96 :
                    holder.mTvCourseVip.getText().toString().equals("免费课程") || holder.mTvCourseVip.getText().toString().equals("免费学") ? 60 : 0);
            holder.mTvTitle.setLayoutParams(lp);

            holder.mTextLiveCourseDetail.setText(liveList.get(position).getTeacherName() + " | "
                    + liveList.get(position).getGoodName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Access is checked before routing. With access, the classroom opens at this
                    // task; without it, the course detail opens at the chapter. Only the success
                    // callback is handled here.
                    ApiRequest.checkoutGoodsAccess(liveList.get(position).getGoodsId(), 1, new ApiRequestListener<CheckOutBean>() {
                        @Override
                        public void onSuccess(@NonNull CheckOutBean checkOutBean) {
                            super.onSuccess(checkOutBean);

                            BuriedPointUtil.setPendingPage("", "精选-直播预告");

                            if (checkOutBean.isHasAccess()) {
                                ClassRoomActivity.startWithTask(activity,
                                        liveList.get(position).getGoodsId(),
                                        liveList.get(position).getTaskId());
                            } else {
                                CourseDetailActivity.startChapter(activity,
                                        liveList.get(position).getGoodsId(),
                                        liveList.get(position).getTaskId(), true, true);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Horizontal open-course cards, sized so about one and a fifth cards fit on screen.
     */
    class GoodCourseAdapter extends RecyclerView.Adapter<MyGoodCourseHolder> {

        private Context context;

        GoodCourseAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return openCourseList.size();
        }

        @NonNull
        @Override
        public MyGoodCourseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_gongkaike, parent, false);
            return new MyGoodCourseHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyGoodCourseHolder holder, final int position) {
            ViewGroup.LayoutParams lp1 = holder.itemView.getLayoutParams();
            // Integer division happens before the multiply: a 1080px short side gives 1080 / 16 =
            // 67, then 67 * 13 = 871px.
            lp1.width = DeviceUtil.getShortSidePixels(activity) / 16 * 13;
            holder.itemView.setLayoutParams(lp1);

            // The first card gets 16dp on its outer left and the last 16dp on its outer right,
            // with 6dp between cards. A single card takes the first branch.
            if (position == 0) {
                holder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(16), 0, DeviceUtil.dpToPxRoundedApp(6), 0);
            } else if (position == openCourseList.size() - 1) {
                holder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(6), 0, DeviceUtil.dpToPxRoundedApp(16), 0);
            } else {
                holder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(6), 0, DeviceUtil.dpToPxRoundedApp(6), 0);
            }

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.mRecyclerView.setLayoutManager(linearLayoutManager);
            holder.mRecyclerView.setAdapter(new MyTeamAdapter(context, openCourseList.get(position).getTeacherList(),
                    true, 4));
            holder.mRecyclerView.setNestedScrollingEnabled(false);
            holder.mRecyclerView.setLayoutFrozen(true);

            holder.mTvTitle.setText(openCourseList.get(position).getName());
            holder.mTextLiveTime.setText("共" + openCourseList.get(position).getTaskCount() + "课时"
                    + (StringUtil.isNullOrEmpty(openCourseList.get(position).getShowTime()) ? "" : " | " + openCourseList.get(position).getShowTime()));
            holder.mTextSource.setText(openCourseList.get(position).getSource());
            holder.mTextSource.setVisibility(TextUtils.isEmpty(holder.mTextSource.getText().toString()) ? View.GONE : View.VISIBLE);
            // Type 1 counts learners; any other type counts sign-ups. Bought courses show the
            // signed-up label instead of the free price.
            holder.mTvNumber.setText("已有" + openCourseList.get(position).getStudyCount() +
                    (openCourseList.get(position).getType() == 1 ? "人学习" : "人报名"));
            holder.mTvMoney.setText(openCourseList.get(position).isBought() ? "已报名" : "免费");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (openCourseList.get(position).getGoodsType() == 2) {
                        SystemClassActivity.start(activity, openCourseList.get(position).getGoodsId());
                    } else {
                        CourseDetailActivity.start(activity, openCourseList.get(position).getGoodsId());
                    }
                }
            });
        }
    }

    /**
     * Horizontal album cards, one per specialList entry.
     */
    class AlbumAdapter extends RecyclerView.Adapter<MyAlbumHolder> {

        private Context context;

        AlbumAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return specialList.size();
        }

        @NonNull
        @Override
        public MyAlbumHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_album, parent, false);
            return new MyAlbumHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyAlbumHolder holder, final int position) {
            ViewGroup.LayoutParams lp1 = holder.itemView.getLayoutParams();
            // Cards are 7/16 of the short side after integer division: 1080 / 16 = 67, then 67 * 7
            // = 469px.
            lp1.width = DeviceUtil.getShortSidePixels(activity) / 16 * 7;
            holder.itemView.setLayoutParams(lp1);

            GlideUtils.loadUrl(specialList.get(position).getCoverUrl(), holder.mImageCover);
            holder.mTextName.setText(specialList.get(position).getTitle());
            holder.mTextCount.setText("为您推荐" + specialList.get(position).getTaskNumber() + "节课");
            holder.mImageCover.setRectAdius(DeviceUtil.dpToPxApp(6));
            holder.mRoundView.setRectAdius(DeviceUtil.dpToPxApp(6));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the album detail using the entry's manageId.
                    HomeAlbumDetailActivity.launch(activity, specialList.get(position).getManageId());
                }
            });
        }
    }
}
