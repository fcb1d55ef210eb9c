/*
 * Connects a course order detail screen's layout to its activity with the ButterKnife library. The
 * constructor looks up each view by resource id under a root view and stores it in the matching
 * activity field. Six of those views get a debounced click listener that forwards to the
 * activity's single onclick handler. The binding keeps those six views so that unbind can later
 * detach the listeners. It must be built on the UI thread once the layout exists, and unbind may
 * run only once; a second call throws.
 */
package education.comzechengeducation.mine.order;

import android.view.View;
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

import education.comzechengeducation.R;
import education.comzechengeducation.widget.TitleView;

public class CourseOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so it doubles as the bound flag that the unbind guard
   * checks.
   */
  private CourseOrderDetailActivity activity;

  /**
   * Each of these six View fields keeps a view that received a click listener, so unbind can
   * remove that listener. The last two views also have no activity field at all.
   */
  private View submitView;

  private View modifyInformationView;

  private View modifyAddressView;

  private View linearLayout1View;

  private View linearLayout4View;

  private View kfView;

  @UiThread
  public CourseOrderDetailActivity_ViewBinding(CourseOrderDetailActivity activity) {
    // Uses the window's decor view as the search root, so the activity must already have set its
    // content view. Otherwise the first required lookup throws and binding fails.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CourseOrderDetailActivity_ViewBinding(CourseOrderDetailActivity activity, View view) {
    this.activity = activity;

    // findRequiredViewAsType throws an IllegalStateException if the id is missing or the view has
    // another type. The quoted description only names the field in that error message.
    activity.mTitleView = Utils.findRequiredViewAsType(view, R.id.titleView, "field 'mTitleView'", TitleView.class);
    activity.mLinearLayout2 = Utils.findRequiredViewAsType(view, R.id.mLinearLayout2, "field 'mLinearLayout2'", LinearLayout.class);
    activity.mView3 = Utils.findRequiredView(view, R.id.mView3, "field 'mView3'");
    activity.mTvOrderNumber = Utils.findRequiredViewAsType(view, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    activity.mTvCreateTime = Utils.findRequiredViewAsType(view, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    activity.mTvOrderStatus = Utils.findRequiredViewAsType(view, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
    activity.mIvOrderStatus = Utils.findRequiredViewAsType(view, R.id.iv_order_status, "field 'mIvOrderStatus'", ImageView.class);
    activity.mTvOrderDetail = Utils.findRequiredViewAsType(view, R.id.tv_order_detail, "field 'mTvOrderDetail'", TextView.class);
    // The view is looked up untyped first, so the raw reference can be kept for the listener
    // before it is cast. The description names both the field and the handler because a missing
    // view breaks both.
    View submit = Utils.findRequiredView(view, R.id.tv_submit, "field 'mTvSubmit' and method 'onclick'");
    activity.mTvSubmit = Utils.castView(submit, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    submitView = submit;
    // The listener captures the constructor parameter, not the field, so it keeps calling the
    // activity even after unbind clears the field. unbind removes the listener for that reason.
    // DebouncingOnClickListener drops repeat clicks that arrive while a click is still being
    // handled.
    submit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onclick(v);
      }
    });
    // Registration name and phone views follow. They stay bound whether or not the registration
    // block is shown.
    activity.mLlRegistrationInformation = Utils.findRequiredViewAsType(view, R.id.mLlRegistrationInformation, "field 'mLlRegistrationInformation'", LinearLayout.class);
    View modifyInformation = Utils.findRequiredView(view, R.id.tv_modify_information, "field 'mTvModifyInformation' and method 'onclick'");
    activity.mTvModifyInformation = Utils.castView(modifyInformation, R.id.tv_modify_information, "field 'mTvModifyInformation'", TextView.class);
    modifyInformationView = modifyInformation;
    // Same forwarding as the submit button. The activity's onclick has to tell the views apart by
    // id, because all six listeners call it.
    modifyInformation.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onclick(v);
      }
    });
    activity.mTvRegistrationName = Utils.findRequiredViewAsType(view, R.id.tv_registration_name, "field 'mTvRegistrationName'", TextView.class);
    activity.mTvRegistrationTel = Utils.findRequiredViewAsType(view, R.id.tv_registration_tel, "field 'mTvRegistrationTel'", TextView.class);
    activity.mLlCourseInformation = Utils.findRequiredViewAsType(view, R.id.mLlCourseInformation, "field 'mLlCourseInformation'", LinearLayout.class);
    // Five numbered course-information containers are bound separately. The activity can then show
    // or hide each row on its own.
    activity.mLlCourseInformation1 = Utils.findRequiredViewAsType(view, R.id.mLlCourseInformation1, "field 'mLlCourseInformation1'", LinearLayout.class);
    activity.mLlCourseInformation2 = Utils.findRequiredViewAsType(view, R.id.mLlCourseInformation2, "field 'mLlCourseInformation2'", LinearLayout.class);
    activity.mLlCourseInformation3 = Utils.findRequiredViewAsType(view, R.id.mLlCourseInformation3, "field 'mLlCourseInformation3'", LinearLayout.class);
    activity.mLlCourseInformation4 = Utils.findRequiredViewAsType(view, R.id.mLlCourseInformation4, "field 'mLlCourseInformation4'", LinearLayout.class);
    activity.mLlCourseInformation5 = Utils.findRequiredViewAsType(view, R.id.mLlCourseInformation5, "field 'mLlCourseInformation5'", LinearLayout.class);
    activity.courseName = Utils.findRequiredViewAsType(view, R.id.course_name, "field 'courseName'", TextView.class);
    activity.courseTime = Utils.findRequiredViewAsType(view, R.id.course_time, "field 'courseTime'", TextView.class);
    activity.mTvCourseName = Utils.findRequiredViewAsType(view, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    activity.mTvCourseTime = Utils.findRequiredViewAsType(view, R.id.tv_course_time, "field 'mTvCourseTime'", TextView.class);
    activity.mTvCourseExpire = Utils.findRequiredViewAsType(view, R.id.tv_course_expire, "field 'mTvCourseExpire'", TextView.class);
    activity.mTvTeachingTime = Utils.findRequiredViewAsType(view, R.id.tv_teaching_time, "field 'mTvTeachingTime'", TextView.class);
    activity.mTvTeachingAddress = Utils.findRequiredViewAsType(view, R.id.tv_teaching_address, "field 'mTvTeachingAddress'", TextView.class);
    activity.mTvCourseTeacher = Utils.findRequiredViewAsType(view, R.id.tv_course_teacher, "field 'mTvCourseTeacher'", TextView.class);
    activity.mTvOrderTitle = Utils.findRequiredViewAsType(view, R.id.tv_order_title, "field 'mTvOrderTitle'", TextView.class);
    activity.mIvLeftCoverIcon = Utils.findRequiredViewAsType(view, R.id.iv_left_cover_icon, "field 'mIvLeftCoverIcon'", ImageView.class);
    activity.mTvOrderMoney = Utils.findRequiredViewAsType(view, R.id.tv_order_money, "field 'mTvOrderMoney'", TextView.class);
    activity.mTvCoursePrice = Utils.findRequiredViewAsType(view, R.id.tv_course_price, "field 'mTvCoursePrice'", TextView.class);
    activity.mTvCourseDiscount = Utils.findRequiredViewAsType(view, R.id.tv_course_discount, "field 'mTvCourseDiscount'", TextView.class);
    activity.mTvCourseVipDiscount = Utils.findRequiredViewAsType(view, R.id.tv_course_vip_discount, "field 'mTvCourseVipDiscount'", TextView.class);
    // Two coupon text views are bound under separate ids. Both are cleared in unbind alongside the
    // other price views.
    activity.mTvCourseDiscountCoupons1 = Utils.findRequiredViewAsType(view, R.id.tv_course_discount_coupons1, "field 'mTvCourseDiscountCoupons1'", TextView.class);
    activity.mTvCourseDiscountCoupons2 = Utils.findRequiredViewAsType(view, R.id.tv_course_discount_coupons2, "field 'mTvCourseDiscountCoupons2'", TextView.class);
    activity.mTvCourseSubtotal = Utils.findRequiredViewAsType(view, R.id.tv_course_subtotal, "field 'mTvCourseSubtotal'", TextView.class);
    activity.mEtExpressPrice = Utils.findRequiredViewAsType(view, R.id.et_express_price, "field 'mEtExpressPrice'", TextView.class);
    activity.mTvAllPrice = Utils.findRequiredViewAsType(view, R.id.tv_all_price, "field 'mTvAllPrice'", TextView.class);
    activity.mTvAdditionalPrice = Utils.findRequiredViewAsType(view, R.id.tv_additional_price, "field 'mTvAdditionalPrice'", TextView.class);
    activity.mRlDiscountCoupons = Utils.findRequiredViewAsType(view, R.id.rl_discount_coupons, "field 'mRlDiscountCoupons'", RelativeLayout.class);
    activity.mRlAdditionalPrice = Utils.findRequiredViewAsType(view, R.id.rl_additional_price, "field 'mRlAdditionalPrice'", RelativeLayout.class);
    activity.mLinearLayout = Utils.findRequiredViewAsType(view, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    activity.mRelativeLayout2 = Utils.findRequiredViewAsType(view, R.id.mRelativeLayout2, "field 'mRelativeLayout2'", RelativeLayout.class);
    activity.mLinearLayout3 = Utils.findRequiredViewAsType(view, R.id.mLinearLayout3, "field 'mLinearLayout3'", LinearLayout.class);
    activity.mRelativeLayout3 = Utils.findRequiredViewAsType(view, R.id.mRelativeLayout3, "field 'mRelativeLayout3'", RelativeLayout.class);
    activity.mTvCourseSubject = Utils.findRequiredViewAsType(view, R.id.tv_course_subject, "field 'mTvCourseSubject'", TextView.class);
    activity.mRelativeLayout4 = Utils.findRequiredViewAsType(view, R.id.mRelativeLayout4, "field 'mRelativeLayout4'", RelativeLayout.class);
    // The address row is a ConstraintLayout, not a text view. The whole row is clickable, while
    // the TextView bound to tv_modify_address just below gets no listener.
    View modifyAddress = Utils.findRequiredView(view, R.id.cl_modify_address, "field 'mClModifyAddress' and method 'onclick'");
    activity.mClModifyAddress = Utils.castView(modifyAddress, R.id.cl_modify_address, "field 'mClModifyAddress'", ConstraintLayout.class);
    modifyAddressView = modifyAddress;
    modifyAddress.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onclick(v);
      }
    });
    activity.mTvAddressDetail = Utils.findRequiredViewAsType(view, R.id.tv_address_detail, "field 'mTvAddressDetail'", TextView.class);
    // The id is spelled tv_adderss_name here and tv_adderss_phone below, and it must match the
    // layout exactly. Renaming either side alone makes the lookup throw.
    activity.mTvAddressName = Utils.findRequiredViewAsType(view, R.id.tv_adderss_name, "field 'mTvAddressName'", TextView.class);
    activity.mTvAddressPhone = Utils.findRequiredViewAsType(view, R.id.tv_adderss_phone, "field 'mTvAddressPhone'", TextView.class);
    activity.mTvModifyAddress = Utils.findRequiredViewAsType(view, R.id.tv_modify_address, "field 'mTvModifyAddress'", TextView.class);
    // mLinearLayout1 is both stored on the activity and clickable. mLinearLayout2 and
    // mLinearLayout3 above are only stored.
    View linearLayout1 = Utils.findRequiredView(view, R.id.mLinearLayout1, "field 'mLinearLayout1' and method 'onclick'");
    activity.mLinearLayout1 = Utils.castView(linearLayout1, R.id.mLinearLayout1, "field 'mLinearLayout1'", LinearLayout.class);
    linearLayout1View = linearLayout1;
    linearLayout1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onclick(v);
      }
    });
    // Bound only for its click. The activity has no field for this view, so it appears in unbind's
    // listener cleanup but not in the field nulling.
    linearLayout4View = Utils.findRequiredView(view, R.id.mLinearLayout4, "method 'onclick'");
    linearLayout4View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onclick(v);
      }
    });
    // ll_kf likewise only forwards clicks. Losing this id from the layout fails the whole binding,
    // not just this handler.
    kfView = Utils.findRequiredView(view, R.id.ll_kf, "method 'onclick'");
    kfView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before clearing the field, because the nulling below still needs the
    // activity reference.
    CourseOrderDetailActivity activity = this.activity;
    // A second unbind, or an unbind after the field was already cleared, ends here with an
    // exception instead of a silent no-op.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The field is cleared before the rest of the teardown. If a later step throws, a retry still
    // hits the guard above instead of running again.
    this.activity = null;

    // Nulls every view field the constructor set, letting the view tree be released while the
    // activity object lives on. Accessing these fields after unbind gives a NullPointerException.
    activity.mTitleView = null;
    activity.mLinearLayout2 = null;
    activity.mView3 = null;
    activity.mTvOrderNumber = null;
    activity.mTvCreateTime = null;
    activity.mTvOrderStatus = null;
    activity.mIvOrderStatus = null;
    activity.mTvOrderDetail = null;
    activity.mTvSubmit = null;
    activity.mLlRegistrationInformation = null;
    activity.mTvModifyInformation = null;
    activity.mTvRegistrationName = null;
    activity.mTvRegistrationTel = null;
    activity.mLlCourseInformation = null;
    activity.mLlCourseInformation1 = null;
    activity.mLlCourseInformation2 = null;
    activity.mLlCourseInformation3 = null;
    activity.mLlCourseInformation4 = null;
    activity.mLlCourseInformation5 = null;
    activity.courseName = null;
    activity.courseTime = null;
    activity.mTvCourseName = null;
    activity.mTvCourseTime = null;
    activity.mTvCourseExpire = null;
    activity.mTvTeachingTime = null;
    activity.mTvTeachingAddress = null;
    activity.mTvCourseTeacher = null;
    activity.mTvOrderTitle = null;
    activity.mIvLeftCoverIcon = null;
    activity.mTvOrderMoney = null;
    activity.mTvCoursePrice = null;
    activity.mTvCourseDiscount = null;
    activity.mTvCourseVipDiscount = null;
    activity.mTvCourseDiscountCoupons1 = null;
    activity.mTvCourseDiscountCoupons2 = null;
    activity.mTvCourseSubtotal = null;
    activity.mEtExpressPrice = null;
    activity.mTvAllPrice = null;
    activity.mTvAdditionalPrice = null;
    activity.mRlDiscountCoupons = null;
    activity.mRlAdditionalPrice = null;
    activity.mLinearLayout = null;
    activity.mRelativeLayout2 = null;
    activity.mLinearLayout3 = null;
    activity.mRelativeLayout3 = null;
    activity.mTvCourseSubject = null;
    activity.mRelativeLayout4 = null;
    activity.mClModifyAddress = null;
    activity.mTvAddressDetail = null;
    activity.mTvAddressName = null;
    activity.mTvAddressPhone = null;
    activity.mTvModifyAddress = null;
    activity.mLinearLayout1 = null;

    // None of these six fields can be null here. The constructor either set all of them or threw,
    // and the guard above rejects a second pass. Removing each listener drops its captured
    // reference to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
    modifyInformationView.setOnClickListener(null);
    modifyInformationView = null;
    modifyAddressView.setOnClickListener(null);
    modifyAddressView = null;
    linearLayout1View.setOnClickListener(null);
    linearLayout1View = null;
    linearLayout4View.setOnClickListener(null);
    linearLayout4View = null;
    // kfView is last. After this, no field in the binding refers to a view or the activity.
    kfView.setOnClickListener(null);
    kfView = null;
  }
}
