/*
 * Binds the views of one collected-subject item to the fields of
 * CourseCollectFragment.MyItemSubjectHolder under ButterKnife's Unbinder contract. The constructor
 * looks up each field by resource id under the item's root view and stores it on the holder.
 * Later, unbind nulls every one of those fields and forgets the holder. The two must run in that
 * order, and unbind only once per binding, because the held holder reference is the only state
 * this object keeps.
 */
package education.comzechengeducation.study.collect;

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

public class CourseCollectFragment$MyItemSubjectHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private CourseCollectFragment.MyItemSubjectHolder target;

  /**
   * Must run on the main thread because it reads a live view tree. Each lookup searches only under
   * source, so ids such as mRecyclerView that also appear in the fragment's layout resolve to this
   * item's own view. If an id is missing or holds a view of another class, ButterKnife throws with
   * the quoted field text in the message, leaving the holder only partly filled.
   */
  @UiThread
  public CourseCollectFragment$MyItemSubjectHolder_ViewBinding(CourseCollectFragment.MyItemSubjectHolder target,
      View source) {
    this.target = target;

    target.mTvCourseTypa = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'mTvCourseTypa'", TextView.class);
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
    // Looked up without a type, so the field gets the plain View with no class check.
    target.mViewEarly = Utils.findRequiredView(source, R.id.view_early, "field 'mViewEarly'");
    target.mCountDownView = Utils.findRequiredViewAsType(source, R.id.mCountDownView, "field 'mCountDownView'", CountDownView.class);
    target.roundView = Utils.findRequiredViewAsType(source, R.id.roundView, "field 'roundView'", RoundView.class);
    target.mLinearLayout1 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout1, "field 'mLinearLayout1'", LinearLayout.class);
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
    target.mTextDay = Utils.findRequiredViewAsType(source, R.id.text_day, "field 'mTextDay'", TextView.class);
    // mCountDownView and mCountDownView1 come from distinct ids, so each field refers to a
    // separate widget in the item.
    target.mCountDownView1 = Utils.findRequiredViewAsType(source, R.id.mCountDownView1, "field 'mCountDownView1'", CountDownView.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCollectFragment.MyItemSubjectHolder target = this.target;
    // Reading and clearing target before touching the fields makes a second call fail at once with
    // IllegalStateException, instead of clearing an already emptied holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference means the holder no longer keeps the item's views alive. Code that
    // reads these fields after unbind sees null.
    target.mTvCourseTypa = null;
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
    target.mIvSelect = null;
  }
}
