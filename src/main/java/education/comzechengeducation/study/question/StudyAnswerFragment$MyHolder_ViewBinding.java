/*
 * Connects the six views of one answer row to a MyHolder. The constructor looks up each id in the
 * row view and stores the view in the matching holder field, and unbind sets those fields back to
 * null. Only one unbind per binding is allowed, since the second call finds target already cleared
 * and throws.
 */
package education.comzechengeducation.study.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class StudyAnswerFragment$MyHolder_ViewBinding implements Unbinder {
  private StudyAnswerFragment.MyHolder target;

  @UiThread
  public StudyAnswerFragment$MyHolder_ViewBinding(StudyAnswerFragment.MyHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails and names the quoted field when an id is missing or has another
    // view type, so the row layout must contain all six ids.
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mTvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'mTvQuestionTitle'", TextView.class);
    target.mTvQuestionSource = Utils.findRequiredViewAsType(source, R.id.tv_question_source, "field 'mTvQuestionSource'", TextView.class);
    target.mTvQuestionContent = Utils.findRequiredViewAsType(source, R.id.tv_question_content, "field 'mTvQuestionContent'", TextView.class);
    target.mTvQuestionTime = Utils.findRequiredViewAsType(source, R.id.tv_question_time, "field 'mTvQuestionTime'", TextView.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyAnswerFragment.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind stop at the null check above.
    this.target = null;

    target.mConstraintLayout = null;
    target.mTvQuestionTitle = null;
    target.mTvQuestionSource = null;
    target.mTvQuestionContent = null;
    target.mTvQuestionTime = null;
    target.mIvSelect = null;
  }
}
