/*
 * Binds the five views of one sprint-list row into a QuestionSprintHolder's fields, and clears
 * them again when unbind is called. The constructor looks up each id under the given row view.
 * Unbind may run only once.
 */
package education.comzechengeducation.question.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.RoundImageView;

public class QuestionSprintAdapter$QuestionSprintHolder_ViewBinding implements Unbinder {
  private QuestionSprintAdapter.QuestionSprintHolder target;

  @UiThread
  public QuestionSprintAdapter$QuestionSprintHolder_ViewBinding(
      QuestionSprintAdapter.QuestionSprintHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", RoundImageView.class);
    target.mTvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'mTvQuestionTitle'", TextView.class);
    target.mTvQuestionDetail = Utils.findRequiredViewAsType(source, R.id.tv_question_detail, "field 'mTvQuestionDetail'", TextView.class);
    target.mTvQuestionCount = Utils.findRequiredViewAsType(source, R.id.tv_question_count, "field 'mTvQuestionCount'", TextView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionSprintAdapter.QuestionSprintHolder target = this.target;
    // A second unbind call reaches here and throws, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCover = null;
    target.mTvQuestionTitle = null;
    target.mTvQuestionDetail = null;
    target.mTvQuestionCount = null;
    target.mTvSubmit = null;
  }
}
