/*
 * Connects BottomActionDialog's two TextView fields and its three tappable rows to a view tree.
 * Each tap goes through a debouncing listener to target.onClickListener, which tells the rows
 * apart by view id. unbind clears the fields and listeners, and it may run only once per binding.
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

public class BottomActionDialog_ViewBinding implements Unbinder {
  private BottomActionDialog target;

  private View actionOneView;

  private View actionTwoView;

  private View cancelView;

  @UiThread
  public BottomActionDialog_ViewBinding(BottomActionDialog target) {
    // Uses the dialog window's decor view as the tree to search, so the window must already exist.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottomActionDialog_ViewBinding(final BottomActionDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_action_1, "field 'mTvAction1' and method 'onClickListener'");
    target.mTvAction1 = Utils.castView(view, R.id.tv_action_1, "field 'mTvAction1'", TextView.class);
    actionOneView = view;
    // Debouncing drops a click that arrives before the previous one has been handled, so a double
    // tap does not dismiss and call back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'mTvAction2' and method 'onClickListener'");
    target.mTvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'mTvAction2'", TextView.class);
    actionTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // Cancel has no field, only a click handler. Just its view is kept, so unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClickListener'");
    cancelView = view;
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
    BottomActionDialog target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAction1 = null;
    target.mTvAction2 = null;

    // Removing the listeners drops the anonymous classes' hold on target.
    actionOneView.setOnClickListener(null);
    actionOneView = null;
    actionTwoView.setOnClickListener(null);
    actionTwoView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
