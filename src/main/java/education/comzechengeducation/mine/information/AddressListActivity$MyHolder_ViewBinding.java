/*
 * Looks up each view of one address row inside the row's item view and stores it on the holder's
 * fields; MyHolder's ButterKnife.bind call triggers this, and unbind later clears those fields.
 * The lookups throw if an id is missing from the layout or points at a view of another type, so
 * the row layout must contain all seven ids with matching view classes.
 */
package education.comzechengeducation.mine.information;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class AddressListActivity$MyHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so a second unbind can be detected.
   */
  private AddressListActivity.MyHolder target;

  @UiThread
  public AddressListActivity$MyHolder_ViewBinding(AddressListActivity.MyHolder target, View source) {
    this.target = target;

    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mIvModify = Utils.findRequiredViewAsType(source, R.id.iv_modify, "field 'mIvModify'", ImageView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_adderss_name, "field 'mTvAddressName'", TextView.class);
    target.mTvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'mTvAddressPhone'", TextView.class);
    target.mRlAddressCopy = Utils.findRequiredViewAsType(source, R.id.rl_address_copy, "field 'mRlAddressCopy'", RelativeLayout.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListActivity.MyHolder target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConstraintLayout = null;
    target.mIvModify = null;
    target.mTvAddress = null;
    target.mTvAddressName = null;
    target.mTvAddressPhone = null;
    target.mRlAddressCopy = null;
    target.mIvSelect = null;
  }
}
