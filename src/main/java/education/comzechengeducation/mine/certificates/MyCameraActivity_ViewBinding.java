/*
 * Connects MyCameraActivity's fields and its onclick handler to the views of its layout. The
 * constructor looks up four views by id and assigns them to the activity's fields. It also routes
 * clicks on four views to onclick through debouncing listeners, keeping those views so unbind can
 * detach them. unbind clears the fields and listeners, and a second call throws.
 */
package education.comzechengeducation.mine.certificates;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.MySurfaceView;
import education.comzechengeducation.widget.TitleView;

public class MyCameraActivity_ViewBinding implements Unbinder {
  private MyCameraActivity target;

  private View viewCameraPreview;

  private View viewCameraCapture;

  private View viewCameraOk;

  private View viewCameraSwitch;

  @UiThread
  public MyCameraActivity_ViewBinding(MyCameraActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCameraActivity_ViewBinding(final MyCameraActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    // camera_preview is both a bound field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.camera_preview, "field 'mCameraPreview' and method 'onclick'");
    target.mCameraPreview = Utils.castView(view, R.id.camera_preview, "field 'mCameraPreview'", MySurfaceView.class);
    viewCameraPreview = view;
    // The debouncing listener limits rapid repeated taps before onclick sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mIvCameraSwitch = Utils.findRequiredViewAsType(source, R.id.iv_camera_switch, "field 'mIvCameraSwitch'", ImageView.class);
    target.mIvCameraStrategy = Utils.findRequiredViewAsType(source, R.id.iv_camera_strategy, "field 'mIvCameraStrategy'", ImageView.class);
    // These three views are only click sources; each is kept in a field just so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.ll_camera_capture, "method 'onclick'");
    viewCameraCapture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camera_ok, "method 'onclick'");
    viewCameraOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_camera_switch, "method 'onclick'");
    viewCameraSwitch = view;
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
    MyCameraActivity target = this.target;
    // target being null marks the bindings as already cleared, so a repeated unbind fails instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mCameraPreview = null;
    target.mIvCameraSwitch = null;
    target.mIvCameraStrategy = null;

    // Removing the listeners drops their references to the activity before the views are released.
    viewCameraPreview.setOnClickListener(null);
    viewCameraPreview = null;
    viewCameraCapture.setOnClickListener(null);
    viewCameraCapture = null;
    viewCameraOk.setOnClickListener(null);
    viewCameraOk = null;
    viewCameraSwitch.setOnClickListener(null);
    viewCameraSwitch = null;
  }
}
