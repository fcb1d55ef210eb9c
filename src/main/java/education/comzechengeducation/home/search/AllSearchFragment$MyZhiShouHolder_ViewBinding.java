/*
 * Fills fourteen view fields of a MyZhiShouHolder from its source view with ButterKnife lookups,
 * and clears them in unbind. Several ids match those read by MyItemSubjectHolder's binding, such
 * as tv_course_type, tv_money and mCountDownView. Each lookup searches only the source passed in,
 * so the ids resolve within that holder's own view. The first absent or mistyped view stops the
 * constructor with IllegalStateException.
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

public class AllSearchFragment$MyZhiShouHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. Null means the bindings were already cleared.
   */
  private AllSearchFragment.MyZhiShouHolder target;

  @UiThread
  public AllSearchFragment$MyZhiShouHolder_ViewBinding(AllSearchFragment.MyZhiShouHolder target,
      View source) {
    this.target = target;

    // The field is named mTvCourseTypa and receives the view with id tv_course_type.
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
    // Untyped lookup, so any View with id view_early satisfies it.
    target.mViewEarly = Utils.findRequiredView(source, R.id.view_early, "field 'mViewEarly'");
    target.mCountDownView = Utils.findRequiredViewAsType(source, R.id.mCountDownView, "field 'mCountDownView'", CountDownView.class);
    // RoundView, RoundRelativeLayout and CountDownView are the app's own widget classes, and each
    // lookup checks for that exact class or a subclass.
    target.roundView = Utils.findRequiredViewAsType(source, R.id.roundView, "field 'roundView'", RoundView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllSearchFragment.MyZhiShouHolder target = this.target;
    // The first unbind passes. Target is cleared just below, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen fields are nulled in the order they were bound.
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
