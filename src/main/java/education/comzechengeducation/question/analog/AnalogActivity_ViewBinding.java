/*
 * Wires the three menu entries of AnalogActivity to its onclick method through debounced click
 * listeners, and detaches those listeners on unbind. The one-argument constructor searches the
 * whole window for the views. The view fields are kept so that unbind can clear their listeners.
 */
package education.comzechengeducation.question.analog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class AnalogActivity_ViewBinding implements Unbinder {
  private AnalogActivity target;

  private View layout1View;

  private View layout2View;

  private View layout3View;

  @UiThread
  public AnalogActivity_ViewBinding(AnalogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnalogActivity_ViewBinding(final AnalogActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the quoted text names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.mConstraintLayout1, "method 'onclick'");
    layout1View = view;
    // The debouncing listener drops a tap that arrives right after another, so a quick double tap
    // calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mConstraintLayout2, "method 'onclick'");
    layout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mConstraintLayout3, "method 'onclick'");
    layout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalogActivity target = this.target;
    // A second unbind fails here, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    layout1View.setOnClickListener(null);
    layout1View = null;
    layout2View.setOnClickListener(null);
    layout2View = null;
    layout3View.setOnClickListener(null);
    layout3View = null;
  }
}
