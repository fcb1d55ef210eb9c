/*
 * Binds TestGuideListActivity's titleView and mRecyclerView fields from the view tree and nulls
 * them on unbind, with no click handlers. The lookups throw during binding if either id is missing
 * or has the wrong type. The activity must have set its content before the one-argument
 * constructor runs.
 */
package education.comzechengeducation.study.guide;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.TitleView;

public class TestGuideListActivity_ViewBinding implements Unbinder {
  private TestGuideListActivity target;

  @UiThread
  public TestGuideListActivity_ViewBinding(TestGuideListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestGuideListActivity_ViewBinding(TestGuideListActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestGuideListActivity target = this.target;
    // target is cleared right after this check, so calling unbind again throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mRecyclerView = null;
  }
}
