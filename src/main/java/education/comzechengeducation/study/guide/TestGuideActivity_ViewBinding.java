/*
 * Binds TestGuideActivity's titleView and mRecyclerView fields from the view tree and nulls them
 * on unbind; there are no click bindings. The one-argument constructor searches the activity's
 * whole window, and a missing view or wrong type throws at bind time.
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

public class TestGuideActivity_ViewBinding implements Unbinder {
  private TestGuideActivity target;

  @UiThread
  public TestGuideActivity_ViewBinding(TestGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestGuideActivity_ViewBinding(TestGuideActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestGuideActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mRecyclerView = null;
  }
}
