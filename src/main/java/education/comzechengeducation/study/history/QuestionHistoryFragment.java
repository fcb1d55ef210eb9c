/*
 * Shows a paged list of question history records fetched with ApiRequest.getMyQuestionHistory,
 * with a floating "shown/total" counter and an overlay that ScreenModeEvent shows or hides.
 * onViewCreated requests page 1, and the outer scroll view's listener asks for the next page near
 * the bottom. Each reply is appended to the shared questions list, which the adapter draws with
 * one footer row after it. pageNumber, loadedPage and refreshCount keep requests in order: the
 * scroll listener asks for a new page only after the previous one has arrived, and a refresh
 * increments refreshCount so that replies sent before it are ignored. EventBus events arrive only
 * between onViewCreated and onDestroyView.
 */
package education.comzechengeducation.study.history;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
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
import butterknife.OnClick;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.study.MyQuestionHistory;
import education.comzechengeducation.bean.study.MyQuestionHistoryBean;
import education.comzechengeducation.event.ScreenModeEvent;
import education.comzechengeducation.question.question.AskQuestionActivity;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.view.MyFootviewHolder;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;
import education.comzechengeducation.widget.loadrecyclerview.RlmScrollView;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionHistoryFragment extends BaseFragment implements RefreshLoadMoreLayout.CallBack {
    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mScrollView)
    RlmScrollView mScrollView;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.cl_not_content)
    ConstraintLayout mClNotContent;

    /**
     * loadHistory appends each page here and the adapter reads it by position; onRefresh is the
     * only place that empties it.
     */
    private ArrayList<MyQuestionHistory> questions = new ArrayList<>();
    private QuestionHistoryAdapter questionAdapter;
    /**
     * The page most recently requested, starting at 1; it runs ahead of loadedPage while a request
     * is in flight.
     */
    private int pageNumber = 1;
    private boolean editMode = false;
    private int totalPages;
    /**
     * The page whose reply was last applied; the scroll listener asks for more only when this
     * equals pageNumber, so it never sends a second next-page request before the first returns.
     */
    private int loadedPage = 0;
    /**
     * Generation counter: each refresh increments it, and loadHistory ignores any reply, and skips
     * the page step-back on error, when the value it captured no longer matches.
     */
    private int refreshCount = 0;
    private int totalCount;

    @Override
    public void onRefresh() {
        // The list is cleared and the adapter notified before the request, so the old rows
        // disappear at once and the new page 1 is not appended after them.
        pageNumber = 1;
        refreshCount++;
        questions.clear();
        questionAdapter.notifyDataSetChanged();
        loadHistory();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventStudyHistory(ScreenModeEvent event) {
        if (event.mode == 1) {
            editMode = event.fullScreen;
            if (editMode) {
                mLinearLayout.setOnClickListener(null);
                Animation animation1 = AnimationUtils.loadAnimation(activity, R.anim.dialog_enter_anim);
                animation1.setStartTime(300);
                animation1.setDuration(300);
                mLinearLayout.setAnimation(animation1);
                animation1.start();
                mLinearLayout.setVisibility(View.VISIBLE);
            } else {
                Animation animation1 = AnimationUtils.loadAnimation(activity, R.anim.dialog_exit_anim);
                animation1.setStartTime(300);
                animation1.setDuration(300);
                mLinearLayout.setAnimation(animation1);
                animation1.start();
                mLinearLayout.setVisibility(View.GONE);
                questionAdapter.notifyDataSetChanged();
            }
        }
        questionAdapter.notifyDataSetChanged();
    }

    private void loadDataIfReady() {
        for (int i = 0; i < questions.size(); i++) {
            questions.get(i).isSelect();
        }

        if (pageNumber == 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateCount(0, 0);

                }
            }, 200);
        } else {
            if (!TextUtils.isEmpty(mTvCount.getText().toString())) {
                if (Integer.valueOf(mTvCount.getText().toString().split("/")[0]) % 10 == 0) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            updateCount(0, 0);
                        }
                    }, 200);
                }
            }
        }
    }


    private void loadHistory() {
        // Captures the generation when the request is sent, because a refresh can overtake a page
        // that is still in flight.
        final int requestRefresh = refreshCount;
        ApiRequest.getMyQuestionHistory(pageNumber, new ResponseCallback<MyQuestionHistoryBean>() {
            @Override
            public void onResponse(MyQuestionHistoryBean response) {
                if (requestRefresh != refreshCount) {
                    return;
                }
                // Marks the page as applied, which lets the scroll listener request the next one
                // and lets the footer decide whether more pages remain.
                loadedPage = pageNumber;
                totalCount = response.getQuestionAnswerList().getTotal();
                totalPages = response.getQuestionAnswerList().getPages();
                questions.addAll(response.getQuestionAnswerList().getRecords());
                mRefreshLoadMoreLayout.stopRefresh();
                questionAdapter.notifyDataSetChanged();
                // The empty-state view depends on the whole accumulated list, not on this page
                // alone.
                if (questions.isEmpty()) {
                    mClNotContent.setVisibility(View.VISIBLE);
                } else {
                    mClNotContent.setVisibility(View.GONE);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure loadedPage is not advanced. A failed next page steps pageNumber back,
                // so a later scroll can request it again.
                if (requestRefresh == refreshCount && pageNumber > 1) {
                    pageNumber--;
                }
                // Both indicators stop even after a stale error, so a failure always ends the
                // spinner.
                mRefreshLoadMoreLayout.stopRefresh();
                mRefreshLoadMoreLayout.stopLoadMore();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_question_history_list, container, false);
    }

    @Override
    protected void loadData() {

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // EventBus rejects registering the same subscriber twice, so the check guards against
        // onViewCreated running again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The layout's own load-more is switched off; paging is driven by the scroll listener
        // below instead.
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this).canRefresh(true).canLoadMore(false));

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(layoutManager);
        questionAdapter = new QuestionHistoryAdapter(activity);
        mRecyclerView.setAdapter(questionAdapter);

        // The RecyclerView sits inside mScrollView, so its nested scrolling is turned off and
        // every scroll position arrives through the outer scroll view's listener.
        mRecyclerView.setNestedScrollingEnabled(false);
        mScrollView.addOnScrollListener(new RlmScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int l, int t, int oldl, int oldt) {
                // load the next page once the bottom is within 500dp of the visible area
                if (pageNumber < totalPages && (scrollView.getChildAt(0).getHeight() - DeviceUtil.dpToPxRoundedApp(500) <= scrollView.getHeight() + t)) {
                    // Example: content 6000 px tall, 500 dp = 1500 px, viewport 2000 px; the
                    // condition holds from t = 2500, since 6000 - 1500 <= 2000 + 2500, and this
                    // check then blocks a second request while loadedPage still lags behind.
                    if (pageNumber == loadedPage) {
                        ++pageNumber;
                        loadHistory();
                    }

                }
                if (t < 0) {
                    return;
                }
                // Runs on every scroll change, so the counter text and its slide animation are
                // recomputed again and again while scrolling.
                updateCount(t, oldt);

            }
        });
        loadHistory();
    }

    @OnClick({
            R.id.tv_history_edit,
            R.id.mLinearLayout
    })
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_history_edit:
                break;

        }
    }


    class QuestionHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;

        QuestionHistoryAdapter(Context context) {
            this.context = context;
        }


        @Override
        public int getItemCount() {
            // One extra slot for the footer: with 3 records the count is 4 and position 3 is the
            // footer.
            return questions.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Type 0 is the footer at position questions.size() and type 1 is any record row;
            // onCreateViewHolder picks the layout from this.
            return questions.size() == position ? 0 : 1;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MyHolder) {
                MyHolder myHolder = (MyHolder) holder;
                myHolder.mTvQuestionTitle.setText(questions.get(position).getQuestionTitle());
                myHolder.mTvQuestionCatlog.setText("来自：" + questions.get(position).getSource());
                myHolder.mTvQuestionSubject.setText("科目：" + questions.get(position).getSubject());

                myHolder.mTvGotoAnswer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The answer mode, answer type and exam flag are stored before
                        // AskQuestionActivity starts; the exam flag is true whenever the record
                        // has a non-zero examId.
                        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mQuestionAnswerPattern, "DATI").apply();
                        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putInt(AnyPrefConfig.mQuestionAnswerType, 1).apply();
                        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mQuestionExam, questions.get(position).getExamId() != 0).apply();
                        // Only modelId 8 writes the auto-play flag, always as true; other models
                        // leave its stored value as it was.
                        if (questions.get(position).getModelId() == 8) {
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mAutomaticPlayLayout, true).apply();
                        }
                        // Arguments: show type 2 for modelId 7 and 0 otherwise; lastNum turned
                        // into a zero-based index (5 becomes 4, 0 stays 0); houseId, or examId
                        // when houseId is 0; and the record's answer count.
                        AskQuestionActivity.startWithShowType(activity, questions.get(position).getModelId() == 7 ? 2 : 0,
                                questions.get(position).getHouseName(),
                                questions.get(position).getLastNum() == 0 ? 0 : (questions.get(position).getLastNum() - 1),
                                questions.get(position).getHouseId() == 0 ? questions.get(position).getExamId() : questions.get(position).getHouseId(),
                                questions.get(position).getAnswerCount());
                    }
                });

            } else {
                MyFootviewHolder myHolder = (MyFootviewHolder) holder;
                // The footer hides its loading area and shows the end text once the current page
                // is loaded and reaches totalPages.
                myHolder.mLinearLayout.setVisibility(loadedPage == pageNumber && pageNumber >= totalPages ? View.GONE : View.VISIBLE);
                // Example: with totalPages 3 and page 3 still in flight (loadedPage 2) the loading
                // area stays visible, and once loadedPage reaches 3 it hides and the end text
                // shows; before the first reply loadedPage 0 differs from pageNumber 1, so the
                // loading area shows.
                myHolder.mTvButtom.setText(loadedPage == pageNumber && pageNumber >= totalPages ? "暂无更多内容" : "");
                myHolder.itemView.setBackgroundResource(R.color.black00);
                myHolder.mConstraintLayout.setPadding(0, DeviceUtil.dpToPxRoundedApp(24), 0, DeviceUtil.dpToPxRoundedApp(48));
            }

        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            View view;
            // Any type other than 1 gets the footer, matching type 0 from getItemViewType.
            if (viewType == 1) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_history, parent, false);
                viewHolder = new MyHolder(view);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footview, parent, false);
                viewHolder = new MyFootviewHolder(view);
            }
            return viewHolder;
        }

    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_question_title)
        TextView mTvQuestionTitle;

        @BindView(R.id.tv_go_to_answer)
        TextView mTvGotoAnswer;
        @BindView(R.id.tv_question_catalog)
        TextView mTvQuestionCatlog;
        @BindView(R.id.tv_question_subject)
        TextView mTvQuestionSubject;


        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onLoadMore() {
        pageNumber++;
        loadHistory();
    }


    /**
     * Counts the attached rows whose top edge is above a fixed screen limit, shows that count over
     * totalCount, then slides the counter out of view or back in depending on scroll direction.
     */
    private void updateCount(int t, int oldt) {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int fullCount = 0;

            // Example: totalCount 30, children 0 to 7 have their tops above the screen's long side
            // plus the status bar height and child 8 does not, so fullCount is 8 and the text
            // reads 8/30; the cap keeps a counted footer child from going past the total.
            for (int i = 0; i <= questions.size(); i++) {
                View view = layoutManager.getChildAt(i);
                if (view != null) {
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    if (location[1] < DeviceUtil.getScreenLongSide() + StatusBarUtils.getStatusBarHeight()) {
                        fullCount = i + 1;
                    }

                }
            }
            mTvCount.setText((fullCount > this.totalCount ? this.totalCount : fullCount) + "/" + this.totalCount);
            Animation animation;
            // Scrolling up (t < oldt) slides the counter until its left edge reaches the screen's
            // short side, which moves it off the right edge; otherwise it slides until its right
            // edge meets that side.
            if (t < oldt) {
                animation = new TranslateAnimation(0, DeviceUtil.getScreenShortSide() - mTvCount.getLeft(), 0, 0);

            } else {
                animation = new TranslateAnimation(0, DeviceUtil.getScreenShortSide() - mTvCount.getLeft() - mTvCount.getWidth(), 0, 0);
            }
            animation.setDuration(500);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // When the slide ends, the offset is fixed in margins and the animation is
                    // cleared so the view is not moved twice; scrolling up leaves it a width plus
                    // 14 dp past the right edge, otherwise flush right, and the parent must be a
                    // RelativeLayout.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mTvCount.getLayoutParams());
                    layoutParams.setMargins(0, mTvCount.getTop(), t < oldt ? -mTvCount.getWidth() - DeviceUtil.dpToPxRoundedApp(14) : 0, 0);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    mTvCount.setLayoutParams(layoutParams);
                    mTvCount.clearAnimation();

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mTvCount.startAnimation(animation);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here, together with the view, keeps EventStudyHistory from touching views
        // that no longer exist.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
