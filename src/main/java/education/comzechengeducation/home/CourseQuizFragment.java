/*
 * Shows one course's question list inside a scroll view, loading it page by page from
 * ApiRequest.getCourseQuestionList. QuizAdapter draws each question together with one answer. Near
 * the bottom, the scroll listener requests the next page when page equals loadedPage and fewer
 * than totalCount items are held. A LengthEvent clears the list and raises loadGeneration, so
 * replies that arrive late are dropped. After each reply a handler polls the content height until
 * it settles and reports it to a host implementing QuizHeightListener. Scroll position is
 * broadcast as SizeEvent codes over EventBus.
 */
package education.comzechengeducation.home;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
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
import education.comzechengeducation.bean.home.CourseQuizBean;
import education.comzechengeducation.bean.home.CourseQuizList;
import education.comzechengeducation.event.SizeEvent;
import education.comzechengeducation.event.LengthEvent;
import education.comzechengeducation.login.RefreshToken;
import education.comzechengeducation.question.question.AskQuestionActivity;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseQuizFragment extends BaseFragment {
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;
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

    private QuizAdapter adapter;
    /**
     * Page number of the request being made or last made. It starts at 1 and is raised by the
     * scroll listener.
     */
    private int page = 1;
    private QuizHeightListener heightListener;
    /**
     * Message code used by every height poll message. handleMessage acts only on messages carrying
     * it.
     */
    private int checkHeightWhat = -1;
    /**
     * Height seen at the previous poll. It starts at -1, which no laid-out height matches, so the
     * first poll always schedules another.
     */
    private int lastHeight = -1;
    /**
     * Last page whose reply arrived. The scroll listener loads only while page equals loadedPage,
     * which stays false from raising page until the reply sets loadedPage.
     */
    private int loadedPage = 1;
    /**
     * Raised on every reload, so that replies to requests made before the reload are ignored.
     */
    private int loadGeneration;
    /**
     * Total count reported by the server. Paging by scroll stops once quizList holds this many
     * items.
     */
    private int totalCount;
    /**
     * Shared by the fragment and QuizAdapter: replies append to it, a reload clears it, and the
     * adapter reads it by position.
     */
    private List<CourseQuizList> quizList = new ArrayList<>();
    /**
     * Implemented by the host, which receives the settled content height with code 1.
     */
    public interface QuizHeightListener {
        void onHeightMeasured(int code, int height);
    }

    /**
     * Stores the course id in the arguments. loadDataIfReady and onclick read it back from there,
     * so they need the arguments set here.
     */
    public static CourseQuizFragment newInstance(int courseId) {
        CourseQuizFragment fragment = new CourseQuizFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("courseId", courseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host implementing QuizHeightListener receives height reports. Otherwise
        // heightListener stays null, and the poll neither reports nor dismisses loading.
        if (context instanceof  QuizHeightListener){
            heightListener = (QuizHeightListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_recyclerview, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registration follows the view's life: it is made in onViewCreated and dropped here. This
        // stops events from reaching EventNewsRelease once the views it touches are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        heightListener = null;
    }

    /**
     * API 23 is required because View.setOnScrollChangeListener is used below.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Guarded because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTvContent.setText("没有问题才是学习的最大问题");
        mTvSubmit.setText("我要提问");
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(layoutManager);
        // With nested scrolling off, the outer NestedScrollView does all scrolling. That is why
        // scroll position and paging are read from it and not from the list.
        mRecyclerView.setNestedScrollingEnabled(false);
        adapter = new QuizAdapter(activity);
        mRecyclerView.setAdapter(adapter);
        // First request, for page 1, made after the adapter exists so the reply can update it.
        loadDataIfReady();
        mScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Posts 0 at the top and 1 when scrollY equals content height minus viewport
                // height, which is the bottom. It posts 2 anywhere in between.
                if (mScrollView.getScrollY() == 0){
                    EventBus.getDefault().post(new SizeEvent(0));
                }else if (mScrollView.getChildAt(0).getHeight() - mScrollView.getHeight() == mScrollView.getScrollY()){
                    EventBus.getDefault().post(new SizeEvent(1));
                }else {
                    EventBus.getDefault().post(new SizeEvent(2));
                }
                // Load the next page when close to the bottom and no request is pending
                if (totalCount != quizList.size()) {
                    // Example: suppose 500 dp comes to 1500 px, the content is 3000 px and the
                    // viewport 1000 px. The check then passes once scrollY reaches 500. page
                    // becomes 2 while loadedPage is still 1, which blocks further requests until
                    // the reply sets loadedPage to 2.
                    if (mScrollView.getChildAt(0).getHeight() - DeviceUtil.dpToPxRoundedApp(500.0F) <= scrollY + mScrollView.getHeight() && page == loadedPage) {
                        page++;
                        loadDataIfReady();
                    }
                }
            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Re-posts the current scroll state when the page becomes visible again, since scrolling
        // alone would not report it then. mScrollView is null until the views are bound.
        if (getUserVisibleHint()) {
            if (mScrollView != null) {
                if (mScrollView.getScrollY() == 0) {
                    EventBus.getDefault().post(new SizeEvent(0));
                } else if (mScrollView.getChildAt(0).getHeight() - mScrollView.getHeight() == mScrollView.getScrollY()) {
                    EventBus.getDefault().post(new SizeEvent(1));
                } else {
                    EventBus.getDefault().post(new SizeEvent(2));
                }
            }
        }
    }

    /**
     * Opens the question form for this course, passing the course id stored by newInstance.
     */
    @OnClick({R.id.tv_submit,})
    public void onclick(View view){
        switch (view.getId()) {
            case R.id.tv_submit:
                CourseNewsReleaseActivity.startWithCourseId(activity, "提问", (int)getArguments().get("courseId"));
                break;
        }
    }

    /**
     * Fetches the page held in page and appends the records to quizList. On error page steps back
     * by one and loadedPage follows it, so scrolling can request the failed page again.
     */
    private void loadDataIfReady() {
        // EventNewsRelease raises loadGeneration, so replies to requests sent before a reload fail
        // the checks below and change nothing. page itself is not captured: the reply uses
        // whatever page holds when it arrives.
        final int generation = loadGeneration;
        ApiRequest.getCourseQuestionList((int) getArguments().get("courseId"), page, new ResponseCallback<CourseQuizBean>() {
            @Override
            public void onResponse(CourseQuizBean response) {
                if (generation != loadGeneration) {
                    return;
                }
                // Marks the requested page as answered, which reopens the scroll listener's check.
                loadedPage = page;
                // Total from this reply, which the scroll listener compares with quizList.size().
                totalCount = response.getQueryQuestionByCourseIdDataPage().getTotal();
                quizList.addAll(response.getQueryQuestionByCourseIdDataPage().getRecords());
                // The list is empty here only when nothing was held before and this reply had no
                // records. In that case the empty layout is shown and page steps back one.
                if (quizList.isEmpty()){
                    mLinearLayout1.setVisibility(View.VISIBLE);
                    page = page - 1;
                }else {
                    mLinearLayout1.setVisibility(View.GONE);
                }
                // The first height reading comes 100 ms later, after notifyDataSetChanged below
                // has run.
                heightHandler.sendMessageDelayed(heightHandler.obtainMessage(checkHeightWhat), 100);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErrorResponse(VolleyError e) {
                if (generation != loadGeneration) {
                    return;
                }
                // Example: a failed request for page 3 leaves page and loadedPage both at 2, so
                // the next scroll near the bottom asks for page 3 again.
                page = page - 1;
                loadedPage = page;
                // Clears the static loading flag of AskQuestionActivity. On success the height
                // poll clears it instead.
                AskQuestionActivity.loading = false;
                dismissLoading();
            }
        });
    }

    // Polls the content height until it stops changing, then reports it
    Handler heightHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Each poll compares mLinearLayout's height with the previous reading. On a change it
            // stores the new reading and schedules another poll 100 ms later. Example: heights of
            // 800, 1200 and 1200 lead to a report of 1200 on the third poll.
            if (msg.what == checkHeightWhat){
                if (lastHeight == mLinearLayout.getHeight()){
                    AskQuestionActivity.loading = false;
                    // Loading is dismissed only when a height listener is attached.
                    if (heightListener != null){
                        heightListener.onHeightMeasured(1, mLinearLayout.getHeight());
                        dismissLoading();
                    }
                }else {
                    heightHandler.sendMessageDelayed(heightHandler.obtainMessage(checkHeightWhat, this), 100);
                    lastHeight = mLinearLayout.getHeight();
                }
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventNewsRelease(LengthEvent postMessageBean) {
        // Any LengthEvent with a length other than 3 reloads from page 1. The list is emptied and
        // the adapter told first, so the adapter never counts more rows than the list holds.
        // loadGeneration is raised before the new request captures it. loadedPage keeps its old
        // value until the reply, so after a reload from page 3 the scroll check stays closed while
        // page is 1 and loadedPage is 3.
        if (postMessageBean.length != 3) {
            quizList.clear();
            adapter.notifyDataSetChanged();
            loadGeneration++;
            page = 1;
            loadDataIfReady();
            // mScrollView is null before the views are bound.
            if (mScrollView != null) {
                mScrollView.scrollTo(0, 0);
            }
        }
    }

    /**
     * Reads the fragment's quizList directly, so its item count follows every append and clear
     * once notifyDataSetChanged is called.
     */
    class QuizAdapter extends RecyclerView.Adapter<MyHolder>{
        private Context context;

        QuizAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return quizList.size();
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_quiz, parent, false);
            return new MyHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            GlideUtils.loadRoundedUrl(quizList.get(position).getQuestionIconUrl(), holder.mIvUserIcon, 100);
            // VIP askers get the colorD98836 name color and the corner mark below.
            holder.mTvUserName.setTextColor(getResources().getColor(quizList.get(position).isQuestionUserIsVip() ? R.color.colorD98836 : R.color.color333333));
            holder.mTvUserName.setText(quizList.get(position).getQuestionUserName());
            holder.mIvCourseVipAngleMark.setVisibility(quizList.get(position).isQuestionUserIsVip() ? View.VISIBLE : View.GONE);
            // The medal icon is hidden when its URL is empty.
            holder.mIvMedalIcon.setVisibility(TextUtils.isEmpty(quizList.get(position).getQuestionMedalIcon()) ? View.GONE : View.VISIBLE);
            GlideUtils.loadUrl(quizList.get(position).getQuestionMedalIcon(), holder.mIvMedalIcon);
            holder.mTvUserTime.setText(DateUtil.formatRelativeTime(quizList.get(position).getQuestionDate()));
            holder.mTvQuizContent.setText(quizList.get(position).getQuestionTitle());
            holder.mIvUserProblemIcon.setVisibility(TextUtils.isEmpty(quizList.get(position).getQuestionImg()) ? View.GONE : View.VISIBLE);
            GlideUtils.loadUrlAspectFit(quizList.get(position).getQuestionImg(), holder.mIvUserProblemIcon, quizList.get(position).getSize());
            // The answer block is hidden for a question with no answers; otherwise it shows a
            // single answer.
            if (quizList.get(position).getAnswerTotal() == 0){
                holder.mConstraintLayout.setVisibility(View.GONE);
            }else {
                holder.mConstraintLayout.setVisibility(View.VISIBLE);
                GlideUtils.loadRoundedUrl(quizList.get(position).getAnswerIconUrl(), holder.mIvAnswerUserIcon, 100);
                holder.mTvAnswerUserName.setTextColor(getResources().getColor(!quizList.get(position).isAnswerUserIsVip() ? R.color.color333333 : R.color.colorD98836));
                holder.mTvAnswerUserName.setText(quizList.get(position).getAnswerUserName());
                holder.mIvAnswerCourseVipAngleMark.setVisibility(quizList.get(position).isAnswerUserIsVip() ? View.VISIBLE : View.GONE);
                holder.mIvAnswerMedalIcon.setVisibility(TextUtils.isEmpty(quizList.get(position).getAnswerMedalIcon()) ? View.GONE : View.VISIBLE);
                GlideUtils.loadUrl(quizList.get(position).getAnswerMedalIcon(), holder.mIvAnswerMedalIcon);
                // Status 1 gets the first label and color00b913; any other value gets the second
                // label and color999999.
                holder.mTvAnswerStatus.setText(quizList.get(position).getAnswerStatus() == 1 ? "[采纳回答]" : "[最新回答]");
                holder.mTvAnswerStatus.setTextColor(quizList.get(position).getAnswerStatus() == 1 ? getResources().getColor(R.color.color00b913) : getResources().getColor(R.color.color999999));
                holder.mTvAnswerUserTime.setText(DateUtil.formatRelativeTime(quizList.get(position).getAnswerDate()));
                // An answer with an image gets a fixed marker appended to its text.
                holder.mTvAnswerContent.setText(TextUtils.isEmpty(quizList.get(position).getAnswerImg()) ? quizList.get(position).getAnswerInfo() : quizList.get(position).getAnswerInfo()+"[图片]");
                holder.mTvAnswerCount.setText("查看全部" + quizList.get(position).getAnswerTotal() + "条回答 >>");
                // The link to all answers appears only when there are at least two answers.
                holder.mTvAnswerCount.setVisibility(quizList.get(position).getAnswerTotal() > 1 ? View.VISIBLE : View.GONE);
            }
            // These listeners read quizList at the position bound here at the moment they fire.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳转问题详情页
                    CourseQuizDetailActivity.start(activity, quizList.get(position).getId());
                }
            });
            // 显示用户勋章
            holder.mIvMedalIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RefreshToken.showMedal(activity, quizList.get(position).getQuestionUserId());
                }
            });
            // Shows the answerer's medal, just as the listener above shows the asker's.
            holder.mIvAnswerMedalIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RefreshToken.showMedal(activity, quizList.get(position).getAnswerUserId());
                }
            });
        }
    }

    /**
     * Holds one row's views. Its fields are filled by CourseQuizFragment$MyHolder_ViewBinding.
     */
    class MyHolder extends RecyclerView.ViewHolder{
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
        @BindView(R.id.iv_course_vip_angle_mark)
        ImageView mIvCourseVipAngleMark;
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
        @BindView(R.id.iv_answer_course_vip_angle_mark)
        ImageView mIvAnswerCourseVipAngleMark;
        MyHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind finds that binding class by the holder's class name and runs its
            // constructor on itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
