/*
 * Binds a TopPermissionsDialog's title and content TextViews to its fields and clears them through
 * the Unbinder contract. The constructor fills mTvTitle and mTvContent. unbind nulls them and may
 * run only once.
 */
package education.comzechengeducation.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class TopPermissionsDialog_ViewBinding implements Unbinder {
  private TopPermissionsDialog target;

  @UiThread
  public TopPermissionsDialog_ViewBinding(TopPermissionsDialog target) {
    // Looks views up in the dialog window's decor view, so the dialog's content view must already
    // be in place or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopPermissionsDialog_ViewBinding(TopPermissionsDialog target, View source) {
    this.target = target;

    // Throws if tv_title is absent or is not a TextView.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopPermissionsDialog target = this.target;
    // A second unbind call fails here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
  }
}
