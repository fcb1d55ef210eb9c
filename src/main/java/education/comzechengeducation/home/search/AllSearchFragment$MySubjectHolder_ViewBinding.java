/*
 * Binds a MySubjectHolder's LinearLayout and two TextViews from a source view: the "more" row, the
 * "more" text and the subject name. unbind sets all three fields back to null once.
 */
package education.comzechengeducation.home.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class AllSearchFragment$MySubjectHolder_ViewBinding implements Unbinder {
  private AllSearchFragment.MySubjectHolder target;

  @UiThread
  public AllSearchFragment$MySubjectHolder_ViewBinding(AllSearchFragment.MySubjectHolder target,
      View source) {
    this.target = target;

    // The view with this id must be a LinearLayout. Any other type makes the constructor throw
    // before the two TextViews are bound.
    target.mLinearGoodCourseMore = Utils.findRequiredViewAsType(source, R.id.linear_good_course_more, "field 'mLinearGoodCourseMore'", LinearLayout.class);
    target.mTextSubjectMore = Utils.findRequiredViewAsType(source, R.id.text_subject_more, "field 'mTextSubjectMore'", TextView.class);
    target.mTextSubjectName = Utils.findRequiredViewAsType(source, R.id.text_subject_name, "field 'mTextSubjectName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllSearchFragment.MySubjectHolder target = this.target;
    // Guards against reuse. Target was nulled by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing releases the holder's view references. The fields stay null until a new binding is
    // built.
    target.mLinearGoodCourseMore = null;
    target.mTextSubjectMore = null;
    target.mTextSubjectName = null;
  }
}
