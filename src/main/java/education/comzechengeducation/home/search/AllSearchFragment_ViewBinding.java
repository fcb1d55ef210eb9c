/*
 * Binds the fragment's own views from its source view and releases them in unbind. The views are a
 * RecyclerView and a ConstraintLayout, plus an ImageView and a TextView. The lookups are scoped to
 * that source, so the id mRecyclerView here is separate from the one found inside item holder
 * views.
 */
package education.comzechengeducation.home.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class AllSearchFragment_ViewBinding implements Unbinder {
  private AllSearchFragment target;

  @UiThread
  public AllSearchFragment_ViewBinding(AllSearchFragment target, View source) {
    this.target = target;

    // Each view must be present with the stated type, or the constructor throws
    // IllegalStateException naming the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mClNotContent = Utils.findRequiredViewAsType(source, R.id.cl_not_content, "field 'mClNotContent'", ConstraintLayout.class);
    target.mIvNotQuizIcon = Utils.findRequiredViewAsType(source, R.id.iv_not_quiz_icon, "field 'mIvNotQuizIcon'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the guard above reject any second unbind.
    this.target = null;

    // After this the fragment's view fields are null until a new binding assigns them.
    target.mRecyclerView = null;
    target.mClNotContent = null;
    target.mIvNotQuizIcon = null;
    target.mTvContent = null;
  }
}
