/*
 * Fills the view fields of one course row holder with the child views of that row, looked up by
 * id, and sets them back to null on unbind. The constructor has to run before the holder reads any
 * of its views. Unbind can run only once, because a second call finds no target and throws.
 */
package education.comzechengeducation.home.open;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class GoodCourseTypeFragment$MyHolder_ViewBinding implements Unbinder {
  private GoodCourseTypeFragment.MyHolder target;

  @UiThread
  public GoodCourseTypeFragment$MyHolder_ViewBinding(GoodCourseTypeFragment.MyHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row has no view with this id or the view is of another
    // type. The quoted field name appears in that error message.
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mIvCourseIcon = Utils.findRequiredViewAsType(source, R.id.iv_course_icon, "field 'mIvCourseIcon'", ImageView.class);
    target.mTvCourseTeacher = Utils.findRequiredViewAsType(source, R.id.tv_course_teacher, "field 'mTvCourseTeacher'", TextView.class);
    target.mTvStudyCount = Utils.findRequiredViewAsType(source, R.id.tv_study_count, "field 'mTvStudyCount'", TextView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'mTvCoursePrice'", TextView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
    // Only a plain View is needed for this field, so no type check is done.
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodCourseTypeFragment.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so a second unbind call fails at the null
    // check above.
    this.target = null;

    target.mConstraintLayout = null;
    target.mIvCourseIcon = null;
    target.mTvCourseTeacher = null;
    target.mTvStudyCount = null;
    target.mTvCourseName = null;
    target.mTvCoursePrice = null;
    target.mBtnSubmit = null;
    target.mView = null;
  }
}
