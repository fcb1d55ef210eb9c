/*
 * Connects a SelectAddressDialog to its views. Each annotated field is filled from the given root
 * view, and taps on the three header rows and the close button are routed to the dialog's onclick,
 * which chooses the action by view id. The clicked views are kept in fields so that unbind can
 * detach their listeners after nulling the dialog's fields. Unbind may run once; a second call
 * throws.
 */
package education.comzechengeducation.widget.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class SelectAddressDialog_ViewBinding implements Unbinder {
  private SelectAddressDialog target;

  /**
   * These views are kept only so that unbind can remove their click listeners. The close button
   * has no field in the dialog.
   */
  private View provinceLayoutView;
  private View cityLayoutView;
  private View areaLayoutView;
  private View closeView;

  @UiThread
  public SelectAddressDialog_ViewBinding(SelectAddressDialog target) {
    // Uses the window's decor view as the root, so the dialog's content must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAddressDialog_ViewBinding(final SelectAddressDialog target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method in the exception thrown when the view is
    // missing. castView then throws if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_province, "field 'mRlProvince' and method 'onclick'");
    target.mRlProvince = Utils.castView(view, R.id.rl_province, "field 'mRlProvince'", RelativeLayout.class);
    provinceLayoutView = view;
    // A click that arrives before the previous debounced click has been handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'mTvProvince'", TextView.class);
    target.mRvProvince = Utils.findRequiredViewAsType(source, R.id.rv_province, "field 'mRvProvince'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'mRlCity' and method 'onclick'");
    target.mRlCity = Utils.castView(view, R.id.rl_city, "field 'mRlCity'", RelativeLayout.class);
    cityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mRvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'mRvCity'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_area, "field 'mRlArea' and method 'onclick'");
    target.mRlArea = Utils.castView(view, R.id.rl_area, "field 'mRlArea'", RelativeLayout.class);
    areaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mRvArea = Utils.findRequiredViewAsType(source, R.id.rv_area, "field 'mRvArea'", RecyclerView.class);
    // The close button needs only a click route, so it is found without a type check and stored
    // only for unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onclick'");
    closeView = view;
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
    SelectAddressDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw instead of touching views that are
    // already nulled.
    this.target = null;

    target.mRlProvince = null;
    target.mTvProvince = null;
    target.mRvProvince = null;
    target.mRlCity = null;
    target.mTvCity = null;
    target.mRvCity = null;
    target.mRlArea = null;
    target.mTvArea = null;
    target.mRvArea = null;

    // Removing the listeners drops the views' reference to the dialog through these listeners.
    provinceLayoutView.setOnClickListener(null);
    provinceLayoutView = null;
    cityLayoutView.setOnClickListener(null);
    cityLayoutView = null;
    areaLayoutView.setOnClickListener(null);
    areaLayoutView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
