/*
 * Puts the three TextViews of an IntegralListActivity.MyItemHolder into its fields from the row
 * view, and unbind() drops them again. The holder's ButterKnife.bind(this, itemView) call is what
 * reaches this constructor.
 */
package education.comzechengeducation.study.sign;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class IntegralListActivity$MyItemHolder_ViewBinding implements Unbinder {
  private IntegralListActivity.MyItemHolder target;

  @UiThread
  public IntegralListActivity$MyItemHolder_ViewBinding(IntegralListActivity.MyItemHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to TextView; a missing id makes
    // ButterKnife throw, naming the quoted field in its message.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegral'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralListActivity.MyItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a second unbind() fails the check above instead of
    // passing quietly.
    this.target = null;

    target.mTvName = null;
    target.mTvTime = null;
    target.mTvIntegral = null;
  }
}
