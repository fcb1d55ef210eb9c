/*
 * Wires VideoAndPictureFragment to its inflated layout. Five views are assigned to the fragment's
 * annotated fields, and a click on the mConstraintLayout view is routed to the fragment's onclick
 * method. unbind reverses both, nulling the fields and removing the click listener.
 */
package education.comzechengeducation.question.mating;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class VideoAndPictureFragment_ViewBinding implements Unbinder {
  private VideoAndPictureFragment target;

  /**
   * Kept only so that unbind can remove the listener; the fragment has no field for this view.
   */
  private View constraintLayoutView;

  @UiThread
  public VideoAndPictureFragment_ViewBinding(final VideoAndPictureFragment target, View source) {
    this.target = target;

    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mRelativePicture = Utils.findRequiredViewAsType(source, R.id.relative_picture, "field 'mRelativePicture'", RelativeLayout.class);
    target.mRelativeVideo = Utils.findRequiredViewAsType(source, R.id.relative_video, "field 'mRelativeVideo'", RelativeLayout.class);
    target.mIvFirstImage = Utils.findRequiredViewAsType(source, R.id.iv_first_image, "field 'mIvFirstImage'", ImageView.class);
    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    // Throws if the id is absent from source, with a message naming the onclick method.
    View view = Utils.findRequiredView(source, R.id.mConstraintLayout, "method 'onclick'");
    constraintLayoutView = view;
    // DebouncingOnClickListener ignores further clicks until the re-enable it posts to the main
    // thread runs, so rapid taps reach onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoAndPictureFragment target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelativeLayout = null;
    target.mRelativePicture = null;
    target.mRelativeVideo = null;
    target.mIvFirstImage = null;
    target.mIvPicture = null;

    // Removing the listener stops a later click from reaching the fragment through target.
    constraintLayoutView.setOnClickListener(null);
    constraintLayoutView = null;
  }
}
