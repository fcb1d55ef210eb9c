/*
 * Shows the result summary of a finished homework. onCreate reads a record-break object and an
 * answer duration from the Intent that launch builds, and shows a record-breaking dialog when
 * there is any improvement. It then grades every question in HomeWorkDetailActivity's static
 * cachedQuestions list, building one numbered card per question plus a total score and a wrong
 * count. From these it fills the score, a message, an icon, the duration, the wrong count and a
 * correct percentage, and shows the cards in a five-column grid. Tapping a card or the submit
 * button reopens HomeWorkDetailActivity, so that cache must already be filled when this activity
 * starts.
 */
package education.comzechengeducation.question.mating;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.bean.question.AppHomeworkQuestionDetailDataList;
import education.comzechengeducation.bean.question.HomeworkBreakRecordData;
import education.comzechengeducation.bean.question.QuestionCardDetailList;
import education.comzechengeducation.question.analog.MyItemAdapter;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.StringUtil;
import education.comzechengeducation.widget.dialog.CentreRecordBreakingDialog;

import java.util.ArrayList;

/**
 * 作业结果界面
 */
public class HomeWorkResultActivity extends BaseActivity {

  /**
   * onCreate points this at the same list object as HomeWorkDetailActivity.cachedQuestions; it
   * holds a reference to that list, not a copy.
   */
  public static ArrayList<AppHomeworkQuestionDetailDataList> sharedQuestions = new ArrayList<>();

  @BindView(R.id.tv_user_score)
  TextView mTvUserScore;
  @BindView(R.id.tv_score_detail)
  TextView mTvScoreDetail;
  @BindView(R.id.tv_answer_time)
  TextView mTvAnswerTime;
  @BindView(R.id.tv_wrong_count)
  TextView mTvWrongCount;
  @BindView(R.id.tv_right_ratio)
  TextView mTvRightRatio;
  @BindView(R.id.mRecyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.iv_user_icon)
  ImageView mIvUserIcon;

  /**
   * Read in onCreate and dereferenced without a null check, so the "homeworkBreakRecordData" extra
   * must be supplied.
   */
  private HomeworkBreakRecordData breakRecord;
  private MyItemAdapter itemAdapter;
  /**
   * Sum of the full question scores of cards graded correct; starts at 0.
   */
  private int userScore;
  /**
   * Counts only cards with status -1; unanswered cards (status 0) are not included.
   */
  private int wrongCount = 0;
  /**
   * One card per cached question, in list order, numbered from 1.
   */
  private ArrayList<QuestionCardDetailList> questionCards = new ArrayList<>();

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_home_work_result);
    ButterKnife.bind(this);

    StatusBarUtils.setStatusBarLightMode(this);
    setPageCode(1);

    breakRecord = (HomeworkBreakRecordData) getIntent().getSerializableExtra("homeworkBreakRecordData");
    sharedQuestions = HomeWorkDetailActivity.cachedQuestions;

    // The dialog is skipped only when the score improvement is 0 or less and the duration
    // improvement is empty. For example, improveScore 0 with an empty duration shows nothing,
    // while improveScore 5 shows the dialog.
    if(!(breakRecord.getImproveScore() <= 0 && StringUtil.isNullOrEmpty(breakRecord.getImproveDuration()))) {
      CentreRecordBreakingDialog dialog = new CentreRecordBreakingDialog(this);
      dialog.show();
      dialog.setData(breakRecord.getImproveScore(), breakRecord.getImproveDuration());
    }

    //同步试题卡
    for (int i = 0; i < HomeWorkDetailActivity.cachedQuestions.size(); i++) {
      // Removing the "、" separator turns "A、C" into "AC", so answers can be compared character by
      // character; a null or empty value becomes "".
      String answer = StringUtil.isNullOrEmpty(HomeWorkDetailActivity.cachedQuestions.get(i).getAnswer())? "" : HomeWorkDetailActivity.cachedQuestions.get(i).getAnswer().replace("、", "");
      String userAnswer = StringUtil.isNullOrEmpty(HomeWorkDetailActivity.cachedQuestions.get(i).getUserAnswer())? "" : HomeWorkDetailActivity.cachedQuestions.get(i).getUserAnswer().replace("、", "");
      // Starts as wrong, so any case not proven right below stays -1.
      int cardStatus = -1; //0:未作答，1:正确，-1:错误
      // An empty user answer is status 0 for every question type.
      if (StringUtil.isNullOrEmpty(userAnswer)) {
        cardStatus = 0;
      } else {
        if (HomeWorkDetailActivity.cachedQuestions.get(i).getQuestionType() == 1) {//单选
          if (answer.equals(userAnswer)) {
            cardStatus = 1;
          }
        } else if (HomeWorkDetailActivity.cachedQuestions.get(i).getQuestionType() == 2) {//多选
          // Multiple choice is right when the lengths match and every user letter occurs in the
          // answer. Answer "AC" with user "CA" is right; "AB" fails on B; "A" fails the length
          // test.
          if (answer.length() == userAnswer.length()) {
            cardStatus = 1;
            for (int j = 0; j < userAnswer.length(); j++) {
              if (!answer.contains(userAnswer.substring(j, j + 1))) {
                cardStatus = -1;
              }
            }
          }
        } else {
          // Other types count as right only when the user's awarded score equals the full question
          // score, so partial credit is graded wrong.
          if(HomeWorkDetailActivity.cachedQuestions.get(i).getQuestionScore() == HomeWorkDetailActivity.cachedQuestions.get(i).getUserScore()) {
            cardStatus = 1;
          }
        }
      }

      if(cardStatus == 1) {
        userScore = userScore + HomeWorkDetailActivity.cachedQuestions.get(i).getQuestionScore();
      }

      if(cardStatus < 0) {
        wrongCount++;
      }

      questionCards.add(new QuestionCardDetailList(cardStatus, i + 1));
    }

    mTvUserScore.setText(String.valueOf(userScore));
    // The full-score message depends only on wrongCount being 0, so unanswered questions do not
    // prevent it.
    mTvScoreDetail.setText(wrongCount == 0? "太棒了！获得了满分" : "继续加油！还有突破的空间");
    // The icon thresholds apply to the raw summed score: below 60, 60 to 79, and 80 or more.
    if(userScore < 60) {
      mIvUserIcon.setImageResource(R.mipmap.unfortunately);
    } else if(userScore >= 60 && userScore < 80){
      mIvUserIcon.setImageResource(R.mipmap.pretty_good);
    } else {
      mIvUserIcon.setImageResource(R.mipmap.very_good);
    }
    // A missing duration extra formats as 0.
    mTvAnswerTime.setText(DateUtil.formatDuration(getIntent().getLongExtra("answerTime", 0)));
    mTvWrongCount.setText(String.valueOf(wrongCount));
    // Integer percentage of non-wrong cards, with unanswered cards counted in the numerator. For
    // example, 10 cards with 3 wrong gives 70%; an empty list shows 0 instead of dividing by zero.
    mTvRightRatio.setText((questionCards.isEmpty() ? 0 : (questionCards.size() - wrongCount) * 100 / questionCards.size()) + "%");

    GridLayoutManager layoutManager= new GridLayoutManager(this,5);
    mRecyclerView.setLayoutManager(layoutManager);
    itemAdapter = new MyItemAdapter(this, questionCards);
    mRecyclerView.setAdapter(itemAdapter);
    mRecyclerView.setNestedScrollingEnabled(false);
    itemAdapter.setOnItemClickListener(new MyItemAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(int position) {
        // Opens the detail screen at the tapped card's position and passes the card count.
        HomeWorkDetailActivity.launch(HomeWorkResultActivity.this, 0, questionCards.size(), 2, position, true);
      }
    });
  }

  @OnClick({R.id.btn_submit})
  public void onclick(View view) {
    switch (view.getId()) {
      case R.id.btn_submit:
        // Same call as a card tap, but always starts at position 0.
        HomeWorkDetailActivity.launch(this, 0, questionCards.size(), 2, 0, true);
        break;
    }
  }

  /**
   * The extra keys must match the ones onCreate reads, "answerTime" and "homeworkBreakRecordData".
   */
  public static void launch(Activity activity, HomeworkBreakRecordData data, long answerTime) {
    Intent intent = new Intent(activity, HomeWorkResultActivity.class);
    intent.putExtra("answerTime", answerTime);
    intent.putExtra("homeworkBreakRecordData", data);
    activity.startActivity(intent);
  }

}
