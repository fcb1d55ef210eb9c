/*
 * Finds the dialog's close icon and grid list by id and assigns them to the dialog's fields.
 * Unbind nulls both fields, and it may run only once.
 */
package education.comzechengeducation.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class BottomCustomDialog_ViewBinding implements Unbinder {
  private BottomCustomDialog target;

  @UiThread
  public BottomCustomDialog_ViewBinding(BottomCustomDialog target) {
    // With no view given, this looks the ids up in the dialog window's decor view, so the dialog's
    // layout must already be in that window for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottomCustomDialog_ViewBinding(BottomCustomDialog target, View source) {
    this.target = target;

    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomCustomDialog target = this.target;
    // The first unbind nulls target, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mRecyclerView = null;
  }
}
