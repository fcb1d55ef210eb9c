/*
 * Fills the view fields of an AllCourseActivity.MyItemSubjectHolder from its inflated row view,
 * and clears them again later. The constructor must run first. It stores the holder, looks up each
 * of the twenty-one views by resource id, and assigns each one to the holder's matching field.
 * unbind nulls the same fields and drops the holder reference, so it can run only once per
 * binding.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.CountDownView;
import education.comzechengeducation.widget.RoundRelativeLayout;
import education.comzechengeducation.widget.RoundView;

/**
 * ButterKnife.bind(holder, view) finds this class by the holder's class name plus _ViewBinding. It
 * then runs this constructor with the holder and its row view; the holder constructor in
 * AllCourseActivity makes that call.
 */
public class AllCourseActivity$MyItemSubjectHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It becomes null once unbind has run, and that null is how a
   * repeated unbind is detected.
   */
  private AllCourseActivity.MyItemSubjectHolder target;

  /**
   * Must run on the UI thread. findRequiredViewAsType throws IllegalStateException when an id is
   * absent from source or the view is not of the given class. The quoted field text goes into that
   * error message.
   */
  @UiThread
  public AllCourseActivity$MyItemSubjectHolder_ViewBinding(AllCourseActivity.MyItemSubjectHolder target,
      View source) {
    this.target = target;

    target.mTvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'mTvCourseType'", TextView.class);
    target.mTextCourseName = Utils.findRequiredViewAsType(source, R.id.text_course_name, "field 'mTextCourseName'", TextView.class);
    target.mTextSourceSubject = Utils.findRequiredViewAsType(source, R.id.text_course_subject, "field 'mTextSourceSubject'", TextView.class);
    target.mTextCourseClassHour = Utils.findRequiredViewAsType(source, R.id.text_course_class_hour, "field 'mTextCourseClassHour'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'mTvOriginalPrice'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvCourseVip = Utils.findRequiredViewAsType(source, R.id.tv_course_vip, "field 'mTvCourseVip'", TextView.class);
    target.mLinearVipDiscount = Utils.findRequiredViewAsType(source, R.id.linear_vip_discount, "field 'mLinearVipDiscount'", LinearLayout.class);
    target.mTextVipDiscountPrice = Utils.findRequiredViewAsType(source, R.id.text_vip_discount_price, "field 'mTextVipDiscountPrice'", TextView.class);
    target.mRelativeEarlyLayout = Utils.findRequiredViewAsType(source, R.id.relative_early_layout, "field 'mRelativeEarlyLayout'", RelativeLayout.class);
    target.mRelativeEarly = Utils.findRequiredViewAsType(source, R.id.relative_early, "field 'mRelativeEarly'", RoundRelativeLayout.class);
    target.mIvEarlyBirdSpecial = Utils.findRequiredViewAsType(source, R.id.iv_early_bird_special, "field 'mIvEarlyBirdSpecial'", ImageView.class);
    // mViewEarly is declared as a plain View, so no cast check is needed and findRequiredView only
    // requires that the id exists.
    target.mViewEarly = Utils.findRequiredView(source, R.id.view_early, "field 'mViewEarly'");
    target.mCountDownView = Utils.findRequiredViewAsType(source, R.id.mCountDownView, "field 'mCountDownView'", CountDownView.class);
    target.roundView = Utils.findRequiredViewAsType(source, R.id.roundView, "field 'roundView'", RoundView.class);
    target.mLinearLayout1 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout1, "field 'mLinearLayout1'", LinearLayout.class);
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
    target.mTextDay = Utils.findRequiredViewAsType(source, R.id.text_day, "field 'mTextDay'", TextView.class);
    target.mCountDownView1 = Utils.findRequiredViewAsType(source, R.id.mCountDownView1, "field 'mCountDownView1'", CountDownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCourseActivity.MyItemSubjectHolder target = this.target;
    // target is read and cleared before the fields are touched, so a second call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCourseType = null;
    target.mTextCourseName = null;
    target.mTextSourceSubject = null;
    target.mTextCourseClassHour = null;
    target.mRecyclerView = null;
    target.mTvOriginalPrice = null;
    target.mTvMoney = null;
    target.mTvNumber = null;
    target.mTvCourseVip = null;
    target.mLinearVipDiscount = null;
    target.mTextVipDiscountPrice = null;
    target.mRelativeEarlyLayout = null;
    target.mRelativeEarly = null;
    target.mIvEarlyBirdSpecial = null;
    target.mViewEarly = null;
    target.mCountDownView = null;
    target.roundView = null;
    target.mLinearLayout1 = null;
    target.mTvDay = null;
    target.mTextDay = null;
    target.mCountDownView1 = null;
  }
}
