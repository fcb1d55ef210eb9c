/*
 * Connects each view field of a QuestionListHolder to a child of the row view, and later releases
 * them. The constructor looks up every field by resource id and type. unbind() sets the same
 * fields to null and forgets the holder. Each instance can be unbound only once.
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

import education.comzechengeducation.R;

public class MyQuestionFragment$QuestionListHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, and that null is how a second unbind knows the
   * bindings are already cleared.
   */
  private MyQuestionFragment.QuestionListHolder target;

  @UiThread
  public MyQuestionFragment$QuestionListHolder_ViewBinding(
      MyQuestionFragment.QuestionListHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if source has no view with that id or the view has
    // another type, so a layout change shows up at bind time.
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
    MyQuestionFragment.QuestionListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call hits the check above and
    // throws.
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
