/*
 * Looks up the header row's title and detail text views in the given item view and stores them on
 * the holder, and unbind later nulls both fields so the holder no longer holds those views.
 */
package education.comzechengeducation.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class BottomCustomDialog$MyHolder_ViewBinding implements Unbinder {
  private BottomCustomDialog.MyHolder target;

  @UiThread
  public BottomCustomDialog$MyHolder_ViewBinding(BottomCustomDialog.MyHolder target, View source) {
    this.target = target;

    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mTextDetail = Utils.findRequiredViewAsType(source, R.id.text_detail, "field 'mTextDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomCustomDialog.MyHolder target = this.target;
    // The target is nulled before the fields, so a second unbind call throws here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mTextDetail = null;
  }
}
