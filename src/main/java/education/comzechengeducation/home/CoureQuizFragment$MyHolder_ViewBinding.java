/*
 * Attaches the views of one question row to the fields of a CoureQuizFragment.MyHolder, and later
 * detaches them. The constructor looks up each view by id in the row's root view and stores it in
 * the matching holder field. unbind() then nulls those same fields and drops the holder reference,
 * so it can run only once per binding.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.RoundImageView;

public class CoureQuizFragment$MyHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind() sets it to null, and that is how a second unbind()
   * call is detected.
   */
  private CoureQuizFragment.MyHolder target;

  /**
   * Must run on the main thread. Every id looked up below has to exist in source with the listed
   * view type.
   */
  @UiThread
  public CoureQuizFragment$MyHolder_ViewBinding(CoureQuizFragment.MyHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // quoted field in the error. A layout change therefore fails when the row is created, not when
    // the field is first read.
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
    target.mIvMedalIcon = Utils.findRequiredViewAsType(source, R.id.iv_medal_icon, "field 'mIvMedalIcon'", ImageView.class);
    target.mTvUserTime = Utils.findRequiredViewAsType(source, R.id.tv_user_time, "field 'mTvUserTime'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvQuizContent = Utils.findRequiredViewAsType(source, R.id.tv_quiz_content, "field 'mTvQuizContent'", TextView.class);
    target.mIvUserProblemIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_problem_icon, "field 'mIvUserProblemIcon'", RoundImageView.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mIvAnswerUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_answer_user_icon, "field 'mIvAnswerUserIcon'", ImageView.class);
    target.mTvAnswerUserName = Utils.findRequiredViewAsType(source, R.id.tv_answer_user_name, "field 'mTvAnswerUserName'", TextView.class);
    target.mIvAnswerMedalIcon = Utils.findRequiredViewAsType(source, R.id.iv_answer_medal_icon, "field 'mIvAnswerMedalIcon'", ImageView.class);
    target.mTvAnswerStatus = Utils.findRequiredViewAsType(source, R.id.tv_answer_status, "field 'mTvAnswerStatus'", TextView.class);
    target.mTvAnswerUserTime = Utils.findRequiredViewAsType(source, R.id.tv_answer_user_time, "field 'mTvAnswerUserTime'", TextView.class);
    target.mTvAnswerContent = Utils.findRequiredViewAsType(source, R.id.tv_answer_content, "field 'mTvAnswerContent'", TextView.class);
    target.mTvAnswerCount = Utils.findRequiredViewAsType(source, R.id.tv_answer_count, "field 'mTvAnswerCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoureQuizFragment.MyHolder target = this.target;
    // A null target means unbind() already ran, so a repeated call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code reading these holder fields sees null instead of the row's views.
    target.mIvUserIcon = null;
    target.mIvMedalIcon = null;
    target.mTvUserTime = null;
    target.mTvUserName = null;
    target.mTvQuizContent = null;
    target.mIvUserProblemIcon = null;
    target.mConstraintLayout = null;
    target.mIvAnswerUserIcon = null;
    target.mTvAnswerUserName = null;
    target.mIvAnswerMedalIcon = null;
    target.mTvAnswerStatus = null;
    target.mTvAnswerUserTime = null;
    target.mTvAnswerContent = null;
    target.mTvAnswerCount = null;
  }
}
