/*
 * Connects the views of a course order confirmation layout to fields of CourseConfirmOrderActivity
 * and routes their clicks and text changes to it. The constructor looks up each view by id under a
 * root view, casts it to the field's type and assigns it. Five views get a debouncing click
 * listener that calls target.onclick, and the address detail text gets a watcher that calls
 * OnTextAddressDetailChanged. The binding keeps its own references to those views so that unbind,
 * which may run only once, can null every field and detach every listener.
 */
package education.comzechengeducation.mine.order;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import education.comzechengeducation.R;

public class CourseConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, and that null is how a second unbind is detected.
   */
  private CourseConfirmOrderActivity target;

  /**
   * Views with listeners are kept here rather than read back from target fields, so unbind can
   * detach the exact views it wired even if the activity has reassigned its fields.
   */
  private View constraintLayoutView;

  private View addressDetailView;

  /**
   * Held so unbind can remove this same watcher instance; removeTextChangedListener only drops the
   * listener it is given.
   */
  private TextWatcher addressDetailWatcher;

  private View registrationInformationView;

  private View selectView;

  private View submitView;

  /**
   * The coupon row has no field on the activity, so this reference is the only way unbind can
   * reach it.
   */
  private View discountCouponsView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set; every lookup below is required and fails on a missing id.
   */
  @UiThread
  public CourseConfirmOrderActivity_ViewBinding(CourseConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseConfirmOrderActivity_ViewBinding(final CourseConfirmOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message thrown when the id is absent or the cast
    // fails.
    view = Utils.findRequiredView(source, R.id.mConstraintLayout, "field 'mConstraintLayout' and method 'onclick'");
    target.mConstraintLayout = Utils.castView(view, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    constraintLayoutView = view;
    // All five click listeners forward to the same onclick, which receives the clicked view and
    // must tell the sources apart by it; the debouncing base class drops a repeated click that
    // arrives before it re-enables clicks, so a quick double tap runs onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was clicked, passed on unchanged to the activity.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_detail, "field 'mTvAddressDetail' and method 'OnTextAddressDetailChanged'");
    target.mTvAddressDetail = Utils.castView(view, R.id.tv_address_detail, "field 'mTvAddressDetail'", TextView.class);
    addressDetailView = view;
    // Only onTextChanged forwards, and only the new text; start, before and count are dropped, so
    // the activity sees the full current text on every edit, including programmatic setText calls.
    addressDetailWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.OnTextAddressDetailChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(addressDetailWatcher);
    // From here on, views without handlers are looked up and type-checked in one call; a view of
    // the wrong class throws instead of being assigned.
    target.mTvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_adderss_name, "field 'mTvAddressName'", TextView.class);
    target.mTvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_adderss_phone, "field 'mTvAddressPhone'", TextView.class);
    target.mLlCourseInformation1 = Utils.findRequiredViewAsType(source, R.id.mLlCourseInformation1, "field 'mLlCourseInformation1'", LinearLayout.class);
    target.mLlCourseInformation2 = Utils.findRequiredViewAsType(source, R.id.mLlCourseInformation2, "field 'mLlCourseInformation2'", LinearLayout.class);
    target.mLlCourseInformation3 = Utils.findRequiredViewAsType(source, R.id.mLlCourseInformation3, "field 'mLlCourseInformation3'", LinearLayout.class);
    target.mLlCourseInformation4 = Utils.findRequiredViewAsType(source, R.id.mLlCourseInformation4, "field 'mLlCourseInformation4'", LinearLayout.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'mTvCourseTime'", TextView.class);
    target.mTvCourseExpire = Utils.findRequiredViewAsType(source, R.id.tv_course_expire, "field 'mTvCourseExpire'", TextView.class);
    target.mTvTeachingTime = Utils.findRequiredViewAsType(source, R.id.tv_teaching_time, "field 'mTvTeachingTime'", TextView.class);
    target.mTvTeachingAddress = Utils.findRequiredViewAsType(source, R.id.tv_teaching_address, "field 'mTvTeachingAddress'", TextView.class);
    target.mTvCourseTeacher = Utils.findRequiredViewAsType(source, R.id.tv_course_teacher, "field 'mTvCourseTeacher'", TextView.class);
    target.mTvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'mTvCoursePrice'", TextView.class);
    target.mTvCourseDiscount = Utils.findRequiredViewAsType(source, R.id.tv_course_discount, "field 'mTvCourseDiscount'", TextView.class);
    target.mTvCourseSubject = Utils.findRequiredViewAsType(source, R.id.tv_course_subject, "field 'mTvCourseSubject'", TextView.class);
    target.mTvCourseVipDiscount = Utils.findRequiredViewAsType(source, R.id.tv_course_vip_discount, "field 'mTvCourseVipDiscount'", TextView.class);
    target.mTvCourseDiscountCoupons1 = Utils.findRequiredViewAsType(source, R.id.tv_course_discount_coupons1, "field 'mTvCourseDiscountCoupons1'", TextView.class);
    target.mTvCourseDiscountCoupons2 = Utils.findRequiredViewAsType(source, R.id.tv_course_discount_coupons2, "field 'mTvCourseDiscountCoupons2'", TextView.class);
    target.mTvCourseSubtotal = Utils.findRequiredViewAsType(source, R.id.tv_course_subtotal, "field 'mTvCourseSubtotal'", TextView.class);
    // The only EditText among the bound views.
    target.mEtExpressPrice = Utils.findRequiredViewAsType(source, R.id.et_express_price, "field 'mEtExpressPrice'", EditText.class);
    target.mTvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'mTvAllPrice'", TextView.class);
    target.mTvBottomAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_all_price, "field 'mTvBottomAllPrice'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mRelativeLayout2 = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout2, "field 'mRelativeLayout2'", RelativeLayout.class);
    target.mRelativeLayout3 = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout3, "field 'mRelativeLayout3'", RelativeLayout.class);
    target.mRelativeLayout4 = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout4, "field 'mRelativeLayout4'", RelativeLayout.class);
    // The registration row is both stored on the activity and made clickable, unlike its two
    // sub-rows bound next.
    view = Utils.findRequiredView(source, R.id.mLlRegistrationInformation, "field 'mLlRegistrationInformation' and method 'onclick'");
    target.mLlRegistrationInformation = Utils.castView(view, R.id.mLlRegistrationInformation, "field 'mLlRegistrationInformation'", LinearLayout.class);
    registrationInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mLlRegistrationInformation1 = Utils.findRequiredViewAsType(source, R.id.mLlRegistrationInformation1, "field 'mLlRegistrationInformation1'", LinearLayout.class);
    target.mLlRegistrationInformation2 = Utils.findRequiredViewAsType(source, R.id.mLlRegistrationInformation2, "field 'mLlRegistrationInformation2'", LinearLayout.class);
    target.mTvRegistrationInformation = Utils.findRequiredViewAsType(source, R.id.tv_registration_information, "field 'mTvRegistrationInformation'", TextView.class);
    target.mTvRegistrationTip = Utils.findRequiredViewAsType(source, R.id.tv_registration_tip, "field 'mTvRegistrationTip'", TextView.class);
    target.mTvRegistrationName = Utils.findRequiredViewAsType(source, R.id.tv_registration_name, "field 'mTvRegistrationName'", TextView.class);
    target.mTvRegistrationTel = Utils.findRequiredViewAsType(source, R.id.tv_registration_tel, "field 'mTvRegistrationTel'", TextView.class);
    target.mClOfflineClause = Utils.findRequiredViewAsType(source, R.id.mClOfflineClause, "field 'mClOfflineClause'", ConstraintLayout.class);
    target.mTvOfflineClause = Utils.findRequiredViewAsType(source, R.id.tv_offline_clause, "field 'mTvOfflineClause'", TextView.class);
    // The select image is clickable; its state is handled entirely by onclick.
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'mIvSelect' and method 'onclick'");
    target.mIvSelect = Utils.castView(view, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Animation view is bound without a listener.
    target.mAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mAnimationView'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onclick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Bound for the click only: no cast and no activity field, so the view may be of any class.
    view = Utils.findRequiredView(source, R.id.rl_discount_coupons, "method 'onclick'");
    discountCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Must be called at most once and from the main thread; a second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    CourseConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a call repeated after this point hits the guard above.
    this.target = null;

    // Nulls every view field on the activity so it no longer holds views from the bound layout
    // after unbinding.
    target.mConstraintLayout = null;
    target.mTvAddressDetail = null;
    target.mTvAddressName = null;
    target.mTvAddressPhone = null;
    target.mLlCourseInformation1 = null;
    target.mLlCourseInformation2 = null;
    target.mLlCourseInformation3 = null;
    target.mLlCourseInformation4 = null;
    target.mTvCourseName = null;
    target.mTvCourseTime = null;
    target.mTvCourseExpire = null;
    target.mTvTeachingTime = null;
    target.mTvTeachingAddress = null;
    target.mTvCourseTeacher = null;
    target.mTvCoursePrice = null;
    target.mTvCourseDiscount = null;
    target.mTvCourseSubject = null;
    target.mTvCourseVipDiscount = null;
    target.mTvCourseDiscountCoupons1 = null;
    target.mTvCourseDiscountCoupons2 = null;
    target.mTvCourseSubtotal = null;
    target.mEtExpressPrice = null;
    target.mTvAllPrice = null;
    target.mTvBottomAllPrice = null;
    target.mLinearLayout = null;
    target.mRelativeLayout2 = null;
    target.mRelativeLayout3 = null;
    target.mRelativeLayout4 = null;
    target.mLlRegistrationInformation = null;
    target.mLlRegistrationInformation1 = null;
    target.mLlRegistrationInformation2 = null;
    target.mTvRegistrationInformation = null;
    target.mTvRegistrationTip = null;
    target.mTvRegistrationName = null;
    target.mTvRegistrationTel = null;
    target.mClOfflineClause = null;
    target.mTvOfflineClause = null;
    target.mIvSelect = null;
    target.mAnimationView = null;
    target.mTvSubmit = null;

    // Listeners are detached because the anonymous listeners capture target, and a view left
    // holding one would keep the activity reachable.
    constraintLayoutView.setOnClickListener(null);
    constraintLayoutView = null;
    ((TextView) addressDetailView).removeTextChangedListener(addressDetailWatcher);
    addressDetailWatcher = null;
    addressDetailView = null;
    registrationInformationView.setOnClickListener(null);
    registrationInformationView = null;
    selectView.setOnClickListener(null);
    selectView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    // The coupon row is detached last, which matches the order the views were bound in.
    discountCouponsView.setOnClickListener(null);
    discountCouponsView = null;
  }
}
