/*
 * Binds the question title and catalog TextViews of a MyQuestionHolder from a source view. unbind
 * checks that the binding is still live and then nulls both fields.
 */
package education.comzechengeducation.home.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class AllSearchFragment$MyQuestionHolder_ViewBinding implements Unbinder {
  private AllSearchFragment.MyQuestionHolder target;

  @UiThread
  public AllSearchFragment$MyQuestionHolder_ViewBinding(AllSearchFragment.MyQuestionHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if tv_question_title is missing from source or
    // is not a TextView.
    target.mTvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'mTvQuestionTitle'", TextView.class);
    target.mTvQuestionCatalog = Utils.findRequiredViewAsType(source, R.id.tv_question_catalog, "field 'mTvQuestionCatalog'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllSearchFragment.MyQuestionHolder target = this.target;
    // A second call throws here, because target becomes null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvQuestionTitle = null;
    target.mTvQuestionCatalog = null;
  }
}
