/*
 * Binds the download management screen's views into fields of the given DownloadManageActivity and
 * sends clicks on tv_all and tv_delect to its onclick method. Unbind nulls those fields and
 * detaches both listeners. The lookups resolve ids under the source view and throw at bind time if
 * a view is missing or has the wrong type. A second unbind throws because target is already null.
 */
package education.comzechengeducation.study.download;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.SlideRecyclerView;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

public class DownloadManageActivity_ViewBinding implements Unbinder {
  private DownloadManageActivity target;

  /**
   * These references are kept only so unbind can detach the click listeners. Only tv_all and
   * tv_delect get click handlers in this binding.
   */
  private View tvAllView;

  private View tvDeleteView;

  @UiThread
  public DownloadManageActivity_ViewBinding(DownloadManageActivity target) {
    // The whole window is searched, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadManageActivity_ViewBinding(final DownloadManageActivity target, View source) {
    this.target = target;

    View view;
    target.mRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLoadMoreLayout, "field 'mRefreshLoadMoreLayout'", RefreshLoadMoreLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", SlideRecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    // The view is found once and then cast, so the same instance fills mTvAll and receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onclick'");
    target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
    tvAllView = view;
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
    // cl_not_content must be a ConstraintLayout; any other view type under that id makes the cast
    // throw during binding.
    target.mClNotContent = Utils.findRequiredViewAsType(source, R.id.cl_not_content, "field 'mClNotContent'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadManageActivity target = this.target;
    // The activity reference is cleared before the fields, so repeated unbind calls fail here
    // rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLoadMoreLayout = null;
    target.mRecyclerView = null;
    target.mLinearLayout = null;
    target.mTitleView = null;
    target.mTvAll = null;
    target.mTvDelect = null;
    target.mTvFileSize = null;
    target.mClNotContent = null;

    // Detaching the listeners releases the anonymous classes, which hold the activity.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
