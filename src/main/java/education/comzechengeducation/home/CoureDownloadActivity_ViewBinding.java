/*
 * Binds a recycler view, a clickable linear layout and an available-space label into
 * CoureDownloadActivity, and routes clicks on that layout and on tv_download to the activity's
 * onclick. unbind nulls the three fields, detaches both listeners and throws if it is called a
 * second time.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class CoureDownloadActivity_ViewBinding implements Unbinder {
  private CoureDownloadActivity target;

  /**
   * Held so unbind can detach the listener. tv_download has no activity field, so viewTvDownload
   * is the only reference to it here.
   */
  private View viewLinearLayout;

  private View viewTvDownload;

  @UiThread
  public CoureDownloadActivity_ViewBinding(CoureDownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoureDownloadActivity_ViewBinding(final CoureDownloadActivity target, View source) {
    this.target = target;

    View view;
    // The one-argument constructor looks these ids up in the window's decor view, so the layout
    // must already be set.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mLinearLayout, "field 'mLinearLayout' and method 'onclick'");
    target.mLinearLayout = Utils.castView(view, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    viewLinearLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.TvAvailableSpace = Utils.findRequiredViewAsType(source, R.id.tv_available_space, "field 'TvAvailableSpace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_download, "method 'onclick'");
    viewTvDownload = view;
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
    CoureDownloadActivity target = this.target;
    // Thrown when unbind runs a second time, because target was nulled on the first run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLinearLayout = null;
    target.TvAvailableSpace = null;

    // The anonymous listeners capture target, so removing them stops the views from referencing
    // the activity.
    viewLinearLayout.setOnClickListener(null);
    viewLinearLayout = null;
    viewTvDownload.setOnClickListener(null);
    viewTvDownload = null;
  }
}
