/*
 * Binds and releases the fourteen view fields of CourseSearchFragment.MyZhiShouHolder, a course
 * row with a cover image, a price and a countdown strip. ButterKnife.bind in the holder's
 * constructor finds this class from the holder's class name and runs the constructor against the
 * inflated row. unbind may be called only once, and it nulls every field the constructor set.
 */
package education.comzechengeducation.home.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.CountDownView;
import education.comzechengeducation.widget.RoundRelativeLayout;
import education.comzechengeducation.widget.RoundView;

public class CourseSearchFragment$MyZhiShouHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null so that a second call is caught.
   */
  private CourseSearchFragment.MyZhiShouHolder target;

  @UiThread
  public CourseSearchFragment$MyZhiShouHolder_ViewBinding(CourseSearchFragment.MyZhiShouHolder target,
      View source) {
    this.target = target;

    // Several of these ids also appear in MyItemSubjectHolder's binding. Each lookup searches only
    // under source, so the two row layouts do not interfere.
    target.mTvCourseTypa = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'mTvCourseTypa'", TextView.class);
    target.mIvHomeTop = Utils.findRequiredViewAsType(source, R.id.iv_home_top, "field 'mIvHomeTop'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvOfflineCourse = Utils.findRequiredViewAsType(source, R.id.tv_offline_course, "field 'mTvOfflineCourse'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTextCourseClassHour = Utils.findRequiredViewAsType(source, R.id.text_course_class_hour, "field 'mTextCourseClassHour'", TextView.class);
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
    target.mRelativeEarlyLayout = Utils.findRequiredViewAsType(source, R.id.relative_early_layout, "field 'mRelativeEarlyLayout'", RelativeLayout.class);
    target.mRelativeEarly = Utils.findRequiredViewAsType(source, R.id.relative_early, "field 'mRelativeEarly'", RoundRelativeLayout.class);
    target.mIvEarlyBirdSpecial = Utils.findRequiredViewAsType(source, R.id.iv_early_bird_special, "field 'mIvEarlyBirdSpecial'", ImageView.class);
    // Bound as a plain View: the lookup checks that it exists and makes no cast.
    target.mViewEarly = Utils.findRequiredView(source, R.id.view_early, "field 'mViewEarly'");
    // Any missing or wrongly typed id throws during construction, before the fragment binds any
    // data.
    target.mCountDownView = Utils.findRequiredViewAsType(source, R.id.mCountDownView, "field 'mCountDownView'", CountDownView.class);
    target.roundView = Utils.findRequiredViewAsType(source, R.id.roundView, "field 'roundView'", RoundView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseSearchFragment.MyZhiShouHolder target = this.target;
    // Thrown when unbind runs twice on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder's fields are null until ButterKnife.bind is called on it again.
    target.mTvCourseTypa = null;
    target.mIvHomeTop = null;
    target.mTvTitle = null;
    target.mTvOfflineCourse = null;
    target.mTvNumber = null;
    target.mTvMoney = null;
    target.mTextCourseClassHour = null;
    target.mTvDay = null;
    target.mRelativeEarlyLayout = null;
    target.mRelativeEarly = null;
    target.mIvEarlyBirdSpecial = null;
    target.mViewEarly = null;
    target.mCountDownView = null;
    target.roundView = null;
  }
}
