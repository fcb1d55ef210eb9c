/*
 * Connects an item row's marker view and medal image to a MyHolder from the row's root view.
 * unbind releases both references again, and the holder must not touch them after that.
 */
package education.comzechengeducation.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class SeeMedalDialog$MyHolder_ViewBinding implements Unbinder {
  private SeeMedalDialog.MyHolder target;

  @UiThread
  public SeeMedalDialog$MyHolder_ViewBinding(SeeMedalDialog.MyHolder target, View source) {
    this.target = target;

    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
    target.mIvMedalIcon = Utils.findRequiredViewAsType(source, R.id.iv_medal_icon, "field 'mIvMedalIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeMedalDialog.MyHolder target = this.target;
    // Because target is set to null on the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mIvMedalIcon = null;
  }
}
