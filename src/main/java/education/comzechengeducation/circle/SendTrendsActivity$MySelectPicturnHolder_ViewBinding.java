/*
 * Connects a thumbnail-tile holder to its add-tile overlay, image and remove button, and later
 * lets them go. The constructor looks up all three by id in the item view and stores them in the
 * holder. unbind() nulls them again and throws if called a second time, since the stored target is
 * cleared on the first call.
 */
package education.comzechengeducation.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

/**
 * Links one MySelectPicturnHolder to its views until unbind() is called.
 */
public class SendTrendsActivity$MySelectPicturnHolder_ViewBinding implements Unbinder {
  private SendTrendsActivity.MySelectPicturnHolder target;

  @UiThread
  public SendTrendsActivity$MySelectPicturnHolder_ViewBinding(
      SendTrendsActivity.MySelectPicturnHolder target, View source) {
    this.target = target;

    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ImageView.class);
    // The string names the field in the error ButterKnife raises when iv_select is missing or not
    // an ImageView.
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendTrendsActivity.MySelectPicturnHolder target = this.target;
    // A null target means unbind() already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelativeLayout = null;
    target.mImageView = null;
    target.mIvSelect = null;
  }
}
