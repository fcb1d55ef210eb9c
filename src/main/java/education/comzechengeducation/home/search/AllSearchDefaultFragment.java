/*
 * Shows the default page of a full-text search: one list whose first row holds an advertisement,
 * search history and hot searches, followed by course cards in three layouts and a footer.
 * loadDataIfReady fetches pages from the search API. The first page resets the header data and the
 * list, later pages are appended, and a scroll listener asks for the next page near the end.
 * SearchResultAdapter turns each position into a view type and binds it from the fragment's shared
 * fields. History and hot-search taps go through SearchHistoryHelper and EventBus. Offline cards
 * rotate teacher images with TeacherCarouselTimer until onDestroyView cancels it.
 */
package education.comzechengeducation.home.search;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.home.AdBean;
import education.comzechengeducation.bean.home.CourseTeacherList;
import education.comzechengeducation.bean.question.QuestionHotSearchBean;
import education.comzechengeducation.bean.study.MyCourseCollectList;
import education.comzechengeducation.event.IndexFlagEvent;
import education.comzechengeducation.event.MessageEvent;
import education.comzechengeducation.home.CourseDetailActivity;
import education.comzechengeducation.home.MyOfflineSubphaseAdapter;
import education.comzechengeducation.home.MyTeamAdapter;
import education.comzechengeducation.home.SystemClassActivity;
import education.comzechengeducation.home.course.OfflineTypeActivity;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.PriceUtil;
import education.comzechengeducation.util.SearchHistoryHelper;
import education.comzechengeducation.util.StringUtil;
import education.comzechengeducation.util.TextUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.util.WebStartUtil;
import education.comzechengeducation.view.MyFootviewHolder;
import education.comzechengeducation.web.OfflineWebActivity;
import education.comzechengeducation.widget.CountDownView;
import education.comzechengeducation.widget.GestureRecyclerView;
import education.comzechengeducation.widget.RoundRelativeLayout;
import education.comzechengeducation.widget.RoundView;
import education.comzechengeducation.widget.dialog.CentreDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 全文搜索默认页
 */
public class AllSearchDefaultFragment extends BaseFragment {
    /**
     * The single list holding the header row, all course cards and the footer. ButterKnife fills
     * it in onViewCreated, so it is null before that.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Index 0 holds an empty MyCourseCollectList placeholder for the header row, and real courses
     * start at index 1. With 20 courses loaded the list has 21 entries, the adapter reports 22
     * items, and position 21 is the footer.
     */
    ArrayList<MyCourseCollectList> courseList = new ArrayList<>();
    /**
     * Created in onViewCreated after the first request has been sent. Responses arrive later on
     * the main thread, so the adapter exists by the time they are applied.
     */
    private SearchResultAdapter courseAdapter;

    /**
     * Null until the header row binds for the first time. onResume relies on that null to skip its
     * refresh, and each header bind replaces both adapters.
     */
    private HistoryAdapter historyAdapter;
    private HotSearchAdapter hotAdapter;

    /**
     * Confirmation dialog for clearing the history. It is shown from the header's clean button,
     * and its confirm action is wired in onViewCreated.
     */
    private CentreDialog centreDialog;

    /**
     * Points at the history container of the header row currently bound. The onResume refresh and
     * the dialog's confirm action use it to hide the section when the history is empty.
     */
    private View historyLayout;

    /**
     * Replaced by the page 1 response and read directly by HotSearchAdapter, so the hot rows show
     * whatever list this field holds when they bind.
     */
    private ArrayList<AdBean> hotSearchList = new ArrayList<>();

    /**
     * Advertisement from the page 1 response. It may be null, in which case the picture area of
     * the header is hidden.
     */
    private AdBean advertisement;
    /**
     * Server time from the latest response, used as "now" when deciding early-bird and stop-sale
     * windows. It is compared against millisecond values, and the difference is divided by 1000 to
     * give seconds.
     */
    private long currentTime;

    /**
     * Taken from the host activity's layout, not from this fragment's view. Its hint is set from
     * the first response that brings search prompt text.
     */
    private EditText searchEdit;

    /**
     * The page most recently requested. It starts at 1, and the scroll listener raises it by one
     * per request.
     */
    private int pageIndex = 1;
    /**
     * Page count reported by the latest response. It stays 0 until the first response arrives.
     */
    private int totalPages;
    /**
     * The last page whose response has arrived. While pageIndex differs from it a request is in
     * flight, and the scroll listener will not start another.
     */
    private int loadedPageIndex = 1;


    /**
     * Runs on the main thread. It sets the bought flag of every course whose goodsId equals
     * event.index, so duplicates of one course all change, and then rebinds the whole list so
     * prices and banners reflect the new state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventRefreshBuyStatus(IndexFlagEvent myTeamEvent) {
        for (int i = 0; i < courseList.size(); i++) {
            if (courseList.get(i).getGoodsId() == myTeamEvent.index) {
                courseList.get(i).setBought(myTeamEvent.flag);
            }
        }
        // The refresh runs even when nothing matched, which simply rebinds the visible rows.
        courseAdapter.notifyDataSetChanged();
    }

    /**
     * Left empty. The first page is requested from onViewCreated instead.
     */
    @Override
    protected void loadData() {
    }


    /**
     * Only inflates the layout. Binding, EventBus registration and the first request happen in
     * onViewCreated.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_all_default, container, false);
    }

    /**
     * Before the views are torn down, offline cards still attached to the list have their carousel
     * timers cancelled and image animations cleared. This stops the fade-out, fade-in and restart
     * chain from running on views that are going away. EventBus is unregistered afterwards, and
     * the isRegistered check avoids an error when registration never happened.
     */
    @Override
    public void onDestroyView() {
        // Children are read through the list's attached views, so this loop covers only holders
        // currently attached.
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder child = mRecyclerView.getChildViewHolder(mRecyclerView.getChildAt(i));
            if (child instanceof MyOfflineHolder && ((MyOfflineHolder) child).countDownTimer != null) {
                ((MyOfflineHolder) child).mImageTeacherCover.clearAnimation();
                ((MyOfflineHolder) child).countDownTimer.cancel();
            }
        }
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Re-reads the stored history on every resume, so entries added by taps that left this screen
     * appear on return. It returns early until the header row has bound, because historyAdapter
     * and historyLayout are created there.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (historyAdapter == null) {
            return;
        }
        ArrayList<AdBean> historyBeans = SearchHistoryHelper.getHistoryBeans(SearchHistoryHelper.courseHistoryKey);
        historyAdapter.updateHistory(historyBeans);
        // An empty history hides the whole section, including its clean button.
        historyLayout.setVisibility(historyBeans.isEmpty() ? View.GONE : View.VISIBLE);
    }


    /**
     * Order matters here: views are bound first, then EventBus registration, then the dialog, then
     * the first request, and finally the list and its adapter. The request's response is delivered
     * later on the main thread, so courseAdapter is set before the response handler uses it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        centreDialog = new CentreDialog(activity);

        // The search box lives in the host activity. This lookup returns null if that layout has
        // no et_search view, and the hint update in the response handler depends on it.
        searchEdit = activity.findViewById(R.id.et_search);

        loadDataIfReady();

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(manager);
        courseAdapter = new SearchResultAdapter(activity);
        mRecyclerView.setAdapter(courseAdapter);

        // Confirming clears the stored history and reads it back, which should give an empty list.
        // The adapter is updated and the section hidden. This relies on the header having bound,
        // which holds because the dialog is opened only from the header's clean button.
        centreDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
            @Override
            public void onConfirmClick() {
                SearchHistoryHelper.clearHistory(SearchHistoryHelper.courseHistoryKey);
                ArrayList<AdBean> historyBeans = SearchHistoryHelper.getHistoryBeans(SearchHistoryHelper.courseHistoryKey);
                historyAdapter.updateHistory(historyBeans);
                historyLayout.setVisibility(historyBeans.isEmpty() ? View.GONE : View.VISIBLE);
                ToastUtil.showToast(("清空成功"));
            }

            @Override
            public void onCancelClick() {

            }
        });

        // Implements endless paging: the next page is requested while the user scrolls near the
        // end of the list.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Callbacks with no movement, such as the one RecyclerView sends after a layout
                // change, are ignored, so the request happens only on real scrolling.
                if (dx == 0 && dy == 0) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Three conditions must all hold: the last visible item is within the last five,
                // the current page is not the last one, and no request is pending. For example,
                // with 22 items and page 1 of 3 loaded, reaching visible position 17 gives 17 >=
                // 17 and requests page 2. Further scrolling does nothing until that response sets
                // loadedPageIndex to 2.
                if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 5 && pageIndex != totalPages && pageIndex == loadedPageIndex) {
                    pageIndex = pageIndex + 1;
                    loadDataIfReady();
                }
            }
        });
    }


    /**
     * One row of the hot-search grid, showing a rank badge, the keyword and an optional hot icon.
     */
    class MyHotHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_search_top)
        TextView mTvSearchTop;
        @BindView(R.id.text_title)
        TextView mTextTitle;
        @BindView(R.id.iv_hot)
        ImageView mIvHot;


        MyHotHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }


    }

    /**
     * Adapter for the hot-search grid. It has no list of its own and reads the fragment's
     * hotSearchList on every call, which is why the header row builds a fresh one each time it
     * binds.
     */
    class HotSearchAdapter extends RecyclerView.Adapter<MyHotHolder> {
        private Context context;

        HotSearchAdapter(Context context) {
            this.context = context;

        }


        @Override
        public int getItemCount() {
            // The count follows hotSearchList directly, with no cap, unlike the history grid.
            return hotSearchList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull MyHotHolder holder, int position) {
            // The badge font is loaded from assets again on each bind.
            holder.mTvSearchTop.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp-Bold.otf"));
            // Positions 0, 1 and 2 get their own badge images and an empty label. From position 3
            // on, the background is a plain color resource and the label is the 1-based rank, so
            // position 3 shows "4".
            holder.mTvSearchTop.setBackgroundResource(position == 0 ? (R.mipmap.search_top1) : position == 1 ? (R.mipmap.search_top2) : position == 2 ? R.mipmap.search_top3 : R.color.black00);
            holder.mTvSearchTop.setText(position > 2 ? String.valueOf(position + 1) : "");
            holder.mTvSearchTop.setVisibility(View.VISIBLE);
            holder.mTextTitle.setText(hotSearchList.get(position).getSearchText());
            // A status of 0 hides the hot icon; any other value shows it.
            holder.mIvHot.setVisibility(hotSearchList.get(position).getStatus() == 0 ? View.GONE : View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Forward type 0 marks a plain keyword. A text-only AdBean is stored in the
                    // history and the keyword is posted as a MessageEvent for a subscriber
                    // elsewhere. Any other type stores the whole bean, so later history taps can
                    // open the same target, and then opens it through WebStartUtil with the page
                    // and section labels.
                    if (hotSearchList.get(position).getForwardType() == 0) {
                        SearchHistoryHelper.addAdHistory(new AdBean(hotSearchList.get(position).getSearchText()), SearchHistoryHelper.courseHistoryKey);
                        EventBus.getDefault().post(new MessageEvent(hotSearchList.get(position).getSearchText()));
                    } else {
                        SearchHistoryHelper.addAdHistory(hotSearchList.get(position), SearchHistoryHelper.courseHistoryKey);
                        WebStartUtil.openJumpTarget(activity, hotSearchList.get(position).getForwardType(), hotSearchList.get(position).getGoodsId(), hotSearchList.get(position).getSearchText(), hotSearchList.get(position).getUrl(), hotSearchList.get(position).getGoodsData(), "全文搜索", "热门搜索");
                    }
                }
            });
        }

        @NonNull
        @Override
        public MyHotHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_hot_and_his, parent, false);
            return new MyHotHolder(view);
        }
    }

    /**
     * One row of the history grid. It uses the same row layout as hot searches but binds only the
     * title.
     */
    class MyHisHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_title)
        TextView mTextTitle;


        MyHisHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Adapter for the history grid, over a list it holds by reference. updateHistory swaps that
     * list when history is re-read.
     */
    class HistoryAdapter extends RecyclerView.Adapter<MyHisHolder> {
        private Context context;
        private ArrayList<AdBean> historyList;

        HistoryAdapter(Context context, ArrayList<AdBean> historyList) {
            this.context = context;
            this.historyList = historyList;
        }


        @Override
        public int getItemCount() {
            // Shows at most ten entries regardless of how many are stored. With 14 stored, rows
            // for indexes 0 to 9 appear.
            return historyList.size() <= 10 ? historyList.size() : 10;
        }

        @Override
        public void onBindViewHolder(@NonNull MyHisHolder holder, int position) {
            holder.mTextTitle.setText(historyList.get(position).getSearchText());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A plain keyword (forward type 0) is posted as a MessageEvent. Any other type
                    // opens its target with the history section label.
                    if (historyList.get(position).getForwardType() == 0) {
                        EventBus.getDefault().post(new MessageEvent(historyList.get(position).getSearchText()));
                    } else {
                        WebStartUtil.openJumpTarget(activity, historyList.get(position).getForwardType(), historyList.get(position).getGoodsId(), historyList.get(position).getSearchText(), historyList.get(position).getUrl(), historyList.get(position).getGoodsData(), "全文搜索", "历史记录");
                    }
                    // The tapped entry is written back to the history after it has been acted on,
                    // in both cases.
                    SearchHistoryHelper.addAdHistory(historyList.get(position), SearchHistoryHelper.courseHistoryKey);
                }
            });
        }


        @NonNull
        @Override
        public MyHisHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_hot_and_his, parent, false);
            return new MyHisHolder(view);
        }

        /**
         * Replaces the list reference and rebinds all rows. The count is capped at ten again by
         * getItemCount.
         */
        public void updateHistory(ArrayList<AdBean> historyBeans) {
            historyList = historyBeans;
            notifyDataSetChanged();
        }
    }


    /**
     * The header row at list position 0. It holds the advertisement picture or Lottie animation,
     * the history section with its clean button, and the hot-search section.
     */
    class MyBannerAndHotHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.relative_picture)
        RelativeLayout mRelativePicture;
        @BindView(R.id.image_pic)
        ImageView mImagePic;
        @BindView(R.id.animation_view)
        LottieAnimationView mAnimationView;
        @BindView(R.id.linear_hot)
        LinearLayout mLinearHot;
        @BindView(R.id.mRecyclerHot)
        RecyclerView mRecyclerHot;
        @BindView(R.id.linear_his)
        LinearLayout mLinearHis;
        @BindView(R.id.linear_clean)
        LinearLayout mLinearClean;
        @BindView(R.id.mRecyclerHis)
        RecyclerView mRecyclerHis;


        MyBannerAndHotHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    /**
     * Card used for view type 1, courses that are neither offline (parentTypeId 3) nor goods type
     * 1. It shows a cover image, title, price, seat or sign-up count and an optional early-bird or
     * stop-sale banner.
     */
    class MyZhiShouHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_course_type)
        TextView mTvCourseTypa;
        @BindView(R.id.iv_home_top)
        ImageView mIvHomeTop;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_offline_course)
        TextView mTvOfflineCourse;

        @BindView(R.id.tv_number)
        TextView mTvNumber;
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.text_course_class_hour)
        TextView mTextCourseClassHour;
        @BindView(R.id.tv_day)
        TextView mTvDay;
        @BindView(R.id.relative_early_layout)
        RelativeLayout mRelativeEarlyLayout;
        @BindView(R.id.relative_early)
        RoundRelativeLayout mRelativeEarly;
        @BindView(R.id.iv_early_bird_special)
        ImageView mIvEarlyBirdSpecial;
        @BindView(R.id.view_early)
        View mViewEarly;
        @BindView(R.id.mCountDownView)
        CountDownView mCountDownView;
        @BindView(R.id.roundView)
        RoundView roundView;


        MyZhiShouHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Card used for view type 2 (goods type 1). Besides price and banner it shows a teacher strip,
     * member-price labels, a struck-through original price and a day strip for the stop-sale
     * window.
     */
    class MyItemSubjectHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_course_type)
        TextView mTvCourseTypa;

        @BindView(R.id.text_course_name)
        TextView mTextCourseName;
        @BindView(R.id.text_course_subject)
        TextView mTextSourceSubject;
        @BindView(R.id.text_course_class_hour)
        TextView mTextCourseClassHour;

        @BindView(R.id.mRecyclerView)
        RecyclerView mRecyclerView;
        @BindView(R.id.tv_original_price)
        TextView mTvOriginalPrice;
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.tv_number)
        TextView mTvNumber;
        @BindView(R.id.tv_course_vip)
        TextView mTvCourseVip;
        @BindView(R.id.linear_vip_discount)
        LinearLayout mLinearVipDiscount;
        @BindView(R.id.text_vip_discount_price)
        TextView mTextVipDiscountPrice;
        @BindView(R.id.relative_early_layout)
        RelativeLayout mRelativeEarlyLayout;
        @BindView(R.id.relative_early)
        RoundRelativeLayout mRelativeEarly;
        @BindView(R.id.iv_early_bird_special)
        ImageView mIvEarlyBirdSpecial;
        @BindView(R.id.view_early)
        View mViewEarly;
        @BindView(R.id.mCountDownView)
        CountDownView mCountDownView;
        @BindView(R.id.roundView)
        RoundView roundView;
        @BindView(R.id.tv_day)
        TextView mTvDay;
        @BindView(R.id.text_day)
        TextView mTextDay;
        @BindView(R.id.mCountDownView1)
        CountDownView mCountDownView1;
        @BindView(R.id.mLinearLayout1)
        LinearLayout mLinearLayout1;

        MyItemSubjectHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // 讲师头像轮播：倒计时结束后淡出、切换到下一位讲师再淡入
    private class TeacherCarouselTimer extends CountDownTimer {
        /**
         * Counts completed fade-outs and picks the next teacher as tickCount modulo the list size.
         * With three teachers, bind shows index 0, and successive fade-outs show 1, 2, 0 and so
         * on.
         */
        private int tickCount = 0;
        /**
         * The adapter position at bind time. courseList is read at this index each cycle rather
         * than kept as a copy.
         */
        private final int position;
        /**
         * The card whose image this timer animates. Restarts go through holder.countDownTimer, so
         * they use the timer currently stored on the holder.
         */
        private final MyOfflineHolder holder;

        /**
         * Bind creates it with a 5000 ms span and a 1000 ms interval, so each cycle waits five
         * seconds before the image changes.
         */
        public TeacherCarouselTimer(long millisInFuture, long countDownInterval, int position, MyOfflineHolder holder) {
            super(millisInFuture, countDownInterval);
            this.position = position;
            this.holder = holder;
        }

        /**
         * Ticks are ignored; only onFinish drives the carousel.
         */
        @Override
        public void onTick(long l) {

        }

        /**
         * When the fade-out ends, the image is swapped to the next teacher and a fade-in starts.
         */
        private class FadeOutListener implements Animation.AnimationListener {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tickCount++;
                // An empty teacher list skips the image load but still runs the fade-in.
                if (!courseList.get(position).getTeacherList().isEmpty()) {
                    ArrayList<CourseTeacherList> teacherList = courseList.get(position).getTeacherList();
                    GlideUtils.loadUrl(teacherList.get(tickCount % courseList.get(position).getTeacherList().size()).getPosterAuxIcon(), holder.mImageTeacherCover);
                }
                // The fade-in listener is what continues the cycle, so removing it stops the
                // rotation after one change.
                Animation animationFadeIn = AnimationUtils.loadAnimation(activity, R.anim.dd_mask_in_500);
                animationFadeIn.setAnimationListener(new FadeInListener());
                holder.mImageTeacherCover.startAnimation(animationFadeIn);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }

        /**
         * Each five-second wait ends by fading the current image out. The cycle runs: timer
         * finishes, fade-out, swap image, fade-in, timer restarts.
         */
        @Override
        public void onFinish() {
            Animation animationFadeOut = AnimationUtils.loadAnimation(activity, R.anim.dd_mask_out_500);
            animationFadeOut.setAnimationListener(new FadeOutListener());
            holder.mImageTeacherCover.startAnimation(animationFadeOut);
        }

        /**
         * After the new image has faded in, the timer is restarted so the next change follows five
         * seconds later.
         */
        private class FadeInListener implements Animation.AnimationListener {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The restart happens only when more than one teacher remains, matching the start
                // condition in bind.
                if (courseList.get(position).getTeacherList().size() > 1) {
                    holder.countDownTimer.start();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }
    }


    /**
     * Card used for view type 3 (parentTypeId 3). It shows a rotating teacher cover, a background
     * tinted from the topic hue, a day count with two subtitles and a horizontal list of
     * sub-phases.
     */
    class MyOfflineHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_teacher_cover)
        ImageView mImageTeacherCover;
        @BindView(R.id.view_gradient)
        View mViewGradient;
        @BindView(R.id.mRoundRelativeLayout)
        RoundRelativeLayout mRoundRelativeLayout;
        @BindView(R.id.text_day)
        TextView mTextDay;
        @BindView(R.id.text_subtitle1)
        TextView mTextSubtitle1;
        @BindView(R.id.text_subtitle2)
        TextView mTextSubtitle2;
        @BindView(R.id.recycler_offline)
        GestureRecyclerView mRecyclerOffline;
        @BindView(R.id.text_subject_more)
        TextView mTextSubjectMore;
        @BindView(R.id.relative_offline)
        RelativeLayout mRelativeOffline;

        /**
         * The carousel timer for the course this holder shows. Bind cancels and replaces it, and
         * onDestroyView cancels it for attached holders.
         */
        CountDownTimer countDownTimer = null;

        MyOfflineHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Adapter of the main list. It maps positions of courseList plus one footer row to five view
     * types and binds each from the fragment's shared fields.
     */
    class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;

        SearchResultAdapter(Context context) {
            this.context = context;

        }


        @Override
        public int getItemCount() {
            // The extra item is the footer. When courseList is empty, the count is 1 and position
            // 0 becomes the footer, because the footer test comes first in getItemViewType.
            return courseList.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {

            // The rules are checked in order: position equal to the list size gives 4 (footer),
            // position 0 gives 0 (header), parentTypeId 3 gives 3 (offline), goodsType 1 gives 2
            // (subject card), and anything else gives 1. For example, with a list size of 5,
            // position 5 is 4, and position 2 with parentTypeId 3 is 3.
            return courseList.size() == position ? 4 : position == 0 ? 0 : courseList.get(position).getParentTypeId() == 3 ? 3 : courseList.get(position).getGoodsType() == 1 ? 2 : 1;

        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Each header bind rebuilds the history and hot adapters and repoints historyLayout.
            // The onResume refresh and the clear-history confirm action use those references, so
            // they act on the header most recently bound.
            if (holder instanceof MyBannerAndHotHolder) {
                MyBannerAndHotHolder holder1 = (MyBannerAndHotHolder) holder;
                // The picture area appears only when an advertisement with a non-empty picture URL
                // exists.
                if (advertisement != null && !StringUtil.isNullOrEmpty(advertisement.getPicUrl())) {
                    holder1.mRelativePicture.setVisibility(View.VISIBLE);
                    // Picture type 1 is a static image loaded with Glide. Any other type is played
                    // as a Lottie animation from the same URL.
                    if (advertisement.getPicUrlType() == 1) {
                        holder1.mAnimationView.setVisibility(View.GONE);
                        holder1.mImagePic.setVisibility(View.VISIBLE);
                        GlideUtils.loadUrl(advertisement.getPicUrl(), holder1.mImagePic);
                    } else {
                        holder1.mAnimationView.setVisibility(View.VISIBLE);
                        holder1.mImagePic.setVisibility(View.GONE);
                        holder1.mAnimationView.setAnimationFromUrl(advertisement.getPicUrl());
                        // A cyclePlay of 0 plays the animation once; any other value sets a repeat
                        // count of -1, which Lottie treats as infinite.
                        holder1.mAnimationView.setRepeatCount(advertisement.getCyclePlay() == 0 ? 0 : -1);
                        holder1.mAnimationView.playAnimation();
                    }

                    // Tapping the picture opens the advertisement's target with the
                    // placeholder-image section label.
                    holder1.mRelativePicture.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WebStartUtil.openJumpTarget(activity, advertisement.getForwardType(), advertisement.getGoodsId(), advertisement.getTitle(), advertisement.getUrl(), advertisement.getGoodsData(), "全文搜索", "占位图");
                        }
                    });
                } else {
                    holder1.mRelativePicture.setVisibility(View.GONE);
                }
                // History is read fresh here, so the header shows the stored state at bind time.
                ArrayList<AdBean> historyBeans = SearchHistoryHelper.getHistoryBeans(SearchHistoryHelper.courseHistoryKey);
                holder1.mLinearHis.setVisibility(historyBeans.isEmpty() ? View.GONE : View.VISIBLE);
                // The history section's visibility is set above; the grid below uses two columns.
                historyLayout = holder1.mLinearHis;
                GridLayoutManager manager = new GridLayoutManager(activity, 2);
                holder1.mRecyclerHis.setLayoutManager(manager);
                // The new adapter is stored in the field, so later updates reach the grid that is
                // now on screen.
                historyAdapter = new HistoryAdapter(activity, historyBeans);
                holder1.mRecyclerHis.setAdapter(historyAdapter);

                // The button only opens the dialog. Clearing happens in the confirm listener set
                // in onViewCreated.
                holder1.mLinearClean.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        centreDialog.show();
                        centreDialog.setData("取消", "清除", "您确定要清除搜索记录吗", "");
                    }
                });

                // An empty hot list hides the whole hot section.
                holder1.mLinearHot.setVisibility(hotSearchList.isEmpty() ? View.GONE : View.VISIBLE);
                GridLayoutManager hotLayoutManager = new GridLayoutManager(activity, 2);
                holder1.mRecyclerHot.setLayoutManager(hotLayoutManager);
                hotAdapter = new HotSearchAdapter(activity);
                holder1.mRecyclerHot.setAdapter(hotAdapter);
            } else if (holder instanceof MyZhiShouHolder) {
                MyZhiShouHolder holder1 = (MyZhiShouHolder) holder;
                // Adds 16 dp of side padding so the card lines up with the others.
                holder1.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(16), 0, DeviceUtil.dpToPxRoundedApp(16), 0);
                // All windows are judged against the server time of the most recent response, not
                // the device clock.
                long timestamp = currentTime;
                GlideUtils.loadRoundedUrl(courseList.get(position).getImgUrl(), holder1.mIvHomeTop, 5);
                holder1.mTvTitle.setText(courseList.get(position).getName());
                holder1.mTextCourseClassHour.setText("含" + courseList.get(position).getSubjectCount() + "门科目" + "｜" + "共" + courseList.get(position).getTaskCount() + "课时");
                // Offline courses (parentTypeId 3) show the remaining seats, or a full label when
                // the count is 0 or below. Other courses show how many have signed up.
                holder1.mTvNumber.setText(courseList.get(position).getParentTypeId() == 3 ? courseList.get(position).getStudyCount() <= 0 ? "已报满" : "还剩" + courseList.get(position).getStudyCount() + "席位" : "已有" + courseList.get(position).getStudyCount() + "人报名");
                long earlyEndTime = courseList.get(position).getEarlyEndTime();
                long earlyStartTime = courseList.get(position).getEarlyStartTime();
                long buyEndTime = courseList.get(position).getBuyEndTime();

                // True only when buyEndTime is non-zero, has not passed, and is less than
                // 432000000 ms, five days, away. With timestamp T, buyEndTime T + 86400000 (one
                // day) gives true; exactly T + 432000000 gives false; and 0 gives false.
                boolean stopWithinFiveDays = !((buyEndTime < timestamp && buyEndTime != 0) || (buyEndTime - timestamp) >= 432000000L || buyEndTime == 0);
                // Both bounds are strict, so a card is not early-bird at the exact start or end
                // instant.
                boolean isEarly = earlyEndTime > timestamp && earlyStartTime < timestamp;
                // The stop window takes precedence: inside it the regular price is used even
                // during early-bird. The early price applies only outside the stop window.
                float price = stopWithinFiveDays ? courseList.get(position).getPriceCash() : isEarly ? courseList.get(position).getEarlyCash() : courseList.get(position).getPriceCash();
                // The banner is styled while early-bird or the stop window is on and a color is
                // given. Color.parseColor throws on a color string it cannot parse.
                if (!StringUtil.isNullOrEmpty(courseList.get(position).getEarlyCourseListingColor()) && (isEarly || stopWithinFiveDays)) {
                    holder1.mRelativeEarly.setBackgroundColor(android.graphics.Color.parseColor(courseList.get(position).getEarlyCourseListingColor()));
                    holder1.mViewEarly.setBackgroundColor(android.graphics.Color.parseColor(courseList.get(position).getEarlyCourseListingColor()));
                    GlideUtils.loadUrl(courseList.get(position).getEarlyCourseListingImg(), holder1.mIvEarlyBirdSpecial);
                    // Seconds left until early-bird ends if that window is on, otherwise until
                    // sale stops. For example, an end 90000 ms ahead gives 90.
                    long timeDelt = ((isEarly ? earlyEndTime : buyEndTime) - timestamp) / 1000L;
                    holder1.mCountDownView.setStopTime(timeDelt);
                    holder1.mTvCourseTypa.setText(isEarly ? "距活动结束仅剩" : "距停售仅剩");
                    if (!StringUtil.isNullOrEmpty(courseList.get(position).getEarlyBackgroundColor())) {
                        holder1.mCountDownView.setTextViewBgColor(courseList.get(position).getEarlyBackgroundColor());
                    }
                    holder1.mCountDownView.setTextViewMargin(DeviceUtil.dpToPxRoundedApp(2), 0, DeviceUtil.dpToPxRoundedApp(2), 0);
                    holder1.mCountDownView.setfixed_w(true);
                    holder1.mCountDownView.setDuration(true);
                    // The countdown reports its day count through this callback, and the count is
                    // copied into mTvDay.
                    holder1.mCountDownView.setOnDayClickListener(new CountDownView.setOnDayClickListener() {
                        @Override
                        public void onDayClick(long day) {
                            holder1.mTvDay.setText(String.valueOf(day));
                        }
                    });
                }

                // Sets the corner radius of the round view on each bind.
                holder1.roundView.setRectAdius(2);
                // The banner is hidden for bought courses and when neither window is on; otherwise
                // it is shown.
                holder1.mRelativeEarlyLayout.setVisibility(courseList.get(position).isBought() || (!stopWithinFiveDays && !isEarly) ? View.GONE : View.VISIBLE);
                // An unbought course with a positive price gets the larger 22 text size; otherwise
                // 19 is used.
                holder1.mTvMoney.setTextSize(((price > 0 && !courseList.get(position).isBought()) ? 22 : 19));
                PriceUtil.setPriceTextWithStatus(holder1.mTvMoney, price, courseList.get(position).isBought(), price > 0);
                // The offline tag is shown only for parentTypeId 3.
                holder1.mTvOfflineCourse.setVisibility(courseList.get(position).getParentTypeId() == 3 ? View.VISIBLE : View.GONE);
                // Taps route by parentTypeId first, then by goodsType: 3 opens the offline web
                // page, goods type 1 opens course detail, and the rest open the system class
                // screen.
                holder1.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (courseList.get(position).getParentTypeId() == 3) {
                            OfflineWebActivity.start(activity, courseList.get(position).getGoodsId(), 0);
                        } else if (courseList.get(position).getGoodsType() == 1)
                            CourseDetailActivity.start(activity, courseList.get(position).getGoodsId());
                        else
                            SystemClassActivity.start(activity, courseList.get(position).getGoodsId());
                    }
                });
            } else if (holder instanceof MyItemSubjectHolder) {
                MyItemSubjectHolder holder1 = (MyItemSubjectHolder) holder;
                // The same 16 dp side padding as the other course card.
                holder1.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(16), 0, DeviceUtil.dpToPxRoundedApp(16), 0);
                holder1.mTextCourseName.setText(courseList.get(position).getName());
                holder1.mTextSourceSubject.setText(courseList.get(position).getSource());
                // Visibility is decided from the text just set, so a null or empty source hides
                // the line.
                holder1.mTextSourceSubject.setVisibility(StringUtil.isNullOrEmpty(holder1.mTextSourceSubject.getText().toString()) ? View.GONE : View.VISIBLE);
                // The class hour text gets a divider and the show time appended only when a show
                // time exists.
                holder1.mTextCourseClassHour.setText("共" + courseList.get(position).getTaskCount() + "课时" + (StringUtil.isNullOrEmpty(courseList.get(position).getShowTime()) ? "" : " | " + courseList.get(position).getShowTime()));

                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(RecyclerView.HORIZONTAL);
                holder1.mRecyclerView.setLayoutManager(manager);
                // A new teacher adapter is set on every bind. The list is horizontal, with nested
                // scrolling off and the layout frozen, so it does not scroll inside the card.
                holder1.mRecyclerView.setAdapter(new MyTeamAdapter(context, courseList.get(position).getTeacherList(), true, 6));
                holder1.mRecyclerView.setNestedScrollingEnabled(false);
                holder1.mRecyclerView.setLayoutFrozen(true);
                // Same clock and window rules as the type 1 card.
                long timestamp = currentTime;
                long earlyEndTime = courseList.get(position).getEarlyEndTime();
                long earlyStartTime = courseList.get(position).getEarlyStartTime();
                long buyEndTime = courseList.get(position).getBuyEndTime();

                // True only for a non-zero buyEndTime that is in the future and less than five
                // days away, as for the type 1 card.
                boolean stopWithinFiveDays = !((buyEndTime < timestamp && buyEndTime != 0) || (buyEndTime - timestamp) >= 432000000L || buyEndTime == 0);
                boolean isEarly = earlyEndTime > timestamp && earlyStartTime < timestamp;
                // Inside the stop window the end-sale price is used when positive, otherwise the
                // regular price. During early-bird the early price is used when positive,
                // otherwise the regular price. For example, with priceCash 199 and earlyCash 0
                // during early-bird, the price stays 199.
                float price = stopWithinFiveDays ? courseList.get(position).getEndSalePrice() > 0 ? courseList.get(position).getEndSalePrice() : courseList.get(position).getPriceCash() : isEarly ? courseList.get(position).getEarlyCash() > 0 ? courseList.get(position).getEarlyCash() : courseList.get(position).getPriceCash() : courseList.get(position).getPriceCash();


                // The struck-through original price appears only for an unbought course whose
                // regular price is above the chosen price.
                holder1.mTvOriginalPrice.setVisibility(!courseList.get(position).isBought() && courseList.get(position).getPriceCash() > price ? View.VISIBLE : View.GONE);
                holder1.mTvOriginalPrice.setText(PriceUtil.formatDinPriceTrimmed(holder1.mTvOriginalPrice, courseList.get(position).getPriceCash()));
                // The strike flag is OR-ed into the existing paint flags, so repeated binds leave
                // it set without changing other flags.
                holder1.mTvOriginalPrice.getPaint().setFlags(holder1.mTvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder1.mTvMoney.setTextSize(((price > 0 && !courseList.get(position).isBought()) ? 22 : 19));
                PriceUtil.setPriceTextWithStatus(holder1.mTvMoney, price, courseList.get(position).isBought(), price > 0);
                holder1.mTvNumber.setText(courseList.get(position).getParentTypeId() == 3 ? courseList.get(position).getStudyCount() <= 0 ? "已报满" : "还剩" + courseList.get(position).getStudyCount() + "席位" : "已有" + courseList.get(position).getStudyCount() + (courseList.get(position).getType() == 1 ? "人学习" : "人报名"));
                // An uncharged course is labelled free. Otherwise member type 1 gets the discount
                // label, type 2 gets the member-free label, and other values give an empty label,
                // which hides the tag below.
                holder1.mTvCourseVip.setText(!courseList.get(position).isCharge() ? "免费课程" : courseList.get(position).getVideoVipType() == 1 ? "畅学会员折扣" : courseList.get(position).getVideoVipType() == 2 ? "畅学会员免费" : "");
                holder1.mTvCourseVip.setVisibility(StringUtil.isNullOrEmpty(holder1.mTvCourseVip.getText().toString()) ? View.GONE : View.VISIBLE);
                holder1.mTvCourseVip.setBackgroundResource(courseList.get(position).isCharge() ? R.drawable.bg_home_recommend : R.drawable.bg_home_free);
                // Charged and free courses use different tag backgrounds and text colors.
                holder1.mTvCourseVip.setTextColor(courseList.get(position).isCharge() ? getResources().getColor(R.color.color4D320C) : getResources().getColor(R.color.colorFF7040));

                holder1.mLinearVipDiscount.setVisibility(courseList.get(position).getVideoVipType() == 1 ? View.VISIBLE : View.GONE);
                // The member price shown is the chosen price minus getVipPrice(); for example, 199
                // − 20 shows 179. The row is visible only for member type 1.
                holder1.mTextVipDiscountPrice.setText("会员折扣价" + PriceUtil.formatDinPriceTrimmed(holder1.mTextVipDiscountPrice, price - courseList.get(position).getVipPrice()));
                //按会员标签文字为课程名右侧预留间距
                holder1.mTextCourseName.setPadding(0, 0, DeviceUtil.dpToPxRoundedApp(holder1.mTvCourseVip.getText().toString().startsWith("畅学会员") ? 96 : holder1.mTvCourseVip.getText().toString().equals("免费课程") ? 60 : 0), 0);

                // Views that the stop-window branch below may hide are reset first, because a
                // recycled holder keeps the state of the card it showed before.
                holder1.mTvNumber.setVisibility(View.VISIBLE);
                // The day strip and its countdown listener are reset for the same reason.
                holder1.mLinearLayout1.setVisibility(View.GONE);
                holder1.mCountDownView1.setOnDayClickListener(null);
                // Only unbought, charged courses can show a banner or day strip; every other case
                // ends with the banner hidden.
                if (!courseList.get(position).isBought() && courseList.get(position).isCharge()) {
                    if (stopWithinFiveDays) {
                        // This branch takes the stop-window case without a reduced price. With
                        // priceCash 199 and endSalePrice 0, the price is 199, the original price
                        // is hidden, and the banner gives way to the day strip. With endSalePrice
                        // 99, the original price shows and the banner path is taken instead.
                        if (holder1.mTvOriginalPrice.getVisibility() == View.GONE && courseList.get(position).isCharge() && !courseList.get(position).isBought()) {
                            holder1.mRelativeEarlyLayout.setVisibility(View.GONE);
                            holder1.mTvNumber.setVisibility(View.GONE);
                            // The second countdown runs from the server time towards buyEndTime.
                            // Its day callback decides whether the strip appears.
                            holder1.mCountDownView1.setStopTime(courseList.get(position).getBuyEndTime(), timestamp);
                            holder1.mCountDownView1.setOnDayClickListener(new CountDownView.setOnDayClickListener() {
                                @Override
                                public void onDayClick(long day) {
                                    // The strip shows only while the reported day count is between
                                    // 0 and 4; for example, 3 is shown and 5 hides it.
                                    holder1.mLinearLayout1.setVisibility(day < 5 && day >= 0 ? View.VISIBLE : View.GONE);
                                    holder1.mTextDay.setText(String.valueOf(day));

                                }
                            });
                        } else {
                            // A stop window with a reduced price shows the banner rather than the
                            // day strip.
                            holder1.mRelativeEarlyLayout.setVisibility(View.VISIBLE);
                        }
                    } else if (isEarly) {
                        // Early-bird outside the stop window shows the banner.
                        holder1.mRelativeEarlyLayout.setVisibility(View.VISIBLE);
                    } else {
                        holder1.mRelativeEarlyLayout.setVisibility(View.GONE);
                    }
                } else {
                    holder1.mRelativeEarlyLayout.setVisibility(View.GONE);
                }
                // Styling is applied only to a visible banner that has a listing color. When the
                // color is empty, the banner keeps whatever colors its views already had.
                if (holder1.mRelativeEarlyLayout.getVisibility() == View.VISIBLE && !StringUtil.isNullOrEmpty(courseList.get(position).getEarlyCourseListingColor())) {
                    holder1.mRelativeEarly.setBackgroundColor(android.graphics.Color.parseColor(courseList.get(position).getEarlyCourseListingColor()));
                    holder1.mViewEarly.setBackgroundColor(android.graphics.Color.parseColor(courseList.get(position).getEarlyCourseListingColor()));
                    GlideUtils.loadUrl(courseList.get(position).getEarlyCourseListingImg(), holder1.mIvEarlyBirdSpecial);
                    // Seconds left until early-bird ends if that window is on, otherwise until
                    // sale stops, as for the type 1 card.
                    long timeDelt = ((isEarly ? earlyEndTime : buyEndTime) - timestamp) / 1000L;
                    holder1.mCountDownView.setStopTime(timeDelt);
                    holder1.mTvCourseTypa.setText(isEarly ? "距活动结束仅剩" : "距停售仅剩");
                    if (!StringUtil.isNullOrEmpty(courseList.get(position).getEarlyBackgroundColor())) {
                        holder1.mCountDownView.setTextViewBgColor(courseList.get(position).getEarlyBackgroundColor());
                    }
                    holder1.mCountDownView.setTextViewMargin(DeviceUtil.dpToPxRoundedApp(2), 0, DeviceUtil.dpToPxRoundedApp(2), 0);
                    holder1.mCountDownView.setfixed_w(true);
                    holder1.mCountDownView.setDuration(true);
                    holder1.mCountDownView.setOnDayClickListener(new CountDownView.setOnDayClickListener() {
                        @Override
                        public void onDayClick(long day) {
                            holder1.mTvDay.setText(String.valueOf(day));
                        }
                    });

                }
                holder1.roundView.setRectAdius(2);

                // This card routes by goodsType 2, not goodsType 1: offline courses open the web
                // page, goods type 2 opens the system class screen, and all others open course
                // detail.
                holder1.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (courseList.get(position).getParentTypeId() == 3) {
                            OfflineWebActivity.start(activity, courseList.get(position).getGoodsId(), 0);
                        } else if (courseList.get(position).getGoodsType() == 2)
                            SystemClassActivity.start(activity, courseList.get(position).getGoodsId());
                        else
                            CourseDetailActivity.start(activity, courseList.get(position).getGoodsId());
                    }
                });

            } else if (holder instanceof MyOfflineHolder) {
                MyOfflineHolder holder1 = (MyOfflineHolder) holder;
                // Offline cards get only bottom spacing of 12 dp, no side padding.
                holder1.itemView.setPadding(0, 0, 0, DeviceUtil.dpToPxRoundedApp(12));

                // The relative_offline container is hidden on every bind.
                holder1.mRelativeOffline.setVisibility(View.GONE);

                // The topic color is used as an HSV hue. The background uses saturation 0.2 and
                // value 0.9 for hues 45 to 190, otherwise value 1. For example, hue 120 gives
                // {120, 0.2, 0.9}.
                float color = courseList.get(position).getTopicColor();
                if (!courseList.get(position).getTeacherList().isEmpty()) {
                    GlideUtils.loadUrl(courseList.get(position).getTeacherList().get(0).getPosterAuxIcon(), holder1.mImageTeacherCover);
                }

                holder1.mRoundRelativeLayout.setRectAdius(DeviceUtil.dpToPxApp(8));
                // The card corners are rounded to 8 dp and filled with the pale tint derived from
                // the hue.
                holder1.mRoundRelativeLayout.setBackgroundColor(Color.HSVToColor(255, new float[]{color, 0.2f, (color >= 45 && color <= 190) ? 0.9f : 1f}));
                // A 12 dp vertical gradient from transparent to the same tint blends the cover
                // image into the card background.
                LinearGradient linearGradient = new LinearGradient(0, 0, 0, DeviceUtil.dpToPxRoundedApp(12), new int[]{
                        Color.TRANSPARENT, Color.HSVToColor(255, new float[]{color, 0.2f, (color >= 45 && color <= 190) ? 0.9f : 1f})}, new float[]{0, 1f}, Shader.TileMode.REPEAT);
                ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());
                shapeDrawable.getPaint().setShader(linearGradient);
                holder1.mViewGradient.setBackgroundDrawable(shapeDrawable);
                // The previous timer is cancelled first, so a recycled holder does not keep a
                // carousel running for the course it showed before.
                if (holder1.countDownTimer != null) {
                    holder1.countDownTimer.cancel();
                }

                // A timer is created on every bind but started only when there is more than one
                // teacher to rotate.
                holder1.countDownTimer = new TeacherCarouselTimer(5000L, 1000L, position, holder1);
                if (courseList.get(position).getTeacherList().size() > 1) {
                    holder1.countDownTimer.start();
                }

                // The day count uses a dark shade of the same hue, {hue, 0.8, 0.3}, and the bold
                // asset font; the two subtitles share that color.
                holder1.mTextDay.setText(courseList.get(position).getDays());
                holder1.mTextDay.setTextColor(Color.HSVToColor(255, new float[]{color, 0.8f, 0.3f}));
                holder1.mTextDay.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp-Bold.otf"));

                holder1.mTextSubtitle1.setText("天" + courseList.get(position).getAuxTextOne());
                holder1.mTextSubtitle1.setTextColor(Color.HSVToColor(255, new float[]{color, 0.8f, 0.3f}));

                holder1.mTextSubtitle2.setText(courseList.get(position).getAuxTextTwo());
                holder1.mTextSubtitle2.setTextColor(Color.HSVToColor(255, new float[]{color, 0.8f, 0.3f}));

                LinearLayoutManager manager = new LinearLayoutManager(activity);
                manager.setOrientation(RecyclerView.HORIZONTAL);
                holder1.mRecyclerOffline.setLayoutManager(manager);
                // Finds the tallest wrapped sub-phase name so that all sub-cards share one height.
                // The available width is the screen's short side minus 64 dp for a single item, or
                // minus 100 dp when there are several. An empty sub list leaves the height at 0.
                int maxHeight = 0;
                for (int i = 0; i < courseList.get(position).getSubList().size(); i++) {
                    int w;
                    if (courseList.get(position).getSubList().size() == 1) {
                        w = DeviceUtil.getShortSidePixels(activity) - DeviceUtil.dpToPxRoundedApp(64);
                    } else {
                        w = DeviceUtil.getShortSidePixels(activity) - DeviceUtil.dpToPxRoundedApp(100);
                    }

                    // 根据w动态计算高度
                    int h = TextUtil.getWrappedTextHeight(activity, courseList.get(position).getSubList().get(i).getName(), w);
                    // 比较当前高度与之前的最大高度
                    if (maxHeight < h) {
                        // 更新最大高度
                        maxHeight = h;
                    }
                }
                // The height is stored on the course and read back for the adapter, so the stored
                // value and the one used for layout are the same.
                courseList.get(position).setMaxHeight(maxHeight);
                holder1.mRecyclerOffline.setAdapter(new MyOfflineSubphaseAdapter(activity, courseList.get(position).getSubList(), color, courseList.get(position).getMaxHeight()));
                holder1.mRecyclerOffline.setNestedScrollingEnabled(false);
                // The more link opens the offline course type list, whichever course this card
                // shows.
                holder1.mTextSubjectMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OfflineTypeActivity.start(activity);
                    }
                });
            } else {
                MyFootviewHolder holder1 = (MyFootviewHolder) holder;
                // On the last page (pageIndex equal to totalPages) the loading row is hidden and
                // the end-of-list text appears. On any other page the loading row shows and the
                // text is empty.
                holder1.mLinearLayout.setVisibility(totalPages == pageIndex ? View.GONE : View.VISIBLE);
                // The footer also gets a plain background and 12 dp top and 48 dp bottom padding
                // below.
                holder1.mTvButtom.setText(totalPages == pageIndex ? "— 示例学堂是有底线的 —" : "");
                holder.itemView.setBackgroundResource(R.color.black00);
                holder1.mConstraintLayout.setPadding(0, DeviceUtil.dpToPxRoundedApp(12), 0, DeviceUtil.dpToPxRoundedApp(48));
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The layouts match the view types from getItemViewType: 0 header, 1 course card, 2
            // subject card, 3 offline card; any other value, in practice 4, gives the footer.
            RecyclerView.ViewHolder holder = null;
            if (viewType == 0) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_and_hot, parent, false);
                holder = new MyBannerAndHotHolder(view);
            } else if (viewType == 1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_zhishou, parent, false);
                holder = new MyZhiShouHolder(view);
            } else if (viewType == 2) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_item_subject, parent, false);
                holder = new MyItemSubjectHolder(view);
            } else if (viewType == 3) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_offline, parent, false);
                holder = new MyOfflineHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footview, parent, false);
                holder = new MyFootviewHolder(view);
            }
            return holder;
        }
    }


    /**
     * Requests page pageIndex and applies the result. It has no guard of its own against
     * overlapping requests; the scroll listener's pageIndex == loadedPageIndex check provides
     * that.
     */
    private void loadDataIfReady() {

        // The callback methods are invoked by Volley on the main thread, so they can touch views
        // and adapter state directly.
        ApiRequest.getSearchCorrelationList(pageIndex, new ResponseCallback<QuestionHotSearchBean>() {
            @Override
            public void onResponse(QuestionHotSearchBean response) {
                // Marks this page as done, which lets scrolling request the next one. On an error
                // response the requested page falls back instead, so scrolling can request it again.
                loadedPageIndex = pageIndex;
                // AllSearchActivity.searchInfo is static, so the prompt text and hint are taken
                // from the first response that sets it and are not replaced by later ones.
                if (AllSearchActivity.searchInfo == null) {
                    AllSearchActivity.searchInfo = response.getSearchPromptText();
                    searchEdit.setHint(AllSearchActivity.searchInfo == null ? "" : AllSearchActivity.searchInfo.getSearchText());
                }

                // The page count is refreshed on every response, and both the scroll trigger and
                // the footer compare against it.
                totalPages = response.getCourseList().getPages();

                // Page 1 replaces the advertisement and hot list and rebuilds courseList with the
                // header placeholder at index 0. Later pages only append.
                if (pageIndex == 1) {
                    advertisement = response.getAdvertisementData();
                    hotSearchList = response.getHotSearchData();
                    courseList.clear();
                    courseList.add(new MyCourseCollectList());
                }
                // Each response moves "now" forward, so rows rebound after a later page are judged
                // against that page's server time.
                currentTime = response.getCurrentTime();
                // Records are appended after any placeholder, and the full refresh that follows
                // rebinds the header and footer as well.
                courseList.addAll(response.getCourseList().getRecords());
                courseAdapter.notifyDataSetChanged();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // No retry is scheduled here; the same page is asked for again only when a later
                // scroll meets the trigger. If page 1 fails, courseList stays empty, the adapter
                // shows just the footer with its loading row, and no header appears.
                pageIndex = loadedPageIndex;
            }
        });


    }


}
