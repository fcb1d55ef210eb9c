/*
 * Fills the two text fields of an exchange-record row holder from its inflated item view, and
 * clears them again on unbind. The holder's constructor reaches this class through
 * ButterKnife.bind(this, view), so every holder the adapter creates gets its own binding.
 */
package education.comzechengeducation.study.sign;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class ExchangeListActivity$MyHolder_ViewBinding implements Unbinder {
  private ExchangeListActivity.MyHolder holder;
  
  @UiThread
  public ExchangeListActivity$MyHolder_ViewBinding(ExchangeListActivity.MyHolder target, View source) {
    this.holder = target;
    target.mTvActivateTime = Utils.findRequiredViewAsType(source, R.id.tv_activate_time, "field 'mTvActivateTime'", TextView.class);
    target.mTvGoodsContent = Utils.findRequiredViewAsType(source, R.id.tv_goods_content, "field 'mTvGoodsContent'", TextView.class);
  }
  
  @CallSuper
  public void unbind() {
    ExchangeListActivity.MyHolder myHolder = this.holder;
    // A second unbind finds holder already null and throws.
    if (myHolder != null) {
      this.holder = null;
      myHolder.mTvActivateTime = null;
      myHolder.mTvGoodsContent = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
