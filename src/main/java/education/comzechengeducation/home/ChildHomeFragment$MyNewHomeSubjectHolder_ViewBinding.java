/*
 * Binds a nested RecyclerView and its LinearLayout container onto
 * ChildHomeFragment.MyNewHomeSubjectHolder, and clears both on unbind.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class ChildHomeFragment$MyNewHomeSubjectHolder_ViewBinding implements Unbinder {
  private ChildHomeFragment.MyNewHomeSubjectHolder target;

  /**
   * Both views are required under source. A missing ID, or a view of another type, makes
   * ButterKnife throw IllegalStateException here.
   */
  @UiThread
  public ChildHomeFragment$MyNewHomeSubjectHolder_ViewBinding(
      ChildHomeFragment.MyNewHomeSubjectHolder target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearSubject = Utils.findRequiredViewAsType(source, R.id.linear_subject, "field 'mLinearSubject'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling the stored holder first makes unbind single-use: a repeat call throws rather than
    // clearing again.
    ChildHomeFragment.MyNewHomeSubjectHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLinearSubject = null;
  }
}
