/*
 * Binds the single good-course RecyclerView of JiNengHomeFragment.MyPreferredOpenCourseHolder from
 * its item view and clears it in unbind.
 */
package education.comzechengeducation.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class JiNengHomeFragment$MyPreferredOpenCourseHolder_ViewBinding implements Unbinder {
  private JiNengHomeFragment.MyPreferredOpenCourseHolder target;

  @UiThread
  public JiNengHomeFragment$MyPreferredOpenCourseHolder_ViewBinding(
      JiNengHomeFragment.MyPreferredOpenCourseHolder target, View source) {
    this.target = target;

    // Shares the recycler_good_course id with the banner holder binding, but asks only for a
    // RecyclerView rather than a GestureRecyclerView.
    target.mRecyclerGoodCourse = Utils.findRequiredViewAsType(source, R.id.recycler_good_course, "field 'mRecyclerGoodCourse'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiNengHomeFragment.MyPreferredOpenCourseHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerGoodCourse = null;
  }
}
