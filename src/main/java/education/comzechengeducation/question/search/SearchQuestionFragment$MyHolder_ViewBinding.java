/*
 * Looks up the five views of one question row inside the row's root view and stores them in a
 * MyHolder. unbind later clears those fields so the holder no longer refers to the views. The
 * constructor must run before the holder's fields are read, and unbind can succeed only once.
 */
package education.comzechengeducation.question.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class SearchQuestionFragment$MyHolder_ViewBinding implements Unbinder {
  private SearchQuestionFragment.MyHolder target;

  @UiThread
  public SearchQuestionFragment$MyHolder_ViewBinding(SearchQuestionFragment.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted text names the field in that error.
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    target.mTvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'mTvQuestionTitle'", TextView.class);
    target.mTvQuestionCatalog = Utils.findRequiredViewAsType(source, R.id.tv_question_catalog, "field 'mTvQuestionCatalog'", TextView.class);
    target.mTvQuestionTag = Utils.findRequiredViewAsType(source, R.id.tv_question_tag, "field 'mTvQuestionTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchQuestionFragment.MyHolder target = this.target;
    // A second unbind finds target already null and throws here, so each binding can be undone
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvRight = null;
    target.mIvSelect = null;
    target.mTvQuestionTitle = null;
    target.mTvQuestionCatalog = null;
    target.mTvQuestionTag = null;
  }
}
