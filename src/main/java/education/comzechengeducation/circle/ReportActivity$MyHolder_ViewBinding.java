/*
 * Binds a report-reason row holder: the constructor finds the row's TextView inside the given item
 * view and stores it on the holder, and unbind clears it, throwing if called a second time.
 */
package education.comzechengeducation.circle;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class ReportActivity$MyHolder_ViewBinding implements Unbinder {
  private ReportActivity.MyHolder target;

  @UiThread
  public ReportActivity$MyHolder_ViewBinding(ReportActivity.MyHolder target, View source) {
    this.target = target;

    // Throws if the row layout lacks this id or the view is not a TextView.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.mTextView, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}
