/*
 * Fills the name, "more" text and "more" container fields of LiveSearchFragment.MySubjectHolder
 * from a row view, and nulls them on unbind. Every lookup is required, so a row view lacking any
 * of the three ids makes the constructor throw.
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

public class LiveSearchFragment$MySubjectHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check there turns a repeat call into an IllegalStateException.
   */
  private LiveSearchFragment.MySubjectHolder target;

  @UiThread
  public LiveSearchFragment$MySubjectHolder_ViewBinding(LiveSearchFragment.MySubjectHolder target, View source) {
    this.target = target;

    // linear_good_course_more must be a LinearLayout in the row view, or this lookup throws.
    target.mLinearGoodCourseMore = Utils.findRequiredViewAsType(source, R.id.linear_good_course_more, "field 'mLinearGoodCourseMore'", LinearLayout.class);
    target.mTextSubjectMore = Utils.findRequiredViewAsType(source, R.id.text_subject_more, "field 'mTextSubjectMore'", TextView.class);
    target.mTextSubjectName = Utils.findRequiredViewAsType(source, R.id.text_subject_name, "field 'mTextSubjectName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveSearchFragment.MySubjectHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearGoodCourseMore = null;
    target.mTextSubjectMore = null;
    target.mTextSubjectName = null;
  }
}
