/*
 * Binds a DownloadActivity to its layout. The constructor finds each required view by id in a
 * source view and stores it in the activity's fields. It also attaches debounced click listeners
 * to the tv_all and tv_delect views, and both listeners forward to the activity's onclick. unbind
 * undoes all of this, nulling the view fields and detaching the listeners.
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

public class DownloadActivity_ViewBinding implements Unbinder {
  private DownloadActivity activity;

  /**
   * Holds the clickable views so unbind can still reach them to remove their listeners after the
   * activity's fields are nulled.
   */
  private View tvAllView;
  private View tvDelectView;

  @UiThread
  public DownloadActivity_ViewBinding(DownloadActivity activity) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public DownloadActivity_ViewBinding(final DownloadActivity activity, View source) {
    this.activity = activity;

    activity.mRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLoadMoreLayout, "field 'mRefreshLoadMoreLayout'", RefreshLoadMoreLayout.class);
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", SlideRecyclerView.class);
    activity.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    activity.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    View view;
    // findRequiredView throws if the id is absent, and its message names both the field and the
    // onclick method.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onclick'");
    activity.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
    tvAllView = view;
    // The debouncing listener ignores clicks that follow too soon after one it handled, so rapid
    // taps don't call onclick repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        activity.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delect, "field 'mTvDelect' and method 'onclick'");
    activity.mTvDelect = Utils.castView(view, R.id.tv_delect, "field 'mTvDelect'", TextView.class);
    tvDelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        activity.onclick(v);
      }
    });
    activity.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadActivity activity = this.activity;
    // A null reference means unbind already ran, so a second call fails here.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mRefreshLoadMoreLayout = null;
    activity.mRecyclerView = null;
    activity.mLinearLayout = null;
    activity.mTitleView = null;
    activity.mTvAll = null;
    activity.mTvDelect = null;
    activity.mTvFileSize = null;

    // Detaching the listeners drops the anonymous classes that still reference the activity.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvDelectView.setOnClickListener(null);
    tvDelectView = null;
  }
}
