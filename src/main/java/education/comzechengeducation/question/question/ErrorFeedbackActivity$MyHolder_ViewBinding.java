/*
 * Binds the three views of one answer-option row into an ErrorFeedbackActivity.MyHolder and later
 * clears them. The constructor finds each view under the given row view and casts it to the
 * field's type. unbind drops the references and can run only once.
 */
package education.comzechengeducation.question.question;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class ErrorFeedbackActivity$MyHolder_ViewBinding implements Unbinder {
  private ErrorFeedbackActivity.MyHolder target;

  @UiThread
  public ErrorFeedbackActivity$MyHolder_ViewBinding(ErrorFeedbackActivity.MyHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the id is missing from
    // the row layout or has another view type.
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mTvQuestionOption = Utils.findRequiredViewAsType(source, R.id.tv_question_option, "field 'mTvQuestionOption'", TextView.class);
    target.mTvQuestionOptionContent = Utils.findRequiredViewAsType(source, R.id.tv_question_option_content, "field 'mTvQuestionOptionContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorFeedbackActivity.MyHolder target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConstraintLayout = null;
    target.mTvQuestionOption = null;
    target.mTvQuestionOptionContent = null;
  }
}
