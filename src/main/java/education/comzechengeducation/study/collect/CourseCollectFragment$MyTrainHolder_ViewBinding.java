/*
 * Attaches the views of one training-course item to CourseCollectFragment.MyTrainHolder through
 * ButterKnife and detaches them on unbind. The constructor fills each holder field from the item's
 * root view by id. unbind clears the stored holder and then nulls the same fields, so each runs
 * once, constructor first. Many ids here, such as tv_course_type and the early-bird views, repeat
 * those of the subject item binding, but each item resolves them separately.
 */
package education.comzechengeducation.study.collect;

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

public class CourseCollectFragment$MyTrainHolder_ViewBinding implements Unbinder {
  private CourseCollectFragment.MyTrainHolder target;

  /**
   * Runs on the main thread, and lookups search only under source. ButterKnife throws, naming the
   * quoted field, if an id is absent or holds another view class.
   */
  @UiThread
  public CourseCollectFragment$MyTrainHolder_ViewBinding(CourseCollectFragment.MyTrainHolder target, View source) {
    this.target = target;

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
    // Bound as a plain View with no type check.
    target.mViewEarly = Utils.findRequiredView(source, R.id.view_early, "field 'mViewEarly'");
    // CountDownView and RoundView are the app's own widgets, so the layout must use those classes
    // for these ids.
    target.mCountDownView = Utils.findRequiredViewAsType(source, R.id.mCountDownView, "field 'mCountDownView'", CountDownView.class);
    target.roundView = Utils.findRequiredViewAsType(source, R.id.roundView, "field 'roundView'", RoundView.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCollectFragment.MyTrainHolder target = this.target;
    // Because target is cleared before the fields, a second unbind fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder keeps no reference to the item's views, and reads of these fields
    // yield null.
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
    target.mIvSelect = null;
  }
}
