/*
 * Binds the download detail screen's views into fields of the given DownloadDetailActivity and
 * sends clicks on three views to its onclick method. Unbind reverses both steps. The constructor
 * looks up each view by resource id under the source view and casts it to the declared type. It
 * keeps private references to the three clickable views so that unbind can detach their listeners.
 * Each binding must be cleared exactly once, because unbind nulls target and a second call throws.
 */
package education.comzechengeducation.study.download;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.SlideRecyclerView;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

public class DownloadDetailActivity_ViewBinding implements Unbinder {
  private DownloadDetailActivity target;

  /**
   * These references exist so unbind can reach every clickable view, including the
   * mConstraintLayout view, which has no field in the activity.
   */
  private View tvAllView;

  private View tvDeleteView;

  private View constraintLayoutView;

  @UiThread
  public DownloadDetailActivity_ViewBinding(DownloadDetailActivity target) {
    // The window's decor view is used as the search root, so this must run after setContentView;
    // otherwise the required lookups fail and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadDetailActivity_ViewBinding(final DownloadDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLoadMoreLayout, "field 'mRefreshLoadMoreLayout'", RefreshLoadMoreLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", SlideRecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    // tv_all is both a field and a click target, so it is found once as a plain View and then
    // cast. The field and the listener therefore share one instance.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onclick'");
    target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
    tvAllView = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession before
    // forwarding to onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delect, "field 'mTvDelect' and method 'onclick'");
    target.mTvDelect = Utils.castView(view, R.id.tv_delect, "field 'mTvDelect'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    // This view is looked up only to attach the shared onclick handler; nothing is assigned on the
    // activity.
    view = Utils.findRequiredView(source, R.id.mConstraintLayout, "method 'onclick'");
    constraintLayoutView = view;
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
    DownloadDetailActivity target = this.target;
    // target is nulled straight after this check, so any later unbind call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLoadMoreLayout = null;
    target.mRecyclerView = null;
    target.mLinearLayout = null;
    target.mTitleView = null;
    target.mTvAll = null;
    target.mTvDelect = null;
    target.mTvFileSize = null;
    target.mTvEndTime = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    constraintLayoutView.setOnClickListener(null);
    constraintLayoutView = null;
  }
}
