/*
 * Shows a course's questions page by page inside a scroll view owned by the host activity, and
 * reports the list's settled height to that activity. loadQuizzes() fetches the page in
 * currentPage for the courseId argument and appends its records to quizList, which
 * CourseQuizAdapter renders. It then starts heightHandler, which polls the container height every
 * 100 ms until the height stops changing. The scroll handler, the reload handler and the request
 * callbacks all share currentPage, loadedPage, totalCount and loadGeneration, and they all run on
 * the main thread.
 */
package education.comzechengeducation.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseListener;
import education.comzechengeducation.bean.home.CourseQuizBean;
import education.comzechengeducation.bean.home.CourseQuizList;
import education.comzechengeducation.event.NewsReleaseEvent;
import education.comzechengeducation.event.ScrollEvent2;
import education.comzechengeducation.login.RefreshToken;
import education.comzechengeducation.question.question.AskQuestionActivity;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.widget.MyCustomNestedScrollView;
import education.comzechengeducation.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoureQuizFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.mLinearLayout1)
    LinearLayout mLinearLayout1;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    /**
     * Page number of the most recent request. It runs ahead of loadedPage while a request is
     * pending, and it steps back on failure or on an empty result.
     */
    private int currentPage = 1;

    private CourseQuizAdapter adapter;
    /**
     * Total question count reported by the server. Before the first reply it is 0, which equals
     * the empty list size, so scrolling cannot request page 2 before page 1 arrives.
     */
    private int totalCount;

    /**
     * Runs after a new question is posted. It reports height 0, empties the list, and starts a new
     * generation so pending replies for the old list are dropped. It then reloads from page 1 and
     * puts the scroll view back at the top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventNewsRelease(NewsReleaseEvent event) {
        if (listener != null) {
            listener.onHeightChanged(1, 0);
        }
        quizList.clear();
        adapter.notifyDataSetChanged();
        loadGeneration++;
        currentPage = 1;
        loadQuizzes();
        if (scrollView != null) {
            scrollView.scrollTo(0, 0);
        }
    }

    /**
     * Host activity's scroll view. It is only looked up on the first type-2 scroll event, so until
     * then it is null and the reload handler skips scrolling to the top.
     */
    private MyCustomNestedScrollView scrollView;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventScrollView(ScrollEvent2 event) {
        // Only type 2 events drive paging. A page is requested once the bottom of the viewport
        // comes within the 500 dp margin of the content's end. For example, with content 3000 px
        // tall, a 1000 px margin, a 1200 px viewport and scrollY 800, 3000 − 1000 = 2000 ≤ 800 +
        // 1200, so the next page loads.
        if (event.type == 2) {
            //接近底部时加载下一页
            scrollView = getActivity().findViewById(R.id.scrollView);
            // Stops once the list holds as many questions as the server reported.
            if (totalCount == quizList.size()) {
                return;
            }
            int height = DeviceUtil.dpToPxRoundedApp(500.0F);
            if (scrollView.getChildAt(0).getHeight() - height <= (event.scrollY + scrollView.getHeight())) {
                // While a request is pending, currentPage is one ahead of loadedPage, so further
                // scroll events do not request again. The reply sets loadedPage to currentPage,
                // which reopens paging.
                if (currentPage != loadedPage) {
                    return;
                }
                ++currentPage;
                loadQuizzes();
                Log.d("滑动距离", (scrollView.getChildAt(0).getHeight() - height)
                        + "+++++++" + (event.scrollY + scrollView.getHeight()));

            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        return view;
    }

    /**
     * The host activity implements this. The list reports type 1 in both calls: height 0 on
     * reload, and the container height once it settles.
     */
    public interface HeightChangeListener {
        void onHeightChanged(int type, int newHeight);
    }

    private HeightChangeListener listener;

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is set only when the host activity implements HeightChangeListener;
        // otherwise height reports are skipped. onDetach clears it so the detached activity is not
        // held.
        if (context instanceof HeightChangeListener) {
            listener = (HeightChangeListener) context;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // onViewCreated can run again for the same fragment instance, but unregistering happens
        // only in onDestroy. EventBus throws if the same subscriber registers twice, hence the
        // check.
        if (!EventBus.getDefault().isRegistered(this)) { // 如果未注册，则注册
            EventBus.getDefault().register(this);
        }
        mTvContent.setText("没有问题才是学习的最大问题");
        mTvSubmit.setText("我要提问");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The list scrolls with the outer scroll view, so paging relies on ScrollEvent2 positions
        // rather than the RecyclerView's own scrolling.
        mRecyclerView.setNestedScrollingEnabled(false); // 禁止嵌套滚动
        adapter = new CourseQuizAdapter(activity);
        mRecyclerView.setAdapter(adapter);
        loadQuizzes();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {     // 如果已经注册 则注销
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.tv_submit})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit: {
                // Needs the courseId entry put into the arguments by newInstance, because the int
                // cast unboxes it.
                CoureNewsReleaseActivity.startForCourse(activity, "提问", (int) getArguments().get("courseId"));
            }
            break;
        }
    }

    /**
     * The only place the courseId argument is set. Both the ask button and loadQuizzes read it
     * back.
     */
    public static CoureQuizFragment newInstance(int courseId) {
        CoureQuizFragment fragment = new CoureQuizFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("courseId", courseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    class CourseQuizAdapter extends RecyclerView.Adapter<MyHolder> {
        private Context context;

        CourseQuizAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_coure_quiz, viewGroup, false);
            return new MyHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
            // Rows read quizList directly. Every change to that list is therefore followed by
            // notifyDataSetChanged in the load and reload paths.
            GlideUtils.loadRoundedUrl(quizList.get(position).getQuestionIconUrl(), holder.mIvUserIcon, 100);
            holder.mTvUserName.setText(quizList.get(position).getQuestionUserName());
            // Medal icons are hidden when their URL is empty. The question image is shown only
            // when getQuestionImg is non-empty.
            holder.mIvMedalIcon.setVisibility(TextUtils.isEmpty(quizList.get(position).getQuestionMedalIcon()) ? View.GONE : View.VISIBLE);
            GlideUtils.loadUrl(quizList.get(position).getQuestionMedalIcon(), holder.mIvMedalIcon);
            holder.mTvUserTime.setText(DateUtil.formatRelativeTime(quizList.get(position).getQuestionDate()));
            holder.mTvQuizContent.setText(quizList.get(position).getQuestionTitle());
            holder.mIvUserProblemIcon.setVisibility(TextUtils.isEmpty(quizList.get(position).getQuestionImg()) ? View.GONE : View.VISIBLE);
            GlideUtils.loadUrlAspectFit(quizList.get(position).getQuestionImg(), holder.mIvUserProblemIcon, quizList.get(position).getSize());
            // A question with no answers hides the whole answer block. Otherwise one answer is
            // shown, labelled as adopted in green when getAnswerStatus is 1, and as latest in grey
            // for any other value.
            if (quizList.get(position).getAnswerTotal() == 0) {
                holder.mConstraintLayout.setVisibility(View.GONE);
            } else {
                holder.mConstraintLayout.setVisibility(View.VISIBLE);
                GlideUtils.loadRoundedUrl(quizList.get(position).getAnswerIconUrl(), holder.mIvAnswerUserIcon, 100);
                holder.mTvAnswerUserName.setText(quizList.get(position).getAnswerUserName());
                holder.mIvAnswerMedalIcon.setVisibility(TextUtils.isEmpty(quizList.get(position).getAnswerMedalIcon()) ? View.GONE : View.VISIBLE);
                GlideUtils.loadUrl(quizList.get(position).getAnswerMedalIcon(), holder.mIvAnswerMedalIcon);
                holder.mTvAnswerStatus.setText(quizList.get(position).getAnswerStatus() == 1 ? "[采纳回答]" : "[最新回答]");
                holder.mTvAnswerStatus.setTextColor(quizList.get(position).getAnswerStatus() == 1 ? getResources().getColor(R.color.color00b913) : getResources().getColor(R.color.color999999));
                holder.mTvAnswerUserTime.setText(DateUtil.formatRelativeTime(quizList.get(position).getAnswerDate()));
                // An answer that has an image gets a picture marker appended to its text.
                holder.mTvAnswerContent.setText(TextUtils.isEmpty(quizList.get(position).getAnswerImg()) ? quizList.get(position).getAnswerInfo() : quizList.get(position).getAnswerInfo() + "[图片]");
                holder.mTvAnswerCount.setText("查看全部" + quizList.get(position).getAnswerTotal() + "条回答 >>");
                // The link to all answers shows only when there is more than one answer. A total
                // of 3 gives 查看全部3条回答 >>, while a total of 1 hides the link.
                holder.mTvAnswerCount.setVisibility(quizList.get(position).getAnswerTotal() > 1 ? View.VISIBLE : View.GONE);
            }
            // Each click handler captures the bound position and looks up the question or user id
            // in quizList when clicked.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CoureQuizDetailActivity.start(activity, quizList.get(position).getId());
                }
            });
            holder.mIvMedalIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RefreshToken.showMedal(activity, quizList.get(position).getQuestionUserId());
                }
            });
            holder.mIvAnswerMedalIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RefreshToken.showMedal(activity, quizList.get(position).getAnswerUserId());
                }
            });
        }

        @Override
        public int getItemCount() {
            return quizList.size();
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_user_icon)
        ImageView mIvUserIcon;
        @BindView(R.id.iv_medal_icon)
        ImageView mIvMedalIcon;
        @BindView(R.id.tv_user_time)
        TextView mTvUserTime;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.tv_quiz_content)
        TextView mTvQuizContent;
        @BindView(R.id.iv_user_problem_icon)
        RoundImageView mIvUserProblemIcon;
        @BindView(R.id.mConstraintLayout)
        ConstraintLayout mConstraintLayout;
        @BindView(R.id.iv_answer_user_icon)
        ImageView mIvAnswerUserIcon;
        @BindView(R.id.tv_answer_user_name)
        TextView mTvAnswerUserName;
        @BindView(R.id.iv_answer_medal_icon)
        ImageView mIvAnswerMedalIcon;
        @BindView(R.id.tv_answer_status)
        TextView mTvAnswerStatus;
        @BindView(R.id.tv_answer_user_time)
        TextView mTvAnswerUserTime;
        @BindView(R.id.tv_answer_content)
        TextView mTvAnswerContent;
        @BindView(R.id.tv_answer_count)
        TextView mTvAnswerCount;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Fixed at -1. It is the what value of every height-check message, and handleMessage ignores
     * messages with any other value.
     */
    private int pendingMessageWhat = -1;

    /**
     * Polls on the main thread: each message compares mLinearLayout's height with lastLayoutHeight
     * and, if they differ, records the new height and checks again 100 ms later. Because
     * lastLayoutHeight starts at -1, the first check always re-posts. For example, heights 0, 800
     * and 800 on successive checks report 800 on the third.
     */
    Handler heightHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what != pendingMessageWhat) {
                return;
            }
            //每隔100毫秒检查一次高度，高度不再变化时才通知
            if (lastLayoutHeight == mLinearLayout.getHeight()) {
                AskQuestionActivity.loading = false;
                //高度已稳定
                if (listener != null) {
                    listener.onHeightChanged(1, mLinearLayout.getHeight());
                    BaseActivity.dismissLoading();
                }
            } else {
                //高度仍在变化，继续延时
                heightHandler.sendMessageDelayed(heightHandler.obtainMessage(pendingMessageWhat, this), 100);
                // lastLayoutHeight is not reset between loads. After a later load, the first check
                // can already find the height unchanged and report at once.
                lastLayoutHeight = mLinearLayout.getHeight();
            }
        }
    };
    //上一次的布局高度
    private int lastLayoutHeight = -1;

    private void loadQuizzes() {
        // Captured when the request is made, so both callbacks can tell whether a reload happened
        // while the request was pending.
        final int generation = loadGeneration;
        ApiRequest.getCourseQuestionList((int) getArguments().get("courseId"), currentPage, new ResponseListener<CourseQuizBean>() {
            @Override
            public void onResponse(CourseQuizBean response) {
                if (generation != loadGeneration) {
                    return;
                }
                // Marks the requested page as answered, which lets EventScrollView request the
                // next one.
                loadedPage = currentPage;
                totalCount = response.getQueryQuestionByCourseIdDataPage().getTotal();

                // Records are appended, so pages accumulate in order of arrival. Only the reload
                // handler clears the list.
                quizList.addAll(response.getQueryQuestionByCourseIdDataPage().getRecords());
                if (quizList.isEmpty()) {
                    mLinearLayout1.setVisibility(View.VISIBLE);
                    // An empty list shows the empty-state view and steps currentPage back. After
                    // page 1 this leaves currentPage at 0 and loadedPage at 1.
                    currentPage--;
                } else {
                    mLinearLayout1.setVisibility(View.GONE);
                }
                //发送延时消息

                heightHandler.sendMessageDelayed(heightHandler.obtainMessage(pendingMessageWhat), 100);
                // The height check posted just before runs 100 ms later, after this data change
                // has been handed to the RecyclerView.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (generation != loadGeneration) {
                    return;
                }
                // Steps back so the failed page can be requested again and paging stays open.
                currentPage--;
                // For example, if page 3 fails, currentPage and loadedPage both end at 2, so the
                // next scroll near the bottom requests page 3 again.
                loadedPage = currentPage;
                // No height check is posted on failure, so the loading flag and indicator are
                // cleared here directly.
                AskQuestionActivity.loading = false;
                BaseActivity.dismissLoading();
            }
        });
    }

    /**
     * Page whose reply has arrived. It equals currentPage whenever no request is pending.
     */
    private int loadedPage = 1;
    /**
     * Raised on every reload, so that replies to requests made before the reload are ignored.
     */
    private int loadGeneration;

    /**
     * Shared by the adapter and the load and reload paths. Volley and EventBus MAIN deliver on the
     * main thread, so the list is only touched there.
     */
    private List<CourseQuizList> quizList = new ArrayList<>();
}
