/*
 * Attaches the fragment's four view fields to views in the given root by id, and sets them to null
 * again on unbind. findRequiredViewAsType fails when an id is missing or its view has another
 * type.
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
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

public class KechengTypeFragment_ViewBinding implements Unbinder {
  private KechengTypeFragment target;

  @UiThread
  public KechengTypeFragment_ViewBinding(KechengTypeFragment target, View source) {
    this.target = target;

    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLoadMoreLayout, "field 'mRefreshLoadMoreLayout'", RefreshLoadMoreLayout.class);
    target.mClNotContent = Utils.findRequiredViewAsType(source, R.id.cl_not_content, "field 'mClNotContent'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KechengTypeFragment target = this.target;
    // Only the first unbind succeeds; the target reference is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout = null;
    target.mRecyclerView = null;
    target.mRefreshLoadMoreLayout = null;
    target.mClNotContent = null;
  }
}
