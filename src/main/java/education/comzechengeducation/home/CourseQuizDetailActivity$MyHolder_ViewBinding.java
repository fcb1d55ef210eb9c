/*
 * Binds the nine views of one answer row in the quiz detail list to the fields of a
 * CourseQuizDetailActivity.MyHolder, and clears them again. The constructor looks up each view by
 * id under the row's root view and stores it on the holder. unbind nulls the same fields and is
 * meant to be called once per binding.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.RoundImageView;

public class CourseQuizDetailActivity$MyHolder_ViewBinding implements Unbinder {
  private CourseQuizDetailActivity.MyHolder holder;

  /**
   * Each lookup throws an exception if the row layout has no view with that id, or if the view is
   * not of the requested class. The message names the field, so a renamed id in
   * item_course_quiz_detail breaks row creation here.
   */
  @UiThread
  public CourseQuizDetailActivity$MyHolder_ViewBinding(CourseQuizDetailActivity.MyHolder holder,
      View source) {
    this.holder = holder;

    holder.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
    holder.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    holder.mIvMedalIcon = Utils.findRequiredViewAsType(source, R.id.iv_medal_icon, "field 'mIvMedalIcon'", ImageView.class);
    holder.mIvCourseVipAngleMark = Utils.findRequiredViewAsType(source, R.id.iv_course_vip_angle_mark, "field 'mIvCourseVipAngleMark'", ImageView.class);
    holder.mTvAnswerStatus = Utils.findRequiredViewAsType(source, R.id.tv_answer_status, "field 'mTvAnswerStatus'", TextView.class);
    holder.mTvUserTime = Utils.findRequiredViewAsType(source, R.id.tv_user_time, "field 'mTvUserTime'", TextView.class);
    holder.mTvAdopt = Utils.findRequiredViewAsType(source, R.id.tv_adopt, "field 'mTvAdopt'", TextView.class);
    holder.mTvQuizContent = Utils.findRequiredViewAsType(source, R.id.tv_quiz_content, "field 'mTvQuizContent'", TextView.class);
    holder.mIvUserProblemIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_problem_icon, "field 'mIvUserProblemIcon'", RoundImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseQuizDetailActivity.MyHolder holder = this.holder;
    // A second unbind finds the holder reference already cleared and throws instead of running
    // again.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mIvUserIcon = null;
    holder.mTvUserName = null;
    holder.mIvMedalIcon = null;
    holder.mIvCourseVipAngleMark = null;
    holder.mTvAnswerStatus = null;
    holder.mTvUserTime = null;
    holder.mTvAdopt = null;
    holder.mTvQuizContent = null;
    holder.mIvUserProblemIcon = null;
  }
}
