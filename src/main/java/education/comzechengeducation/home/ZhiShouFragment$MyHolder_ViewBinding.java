/*
 * Looks up the nine views of one ZhiShouFragment training row inside the row's item view, stores
 * them on the holder, and clears them again in unbind. MyHolder's ButterKnife.bind call runs the
 * constructor. Each lookup throws an exception naming the field if the id is missing or the view
 * has the wrong type.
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

public class ZhiShouFragment$MyHolder_ViewBinding implements Unbinder {
  private ZhiShouFragment.MyHolder target;

  @UiThread
  public ZhiShouFragment$MyHolder_ViewBinding(ZhiShouFragment.MyHolder target, View source) {
    this.target = target;

    target.mIvHomeTop = Utils.findRequiredViewAsType(source, R.id.iv_home_top, "field 'mIvHomeTop'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvOfflineCoure = Utils.findRequiredViewAsType(source, R.id.tv_offline_coure, "field 'mTvOfflineCoure'", TextView.class);
    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'mTvOriginalPrice'", TextView.class);
    target.mTvEarlyName = Utils.findRequiredViewAsType(source, R.id.tv_early_name, "field 'mTvEarlyName'", TextView.class);
    // mView stays a plain View, so this lookup checks only that it exists, not its type.
    // onBindViewHolder uses it as the row separator and hides it on the last row.
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiShouFragment.MyHolder target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHomeTop = null;
    target.mTvTitle = null;
    target.mTvOfflineCoure = null;
    target.mTvSource = null;
    target.mTvNumber = null;
    target.mTvMoney = null;
    target.mTvOriginalPrice = null;
    target.mTvEarlyName = null;
    target.mView = null;
  }
}
