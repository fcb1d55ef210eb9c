/*
 * Shows one channel of a course home feed as a single list: a header block with banner,
 * open-course strip and album strip, then an offline-course block, a course section title, a paged
 * list of courses and a footer. Each network response fills the shared lists and itemTypes,
 * HomeMixedAdapter maps list positions onto them, and the nested adapters read the same fields
 * directly. Page 1 is loaded by lazyLoad, by onRefresh or by a HomeRefreshEvent for this tab, and
 * later pages are loaded by the scroll listener. refreshGeneration makes late replies to a
 * replaced refresh do nothing, and coverTimers holds the cover-cycling timers so onDestroyView can
 * cancel them.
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
import android.text.TextUtils;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.home.ChildHomeBean;
import education.comzechengeducation.bean.home.Courses;
import education.comzechengeducation.bean.home.OfflineList;
import education.comzechengeducation.bean.home.OpenCourseList;
import education.comzechengeducation.bean.home.SpecialList;
import education.comzechengeducation.bean.question.ImgList;
import education.comzechengeducation.event.HomeRefreshEvent;
import education.comzechengeducation.event.EventHomeScroll;
import education.comzechengeducation.home.course.OfflineTypeActivity;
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
import education.comzechengeducation.widget.CountDownView;
import education.comzechengeducation.widget.FlyBanner;
import education.comzechengeducation.widget.GestureRecyclerView;
import education.comzechengeducation.widget.RoundRelativeLayout;
import education.comzechengeducation.widget.RoundView;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;
import education.comzechengeducation.widget.viewpagerindicator.NewTabPageIndicator;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the RefreshLoadMoreLayout callback. Only onRefresh does work, because load-more is
 * switched off in onViewCreated and paging is driven by the RecyclerView scroll listener.
 */
public class JiNengHomeFragment extends BaseFragment implements RefreshLoadMoreLayout.CallBack {

    /**
     * Nested adapters for the header's open-course and album strips and for the offline block.
     * Each one is created on its first bind and then kept, so later binds only notify it.
     */
    private JiNengHomeFragment.GoodCourseAdapter goodCourseAdapter;
    private JiNengHomeFragment.AlbumAdapter albumAdapter;
    private JiNengHomeFragment.OfflineAdapter offlineAdapter;
    /**
     * Every cover timer started by OfflineAdapter. A timer is removed from the list when its
     * holder is bound again, and onDestroyView cancels and clears whatever is left.
     */
    private final ArrayList<CountDownTimer> coverTimers = new ArrayList<>();

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    private JiNengHomeFragment.ItemSubjectAdapter itemSubjectAdapter;
    private JiNengHomeFragment.HomeMixedAdapter mixedAdapter;

    private long startTime;
    /**
     * The header lists are replaced as a whole on each page-1 reply. The banner, GoodCourseAdapter
     * and AlbumAdapter read these fields at bind time, so reassigning them and notifying is enough
     * to show new data.
     */
    private ArrayList<ImgList> rotationList = new ArrayList<>();
    private ArrayList<OpenCourseList> openCourseList = new ArrayList<>();
    private ArrayList<SpecialList> specialList = new ArrayList<>();
    private View rootView;
    /**
     * Offline groups from the last page-1 reply, each already given its max text height.
     * OfflineAdapter and CoverCountdownTimer index into this list.
     */
    ArrayList<OfflineList> offlineList = new ArrayList<>();
    /**
     * Course rows. A page-1 reply replaces this list with its records, and later pages append
     * their records to it.
     */
    private ArrayList<Courses> courseList = new ArrayList<>();
    /**
     * View types of the rows that sit above the courses, in display order: 0 for the banner
     * header, 3 for the offline block and 5 for the course section title. The list is rebuilt on
     * every page-1 reply.
     */
    private ArrayList<Integer> itemTypes = new ArrayList<>();
    /**
     * Time taken from the most recent reply. All early-bird and sale-end checks in the course rows
     * compare against this value, not against the device clock.
     */
    private long currentTime;

    private TextView textIdentitySelect;
    private ImageView imageIdentitySelect;
    private ImageView ivSeeLive;
    @BindView(R.id.view_top)
    View viewTop;
    private ImageView ivHomeNotice;
    private ImageView ivSelectStudyChannel;
    private NewTabPageIndicator indicator;
    /**
     * Channel label, category code and tab position. They are seeded from the arguments in
     * onViewCreated and overwritten by HomeRefreshEvents whose position matches this tab.
     */
    private String channelName;
    private String categoryCode;
    private int position;

    /**
     * Events are matched by tab position, so only the fragment for that tab reacts. Before
     * lazyLoad has run, the new code and key are only stored and the first load uses them. After
     * that, the list jumps to the top, scrollOffset is zeroed so it matches the jump, the refresh
     * layout gets the at-top type 0 that the scroll listener also uses, and page 1 is reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventHomeRefreshData(HomeRefreshEvent event) {
        if (event.position == position) {
            categoryCode = event.code;
            channelName = event.key;
            if (!dataRequested) {
                return;
            }
            mRefreshLoadMoreLayout.setType(0);
            mRecyclerView.scrollToPosition(0);
            scrollOffset = 0;
            onRefresh();
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept on the fragment and returned again when the view is recreated.
        // This keeps the bound fields, the scroll listener and the adapters on the same widgets.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_jineng_home, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters here because onViewCreated registers again every time the view is created.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Stops every cover timer so none of them keeps loading images into holders that belong to
        // a destroyed view.
        for (CountDownTimer timer : coverTimers) {
            timer.cancel();
        }
        coverTimers.clear();
        // Detaches the cached root from its old parent. A View that still has a parent cannot be
        // added to the new container when onCreateView returns it again.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // Increasing the generation makes any reply still in flight from an earlier request return
        // without touching the lists. Setting pageNum to 1 makes the next reply rebuild the header
        // rows and the course list.
        refreshGeneration++;
        pageNum = 1;
        loadDataIfReady();

    }

    /**
     * Left empty: load-more is disabled in onViewCreated, and further pages are requested by the
     * scroll listener.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds against rootView, the cached view returned by onCreateView, so the bound fields
        // always refer to that one view tree.
        ButterKnife.bind(this, rootView);
        // Guarded because EventBus rejects registering the same subscriber twice, and this method
        // runs again whenever the view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Arguments are read only while channelName is still empty. This way, values set by a
        // HomeRefreshEvent are not overwritten when the view is recreated.
        if (StringUtil.isNullOrEmpty(channelName)) {
            channelName = (String) getArguments().get("key");
            categoryCode = (String) getArguments().get("code");
            position = (int) getArguments().get("position");
        }

        // Sizes the top spacer to 106dp plus the status bar height. The footer later uses this
        // spacer's height as its own bottom padding.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewTop.getLayoutParams();
        params.height = DeviceUtil.dpToPxRoundedApp(106) + StatusBarUtils.getStatusBarHeight();
        params.weight = -1f;

        // Pull-to-refresh is enabled and the layout's own load-more is disabled, which leaves
        // paging to the scroll listener below.
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this)
                .canRefresh(true).canLoadMore(false));
        // These views are looked up in the host activity's layout rather than in rootView.
        textIdentitySelect = activity.findViewById(R.id.text_identity_select);
        imageIdentitySelect = activity.findViewById(R.id.image_identity_select);
        ivSeeLive = activity.findViewById(R.id.iv_see_live);
        ivHomeNotice = activity.findViewById(R.id.iv_home_notice);
        ivSelectStudyChannel = activity.findViewById(R.id.iv_select_study_channel);
        indicator = activity.findViewById(R.id.indicator);

        LinearLayoutManager llm = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(llm);
        mixedAdapter = new JiNengHomeFragment.HomeMixedAdapter(activity);
        mRecyclerView.setAdapter(mixedAdapter);

        // The RecyclerView lives on together with the cached rootView across view recreation. The
        // previous listener is removed first so that only one listener is ever attached.
        if (scrollListener != null) {
            mRecyclerView.removeOnScrollListener(scrollListener);
        }
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Posted before scrollOffset is updated, so the event carries both the new total
                // (scrollOffset + dy) and the previous total.
                EventBus.getDefault().post(new EventHomeScroll(null, 0, scrollOffset + dy, 0, scrollOffset));

                // scrollOffset is a running sum of dy since the last reset. While it is positive
                // the refresh layout gets type 2, and at the top it gets type 0.
                scrollOffset += dy;
                mRefreshLoadMoreLayout.setType(scrollOffset > 0 ? 2 : 0);
                // RecyclerView also calls onScrolled with 0, 0 after layout changes. Those calls
                // update the offset state but skip the paging check.
                if (dx == 0 && dy == 0) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Asks for the next page when the last visible row is within 5 of the end. For
                // example, with 23 rows and row 18 visible, 18 + 5 >= 23, so the next page is
                // requested. The check pageNum == lastLoadedPage means no request is pending,
                // because pageNum is raised here and lastLoadedPage only catches up in onResponse.
                // reachedEnd stops paging after the server's last page.
                if (lastVisibleItem + 5 >= layoutManager.getItemCount() && !reachedEnd &&  pageNum == lastLoadedPage) {
                    pageNum++;
                    loadDataIfReady();
                }
            }
        };
        mRecyclerView.addOnScrollListener(scrollListener);

    }

    /**
     * Running vertical scroll offset in pixels. A HomeRefreshEvent resets it to 0 together with
     * scrollToPosition(0).
     */
    int scrollOffset = 0;
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * Becomes true in lazyLoad. Until then, HomeRefreshEvents only store the new channel values.
     */
    private boolean dataRequested = false;

    /**
     * On becoming visible, records startTime and starts the BuriedPointUtil page timer. On
     * becoming hidden after having been shown, and only while the main tab is 0, stores this
     * channel's label both as the previous page and in NewHomeFragment.discoverTitle. startTime
     * stays 0 until the first visible call, so a fragment that was never shown skips the hidden
     * branch.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            startTime = System.currentTimeMillis();
            BuriedPointUtil.markPageStart();
        } else {
            if (startTime > 0 && MainActivity.currentTab == 0) {
                BuriedPointUtil.savePreviousPage("发现【" + channelName + "】", "", "二级页");
                NewHomeFragment.discoverTitle = "发现【" + channelName + "】";
            }
        }
    }

    /**
     * Paging state. pageNum is the page most recently requested, lastLoadedPage is the page whose
     * reply was last applied, and reachedEnd says whether that page was the server's last.
     * refreshGeneration increases on every refresh.
     */
    private boolean reachedEnd = false;
    private int pageNum = 1;
    private int lastLoadedPage = 1;
    private int refreshGeneration = 0;

    /**
     * Does nothing until ButterKnife has bound the view. Otherwise it requests page pageNum for
     * categoryCode and captures the current generation, which both callbacks compare against so
     * that a reply to a replaced refresh is ignored.
     */
    private void loadDataIfReady() {
        if (mRefreshLoadMoreLayout == null) {
            return;
        }

        final int generation = refreshGeneration;
        ApiRequest.getChildHomeMore(pageNum, categoryCode, new ResponseCallback<ChildHomeBean>() {
            @Override
            public void onResponse(ChildHomeBean result) {
                if (generation != refreshGeneration) {
                    return;
                }
                currentTime = result.getCurrentTime();
                // Branches on the field pageNum as it stands when the reply arrives. Page 1 clears
                // the course rows and header types, stops the refresh indicator and rebuilds
                // itemTypes in display order.
                if (pageNum == 1) {
                    courseList.clear();
                    itemTypes.clear();
                    mRefreshLoadMoreLayout.stopRefresh();
                    if (result == null) {
                        return;
                    }

                    rotationList = result.getRotationList();
                    openCourseList = result.getOpenCourseList();
                    specialList = result.getSpecialList();
                    // The banner header row is added when any one of its three lists has items.
                    // The holder then hides each empty section on its own.
                    if (!(rotationList.isEmpty() && specialList.isEmpty() && openCourseList.isEmpty()))
                        itemTypes.add(0);
                    // For each offline group, measures every sub-item name at a content width of
                    // the short screen side minus 64dp when the group has a single sub-item, or
                    // minus 100dp when it has several. The tallest height is stored on the group.
                    // For example, a 1080px short side at density 3 gives 1080 - 300 = 780px for a
                    // group with several sub-items. OfflineAdapter later hands the stored max
                    // height to MyOfflineSubphaseAdapter.
                    for (int i = 0; i < result.getOfflineList().size(); i++) {
                        int max = 0;
                        for (int j = 0; j < result.getOfflineList().get(i).getSubList().size(); j++) {
                            int contentWidth = result.getOfflineList().get(i).getSubList().size() == 1 ?
                                    DeviceUtil.getShortSidePixels(activity) - DeviceUtil.dpToPxRoundedApp(64) :
                                    DeviceUtil.getShortSidePixels(activity) - DeviceUtil.dpToPxRoundedApp(100);
                            int TvHeight = TextUtil.getWrappedTextHeight(activity,
                                    result.getOfflineList().get(i).getSubList().get(j).getName(), contentWidth);
                            if (max < TvHeight) {
                                max = TvHeight;
                            }
                        }
                        result.getOfflineList().get(i).setMaxHeight(max);

                    }
                    offlineList = result.getOfflineList();
                    if (!offlineList.isEmpty())
                        itemTypes.add(3);
                    // The course section title row is added only when page 1 returned at least one
                    // course.
                    if (!result.getCoursePage().getRecords().isEmpty())
                        itemTypes.add(5);
                    // Paging ends when the requested page equals the reported page count. For
                    // example, page 3 of 3 sets reachedEnd, which stops the scroll listener and
                    // switches the footer to its end text.
                    reachedEnd = pageNum == result.getCoursePage().getPages();
                    courseList = result.getCoursePage().getRecords();
                } else {
                    // Later pages append their records behind the rows already shown.
                    courseList.addAll(result.getCoursePage().getRecords());
                    reachedEnd = pageNum == result.getCoursePage().getPages();
                }
                mixedAdapter.notifyDataSetChanged();
                // lastLoadedPage catches up with pageNum only after the data has been applied.
                // This is what lets the scroll listener request the next page.
                lastLoadedPage = pageNum;
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Only a failure for the current generation stops the refresh indicator, so a
                // stale failure cannot end a newer refresh.
                if (generation == refreshGeneration) {
                    mRefreshLoadMoreLayout.stopRefresh();
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Issues the first page-1 request and then marks data as requested, so later
        // HomeRefreshEvents trigger a reload instead of only storing the channel.
        loadDataIfReady();
        dataRequested = true;
    }


    /**
     * Holder for one offline course card. countDownTimer is the timer currently cycling this
     * card's teacher cover, and it is replaced on each bind.
     */
    class MyOfflineHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_teacher_cover)
        ImageView mImageTeacherCover;
        @BindView(R.id.view_gradient)
        View mViewGradient;
        @BindView(R.id.text_day)
        TextView mTextDay;
        @BindView(R.id.relative_offline)
        RelativeLayout mRelativeOffline;
        @BindView(R.id.mRoundRelativeLayout)
        RoundRelativeLayout mRoundRelativeLayout;
        @BindView(R.id.text_subtitle1)
        TextView mTextSubtitle1;
        @BindView(R.id.text_subtitle2)
        TextView mTextSubtitle2;
        @BindView(R.id.recycler_offline)
        RecyclerView mRecyclerOffline;
        /**
         * Null until the first bind. After that it always points at the timer most recently
         * created for this holder.
         */
        CountDownTimer countDownTimer = null;


        MyOfflineHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Holder for the course section title row, view type 5, with its link to more courses.
     */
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
     * Holder for one course row, used for view type 6 in HomeMixedAdapter and by
     * ItemSubjectAdapter. Each bind toggles the early-bird banner, the sale-end day row and the
     * VIP discount row.
     */
    class MyItemSubjectHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_course_subject)
        TextView mTextSourceSubject;
        @BindView(R.id.text_course_name)
        TextView mTextCourseName;
        @BindView(R.id.text_course_class_hour)
        TextView mTextCourseClassHour;
        @BindView(R.id.tv_course_vip)
        TextView mTvCourseVip;
        @BindView(R.id.tv_original_price)
        TextView mTvOriginalPrice;
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.tv_number)
        TextView mTvNumber;
        @BindView(R.id.mRecyclerView)
        RecyclerView mRecyclerView;

        @BindView(R.id.iv_early_bird_special)
        ImageView mIvEarlyBirdSpecial;
        @BindView(R.id.relative_early_layout)
        RelativeLayout mRelativeEarlyLayout;
        @BindView(R.id.relative_early)
        RoundRelativeLayout mRelativeEarly;

        @BindView(R.id.view_early)
        View mViewEarly;
        @BindView(R.id.mCountDownView)
        CountDownView mCountDownView;
        @BindView(R.id.mCountDownView1)
        CountDownView mCountDownView1;
        @BindView(R.id.text_day)
        TextView mTextDay;
        @BindView(R.id.tv_day)
        TextView mTvDay;
        @BindView(R.id.tv_course_type)
        TextView mTvCourseTypa;
        @BindView(R.id.mLinearLayout1)
        LinearLayout mLinearLayout1;
        @BindView(R.id.linear_vip_discount)
        LinearLayout mLinearVipDiscount;
        @BindView(R.id.text_vip_discount_price)
        TextView mTextVipDiscountPrice;
        @BindView(R.id.roundView)
        RoundView roundView;

        MyItemSubjectHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    class MyPreferredOpenCourseHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_good_course)
        RecyclerView mRecyclerGoodCourse;

        MyPreferredOpenCourseHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Binds course rows straight from courseList, with the row index equal to the course index. It
     * uses the same sale-window price rules as the course rows in HomeMixedAdapter, and its
     * learner line always uses the 已有N人学习 wording.
     */
    class ItemSubjectAdapter extends RecyclerView.Adapter<MyItemSubjectHolder> {

        private Context context;

        ItemSubjectAdapter(Context aContext) {
            context = aContext;
        }

        @Override
        public int getItemCount() {
            return courseList.size();
        }

        @Override
        @NonNull
        public JiNengHomeFragment.MyItemSubjectHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_item_subject, viewGroup, false);
            return new JiNengHomeFragment.MyItemSubjectHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyItemSubjectHolder holder, int position) {
            holder.mTextCourseName.setText(courseList.get(position).getName());
            holder.mTextSourceSubject.setText(courseList.get(position).getSource());
            // Shows the lesson count, and adds the show time after a separator only when it is not
            // empty.
            holder.mTextCourseClassHour.setText("共" + courseList.get(position).getTaskCount() + "课时" + (StringUtil.isNullOrEmpty(courseList.get(position).getShowTime()) ? "" : (" | " + courseList.get(position).getShowTime())));
            LinearLayoutManager Li = new LinearLayoutManager(context);
            Li.setOrientation(RecyclerView.HORIZONTAL);
            holder.mRecyclerView.setLayoutManager(Li);
            holder.mRecyclerView.setAdapter(new MyTeamAdapter(context, courseList.get(position).getTeacherList(), true, 6));
            holder.mRecyclerView.setNestedScrollingEnabled(false);
            holder.mRecyclerView.setLayoutFrozen(true);

            long buyEndTime;    //支付结束时间
            float EndSalePrice; //支付结束阶段价
            long current = currentTime;
            long EarlyEndTime = courseList.get(position).getEarlyEndTime();
            long EarlyStartTime = courseList.get(position).getEarlyStartTime();
            buyEndTime = courseList.get(position).getBuyEndTime();
            // True only when a sale end is set, has not passed, and is less than 432000000 ms (5
            // days) away.
            boolean isPayEnd = (buyEndTime < current && buyEndTime != 0) || buyEndTime - current >= 432000000 || buyEndTime == 0 ? false : true;//支付结束时间为5天以内
            boolean isEarlyPrice = (EarlyEndTime > current && EarlyStartTime < current) ? true : false;//是否是早鸟价

            // The sale-end price takes priority over the early-bird price. Each one falls back to
            // priceCash when its own price is not positive.
            if (isPayEnd) {
                if (courseList.get(position).getEndSalePrice() > 0) {
                    EndSalePrice = courseList.get(position).getEndSalePrice();
                } else {
                    EndSalePrice = courseList.get(position).getPriceCash();
                }
            } else if (isEarlyPrice) {
                if (courseList.get(position).getEarlyCash() > 0) {
                    EndSalePrice = courseList.get(position).getEarlyCash();
                } else {
                    EndSalePrice = courseList.get(position).getPriceCash();
                }
            } else {
                EndSalePrice = courseList.get(position).getPriceCash();
            }

            // The struck-through list price is shown only for unbought courses whose priceCash is
            // above the price actually charged.
            holder.mTvOriginalPrice.setVisibility(courseList.get(position).isBought() || !(courseList.get(position).getPriceCash() > EndSalePrice) ? View.GONE : View.VISIBLE);
            holder.mTvOriginalPrice.setText(PriceUtil.formatDinPriceTrimmed(holder.mTvOriginalPrice, courseList.get(position).getPriceCash()));
            holder.mTvOriginalPrice.getPaint().setFlags(holder.mTvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.mTvMoney.setTextSize((EndSalePrice > 0 && !courseList.get(position).isBought()) ? 22 : 19);
            PriceUtil.setPriceTextWithStatus(holder.mTvMoney, EndSalePrice, courseList.get(position).isBought(), EndSalePrice > 0);

            holder.mTvNumber.setText("已有" + courseList.get(position).getStudyCount() + "人学习");
            holder.mTvCourseVip.setText(!courseList.get(position).isCharge() ? "免费课程" : (courseList.get(position).getVideoVipType() == 1 ? "畅学会员折扣" : (courseList.get(position).getVideoVipType() == 2 ? "畅学会员免费" : "")));
            holder.mTvCourseVip.setVisibility(StringUtil.isNullOrEmpty(holder.mTvCourseVip.getText().toString()) ? View.GONE : View.VISIBLE);
            holder.mTvCourseVip.setBackgroundResource(courseList.get(position).isCharge() ? R.drawable.bg_home_recommend : R.drawable.bg_home_free);
            holder.mTvCourseVip.setTextColor(courseList.get(position).isCharge() ? getResources().getColor(R.color.color4D320C) : getResources().getColor(R.color.colorFF7040));

            holder.mLinearVipDiscount.setVisibility(courseList.get(position).getVideoVipType() == 1 ? View.VISIBLE : View.GONE);
            holder.mTextVipDiscountPrice.setText("会员折扣价" + PriceUtil.formatDinPriceTrimmed(holder.mTextVipDiscountPrice, EndSalePrice - courseList.get(position).getVipPrice()));

            holder.mTextCourseName.setPadding(0, 0, DeviceUtil.dpToPxRoundedApp(holder.mTvCourseVip.getText().toString().startsWith("畅学会员") ? 96 : holder.mTvCourseVip.getText().toString().equals("免费课程") ? 60 : 0), 0);
            holder.mTvNumber.setVisibility(View.VISIBLE);

            // The promotion area is considered only for courses that are paid and not yet bought.
            // Near a sale end it shows either the banner or the day countdown, and otherwise it
            // depends on the early-bird window.
            if (!courseList.get(position).isBought() && courseList.get(position).isCharge()) {
                if (isPayEnd) {
                    if (holder.mTvOriginalPrice.getVisibility() != View.GONE || !courseList.get(position).isCharge() || courseList.get(position).isBought()) {
                        holder.mRelativeEarlyLayout.setVisibility(View.VISIBLE);
                    } else {
                        holder.mRelativeEarlyLayout.setVisibility(View.GONE);
                        holder.mTvNumber.setVisibility(View.GONE);
                        holder.mCountDownView1.setStopTime(courseList.get(position).getBuyEndTime(), current);
                        holder.mCountDownView1.setOnDayClickListener(new CountDownView.setOnDayClickListener() {
                            @Override
                            public void onDayClick(long day) {
                                holder.mLinearLayout1.setVisibility((day < 5 && day >= 0) ? View.VISIBLE : View.GONE);
                                holder.mTextDay.setText(String.valueOf(day));
                            }
                        });
                    }
                } else {
                    if (isEarlyPrice) {
                        holder.mRelativeEarlyLayout.setVisibility(View.VISIBLE);
                    } else {
                        holder.mRelativeEarlyLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                holder.mRelativeEarlyLayout.setVisibility(View.GONE);
            }

            // The banner colors come from the course data and must be strings that
            // Color.parseColor accepts.
            if (holder.mRelativeEarlyLayout.getVisibility() == View.VISIBLE
                    && !StringUtil.isNullOrEmpty(courseList.get(position).getEarlyCourseListingColor())) {
                holder.mRelativeEarly.setBackgroundColor(Color.parseColor(courseList.get(position).getEarlyCourseListingColor()));
                holder.mViewEarly.setBackgroundColor(Color.parseColor(courseList.get(position).getEarlyCourseListingColor()));
                GlideUtils.loadUrl(courseList.get(position).getEarlyCourseListingImg(), holder.mIvEarlyBirdSpecial);
                holder.mCountDownView.setStopTime(((isEarlyPrice ? EarlyEndTime : buyEndTime) - current) / 1000);
                holder.mTvCourseTypa.setText(isEarlyPrice ? "距活动结束仅剩" : "距停售仅剩");

                if (!StringUtil.isNullOrEmpty(courseList.get(position).getEarlyBackgroundColor())) {
                    holder.mCountDownView.setTextViewBgColor(courseList.get(position).getEarlyBackgroundColor());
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
            holder.roundView.setRectAdius(2f);
            // The click uses the position captured at bind time. Goods type 2 opens
            // SystemClassActivity, and any other type opens CourseDetailActivity.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (courseList.get(position).getGoodsType() == 2) {
                        SystemClassActivity.start(activity, courseList.get(position).getGoodsId());
                    } else {
                        CourseDetailActivity.start(activity, courseList.get(position).getGoodsId());
                    }
                }
            });

        }
    }

    /**
     * Holder for one card in the header's horizontal open-course strip.
     */
    class MyGoodCourseHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.text_live_time)
        TextView mTextLiveTime;
        @BindView(R.id.text_source)
        TextView mTextSource;
        @BindView(R.id.tv_number)
        TextView mTvNumber;
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.mRecyclerView)
        RecyclerView mRecyclerView;
        @BindView(R.id.mConstraintLayout)
        ConstraintLayout mConstraintLayout;

        MyGoodCourseHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Holder for one card in the header's horizontal album strip.
     */
    class MyAlbumHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_cover)
        ImageView mImageCover;
        @BindView(R.id.text_count)
        TextView mTextCount;
        @BindView(R.id.mRoundView)
        RoundView mRoundView;
        @BindView(R.id.text_name)
        TextView mTextName;

        MyAlbumHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    class MyNewHomeAlbumHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_album)
        RecyclerView mRecyclerAlbum;
        @BindView(R.id.text_album_more)
        TextView mTextAlbumMore;

        MyNewHomeAlbumHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    class MyJinengSubjectHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_subject_name)
        TextView mTextSubjectName;
        @BindView(R.id.recycler_subject)
        RecyclerView mRecyclerSubject;
        @BindView(R.id.text_subject_more)
        TextView mTextSubjectMore;

        MyJinengSubjectHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    class MyJinengOfflineHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_offline_name)
        TextView mTextOfflineMore;
        @BindView(R.id.recycler_offline)
        RecyclerView mRecyclerOffline;
        @BindView(R.id.linear_subject_more)
        LinearLayout mLinearSubjectMore;

        MyJinengOfflineHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Holder for the header row, view type 0: the banner, the open-course strip and the album
     * strip, each with its own container that can be hidden.
     */
    class MyBannerAndKingKongHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mFlyBanner)
        FlyBanner mFlyBanner;
        @BindView(R.id.text_good_course_more)
        TextView mTextGoodCourseMore;
        @BindView(R.id.recycler_good_course)
        GestureRecyclerView mRecyclerGoodCourse;
        @BindView(R.id.linear_good_course)
        LinearLayout mLinearGoodCourse;
        @BindView(R.id.text_album_more)
        TextView mTextAlbumMore;
        @BindView(R.id.recycler_album)
        RecyclerView mRecyclerAlbum;
        @BindView(R.id.linear_album)
        LinearLayout mLinearAlbum;

        MyBannerAndKingKongHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Lays the rows out in three ranges: first the header rows listed in itemTypes, then one row
     * per course, then a single footer.
     */
    class HomeMixedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;

        HomeMixedAdapter(Context aContext) {
            context = aContext;
        }

        @Override
        public int getItemCount() {
            // The extra 1 is the footer. For example, itemTypes [0, 3, 5] with 10 courses gives 3
            // + 10 + 1 = 14 rows.
            return itemTypes.size() + courseList.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // In the 14-row example, positions 0 to 2 return 0, 3 and 5, and positions 3 to 12 map
            // to courses 0 to 9 with type 6. Position 13 gives realPosition 10, which equals the
            // course count, so it returns footer type 8.
            if (itemTypes.size() > position) {
                return itemTypes.get(position);
            }
            int realPosition = position - itemTypes.size();
            return courseList.size() == realPosition ? 8 : 6;
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            RecyclerView.ViewHolder holder;
            // Any type other than 0, 5, 6 and 3, including the footer's 8, gets the footer layout.
            if (viewType == 0) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_banner_and_kingkong1, viewGroup, false);
                holder = new MyBannerAndKingKongHolder(view);
            } else if (viewType == 5) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_subject, viewGroup, false);
                holder = new MySubjectHolder(view);
            } else if (viewType == 6) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_item_subject, viewGroup, false);
                holder = new JiNengHomeFragment.MyItemSubjectHolder(view);
            } else if (viewType == 3) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_jineng_offline, viewGroup, false);
                holder = new MyJinengOfflineHolder(view);
            } else {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_footview, viewGroup, false);
                holder = new MyFootviewHolder(view);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MyBannerAndKingKongHolder) {
                MyBannerAndKingKongHolder viewHolder = (MyBannerAndKingKongHolder) holder;
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.mFlyBanner.getLayoutParams();
                // The banner uses a 1200:506 aspect ratio on the short screen side minus 28dp. For
                // example, with a 1080px short side and 28dp equal to 84px: (1080 - 84) * 506 /
                // 1200 = 419px after integer division.
                params.height = ((DeviceUtil.getScreenShortSide() - DeviceUtil.dpToPxRoundedApp(28)) * 506) / 1200;
                params.topMargin = DeviceUtil.dpToPxRoundedApp(6);
                params.leftMargin = DeviceUtil.dpToPxRoundedApp(16);
                params.rightMargin = DeviceUtil.dpToPxRoundedApp(16);
                viewHolder.mFlyBanner.setLayoutParams(params);
                viewHolder.mFlyBanner.setImagesUrl(rotationList);
                // The header row can exist with no banner images, in which case only the banner is
                // hidden and the strips below it can still show.
                viewHolder.mFlyBanner.setVisibility(rotationList.isEmpty() ? View.GONE : View.VISIBLE);
                viewHolder.mFlyBanner.setOnItemClickListener(new FlyBanner.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        int forwardType;
                        int goodsId;
                        String title;
                        String url;
                        forwardType = rotationList.get(position).getForwardType();
                        goodsId = rotationList.get(position).getGoodsId();
                        title = rotationList.get(position).getTitle();
                        url = rotationList.get(position).getUrl();
                        // Hands the tapped slide's jump type, goods id, title, url and goods data
                        // to WebStartUtil, together with two fixed labels.
                        WebStartUtil.openJumpTarget(activity, forwardType, goodsId, title, url, rotationList.get(position).getGoodsData(), "发现【精选】", "发现页banner");
                    }
                });

                // Each strip hides its own container when its list is empty.
                viewHolder.mLinearGoodCourse.setVisibility(openCourseList.isEmpty() ? View.GONE : View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                viewHolder.mRecyclerGoodCourse.setLayoutManager(linearLayoutManager);
                // The adapter is created once and attached to any list that does not hold it yet.
                // Otherwise binds only notify it, because it reads openCourseList directly.
                if (goodCourseAdapter == null) {
                    goodCourseAdapter = new JiNengHomeFragment.GoodCourseAdapter(activity);
                }
                if (viewHolder.mRecyclerGoodCourse.getAdapter() != goodCourseAdapter) {
                    viewHolder.mRecyclerGoodCourse.setAdapter(goodCourseAdapter);
                } else {
                    goodCourseAdapter.notifyDataSetChanged();
                }

                // This link opens the full course list in mode 2 with the category code. The
                // section title's link uses mode 4 with the channel name instead.
                viewHolder.mTextGoodCourseMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AllCourseActivity.startWithSubject(activity, 2, categoryCode);
                    }
                });
                viewHolder.mRecyclerGoodCourse.setDownListener(new GestureRecyclerView.DownListener() {
                    @Override
                    public void onDowmTouchEventListener(int dowm) {

                    }
                });

                // Albums follow the same pattern as the open-course strip, backed by specialList.
                viewHolder.mLinearAlbum.setVisibility(specialList.isEmpty() ? View.GONE : View.VISIBLE);
                LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(activity);
                linearLayoutManager1.setOrientation(RecyclerView.HORIZONTAL);
                viewHolder.mRecyclerAlbum.setLayoutManager(linearLayoutManager1);
                if (albumAdapter == null) {
                    albumAdapter = new JiNengHomeFragment.AlbumAdapter(activity);
                }
                if (viewHolder.mRecyclerAlbum.getAdapter() != albumAdapter) {
                    viewHolder.mRecyclerAlbum.setAdapter(albumAdapter);
                } else {
                    albumAdapter.notifyDataSetChanged();
                }
                viewHolder.mTextAlbumMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HomeAlbumActivity.startWithCode(activity, categoryCode);
                    }
                });

            } else if (holder instanceof JiNengHomeFragment.MyJinengOfflineHolder) {
                JiNengHomeFragment.MyJinengOfflineHolder viewHolder = (JiNengHomeFragment.MyJinengOfflineHolder) holder;

                // The title is the channel label followed by 线下课, the offline-course suffix.
                viewHolder.mTextOfflineMore.setText(channelName + "线下课");
                LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(activity);
                // The offline cards are stacked vertically in this row, one card for each entry in
                // offlineList.
                viewHolder.mRecyclerOffline.setLayoutManager(linearLayoutManager1);
                if (offlineAdapter == null) {
                    offlineAdapter = new OfflineAdapter(activity);
                }
                if (viewHolder.mRecyclerOffline.getAdapter() != offlineAdapter) {
                    viewHolder.mRecyclerOffline.setAdapter(offlineAdapter);
                } else {
                    offlineAdapter.notifyDataSetChanged();
                }
                viewHolder.mLinearSubjectMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OfflineTypeActivity.start(activity);
                    }
                });

            } else if (holder instanceof MySubjectHolder) {
                MySubjectHolder viewHolder = (MySubjectHolder) holder;

                // The title is the channel label followed by 精品课.
                viewHolder.mTextSubjectName.setText(channelName + "精品课");

                viewHolder.mLinearGoodCourseMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AllCourseActivity.startWithSubject(activity, 4, channelName);

                    }
                });

            } else if (holder instanceof MyItemSubjectHolder) {

                // Course rows come after the header rows, so the course index is the list position
                // minus the number of header rows. For example, position 5 with three header rows
                // is course 2.
                int realPosition = position - itemTypes.size();
                JiNengHomeFragment.MyItemSubjectHolder itemHolder = (JiNengHomeFragment.MyItemSubjectHolder) holder;
                // Adds 16dp of side padding that ItemSubjectAdapter does not set on the same
                // layout.
                itemHolder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(16), 0, DeviceUtil.dpToPxRoundedApp(16), 0);
                itemHolder.mTextCourseName.setText(courseList.get(realPosition).getName());
                itemHolder.mTextSourceSubject.setText(courseList.get(realPosition).getSource());
                // The source line is hidden when the course has no source text.
                itemHolder.mTextSourceSubject.setVisibility(StringUtil.isNullOrEmpty(itemHolder.mTextSourceSubject.getText().toString()) ? View.GONE : View.VISIBLE);
                itemHolder.mTextCourseClassHour.setText("共" + courseList.get(realPosition).getTaskCount() + "课时" + (StringUtil.isNullOrEmpty(courseList.get(realPosition).getShowTime()) ? "" : (" | " + courseList.get(realPosition).getShowTime())));
                LinearLayoutManager Li = new LinearLayoutManager(context);
                Li.setOrientation(RecyclerView.HORIZONTAL);
                itemHolder.mRecyclerView.setLayoutManager(Li);
                // Teacher avatars go into a horizontal list. Nested scrolling and layout are
                // frozen so the avatars neither scroll nor take touch scrolls from the outer list.
                itemHolder.mRecyclerView.setAdapter(new MyTeamAdapter(context, courseList.get(realPosition).getTeacherList(), true, 6));
                itemHolder.mRecyclerView.setNestedScrollingEnabled(false);
                itemHolder.mRecyclerView.setLayoutFrozen(true);

                long buyEndTime;    //支付结束时间
                float EndSalePrice; //支付结束阶段价
                long current = currentTime;
                long EarlyEndTime = courseList.get(realPosition).getEarlyEndTime();
                long EarlyStartTime = courseList.get(realPosition).getEarlyStartTime();
                buyEndTime = courseList.get(realPosition).getBuyEndTime();
                // True only when a sale end is set, has not passed, and is under 432000000 ms (5
                // days) away. For example, a buyEndTime 3 days ahead gives 259200000 < 432000000,
                // so the result is true, while 6 days ahead or a value of 0 gives false.
                boolean isPayEnd = (buyEndTime < current && buyEndTime != 0) || buyEndTime - current >= 432000000 || buyEndTime == 0 ? false : true;//支付结束时间为5天以内
                // The early-bird window is open only strictly between its start and end times.
                boolean isEarlyPrice = (EarlyEndTime > current && EarlyStartTime < current) ? true : false;//是否是早鸟价

                // Picks the price actually charged: the sale-end price if that window is open,
                // otherwise the early-bird price, otherwise priceCash. A non-positive window price
                // also falls back to priceCash. For example, priceCash 299 with earlyCash 199 in
                // an open early-bird window charges 199.
                if (isPayEnd) {
                    if (courseList.get(realPosition).getEndSalePrice() > 0) {
                        EndSalePrice = courseList.get(realPosition).getEndSalePrice();
                    } else {
                        EndSalePrice = courseList.get(realPosition).getPriceCash();
                    }
                } else if (isEarlyPrice) {
                    if (courseList.get(realPosition).getEarlyCash() > 0) {
                        EndSalePrice = courseList.get(realPosition).getEarlyCash();
                    } else {
                        EndSalePrice = courseList.get(realPosition).getPriceCash();
                    }
                } else {
                    EndSalePrice = courseList.get(realPosition).getPriceCash();
                }

                // In that example the list price of 299 is shown struck through, because it is
                // above 199 and the course is not bought.
                itemHolder.mTvOriginalPrice.setVisibility(courseList.get(realPosition).isBought() || !(courseList.get(realPosition).getPriceCash() > EndSalePrice) ? View.GONE : View.VISIBLE);
                itemHolder.mTvOriginalPrice.setText(PriceUtil.formatDinPriceTrimmed(itemHolder.mTvOriginalPrice, courseList.get(realPosition).getPriceCash()));
                itemHolder.mTvOriginalPrice.getPaint().setFlags(itemHolder.mTvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // The price text is 22 when there is a positive price to pay and 19 for free or
                // bought courses.
                itemHolder.mTvMoney.setTextSize((EndSalePrice > 0 && !courseList.get(realPosition).isBought()) ? 22 : 19);
                PriceUtil.setPriceTextWithStatus(itemHolder.mTvMoney, EndSalePrice, courseList.get(realPosition).isBought(), EndSalePrice > 0);
                // For parent type 3, studyCount is treated as remaining seats: 0 or fewer shows
                // the full-booked text, otherwise the seats-left text. All other types show the
                // learner count.
                itemHolder.mTvNumber.setText(courseList.get(realPosition).getParentTypeId() == 3 ? courseList.get(realPosition).getStudyCount() <= 0 ? "已报满" : "还剩" + courseList.get(realPosition).getStudyCount() + "席位" : "已有" + courseList.get(realPosition).getStudyCount() + "人学习");
                // The tag reads 免费课程 for free courses, or one of two 畅学会员 texts for VIP types 1
                // and 2. Any other case leaves it empty, which hides the tag.
                itemHolder.mTvCourseVip.setText(!courseList.get(realPosition).isCharge() ? "免费课程" : (courseList.get(realPosition).getVideoVipType() == 1 ? "畅学会员折扣" : (courseList.get(realPosition).getVideoVipType() == 2 ? "畅学会员免费" : "")));
                itemHolder.mTvCourseVip.setVisibility(StringUtil.isNullOrEmpty(itemHolder.mTvCourseVip.getText().toString()) ? View.GONE : View.VISIBLE);
                itemHolder.mTvCourseVip.setBackgroundResource(courseList.get(realPosition).isCharge() ? R.drawable.bg_home_recommend : R.drawable.bg_home_free);
                itemHolder.mTvCourseVip.setTextColor(courseList.get(realPosition).isCharge() ? getResources().getColor(R.color.color4D320C) : getResources().getColor(R.color.colorFF7040));

                itemHolder.mLinearVipDiscount.setVisibility(courseList.get(realPosition).getVideoVipType() == 1 ? View.VISIBLE : View.GONE);
                // The discount line shows the charged price minus vipPrice. For example, 199 - 50
                // shows 149. The line is visible only for VIP type 1.
                itemHolder.mTextVipDiscountPrice.setText("会员折扣价" + PriceUtil.formatDinPriceTrimmed(itemHolder.mTextVipDiscountPrice, EndSalePrice - courseList.get(realPosition).getVipPrice()));

                // The name's right padding depends on the tag: 96dp for either 畅学会员 tag, 60dp for
                // 免费课程, and 0 with no tag.
                itemHolder.mTextCourseName.setPadding(0, 0, DeviceUtil.dpToPxRoundedApp(itemHolder.mTvCourseVip.getText().toString().startsWith("畅学会员") ? 96 : itemHolder.mTvCourseVip.getText().toString().equals("免费课程") ? 60 : 0), 0);
                itemHolder.mTvNumber.setVisibility(View.VISIBLE);
                // Holders are recycled, so the day row and the day listener from a previous course
                // are cleared before this course decides whether it needs them.
                itemHolder.mLinearLayout1.setVisibility(View.GONE);
                itemHolder.mCountDownView1.setOnDayClickListener(null);

                if (!courseList.get(realPosition).isBought() && courseList.get(realPosition).isCharge()) {
                    if (isPayEnd) {
                        // Given the enclosing check, this test comes down to whether the
                        // struck-through list price is showing. If it is, the banner area is
                        // shown. If not, the banner and learner count are hidden and a day
                        // countdown to the sale end takes their place.
                        if (itemHolder.mTvOriginalPrice.getVisibility() != View.GONE || !courseList.get(realPosition).isCharge() || courseList.get(realPosition).isBought()) {
                            itemHolder.mRelativeEarlyLayout.setVisibility(View.VISIBLE);
                        } else {
                            itemHolder.mRelativeEarlyLayout.setVisibility(View.GONE);
                            itemHolder.mTvNumber.setVisibility(View.GONE);
                            itemHolder.mCountDownView1.setStopTime(courseList.get(realPosition).getBuyEndTime(), current);
                            itemHolder.mCountDownView1.setOnDayClickListener(new CountDownView.setOnDayClickListener() {
                                @Override
                                public void onDayClick(long day) {
                                    // The day row appears only while 0 to 4 days remain.
                                    itemHolder.mLinearLayout1.setVisibility((day < 5 && day >= 0) ? View.VISIBLE : View.GONE);
                                    itemHolder.mTextDay.setText(String.valueOf(day));
                                }
                            });
                        }
                    } else {
                        if (isEarlyPrice) {
                            itemHolder.mRelativeEarlyLayout.setVisibility(View.VISIBLE);
                        } else {
                            itemHolder.mRelativeEarlyLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    itemHolder.mRelativeEarlyLayout.setVisibility(View.GONE);
                }

                if (itemHolder.mRelativeEarlyLayout.getVisibility() == View.VISIBLE
                        && !StringUtil.isNullOrEmpty(courseList.get(realPosition).getEarlyCourseListingColor())) {
                    itemHolder.mRelativeEarly.setBackgroundColor(Color.parseColor(courseList.get(realPosition).getEarlyCourseListingColor()));
                    itemHolder.mViewEarly.setBackgroundColor(Color.parseColor(courseList.get(realPosition).getEarlyCourseListingColor()));
                    GlideUtils.loadUrl(courseList.get(realPosition).getEarlyCourseListingImg(), itemHolder.mIvEarlyBirdSpecial);
                    // The countdown is given in seconds: it counts to the early-bird end while
                    // that window is open, and to the sale end otherwise. For example, 7200000 ms
                    // left becomes 7200.
                    itemHolder.mCountDownView.setStopTime(((isEarlyPrice ? EarlyEndTime : buyEndTime) - current) / 1000);
                    itemHolder.mTvCourseTypa.setText(isEarlyPrice ? "距活动结束仅剩" : "距停售仅剩");

                    if (!StringUtil.isNullOrEmpty(courseList.get(realPosition).getEarlyBackgroundColor())) {
                        itemHolder.mCountDownView.setTextViewBgColor(courseList.get(realPosition).getEarlyBackgroundColor());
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
                itemHolder.roundView.setRectAdius(2f);
                // The click captures realPosition from this bind. Goods type 2 opens
                // SystemClassActivity, and every other type opens CourseDetailActivity.
                itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (courseList.get(realPosition).getGoodsType() == 2) {
                            SystemClassActivity.start(activity, courseList.get(realPosition).getGoodsId());
                        } else {
                            CourseDetailActivity.start(activity, courseList.get(realPosition).getGoodsId());
                        }
                    }
                });

            } else {
                MyFootviewHolder holder1 = (MyFootviewHolder) holder;
                // Before the last page the loading area stays visible with no text. After the last
                // page only the end-of-list text shows.
                holder1.mLinearLayout.setVisibility(reachedEnd ? View.GONE : View.VISIBLE);
                holder1.mTvButtom.setText(reachedEnd ? "— 示例平台是有底线的 —" : "");
                holder1.itemView.setBackgroundResource(R.color.black00);
                // The bottom padding equals the top spacer's height while that spacer is visible,
                // and 0 otherwise.
                holder1.itemView.setPadding(0, 0, 0, viewTop.getVisibility() == View.VISIBLE ? viewTop.getHeight() : 0);
                holder1.mConstraintLayout.setPadding(0, DeviceUtil.dpToPxRoundedApp(12), 0, DeviceUtil.dpToPxRoundedApp(48));
            }

        }
    }

    /**
     * Reads openCourseList at bind time, so the header's notifyDataSetChanged is enough to show a
     * new page-1 reply.
     */
    class GoodCourseAdapter extends RecyclerView.Adapter<MyGoodCourseHolder> {

        private Context context;

        GoodCourseAdapter(Context aContext) {
            context = aContext;
        }

        @Override
        public int getItemCount() {
            return openCourseList.size();
        }

        @Override
        @NonNull
        public MyGoodCourseHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_gongkaike, viewGroup, false);
            return new MyGoodCourseHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyGoodCourseHolder holder, int position) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // Integer division happens first. For example, a 1080px short side gives 1080 / 16 =
            // 67, and 67 * 13 = 871px per card.
            layoutParams.width = DeviceUtil.getShortSidePixels(activity) / 16 * 13;
            holder.itemView.setLayoutParams(layoutParams);
            // The first card gets 16dp on the left and the last card 16dp on the right, with 6dp
            // everywhere else. A single card takes the first branch.
            if (position == 0) {
                holder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(16), 0, DeviceUtil.dpToPxRoundedApp(6), 0);
            } else if (position == openCourseList.size() - 1) {
                holder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(6), 0, DeviceUtil.dpToPxRoundedApp(16), 0);
            } else {
                holder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(6), 0, DeviceUtil.dpToPxRoundedApp(6), 0);
            }

            LinearLayoutManager Li = new LinearLayoutManager(context);
            Li.setOrientation(RecyclerView.HORIZONTAL);
            holder.mRecyclerView.setLayoutManager(Li);
            // Shows the teacher avatars in a frozen horizontal list, passing 4 where the course
            // rows pass 6.
            holder.mRecyclerView.setAdapter(new MyTeamAdapter(context, openCourseList.get(position).getTeacherList(), true, 4));
            holder.mRecyclerView.setNestedScrollingEnabled(false);
            holder.mRecyclerView.setLayoutFrozen(true);

            holder.mTvTitle.setText(openCourseList.get(position).getName());
            holder.mTextLiveTime.setText("共" + openCourseList.get(position).getTaskCount() + "课时" + (StringUtil.isNullOrEmpty(openCourseList.get(position).getShowTime()) ? "" : (" | " + openCourseList.get(position).getShowTime())));
            holder.mTextSource.setText(openCourseList.get(position).getSource());
            holder.mTextSource.setVisibility(TextUtils.isEmpty(holder.mTextSource.getText().toString()) ? View.GONE : View.VISIBLE);
            holder.mTvNumber.setText("已有" + openCourseList.get(position).getStudyCount() + "人学习");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Goods type 2 opens SystemClassActivity, and every other type opens
                    // CourseDetailActivity.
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
     * Reads specialList at bind time, the same way GoodCourseAdapter reads openCourseList.
     */
    class AlbumAdapter extends RecyclerView.Adapter<MyAlbumHolder> {

        private Context context;

        AlbumAdapter(Context aContext) {
            context = aContext;
        }

        @Override
        public int getItemCount() {
            return specialList.size();
        }

        @Override
        @NonNull
        public MyAlbumHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_album, viewGroup, false);
            return new MyAlbumHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyAlbumHolder holder, int position) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // Same integer arithmetic as the open-course cards. For example, 1080 / 16 = 67, and
            // 67 * 7 = 469px per album card.
            layoutParams.width = DeviceUtil.getShortSidePixels(activity) / 16 * 7;
            holder.itemView.setLayoutParams(layoutParams);
            GlideUtils.loadUrl(specialList.get(position).getCoverUrl(), holder.mImageCover);
            holder.mTextName.setText(specialList.get(position).getTitle());
            holder.mTextCount.setText("为您推荐" + specialList.get(position).getTaskNumber() + "节课");

            holder.mRoundView.setRectAdius(6f);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the album detail page for the album's manage id.
                    HomeAlbumDetailActivity.launch(activity, specialList.get(position).getManageId());
                }
            });
        }
    }

    /**
     * Puts the tab position, category code and channel key into the arguments that onViewCreated
     * reads back under the keys position, code and key.
     */
    public static JiNengHomeFragment newInstance(int position, String code, String key) {
        JiNengHomeFragment Fragment = new JiNengHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        bundle.putString("key", key);
        bundle.putInt("position", position);
        Fragment.setArguments(bundle);
        return Fragment;
    }

    /**
     * Binds one card per offline group, colored from the group's topic hue. For groups with more
     * than one teacher, it starts a timer that rotates the cover picture.
     */
    class OfflineAdapter extends RecyclerView.Adapter<JiNengHomeFragment.MyOfflineHolder> {

        private Context context;
        JiNengHomeFragment fragment = JiNengHomeFragment.this;

        OfflineAdapter(Context aContext) {
            context = aContext;
        }

        @Override
        public int getItemCount() {
            return offlineList.size();
        }

        @Override
        @NonNull
        public JiNengHomeFragment.MyOfflineHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_offline, viewGroup, false);
            return new MyOfflineHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull JiNengHomeFragment.MyOfflineHolder holder, int position) {
            // The offline cards always start with mRelativeOffline hidden, and no other path in
            // this adapter shows it.
            holder.mRelativeOffline.setVisibility(View.GONE);
            // getTopicColor is used as an HSV hue in degrees.
            float colorDecimal = offlineList.get(position).getTopicColor();
            // The cover starts with the first teacher's poster icon. A group without teachers
            // keeps whatever image the recycled view held.
            if (!offlineList.get(position).getTeacherList().isEmpty())
                GlideUtils.loadUrl(offlineList.get(position).getTeacherList().get(0).getPosterAuxIcon(), holder.mImageTeacherCover);

            holder.mRoundRelativeLayout.setRectAdius(DeviceUtil.dpToPxApp(8));
            // The background uses saturation 0.2 on the topic hue, with value 0.9 for hues from 45
            // to 190 and 1 otherwise. For example, hue 120 gets 0.9 and hue 30 gets 1.
            holder.mRoundRelativeLayout.setBackgroundColor(Color.HSVToColor(255, new float[]{colorDecimal, 0.2f, (colorDecimal >= 45 && colorDecimal <= 190) ? 0.9f : 1f}));

            // A vertical gradient over 12dp that fades from transparent into the card's background
            // color.
            Shader mShader = new LinearGradient(0, 0, 0, DeviceUtil.dpToPxRoundedApp(12),
                    new int[]{Color.TRANSPARENT, Color.HSVToColor(255, new float[]{colorDecimal, 0.2f, (colorDecimal >= 45 && colorDecimal <= 190) ? 0.9f : 1f})},
                    new float[]{0, 1},
                    Shader.TileMode.REPEAT);
            ShapeDrawable shape = new ShapeDrawable(new RectShape());
            shape.getPaint().setShader(mShader);
            holder.mViewGradient.setBackgroundDrawable(shape);

            // A recycled holder may still have a timer cycling covers for its previous group. That
            // timer is stopped and dropped from coverTimers before a new one is made.
            if (holder.countDownTimer != null) {
                holder.countDownTimer.cancel();
                coverTimers.remove(holder.countDownTimer);
            }
            // Runs 5000 ms with 1000 ms ticks. Only the end of each run does anything, so the
            // cover changes about every 5 seconds.
            holder.countDownTimer = new JiNengHomeFragment.CoverCountdownTimer(this, 5000, 1000, position, holder);
            coverTimers.add(holder.countDownTimer);
            // The timer is always created and tracked, but it is only started when there is more
            // than one teacher to rotate through.
            if (offlineList.get(position).getTeacherList().size() > 1)
                holder.countDownTimer.start();
            holder.mTextDay.setText(offlineList.get(position).getDays());
            // Day text and both subtitles use a dark shade of the same hue, with saturation 0.8
            // and value 0.3.
            holder.mTextDay.setTextColor(Color.HSVToColor(255, new float[]{colorDecimal, 0.8f, 0.3f}));
            // The font is loaded from the app assets on every bind.
            holder.mTextDay.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp-Bold.otf"));
            holder.mTextSubtitle1.setText(offlineList.get(position).getAuxTextOne());
            holder.mTextSubtitle1.setTextColor(Color.HSVToColor(255, new float[]{colorDecimal, 0.8f, 0.3f}));
            holder.mTextSubtitle2.setText(offlineList.get(position).getAuxTextTwo());
            holder.mTextSubtitle2.setTextColor(Color.HSVToColor(255, new float[]{colorDecimal, 0.8f, 0.3f}));
            LinearLayoutManager Li = new LinearLayoutManager(activity);
            Li.setOrientation(RecyclerView.HORIZONTAL);
            holder.mRecyclerOffline.setLayoutManager(Li);
            // The sub-items go into a horizontal list, together with the hue and the max text
            // height measured in onResponse.
            holder.mRecyclerOffline.setAdapter(new MyOfflineSubphaseAdapter(activity,
                    offlineList.get(position).getSubList(), colorDecimal, offlineList.get(position).getMaxHeight()));
            holder.mRecyclerOffline.setNestedScrollingEnabled(false);

        }
    }

    /**
     * Rotates the teacher cover of one offline card by restarting itself every time it finishes.
     * It stops only when cancelled, which happens when the holder is bound again or the view is
     * destroyed.
     */
    private class CoverCountdownTimer extends CountDownTimer {
        private int position;
        private JiNengHomeFragment.MyOfflineHolder viewHolder;
        /**
         * Index of the teacher currently shown. It starts at 0 because the bind already loads the
         * first teacher.
         */
        private int coverIndex = 0;

        public CoverCountdownTimer(JiNengHomeFragment.OfflineAdapter adapter, long millisInFuture, long countDownInterval, int position, JiNengHomeFragment.MyOfflineHolder holder) {
            super(millisInFuture, countDownInterval);
            this.position = position;
            this.viewHolder = holder;
        }

        /**
         * Ticks are ignored.
         */
        @Override
        public void onTick(long millisUntilFinished) {
        }

        /**
         * Each run ends by showing the next teacher and starting a new run. It stops silently when
         * the group's position is no longer in offlineList after a reload or the group has no
         * teachers.
         */
        @Override
        public void onFinish() {
            // Cycle the cover image through the course's teachers
            if (position >= offlineList.size() || offlineList.get(position).getTeacherList().isEmpty()) {
                return;
            }
            // Wraps around the teacher list. For example, with 3 teachers the cover shows 1, 2, 0,
            // 1 and so on.
            coverIndex = (coverIndex + 1) % offlineList.get(position).getTeacherList().size();
            GlideUtils.loadUrl(offlineList.get(position).getTeacherList().get(coverIndex).getPosterAuxIcon(), viewHolder.mImageTeacherCover);
            start();
        }
    }
}
