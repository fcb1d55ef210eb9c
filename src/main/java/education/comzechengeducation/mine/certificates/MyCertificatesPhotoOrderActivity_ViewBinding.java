/*
 * Fills the four screen-level view fields of MyCertificatesPhotoOrderActivity and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, so it works only
 * after setContentView has inflated the layout. That is why onCreate calls ButterKnife.bind after
 * setContentView. The two-argument form searches any root view it is given.
 */
package education.comzechengeducation.mine.certificates;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

public class MyCertificatesPhotoOrderActivity_ViewBinding implements Unbinder {
  private MyCertificatesPhotoOrderActivity target;

  @UiThread
  public MyCertificatesPhotoOrderActivity_ViewBinding(MyCertificatesPhotoOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCertificatesPhotoOrderActivity_ViewBinding(MyCertificatesPhotoOrderActivity target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another type, so a layout without,
    // say, the refresh or empty-state view stops binding at once.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLoadMoreLayout, "field 'mRefreshLoadMoreLayout'", RefreshLoadMoreLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mClNotContent = Utils.findRequiredViewAsType(source, R.id.cl_not_content, "field 'mClNotContent'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCertificatesPhotoOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw on the check above rather than clearing the
    // fields twice.
    this.target = null;

    target.mTitleView = null;
    target.mRefreshLoadMoreLayout = null;
    target.mRecyclerView = null;
    target.mClNotContent = null;
  }
}
