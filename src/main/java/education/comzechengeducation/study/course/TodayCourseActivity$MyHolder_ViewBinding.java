/*
 * Binds the four text views of a course-row holder to views in its item layout, and unbind sets
 * them back to null.
 */
package education.comzechengeducation.study.course;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class TodayCourseActivity$MyHolder_ViewBinding implements Unbinder {
  private TodayCourseActivity.MyHolder target;

  @UiThread
  public TodayCourseActivity$MyHolder_ViewBinding(TodayCourseActivity.MyHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception if the id is absent or the view has a different type. The
    // quoted field name only labels that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayCourseActivity.MyHolder target = this.target;
    // A second call to unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDes = null;
    target.mTvTime = null;
    target.mTvStatus = null;
  }
}
