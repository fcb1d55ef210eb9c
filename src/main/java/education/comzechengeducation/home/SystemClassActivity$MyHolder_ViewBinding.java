/*
 * Binds the single text view of a SystemClassActivity.MyHolder from the item view passed in, and
 * clears it again on unbind. The lookup throws when the id is absent or the view is not a
 * TextView, and a second unbind throws IllegalStateException.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class SystemClassActivity$MyHolder_ViewBinding implements Unbinder {
  private SystemClassActivity.MyHolder target;

  @UiThread
  public SystemClassActivity$MyHolder_ViewBinding(SystemClassActivity.MyHolder target, View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.mTextView, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemClassActivity.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}
