/*
 * Binds the one title TextView of an AllCourseActivity.MyScreenHolder by resource id and throws if
 * that view is missing or of another class. unbind clears the field, and a second unbind throws
 * IllegalStateException because target is already null.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class AllCourseActivity$MyScreenHolder_ViewBinding implements Unbinder {
  private AllCourseActivity.MyScreenHolder target;

  @UiThread
  public AllCourseActivity$MyScreenHolder_ViewBinding(AllCourseActivity.MyScreenHolder target,
      View source) {
    this.target = target;

    target.mTextAllCourseScreenTitle = Utils.findRequiredViewAsType(source, R.id.text_all_course_screen_title, "field 'mTextAllCourseScreenTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCourseActivity.MyScreenHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextAllCourseScreenTitle = null;
  }
}
