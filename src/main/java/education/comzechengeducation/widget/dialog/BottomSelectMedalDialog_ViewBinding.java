/*
 * Binds a BottomSelectMedalDialog to its layout. It assigns the list and submit fields and routes
 * taps on the submit and cancel views, through debounced listeners, to the dialog's onclick.
 * unbind clears those fields and listeners once; a second call throws.
 */
package education.comzechengeducation.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class BottomSelectMedalDialog_ViewBinding implements Unbinder {
  private BottomSelectMedalDialog target;

  private View tvSubmitView;
  private View tvCancelView;

  @UiThread
  public BottomSelectMedalDialog_ViewBinding(BottomSelectMedalDialog target) {
    // Searches the dialog's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottomSelectMedalDialog_ViewBinding(final BottomSelectMedalDialog target, View source) {

    View view;
    this.target = target;

    // The list is only assigned here and gets no listener.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onclick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    // Cancel has no field, so its view is kept here only for unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onclick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });

  }

  @Override
  @CallSuper
  public void unbind() {

    View view;
    BottomSelectMedalDialog target = this.target;
    // Guards against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvSubmit = null;
    view = tvSubmitView;
    view.setOnClickListener(null);
    tvSubmitView = null;
    view = tvCancelView;
    view.setOnClickListener(null);
    tvCancelView = null;

  }
}
