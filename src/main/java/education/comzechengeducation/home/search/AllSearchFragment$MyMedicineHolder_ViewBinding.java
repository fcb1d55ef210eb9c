/*
 * Binds a MyMedicineHolder's LinearLayout, medicine title TextView and a plain View from a source
 * view through ButterKnife. unbind sets the three fields back to null and can succeed only once.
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

public class AllSearchFragment$MyMedicineHolder_ViewBinding implements Unbinder {
  private AllSearchFragment.MyMedicineHolder target;

  @UiThread
  public AllSearchFragment$MyMedicineHolder_ViewBinding(AllSearchFragment.MyMedicineHolder target,
      View source) {
    this.target = target;

    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mTvMedicineTitle = Utils.findRequiredViewAsType(source, R.id.text_medicine_title, "field 'mTvMedicineTitle'", TextView.class);
    // There is no type check for mView, so any View subclass with id mView fits.
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AllSearchFragment.MyMedicineHolder target = this.target;
    // Repeat calls fail here because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout = null;
    target.mTvMedicineTitle = null;
    target.mView = null;
  }
}
