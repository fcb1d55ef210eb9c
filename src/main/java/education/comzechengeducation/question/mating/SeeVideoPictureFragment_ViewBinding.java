/*
 * Connects SeeVideoPictureFragment's five annotated view fields to views in an inflated layout,
 * and clears them again on unbind.
 */
package education.comzechengeducation.question.mating;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.view.ZoomImageView;

public class SeeVideoPictureFragment_ViewBinding implements Unbinder {
  private SeeVideoPictureFragment target;

  @UiThread
  public SeeVideoPictureFragment_ViewBinding(SeeVideoPictureFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the message names the field.
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ZoomImageView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mIvFirstImage = Utils.findRequiredViewAsType(source, R.id.iv_first_image, "field 'mIvFirstImage'", ImageView.class);
    target.mRelativeVideo = Utils.findRequiredViewAsType(source, R.id.relative_video, "field 'mRelativeVideo'", RelativeLayout.class);
    target.mRelativePicture = Utils.findRequiredViewAsType(source, R.id.relative_picture, "field 'mRelativePicture'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeVideoPictureFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the released views.
    target.mIvPic = null;
    target.mRelativeLayout = null;
    target.mIvFirstImage = null;
    target.mRelativeVideo = null;
    target.mRelativePicture = null;
  }
}
