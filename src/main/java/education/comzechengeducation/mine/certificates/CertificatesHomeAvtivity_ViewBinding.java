/*
 * Attaches one click listener to each of three image views and detaches them on unbind. Every
 * listener forwards the tapped view to the activity's onclick, which picks the screen by id. The
 * views are kept in fields so that unbind can remove the listeners.
 */
package education.comzechengeducation.mine.certificates;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class CertificatesHomeAvtivity_ViewBinding implements Unbinder {
  private CertificatesHomeAvtivity target;

  private View kfView;
  private View cameraView;
  private View orderView;

  @UiThread
  public CertificatesHomeAvtivity_ViewBinding(CertificatesHomeAvtivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificatesHomeAvtivity_ViewBinding(final CertificatesHomeAvtivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_certificates_home_online_kf, "method 'onclick'");
    kfView = view;
    // DebouncingOnClickListener lets a tap through and then ignores further taps until the main
    // thread has moved on, so a quick double tap does not call onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_certificates_home_online_camera, "method 'onclick'");
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_certificates_home_online_order, "method 'onclick'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops their references to the activity, which each holds through the
    // captured target.
    kfView.setOnClickListener(null);
    kfView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
    orderView.setOnClickListener(null);
    orderView = null;
  }
}
