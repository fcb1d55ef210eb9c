/*
 * Shows the outcome of a certificate test. start packs the score, time, result text and ids into
 * an Intent, and onCreate reads them back to fill the views and choose the labels, colour and
 * image. Every choice depends on whether the situation text contains "通过测试"; after a pass,
 * receiveCertificateStatus picks between the certificate path and the analysis path. onclick
 * dispatches on the button label, so the strings set in onCreate and compared in onclick must stay
 * identical. onCreate also snapshots CertificateAskQuestionActivity.questionList into the static
 * askRecords.
 */
package education.comzechengeducation.question.certificate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.easefun.polyvsdk.util.PolyvTimeUtils;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.bean.question.AskRecords;
import education.comzechengeducation.mine.certificates.CertificateDetailActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.GlideUtils;

import java.util.ArrayList;

public class CertificateTestResultActivity extends BaseActivity {

    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.tv_examinationTime)
    TextView mTvExaminationTime;
    @BindView(R.id.tv_situation)
    TextView mTvSituation;
    @BindView(R.id.tv_analysis)
    TextView mTvAnalysis;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.iv_pic)
    ImageView mIvPic;


    /**
     * This is static, so it outlives the activity and is shared by every instance. It holds a copy
     * of CertificateAskQuestionActivity.questionList taken in onCreate.
     */
    public static ArrayList<AskRecords> askRecords = new ArrayList<>();

    /**
     * Starts with request code 1000, so the caller's onActivityResult sees that code when this
     * screen finishes. questionHouseId, minute and courseId are only carried through to the
     * screens the buttons open.
     */
    public static void start(Activity activity, int score, int examinationTime, String situation,
                             boolean receiveCertificateStatus, int questionHouseId, int minute, int courseId) {
        Intent intent = new Intent(activity, CertificateTestResultActivity.class);
        intent.putExtra("score", score);
        intent.putExtra("examinationTime", examinationTime);
        intent.putExtra("situation", situation);
        intent.putExtra("receiveCertificateStatus", receiveCertificateStatus);
        intent.putExtra("questionHouseId", questionHouseId);
        intent.putExtra("minute", minute);
        intent.putExtra("courseId", courseId);
        activity.startActivityForResult(intent, 1000);
    }

    @Override
    public void onBackPressed() {
        // Closes the whole test flow (the test screen, this result screen and any question
        // screens) rather than popping only this activity.
        ActivityManagerUtil.getInstance().finishAllOfClass(CertificateTestActivity.class);
        ActivityManagerUtil.getInstance().finishAllOfClass(CertificateTestResultActivity.class);
        ActivityManagerUtil.getInstance().finishAllOfClass(CertificateAskQuestionActivity.class);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate_test_result);
        ButterKnife.bind(this);
        // The list is cleared before refilling so repeated launches do not pile up records from
        // earlier attempts in the shared static list.
        askRecords.clear();
        mTvScore.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(),
                "fonts/D-DINExp-Bold.otf"));
        askRecords.addAll(CertificateAskQuestionActivity.questionList);
        mTvScore.setText(String.valueOf(getIntent().getIntExtra("score", 0)));
        mTvExaminationTime.setText(PolyvTimeUtils.setTimeStyle(getIntent().getIntExtra("examinationTime", 0)));
        mTvSituation.setText(getIntent().getStringExtra("situation"));
        // Label choice: failed text gives "重新挑战"; a pass with receiveCertificateStatus true gives
        // "题目解析"; a pass with it false gives "领取结课证书".
        mTvAnalysis.setText(!mTvSituation.getText().toString().contains("通过测试") ? "重新挑战" :
                getIntent().getBooleanExtra("receiveCertificateStatus", false) ?
                        "题目解析" : "领取结课证书");
        // Pairs with the label above. Only a pass with receiveCertificateStatus true shows "返回课程"
        // here; every other case shows "题目解析". For example, a passed and received test puts
        // analysis on the first button and return on the second.
        mTvBack.setText(mTvSituation.getText().toString().contains("通过测试")
                && getIntent().getBooleanExtra("receiveCertificateStatus", false) ? "返回课程" : "题目解析");
        GlideUtils.loadResource(mTvSituation.getText().toString().contains("通过测试") ? R.mipmap.passed
                : R.mipmap.failed, mIvPic);
        mTvScore.setTextColor(getResources().getColor(mTvSituation.getText().
                toString().contains("通过测试") ? R.color.color5B91FF : R.color.colorFF3C1A));
    }

    @OnClick({R.id.tv_analysis,R.id.tv_back})
    public void onclick(final View view) {
        switch (view.getId()) {
            case R.id.tv_analysis:
                // Compares against the exact labels set in onCreate. The remaining label,
                // "领取结课证书", falls through to the certificate detail screen for courseId.
                if (mTvAnalysis.getText().toString().equals("重新挑战")) {
                    // A retry closes this result screen and any question screens, then relaunches
                    // the question bank in "结课测试" mode with the same questionHouseId and minute.
                    // Both default to 0 if the extras are missing.
                    ActivityManagerUtil.getInstance().finishAllOfClass(CertificateTestResultActivity.class);
                    ActivityManagerUtil.getInstance().finishAllOfClass(CertificateAskQuestionActivity.class);
                    CertificateAskQuestionActivity.launch(CertificateTestResultActivity.this,
                            getIntent().getIntExtra("questionHouseId", 0), getIntent().getIntExtra("minute", 0), "结课测试");
                } else if (mTvAnalysis.getText().toString().equals("题目解析")) {
                    // Review mode closes existing question screens but leaves this result screen
                    // open underneath the one opened in "查看答题" mode.
                    ActivityManagerUtil.getInstance().finishAllOfClass(CertificateAskQuestionActivity.class);
                    CertificateAskQuestionActivity.launch(CertificateTestResultActivity.this, getIntent().getIntExtra("questionHouseId", 0), getIntent().getIntExtra("minute", 0), "查看答题");
                } else
                    CertificateDetailActivity.launch(CertificateTestResultActivity.this, "", getIntent().getIntExtra("courseId", 0));
                break;
            case R.id.tv_back:
                if(mTvBack.getText().toString().equals("题目解析")){
                    ActivityManagerUtil.getInstance().finishAllOfClass(CertificateAskQuestionActivity.class);
                    CertificateAskQuestionActivity.launch(CertificateTestResultActivity.this, getIntent().getIntExtra("questionHouseId", 0), getIntent().getIntExtra("minute", 0), "查看答题");
                }else{
                    // Any label other than "题目解析", which onCreate sets only as "返回课程", ends the
                    // whole flow the same way onBackPressed does.
                    ActivityManagerUtil.getInstance().finishAllOfClass(CertificateTestResultActivity.class);
                    ActivityManagerUtil.getInstance().finishAllOfClass(CertificateAskQuestionActivity.class);
                    ActivityManagerUtil.getInstance().finishAllOfClass(CertificateTestActivity.class);
                }
                break;
        }
    }
}
