/*
 * Fills the four text fields of a QuestionHistoryFragment.MyHolder from one inflated history row,
 * and unbind clears them again. Each lookup is required, so the row layout must contain all four
 * ids. No click handlers are attached here; the fragment's adapter sets the answer button's
 * listener itself on every bind.
 */
package education.comzechengeducation.study.history;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class QuestionHistoryFragment$MyHolder_ViewBinding implements Unbinder {
  private QuestionHistoryFragment.MyHolder target;

  @UiThread
  public QuestionHistoryFragment$MyHolder_ViewBinding(QuestionHistoryFragment.MyHolder target,
      View source) {
    this.target = target;

    target.mTvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'mTvQuestionTitle'", TextView.class);
    target.mTvQuestionCatlog = Utils.findRequiredViewAsType(source, R.id.tv_question_catalog, "field 'mTvQuestionCatlog'", TextView.class);
    target.mTvGotoAnswer = Utils.findRequiredViewAsType(source, R.id.tv_go_to_answer, "field 'mTvGotoAnswer'", TextView.class);
    target.mTvQuestionSubject = Utils.findRequiredViewAsType(source, R.id.tv_question_subject, "field 'mTvQuestionSubject'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionHistoryFragment.MyHolder target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvQuestionTitle = null;
    target.mTvQuestionCatlog = null;
    target.mTvGotoAnswer = null;
    target.mTvQuestionSubject = null;
  }
}
