/*
 * Binds the title, earned-points and spent-points TextViews of an
 * IntegralListActivity.MyTitleHolder from its header view and releases them in unbind(). It
 * follows the same pattern as the row holder's binding.
 */
package education.comzechengeducation.study.sign;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class IntegralListActivity$MyTitleHolder_ViewBinding implements Unbinder {
  private IntegralListActivity.MyTitleHolder target;

  @UiThread
  public IntegralListActivity$MyTitleHolder_ViewBinding(IntegralListActivity.MyTitleHolder target,
      View source) {
    this.target = target;

    // All three ids must exist in the header layout, or building a header holder fails here with
    // ButterKnife's exception.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvGetIntegral = Utils.findRequiredViewAsType(source, R.id.tv_get_integral, "field 'mTvGetIntegral'", TextView.class);
    target.mTvConsuI_integral = Utils.findRequiredViewAsType(source, R.id.tv_consume_integral, "field 'mTvConsuI_integral'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralListActivity.MyTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind() finds null and throws IllegalStateException.
    this.target = null;

    target.mTvTitle = null;
    target.mTvGetIntegral = null;
    target.mTvConsuI_integral = null;
  }
}
