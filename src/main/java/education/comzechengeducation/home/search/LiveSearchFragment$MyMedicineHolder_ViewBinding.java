/*
 * Fills the three view fields of LiveSearchFragment.MyMedicineHolder from a row view and clears
 * them on unbind, which may run only once per binding.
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

public class LiveSearchFragment$MyMedicineHolder_ViewBinding implements Unbinder {
  private LiveSearchFragment.MyMedicineHolder target;

  @UiThread
  public LiveSearchFragment$MyMedicineHolder_ViewBinding(LiveSearchFragment.MyMedicineHolder target, View source) {
    this.target = target;

    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mTvMedicineTitle = Utils.findRequiredViewAsType(source, R.id.text_medicine_title, "field 'mTvMedicineTitle'", TextView.class);
    // mView is a plain View field, so this lookup has no class check.
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveSearchFragment.MyMedicineHolder target = this.target;
    // A repeat call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout = null;
    target.mTvMedicineTitle = null;
    target.mView = null;
  }
}
