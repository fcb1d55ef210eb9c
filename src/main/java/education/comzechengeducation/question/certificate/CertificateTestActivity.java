/*
 * Shows a course's end-of-course test figures fetched from the server and opens the question
 * screen for that test. start puts the course id in the intent, and each onResume requests the
 * test info for that id. The response fills the text views and records the question-bank id and
 * exam time that a later submit tap passes on.
 */
package education.comzechengeducation.question.certificate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.question.CertificateTestBean;

public class CertificateTestActivity extends BaseActivity {

  @BindView(R.id.tv_course_name)
  TextView mTvCourseName;
  @BindView(R.id.tv_specifications)
  TextView mTvSpecifications;
  @BindView(R.id.tv_standard)
  TextView mTvStandard;
  @BindView(R.id.tv_examination_frequency)
  TextView mTvExaminationFrequency;
  @BindView(R.id.tv_qualified_frequency)
  TextView mTvQualifiedFrequency;
  @BindView(R.id.tv_status)
  TextView mTvStatus;

  private int questionHouseId;
  private int examTime;
  /**
   * Set true only by a successful response and never reset, so later failed reloads keep the last
   * loaded values.
   */
  private boolean mInfoLoaded;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_certificate_test);
    ButterKnife.bind(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Re-requesting on every resume refreshes the attempt counts and status whenever the screen
    // comes back to the foreground.
    loadTestInfo();
  }

  @OnClick(R.id.tv_submit)
  public void onclick() {
    // questionHouseId and examTime stay 0 until the first response arrives. A tap before that
    // requests the info again instead of launching.
    if (!mInfoLoaded) {
      loadTestInfo();
      return;
    }
    // Passes the values from the latest response together with a fixed title string.
    CertificateAskQuestionActivity.launch(this, questionHouseId, examTime, "结课测试");
  }

  public static void start(Activity activity, int courseId) {
    Intent intent = new Intent(activity, CertificateTestActivity.class);
    intent.putExtra("courseId", courseId);
    activity.startActivity(intent);
  }

  public void loadTestInfo() {
    // Without a courseId extra, the request is made for id 0.
    ApiRequest.getEndCourseExamHouse(getIntent().getIntExtra("courseId", 0),
        new ResponseCallback<CertificateTestBean>() {
          @Override
          public void onResponse(CertificateTestBean certificateTestBean) {
            questionHouseId = certificateTestBean.getQuestionHouseId();
            examTime = certificateTestBean.getExamTime();
            mInfoLoaded = true;
            mTvCourseName.setText(certificateTestBean.getCourseName());
            mTvSpecifications.setText(String.format("%s分钟，%s题，每题%s分",
                certificateTestBean.getExamTime(),
                certificateTestBean.getQuestionCount(),
                certificateTestBean.getEachQuestionScore()));
            // Full marks are computed locally: 20 questions at 5 points each give 100, shown next
            // to the pass line from the server.
            mTvStandard.setText(String.format("%s分通过（满分%s分）",
                certificateTestBean.getPassLine(), (certificateTestBean.getQuestionCount() * certificateTestBean.getEachQuestionScore())));
            mTvExaminationFrequency.setText(String.format("%s次", certificateTestBean.getExamCount()));
            mTvQualifiedFrequency.setText(String.format("%s次", certificateTestBean.getPassCount()));
            // The status text is chosen from isStatus alone.
            mTvStatus.setText(certificateTestBean.isStatus() ? "已拿证" : "未拿证");

          }

          @Override
          public void onErrorResponse(VolleyError volleyError) {

          }
        });
  }

}
