/*
 * Binds the "more" LinearLayout and subject-name TextView of JiNengHomeFragment.MySubjectHolder
 * from its item view, and nulls both in unbind, which throws if called a second time.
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

public class JiNengHomeFragment$MySubjectHolder_ViewBinding implements Unbinder {
  private JiNengHomeFragment.MySubjectHolder target;

  @UiThread
  public JiNengHomeFragment$MySubjectHolder_ViewBinding(JiNengHomeFragment.MySubjectHolder target,
      View source) {
    this.target = target;

    // The subject-name id text_subject_name below is also bound by the MyJinengSubjectHolder
    // binding, so layouts for both holders share it.
    target.mLinearGoodCourseMore = Utils.findRequiredViewAsType(source, R.id.linear_good_course_more, "field 'mLinearGoodCourseMore'", LinearLayout.class);
    target.mTextSubjectName = Utils.findRequiredViewAsType(source, R.id.text_subject_name, "field 'mTextSubjectName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiNengHomeFragment.MySubjectHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so the binding keeps no reference to the holder.
    this.target = null;

    target.mLinearGoodCourseMore = null;
    target.mTextSubjectName = null;
  }
}
