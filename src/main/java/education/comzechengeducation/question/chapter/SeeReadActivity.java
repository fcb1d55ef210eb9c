/*
 * Shows a results summary for a round of questions. On creation it copies
 * AskQuestionActivity.records, counts the reviewed records, compares each user answer with its
 * correct answer, and fills in time spent, answered count, right count, rate and a message tier.
 * Answer settings read from preferences in onCreate are written back on every resume. Back and
 * submit restore the copied records into the shared list and post an event, while the
 * wrong-question button stores another pattern and type and reopens AskQuestionActivity.
 */
package education.comzechengeducation.question.chapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.question.AskRecords;
import education.comzechengeducation.event.EventPattern;
import education.comzechengeducation.question.question.AskQuestionActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.ToastUtil;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;

/**
 * 查看成绩之总页面
 */

public class SeeReadActivity extends BaseActivity {
    /**
     * Key names exposed as public constants; none of them is read within this class.
     */
    public static String houseIdKey = "houseid";
    public static String indexKey = "index";
    public static String titleKey = "title";
    public static String askRecordsKey = "askRecords";
    @BindView(R.id.btn_submit)
    Button mBtnSumit;
    @BindView(R.id.tv_total_count)
    TextView mTvTatolCount;
    @BindView(R.id.tv_answer_count)
    TextView mTvAnswerCount;
    @BindView(R.id.tv_right_count)
    TextView mTvRightCount;
    @BindView(R.id.tv_rate)
    TextView mTvRate;
    @BindView(R.id.tv_content)
    TextView mTvText;
    @BindView(R.id.tv_ratio_detail)
    TextView mRatioDetail;
    @BindView(R.id.iv_user_icon)
    ImageView mIvUserIcon;
    /**
     * Snapshot of AskQuestionActivity.records taken in onCreate. Leaving this screen copies
     * it back into that shared list.
     */
    private ArrayList<AskRecords> records = new ArrayList<>();

    /**
     * Answer pattern and type read in onCreate, kept so onResume can put them back after the
     * wrong-question view overwrites them.
     */
    private String savedAnswerPattern;
    private int savedAnswerType;
    /**
     * Static, so it keeps the last results until the next onCreate clears it; it holds only
     * reviewed records whose user answer is null or differs from the correct answer.
     */
    public static ArrayList<AskRecords> wrongRecords = new ArrayList<>();


    /**
     * Takes no extras; all input comes from static AskQuestionActivity state and from preferences.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SeeReadActivity.class));
    }

    @Override
    public void onBackPressed() {
        // Same restore as the submit button, but without finishing other activities; the shared
        // list gets back the state it had when this screen opened.
        super.onBackPressed();
        EventBus.getDefault().post(new EventPattern(0, 1));
        AskQuestionActivity.records.clear();
        AskQuestionActivity.records.addAll(records);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_read);
        ButterKnife.bind(this);
        records.clear();
        // The snapshot is taken before anything else here touches the shared list, and it is what
        // back and submit put back.
        records.addAll(AskQuestionActivity.records);
        StatusBarUtils.setFullScreenStatusBar(this);

        mTvRate.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp-Bold.otf"));
        mTvTatolCount.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp-Bold.otf"));
        mTvAnswerCount.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp-Bold.otf"));
        mTvRightCount.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp-Bold.otf"));

        // onResume runs after onCreate, so these values are written straight back once, and again
        // after each return to this screen.
        savedAnswerPattern = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionAnswerPattern, "");
        savedAnswerType = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getInt(AnyPrefConfig.mQuestionAnswerType, 0);
        // Types 8 and 9 select page code 2; any other type selects 1.
        setPageCode(savedAnswerType == 8 || savedAnswerType == 9 ? 2 : 1);
        mBtnSumit.setSelected(true);
        int right = 0;
        int total = 0;

        // Reset so wrong records from an earlier visit do not pile up in the static list.
        wrongRecords.clear();
        for (int i = 0; i < records.size(); i++) {
            // Only reviewed records count, and the others add to neither the total nor the wrong
            // list. A null user answer counts as wrong.
            if (records.get(i).isReview()) {
                total++;
                if (records.get(i).getUserAnswer() != null && records.get(i).getUserAnswer().equals(records.get(i).getAnswer())) {
                    right++;
                } else {
                    wrongRecords.add(records.get(i));
                }
            }
        }
        // Converted to whole seconds by integer division, which truncates: 61500 becomes 61.
        mTvTatolCount.setText(DateUtil.formatSeconds((int) (AskQuestionActivity.studyDuration / 1000)));
        mTvAnswerCount.setText(String.valueOf(total));
        mTvRightCount.setText(String.valueOf(right));
        // Testing right first avoids dividing by zero when total is 0. Integer division floors the
        // shown value, so 2 right out of 3 shows 66%.
        mTvRate.setText(right == 0 ? "0%" : (right * 100 / total) + "%");
        // A float version of the same rate chooses the tier. With 2 of 3 it is about 66.67, which
        // falls in the 60 to 80 band. Because right never exceeds total, the rate stays between 0
        // and 100.
        float rate = right == 0 ? 0 : (right * 100 / (float) total);
        // Three tiers: below 60, from 60 up to but not including 80, and 80 or more. Each tier has
        // its own heading, closing line and image.
        if (rate < 60) {
            mTvText.setText("很遗憾，您当前作答的正确率为");
            mRatioDetail.setText("请再接再厉！");
            GlideUtils.loadResource(R.mipmap.unfortunately, mIvUserIcon);
        } else if (60 <= rate && rate < 80) {
            mTvText.setText("不错哦，您当前作答的正确率为");
            mRatioDetail.setText("请继续加油！");
            GlideUtils.loadResource( R.mipmap.pretty_good, mIvUserIcon);
        } else {
            mTvText.setText("好棒呀，您当前作答的正确率为");
            mRatioDetail.setText("请继续保持！");
            GlideUtils.loadResource( R.mipmap.very_good, mIvUserIcon);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears AskQuestionActivity's loading flag when this screen is destroyed.
        AskQuestionActivity.loading = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hands this screen's title to BuriedPointUtil as the previous page each time it pauses.
        BuriedPointUtil.savePreviousPage("查看成绩", "","三级页");
    }

    @Override
    public void onResume() {
        super.onResume();
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mQuestionAnswerPattern, savedAnswerPattern).apply();
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putInt(AnyPrefConfig.mQuestionAnswerType, savedAnswerType);
    }

    @OnClick({R.id.btn_submit, R.id.tv_see_wrong_question})
    public void onclick(View view) {
        switch (view.getId()) {
            // Restores the snapshot as onBackPressed does, then finishes activities through
            // ActivityManagerUtil instead of only this one.
            case R.id.btn_submit:
                EventBus.getDefault().post(new EventPattern(0, 1));
                AskQuestionActivity.records.clear();
                AskQuestionActivity.records.addAll(records);
                ActivityManagerUtil.getInstance().finishActivities();
                break;
            case R.id.tv_see_wrong_question:
                // With no wrong answers it only shows a toast, and preferences stay untouched.
                if (wrongRecords.isEmpty()) {
                    ToastUtil.showToast("暂无错题");
                    return;
                }
                // Overwrites the answer pattern and type before opening the question screen;
                // onResume writes the saved values back when the user returns here.
                AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mQuestionAnswerPattern, "BEITI").apply();
                AnyPref.getPrefs(AnyPrefConfig.sampleclean).putInt(AnyPrefConfig.mQuestionAnswerType, 13);
                AskQuestionActivity.startFromRecords(this, "查看错题", 0, null);
                break;

        }
    }
}
