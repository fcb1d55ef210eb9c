/*
 * Finds the name text view of a city list row and stores it in the holder, then nulls it again on
 * unbind. Unbind clears its target first, so a repeated call throws IllegalStateException.
 */
package education.comzechengeducation.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class SelectAddressDialog$CityHolder_ViewBinding implements Unbinder {
  private SelectAddressDialog.CityHolder target;

  @UiThread
  public SelectAddressDialog$CityHolder_ViewBinding(SelectAddressDialog.CityHolder target,
      View source) {
    this.target = target;

    // Fails with an exception if the row has no tv_adderss_name view or if that view is not a
    // TextView.
    target.mTvAdderssName = Utils.findRequiredViewAsType(source, R.id.tv_adderss_name, "field 'mTvAdderssName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressDialog.CityHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAdderssName = null;
  }
}
