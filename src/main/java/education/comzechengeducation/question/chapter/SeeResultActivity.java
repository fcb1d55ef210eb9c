/*
 * Shows the answer report for one chapter. On every resume it fetches an AchievementBean for the
 * houseId extra, fills the count and rate views, and picks one of three icons and messages by
 * accuracy. The stored answer type in the sampleclean prefs links the steps: onCreate rewrites it,
 * loadAchievement and the submit branch read it to choose special or plain endpoints, and a retry
 * writes 8 or 1 before opening AskQuestionActivity. The exam flag is read once in onCreate,
 * cleared, and written back only when a retry starts. Every link except submit needs a loaded
 * achievement with power set; otherwise a membership dialog opens instead.
 */
package education.comzechengeducation.question.chapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.question.AchievementBean;
import education.comzechengeducation.bean.question.AnswerBean;
import education.comzechengeducation.question.gather.QuestionListActivity;
import education.comzechengeducation.question.open.OpenQuestionActivity;
import education.comzechengeducation.question.question.AskQuestionActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.widget.dialog.CentreDialog;

import net.nashlegend.anypref.AnyPref;

//查看结果
public class SeeResultActivity extends BaseActivity  {

    /**
     * Intent extra keys written by both start methods and read back in loadAchievement and
     * onclick; the showType and isQuestionVideo extras use plain literals instead.
     */
    public static String HOUSE_ID_KEY = "houseId";
    public static String TITLE_KEY = "title";

    @BindView(R.id.btn_submit)
    Button mBtnSumit;//提交按钮
    @BindView(R.id.iv_user_icon)
    ImageView mIvUserIcon;//标识图标
    @BindView(R.id.tv_total_count)
    TextView mTvTatolCount;//总题数
    @BindView(R.id.tv_answer_count)
    TextView mTvAnswerCount;//作答数
    @BindView(R.id.tv_right_count)
    TextView mTvRightCount;//答对数
    @BindView(R.id.tv_collection)
    TextView mTvCollection;//收藏
    @BindView(R.id.tv_wrong_questions)
    TextView mTvWrongQuestions;//错题解析
    @BindView(R.id.tv_note)
    TextView mTvNote;//笔记
    @BindView(R.id.tv_rate)
    TextView mTvRate;//正确率
    @BindView(R.id.tv_content)
    TextView mTvContent;//正确率文字
    @BindView(R.id.tv_ratio_detail)
    TextView mRatioDetail;//详细正确率文字
    @BindView(R.id.rl_analy)
    RelativeLayout mRlAnaly;


    /**
     * Built once in onCreate and reused by every gated click; confirm opens OpenQuestionActivity
     * and the cancel callback does nothing.
     */
    private CentreDialog centreDialog;
    /**
     * 记录错题数
     */
    int wrongCount;

    /**
     * Last successful response from loadAchievement. It stays null until the first request
     * succeeds, and onclick ignores every link except submit while it is null.
     */
    private AchievementBean achievement;
    /**
     * Exam flag captured in onCreate before the preference is reset to false, so a retry can write
     * it back.
     */
    private boolean isKaoshi;
    /**
     * Read from the intent and false when absent, as after startWithShowType; a retry copies it
     * into the automatic-play preference.
     */
    private boolean isQuestionVideo;
    /**
     * Drops repeat submit taps while a retry is pending; only onResume sets it back to true.
     */
    private boolean submitEnabled = true;

    /**
     * No showType extra is added, so a retry started from this report passes showType 0 to
     * AskQuestionActivity.
     */
    public static void start(Activity activity,int houseId, String title,boolean isQuestionVideo) {
        Intent intent = new Intent(activity, SeeResultActivity.class);
        intent.putExtra(HOUSE_ID_KEY, houseId);
        intent.putExtra(TITLE_KEY, title);
        intent.putExtra("isQuestionVideo",isQuestionVideo);
        activity.startActivity(intent);
    }
    /**
     * Adds a showType that a retry forwards; no isQuestionVideo extra is added here, so it reads
     * as false.
     */
    public static void startWithShowType(Activity activity, int showType,int houseId, String title) {
        Intent intent = new Intent(activity, SeeResultActivity.class);
        intent.putExtra("showType", showType);
        intent.putExtra(HOUSE_ID_KEY, houseId);
        intent.putExtra(TITLE_KEY, title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_result);
        ButterKnife.bind(this);
        StatusBarUtils.setFullScreenStatusBar(this);

        isQuestionVideo = getIntent().getBooleanExtra("isQuestionVideo",false);

        // The same bold font goes on the rate and the three counts; each createFromAsset call
        // loads the asset again.
        mTvRate.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp-Bold.otf"));
        mTvTatolCount.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp-Bold.otf"));
        mTvAnswerCount.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp-Bold.otf"));
        mTvRightCount.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp-Bold.otf"));

        mBtnSumit.setSelected(true);

        // answerType 8 maps to 9, and every other value maps to 3; a recreated screen keeps the
        // stored value. The page code is 2 for 8 or 9, otherwise 1. loadAchievement and the submit
        // button later branch on this key being 9.
        int answerType = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getInt(AnyPrefConfig.mQuestionAnswerType, 0);
        // Rewriting only on a fresh launch keeps recreation stable: after recreation the stored
        // value is already 9, and mapping it again would give 3 and switch to the plain endpoint.
        if (savedInstanceState == null) {
            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putInt(AnyPrefConfig.mQuestionAnswerType, answerType == 8 ? 9 : 3).apply();
        }
        // The code uses the value read before the rewrite; accepting 9 as well as 8 keeps it at 2
        // when a recreated screen reads the already mapped 9.
        setPageCode(answerType == 8 || answerType == 9 ? 2 : 1);

        // Consumes the exam flag: it is kept in isKaoshi, then reset so the preference reads false
        // until a retry restores it.
        isKaoshi = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mQuestionKaoshi, false);
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mQuestionKaoshi, false).apply();

        centreDialog  = new CentreDialog(this);
        centreDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
            @Override
            public void onConfirmClick() {
                OpenQuestionActivity.start(SeeResultActivity.this);
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records this report as the previous page, labelled as a third-level page, each time the
        // screen leaves the foreground.
        BuriedPointUtil.savePreviousPage("答题报告", "", "三级页");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables submit and reloads on every resume, so the counts reflect answers given in
        // screens opened from this report.
        submitEnabled = true;
        loadAchievement();
    }

    //加载答题成绩
    private void loadAchievement() {
        // Read on each load: 9 selects the special achievement endpoint and any other value the
        // plain one. houseId falls back to 0 when the extra is missing.
        int answerType = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getInt(AnyPrefConfig.mQuestionAnswerType, 0);
        if (answerType == 9) {
            ApiRequest.getSpecialAchievement(
                    getIntent().getIntExtra(HOUSE_ID_KEY, 0)
                    , new ResponseCallback<AchievementBean>() {
                        @Override
                        public void onResponse(AchievementBean response) {
                            // Stored before the views are filled, so onclick can gate links and
                            // check counts against this response.
                            achievement = response;
                            mTvTatolCount.setText(String.valueOf(response.getQuestionAchievementData().getTotalCount()));
                            mTvAnswerCount.setText(String.valueOf(response.getQuestionAchievementData().getAnswerCount()));
                            mTvRightCount.setText(String.valueOf(response.getQuestionAchievementData().getRightCount()));
                            wrongCount = response.getQuestionAchievementData().getWrongCount();
                            mTvCollection.setText("共收藏" + response.getQuestionAchievementData().getStarCount() + "题");
                            mTvWrongQuestions.setText("做错" + response.getQuestionAchievementData().getWrongCount() + "题");
                            mTvNote.setText("共有" + response.getQuestionAchievementData().getNoteCount() + "条笔记");
                            // The shown rate uses integer division and truncates: 7 right of 9
                            // answered gives 700 / 9 = 77%. A right count of 0 short-circuits to
                            // "0%" without dividing.
                            mTvRate.setText(response.getQuestionAchievementData().getRightCount()==0?"0%":response.getQuestionAchievementData().getRightCount()*100 / response.getQuestionAchievementData().getAnswerCount()  + "%");
                            // The float rate picks the tier and can differ from the shown figure:
                            // 7 of 9 gives 77.78, in the middle tier; 4 of 5 gives exactly 80.0,
                            // the top tier.
                            float rate = response.getQuestionAchievementData().getRightCount()==0?0:((float)(response.getQuestionAchievementData().getRightCount()*100) / response.getQuestionAchievementData().getAnswerCount());
                            Log.d("正确率",rate+"");

                            // Three tiers: below 60, from 60 up to but not including 80, and 80 or
                            // more. Each tier sets the lead text, the encouragement line and one
                            // of three icons.
                            if (rate < 60) {
                                mTvContent.setText("很遗憾，您当前作答的正确率为");
                                mRatioDetail.setText("请再接再厉！");
                                GlideUtils.loadResource(R.mipmap.unfortunately, mIvUserIcon);
                            } else if (rate >= 60 && rate < 80) {
                                mTvContent.setText("不错哦，您当前作答的正确率为");
                                mRatioDetail.setText("请继续加油！");
                                GlideUtils.loadResource(R.mipmap.pretty_good, mIvUserIcon);
                            } else {//>=80
                                mTvContent.setText("好棒呀，您当前作答的正确率为");
                                mRatioDetail.setText("请继续保持！");
                                GlideUtils.loadResource(R.mipmap.very_good, mIvUserIcon);
                            }
                        }

                        // Errors are ignored: the views keep their previous text and achievement
                        // keeps its previous value, which is null after a failed first load.
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    }
            );

        } else {
            // Plain endpoint; its callback fills the same fields with the same formulas as the
            // special one.
            ApiRequest.getAchievement(
                    getIntent().getIntExtra(HOUSE_ID_KEY, 0)
                    , new ResponseCallback<AchievementBean>() {
                        @Override
                        public void onResponse(AchievementBean response) {
                            achievement = response;

                            mTvTatolCount.setText(String.valueOf(response.getQuestionAchievementData().getTotalCount()));
                            mTvAnswerCount.setText(String.valueOf(response.getQuestionAchievementData().getAnswerCount()));
                            mTvRightCount.setText(String.valueOf(response.getQuestionAchievementData().getRightCount()));
                            wrongCount = response.getQuestionAchievementData().getWrongCount();
                            mTvCollection.setText("共收藏" + response.getQuestionAchievementData().getStarCount() + "题");
                            mTvWrongQuestions.setText("做错" + response.getQuestionAchievementData().getWrongCount() + "题");
                            mTvNote.setText("共有" + response.getQuestionAchievementData().getNoteCount() + "条笔记");
                            mTvRate.setText(response.getQuestionAchievementData().getRightCount()==0?"0%":
                                    (response.getQuestionAchievementData().getRightCount()*100 / response.getQuestionAchievementData().getAnswerCount())  + "%");

                            float rate = response.getQuestionAchievementData().getRightCount()==0?0:((float)(response.getQuestionAchievementData().getRightCount()*100) / response.getQuestionAchievementData().getAnswerCount());
                            Log.d("正确率",rate+"");

                            // Same tier bounds and resources as the special branch, so a change to
                            // one belongs in both.
                            if (rate < 60) {
                                mTvContent.setText("很遗憾，您当前作答的正确率为");
                                mRatioDetail.setText("请再接再厉！");
                                GlideUtils.loadResource(R.mipmap.unfortunately, mIvUserIcon);
                            } else if (rate >= 60 && rate < 80) {
                                mTvContent.setText("不错哦，您当前作答的正确率为");
                                mRatioDetail.setText("请继续加油！");
                                GlideUtils.loadResource(R.mipmap.pretty_good, mIvUserIcon);
                            } else {//>=80
                                mTvContent.setText("好棒呀，您当前作答的正确率为");
                                mRatioDetail.setText("请继续保持！");
                                GlideUtils.loadResource(R.mipmap.very_good, mIvUserIcon);
                            }
                        }

                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    }
            );
        }


    }

    @OnClick({R.id.btn_submit, R.id.rl_analy, R.id.rl_collection, R.id.rl_wrong_questions, R.id.rl_note})
    public void onclick(View view) {
        // Submit is never gated; the four link areas need a loaded achievement whose power is
        // true.
        if (view.getId() != R.id.btn_submit) {//提交答案不需要检验

            // Taps before the first successful load do nothing.
            if (achievement == null) {
                return;
            }

            // Without power, the membership dialog opens with its texts and icon, and no screen is
            // launched.
            if(achievement.isPower() != true){
                //	VIP才能答题
                centreDialog.show();
                centreDialog.setData("取消","开通会员","您当前为体验用户","开通题库会员，解锁2w+题目及全部会员特权功能");
                centreDialog.setIcon(R.mipmap.dialog_enroll);
                return;
            }
        }

        switch (view.getId()) {
            case R.id.btn_submit://提交答案（再做一次）
                // The flag flips before the request, so further taps are dropped until onResume
                // resets it; the listener only handles success.
                if(!submitEnabled)return;
                submitEnabled = false;
                showLoading("请稍后....");
                // Static flag on AskQuestionActivity; it stays true until the delayed runnable
                // below clears it.
                AskQuestionActivity.loading = true;
                // Type 9 retries through the special endpoint and then stores 8; any other type
                // uses the plain endpoint and stores 1.
                if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getInt(AnyPrefConfig.mQuestionAnswerType, 0) == 9) {
                    ApiRequest.againAnswerSpecialQuestion(getIntent().getIntExtra(HOUSE_ID_KEY, 0), new ApiRequestListener<AnswerBean>(){
                        @Override
                        public void onSuccess(@NonNull AnswerBean answerBean) {
                            super.onSuccess(answerBean);
                            // Posts to the Looper of the thread running onSuccess and runs 1500 ms
                            // later, while the loading indicator stays up.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    AskQuestionActivity.loading = false;
                                    if (isKaoshi) {
                                        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mQuestionKaoshi, true).apply();
                                    }
                                    // Storing 8 makes the next report's onCreate map it back to 9,
                                    // so that report loads through the special endpoint again.
                                    AnyPref.getPrefs(AnyPrefConfig.sampleclean).putInt(AnyPrefConfig.mQuestionAnswerType, 8).apply();
                                    AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mAutomaticPlayLayout,isQuestionVideo).apply();
                                    // showType is 0 when this report was opened with start;
                                    // houseId and title are passed on unchanged.
                                    AskQuestionActivity.startWithShowType(SeeResultActivity.this, getIntent().getIntExtra("showType", 0), getIntent().getStringExtra(TITLE_KEY), 0, getIntent().getIntExtra(HOUSE_ID_KEY, 0), 0);

                                    // Finishes every open report screen, including this one, after
                                    // the question screen is requested.
                                    ActivityManagerUtil.getInstance().finishAllOfClass(SeeResultActivity.class);
                                }
                            }, 1500);
                        }
                    });
                } else {
                    ApiRequest.againAnswerQuestion(getIntent().getIntExtra(HOUSE_ID_KEY, 0), new ApiRequestListener<AnswerBean>(){
                        @Override
                        public void onSuccess(@NonNull AnswerBean answerBean) {
                            super.onSuccess(answerBean);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    AskQuestionActivity.loading = false;
                                    if (isKaoshi) {
                                        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mQuestionKaoshi, true).apply();
                                    }
                                    // Storing 1 makes the next report's onCreate map it to 3,
                                    // which selects the plain endpoint.
                                    AnyPref.getPrefs(AnyPrefConfig.sampleclean).putInt(AnyPrefConfig.mQuestionAnswerType, 1).apply();
                                    AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mAutomaticPlayLayout,isQuestionVideo).apply();
                                    AskQuestionActivity.startWithShowType(SeeResultActivity.this, getIntent().getIntExtra("showType", 0), getIntent().getStringExtra(TITLE_KEY), 0, getIntent().getIntExtra(HOUSE_ID_KEY, 0), 0);

                                    ActivityManagerUtil.getInstance().finishAllOfClass(SeeResultActivity.class);
                                }
                            }, 1500);
                        }
                    });
                }
                break;
            case R.id.rl_analy://错题解析
                // Each link returns early when its count is zero, so an empty list or analysis
                // never opens.
                if (achievement.getQuestionAchievementData().getWrongCount() == 0) {
                    return;
                }
                AskQuestionActivity.startWithJumpHome(this, "错题解析", 0, getIntent().getIntExtra(HOUSE_ID_KEY, 0), 0);
                // Sets the answer pattern to BEITI for the analysis screen opened on the line
                // above.
                AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mQuestionAnswerPattern, "BEITI").apply();
                break;
            case R.id.rl_collection://本章收藏
                if (achievement.getQuestionAchievementData().getStarCount() == 0) {
                    return;
                }
                // Collection, wrong-question and note lists differ only in the title and count
                // guard; all pass the same houseId.
                QuestionListActivity.start(this, "本章收藏", getIntent().getIntExtra(HOUSE_ID_KEY, 0));
                break;
            case R.id.rl_wrong_questions://本章错题
                if (achievement.getQuestionAchievementData().getWrongCount() == 0) {
                    return;
                }
                QuestionListActivity.start(this, "本章错题", getIntent().getIntExtra(HOUSE_ID_KEY, 0));
                break;
            case R.id.rl_note://本章笔记
                if (achievement.getQuestionAchievementData().getNoteCount() == 0) {
                    return;
                }
                QuestionListActivity.start(this, "本章笔记", getIntent().getIntExtra(HOUSE_ID_KEY, 0));
                break;
        }
    }

}
