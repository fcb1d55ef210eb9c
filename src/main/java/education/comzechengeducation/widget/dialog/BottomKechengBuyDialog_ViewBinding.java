/*
 * Attaches BottomKechengBuyDialog's onclick to its close, add-address and submit views, and
 * detaches it again in unbind. None of these views is stored in the dialog; they are kept here
 * only so unbind can reach them.
 */
package education.comzechengeducation.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class BottomKechengBuyDialog_ViewBinding implements Unbinder {
  private BottomKechengBuyDialog target;

  private View closeView;
  private View addAddressView;
  private View submitView;

  @UiThread
  public BottomKechengBuyDialog_ViewBinding(BottomKechengBuyDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottomKechengBuyDialog_ViewBinding(final BottomKechengBuyDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.iv_buy_kecheng_close, "method 'onclick'");
    closeView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
    // double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_address, "method 'onclick'");
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onclick'");
    submitView = view;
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
    BottomKechengBuyDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops their reference to the dialog, so clicks on these views no
    // longer reach it.
    closeView.setOnClickListener(null);
    closeView = null;
    addAddressView.setOnClickListener(null);
    addAddressView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
