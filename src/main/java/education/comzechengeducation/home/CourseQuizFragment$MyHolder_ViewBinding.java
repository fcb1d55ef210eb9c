/*
 * Binds each view of one quiz list row to the matching field of a CourseQuizFragment.MyHolder, and
 * later releases them. The constructor fills all sixteen fields from the row's root view. unbind
 * nulls the same sixteen fields and may run only once per binding.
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

public class CourseQuizFragment$MyHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private CourseQuizFragment.MyHolder target;

  /**
   * Must run on the main thread. Each lookup searches source for the id and casts the view to the
   * field's type. ButterKnife's Utils throws, naming the quoted field in the message, when the id
   * is absent or the type does not match. A row layout missing any of these ids therefore fails
   * while the holder is being built rather than at first use.
   */
  @UiThread
  public CourseQuizFragment$MyHolder_ViewBinding(CourseQuizFragment.MyHolder target, View source) {
    this.target = target;

    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
    target.mIvMedalIcon = Utils.findRequiredViewAsType(source, R.id.iv_medal_icon, "field 'mIvMedalIcon'", ImageView.class);
    target.mTvUserTime = Utils.findRequiredViewAsType(source, R.id.tv_user_time, "field 'mTvUserTime'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvQuizContent = Utils.findRequiredViewAsType(source, R.id.tv_quiz_content, "field 'mTvQuizContent'", TextView.class);
    target.mIvUserProblemIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_problem_icon, "field 'mIvUserProblemIcon'", RoundImageView.class);
    target.mIvCourseVipAngleMark = Utils.findRequiredViewAsType(source, R.id.iv_course_vip_angle_mark, "field 'mIvCourseVipAngleMark'", ImageView.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mIvAnswerUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_answer_user_icon, "field 'mIvAnswerUserIcon'", ImageView.class);
    target.mTvAnswerUserName = Utils.findRequiredViewAsType(source, R.id.tv_answer_user_name, "field 'mTvAnswerUserName'", TextView.class);
    target.mIvAnswerMedalIcon = Utils.findRequiredViewAsType(source, R.id.iv_answer_medal_icon, "field 'mIvAnswerMedalIcon'", ImageView.class);
    target.mTvAnswerStatus = Utils.findRequiredViewAsType(source, R.id.tv_answer_status, "field 'mTvAnswerStatus'", TextView.class);
    target.mTvAnswerUserTime = Utils.findRequiredViewAsType(source, R.id.tv_answer_user_time, "field 'mTvAnswerUserTime'", TextView.class);
    target.mTvAnswerContent = Utils.findRequiredViewAsType(source, R.id.tv_answer_content, "field 'mTvAnswerContent'", TextView.class);
    target.mTvAnswerCount = Utils.findRequiredViewAsType(source, R.id.tv_answer_count, "field 'mTvAnswerCount'", TextView.class);
    target.mIvAnswerCourseVipAngleMark = Utils.findRequiredViewAsType(source, R.id.iv_answer_course_vip_angle_mark, "field 'mIvAnswerCourseVipAngleMark'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseQuizFragment.MyHolder target = this.target;
    // A null target means unbind already ran, and a second call is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding drops its own reference to the holder.
    this.target = null;

    // Nulling every view field means the holder no longer keeps these views in memory. Any use of
    // the holder after this sees null views.
    target.mIvUserIcon = null;
    target.mIvMedalIcon = null;
    target.mTvUserTime = null;
    target.mTvUserName = null;
    target.mTvQuizContent = null;
    target.mIvUserProblemIcon = null;
    target.mIvCourseVipAngleMark = null;
    target.mConstraintLayout = null;
    target.mIvAnswerUserIcon = null;
    target.mTvAnswerUserName = null;
    target.mIvAnswerMedalIcon = null;
    target.mTvAnswerStatus = null;
    target.mTvAnswerUserTime = null;
    target.mTvAnswerContent = null;
    target.mTvAnswerCount = null;
    target.mIvAnswerCourseVipAngleMark = null;
  }
}
