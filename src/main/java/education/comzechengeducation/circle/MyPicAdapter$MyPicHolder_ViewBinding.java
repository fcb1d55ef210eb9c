/*
 * Binds and releases the one image view of a MyPicAdapter picture holder: the constructor looks
 * the view up in the item layout and stores it in the holder, and unbind clears it again.
 */
package education.comzechengeducation.circle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.RoundImageView;

public class MyPicAdapter$MyPicHolder_ViewBinding implements Unbinder {
  private MyPicAdapter.MyPicHolder target;

  @UiThread
  public MyPicAdapter$MyPicHolder_ViewBinding(MyPicAdapter.MyPicHolder target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a RoundImageView; the
    // quoted field name is used in that error message.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", RoundImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPicAdapter.MyPicHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
  }
}
