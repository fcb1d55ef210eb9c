/*
 * Binds the three view fields of a medicine row holder from its inflated item view, and clears
 * them again on unbind. The constructor must run before unbind, and only the first unbind
 * succeeds.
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

public class MedicineSearchFragment$MyMedicineHolder_ViewBinding implements Unbinder {
  private MedicineSearchFragment.MyMedicineHolder target;

  @UiThread
  public MedicineSearchFragment$MyMedicineHolder_ViewBinding(
      MedicineSearchFragment.MyMedicineHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks one of these ids fails here, when the holder
    // is built, rather than later when a row is bound.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mTvMedicineTitle = Utils.findRequiredViewAsType(source, R.id.text_medicine_title, "field 'mTvMedicineTitle'", TextView.class);
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicineSearchFragment.MyMedicineHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second unbind call throws instead of clearing the
    // holder twice.
    this.target = null;

    target.mLinearLayout = null;
    target.mTvMedicineTitle = null;
    target.mView = null;
  }
}
