/*
 * Binds the album list screen's five views to the activity's fields by id. The one-argument
 * constructor searches the window's decor view, while the two-argument form takes any root. unbind
 * nulls each field and drops the target. A second unbind throws instead of doing nothing.
 */
package education.comzechengeducation.circle;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

public class AlbumListActivity_ViewBinding implements Unbinder {
  private AlbumListActivity target;

  @UiThread
  public AlbumListActivity_ViewBinding(AlbumListActivity target) {
    // The decor view is the whole window, so every id below must be somewhere in the content set
    // before binding; onCreate calls setContentView first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlbumListActivity_ViewBinding(AlbumListActivity target, View source) {
    this.target = target;

    // Each lookup fails fast with the field name if its id is missing or its view has another
    // type, so layout edits surface at bind time.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLoadMoreLayout, "field 'mRefreshLoadMoreLayout'", RefreshLoadMoreLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mClNotContent = Utils.findRequiredViewAsType(source, R.id.cl_not_content, "field 'mClNotContent'", ConstraintLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumListActivity target = this.target;
    // Clearing target on the first call is what makes a repeat call detectable here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mRefreshLoadMoreLayout = null;
    target.mRecyclerView = null;
    target.mClNotContent = null;
    target.mTvContent = null;
  }
}
