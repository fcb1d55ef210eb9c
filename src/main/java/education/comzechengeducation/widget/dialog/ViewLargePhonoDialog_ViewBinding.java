/*
 * Connects ViewLargePhonoDialog's image and layout fields to their views and sends clicks on both
 * to its onClickListener. The constructor finds each required view and casts it into the dialog's
 * field. It also keeps the view in its own field and attaches a debouncing click listener. unbind
 * clears the dialog fields, then uses the kept views to remove those listeners. It throws if
 * called twice.
 */
package education.comzechengeducation.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class ViewLargePhonoDialog_ViewBinding implements Unbinder {
  private ViewLargePhonoDialog target;

  /**
   * Keeps the photo view so unbind can detach its listener after the dialog's field is nulled.
   */
  private View view7f090275;

  private View view7f09048a;

  @UiThread
  public ViewLargePhonoDialog_ViewBinding(ViewLargePhonoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewLargePhonoDialog_ViewBinding(final ViewLargePhonoDialog target, View source) {
    this.target = target;

    View view;
    // Throws if iv_big_phono is missing; castView then checks it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_big_phono, "field 'mIvBigPhoto' and method 'onClickListener'");
    target.mIvBigPhoto = Utils.castView(view, R.id.iv_big_phono, "field 'mIvBigPhoto'", ImageView.class);
    view7f090275 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls dismiss only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRelativeLayout, "field 'mRelativeLayout' and method 'onClickListener'");
    target.mRelativeLayout = Utils.castView(view, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    view7f09048a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewLargePhonoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBigPhoto = null;
    target.mRelativeLayout = null;

    // Removing listeners stops the views holding the dialog through the anonymous classes.
    view7f090275.setOnClickListener(null);
    view7f090275 = null;
    view7f09048a.setOnClickListener(null);
    view7f09048a = null;
  }
}
