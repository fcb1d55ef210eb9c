/*
 * Finds the fragment's zoomable image view and plain image view in the inflated view and stores
 * them into its fields. unbind nulls both fields and throws if it is called twice. Each lookup
 * throws if the id is missing or the view has another type.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.view.ZoomImageView;

public class SeePictureFragment_ViewBinding implements Unbinder {
  private SeePictureFragment target;

  @UiThread
  public SeePictureFragment_ViewBinding(SeePictureFragment target, View source) {
    this.target = target;

    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ZoomImageView.class);
    target.mIvPic1 = Utils.findRequiredViewAsType(source, R.id.iv_pic1, "field 'mIvPic1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeePictureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPic = null;
    target.mIvPic1 = null;
  }
}
