package education.comzechengeducation.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import butterknife.OnClick;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.home.CourseAdoptedAnswer;
import education.comzechengeducation.bean.home.CourseDetailBean;
import education.comzechengeducation.bean.home.CourseQuestionAnswerDataList;
import education.comzechengeducation.bean.home.CourseQuestionData;
import education.comzechengeducation.event.LengthEvent;
import education.comzechengeducation.home.CourseNewsReleaseActivity;
import education.comzechengeducation.login.RefreshToken;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.widget.MyNestedScrollView;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 问答详情：提问、采纳（或最新）的回答和其余回答，图片可点开大图
 */
public class QuestionDetailActivity extends BaseActivity implements RefreshLoadMoreLayout.CallBack {

    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    @BindView(R.id.scrollView)
    MyNestedScrollView scrollView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mConstraintLayout)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.mLinearLayoutTemp)
    LinearLayout mLinearLayoutTemp;
    @BindView(R.id.tv_user_title)
    TextView mTvUserTitle;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_time)
    TextView mTvUserTime;
    @BindView(R.id.tv_user_problem)
    TextView mTvUserProblem;
    @BindView(R.id.iv_user_icon)
    ImageView mIvUserIcon;
    @BindView(R.id.iv_course_vip_angle_mark)
    ImageView mIvCourseVipAngleMark;
    @BindView(R.id.iv_user_problem_icon)
    ImageView mIvUserProblemIcon;
    @BindView(R.id.tv_content_title2)
    TextView mTvContentTitle2;
    @BindView(R.id.tv_answer_name)
    TextView mTvAnswerName;
    @BindView(R.id.tv_answer_time)
    TextView mTvAnswerTime;
    @BindView(R.id.tv_answer_problem)
    TextView mTvAnswerProblem;
    @BindView(R.id.iv_answer_icon)
    ImageView mIvAnswerIcon;
    @BindView(R.id.iv_answer_course_vip_angle_mark)
    ImageView mIvAnswerCourseVipAngleMark;
    @BindView(R.id.iv_answer_problem_icon)
    ImageView mTvAnswerProblemIcon;
    @BindView(R.id.iv_xunzhang_icon)
    ImageView mIvXunZhangIcon;
    @BindView(R.id.iv_answer_xunzhang_icon)
    ImageView mIvAnswerXunZhangIcon;
    @BindView(R.id.mRelativeLayout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.mLinearLayout1)
    LinearLayout mLinearLayout1;
    @BindView(R.id.iv_big_phono)
    ImageView mIvBigPhono;

    private int questionUserId;
    private int answerUserId;
    private ArrayList<CourseQuestionAnswerDataList> answerList = new ArrayList<>();
    private AnswerAdapter adapter;

    public static void start(Activity activity, int id) {
        Intent intent = new Intent(activity, QuestionDetailActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_detail);
        ButterKnife.bind(this);
        mTitleView.setTitle("问答详情");
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this).canRefresh(true).canLoadMore(false));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        adapter = new AnswerAdapter();
        mRecyclerView.setAdapter(adapter);
        // The big picture covers the page; a tap anywhere on it closes it.
        mRelativeLayout.setVisibility(View.GONE);
        mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRelativeLayout.setVisibility(View.GONE);
            }
        });
        loadDetail();
    }

    private void loadDetail() {
        ApiRequest.getSingleCourseQuestion(getIntent().getIntExtra("id", 0), new ResponseCallback<CourseDetailBean>() {
            @Override
            public void onResponse(CourseDetailBean data) {
                mRefreshLoadMoreLayout.stopRefresh();
                if (data == null || data.getCourseQuestionData() == null)
                    return;
                CourseQuestionData question = data.getCourseQuestionData();
                questionUserId = question.getUserId();
                mTvUserTitle.setText(question.getQuestionTitle());
                mTvUserName.setText(question.getUserName());
                mTvUserTime.setText(DateUtil.formatRelativeTime(question.getCreateDate()));
                mTvUserProblem.setText(question.getQuestionInfo());
                GlideUtils.loadRoundedUrl(question.getIconUrl(), mIvUserIcon, 100);
                mIvCourseVipAngleMark.setVisibility(question.isQuestionUserIsVip() ? View.VISIBLE : View.GONE);
                mIvXunZhangIcon.setVisibility(TextUtils.isEmpty(question.getQuestionMedalIcon()) ? View.GONE : View.VISIBLE);
                GlideUtils.loadUrl(question.getQuestionMedalIcon(), mIvXunZhangIcon);
                showPicture(mIvUserProblemIcon, question.getQuestionImg());

                answerUserId = 0;
                answerList.clear();
                answerList.addAll(data.getCourseQuestionAnswerDataList());
                // The adopted answer is shown on top; without one the newest answer takes its
                // place and the rest go to the list.
                CourseAdoptedAnswer adopted = data.getCourseAdoptedAnswer();
                if (adopted != null) {
                    mTvContentTitle2.setText("采纳回答");
                    answerUserId = adopted.getUserId();
                    fillAnswer(adopted.getUserName(), adopted.getAnswerDate(), adopted.getAnswerInfo(), adopted.getIconUrl(),
                            adopted.isAnswerUserIsVip(), adopted.getAnswerMedalIcon(), adopted.getAnswerImg());
                } else if (!answerList.isEmpty()) {
                    CourseQuestionAnswerDataList first = answerList.remove(0);
                    mTvContentTitle2.setText(first.getRoleIds() != 5 ? "老师回答" : "最新回答");
                    answerUserId = first.getUserId();
                    fillAnswer(first.getUserName(), first.getAnswerDate(), first.getAnswerInfo(), first.getIconUrl(),
                            first.isAnswerUserIsVip(), first.getAnswerMedalIcon(), first.getAnswerImg());
                }
                boolean hasAnswer = adopted != null || !data.getCourseQuestionAnswerDataList().isEmpty();
                mLinearLayout.setVisibility(hasAnswer ? View.VISIBLE : View.GONE);
                mLinearLayout1.setVisibility(hasAnswer ? View.GONE : View.VISIBLE);
                mLinearLayoutTemp.setVisibility(answerList.isEmpty() ? View.GONE : View.VISIBLE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                mRefreshLoadMoreLayout.stopRefresh();
            }
        });
    }

    private void fillAnswer(String name, String date, String info, String icon, boolean vip, String medal, String img) {
        mTvAnswerName.setText(name);
        mTvAnswerTime.setText(DateUtil.formatRelativeTime(date));
        mTvAnswerProblem.setText(info);
        GlideUtils.loadRoundedUrl(icon, mIvAnswerIcon, 100);
        mIvAnswerCourseVipAngleMark.setVisibility(vip ? View.VISIBLE : View.GONE);
        mIvAnswerXunZhangIcon.setVisibility(TextUtils.isEmpty(medal) ? View.GONE : View.VISIBLE);
        GlideUtils.loadUrl(medal, mIvAnswerXunZhangIcon);
        showPicture(mTvAnswerProblemIcon, img);
    }

    /**
     * Shows the picture in the row and opens it full size on tap; no picture hides the view.
     */
    private void showPicture(ImageView imageView, final String url) {
        imageView.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(url))
            return;
        GlideUtils.loadUrl(url, imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlideUtils.loadUrlOriginal(url, mIvBigPhono);
                mRelativeLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick({R.id.mConstraintLayout, R.id.iv_xunzhang_icon, R.id.iv_answer_xunzhang_icon})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.mConstraintLayout:
                // 我来回答
                CourseNewsReleaseActivity.startEditNote(this, "回答", mTvUserTitle.getText().toString(), getIntent().getIntExtra("id", 0), 0);
                break;
            case R.id.iv_xunzhang_icon:
                RefreshToken.showMedal(this, questionUserId);
                break;
            case R.id.iv_answer_xunzhang_icon:
                RefreshToken.showMedal(this, answerUserId);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventNewsRelease(LengthEvent event) {
        // A new answer was posted: reload.
        if (event.length <= 2)
            loadDetail();
    }

    @Override
    public void onBackPressed() {
        if (mRelativeLayout.getVisibility() == View.VISIBLE) {
            mRelativeLayout.setVisibility(View.GONE);
            return;
        }
        ActivityManagerUtil.getInstance().finishTopActivity();
    }

    @Override
    public void onRefresh() {
        loadDetail();
    }

    @Override
    public void onLoadMore() {
        mRefreshLoadMoreLayout.stopLoadMore();
    }

    @Override
    protected void onPause() {
        super.onPause();
        BuriedPointUtil.savePreviousPage("问答详情页", "", "详情页");
    }

    class AnswerHolder extends RecyclerView.ViewHolder {
        ImageView mIvUserIcon;
        TextView mTvUserName;
        TextView mTvUserTime;
        TextView mTvContent;
        ImageView mIvPicture;

        AnswerHolder(@NonNull View itemView) {
            super(itemView);
            mIvUserIcon = (ImageView) itemView.findViewById(R.id.iv_user_icon);
            mTvUserName = (TextView) itemView.findViewById(R.id.tv_user_name);
            mTvUserTime = (TextView) itemView.findViewById(R.id.tv_user_time);
            mTvContent = (TextView) itemView.findViewById(R.id.tv_content);
            mIvPicture = (ImageView) itemView.findViewById(R.id.iv_picture);
        }
    }

    class AnswerAdapter extends RecyclerView.Adapter<AnswerHolder> {
        @NonNull
        @Override
        public AnswerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AnswerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_detail_answer, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull AnswerHolder holder, int position) {
            CourseQuestionAnswerDataList answer = answerList.get(position);
            GlideUtils.loadRoundedUrl(answer.getIconUrl(), holder.mIvUserIcon, 100);
            holder.mTvUserName.setText(answer.getUserName());
            holder.mTvUserTime.setText(DateUtil.formatRelativeTime(answer.getAnswerDate()));
            holder.mTvContent.setText(answer.getAnswerInfo());
            showPicture(holder.mIvPicture, answer.getAnswerImg());
        }

        @Override
        public int getItemCount() {
            return answerList.size();
        }
    }
}
