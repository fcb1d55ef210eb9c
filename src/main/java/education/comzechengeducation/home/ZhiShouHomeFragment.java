/*
 * Shows a training home page made of a banner carousel, a list of training classes, an exam
 * countdown with HTML content, a rotating notice of article titles, a horizontal strip of
 * exam-point cards and an embedded open-course child fragment. onViewCreated binds the views, sets
 * up adapters and listeners, and then calls loadHomeData. loadHomeData fetches one KechengHomeBean
 * for the code argument and copies its parts into the fragment's lists before notifying the
 * adapters. Both adapters read those outer lists directly, and the training adapter also reads
 * currentTime from the same response. The fragment is registered on the EventBus from
 * onViewCreated until onDestroy: it posts scroll and home-data events and receives study-count
 * updates.
 */
package education.comzechengeducation.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseListener;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.home.ExamPointPageConfigDataList;
import education.comzechengeducation.bean.home.KechengHomeBean;
import education.comzechengeducation.bean.home.searchData.kecheng.TrainClassList;
import education.comzechengeducation.bean.question.ImgList;
import education.comzechengeducation.bean.study.CircleArticleRecords;
import education.comzechengeducation.circle.ArticleActivity;
import education.comzechengeducation.event.GoodsCountEvent;
import education.comzechengeducation.event.HomeDataEvent;
import education.comzechengeducation.event.ScrollEvent;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.study.guide.TestGuideListDetailActivity;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.DigitalUtlis;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.PriceUtil;
import education.comzechengeducation.util.WebStartUtil;
import education.comzechengeducation.view.VerticalTextview;
import education.comzechengeducation.web.ExaminationWebActivity;
import education.comzechengeducation.widget.FlyBanner;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;
import education.comzechengeducation.widget.loadrecyclerview.RlmScrollView;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements RefreshLoadMoreLayout.CallBack so that the layout's refresh and load-more gestures
 * land in onRefresh and onLoadMore.
 */
public class ZhiShouHomeFragment extends BaseFragment implements RefreshLoadMoreLayout.CallBack {
    @BindView(R.id.mScrollView)
    RlmScrollView mScrollView;
    @BindView(R.id.webview)
    WebView mWebHtml;
    @BindView(R.id.fl_gongkaike)
    FrameLayout mFlGongkaike;
    @BindView(R.id.mFlyBanner)
    FlyBanner mFlyBanner;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRecyclerView1)
    RecyclerView mRecyclerView1;
    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    @BindView(R.id.mConstraintLayout)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.mConstraintLayout1)
    ConstraintLayout mConstraintLayout1;
    @BindView(R.id.mConstraintLayout2)
    ConstraintLayout mConstraintLayout2;
    @BindView(R.id.tv_detail)
    TextView mTvDetail;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_notice)
    VerticalTextview mTvNotice;
    @BindView(R.id.tv_munber)
    TextView mTvMunber;
    @BindView(R.id.mRandomTextView1)
    TextView mRandomTextView1;
    @BindView(R.id.mRandomTextView2)
    TextView mRandomTextView2;
    @BindView(R.id.mRandomTextView3)
    TextView mRandomTextView3;
    /**
     * These are the backing lists for the banner, the training adapter, the notice text, the
     * notice clicks and the exam-point adapter. Each successful response in loadHomeData refills
     * or replaces them.
     */
    private ArrayList<TrainClassList> trainList = new ArrayList<>();
    private ArrayList<String> noticeTitles = new ArrayList<>();
    private ArrayList<ImgList> bannerList = new ArrayList<>();
    /**
     * Kept index-aligned with noticeTitles, so a notice click at position i opens the article
     * whose title is shown at i.
     */
    private ArrayList<CircleArticleRecords> articleList = new ArrayList<>();
    private ArrayList<ExamPointPageConfigDataList> examPointList = new ArrayList<>();
    /**
     * Server time taken from the last response. TrainClassAdapter compares the buy and early-bird
     * times against this value instead of the device clock.
     */
    private long currentTime;
    private GongKaiKeFragment openCourseFragment;
    private TrainClassAdapter trainAdapter;
    private ExamPointAdapter examPointAdapter;
    /**
     * Stays 0 until the page first becomes visible. Because of that, setUserVisibleHint does not
     * record a previous page when the page is hidden before it was ever shown.
     */
    private long lastVisibleTime;
    /**
     * Static, so the last response is shared across instances. It is set even when that response
     * is null.
     */
    public static KechengHomeBean homeBean;
    private boolean isViewDestroyed;

    /**
     * Stores the code under the key "code". loadHomeData reads it back through getArguments
     * without a null check, so the fragment has to be created here.
     */
    public static ZhiShouHomeFragment newInstance(String code) {
        ZhiShouHomeFragment fragment = new ZhiShouHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("code", code);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Registration is guarded because onViewCreated can run again on the same instance when
        // the view is recreated, while unregistering only happens in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTvMunber.setTypeface(Typeface.createFromAsset(BaseApplication.getInstance().getAssets(), "fonts/D-DINExp-Bold.otf"));
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this)
                .canRefresh(true).canLoadMore(false));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mFlyBanner.getLayoutParams();
        // The banner height is the short screen side minus 24dp, scaled by 506/1200, with the
        // multiplication done before the integer division. Example: a 1080px short side at 3x
        // density gives (1080 - 72) * 506 / 1200 = 425.
        layoutParams.height = (DeviceUtil.getScreenShortSide() - DeviceUtil.dpToPxRoundedApp(24)) * 506 / 1200;
        mFlyBanner.setLayoutParams(layoutParams);
        mFlyBanner.setOnItemClickListener(new FlyBanner.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes bannerList, which holds the same items that were passed to
                // setImagesUrl.
                WebStartUtil.openJumpTarget(activity, bannerList.get(position).getForwardType(), bannerList.get(position).getGoodsId(), bannerList.get(position).getTitle(), bannerList.get(position).getUrl(), bannerList.get(position).getGoodsData(), "发现【执兽培训】", "发现页banner");
            }
        });
        // If a GongKaiKeFragment is already in the container, for example one restored with the
        // fragment state, it is reused instead of adding a second one. Otherwise a new one is
        // created with argument 1.
        openCourseFragment = getChildFragmentManager().findFragmentById(R.id.fl_gongkaike) instanceof GongKaiKeFragment ? (GongKaiKeFragment) getChildFragmentManager().findFragmentById(R.id.fl_gongkaike) : GongKaiKeFragment.newInstance(1);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (!openCourseFragment.isAdded()) {
            // commitAllowingStateLoss lets the transaction commit even after the state has been
            // saved. The cost is that the change can be lost if that saved state is restored
            // later.
            transaction.add(R.id.fl_gongkaike, openCourseFragment).show(openCourseFragment).commitAllowingStateLoss();
        } else {
            transaction.show(openCourseFragment).commitAllowingStateLoss();
        }
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        trainAdapter = new TrainClassAdapter(mContext);
        mRecyclerView.setAdapter(trainAdapter);
        // Nested scrolling is turned off so the list moves with the outer scroll view instead of
        // scrolling on its own.
        mRecyclerView.setNestedScrollingEnabled(false);


        // A new manager is needed here because each RecyclerView needs its own LayoutManager
        // instance.
        manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView1.setLayoutManager(manager);
        examPointAdapter = new ExamPointAdapter(mContext);
        mRecyclerView1.setAdapter(examPointAdapter);
        mRecyclerView1.setNestedScrollingEnabled(false);
        mScrollView.addOnScrollListener(new RlmScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Every scroll change of the outer view is posted on the EventBus so subscribers
                // elsewhere can react to it.
                EventBus.getDefault().post(new ScrollEvent(scrollView, x, y, oldx, oldy));
            }
        });

        // The timing is set before any text arrives from loadHomeData. Scrolling itself is started
        // in onResume and stopped in onPause.
        mTvNotice.setTextStillTime(5000);
        mTvNotice.setAnimTime(300);
        mTvNotice.setOnItemClickListener(new VerticalTextview.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ArticleActivity.open(activity, articleList.get(position).getArticleId());
            }
        });

        // The first fetch. It runs again each time the view is created.
        loadHomeData();
    }


    /**
     * Binds the entries of the outer trainList and uses currentTime for pricing. It shows new data
     * only after loadHomeData calls notifyDataSetChanged.
     */
    class TrainClassAdapter extends RecyclerView.Adapter<MyHolder> {
        private Context context;

        TrainClassAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            GlideUtils.loadRoundedUrl(trainList.get(position).getImgUrl(), holder.mIvHomeTop, 5);
            holder.mTvTitle.setText(trainList.get(position).getName());
            holder.mTvSource.setVisibility(TextUtils.isEmpty(trainList.get(position).getGoodsShow()) ? View.GONE : View.VISIBLE);
            holder.mTvSource.setText(trainList.get(position).getGoodsShow());
            // For parent type 3, studyCount is read as seats left: a value of 0 or less shows the
            // fully-booked text, and 7 shows the text for 7 seats left. For any other type the
            // same number is shown as a count of learners.
            holder.mTvNumber.setText(trainList.get(position).getParentTypeId() == 3 ? trainList.get(position).getStudyCount() <= 0 ? "已报满" : "还剩" + trainList.get(position).getStudyCount() + "席位" : "已有" + trainList.get(position).getStudyCount() + "人学习");
            holder.mTvOriginalPrice.setVisibility(View.GONE);


            long earlyEndTime = trainList.get(position).getEarlyEndTime();
            long earlyStartTime = trainList.get(position).getEarlyStartTime();
            long buyEndTime = trainList.get(position).getBuyEndTime();
            // Purchase deadline set, not yet passed and less than five days away
            boolean isEnd = !(buyEndTime < currentTime && buyEndTime != 0 || buyEndTime - currentTime >= 432000000 || buyEndTime == 0);
            // The early-bird window counts as open only when currentTime lies strictly between the
            // start and the end.
            boolean isEarly = (earlyEndTime > currentTime && earlyStartTime < currentTime);

            // Near the deadline the normal price wins even during early bird. Otherwise the early
            // price is used inside the window, and the normal price outside it. Example: with
            // buyEndTime two days ahead and the window open, isEnd is true, so priceCash is shown
            // and the early label is hidden.
            float subtotal = isEnd ? trainList.get(position).getPriceCash()
                    : isEarly ? trainList.get(position).getEarlyCash() : trainList.get(position).getPriceCash();
            holder.mTvEarlyName.setVisibility(!isEnd && isEarly ? View.VISIBLE : View.GONE);
            holder.mTvEarlyName.setText(trainList.get(position).getEarlyName());
            // A positive price gets the larger text size, and zero or less gets the smaller one.
            // The same positive-price test is also passed to PriceUtil.
            holder.mTvMoney.setTextSize(subtotal > 0f ? 22f : 19f);
            PriceUtil.setPriceTextWithStatus(holder.mTvMoney, subtotal, false, subtotal > 0f);

            holder.mTvOriginalPrice.setText(PriceUtil.formatDinPriceTrimmed(holder.mTvOriginalPrice, trainList.get(position).getPriceCash()));
            // The strike-through flag is OR-ed into the flags already on the paint, so existing
            // flags are kept.
            holder.mTvOriginalPrice.getPaint().setFlags(holder.mTvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.mTvOfflineCoure.setVisibility(trainList.get(position).getParentTypeId() == 3 ? View.VISIBLE : View.GONE);

            // Goods type 1 with parent type 3 opens SystemClassActivity with that parent type.
            // Other goods of type 1 open CoureDetailActivity. Every other goods type opens
            // SystemClassActivity by goods id.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (trainList.get(position).getGoodsType() == 1) {
                        if (trainList.get(position).getParentTypeId() == 3) {
                            SystemClassActivity.startWithParentType(activity, trainList.get(position).getGoodsId(), trainList.get(position).getParentTypeId());
                        } else {
                            CoureDetailActivity.startCourse(activity, trainList.get(position).getGoodsId());
                        }
                    } else {
                        SystemClassActivity.start(activity, trainList.get(position).getGoodsId());
                    }
                }
            });

        }


        @Override
        public int getItemCount() {
            return trainList.size();
        }


        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_zhishou, parent, false);
            return new MyHolder(view);
        }
    }

    /**
     * Holds the views of one training row. Its ViewBinding fills them when the holder is
     * constructed.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_home_top)
        ImageView mIvHomeTop;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_source)
        TextView mTvSource;
        @BindView(R.id.tv_number)
        TextView mTvNumber;
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.tv_original_price)
        TextView mTvOriginalPrice;
        @BindView(R.id.tv_early_name)
        TextView mTvEarlyName;
        @BindView(R.id.tv_offline_coure)
        TextView mTvOfflineCoure;

        MyHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Binds examPointList into horizontally scrolling cards, and each card holds its own nested
     * list of teachers.
     */
    class ExamPointAdapter extends RecyclerView.Adapter<MyExaminationHolder> {
        private Context context;

        ExamPointAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void onBindViewHolder(@NonNull MyExaminationHolder holder, int position) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // Each card is two thirds of the short screen side minus 28dp, and the division
            // happens before the doubling. Example: 1080px at 3x gives (1080 - 84) / 3 = 332,
            // times 2 = 664.
            layoutParams.width = (DeviceUtil.getShortSidePixels(mContext) - DeviceUtil.dpToPxRoundedApp(28)) / 3 * 2;
            holder.itemView.setLayoutParams(layoutParams);
            // Index 0 gets 12dp on the left and the last index gets 12dp on the right. Every other
            // horizontal side gets 4dp.
            holder.itemView.setPadding(position == 0 ? DeviceUtil.dpToPxRoundedApp(12) : DeviceUtil.dpToPxRoundedApp(4), DeviceUtil.dpToPxRoundedApp(14)
                    , position == getItemCount() - 1 ? DeviceUtil.dpToPxRoundedApp(12) : DeviceUtil.dpToPxRoundedApp(4), DeviceUtil.dpToPxRoundedApp(14));
            holder.mTvTitle.setText(examPointList.get(position).getName());
            holder.mTvNumber.setText("共" + examPointList.get(position).getExamPointCount() + "个考点｜" + DigitalUtlis.formatCount(examPointList.get(position).getLearningCount()) + "次学习");

            // A new manager and a new TeacherItemAdapter are built on every bind, so a recycled
            // card never keeps the teacher list of the card it showed before.
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(RecyclerView.HORIZONTAL);
            holder.mRecyclerView.setLayoutManager(manager);
            TeacherItemAdapter adapter = new TeacherItemAdapter(mContext, examPointList.get(position).getTeacherDataList());
            holder.mRecyclerView.setAdapter(adapter);

            holder.mRecyclerView.setNestedScrollingEnabled(false);
            holder.mTvSee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the stored login flag is missing it counts as false, and the user is sent
                    // to login. Otherwise the detail page opens for this card's exam point id.
                    if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                        LoginActivity.logoutAndOpen(activity);
                    } else {
                        ExplainIncisivelyDetailActivity.start4(activity, "", examPointList.get(position).getExamPointId());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return examPointList.size();
        }


        @NonNull
        @Override
        public MyExaminationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_examination, parent, false);
            return new MyExaminationHolder(view);
        }
    }

    /**
     * Holds the views of one exam-point card. Its ViewBinding fills them when the holder is
     * constructed.
     */
    class MyExaminationHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_number)
        TextView mTvNumber;
        @BindView(R.id.mRecyclerView)
        RecyclerView mRecyclerView;
        @BindView(R.id.mConstraintLayout)
        ConstraintLayout mConstraintLayout;
        @BindView(R.id.tv_see)
        TextView mTvSee;

        MyExaminationHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Pull-to-refresh runs the whole home request again. The response handlers then stop the
     * refresh indicator.
     */
    @Override
    public void onRefresh() {
        loadHomeData();
    }

    /**
     * Load-more is turned off in onViewCreated and again after every successful response. If it
     * does fire, it runs the same full request.
     */
    @Override
    public void onLoadMore() {
        loadHomeData();
    }

    /**
     * The notice rotates only while the fragment is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        isViewDestroyed = false;
        mTvNotice.startAutoScroll();
    }

    @Override
    public void onPause() {
        super.onPause();
        mTvNotice.stopAutoScroll();
    }

    @OnClick(R.id.iv_close)
    public void onclick(View view) {
        mTvNotice.close();
    }

    /**
     * Uses the same login check as the exam-point cards: without the stored login flag the user
     * goes to login first.
     */
    @OnClick(R.id.tv_share)
    public void onclick1(View view) {
        if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
            LoginActivity.logoutAndOpen(activity);
        } else {
            ExplainIncisivelyActivity.start(activity);
        }
    }

    /**
     * Delivered on the main thread. Every train entry matching both the goods id and the goods
     * type gets the new count, and the whole list is notified once for each match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventOfflineData(GoodsCountEvent event) {
        for (int i = 0; i < trainList.size(); i++) {
            if (event.goodsId == trainList.get(i).getGoodsId() && event.goodsType == trainList.get(i).getGoodsType()) {
                trainList.get(i).setStudyCount(event.studyCount);
                trainAdapter.notifyDataSetChanged();
            }
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zhishou_home, container, false);
    }

    /**
     * Tracks time on the page. Becoming visible records the time and marks the page start. Being
     * hidden after an earlier show, while MainActivity's tab 0 is current, saves this page as the
     * previous page and sets the discover title.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            lastVisibleTime = System.currentTimeMillis();
            BuriedPointUtil.markPageStart();
        } else if (lastVisibleTime > 0 && MainActivity.currentTab == 0) {
            BuriedPointUtil.savePreviousPage("发现【执兽培训】", "", "二级页");
            NewHomeFragment.discoverTitle = "发现【执兽培训】";
        }
    }

    /**
     * Requests the page data for the stored code, with 1 as the second argument. All UI changes
     * happen in the callbacks below.
     */
    private void loadHomeData() {
        ApiRequest.getRecommendCourseData((String) getArguments().get("code"), 1, new ResponseListener<KechengHomeBean>() {
            @Override
            public void onResponse(KechengHomeBean response) {
                // The refresh is stopped and the content shown before the null check. So a null
                // response still ends the spinner, sets homeBean to null and leaves the earlier
                // data on screen.
                mRefreshLoadMoreLayout.setCanLoadMore(false);
                mConstraintLayout.setVisibility(View.VISIBLE);
                mRefreshLoadMoreLayout.stopRefresh(true);
                homeBean = response;
                if (response == null) return;
                // The banner is shown only when the rotation list has items.
                if (!response.getRotationList().isEmpty()) {
                    mFlyBanner.setVisibility(View.VISIBLE);
                    bannerList.clear();
                    bannerList.addAll(response.getRotationList());
                    mFlyBanner.setImagesUrl(bannerList);
                } else {
                    mFlyBanner.setVisibility(View.GONE);
                }

                // This has to be set before trainAdapter.notifyDataSetChanged below, because
                // binding compares dates against it.
                currentTime = response.getCurrentTime();

                trainList.clear();
                trainList.addAll(response.getTrainList());
                // Whether the open-course child fragment's container shows depends only on whether
                // the response has any open courses.
                if (!response.getOpenCourseList().isEmpty()) {
                    mFlGongkaike.setVisibility(View.VISIBLE);
                } else {
                    mFlGongkaike.setVisibility(View.GONE);
                }
                // Posted so other subscribers learn that new home data has arrived.
                EventBus.getDefault().post(new HomeDataEvent(1));
                trainAdapter.notifyDataSetChanged();


                if (response.getExamTimeSet().isShow()) {
                    mConstraintLayout1.setVisibility(View.VISIBLE);
                    // Splits surplusDay into three digit views with leading zeros. Examples: 7
                    // gives 0, 0, 7; 45 gives 0, 4, 5; 123 gives 1, 2, 3.
                    if (response.getExamTimeSet().getSurplusDay() < 10) {
                        mRandomTextView1.setText("0");
                        mRandomTextView2.setText("0");
                        mRandomTextView3.setText(String.valueOf(response.getExamTimeSet().getSurplusDay()));
                    } else if (response.getExamTimeSet().getSurplusDay() >= 10 && response.getExamTimeSet().getSurplusDay() < 100) {
                        mRandomTextView1.setText("0");
                        mRandomTextView2.setText(String.valueOf(response.getExamTimeSet().getSurplusDay()).substring(0, 1));
                        mRandomTextView3.setText(String.valueOf(response.getExamTimeSet().getSurplusDay()).substring(1, 2));
                    } else {
                        mRandomTextView1.setText(String.valueOf(response.getExamTimeSet().getSurplusDay()).substring(0, 1));
                        mRandomTextView2.setText(String.valueOf(response.getExamTimeSet().getSurplusDay()).substring(1, 2));
                        mRandomTextView3.setText(String.valueOf(response.getExamTimeSet().getSurplusDay()).substring(2, 3));
                    }


                    // A wide viewport with overview mode fits the HTML to the WebView's width.
                    mWebHtml.getSettings().setUseWideViewPort(true);
                    mWebHtml.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
                    mWebHtml.getSettings().setLoadWithOverviewMode(true);
                    mWebHtml.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
                    // Each ideographic space (U+3000) becomes two &nbsp; so the indentation
                    // survives HTML rendering. The content is prefixed with the shared HTML head.
                    mWebHtml.loadDataWithBaseURL(null, TestGuideListDetailActivity.headerHtml + response.getExamTimeSet().getContent().replace("\u3000", "&nbsp;&nbsp;"), "text/html", "utf-8", null);
                    // When isTitle is true, the server's title replaces the fixed heading and the
                    // digit row is hidden. Otherwise the digits show under the fixed heading.
                    mLinearLayout.setVisibility(response.getExamTimeSet().isTitle() ? View.GONE : View.VISIBLE);
                    mTvTitle.setText(response.getExamTimeSet().isTitle() ? response.getExamTimeSet().getTitle() : "距离考试还有");
                    mTvDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener holds on to this response's exam settings, and each
                            // successful load attaches a new listener.
                            ExaminationWebActivity.start(mContext, response.getExamTimeSet());
                        }
                    });
                } else {
                    mConstraintLayout1.setVisibility(View.GONE);
                }

                // Both lists are rebuilt from the same records in the same order, so notice
                // position i maps to article i.
                noticeTitles = new ArrayList<>();
                articleList = new ArrayList<>();
                for (int i = 0; i < response.getLearningCircleArticleDataPage().getRecords().size(); i++) {
                    noticeTitles.add(response.getLearningCircleArticleDataPage().getRecords().get(i).getTitle());
                }
                mTvNotice.setTextList(noticeTitles);
                articleList.addAll(response.getLearningCircleArticleDataPage().getRecords());
                // The exam-point section is hidden when the list is empty, and the adapter is then
                // refilled either way.
                mConstraintLayout2.setVisibility(response.getExamPointPageConfigDataList().isEmpty() ? View.GONE : View.VISIBLE);
                examPointList.clear();
                examPointList.addAll(response.getExamPointPageConfigDataList());
                examPointAdapter.notifyDataSetChanged();
            }

            // On error only the loading state ends. The lists and views keep the last successful
            // data.
            @Override
            public void onErrorResponse(VolleyError error) {
                mConstraintLayout.setVisibility(View.VISIBLE);
                mRefreshLoadMoreLayout.stopRefresh(true);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Set here and cleared again in onResume.
        isViewDestroyed = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onViewCreated, and is guarded in the same way because that
        // registration is conditional.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
