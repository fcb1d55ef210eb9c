/*
 * Binds the single text view of a question-card cell into MyItemHolder and clears it on unbind.
 * The constructor throws if tv_question_card is missing or is not a TextView, and unbind throws if
 * called twice.
 */
package education.comzechengeducation.question.analog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class MyItemAdapter$MyItemHolder_ViewBinding implements Unbinder {
  private MyItemAdapter.MyItemHolder target;

  @UiThread
  public MyItemAdapter$MyItemHolder_ViewBinding(MyItemAdapter.MyItemHolder target, View source) {
    this.target = target;

    target.mTvQuestionCard = Utils.findRequiredViewAsType(source, R.id.tv_question_card, "field 'mTvQuestionCard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyItemAdapter.MyItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvQuestionCard = null;
  }
}
