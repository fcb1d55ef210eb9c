/*
 * Finds the dialog's view fields in a root view and stores them on the dialog. It attaches
 * debounced click handlers to the close and submit buttons, and both handlers call
 * onClickListener. unbind nulls every field, detaches both handlers, and throws if it is called a
 * second time. A lookup fails and throws if any required id is missing from the root view.
 */
package education.comzechengeducation.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class SeeMedalDialog_ViewBinding implements Unbinder {
  private SeeMedalDialog target;

  /**
   * Kept so that unbind can remove the close button's click handler.
   */
  private View closeView;

  private View submitView;

  @UiThread
  public SeeMedalDialog_ViewBinding(SeeMedalDialog target) {
    // Searches the dialog's whole window, so the dialog's content must already be in the window
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeMedalDialog_ViewBinding(final SeeMedalDialog target, View source) {
    this.target = target;

    View view;
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mIvMedalIcon = Utils.findRequiredViewAsType(source, R.id.iv_medal_icon, "field 'mIvMedalIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'mTvTask'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mConstraintLayout1 = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout1, "field 'mConstraintLayout1'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickListener'");
    closeView = view;
    // Debouncing ignores rapid repeat taps instead of handling each one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClickListener'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeMedalDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout = null;
    target.mRecyclerView = null;
    target.mIvMedalIcon = null;
    target.mTvTitle = null;
    target.mTvTask = null;
    target.mTvCount = null;
    target.mConstraintLayout1 = null;

    // Each handler is removed before its reference is dropped, so the buttons stop calling into
    // the unbound dialog.
    closeView.setOnClickListener(null);
    closeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
