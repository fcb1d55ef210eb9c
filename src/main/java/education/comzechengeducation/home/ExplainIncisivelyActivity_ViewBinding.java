/*
 * Fills the activity's one RecyclerView field from its layout and clears it again on unbind. The
 * single-argument constructor searches the window's decor view, and the binding can be cleared
 * only once.
 */
package education.comzechengeducation.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class ExplainIncisivelyActivity_ViewBinding implements Unbinder {
  private ExplainIncisivelyActivity target;

  @UiThread
  public ExplainIncisivelyActivity_ViewBinding(ExplainIncisivelyActivity target) {
    // Only valid after setContentView, since the id is looked up in the window's current view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExplainIncisivelyActivity_ViewBinding(ExplainIncisivelyActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExplainIncisivelyActivity target = this.target;
    // A null target means the binding was already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
