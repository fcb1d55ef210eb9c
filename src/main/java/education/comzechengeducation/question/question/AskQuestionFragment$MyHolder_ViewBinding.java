/*
 * Binds the six view fields of an answer-option row holder to views looked up by id under the
 * row's root view, and clears those fields again on unbind. Each lookup is a required one, so a
 * missing id or a view of the wrong class fails while the holder is being built. unbind may run
 * once per binding: it checks the stored target, drops it and then nulls each field.
 */
package education.comzechengeducation.question.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class AskQuestionFragment$MyHolder_ViewBinding implements Unbinder {
  private AskQuestionFragment.MyHolder target;

  @UiThread
  public AskQuestionFragment$MyHolder_ViewBinding(AskQuestionFragment.MyHolder target,
      View source) {
    this.target = target;

    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mTvQuestionOption = Utils.findRequiredViewAsType(source, R.id.tv_question_option, "field 'mTvQuestionOption'", TextView.class);
    target.mTvQuestionOptionContent = Utils.findRequiredViewAsType(source, R.id.tv_question_option_content, "field 'mTvQuestionOptionContent'", TextView.class);
    target.mIvQuestionOptionPic = Utils.findRequiredViewAsType(source, R.id.iv_question_option_pic, "field 'mIvQuestionOptionPic'", ImageView.class);
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // target is read and this.target cleared before the fields are nulled, so a second unbind
    // finds null and throws "Bindings already cleared." instead of writing to a holder that was
    // already released.
    AskQuestionFragment.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConstraintLayout = null;
    target.mTvQuestionOption = null;
    target.mTvQuestionOptionContent = null;
    target.mIvQuestionOptionPic = null;
    target.mView = null;
    target.mIvSelect = null;
  }
}
