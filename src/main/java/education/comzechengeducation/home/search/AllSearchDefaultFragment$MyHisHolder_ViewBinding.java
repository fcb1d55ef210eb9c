/*
 * Binds the single title view of a MyHisHolder from its row in the constructor and clears it in
 * unbind. The row layout is shared with hot-search rows, but only text_title is taken here.
 */
package education.comzechengeducation.home.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class AllSearchDefaultFragment$MyHisHolder_ViewBinding implements Unbinder {
  private AllSearchDefaultFragment.MyHisHolder target;

  @UiThread
  public AllSearchDefaultFragment$MyHisHolder_ViewBinding(AllSearchDefaultFragment.MyHisHolder target,
      View source) {
    this.target = target;
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllSearchDefaultFragment.MyHisHolder target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
  }
}
