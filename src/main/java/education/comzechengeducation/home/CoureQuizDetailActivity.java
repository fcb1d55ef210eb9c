/*
 * Shows one course question: its asker, optional image and medal, an optional adopted answer, and
 * a list of further answers. All of this comes from a single request keyed by the "id" intent
 * extra. loadQuizDetail fills the header views and appends the returned answers to the shared
 * answers list that AnswerAdapter renders, and every reload path clears that list first. The asker
 * can adopt an answer: a row's adopt button records selectedAnswerId, the confirm dialog posts it,
 * and a successful post triggers a clear and reload. A scroll listener slides the reply bar in and
 * out for viewers other than the asker, and tapping that bar opens the answer editor.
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
import education.comzechengeducation.api.volley.ResponseListener;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.home.CourseDetailBean;
import education.comzechengeducation.bean.home.CourseQuestionAnswerDataList;
import education.comzechengeducation.bean.question.AnswerBean;
import education.comzechengeducation.event.NewsReleaseEvent;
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

public class CoureQuizDetailActivity extends BaseActivity {
    private AnswerAdapter adapter;
    /**
     * Written by a row's adopt button and read when the dialog is confirmed, so it always holds
     * the most recently tapped answer's id.
     */
    private int selectedAnswerId;
    /**
     * Kept from the last response so that taps on the header images can open the full picture
     * without another request.
     */
    private String questionImageUrl, adoptImageUrl;
    /**
     * Both come from the last response. questionUserId is 0 until the first response arrives, and
     * it also decides whether the viewer is the asker.
     */
    private int questionUserId, adoptUserId;
    @BindView(R.id.mConstraintLayout2)
    ConstraintLayout mConstraintLayout2;
    @BindView(R.id.iv_medal_icon)
    ImageView mIvMedalIcon;
    @BindView(R.id.mTextView1)
    TextView mTextView1;
    @BindView(R.id.iv_user_problem_icon)
    RoundImageView mIvUserProblemIcon;
    @BindView(R.id.iv_adopt_user_problem_icon)
    RoundImageView mIvAdoptUserProblemIcon;
    @BindView(R.id.iv_adopt_user_icon)
    ImageView mIvAdoptUserIcon;
    @BindView(R.id.tv_adopt_user_name)
    TextView mTvAdoptUserName;
    @BindView(R.id.iv_adopt_medal_icon)
    ImageView mIvAdoptMedalIcon;
    @BindView(R.id.tv_not_answer)
    TextView mTvNotAnswer;
    @BindView(R.id.mMyDownNestedScrollView)
    MyNorNestedScrollView mMyDownNestedScrollView;
    @BindView(R.id.tv_quiz_title)
    TextView mTvQuizTitle;
    @BindView(R.id.tv_user_time)
    TextView mTvUserTime;
    @BindView(R.id.tv_quiz_content)
    TextView mTvQuizContent;
    @BindView(R.id.iv_user_icon)
    ImageView mIvUserIcon;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_adopt_content)
    TextView mTvAdoptContent;
    @BindView(R.id.tv_adopt_user_time)
    TextView mTvAdoptUserTime;
    @BindView(R.id.mLinearLayout2)
    LinearLayout mLinearLayout2;
    @BindView(R.id.mLinearLayout3)
    LinearLayout mLinearLayout3;
    @BindView(R.id.mLinearLayout4)
    LinearLayout mLinearLayout4;
    /**
     * Backing list for AnswerAdapter. loadQuizDetail only appends to it, so each caller clears it
     * first; otherwise rows would be duplicated.
     */
    private ArrayList<CourseQuestionAnswerDataList> answers = new ArrayList<>();
    /**
     * One dialog instance is reused for every adopt tap. Its confirm action reads selectedAnswerId
     * at the moment the user confirms.
     */
    private CentreDialog adoptDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coure_quiz_detail);
        ButterKnife.bind(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        // Disabling nested scrolling lets the enclosing MyNorNestedScrollView handle drags and
        // flings for the whole page, list included.
        mRecyclerView.setNestedScrollingEnabled(false);
        adapter = new AnswerAdapter(this);
        mRecyclerView.setAdapter(adapter);
        mMyDownNestedScrollView.setScrollChangedListener(new MyNorNestedScrollView.onScrollChangedListener() {
            @Override
            public void onScrollChangedListener(int x, int y, int oldx, int oldy, int scrollY) {
                // When the stored user id matches the asker, the method returns before any
                // visibility change, so the asker's reply bar never animates.
                if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId,
                        "").equals(String.valueOf(questionUserId))) {
                    return;
                }
                // Every branch checks the current visibility first, so an animation plays only on
                // a real change and not on every scroll event.
                if (y <= 0) {
                    if (mConstraintLayout2.getVisibility() != View.VISIBLE) {
                        Animation animation = AnimationUtils.loadAnimation(CoureQuizDetailActivity.this, R.anim.dialog_enter_anim);
                        mConstraintLayout2.setAnimation(animation);
                        animation.start();
                        mConstraintLayout2.setVisibility(View.VISIBLE);
                    }
                } else if (y >= scrollY - DeviceUtil.getScreenLongSide() + StatusBarUtils.getStatusBarHeight()) {
                    if (mConstraintLayout2.getVisibility() != View.GONE) {
                        Animation animation = AnimationUtils.loadAnimation(CoureQuizDetailActivity.this, R.anim.dialog_exit_anim);
                        mConstraintLayout2.setAnimation(animation);
                        animation.start();
                        mConstraintLayout2.setVisibility(View.GONE);
                    }
                } else {
                    //向下滑动
                    if (y > oldy) {
                        if (mConstraintLayout2.getVisibility() != View.GONE) {
                            Animation animation = AnimationUtils.loadAnimation(CoureQuizDetailActivity.this, R.anim.dialog_exit_anim);
                            mConstraintLayout2.setAnimation(animation);
                            animation.start();
                            mConstraintLayout2.setVisibility(View.GONE);
                        }
                        //向上滑动
                    } else if (y < oldy) {
                        if (mConstraintLayout2.getVisibility() != View.VISIBLE) {
                            Animation animation = AnimationUtils.loadAnimation(CoureQuizDetailActivity.this, R.anim.dialog_enter_anim);
                            mConstraintLayout2.setAnimation(animation);
                            animation.start();
                            mConstraintLayout2.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }
        });
        // The first fill happens while answers is still empty, so no clear is needed before this
        // call.
        loadQuizDetail();
        adoptDialog = new CentreDialog(this);
        adoptDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
            @Override
            public void onCancelClick() {

            }

            @Override
            public void onConfirmClick() {
                // Posts the answer id recorded by the last adopt tap.
                ApiRequest.adoptQuestionAnswer(selectedAnswerId, new ApiRequestListener<AnswerBean>() {
                    @Override
                    public void onSuccess(@NonNull AnswerBean bean) {
                        super.onSuccess(bean);
                        // The list is cleared and the change announced before the reload, because
                        // loadQuizDetail appends. The adopted answer then moves into the header
                        // block on the refreshed data.
                        answers.clear();
                        adapter.notifyDataSetChanged();
                        loadQuizDetail();
                        ToastUtil.showToast("采纳成功");
                    }
                });
            }
        });
    }

    /**
     * The id extra is read again by loadQuizDetail and by the reply-bar click; if the extra is
     * missing, it reads as 0.
     */
    public static void start(Activity context, int id) {
        Intent intent = new Intent(context, CoureQuizDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Requests the question by the intent id, then fills the header, the adopted-answer block, the
     * section visibilities and the answer list in one response callback.
     */
    private void loadQuizDetail() {
        int id = getIntent().getIntExtra("id", 0);
        ApiRequest.getSingleCourseQuestion(id, new ResponseListener<CourseDetailBean>() {
            @Override
            public void onResponse(CourseDetailBean bean) {
                mTvQuizTitle.setText(bean.getCourseQuestionData().getQuestionTitle());
                GlideUtils.loadRoundedUrl(bean.getCourseQuestionData().getIconUrl(), mIvUserIcon, 100);
                mTvUserName.setText(bean.getCourseQuestionData().getUserName());
                // An empty medal URL hides the view, but the load is still requested with that
                // URL.
                mIvMedalIcon.setVisibility(TextUtils.isEmpty(bean.getCourseQuestionData().getQuestionMedalIcon()) ? View.GONE : View.VISIBLE);
                GlideUtils.loadUrl(bean.getCourseQuestionData().getQuestionMedalIcon(), mIvMedalIcon);
                mTvUserTime.setText(DateUtil.formatRelativeTime(bean.getCourseQuestionData().getCreateDate()));
                mTvQuizContent.setText(bean.getCourseQuestionData().getQuestionInfo());
                questionImageUrl = bean.getCourseQuestionData().getQuestionImg();
                mIvUserProblemIcon.setVisibility(TextUtils.isEmpty(bean.getCourseQuestionData().getQuestionImg()) ? View.GONE : View.VISIBLE);
                GlideUtils.loadUrlAspectFit(bean.getCourseQuestionData().getQuestionImg(), mIvUserProblemIcon, bean.getCourseQuestionData().getSize());
                // Stored for the asker checks made by the scroll listener, the adapter and the
                // placeholder text.
                questionUserId = bean.getCourseQuestionData().getUserId();
                // When an adopted answer exists, its block is shown and the heading text is
                // changed. Otherwise the heading reports the count of other answers; for example,
                // 3 items give a heading containing 3.
                if (bean.getCourseAdoptedAnswer() != null) {
                    mLinearLayout3.setVisibility(View.VISIBLE);
                    mTextView1.setText("其他回答");
                    GlideUtils.loadRoundedUrl(bean.getCourseAdoptedAnswer().getIconUrl(), mIvAdoptUserIcon, 100);
                    mTvAdoptUserName.setText(bean.getCourseAdoptedAnswer().getUserName());
                    mIvAdoptMedalIcon.setVisibility(TextUtils.isEmpty(bean.getCourseAdoptedAnswer().getAnswerMedalIcon()) ? View.GONE : View.VISIBLE);
                    GlideUtils.loadUrl(bean.getCourseAdoptedAnswer().getAnswerMedalIcon(), mIvAdoptMedalIcon);
                    adoptUserId = bean.getCourseAdoptedAnswer().getUserId();
                    mTvAdoptUserTime.setText(DateUtil.formatRelativeTime(bean.getCourseAdoptedAnswer().getAnswerDate()));
                    mTvAdoptContent.setText(bean.getCourseAdoptedAnswer().getAnswerInfo());
                    adoptImageUrl = bean.getCourseAdoptedAnswer().getAnswerImg();
                    GlideUtils.loadUrlAspectFit(bean.getCourseAdoptedAnswer().getAnswerImg(), mIvAdoptUserProblemIcon, bean.getCourseAdoptedAnswer().getSize());
                    mIvAdoptUserProblemIcon.setVisibility(TextUtils.isEmpty(bean.getCourseAdoptedAnswer().getAnswerImg()) ? View.GONE : View.VISIBLE);
                } else {
                    mTextView1.setText("共有" + bean.getCourseQuestionAnswerDataList().size() + "人回答");
                    mLinearLayout3.setVisibility(View.GONE);
                }
                // The answers section is shown only when the list is non-empty.
                mLinearLayout4.setVisibility(bean.getCourseQuestionAnswerDataList().isEmpty() ? View.GONE : View.VISIBLE);
                // The empty placeholder appears only when both the adopted block and the answers
                // section are gone. For example, no adopted answer and an empty list make it
                // visible.
                mLinearLayout2.setVisibility(mLinearLayout3.getVisibility() == View.GONE && mLinearLayout4.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                // The placeholder message depends on whether the viewer is the asker.
                mTvNotAnswer.setText(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, "").equals(String.valueOf(questionUserId)) ? "稍安勿躁，正在为您寻找答案" : "暂无回答，快给TA第一个答案吧～");
                // The rows are added after mLinearLayout3's visibility has been set, because
                // onBindViewHolder reads it to decide whether adopt buttons show.
                answers.addAll(bean.getCourseQuestionAnswerDataList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    /**
     * Events with type 2 or lower clear and reload the page; for example, type 1 reloads and type
     * 3 is ignored. The handler runs on the main thread because it touches views and the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventNewsRelease(NewsReleaseEvent event) {
        if (event.type <= 2) {
            answers.clear();
            adapter.notifyDataSetChanged();
            loadQuizDetail();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records this page under fixed labels each time the activity pauses.
        BuriedPointUtil.savePreviousPage("问答详情页", "", "详情页");
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back press goes only through ActivityManagerUtil.
        ActivityManagerUtil.getInstance().handleBackPressed();
    }

    /**
     * Reads the outer activity's answers list and state directly rather than keeping its own copy
     * of the data.
     */
    class AnswerAdapter extends RecyclerView.Adapter<MyHolder> {
        private Context context;

        AnswerAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflated with attachToRoot false because RecyclerView attaches the row itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_coure_quiz_detail, viewGroup, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {
            GlideUtils.loadRoundedUrl(answers.get(position).getIconUrl(), holder.mIvUserIcon, 100);
            holder.mTvUserName.setText(answers.get(position).getUserName());
            holder.mIvMedalIcon.setVisibility(TextUtils.isEmpty(answers.get(position).getAnswerMedalIcon()) ? View.GONE : View.VISIBLE);
            GlideUtils.loadUrl(answers.get(position).getAnswerMedalIcon(), holder.mIvMedalIcon);
            // Only the first row can get the grey label, and only if its roleIds is 5. Any row
            // with another roleIds gets the blue label, and other rows with roleIds 5 get no
            // label. For example, roles 5, 5, 3 give grey, empty, blue.
            if (position == 0 && answers.get(position).getRoleIds() == 5) {
                holder.mTvAnswerStatus.setText("[最新回答]");
                holder.mTvAnswerStatus.setTextColor(getResources().getColor(R.color.color9BA0A5));
            } else if (answers.get(position).getRoleIds() != 5) {
                holder.mTvAnswerStatus.setText("[老师回答]");
                holder.mTvAnswerStatus.setTextColor(getResources().getColor(R.color.color5B91FF));
            } else {
                holder.mTvAnswerStatus.setText("");
            }
            holder.mTvUserTime.setText(DateUtil.formatRelativeTime(answers.get(position).getAnswerDate()));
            holder.mTvQuizContent.setText(answers.get(position).getAnswerInfo());
            // The answer's size is passed along so the image is fitted to its aspect ratio.
            GlideUtils.loadUrlAspectFit(answers.get(position).getAnswerImg(), holder.mIvUserProblemIcon, answers.get(position).getSize());
            holder.mIvUserProblemIcon.setVisibility(TextUtils.isEmpty(answers.get(position).getAnswerImg()) ? View.GONE : View.VISIBLE);
            // Tapping the row image opens the full picture for that row's answer.
            holder.mIvUserProblemIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SeePictureActivity.start(CoureQuizDetailActivity.this, answers.get(position).getAnswerImg());
                }
            });
            // The adopt button is hidden once an answer is adopted. It is also hidden when the
            // asker's id differs from the stored user id.
            if (mLinearLayout3.getVisibility() == View.VISIBLE ||
                    !String.valueOf(questionUserId).equals(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, ""))) {
                holder.mTvAdopt.setVisibility(View.GONE);
            } else {
                holder.mTvAdopt.setVisibility(View.VISIBLE);
            }
            holder.mTvAdopt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only records the id and opens the dialog; the request is sent from the
                    // dialog's confirm handler.
                    selectedAnswerId = answers.get(position).getId();
                    adoptDialog.show();
                    adoptDialog.setData("我再想想", "采纳回答", "您确定采纳该回答", "");

                }
            });
            holder.mIvMedalIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shows the medal for the user who wrote this row's answer.
                    RefreshToken.showMedal(CoureQuizDetailActivity.this, answers.get(position).getUserId());
                }
            });
        }


        @Override
        public int getItemCount() {
            // The row count follows the shared answers list, so it drops to zero right after a
            // clear.
            return answers.size();
        }

    }

    /**
     * ButterKnife.bind fills these fields through CoureQuizDetailActivity$MyHolder_ViewBinding,
     * which also nulls them on unbind.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_user_icon)
        ImageView mIvUserIcon;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.iv_medal_icon)
        ImageView mIvMedalIcon;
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
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Dispatches header taps by view id. Image and medal taps use the URLs and user ids saved by
     * the last loadQuizDetail response.
     */
    @OnClick({R.id.iv_user_problem_icon, R.id.iv_adopt_user_problem_icon,
            R.id.iv_medal_icon, R.id.iv_adopt_medal_icon, R.id.mConstraintLayout2})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_user_problem_icon:
                SeePictureActivity.start(this, questionImageUrl);
                break;
            case R.id.iv_adopt_user_problem_icon:
                SeePictureActivity.start(this, adoptImageUrl);
                break;
            case R.id.iv_medal_icon:
                RefreshToken.showMedal(this, questionUserId);
                break;
            case R.id.iv_adopt_medal_icon:
                RefreshToken.showMedal(this, adoptUserId);
                break;
            case R.id.mConstraintLayout2:
                // Opens the editor with the question title shown on screen and the intent's
                // question id, so a reply is attached to this question.
                CoureNewsReleaseActivity.startEdit(this, "回答",mTvQuizTitle.getText().toString() ,getIntent().getIntExtra("id", 0), 0);
                break;
            default:
                break;
        }
    }
}
