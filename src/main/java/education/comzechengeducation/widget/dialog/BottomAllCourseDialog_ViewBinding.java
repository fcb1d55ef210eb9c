/*
 * Binds the dialog's two linear layouts, its list and its close image to the dialog's fields, and
 * sends taps on the reset and submit views to its onclick(View). unbind clears those fields and
 * listeners, and it throws if run twice.
 */
package education.comzechengeducation.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class BottomAllCourseDialog_ViewBinding implements Unbinder {
  private BottomAllCourseDialog target;

  private View viewReset;

  private View viewSubmit;

  @UiThread
  public BottomAllCourseDialog_ViewBinding(BottomAllCourseDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottomAllCourseDialog_ViewBinding(final BottomAllCourseDialog target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is not the stated
    // type, so the layout must contain all four views.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mLinearLayout1 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout1, "field 'mLinearLayout1'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The close image is only stored; no click handler is attached to it here.
    target.mImageClose = Utils.findRequiredViewAsType(source, R.id.image_close, "field 'mImageClose'", ImageView.class);
    View view;
    // Reset and submit are tracked only in this class; the target has no field for them.
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onclick'");
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onclick'");
    viewSubmit = view;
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
    BottomAllCourseDialog target = this.target;
    // target is cleared before the fields, so a repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout = null;
    target.mLinearLayout1 = null;
    target.mRecyclerView = null;
    target.mImageClose = null;

    // Removing the listeners releases the target that each anonymous class captured.
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
