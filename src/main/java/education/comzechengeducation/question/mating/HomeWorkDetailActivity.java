/*
 * Shows a homework's questions one per page in a swipeable pager, with a progress bar, a question
 * counter, an answer card and a submit button. onCreate reads the launch extras and builds the
 * pager. It then either binds the static cachedQuestions (when homeworkId is 0) or fetches the
 * questions from the server. bindQuestions fills the questions list, which the adapter, page
 * listener, answer card and submit handler all read. Progress and submit visibility come from the
 * static userAnswerCount, seeded from a launch extra, and a successful submit copies the questions
 * into cachedQuestions and opens the result screen.
 */
package education.comzechengeducation.question.mating;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.easefun.polyvsdk.util.PolyvScreenUtils;
import com.easefun.polyvsdk.video.PolyvVideoView;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.question.AppHomeworkQuestionDetailDataList;
import education.comzechengeducation.bean.question.HomeWorkBean;
import education.comzechengeducation.bean.question.QuestionCardList;
import education.comzechengeducation.bean.question.QuestionHomeWorkBrushRecordList;
import education.comzechengeducation.bean.question.QuestionHomeWorkRecord;
import education.comzechengeducation.circle.PolyvVideoFun;
import education.comzechengeducation.event.EventBackPressed;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.KeyboardUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.StringUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.dialog.BottomQuestionCardDialog;
import education.comzechengeducation.widget.dialog.CentreDialog;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;

/**
 * Expects the extras written by launch: homeworkId, userAnswerCount, type, lastNum and isAnalysis;
 * a missing int extra reads as 0 and a missing flag as false.
 */
public class HomeWorkDetailActivity extends BaseActivity {
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.ll_top_fun)
    LinearLayout mLlTopFun;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.tv_present_mun)
    TextView mTvPresentMun;
    @BindView(R.id.tv_question_pro)
    TextView mTvQuestionPro;
    @BindView(R.id.tv_all_mun)
    TextView mTvAllMun;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.mRelativeLayout1)
    RelativeLayout mRelativeLayout1;
    /**
     * bindQuestions replaces this list wholesale; it starts empty, so the adapter and listeners
     * see zero pages until data arrives.
     */
    private ArrayList<AppHomeworkQuestionDetailDataList> questions = new ArrayList<>();
    private QuestionPagerAdapter pagerAdapter;
    /**
     * Set false when a drag begins and true once the pager settles, so at idle it is false only if
     * no settling phase followed the last drag.
     */
    private boolean pageDragging = false;
    /**
     * Launch extra "type"; only the value 2 enables the exit confirmation and the submit button.
     */
    private int homeworkType;
    /**
     * When true, the questions are reviewed: progress shows 100%, submit stays hidden, back closes
     * at once and the answer card grades each answer.
     */
    private boolean analysisMode;
    /**
     * Set in onCreate; submit reports the current time minus this as the time spent.
     */
    private long startTime;
    /**
     * 已经作答的数量
     */
    public static int userAnswerCount = 0;
    /**
     * Source of the questions when the activity is launched with homeworkId 0; a successful submit
     * refills it with the submitted questions.
     */
    public static ArrayList<AppHomeworkQuestionDetailDataList> cachedQuestions = new ArrayList<>();


    /**
     * Requests the homework named by the homeworkId extra; bindQuestions relies on pagerAdapter,
     * which setupViewPager has already created before this is called.
     */
    private void loadHomework() {
        ApiRequest.getHomeworkQuestionDetail(
                getIntent().getIntExtra("homeworkId", 0),
                new ResponseCallback<HomeWorkBean>() {
                    @Override
                    public void onResponse(HomeWorkBean response) {
                        // Nothing is bound until the request succeeds, so the loading overlay
                        // stays up until then, or until the request fails.
                        bindQuestions(response.getAppHomeworkQuestionDetailDataList());
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure only the overlay is hidden, so the pager stays empty.
                        mRelativeLayout1.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Creates the adapter on the first call and otherwise only refreshes it; each call adds one
     * more page listener.
     */
    private void setupViewPager() {
        if (pagerAdapter == null) {
            pagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.notifyDataSetChanged();
        }
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Runs on every scroll frame, so the keyboard is hidden as soon as pages move.
                KeyboardUtil.hideKeyboardIfShown(HomeWorkDetailActivity.this);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    //手指在拖拽状态
                    pageDragging = false;
                }
                if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    //屏幕自行运行
                    pageDragging = true;
                }
                // At idle, a drag with no settling phase means the pager did not move, and at
                // either end the user is told there is no further question; e.g. on the last of 5
                // questions, item 4 == 5 - 1 gives the last-question toast.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    //滑动结束可能性滑动到尽头（保证动画完成了）
                    if (!pageDragging) {
                        if (mViewPager.getCurrentItem() == questions.size() - 1) {
                            ToastUtil.showToast("已经是最后一题了！");
                        } else if (mViewPager.getCurrentItem() == 0) {
                            ToastUtil.showToast("已经是第一题了！");
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int i) {
                // Pages are zero-based and labels one-based, so page 0 shows 第1题.
                mTvPresentMun.setText("第" + (i + 1) + "题");
                mTvAllMun.setText("/" + questions.size() + "题");
            }
        });
    }

    /**
     * Checks in order: landscape goes back to portrait, analysis mode closes, a type 2 homework
     * loaded by id asks for confirmation, and anything else is posted as an EventBackPressed. The
     * default back handling is never called, so in the last branch this method does not close the
     * activity itself.
     */
    @Override
    public void onBackPressed() {
        if (PolyvScreenUtils.isLandscape(this)) {
            PolyvScreenUtils.setPortrait(this);
        } else {
            if (analysisMode) {
                ActivityManagerUtil.getInstance().finishTopActivity();
                return;
            }
            if (homeworkType == 2 && getIntent().getIntExtra("homeworkId", 0) != 0) {
                // Pauses the shared video view, if there is one, so playback stops while the
                // dialog is up.
                PolyvVideoView videoView = PolyvVideoFun.videoView;
                if (videoView != null) {
                    videoView.pause();
                }
                CentreDialog dialog = new CentreDialog(this);
                dialog.show();
                dialog.setData("取消", "确定退出", "退出后\n下次进入需重新开始做哦", "");
                dialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                    @Override
                    public void onConfirmClick() {
                        ActivityManagerUtil.getInstance().finishTopActivity();
                    }

                    // Cancel does nothing here, and the user stays on the page.
                    @Override
                    public void onCancelClick() {
                    }
                });
            } else {
                EventBus.getDefault().post(new EventBackPressed());
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The top bar is hidden in landscape and shown in portrait.
        mLlTopFun.setVisibility(PolyvScreenUtils.isLandscape(this) ? View.GONE : View.VISIBLE);
        // Submit shows only in portrait, outside analysis mode, for type 2, with at least one
        // question and every question answered; e.g. with max 10, a userAnswerCount of 10 shows it
        // and 9 hides it.
        mTvSubmit.setVisibility(PolyvScreenUtils.isLandscape(this) || analysisMode || mProgressBar.getMax() != userAnswerCount || mProgressBar.getMax() == 0 || homeworkType != 2 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_work_detail);
        ButterKnife.bind(this);
        setPageCode(1);
        // Shows the loading overlay, offset down by 44dp plus the status bar height; bindQuestions
        // hides it again.
        mRelativeLayout1.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mRelativeLayout1.getLayoutParams());
        params.setMargins(0, DeviceUtil.dpToPxRoundedApp(44.0F) + StatusBarUtils.getStatusBarHeight(), 0, 0); //left, top, right, bottom
        mRelativeLayout1.setLayoutParams(params);
        // Read before the listeners are set and before bindQuestions runs, since both test these
        // values.
        homeworkType = getIntent().getIntExtra("type", 0);
        analysisMode = getIntent().getBooleanExtra("isAnalysis", false);
        // Seeds the shared answer count from the launcher's value for this screen.
        userAnswerCount = getIntent().getIntExtra("userAnswerCount", 0);
        startTime = System.currentTimeMillis();
        // The title's right button opens the answer card, built from the questions as they are at
        // the time of the click.
        mTitleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomQuestionCardDialog dialog = new BottomQuestionCardDialog(HomeWorkDetailActivity.this);
                ArrayList<QuestionCardList> list = new ArrayList<>();
                // Analysis mode grades each question: 1 for right, -1 for wrong, 0 for unanswered.
                if (analysisMode) {
                    AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mQuestionAnswerPattern, "DATI").apply();
                    for (int i = 0; i < questions.size(); i++) {
                        int answerState;
                        // Answers are compared with the 、 separators removed and null counted as
                        // empty; e.g. 'A、C' becomes 'AC'.
                        String rightesult = StringUtil.isNullOrEmpty(questions.get(i).getAnswer()) ? "" : questions.get(i).getAnswer().replace("、", "");
                        String userAnswer = StringUtil.isNullOrEmpty(questions.get(i).getUserAnswer()) ? "" : questions.get(i).getUserAnswer().replace("、", "");
                        // Type 1 needs an exact match.
                        if (questions.get(i).getQuestionType() == 1) {
                            if (StringUtil.isNullOrEmpty(userAnswer)) {
                                answerState = 0;
                            } else {
                                if (rightesult.equals(userAnswer)) {
                                    answerState = 1;
                                } else {
                                    answerState = -1;
                                }
                            }
                        } else if (questions.get(i).getQuestionType() == 2) {
                            if (StringUtil.isNullOrEmpty(userAnswer)) {
                                answerState = 0;
                            } else {
                                // 答案
                                if (rightesult.length() == userAnswer.length()) {
                                    answerState = 1;
                                    // 逐个判断是否存在所选答案中
                                    for (int j = 0; j < userAnswer.length(); j++) {
                                        if (!rightesult.contains(userAnswer.substring(j, j + 1))) {
                                            answerState = -1;
                                        }
                                    }
                                } else {
                                    answerState = -1;
                                }
                            }
                        } else {
                            // Other types count as answered if there is text, answer media or
                            // local media, and as right only when the user's score equals the
                            // question's score.
                            if (!StringUtil.isNullOrEmpty(userAnswer) || !questions.get(i).getQuestionAnswerMediaUrlList().isEmpty() || !questions.get(i).getLocalMedia().isEmpty()) {
                                if (questions.get(i).getQuestionScore() == questions.get(i).getUserScore()) {
                                    answerState = 1;
                                } else {
                                    answerState = -1;
                                }
                            } else {
                                answerState = 0;
                            }
                        }
                        // Every entry carries the current page index, not its own index i.
                        list.add(new QuestionCardList(answerState, mViewPager.getCurrentItem()));
                    }
                } else {
                    // Outside analysis mode the card only marks each question answered (1) or not
                    // (0), by the same text-or-media test.
                    AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mQuestionAnswerPattern, "KAOSHI").apply();
                    for (int i = 0; i < questions.size(); i++) {
                        int answerState;
                        if (StringUtil.isNullOrEmpty(questions.get(i).getUserAnswer()) && questions.get(i).getQuestionAnswerMediaUrlList().isEmpty() && questions.get(i).getLocalMedia().isEmpty()) {
                            answerState = 0;
                        } else {
                            answerState = 1;
                        }
                        list.add(new QuestionCardList(answerState, mViewPager.getCurrentItem()));
                    }
                }
                dialog.colseNightMode(true);
                dialog.setData(mViewPager.getCurrentItem(), list, mTitleView.getTitle());
                dialog.show();
                dialog.setOnQuestionCardClickListener(new BottomQuestionCardDialog.setOnQuestionCardClickListener() {
                    @Override
                    public void onQuestionCardItemClick(int position) {
                        mViewPager.setCurrentItem(position, false);
                    }
                });
                // On dismiss the status bar goes back to light mode and the translucent navigation
                // flag is cleared.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        StatusBarUtils.setStatusBarLightMode(HomeWorkDetailActivity.this);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    }
                });
            }
        });
        // The adapter must exist before bindQuestions runs, because bindQuestions calls
        // notifyDataSetChanged on it.
        setupViewPager();
        // A homeworkId of 0 means no server fetch, and the static cachedQuestions are shown
        // instead.
        if (getIntent().getIntExtra("homeworkId", 0) == 0) {
            bindQuestions(cachedQuestions);
        } else {
            loadHomework();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the shared video screen size to 0 when this screen is destroyed.
        PolyvVideoFun.screenWidth = 0;
        PolyvVideoFun.screenHeight = 0;
    }

    /**
     * Packs the arguments as extras; lastNum is the zero-based page that bindQuestions opens at.
     */
    public static void launch(Activity activity, int homeworkId, int userAnswerCount, int type, int lastNum, boolean isAnalysis) {
        Intent intent = new Intent(activity, HomeWorkDetailActivity.class);
        intent.putExtra("homeworkId", homeworkId);
        intent.putExtra("userAnswerCount", userAnswerCount);
        intent.putExtra("type", type);
        intent.putExtra("lastNum", lastNum);
        intent.putExtra("isAnalysis", isAnalysis);
        activity.startActivity(intent);
    }

    /**
     * On null data it shows an error toast and returns, leaving the overlay up. Otherwise the
     * given list becomes questions by reference, so binding from cachedQuestions shares that
     * static list.
     */
    public void bindQuestions(ArrayList<AppHomeworkQuestionDetailDataList> data) {
        if (data == null) {
            ToastUtil.showToast("数据错误");
            return;
        }
        questions = data;
        mProgressBar.setMax(questions.size());
        mTvAllMun.setText("/" + questions.size() + "题");
        // Analysis mode shows full progress; otherwise it shows the integer percent of answered
        // over total, e.g. 3 of 8 gives 3*100/8 = 37%.
        mProgressBar.setProgress(analysisMode ? questions.size() : userAnswerCount);
        mTvQuestionPro.setText(analysisMode ? "完成进度" + 100 + "%，做完" + questions.size() : userAnswerCount == 0 ? "完成进度0%，做完0" : "完成进度" + (userAnswerCount * 100 / mProgressBar.getMax()) + "%，做完" + userAnswerCount);
        mTvPresentMun.setText("第" + (mViewPager.getCurrentItem() + 1) + "题");
        // Same rule as in onConfigurationChanged, but without the landscape test.
        mTvSubmit.setVisibility(analysisMode || mProgressBar.getMax() != userAnswerCount || mProgressBar.getMax() == 0 || homeworkType != 2 ? View.GONE : View.VISIBLE);
        // Because the adapter returns POSITION_NONE, this rebuilds every page from the new list.
        pagerAdapter.notifyDataSetChanged();
        //当前题号
        mViewPager.setCurrentItem(getIntent().getIntExtra("lastNum", 0), false);
        // Hides the overlay 200 ms after binding rather than at once.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                mRelativeLayout1.setVisibility(View.GONE);
            }
        }, 200);
    }

    @OnClick(R.id.tv_submit)
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                ArrayList<QuestionHomeWorkRecord> brushHomeworkAnswerDtoList = new ArrayList<>();
                int id = getIntent().getIntExtra("homeworkId", 0);
                for (int i = 0; i < questions.size(); i++) {
                    int questionHouseId = questions.get(i).getQuestionHouseId();
                    String questionHouseQuestionId = questions.get(i).getId();
                    String userAnswer;
                    if (questions.get(i).getQuestionType() == 2) { // 多项，拼接答案
                        // Strips the 、 separators, writes the stripped form back into the
                        // question, then puts one back between each character; e.g. 'A、C、D' is
                        // stored as 'ACD' and sent as 'A、C、D'.
                        if (!StringUtil.isNullOrEmpty(questions.get(i).getUserAnswer()))
                            questions.get(i).setUserAnswer(questions.get(i).getUserAnswer().replace("、", ""));
                        userAnswer = "";
                        for (int j = 0; j < questions.get(i).getUserAnswer().length(); j++) {
                            userAnswer += questions.get(i).getUserAnswer().charAt(j) + (j + 1 == questions.get(i).getUserAnswer().length() ? "" : "、");
                        }
                    } else {
                        userAnswer = questions.get(i).getUserAnswer();
                    }
                    String comment = questions.get(i).getComment();
                    int score = questions.get(i).getQuestionScore();
                    String answer = questions.get(i).getAnswer();
                    // Each record gets its own timestamp, taken inside the loop.
                    long submitTime = System.currentTimeMillis();
                    brushHomeworkAnswerDtoList.add(new QuestionHomeWorkRecord(answer, submitTime, id, questionHouseId, questionHouseQuestionId, userAnswer, comment, score));
                }
                // Time spent is measured from onCreate, not from when the questions arrived.
                long brushTime = System.currentTimeMillis() - startTime;
                QuestionHomeWorkBrushRecordList brushHomeworkRecordDto = new QuestionHomeWorkBrushRecordList(brushHomeworkAnswerDtoList, brushTime, System.currentTimeMillis());
                ApiRequest.addBrushHomeworkAnswer(brushHomeworkRecordDto, new ApiRequestListener<HomeWorkBean>() {
                    @Override
                    public void onSuccess(@NonNull HomeWorkBean response) {
                        super.onSuccess(response);
                        // Copies the submitted questions into the static cache before the result
                        // screen opens and this screen closes.
                        cachedQuestions.clear();
                        cachedQuestions.addAll(questions);
                        HomeWorkResultActivity.launch(HomeWorkDetailActivity.this, response.getHomeworkBreakRecordData(), brushTime);
                        ActivityManagerUtil.getInstance().finishTopActivity();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Builds one HomeWorkDetailFragment per question from the outer questions list and the current
     * extras.
     */
    class QuestionPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * The page the pager last made primary, set in setPrimaryItem.
         */
        public Fragment currentFragment;

        QuestionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * The most recently created page, which need not be the one on screen, since the pager
         * also creates neighbouring pages.
         */
        private HomeWorkDetailFragment latestFragment;

        @Override
        public int getCount() {
            return questions.size();
        }

        @Override
        public Fragment getItem(int position) {
            latestFragment = HomeWorkDetailFragment.newInstance(questions.get(position), position, homeworkType, getIntent().getIntExtra("homeworkId", 0), analysisMode);
            return latestFragment;
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            Bundle bundle = (Bundle) super.saveState();
            if (bundle != null) {
                bundle.putParcelableArray("states", null);
            }
            return bundle;
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            currentFragment = (Fragment) object;
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
