/*
 * Fills a CustomizedListActivity's title bar and list fields from its view tree, and clears them
 * on unbind, which may be called only once.
 */
package education.comzechengeducation.question.customized;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.TitleView;

public class CustomizedListActivity_ViewBinding implements Unbinder {
  private CustomizedListActivity target;

  @UiThread
  public CustomizedListActivity_ViewBinding(CustomizedListActivity target) {
    // With no root given, the search covers the whole window through its decor view, so this works
    // once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomizedListActivity_ViewBinding(CustomizedListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or its view is not of the requested type,
    // so the layout must contain both views.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomizedListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mRecyclerView = null;
  }
}
