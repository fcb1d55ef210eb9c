/*
 * Connects an OfflineTypeActivity to five views in its layout and releases them again. The
 * one-argument constructor uses the window's decor view as the search root and hands off to the
 * two-argument one, which looks up each id and writes the matching activity field. unbind clears
 * the stored target first and then sets those same five fields back to null, so each binding can
 * be released only once.
 */
package education.comzechengeducation.home.course;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

public class OfflineTypeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as proof that it already ran.
   */
  private OfflineTypeActivity mTarget;

  @UiThread
  public OfflineTypeActivity_ViewBinding(OfflineTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineTypeActivity_ViewBinding(OfflineTypeActivity target, View source) {
    this.mTarget = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing from the
    // layout or the view has another type, so a layout mismatch fails at bind time.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mRecyclerLiveTrailer = Utils.findRequiredViewAsType(source, R.id.recycler_live_trailer, "field 'mRecyclerLiveTrailer'", RecyclerView.class);
    target.mRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLoadMoreLayout, "field 'mRefreshLoadMoreLayout'", RefreshLoadMoreLayout.class);
    target.mClNotContent = Utils.findRequiredViewAsType(source, R.id.cl_not_content, "field 'mClNotContent'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineTypeActivity target = mTarget;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    mTarget = null;

    target.mTitleView = null;
    target.mLinearLayout = null;
    target.mRecyclerLiveTrailer = null;
    target.mRefreshLoadMoreLayout = null;
    target.mClNotContent = null;
  }
}
