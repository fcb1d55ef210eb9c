/*
 * Fills the three row views of a MyHolder when ButterKnife.bind runs in the holder's constructor,
 * and sets them back to null on unbind.
 */
package education.comzechengeducation.study.collect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class CollectFragment$MyHolder_ViewBinding implements Unbinder {
  private CollectFragment.MyHolder target;

  @UiThread
  public CollectFragment$MyHolder_ViewBinding(CollectFragment.MyHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the item layout has no view with that id, or
    // if the view there is of another type.
    target.mIvLeftCoverPic = Utils.findRequiredViewAsType(source, R.id.iv_left_cover_icon, "field 'mIvLeftCoverPic'", ImageView.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectFragment.MyHolder target = this.target;
    // Because target is cleared first, a second call to unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeftCoverPic = null;
    target.mIvSelect = null;
    target.mLinearLayout = null;
  }
}
