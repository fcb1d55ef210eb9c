/*
 * Binds each view field of a MyStudyPlanHolder to the view with the matching id inside one course
 * row, and lets those references be released again. The constructor fills all fifteen fields from
 * the row's root view in one pass; unbind sets the same fifteen fields back to null and may run
 * only once per instance.
 */
package education.comzechengeducation.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class StudyPlanFragment$MyStudyPlanHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private StudyPlanFragment.MyStudyPlanHolder target;

  @UiThread
  public StudyPlanFragment$MyStudyPlanHolder_ViewBinding(
      StudyPlanFragment.MyStudyPlanHolder target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view has another class, and the
    // quoted field name appears in that error, so the row layout must contain every id below with
    // a matching view type.
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    target.mImageCourseCover = Utils.findRequiredViewAsType(source, R.id.image_course_cover, "field 'mImageCourseCover'", ImageView.class);
    target.mTextCourseName = Utils.findRequiredViewAsType(source, R.id.text_course_name, "field 'mTextCourseName'", TextView.class);
    target.mTextCourseTime = Utils.findRequiredViewAsType(source, R.id.text_course_time, "field 'mTextCourseTime'", TextView.class);
    target.mTextSource = Utils.findRequiredViewAsType(source, R.id.text_source, "field 'mTextSource'", TextView.class);
    target.mTextCoursePro = Utils.findRequiredViewAsType(source, R.id.text_course_pro, "field 'mTextCoursePro'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mTextHomework = Utils.findRequiredViewAsType(source, R.id.text_homework, "field 'mTextHomework'", TextView.class);
    target.mRelativeHomework = Utils.findRequiredViewAsType(source, R.id.relative_homework, "field 'mRelativeHomework'", RelativeLayout.class);
    target.mTextSubmit = Utils.findRequiredViewAsType(source, R.id.text_submit, "field 'mTextSubmit'", TextView.class);
    target.mRelativeSubmit = Utils.findRequiredViewAsType(source, R.id.relative_submit, "field 'mRelativeSubmit'", RelativeLayout.class);
    target.mLinearLayout1 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout1, "field 'mLinearLayout1'", LinearLayout.class);
    target.mLinearPro = Utils.findRequiredViewAsType(source, R.id.linear_pro, "field 'mLinearPro'", LinearLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mTvCourseVip = Utils.findRequiredViewAsType(source, R.id.tv_course_vip, "field 'mTvCourseVip'", TextView.class);
  }

  /**
   * Clears every view field on the holder so the row views are no longer reachable through it; the
   * holder object itself is left in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    StudyPlanFragment.MyStudyPlanHolder target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is dropped first, and the fields are then cleared through the local
    // copy.
    this.target = null;

    target.mIvSelect = null;
    target.mImageCourseCover = null;
    target.mTextCourseName = null;
    target.mTextCourseTime = null;
    target.mTextSource = null;
    target.mTextCoursePro = null;
    target.mProgressBar = null;
    target.mTextHomework = null;
    target.mRelativeHomework = null;
    target.mTextSubmit = null;
    target.mRelativeSubmit = null;
    target.mLinearLayout1 = null;
    target.mLinearPro = null;
    target.mLinearLayout = null;
    target.mTvCourseVip = null;
  }
}
