/*
 * Connects a MyHolder to its row view. The constructor finds the title TextView and the nested
 * RecyclerView by id under the given root and stores them in the holder's fields. unbind clears
 * those fields again, and it may run only once per binding.
 */
package education.comzechengeducation.question.customized;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class CustomizedListActivity$MyHolder_ViewBinding implements Unbinder {
  private CustomizedListActivity.MyHolder target;

  @UiThread
  public CustomizedListActivity$MyHolder_ViewBinding(CustomizedListActivity.MyHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomizedListActivity.MyHolder target = this.target;
    // A second unbind call fails here because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerView = null;
  }
}
