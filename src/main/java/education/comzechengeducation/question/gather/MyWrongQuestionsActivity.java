/*
 * Shows the user's wrong-answered questions, with today's and overall counts at the top and a
 * per-subject list below, plus delete, search and an on/off switch kept in preferences. Each
 * onResume writes question-mode preferences and fetches the data; the response is kept in
 * wrongQuestionBean and its subject list in wrongSubjects, which the inner adapter reads directly
 * for its row count and row contents. Tapping a row or the today and total labels opens
 * AskQuestionActivity at a position derived from lastNum. Long-pressing a row, or tapping the
 * first right title icon, leads through dialogs to a delete request, after which the data is
 * fetched again. Scrolling the page fades the title bar from transparent to white and swaps its
 * icons between white and dark variants.
 */
package education.comzechengeducation.question.gather;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.VolleyError;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.question.AnswerBean;
import education.comzechengeducation.bean.question.MyWrongQuestionBean;
import education.comzechengeducation.bean.question.WrongData;
import education.comzechengeducation.question.question.AskQuestionActivity;
import education.comzechengeducation.question.search.QuestionSearchActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.ListItemDecoration;
import education.comzechengeducation.widget.dialog.BottomActionDialog;
import education.comzechengeducation.widget.dialog.CentreDialog;
import education.comzechengeducation.widget.loadrecyclerview.RlmScrollView;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

public class MyWrongQuestionsActivity extends BaseActivity {

    @BindView(R.id.iv_title_left)
    ImageView mIvTitleLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_title_right1)
    ImageView mIvTitleRight1;
    @BindView(R.id.iv_title_right2)
    ImageView mIvTitleRight2;
    @BindView(R.id.mRelativeLayout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.mConstraintLayout)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.tv_today_count)
    TextView mTvTodayCount;
    @BindView(R.id.tv_total_count)
    TextView mTvTotalCount;
    @BindView(R.id.iv_switch_remove)
    ImageView mIvSwitchRemove;
    @BindView(R.id.mConstraintLayout1)
    ConstraintLayout mConstraintLayout1;
    @BindView(R.id.mRelativeLayout1)
    RelativeLayout mRelativeLayout1;
    @BindView(R.id.animation_remove)
    LottieAnimationView mAnimationRemove;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mLinearLayout1)
    LinearLayout mLinearLayout1;
    @BindView(R.id.tv_today_wrong)
    TextView mTvTodayWrong;
    /**
     * Bound to tv_total_wrong despite its getter-like name; its alpha doubles as the enabled flag
     * that onclick reads.
     */
    @BindView(R.id.tv_total_wrong)
    TextView getmTvTotalWrong;
    private WrongQuestionAdapter adapter;
    @BindView(R.id.mScrollView)
    RlmScrollView mScrollView;
    /**
     * Replaced rather than refilled by each successful load; the adapter reads this field on every
     * call, so it sees the newest list.
     */
    private ArrayList<WrongData> wrongSubjects = new ArrayList<>();
    /**
     * Last response, null until the first load succeeds; the header click handlers return early
     * while it is null.
     */
    private MyWrongQuestionBean wrongQuestionBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wrong_questions);
        StatusBarUtils.setFullScreenStatusBar(this);
        ButterKnife.bind(this);
        mTvTotalCount.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance()
                .getAssets(), "fonts/D-DINExp-Bold.otf"));
        mTvTodayCount.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance()
                .getAssets(), "fonts/D-DINExp-Bold.otf"));
        // Restores the switch state that onclick stores; false when it was never set.
        mIvSwitchRemove.setSelected(AnyPref.getPrefs(AnyPrefConfig.sample).getBoolean(AnyPrefConfig.isAnswerWrong, false));
        // keep the title bar below the status bar
        mConstraintLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new WrongQuestionAdapter(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new ListItemDecoration(0, 1, R.color.colorEBEFF4));
        // The list sits inside mScrollView, so the outer view does the scrolling and drives the
        // title fade below.
        mRecyclerView.setNestedScrollingEnabled(false);
        mScrollView.addOnScrollListener(new RlmScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(ScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Past 12dp of scroll the bar gets dark icons, dark title text and a light-mode
                // status bar; at or below it, white icons, white text and a full-screen status
                // bar.
                if (scrollY > DeviceUtil.dpToPxRoundedApp(12.0f)) {
                    mConstraintLayout.setBackgroundColor(getResources().getColor(R.color.white));
                    mIvTitleLeft.setImageResource(R.mipmap.top_btn_return_back);
                    mTvTitle.setTextColor(getResources().getColor(R.color.color333333));
                    mIvTitleRight1.setImageResource(R.mipmap.my_question_wrong_empty_black);
                    mIvTitleRight2.setImageResource(R.mipmap.my_question_wrong_search_black);
                    StatusBarUtils.setStatusBarLightMode(MyWrongQuestionsActivity.this);
                } else {
                    mRelativeLayout.setBackgroundColor(getResources().getColor(R.color.color5B91FF));
                    mIvTitleLeft.setImageResource(R.mipmap.top_btn_return_white);
                    mTvTitle.setTextColor(getResources().getColor(R.color.white));
                    mIvTitleRight1.setImageResource(R.mipmap.my_question_wrong_empty_white);
                    mIvTitleRight2.setImageResource(R.mipmap.my_question_wrong_search_white);
                    StatusBarUtils.setFullScreenStatusBar(MyWrongQuestionsActivity.this);
                }
                // fade the title bar in over the first 12dp of scrolling
                int alpha = (255 * scrollY) / DeviceUtil.dpToPxRoundedApp(12.0f);
                // Whatever background the branch above set, both bars end with white at an alpha
                // that rises linearly with scroll: if 12dp is 36px, scrollY 18 gives 255*18/36 =
                // 127, and anything past 36px is capped at fully opaque.
                if (alpha <= 255) {
                    mConstraintLayout.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                    mRelativeLayout.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                } else {
                    mConstraintLayout.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    mRelativeLayout.setBackgroundColor(Color.argb(255, 255, 255, 255));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records this page, with fixed labels, as the previous page through BuriedPointUtil.
        BuriedPointUtil.savePreviousPage("我的错题页", "", "三级页");
    }

    @Override
    public void onResume() {
        super.onResume();
        // These three preference writes run on every resume, so the values are set again each time
        // the user returns here, before the counts and list are fetched again.
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putInt(AnyPrefConfig.mQuestionAnswerType, 2).apply();
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mQuestionKaoshi, false).apply();
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mQuestionAnswerPattern, "DATI").apply();
        loadWrongQuestions();
    }

    /**
     * Fetches the counts and the per-subject list and redraws the header, list and empty state
     * from the response.
     */
    private void loadWrongQuestions() {
        ApiRequest.getWrongSubjects(new ResponseCallback<MyWrongQuestionBean>() {
            @Override
            public void onResponse(MyWrongQuestionBean response) {
                // clear() empties the old list object; the field is then pointed at the new list,
                // and notifyDataSetChanged must follow that assignment so the adapter counts the
                // new rows.
                wrongSubjects.clear();
                wrongQuestionBean = response;
                mTvTotalCount.setText(response.getTotalWrongData().getCount());
                mTvTodayCount.setText(response.getTodayWrongData().getCount());
                wrongSubjects = response.getQuestionWrongSubjectList();
                adapter.notifyDataSetChanged();
                // An empty subject list shows mLinearLayout1 and hides the list container over a
                // grey background; a non-empty one does the reverse over white.
                mLinearLayout1.setVisibility(wrongSubjects.isEmpty() ? View.VISIBLE : View.GONE);
                mConstraintLayout1.setBackgroundColor(getResources().getColor(wrongSubjects.isEmpty() ? R.color.colorF5F7FA : R.color.white));
                mRelativeLayout1.setVisibility(wrongSubjects.isEmpty() ? View.GONE : View.VISIBLE);
                // A count of zero dims the label to 0.4, which onclick treats as disabled.
                mTvTodayWrong.setAlpha(Integer.valueOf(response.getTodayWrongData().getCount()) == 0 ? 0.4f : 1f);
                getmTvTotalWrong.setAlpha(Integer.valueOf(response.getTotalWrongData().getCount()) == 0 ? 0.4f : 1f);
            }

            // Failures leave the previous counts and list on screen.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    /**
     * Opens this page with no extras; all its data comes from the request made in onResume.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MyWrongQuestionsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Row holder; the ButterKnife bind fills its two text fields from the row view.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_chapter_title)
        TextView mTvChapterTitle;
        @BindView(R.id.tv_chapter_count)
        TextView mTvChapterCount;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class WrongQuestionAdapter extends RecyclerView.Adapter<MyHolder> {

        /**
         * The activity itself, cast to Activity when a row is tapped.
         */
        private Context context;

        WrongQuestionAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return wrongSubjects.size();
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_wrong_questions, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            // The listeners below index wrongSubjects with the position given at bind time and
            // read the list only when they fire.
            holder.mTvChapterTitle.setText(wrongSubjects.get(position).getName());
            holder.mTvChapterCount.setText("共" + wrongSubjects.get(position).getCount() + "题数");
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    BottomActionDialog actionDialog = new BottomActionDialog(MyWrongQuestionsActivity.this);
                    actionDialog.show();
                    actionDialog.setData("删除", "");
                    actionDialog.setColor(R.color.colorFF5040, R.color.color333333);
                    actionDialog.setOnActionClickListener(new BottomActionDialog.OnActionClickListener() {
                        @Override
                        public void onAction1Click() {
                            final CentreDialog dialog = new CentreDialog(MyWrongQuestionsActivity.this);
                            dialog.show();
                            dialog.setData("继续删除", "我再想想", "确定删除此科目的错题吗", "您" + wrongSubjects.get(position).getName() + "的错题将被删除，\n但您的收藏和笔记依旧会保留");
                            dialog.setColor(R.color.colorFF5040, R.color.color333333, 0, 0);
                            dialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {

                                @Override
                                public void onConfirmClick() {
                                }

                                @Override
                                public void onCancelClick() {
                                    // Deletes this subject's wrong answers by its subject id, then
                                    // shows a toast and reloads the counts and list.
                                    ApiRequest.deleteWrongAnswer(wrongSubjects.get(position).getSubjectId(), new ApiRequestListener<AnswerBean>() {
                                        @Override
                                        public void onSuccess(@NonNull AnswerBean answerBean) {
                                            super.onSuccess(answerBean);
                                            ToastUtil.showToast("移除成功");
                                            loadWrongQuestions();
                                        }
                                    });
                                }
                            });
                        }

                        @Override
                        public void onAction2Click() {
                        }

                        @Override
                        public void onCancelClick() {
                        }
                    });
                    return true;
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the question screen at lastNum - 1, or at 0 when lastNum is 0: a
                    // lastNum of 5 starts at 4.
                    AskQuestionActivity.startWithJumpHome((Activity) context, "我的错题", wrongSubjects.get(position).getLastNum() == 0 ? 0 :
                            wrongSubjects.get(position).getLastNum() - 1
                            , wrongSubjects.get(position).getSubjectId(), 0);
                }
            });
        }
    }

    /**
     * One handler for the title buttons, the switch and its animation, and the two header count
     * labels.
     */
    @OnClick({R.id.iv_title_left, R.id.iv_title_right1, R.id.iv_title_right2, R.id.iv_switch_remove,
            R.id.animation_remove, R.id.tv_today_wrong, R.id.tv_total_wrong})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                ActivityManagerUtil.getInstance().finishTopActivity();
                break;
            case R.id.iv_title_right1:
                // There is nothing to delete before the first load succeeds.
                if (wrongQuestionBean == null || wrongQuestionBean.getTodayWrongData() == null) {
                    return;
                }
                final CentreDialog removeDialog = new CentreDialog(this);
                removeDialog.show();
                removeDialog.setData("继续删除", "我再想想", "确定删除全部的错题吗", "您所有的错题将被删除，但您的收藏和笔记依旧会保留");
                removeDialog.setColor(R.color.colorFF5040, R.color.color333333, 0, 0);
                removeDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {

                    @Override
                    public void onConfirmClick() {
                    }

                    @Override
                    public void onCancelClick() {
                        // Deleting everything uses the subject id carried in the total-count data,
                        // then reloads on success.
                        ApiRequest.deleteWrongAnswer(wrongQuestionBean.getTotalWrongData().getSubjectId(), new ApiRequestListener<AnswerBean>() {
                            @Override
                            public void onSuccess(@NonNull AnswerBean answerBean) {
                                super.onSuccess(answerBean);
                                ToastUtil.showToast("移除成功");
                                loadWrongQuestions();
                            }
                        });
                    }
                });
                break;
            case R.id.iv_title_right2:
                // Opens search with the fixed type 4 and an empty query.
                QuestionSearchActivity.start(this, 4, "");
                break;
            case R.id.iv_switch_remove:
            case R.id.animation_remove:
                // Flipping the selection first means the animation file and the stored preference
                // both follow the new state; the static switch image is hidden while the Lottie
                // view plays.
                mIvSwitchRemove.setSelected(!mIvSwitchRemove.isSelected());
                mAnimationRemove.setVisibility(View.VISIBLE);
                mIvSwitchRemove.setVisibility(View.INVISIBLE);
                mAnimationRemove.setAnimation(mIvSwitchRemove.isSelected() ? "on_mine_set.json" : "off_mine_set.json");
                mAnimationRemove.playAnimation();
                AnyPref.getPrefs(AnyPrefConfig.sample).putBoolean(AnyPrefConfig.isAnswerWrong, mIvSwitchRemove.isSelected()).apply();
                break;
            //今日错题
            case R.id.tv_today_wrong:
                // loadWrongQuestions sets alpha 0.4 when today's count is zero, so a zero count
                // makes this label do nothing.
                if (mTvTodayWrong.getAlpha() == 0.4f) {
                    return;
                }
                if (wrongQuestionBean == null || wrongQuestionBean.getTodayWrongData() == null) {
                    return;
                }
                // Same start-position rule as the rows: lastNum - 1, or 0 when lastNum is 0.
                AskQuestionActivity.startWithJumpHome(this, "我的错题", wrongQuestionBean.getTodayWrongData().getLastNum() == 0 ? 0 : wrongQuestionBean.getTodayWrongData().getLastNum() - 1, wrongQuestionBean.getTodayWrongData().getSubjectId(), 0);
                break;
            case R.id.tv_total_wrong:
                // Dimmed to 0.4 when the total count is zero, so the tap is ignored.
                if (getmTvTotalWrong.getAlpha() == 0.4f) {
                    return;
                }
                if (wrongQuestionBean == null || wrongQuestionBean.getTodayWrongData() == null) {
                    return;
                }
                // Same start-position rule, taken from the overall wrong data.
                AskQuestionActivity.startWithJumpHome(this, "我的错题", wrongQuestionBean.getTotalWrongData().getLastNum() == 0 ? 0 : wrongQuestionBean.getTotalWrongData().getLastNum() - 1, wrongQuestionBean.getTotalWrongData().getSubjectId(), 0);
                break;
        }
    }
}
