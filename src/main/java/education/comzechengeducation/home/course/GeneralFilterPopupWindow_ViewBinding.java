/*
 * Wires a GeneralFilterPopupWindow to its layout. Five views are looked up and assigned to its
 * fields, and the reset and submit buttons are both routed to the window's onclick method through
 * debouncing click listeners. The two button views are kept so that unbind can detach those
 * listeners as well as clear the fields.
 */
package education.comzechengeducation.home.course;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class GeneralFilterPopupWindow_ViewBinding implements Unbinder {
  private GeneralFilterPopupWindow target;

  /**
   * The reset button, held only so that unbind can remove its click listener.
   */
  private View view1;

  /**
   * The submit button, kept for the same reason as the reset button.
   */
  private View view2;

  @UiThread
  public GeneralFilterPopupWindow_ViewBinding(final GeneralFilterPopupWindow target, View source) {
    this.target = target;

    View view;
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mLinearLayout1 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout1, "field 'mLinearLayout1'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mBackgroundView = Utils.findRequiredView(source, R.id.background, "field 'mBackgroundView'");
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
    // Both buttons call the same onclick, which receives the clicked view; that view is what tells
    // reset and submit apart.
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onclick'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onclick'");
    view2 = view;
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
    GeneralFilterPopupWindow target = this.target;
    // A second call throws, because the target is cleared first and the binding keeps no reference
    // to the window afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout = null;
    target.mLinearLayout1 = null;
    target.mRecyclerView = null;
    target.mBackgroundView = null;
    target.mView = null;

    // Removing the listeners means the buttons no longer call into the window once it is unbound.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
