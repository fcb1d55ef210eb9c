/*
 * Wires the views of one question row to the fields of its holder, and clears those fields again
 * when the binding is released. The constructor looks up each view by id in the row view and casts
 * it to the field's type. unbind() works only once per binding and nulls every field it set, so
 * the holder stops holding references to the row's views.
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

public class StudyQuestionFragment$MyHolder_ViewBinding implements Unbinder {
  private StudyQuestionFragment.MyHolder target;

  @UiThread
  public StudyQuestionFragment$MyHolder_ViewBinding(StudyQuestionFragment.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup is a required view, so a layout that lacks one of these ids fails here rather
    // than leaving a null field.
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
    StudyQuestionFragment.MyHolder target = this.target;
    // A second unbind() is refused because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConstraintLayout = null;
    target.mTvQuestionTitle = null;
    target.mTvQuestionSource = null;
    target.mTvQuestionContent = null;
    target.mTvQuestionTime = null;
    target.mIvSelect = null;
  }
}
