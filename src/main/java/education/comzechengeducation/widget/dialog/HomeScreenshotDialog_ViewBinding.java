/*
 * Looks up the screenshot image and spacer view of a HomeScreenshotDialog and stores them in its
 * fields. No click listeners are attached. unbind nulls the two fields and throws if it is
 * repeated.
 */
package education.comzechengeducation.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class HomeScreenshotDialog_ViewBinding implements Unbinder {
  private HomeScreenshotDialog target;

  @UiThread
  public HomeScreenshotDialog_ViewBinding(HomeScreenshotDialog target) {
    // With no root given, views are found in the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeScreenshotDialog_ViewBinding(HomeScreenshotDialog target, View source) {
    this.target = target;

    target.mImageScreenshot = Utils.findRequiredViewAsType(source, R.id.image_screenshot, "field 'mImageScreenshot'", ImageView.class);
    // mView is declared as a plain View, so the untyped lookup needs no cast.
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeScreenshotDialog target = this.target;
    // A second unbind call fails here, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageScreenshot = null;
    target.mView = null;
  }
}
