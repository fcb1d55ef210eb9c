/*
 * Looks up the fourteen views of one home-list item inside the given item root and stores them in
 * the fields of a ChildHomeFragment.MyZhiShouHolder, then clears those fields again on unbind. The
 * constructor runs once per holder with the inflated item view. After that, unbind may run only
 * once, and from then on the holder's view fields read null.
 */
package education.comzechengeducation.home;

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

public class ChildHomeFragment$MyZhiShouHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. Unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private ChildHomeFragment.MyZhiShouHolder target;

  @UiThread
  public ChildHomeFragment$MyZhiShouHolder_ViewBinding(ChildHomeFragment.MyZhiShouHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an IllegalStateException naming the field if the id is missing from
    // the item layout or the view has a different type, so the layout and these declared types
    // must stay in step.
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
    // This is a plain View lookup, so any view type is accepted for this id.
    target.mViewEarly = Utils.findRequiredView(source, R.id.view_early, "field 'mViewEarly'");
    target.mCountDownView = Utils.findRequiredViewAsType(source, R.id.mCountDownView, "field 'mCountDownView'", CountDownView.class);
    target.roundView = Utils.findRequiredViewAsType(source, R.id.roundView, "field 'roundView'", RoundView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildHomeFragment.MyZhiShouHolder target = this.target;
    // A second call fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the holder object outlive its item views without keeping
    // them reachable.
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
