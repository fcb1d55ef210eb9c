/*
 * Binds the chapter RecyclerView of SeeDataDialog by id and routes taps on the close image to
 * onclick, which dismisses the dialog, through a debouncing listener. unbind clears the list field
 * and the close listener and throws if it is called a second time. The chapter and file holders
 * are bound by their own binding classes.
 */
package education.comzechengeducation.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class SeeDataDialog_ViewBinding implements Unbinder {
  private SeeDataDialog target;

  private View viewIvClose;

  @UiThread
  public SeeDataDialog_ViewBinding(SeeDataDialog target) {
    // When no source view is passed, the window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeDataDialog_ViewBinding(final SeeDataDialog target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onclick'");
    viewIvClose = view;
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
    SeeDataDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Removing the listener stops the close image from holding a reference to the dialog.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
