/*
 * Looks up each view of one note row by its resource id inside the row's inflated view and stores
 * it in the matching field of a MyKechengFragment.QuestionListHolder, then later clears those
 * fields again. The constructor runs all the lookups when the holder calls ButterKnife.bind.
 * unbind drops the link to the holder and nulls every field the constructor set. unbind may run
 * only once per binding.
 */
package education.comzechengeducation.study.note;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import education.comzechengeducation.R;

public class MyKechengFragment$QuestionListHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled. unbind sets this to null, and that null is how a second
   * unbind is detected.
   */
  private MyKechengFragment.QuestionListHolder target;

  /**
   * Each lookup uses Utils.findRequiredViewAsType, which fails if source has no view with that id
   * or if the view is not of the given class. The quoted field name is used only in that failure
   * message. The row layout must therefore contain all 29 ids with these exact view types, or
   * binding the row fails at once.
   */
  @UiThread
  public MyKechengFragment$QuestionListHolder_ViewBinding(MyKechengFragment.QuestionListHolder target, View source) {
    this.target = target;

    // The assignment order follows the field order in QuestionListHolder and has no effect on the
    // result, because each lookup is independent.
    target.mLlMyNote = Utils.findRequiredViewAsType(source, R.id.ll_my_note, "field 'mLlMyNote'", LinearLayout.class);
    target.mLlNoteStatesInfo = Utils.findRequiredViewAsType(source, R.id.ll_note_states_info, "field 'mLlNoteStatesInfo'", LinearLayout.class);
    target.mTvNoteTime = Utils.findRequiredViewAsType(source, R.id.tv_note_time, "field 'mTvNoteTime'", TextView.class);
    target.mIvMyNoteMore = Utils.findRequiredViewAsType(source, R.id.iv_my_note_more, "field 'mIvMyNoteMore'", ImageView.class);
    target.mTvQuestionFrom = Utils.findRequiredViewAsType(source, R.id.tv_question_from, "field 'mTvQuestionFrom'", TextView.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
    target.mIvMedalIcon = Utils.findRequiredViewAsType(source, R.id.iv_medal_icon, "field 'mIvMedalIcon'", ImageView.class);
    target.mTvUserTime = Utils.findRequiredViewAsType(source, R.id.tv_user_time, "field 'mTvUserTime'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mIvCourseVipAngleMark = Utils.findRequiredViewAsType(source, R.id.iv_course_vip_angle_mark, "field 'mIvCourseVipAngleMark'", ImageView.class);
    target.mTvTopping = Utils.findRequiredViewAsType(source, R.id.tv_topping, "field 'mTvTopping'", TextView.class);
    target.mIvNoteMore = Utils.findRequiredViewAsType(source, R.id.iv_note_more, "field 'mIvNoteMore'", ImageView.class);
    target.mTvNoteTitle = Utils.findRequiredViewAsType(source, R.id.tv_note_title, "field 'mTvNoteTitle'", TextView.class);
    target.mTvNoteContent = Utils.findRequiredViewAsType(source, R.id.tv_note_content, "field 'mTvNoteContent'", TextView.class);
    target.mIvNotePicture = Utils.findRequiredViewAsType(source, R.id.iv_note_picture, "field 'mIvNotePicture'", ImageView.class);
    target.mLinearLayout1 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout1, "field 'mLinearLayout1'", LinearLayout.class);
    target.mLlLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'mLlLabel'", LinearLayout.class);
    target.mLlDoubtInfo = Utils.findRequiredViewAsType(source, R.id.ll_doubt_info, "field 'mLlDoubtInfo'", LinearLayout.class);
    target.mLlImportantInfo = Utils.findRequiredViewAsType(source, R.id.ll_important_info, "field 'mLlImportantInfo'", LinearLayout.class);
    target.mLlUserFabulous = Utils.findRequiredViewAsType(source, R.id.ll_user_fabulous, "field 'mLlUserFabulous'", LinearLayout.class);
    target.mIvUserFabulousIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_fabulous_icon, "field 'mIvUserFabulousIcon'", ImageView.class);
    target.mTvUserFabulousCount = Utils.findRequiredViewAsType(source, R.id.tv_user_fabulous_count, "field 'mTvUserFabulousCount'", TextView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvCoursePlayTime = Utils.findRequiredViewAsType(source, R.id.tv_course_play_time, "field 'mTvCoursePlayTime'", TextView.class);
    target.mLlPlayTask = Utils.findRequiredViewAsType(source, R.id.ll_play_task, "field 'mLlPlayTask'", LinearLayout.class);
    target.mLlPlay = Utils.findRequiredViewAsType(source, R.id.ll_play, "field 'mLlPlay'", LinearLayout.class);
    // This Lottie view is the one the fragment's like handler shows and plays after a successful
    // like.
    target.mAnimationLike = Utils.findRequiredViewAsType(source, R.id.animation_like, "field 'mAnimationLike'", LottieAnimationView.class);
  }

  /**
   * Because of CallSuper, any override must also call this method so that the holder's fields
   * still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyKechengFragment.QuestionListHolder target = this.target;
    // A second call, or a call after the target was cleared, throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the check above trips on any later call even
    // if clearing the fields were interrupted.
    this.target = null;

    // Nulling each bound field means the holder no longer keeps the row's views reachable through
    // its own fields.
    target.mLlMyNote = null;
    target.mLlNoteStatesInfo = null;
    target.mTvNoteTime = null;
    target.mIvMyNoteMore = null;
    target.mTvQuestionFrom = null;
    target.mIvSelect = null;
    target.mConstraintLayout = null;
    target.mIvUserIcon = null;
    target.mIvMedalIcon = null;
    target.mTvUserTime = null;
    target.mTvUserName = null;
    target.mIvCourseVipAngleMark = null;
    target.mTvTopping = null;
    target.mIvNoteMore = null;
    target.mTvNoteTitle = null;
    target.mTvNoteContent = null;
    target.mIvNotePicture = null;
    target.mLinearLayout1 = null;
    target.mLlLabel = null;
    target.mLlDoubtInfo = null;
    target.mLlImportantInfo = null;
    target.mLlUserFabulous = null;
    target.mIvUserFabulousIcon = null;
    target.mTvUserFabulousCount = null;
    target.mTvCourseName = null;
    target.mTvCoursePlayTime = null;
    target.mLlPlayTask = null;
    target.mLlPlay = null;
    target.mAnimationLike = null;
  }
}
