/*
 * Shows one course question with its adopted answer and the other answers, and lets the person who
 * asked adopt one of them. The question id arrives as the "id" extra. loadQuizDetail fetches the
 * question, fills the header and the adopted-answer section, then appends the remaining answers to
 * answerList, which AnswerAdapter reads directly. Adopting an answer, or a matching LengthEvent,
 * clears answerList and calls loadQuizDetail again, so every refresh goes through the same
 * clear-then-append path. The floating bar mConstraintLayout2 slides in and out with scrolling for
 * viewers who did not ask the question, and tapping it opens CourseNewsReleaseActivity for this
 * question.
 */
package education.comzechengeducation.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.home.CourseDetailBean;
import education.comzechengeducation.bean.home.CourseQuestionAnswerDataList;
import education.comzechengeducation.bean.question.AnswerBean;
import education.comzechengeducation.event.LengthEvent;
import education.comzechengeducation.login.RefreshToken;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.MyNorNestedScrollView;
import education.comzechengeducation.widget.RoundImageView;
import education.comzechengeducation.widget.dialog.CentreDialog;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*课程详情-习题详情*/
public class CourseQuizDetailActivity extends BaseActivity{

    /**
     * Scroll container whose listener drives the slide-in and slide-out of mConstraintLayout2.
     */
    @BindView(R.id.mMyDownNestedScrollView)
    MyNorNestedScrollView mMyDownNestedScrollView;
    /**
     * Floating bar shown at the top or while scrolling up; a tap starts CourseNewsReleaseActivity
     * for this question.
     */
    @BindView(R.id.mConstraintLayout2)
    ConstraintLayout mConstraintLayout2;
    @BindView(R.id.tv_quiz_title)
    TextView mTvQuizTitle;
    @BindView(R.id.iv_user_icon)
    ImageView mIvUserIcon;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.iv_course_vip_angle_mark)
    ImageView mIvCourseVipAngleMark;
    @BindView(R.id.iv_medal_icon)
    ImageView mIvMedalIcon;
    @BindView(R.id.tv_user_time)
    TextView mTvUserTime;
    @BindView(R.id.tv_quiz_content)
    TextView mTvQuizContent;
    @BindView(R.id.iv_user_problem_icon)
    RoundImageView mIvUserProblemIcon;
    @BindView(R.id.mTextView1)
    TextView mTextView1;
    @BindView(R.id.iv_adopt_user_icon)
    ImageView mIvAdoptUserIcon;
    @BindView(R.id.tv_adopt_user_name)
    TextView mTvAdoptUserName;
    @BindView(R.id.iv_adopt_course_vip_angle_mark)
    ImageView mIvAdoptCourseVipAngleMark;
    @BindView(R.id.iv_adopt_medal_icon)
    ImageView mIvAdoptMedalIcon;
    @BindView(R.id.tv_adopt_user_time)
    TextView mTvAdoptUserTime;
    @BindView(R.id.tv_adopt_content)
    TextView mTvAdoptContent;
    @BindView(R.id.iv_adopt_user_problem_icon)
    RoundImageView mIvAdoptUserProblemIcon;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Empty-state block, visible only when both mLinearLayout3 and mLinearLayout4 are gone.
     */
    @BindView(R.id.mLinearLayout2)
    LinearLayout mLinearLayout2;
    @BindView(R.id.tv_answer_status)
    TextView mTvAnswerStatus;
    @BindView(R.id.tv_not_answer)
    TextView mTvNotAnswer;
    /**
     * Wrapper of the other-answers list, hidden when the response carries an empty answer list.
     */
    @BindView(R.id.mLinearLayout4)
    LinearLayout mLinearLayout4;
    /**
     * Adopted-answer section. AnswerAdapter reads its visibility to decide whether rows may show
     * the adopt button, so its visibility must be set before the adapter is notified.
     */
    @BindView(R.id.mLinearLayout3)
    LinearLayout mLinearLayout3;

    private AnswerAdapter answerAdapter;
    /**
     * questionImg and answerImg keep the image URLs from the last load for the picture taps in
     * onclick. Both stay null until a response sets them, and answerImg changes only when an
     * adopted answer exists.
     */
    private String questionImg;
    private String answerImg;
    /**
     * Author of the question, compared as a string with the stored user id to tell whether the
     * viewer is the asker; it is 0 until the first response.
     */
    private int questionUserId;
    private int adoptedUserId;
    /**
     * Id of the answer whose adopt button was tapped last; the dialog's confirm handler sends this
     * id.
     */
    private int adoptedAnswerId;

    /**
     * Shared by loadQuizDetail, which appends to it, and AnswerAdapter, which reads it. Each
     * reload clears it first so answers are not listed twice.
     */
    private ArrayList<CourseQuestionAnswerDataList> answerList = new ArrayList<>();
    private CentreDialog centreDialog;

    /**
     * Passes the question id as the "id" extra; loadQuizDetail and the bar's tap handler read it
     * back with 0 as the default.
     */
    public static void start(Activity activity, int id) {
        Intent intent = new Intent(activity, CourseQuizDetailActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        ActivityManagerUtil.getInstance().handleBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_quiz_detail);
        //绑定
        ButterKnife.bind(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        answerAdapter = new AnswerAdapter(this);
        mRecyclerView.setAdapter(answerAdapter);
        mMyDownNestedScrollView.setScrollChangedListener(new MyNorNestedScrollView.onScrollChangedListener() {
            @Override
            public void onScrollChangedListener(int x, int y, int oldX, int oldY, int showHeight) {
                // When the stored user id equals the question author, scrolling never animates the
                // bar. Before the first load questionUserId is 0, so the comparison is against
                // "0".
                if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, "").equals(String.valueOf(questionUserId))){
                    return;
                }
                // Checks run in order: top, then bottom, then direction. A position at the top
                // therefore always shows the bar, even if the last move was downward. Each branch
                // checks the current visibility first, so the animation plays once per change
                // rather than on every scroll event.
                if (y <= 0) {//滑动到顶部
                    if (mConstraintLayout2.getVisibility() != View.VISIBLE) {
                        Animation animation = AnimationUtils.loadAnimation(CourseQuizDetailActivity.this, R.anim.dialog_enter_anim);
                        mConstraintLayout2.setAnimation(animation);
                        animation.start();
                        mConstraintLayout2.setVisibility(View.VISIBLE);
                    }
                } else if (y >= showHeight - DeviceUtil.getScreenLongSide() + StatusBarUtils.getStatusBarHeight()) {//滑动到底部
                    if (mConstraintLayout2.getVisibility() != View.GONE) {
                        Animation animation = AnimationUtils.loadAnimation(CourseQuizDetailActivity.this, R.anim.dialog_exit_anim);
                        mConstraintLayout2.setAnimation(animation);
                        animation.start();
                        mConstraintLayout2.setVisibility(View.GONE);
                    }
                } else if (y > oldY) {//向下滑动
                    if (mConstraintLayout2.getVisibility() != View.GONE) {
                        Animation animation = AnimationUtils.loadAnimation(CourseQuizDetailActivity.this, R.anim.dialog_exit_anim);
                        mConstraintLayout2.setAnimation(animation);
                        animation.start();
                        mConstraintLayout2.setVisibility(View.GONE);
                    }
                } else if (y < oldY) {//向上滑动
                    if (mConstraintLayout2.getVisibility() != View.VISIBLE) {
                        Animation animation = AnimationUtils.loadAnimation(CourseQuizDetailActivity.this, R.anim.dialog_enter_anim);
                        mConstraintLayout2.setAnimation(animation);
                        animation.start();
                        mConstraintLayout2.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // The dialog is created after the load request is sent. Its confirm handler uses
        // adoptedAnswerId, which a row's adopt button sets just before show.
        loadQuizDetail();

        centreDialog = new CentreDialog(this);
        centreDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
            @Override
            public void onCancelClick() {
            }

            @Override
            public void onConfirmClick() {
                ApiRequest.adoptQuestionAnswer(adoptedAnswerId, new ApiRequestListener<AnswerBean>() {
                    @Override
                    public void onSuccess(@NonNull AnswerBean result) {
                        super.onSuccess(result);
                        // Clearing before the reload matters because loadQuizDetail appends with
                        // addAll; without it the list would hold every answer twice.
                        answerList.clear();
                        answerAdapter.notifyDataSetChanged();
                        loadQuizDetail();
                        ToastUtil.showToast("采纳成功");
                    }
                });
            }
        });
    }

    /**
     * 加载课程详情
     */
    private void loadQuizDetail() {
        // A missing extra yields id 0, which is sent to the server unchanged.
        ApiRequest.getSingleCourseQuestion(getIntent().getIntExtra("id", 0), new ResponseCallback<CourseDetailBean>() {
            @Override
            public void onResponse(CourseDetailBean data) {
                mTvQuizTitle.setText(data.getCourseQuestionData().getQuestionTitle());
                GlideUtils.loadRoundedUrl(data.getCourseQuestionData().getIconUrl(), mIvUserIcon, 100);
                mTvUserName.setTextColor(getResources().getColor(data.getCourseQuestionData().isQuestionUserIsVip() ? R.color.colorD98836 : R.color.color333333));
                mTvUserName.setText(data.getCourseQuestionData().getUserName());
                mIvCourseVipAngleMark.setVisibility(data.getCourseQuestionData().isQuestionUserIsVip() ? View.VISIBLE : View.GONE);
                mIvMedalIcon.setVisibility(TextUtils.isEmpty(data.getCourseQuestionData().getQuestionMedalIcon()) ? View.GONE : View.VISIBLE);
                GlideUtils.loadUrl(data.getCourseQuestionData().getQuestionMedalIcon(), mIvMedalIcon);
                mTvUserTime.setText(DateUtil.formatRelativeTime(data.getCourseQuestionData().getCreateDate()));
                mTvQuizContent.setText(data.getCourseQuestionData().getQuestionInfo());
                questionImg = data.getCourseQuestionData().getQuestionImg();
                mIvUserProblemIcon.setVisibility(TextUtils.isEmpty(data.getCourseQuestionData().getQuestionImg()) ? View.GONE : View.VISIBLE);
                GlideUtils.loadUrlAspectFit(data.getCourseQuestionData().getQuestionImg(), mIvUserProblemIcon, data.getCourseQuestionData().getSize());
                // Must be set before the mTvNotAnswer text and the adapter refresh below, since
                // both compare it with the stored user id.
                questionUserId=data.getCourseQuestionData().getUserId();
                //判断是否有采用
                if (data.getCourseAdoptedAnswer() != null) {
                    // With an adopted answer, the list header reads as other answers and the
                    // adopted block is filled. Its user id and image URL are kept for the medal
                    // and picture taps.
                    mLinearLayout3.setVisibility(View.VISIBLE);
                    mTextView1.setText("其他回答");
                    GlideUtils.loadRoundedUrl(data.getCourseAdoptedAnswer().getIconUrl(), mIvAdoptUserIcon, 100);
                    mTvAdoptUserName.setTextColor(getResources().getColor(data.getCourseAdoptedAnswer().isAnswerUserIsVip() ? R.color.colorD98836 : R.color.color333333));
                    mTvAdoptUserName.setText(data.getCourseAdoptedAnswer().getUserName());
                    mIvAdoptCourseVipAngleMark.setVisibility(data.getCourseAdoptedAnswer().isAnswerUserIsVip() ? View.VISIBLE : View.GONE);
                    mIvAdoptMedalIcon.setVisibility(TextUtils.isEmpty(data.getCourseAdoptedAnswer().getAnswerMedalIcon()) ? View.GONE : View.VISIBLE);
                    GlideUtils.loadUrl(data.getCourseAdoptedAnswer().getAnswerMedalIcon(), mIvAdoptMedalIcon);
                    adoptedUserId = data.getCourseAdoptedAnswer().getUserId();
                    mTvAdoptUserTime.setText(DateUtil.formatRelativeTime(data.getCourseAdoptedAnswer().getAnswerDate()));
                    mTvAdoptContent.setText(data.getCourseAdoptedAnswer().getAnswerInfo());
                    answerImg = data.getCourseAdoptedAnswer().getAnswerImg();
                    GlideUtils.loadUrlAspectFit(data.getCourseAdoptedAnswer().getAnswerImg(), mIvAdoptUserProblemIcon, data.getCourseAdoptedAnswer().getSize());
                    mIvAdoptUserProblemIcon.setVisibility(TextUtils.isEmpty(data.getCourseAdoptedAnswer().getAnswerImg()) ? View.GONE : View.VISIBLE);
                }else {
                    // Without an adopted answer, the header counts the list: three answers give
                    // "共有3人回答". The adopted block is hidden, which lets rows show the adopt button
                    // to the asker.
                    mTextView1.setText("共有" + data.getCourseQuestionAnswerDataList().size() + "人回答");
                    mLinearLayout3.setVisibility(View.GONE);
                }
                // Cases: with an adopted answer and others, sections 3 and 4 show; adopted only
                // shows 3; others only shows 4; neither leaves just the empty state
                // mLinearLayout2.
                mLinearLayout4.setVisibility(data.getCourseQuestionAnswerDataList().isEmpty() ? View.GONE : View.VISIBLE);
                 //既无采纳回答也无其他回答时才显示
                mLinearLayout2.setVisibility(mLinearLayout3.getVisibility() == View.GONE && mLinearLayout4.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                // The empty-state text depends on whether the viewer asked the question: the asker
                // gets a wait message, others an invitation to answer first.
                mTvNotAnswer.setText(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, "").equals(String.valueOf(questionUserId))?"稍安勿躁，正在为您寻找答案":"暂无回答，快给TA第一个答案吧～");
                // Appends rather than replaces, so callers that reload must clear answerList
                // first, as the adopt confirm and LengthEvent handlers do.
                answerList.addAll(data.getCourseQuestionAnswerDataList());
                answerAdapter.notifyDataSetChanged();
            }

            // Errors are ignored, so the screen keeps whatever the previous load showed.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    /**
     * Runs on the main thread, and only events with length 2 or less trigger a reload: length 2
     * reloads, length 3 is ignored. It clears and reloads the same way as a successful adoption.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventNewsRelease(LengthEvent event) {
        if (event.length<=2){
            answerList.clear();
            answerAdapter.notifyDataSetChanged();
            loadQuizDetail();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Records this page as the previous page for the tracking helper each time the activity
        // pauses.
        BuriedPointUtil.savePreviousPage("问答详情页","","详情页");

    }

    /**
     * Picture taps open the URLs cached by the last load. Medal taps show the medals of the cached
     * asker or adopted answerer. List rows set their own listeners in onBindViewHolder.
     */
    @OnClick({R.id.mConstraintLayout2, R.id.iv_user_problem_icon, R.id.iv_adopt_user_problem_icon, R.id.iv_adopt_medal_icon, R.id.iv_medal_icon})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.mConstraintLayout2:
                // Passes the current title text and the intent's question id, again defaulting to
                // 0.
                CourseNewsReleaseActivity.startEditNote(this, "回答", mTvQuizTitle.getText().toString(), getIntent().getIntExtra("id", 0), 0);
                break;
            case R.id.iv_user_problem_icon:
                SeePictureActivity.start(this, questionImg);
                break;
            case R.id.iv_adopt_user_problem_icon:
                SeePictureActivity.start(this, answerImg);
                break;
            case R.id.iv_adopt_medal_icon:
                RefreshToken.showMedal(this, adoptedUserId);
                break;
            case R.id.iv_medal_icon:
                RefreshToken.showMedal(this, questionUserId);
                break;
        }
    }

    /**
     * Reads answerList from the activity directly, so every change to that list must be followed
     * by notifyDataSetChanged.
     */
    class AnswerAdapter extends RecyclerView.Adapter<MyHolder> {
        private Context context;

        AnswerAdapter(Context context) {
            this.context = context;
        }

        @Override
        @NonNull
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            //绑定布局
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_quiz_detail, parent, false);
            return new MyHolder(view);
        }


        /**
         * Each row shows one answer. It also reads mLinearLayout3 and questionUserId from the
         * activity, so the header data must be in place before the list is notified.
         */
        @Override
        public void onBindViewHolder(@NonNull MyHolder holder,final int position) {
            GlideUtils.loadRoundedUrl(answerList.get(position).getIconUrl(), holder.mIvUserIcon, 100);
            holder.mTvUserName.setTextColor(getResources().getColor(answerList.get(position).isAnswerUserIsVip() ? R.color.colorD98836 : R.color.color333333));
            holder.mTvUserName.setText(answerList.get(position).getUserName());
            holder.mIvCourseVipAngleMark.setVisibility(answerList.get(position).isAnswerUserIsVip() ? View.VISIBLE : View.GONE);
            holder.mIvMedalIcon.setVisibility(TextUtils.isEmpty(answerList.get(position).getAnswerMedalIcon()) ? View.GONE : View.VISIBLE);
            GlideUtils.loadUrl(answerList.get(position).getAnswerMedalIcon(), holder.mIvMedalIcon);

            // The label is reset first because holders are recycled and a row could otherwise keep
            // another answer's label. Row 0 with role 5 then gets a gray latest-answer label, and
            // any role other than 5 gets a blue teacher label. For example, roles 5, 5, 3 label
            // row 0 latest, leave row 1 blank and label row 2 teacher.
            holder.mTvAnswerStatus.setText("");
            if (position==0&&answerList.get(position).getRoleIds()==5) {
                holder.mTvAnswerStatus.setText("[最新回答]");
                holder.mTvAnswerStatus.setTextColor(getResources().getColor(R.color.color9BA0A5));
            }
            if(answerList.get(position).getRoleIds()!=5){
                //角色不为5时标记为老师回答
                holder.mTvAnswerStatus.setText("[老师回答]");
                holder.mTvAnswerStatus.setTextColor(getResources().getColor(R.color.color5B91FF));

            }
            holder.mTvUserTime.setText(DateUtil.formatRelativeTime(answerList.get(position).getAnswerDate()));
            holder.mTvQuizContent.setText(answerList.get(position).getAnswerInfo());
            GlideUtils.loadUrlAspectFit(answerList.get(position).getAnswerImg(), holder.mIvUserProblemIcon, answerList.get(position).getSize());
            holder.mIvUserProblemIcon.setVisibility(TextUtils.isEmpty(answerList.get(position).getAnswerImg()) ? View.GONE : View.VISIBLE);
            // Row listeners capture the position from bind time and look the answer up in
            // answerList when tapped.
            holder.mIvUserProblemIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SeePictureActivity.start(CourseQuizDetailActivity.this, answerList.get(position).getAnswerImg());
                }
            });
            //已有采纳回答或当前用户不是提问者时隐藏采纳按钮
            if (mLinearLayout3.getVisibility() == View.VISIBLE || !String.valueOf(questionUserId).equals(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, ""))) {
                holder.mTvAdopt.setVisibility(View.GONE);
            }
            holder.mTvAdopt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the tapped answer's id for the dialog's confirm handler; nothing is
                    // sent until the user confirms.
                    adoptedAnswerId = answerList.get(position).getId();
                    centreDialog.show();
                    centreDialog.setData("我再想想", "采纳回答", "您确定采纳该回答", "");
                }
            });
            holder.mIvMedalIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RefreshToken.showMedal(CourseQuizDetailActivity.this,answerList.get(position).getUserId());
                }
            });
        }

        @Override
        public int getItemCount() {
            // Row count is the size of the shared list, which is 0 after a clear until the reload
            // responds.
            return answerList.size();
        }
    }

    /**
     * Holder for one answer row; ButterKnife.bind fills its fields through
     * CourseQuizDetailActivity$MyHolder_ViewBinding.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_user_icon)
        ImageView mIvUserIcon;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.iv_medal_icon)
        ImageView mIvMedalIcon;
        @BindView(R.id.iv_course_vip_angle_mark)
        ImageView mIvCourseVipAngleMark;
        @BindView(R.id.tv_answer_status)
        TextView mTvAnswerStatus;
        @BindView(R.id.tv_user_time)
        TextView mTvUserTime;
        @BindView(R.id.tv_adopt)
        TextView mTvAdopt;
        @BindView(R.id.tv_quiz_content)
        TextView mTvQuizContent;
        @BindView(R.id.iv_user_problem_icon)
        RoundImageView mIvUserProblemIcon;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }
}
