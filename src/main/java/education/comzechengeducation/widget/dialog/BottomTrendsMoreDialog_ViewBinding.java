/*
 * Binds the trends sheet's views to its fields and sends clicks on action 1, action 2 and cancel
 * to its onClickListener. The fields are filled in the constructor and cleared by unbind, which
 * works once per instance.
 */
package education.comzechengeducation.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class BottomTrendsMoreDialog_ViewBinding implements Unbinder {
  private BottomTrendsMoreDialog target;

  private View tvAction1View;
  private View tvAction2View;
  private View tvCancelView;

  @UiThread
  public BottomTrendsMoreDialog_ViewBinding(BottomTrendsMoreDialog target) {
    // Uses the dialog window's decor view as the search root. The dialog itself binds with its
    // inflated view and so reaches the two-argument constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottomTrendsMoreDialog_ViewBinding(final BottomTrendsMoreDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup that fails if the layout lacks this id. The description text names the
    // field and method that need the view.
    view = Utils.findRequiredView(source, R.id.tv_action_1, "field 'mTvAction1' and method 'onClickListener'");
    target.mTvAction1 = Utils.castView(view, R.id.tv_action_1, "field 'mTvAction1'", TextView.class);
    tvAction1View = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so one gesture
    // cannot launch two reports or deletes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'mTvAction2' and method 'onClickListener'");
    target.mTvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'mTvAction2'", TextView.class);
    tvAction2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    // Bound as a plain View with no click listener; the dialog only changes its visibility.
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
    // Cancel has no field and is kept here only so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClickListener'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomTrendsMoreDialog target = this.target;
    // A second unbind fails here instead of clearing the fields of a dialog that may have been
    // bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAction1 = null;
    target.mTvAction2 = null;
    target.mView = null;

    // Detaching the listeners drops their references to the dialog after the bindings are cleared.
    tvAction1View.setOnClickListener(null);
    tvAction1View = null;
    tvAction2View.setOnClickListener(null);
    tvAction2View = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
