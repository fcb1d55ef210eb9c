/*
 * Fills the five row views of a StudyFragment.MyHolder by looking each one up by id in the given
 * row view and casting it, and fails if any view is absent or has another type; unbind clears
 * target and then every field.
 */
package education.comzechengeducation.study;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class StudyFragment$MyHolder_ViewBinding implements Unbinder {
  private StudyFragment.MyHolder target;

  @UiThread
  public StudyFragment$MyHolder_ViewBinding(StudyFragment.MyHolder target, View source) {
    this.target = target;

    // The label string in each lookup names the field in the error raised when its id is missing.
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyFragment.MyHolder target = this.target;
    // Target is nulled before the fields, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConstraintLayout = null;
    target.mTvTitle = null;
    target.mTvDes = null;
    target.mTvTime = null;
    target.mTvStatus = null;
  }
}
