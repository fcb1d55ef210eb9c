/*
 * Stores the name text view of a province list row in its holder and clears it on unbind. Unbind
 * may run only once; a second call finds no target and throws.
 */
package education.comzechengeducation.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class SelectAddressDialog$ProvinceHolder_ViewBinding implements Unbinder {
  private SelectAddressDialog.ProvinceHolder target;

  @UiThread
  public SelectAddressDialog$ProvinceHolder_ViewBinding(SelectAddressDialog.ProvinceHolder target,
      View source) {
    this.target = target;

    // Throws when tv_adderss_name is missing from the row layout or is not a TextView.
    target.mTvAdderssName = Utils.findRequiredViewAsType(source, R.id.tv_adderss_name, "field 'mTvAdderssName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressDialog.ProvinceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAdderssName = null;
  }
}
