/*
 * Connects a MyModuleHolder to its item layout. The constructor looks up the mode label and the
 * padded row container in the given view and stores both on the holder. Each lookup fails if its
 * view is absent or of another type. unbind() clears both fields and can succeed only once.
 */
package education.comzechengeducation.home.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class QuestionSearchFragment$MyModuleHolder_ViewBinding implements Unbinder {
  private QuestionSearchFragment.MyModuleHolder target;

  @UiThread
  public QuestionSearchFragment$MyModuleHolder_ViewBinding(QuestionSearchFragment.MyModuleHolder target,
      View source) {
    this.target = target;

    target.mTvSearchType = Utils.findRequiredViewAsType(source, R.id.tv_search_type, "field 'mTvSearchType'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionSearchFragment.MyModuleHolder target = this.target;
    // A second unbind() on the same object throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSearchType = null;
    target.mLinearLayout = null;
  }
}
