/*
 * Connects a MyQuestionHolder to its result row layout. The constructor looks up the title and
 * source text views by id and stores them on the holder. Each lookup fails if its view is absent
 * or is not a TextView. unbind() clears both fields and works only once.
 */
package education.comzechengeducation.home.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class QuestionSearchFragment$MyQuestionHolder_ViewBinding implements Unbinder {
  private QuestionSearchFragment.MyQuestionHolder target;

  @UiThread
  public QuestionSearchFragment$MyQuestionHolder_ViewBinding(QuestionSearchFragment.MyQuestionHolder target,
      View source) {
    this.target = target;

    target.mTvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'mTvQuestionTitle'", TextView.class);
    target.mTvQuestionCatalog = Utils.findRequiredViewAsType(source, R.id.tv_question_catalog, "field 'mTvQuestionCatalog'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionSearchFragment.MyQuestionHolder target = this.target;
    // Any unbind() after the first throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvQuestionTitle = null;
    target.mTvQuestionCatalog = null;
  }
}
