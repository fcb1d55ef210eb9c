/*
 * Fills a MyHolder's four item views, looking each one up by id inside the item view and checking
 * its widget type, so a missing view fails at once. unbind sets those fields back to null and
 * works once only.
 */
package education.comzechengeducation.study.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class IntegralMallFragment$MyHolder_ViewBinding implements Unbinder {
  private IntegralMallFragment.MyHolder target;

  @UiThread
  public IntegralMallFragment$MyHolder_ViewBinding(IntegralMallFragment.MyHolder target,
      View source) {
    this.target = target;

    target.mIvMallImg = Utils.findRequiredViewAsType(source, R.id.iv_mall_img, "field 'mIvMallImg'", ImageView.class);
    target.mTvMallTitle = Utils.findRequiredViewAsType(source, R.id.tv_mall_title, "field 'mTvMallTitle'", TextView.class);
    target.mTvMallIntegral = Utils.findRequiredViewAsType(source, R.id.tv_mall_integral, "field 'mTvMallIntegral'", TextView.class);
    target.mTvOriginalMoney = Utils.findRequiredViewAsType(source, R.id.tv_original_money, "field 'mTvOriginalMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralMallFragment.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first means a second unbind call hits the check above and throws
    // instead of clearing fields again.
    this.target = null;

    target.mIvMallImg = null;
    target.mTvMallTitle = null;
    target.mTvMallIntegral = null;
    target.mTvOriginalMoney = null;
  }
}
