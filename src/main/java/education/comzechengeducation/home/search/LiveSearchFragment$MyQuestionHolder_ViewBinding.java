/*
 * Fills the two text fields of LiveSearchFragment.MyQuestionHolder from a row view and nulls them
 * on unbind; both lookups are required, and unbind can run only once.
 */
package education.comzechengeducation.home.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class LiveSearchFragment$MyQuestionHolder_ViewBinding implements Unbinder {
  private LiveSearchFragment.MyQuestionHolder target;

  @UiThread
  public LiveSearchFragment$MyQuestionHolder_ViewBinding(LiveSearchFragment.MyQuestionHolder target, View source) {
    this.target = target;

    // Throws if tv_question_title is absent or not a TextView, naming mTvQuestionTitle in the
    // error.
    target.mTvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'mTvQuestionTitle'", TextView.class);
    target.mTvQuestionCatalog = Utils.findRequiredViewAsType(source, R.id.tv_question_catalog, "field 'mTvQuestionCatalog'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveSearchFragment.MyQuestionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on a second unbind call fails with IllegalStateException.
    this.target = null;

    target.mTvQuestionTitle = null;
    target.mTvQuestionCatalog = null;
  }
}
