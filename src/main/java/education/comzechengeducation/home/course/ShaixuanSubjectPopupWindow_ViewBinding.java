/*
 * Connects the popup to its inflated layout. The constructor fills the panel, list and mask fields
 * and routes clicks on the reset and submit views to the popup's onclick. It keeps those two views
 * so unbind can detach their listeners. unbind may run once; a second call throws.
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

public class ShaixuanSubjectPopupWindow_ViewBinding implements Unbinder {
  private ShaixuanSubjectPopupWindow target;

  private View viewTvReset;

  private View viewTvSubmit;

  @UiThread
  public ShaixuanSubjectPopupWindow_ViewBinding(final ShaixuanSubjectPopupWindow target,
      View source) {
    this.target = target;

    View view;
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mBackgroundView = Utils.findRequiredView(source, R.id.background, "field 'mBackgroundView'");
    // Both buttons share one handler, and onclick tells them apart by view id.
    // DebouncingOnClickListener drops clicks that arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onclick'");
    viewTvReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onclick'");
    viewTvSubmit = view;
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
    ShaixuanSubjectPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout = null;
    target.mRecyclerView = null;
    target.mBackgroundView = null;

    // Removing the listeners means the buttons no longer reference the popup once unbound.
    viewTvReset.setOnClickListener(null);
    viewTvReset = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
