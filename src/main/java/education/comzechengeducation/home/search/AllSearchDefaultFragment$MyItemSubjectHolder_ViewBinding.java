/*
 * Binds the twenty-one views of a MyItemSubjectHolder course card from its row in the constructor,
 * and nulls each of them again in unbind. Each lookup checks presence and, except for mViewEarly,
 * the view's type. The row layout must therefore contain all these ids, including the two
 * CountDownView instances, RoundRelativeLayout and RoundView from the app's widget package. unbind
 * clears target first and throws if called again, so one binding is matched by at most one unbind.
 */
package education.comzechengeducation.home.search;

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

public class AllSearchDefaultFragment$MyItemSubjectHolder_ViewBinding implements Unbinder {
  /**
   * The card holder whose fields are filled here. It is null after unbind.
   */
  private AllSearchDefaultFragment.MyItemSubjectHolder target;

  @UiThread
  public AllSearchDefaultFragment$MyItemSubjectHolder_ViewBinding(
      AllSearchDefaultFragment.MyItemSubjectHolder target, View source) {
    this.target = target;
    target.mTvCourseTypa = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'mTvCourseTypa'", TextView.class);
    target.mTextCourseName = Utils.findRequiredViewAsType(source, R.id.text_course_name, "field 'mTextCourseName'", TextView.class);
    // mTextSourceSubject is filled from the id text_course_subject. The field name and the id
    // differ, and the id is what decides which view is found.
    target.mTextSourceSubject = Utils.findRequiredViewAsType(source, R.id.text_course_subject, "field 'mTextSourceSubject'", TextView.class);
    target.mTextCourseClassHour = Utils.findRequiredViewAsType(source, R.id.text_course_class_hour, "field 'mTextCourseClassHour'", TextView.class);
    // The lookup runs inside source, the card's row, so this finds the card's own horizontal
    // teacher list. It does not find the fragment's outer list, which uses the same id name.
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
    // mViewEarly is declared as a plain View, so it is looked up without a type check and only its
    // presence is required.
    target.mViewEarly = Utils.findRequiredView(source, R.id.view_early, "field 'mViewEarly'");
    // mCountDownView and mCountDownView1 are separate views. The fragment drives the first inside
    // the early-bird or stop-sale banner, and the second for the day strip shown when the stop
    // window opens without a reduced price.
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
    AllSearchDefaultFragment.MyItemSubjectHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated call is caught by the check above and does
    // not null fields a second time.
    this.target = null;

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
  }
}
