/*
 * Binds the ten views of one question-list row into a QuestionListHolder, then clears them again.
 * The constructor looks up each id inside the row view and stores the result in the matching
 * holder field, and unbind sets every one of those fields back to null so the holder no longer
 * refers to the row's views.
 */
package education.comzechengeducation.question.gather;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class QuestionListActivity$QuestionListHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is set to null by unbind, and that null marks the bindings
   * as cleared.
   */
  private QuestionListActivity.QuestionListHolder target;

  @UiThread
  public QuestionListActivity$QuestionListHolder_ViewBinding(QuestionListActivity.QuestionListHolder target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent from source or the view is
    // not of the given class, and the quoted field name appears in that error message.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mConstraintLayout2 = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout2, "field 'mConstraintLayout2'", ConstraintLayout.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'mTvQuestionTitle'", TextView.class);
    target.mTvQuestionFrom = Utils.findRequiredViewAsType(source, R.id.tv_question_from, "field 'mTvQuestionFrom'", TextView.class);
    target.mTvQuestionAnswer = Utils.findRequiredViewAsType(source, R.id.tv_question_answer, "field 'mTvQuestionAnswer'", TextView.class);
    target.mTvQuestionNote = Utils.findRequiredViewAsType(source, R.id.tv_question_note, "field 'mTvQuestionNote'", TextView.class);
    target.mTvRemove = Utils.findRequiredViewAsType(source, R.id.tv_remove, "field 'mTvRemove'", TextView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionListActivity.QuestionListHolder target = this.target;
    // A second unbind call fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so the binding is marked
    // cleared from this point on.
    this.target = null;

    target.mLinearLayout = null;
    target.mConstraintLayout2 = null;
    target.mIvSelect = null;
    target.mIvRight = null;
    target.mTvQuestionTitle = null;
    target.mTvQuestionFrom = null;
    target.mTvQuestionAnswer = null;
    target.mTvQuestionNote = null;
    target.mTvRemove = null;
    target.mTvSubmit = null;
  }
}
