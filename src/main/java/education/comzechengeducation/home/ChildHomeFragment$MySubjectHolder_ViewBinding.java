/*
 * Binds a LinearLayout and a subject-name TextView onto ChildHomeFragment.MySubjectHolder from a
 * root view, and nulls both on unbind.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class ChildHomeFragment$MySubjectHolder_ViewBinding implements Unbinder {
  private ChildHomeFragment.MySubjectHolder target;

  /**
   * Both lookups go through findRequiredViewAsType, so construction throws IllegalStateException
   * when either ID is absent under source or has another type.
   */
  @UiThread
  public ChildHomeFragment$MySubjectHolder_ViewBinding(ChildHomeFragment.MySubjectHolder target,
      View source) {
    this.target = target;

    target.mLinearGoodCourseMore = Utils.findRequiredViewAsType(source, R.id.linear_good_course_more, "field 'mLinearGoodCourseMore'", LinearLayout.class);
    target.mTextSubjectName = Utils.findRequiredViewAsType(source, R.id.text_subject_name, "field 'mTextSubjectName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // After the first unbind, target is null and any further call throws.
    ChildHomeFragment.MySubjectHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearGoodCourseMore = null;
    target.mTextSubjectName = null;
  }
}
