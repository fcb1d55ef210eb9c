/*
 * Connects the eight views of one training row to the fields of a MyHolder, and later clears them.
 * The constructor finds each view by id in the row's root view and casts it to the field's type.
 * unbind sets the same fields back to null and throws if it is called a second time.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class ZhiShouHomeFragment$MyHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind. That null state is what marks the binding as already cleared.
   */
  private ZhiShouHomeFragment.MyHolder holder;

  @UiThread
  public ZhiShouHomeFragment$MyHolder_ViewBinding(ZhiShouHomeFragment.MyHolder holder, View source) {
    this.holder = holder;

    // The exam-point row also uses the ids tv_title and tv_number. Each lookup searches only this
    // row's source view, so the same id in the other layout does not matter here.
    holder.mIvHomeTop = Utils.findRequiredViewAsType(source, R.id.iv_home_top, "field 'mIvHomeTop'", ImageView.class);
    holder.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    holder.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
    holder.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    holder.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    holder.mTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'mTvOriginalPrice'", TextView.class);
    holder.mTvEarlyName = Utils.findRequiredViewAsType(source, R.id.tv_early_name, "field 'mTvEarlyName'", TextView.class);
    holder.mTvOfflineCoure = Utils.findRequiredViewAsType(source, R.id.tv_offline_coure, "field 'mTvOfflineCoure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is kept in a local, the field is cleared first, and then the local is used to
    // release every view.
    ZhiShouHomeFragment.MyHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mIvHomeTop = null;
    holder.mTvTitle = null;
    holder.mTvSource = null;
    holder.mTvNumber = null;
    holder.mTvMoney = null;
    holder.mTvOriginalPrice = null;
    holder.mTvEarlyName = null;
    holder.mTvOfflineCoure = null;
  }
}
