/*
 * Binds LearningObjectivesActivity's mRecyclerView field to the R.id.mRecyclerView view, then
 * clears it in unbind. Each instance holds the activity from construction until unbind.
 */
package education.comzechengeducation.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class LearningObjectivesActivity_ViewBinding implements Unbinder {
  private LearningObjectivesActivity activity;

  @UiThread
  public LearningObjectivesActivity_ViewBinding(LearningObjectivesActivity learningObjectivesActivity) {
    // Searches from the window's decor view, so the lookup covers the whole activity layout.
    this(learningObjectivesActivity, learningObjectivesActivity.getWindow().getDecorView());
  }

  @UiThread
  public LearningObjectivesActivity_ViewBinding(LearningObjectivesActivity target, View source) {
    this.activity = target;

    // Throws if no matching view exists under source.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningObjectivesActivity target = this.activity;
    // Nulling activity below makes a second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mRecyclerView = null;
  }
}
