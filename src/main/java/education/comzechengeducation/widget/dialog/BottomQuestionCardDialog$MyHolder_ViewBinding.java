/*
 * Binds the mTvQuestionCard field of a question-card cell holder to the tv_question_card view in
 * its item view, and throws at construction if that view is missing or is not a TextView; unbind
 * clears the field again.
 */
package education.comzechengeducation.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class BottomQuestionCardDialog$MyHolder_ViewBinding implements Unbinder {
  private BottomQuestionCardDialog.MyHolder target;

  @UiThread
  public BottomQuestionCardDialog$MyHolder_ViewBinding(BottomQuestionCardDialog.MyHolder target,
      View source) {
    this.target = target;

    target.mTvQuestionCard = Utils.findRequiredViewAsType(source, R.id.tv_question_card, "field 'mTvQuestionCard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomQuestionCardDialog.MyHolder target = this.target;
    // Unbinding works only once: the target is cleared here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvQuestionCard = null;
  }
}
