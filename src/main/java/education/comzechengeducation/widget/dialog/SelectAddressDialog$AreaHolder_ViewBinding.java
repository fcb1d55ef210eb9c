/*
 * Looks up the name text view of an area list row and stores it in the holder, then clears it on
 * unbind. Unbind works only once, because a second call finds the target already null and throws.
 */
package education.comzechengeducation.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class SelectAddressDialog$AreaHolder_ViewBinding implements Unbinder {
  private SelectAddressDialog.AreaHolder target;

  @UiThread
  public SelectAddressDialog$AreaHolder_ViewBinding(SelectAddressDialog.AreaHolder target,
      View source) {
    this.target = target;

    // Throws when the row layout has no tv_adderss_name view or when that view is not a TextView.
    target.mTvAdderssName = Utils.findRequiredViewAsType(source, R.id.tv_adderss_name, "field 'mTvAdderssName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressDialog.AreaHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAdderssName = null;
  }
}
