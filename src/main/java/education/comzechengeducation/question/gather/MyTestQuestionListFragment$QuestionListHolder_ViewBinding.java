/*
 * Fills the eleven view fields of a QuestionListHolder row from its item view and nulls them again
 * on unbind. All lookups run in the constructor, so a row layout that lacks any of these ids, or
 * holds a different view type under one of them, fails as soon as the holder is created. unbind
 * may run once per binding; a second call throws IllegalStateException.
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

public class MyTestQuestionListFragment$QuestionListHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; null after unbind, which is how a repeated unbind is detected.
   */
  private MyTestQuestionListFragment.QuestionListHolder target;

  /**
   * source is the row's item view, and every id is searched for only beneath it.
   */
  @UiThread
  public MyTestQuestionListFragment$QuestionListHolder_ViewBinding(MyTestQuestionListFragment.QuestionListHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the exception thrown when the id is missing or the
    // view has the wrong type.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mConstraintLayout2 = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout2, "field 'mConstraintLayout2'", ConstraintLayout.class);
    // mIvSelect and mTvRemove are bound as required even though the adapter hides both on each
    // bind, so the row layout must still contain these ids.
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'mTvQuestionTitle'", TextView.class);
    target.mTvQuestionFrom = Utils.findRequiredViewAsType(source, R.id.tv_question_from, "field 'mTvQuestionFrom'", TextView.class);
    target.mTvQuestionCount = Utils.findRequiredViewAsType(source, R.id.tv_question_count, "field 'mTvQuestionCount'", TextView.class);
    target.mTvQuestionAnswer = Utils.findRequiredViewAsType(source, R.id.tv_question_answer, "field 'mTvQuestionAnswer'", TextView.class);
    target.mTvQuestionNote = Utils.findRequiredViewAsType(source, R.id.tv_question_note, "field 'mTvQuestionNote'", TextView.class);
    target.mTvRemove = Utils.findRequiredViewAsType(source, R.id.tv_remove, "field 'mTvRemove'", TextView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is kept in a local before the field is cleared, so its views can still be nulled
    // below.
    MyTestQuestionListFragment.QuestionListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments every view field of the holder is null until it is bound again.
    target.mLinearLayout = null;
    target.mConstraintLayout2 = null;
    target.mIvSelect = null;
    target.mIvRight = null;
    target.mTvQuestionTitle = null;
    target.mTvQuestionFrom = null;
    target.mTvQuestionCount = null;
    target.mTvQuestionAnswer = null;
    target.mTvQuestionNote = null;
    target.mTvRemove = null;
    target.mTvSubmit = null;
  }
}
