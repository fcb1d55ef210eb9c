/*
 * Binds AllSearchDefaultFragment's mRecyclerView from the given root view, throwing if
 * R.id.mRecyclerView is absent. unbind nulls that field and the stored target, so calling it a
 * second time throws IllegalStateException.
 */
package education.comzechengeducation.home.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class AllSearchDefaultFragment_ViewBinding implements Unbinder {
  private AllSearchDefaultFragment target;

  @UiThread
  public AllSearchDefaultFragment_ViewBinding(AllSearchDefaultFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllSearchDefaultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
