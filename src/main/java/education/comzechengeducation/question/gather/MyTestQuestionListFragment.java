/*
 * Shows one tab of the user's question list as a paged, pull-to-refresh RecyclerView inside a
 * scroll view. loadDataIfReady sends the page number, keyword, filter maps and a report status
 * chosen from the tab title, then adds each accepted page to the shared questions list that the
 * adapter reads. The scroll listener drives paging, not the refresh layout's load-more hook: when
 * the content bottom comes within 500 dp of the viewport and the last requested page has arrived,
 * it asks for the next one. Filter changes arrive as EventBus MapPairEvents, and a sliding counter
 * shows visible rows against the total.
 */
package education.comzechengeducation.question.gather;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.question.GatherList;
import education.comzechengeducation.bean.question.QuestionGatherBean;
import education.comzechengeducation.event.MapPairEvent;
import education.comzechengeducation.question.question.AskQuestionActivity;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.TextUtil;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;
import education.comzechengeducation.widget.loadrecyclerview.RlmScrollView;
import education.comzechengeducation.widget.viewpagerindicator.NewTabPageIndicator;

import java.util.ArrayList;
import java.util.HashMap;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Only onRefresh does work among the refresh-layout callbacks, because load-more is switched off
 * in the layout's config.
 */
public class MyTestQuestionListFragment extends BaseFragment implements RefreshLoadMoreLayout.CallBack {
    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mTextView)
    TextView mTextView;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.cl_not_content)
    ConstraintLayout mClNotContent;
    @BindView(R.id.mScrollView)
    RlmScrollView mScrollView;
    private QuestionListAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * page is the page most recently requested and lastPage the page whose response was last
     * accepted; the scroll listener advances only when they are equal, so at most one next-page
     * request is pending. They start at 1 and 0, so page 2 can only be requested after page 1
     * succeeds.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * total is the count the server reports for the current filters; it stays 0 until the first
     * response.
     */
    private int total, lastPage = 0;
    private String title;
    /**
     * keyword and both maps go with every request and are handed on to AskQuestionActivity;
     * filterParams is null until an event supplies it.
     */
    private String keyword = "";
    private HashMap<String, String> filterParams;
    private HashMap<String, String> extraParams = new HashMap<>();
    /**
     * Backing list for the adapter; a page-1 response replaces it and later pages are appended.
     */
    private ArrayList<GatherList> questions = new ArrayList<>();
    /**
     * Looked up in the hosting activity, whose layout must therefore contain R.id.indicator.
     */
    private NewTabPageIndicator tabIndicator;

    /**
     * The title must be non-null, because the event handler, loadDataIfReady and the adapter all
     * call methods on it.
     */
    public static MyTestQuestionListFragment newInstance(String title) {
        MyTestQuestionListFragment fragment = new MyTestQuestionListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * An event applies to this tab when its title contains the first four characters of this tab's
     * title; a title shorter than four characters never matches. Example: a tab titled "ABCDEF"
     * reacts to an event whose title contains "ABCD".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventTestQuestion(MapPairEvent event) {
        if (title.length() >= 4 && event.title.contains(title.substring(0, 4))) {
            keyword = event.content;
            filterParams = event.params;
            extraParams = event.attachments;
            page = 1;
            // Resetting lastPage to 0 keeps the scroll listener from requesting page 2 until the
            // new page-1 response has arrived.
            lastPage = 0;
            loadDataIfReady();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_test_question_list, container, false);
    }

    /**
     * Paired with the registration in onViewCreated, so events stop reaching the fragment once its
     * views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Kept empty; the first load starts at the end of onViewCreated.
     */
    @Override
    protected void loadData() {

    }

    /**
     * Pull-to-refresh restarts at page 1; a response still pending for an older page is then
     * dropped by the requestPage check.
     */
    @Override
    public void onRefresh() {
        page = 1;
        lastPage = 0;
        loadDataIfReady();
    }

    /**
     * Never needed while canLoadMore(false) is set; the scroll listener requests further pages.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The check matters because the view can be created again for the same fragment instance,
        // and EventBus throws when a subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // title has to be set here, before the first loadDataIfReady call at the end of this
        // method reads it.
        if (getArguments() != null) {
            title = (String) getArguments().get("title");
        }
        tabIndicator = activity.findViewById(R.id.indicator);
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this)
                .canRefresh(true)
                .canLoadMore(false));
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mQuestionAnswerPattern, "DATI").apply();
        layoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new QuestionListAdapter(activity);
        mRecyclerView.setAdapter(adapter);
        // With nested scrolling off, the outer RlmScrollView handles the scrolling, so its
        // listener sees the position used for paging and the counter.
        mRecyclerView.setNestedScrollingEnabled(false);
        mScrollView.addOnScrollListener(new RlmScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(ScrollView view, int x, int y, int oldx, int oldy) {
                // Paging stops once the list holds total rows. It fires when content height minus
                // 500 dp is at most viewport height plus y: with 5000 px of content, 500 dp equal
                // to 1500 px and a 2000 px viewport, it fires once y reaches 1500.
                if (total != questions.size()) {
                    if (view.getChildAt(0).getHeight() - DeviceUtil.dpToPxRoundedApp(500.0F) <= view.getHeight() + y
                            && page == lastPage) {
                        page++;
                        loadDataIfReady();
                    }
                }
                // Negative scroll positions update neither the counter nor its animation.
                if (y < 0) {
                    return;
                }
                updateCounter(y, oldy);
            }
        });
        loadDataIfReady();
    }

    /**
     * Walks the attached child views by child index; getChildAt returns null past the last child,
     * so looping up to questions.size() is harmless. The count is one past the highest index whose
     * top lies above the screen's long side plus the status bar, shown as "count/total".
     */
    private void updateCounter(int y, int oldy) {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int firstPositon = 0;
            for (int j = 0; j <= questions.size(); j++) {
                View childAt = layoutManager.getChildAt(j);
                if (childAt != null) {
                    int[] location = new int[2];
                    childAt.getLocationOnScreen(location);
                    if (location[1] < DeviceUtil.getScreenLongSide() + StatusBarUtils.getStatusBarHeight()) {
                        firstPositon = j + 1;
                    }
                }
            }
            mTvCount.setText(firstPositon + "/" + total);
        }
        Animation anim;
        // Scrolling up moves the counter right by the screen width minus its left edge, taking it
        // off the right side of the screen; scrolling down or not moving slides it until its right
        // edge meets the screen edge.
        if (y < oldy) {
            anim = new TranslateAnimation(0, DeviceUtil.getScreenShortSide() - mTvCount.getLeft(), 0, 0);
        } else {
            anim = new TranslateAnimation(0, DeviceUtil.getScreenShortSide() - mTvCount.getLeft() -
                    mTvCount.getWidth(), 0, 0);
        }
        anim.setDuration(500);
        anim.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                // The final position is then made permanent through layout params: scrolling up
                // sets a right margin of minus (width + 14 dp), which keeps it off screen, and
                // otherwise the margin is 0 so it sits flush right. The top margin keeps its
                // current top.
                RelativeLayout.LayoutParams layoutParams = new
                        RelativeLayout.LayoutParams(mTvCount.getLayoutParams());
                layoutParams.setMargins(0, mTvCount.getTop(), y < oldy ? -mTvCount.getWidth() - DeviceUtil.dpToPxRoundedApp(14.0F) : 0, 0);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                mTvCount.setLayoutParams(layoutParams);
                // Removing the finished animation leaves the new margins alone to place the view.
                mTvCount.clearAnimation();
            }
        });
        mTvCount.startAnimation(anim);
    }

    private void loadDataIfReady() {
        // The status value sent is 7 by default and 8 for a title containing "易错试题".
        int reportStatus = 7;
        if (title.contains("易错试题")) {
            reportStatus = 8;
        }
        // requestPage records the page this call asked for. Any response that arrives after page
        // has changed, through a refresh, a new event or the next page, is ignored so pages from
        // different requests never mix.
        final int requestPage = page;
        ApiRequest.getUserAllQuestions(page, keyword, extraParams, filterParams, reportStatus, pageSize, new ResponseCallback<QuestionGatherBean>() {
            @Override
            public void onResponse(QuestionGatherBean s) {
                if (requestPage != page) {
                    return;
                }
                // Marking the page as accepted lets the scroll listener request the next one.
                lastPage = page;
                total = s.getQuestionMenuList().getTotal();
                if (page == 1) {
                    questions.clear();
                }
                questions.addAll(s.getQuestionMenuList().getRecords());
                // The footer text is cleared once every row is loaded and shows the loading
                // message otherwise.
                mTextView.setText(questions.size() == total ? "" : "正在加载...");
                adapter.notifyDataSetChanged();
                if (title.contains("易错试题")) {
                }
                tabIndicator.notifyDataSetChanged();
                if (questions.isEmpty()) {
                    mClNotContent.setVisibility(View.VISIBLE);
                    mTvContent.setText("您暂无任何题目");
                } else {
                    mClNotContent.setVisibility(View.GONE);
                }
                mRefreshLoadMoreLayout.stopRefresh(true);
                // After page 1 the counter is rebuilt 200 ms later, once the new rows have had
                // time to lay out. After later pages this happens only when the counter's first
                // number is a multiple of 10: "20/53" triggers it and "17/53" does not.
                if (page == 1) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            updateCounter(0, 0);
                        }
                    }, 200);
                } else {
                    if (!TextUtils.isEmpty(mTvCount.getText().toString())) {
                        // The counter text has the form "count/total" set by updateCounter, so the
                        // part before "/" is read as the count.
                        int change = Integer.valueOf(mTvCount.getText().toString().split("/")[0]) % 10;
                        if (change == 0) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    updateCounter(0, 0);
                                }
                            }, 200);
                        }
                    }
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (requestPage != page) {
                    return;
                }
                // If a later page fails, page rolls back to lastPage so the next scroll near the
                // bottom asks for the same page again. If page 1 fails after a refresh, lastPage
                // stays 0 and paging waits for a successful refresh.
                if (page > 1) {
                    page = lastPage;
                }
                mRefreshLoadMoreLayout.stopRefresh(false);
            }
        });
    }

    /**
     * 详情列表适配器
     */
    public class QuestionListAdapter extends RecyclerView.Adapter<QuestionListHolder> {
        private Context context;

        public QuestionListAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void onBindViewHolder(@NonNull QuestionListHolder holder, int position) {
            // The first row gets a 14 dp top inset and the others 7 dp, so with the 7 dp bottom
            // inset the rows end up 14 dp apart.
            holder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(14.0F), position == 0 ? DeviceUtil.dpToPxRoundedApp(14.0F) : DeviceUtil.dpToPxRoundedApp(7.0F),
                    DeviceUtil.dpToPxRoundedApp(14.0F), DeviceUtil.dpToPxRoundedApp(7.0F));
            holder.mIvSelect.setVisibility(View.GONE);
            holder.mTvRemove.setVisibility(View.GONE);
            holder.mIvSelect.setSelected(questions.get(position).isSelect());
            // The title is cut to two lines within the screen width minus 94 dp.
            holder.mTvQuestionTitle.setText(TextUtil.ellipsizeTwoLines(holder.mTvQuestionTitle,
                    questions.get(position).getQuestionTitle(), DeviceUtil.getScreenShortSide() - DeviceUtil.dpToPxRoundedApp(94.0F)));
            holder.mTvQuestionFrom.setText("来源：" + questions.get(position).getSource());
            holder.mTvQuestionCount.setVisibility(View.VISIBLE);
            // The count label's suffix, background and text colour all depend on whether the tab
            // title contains "易错试题".
            holder.mTvQuestionCount.setText("共" + questions.get(position).getCount()
                    + (title.contains("易错试题") ? "人做错" : "人收藏"));
            holder.mTvQuestionCount.setBackgroundResource(title.contains("易错试题") ?
                    R.drawable.bg_red_10_2 : R.drawable.bg_blue_10_2);
            holder.mTvQuestionCount.setTextColor(getResources().getColor(title.contains("易错试题") ?
                    R.color.colorFF3C1A : R.color.color5B91FF));
            // Shows the detail text of the option whose item equals the row's answer; if several
            // match, the last one is shown.
            for (int j = 0; j < questions.get(position).getQuestionAnswerList().size(); j++) {
                if (questions.get(position).getAnswer().equals(questions.get(position).getQuestionAnswerList().get(j).getOptionItem())) {
                    holder.mTvQuestionAnswer.setText(questions.get(position).getQuestionAnswerList().get(j).getOptionDetail());
                }
            }
            // TextUtils.isEmpty also treats a null note as empty, which hides the note section.
            holder.mConstraintLayout2.setVisibility(TextUtils.isEmpty(questions.get(position).getAnswerNote()) ? View.GONE : View.VISIBLE);
            holder.mTvQuestionNote.setText(questions.get(position).getAnswerNote());
            // The expanded state is kept in the item view's selected flag rather than in
            // questions, so it belongs to the view object, not to the data row.
            holder.mIvRight.setImageResource(holder.itemView.isSelected() ? R.mipmap.set_btn_enter : R.mipmap.set_btn_push);
            holder.mLinearLayout.setVisibility(holder.itemView.isSelected() ? View.VISIBLE : View.GONE);
            // A tap flips the expanded state and updates the arrow and the details panel directly,
            // without rebinding the row.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.itemView.setSelected(!holder.itemView.isSelected());
                    holder.mIvRight.setImageResource(holder.itemView.isSelected() ? R.mipmap.set_btn_enter : R.mipmap.set_btn_push);
                    holder.mLinearLayout.setVisibility(holder.itemView.isSelected() ? View.VISIBLE : View.GONE);
                }
            });

            // Stores answer type 4 first, then opens AskQuestionActivity at this row's position
            // with the tab's kind string, keyword and both filter maps. The position is the one
            // captured when the row was bound.
            holder.mTvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnyPref.getPrefs(AnyPrefConfig.sampleclean).putInt(AnyPrefConfig.mQuestionAnswerType, 4).apply();
                    AskQuestionActivity.startWithFilter(activity, title.contains("易错试题") ? "易错试题" : "热点试题", position, -1, keyword, extraParams, filterParams);
                }
            });
            // Passing null still makes the panel clickable, so taps on the expanded details are
            // consumed there and do not collapse the row.
            holder.mLinearLayout.setOnClickListener(null);
        }

        @Override
        public int getItemCount() {
            return questions.size();
        }

        @NonNull
        @Override
        public QuestionListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row layout must contain every id that QuestionListHolder binds.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_recyclerview, parent, false);
            return new QuestionListHolder(view);
        }
    }

    /**
     * 详情列表ViewHolder
     */
    public class QuestionListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mLinearLayout)
        LinearLayout mLinearLayout;
        @BindView(R.id.mConstraintLayout2)
        ConstraintLayout mConstraintLayout2;
        @BindView(R.id.iv_select)
        ImageView mIvSelect;
        @BindView(R.id.iv_right)
        ImageView mIvRight;
        @BindView(R.id.tv_question_title)
        TextView mTvQuestionTitle;
        @BindView(R.id.tv_question_from)
        TextView mTvQuestionFrom;
        @BindView(R.id.tv_question_count)
        TextView mTvQuestionCount;
        @BindView(R.id.tv_question_answer)
        TextView mTvQuestionAnswer;
        @BindView(R.id.tv_question_note)
        TextView mTvQuestionNote;
        @BindView(R.id.tv_remove)
        TextView mTvRemove;
        @BindView(R.id.tv_submit)
        TextView mTvSubmit;

        /**
         * All view fields are bound in the constructor, so creating the holder fails if the row
         * layout lacks any of them.
         */
        QuestionListHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
