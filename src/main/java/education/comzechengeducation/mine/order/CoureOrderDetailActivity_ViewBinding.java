/*
 * Connects the views of a course order detail screen to fields of CoureOrderDetailActivity and
 * forwards clicks to its single onclick(View). The two-argument constructor finds each id under
 * the given root, stores the typed view on the activity, and attaches a DebouncingOnClickListener
 * to the five clickable views. Those five are also kept in fields here so that unbind can detach
 * their listeners after nulling every activity field. Construct once after the content view is
 * set. A second unbind throws.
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

public class CoureOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state is what makes a repeated unbind fail.
   */
  private CoureOrderDetailActivity activity;
  /**
   * Listener-carrying views, held only for unbind. kfView has no activity field, so this is its
   * sole reference.
   */
  private View submitView;
  private View modifyInformationView;
  private View modifyAddressView;
  private View linearLayout1View;
  private View kfView;

  @UiThread
  public CoureOrderDetailActivity_ViewBinding(CoureOrderDetailActivity target) {
    // Searches the whole window via the decor view. Every required id must already be in the
    // inflated layout, or construction throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoureOrderDetailActivity_ViewBinding(final CoureOrderDetailActivity target,
                                              View source) {
    this.activity = target;
    View view;
    // The title bar is bound to the custom TitleView class, so the layout must use that widget for
    // this id or the type check throws.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mLinearLayout2 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout2, "field 'mLinearLayout2'", LinearLayout.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
    target.mIvOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'mIvOrderStatus'", ImageView.class);
    target.mTvOrderDetail = Utils.findRequiredViewAsType(source, R.id.tv_order_detail, "field 'mTvOrderDetail'", TextView.class);
    // findRequiredView's description lists both the field and the click method so that a
    // missing-view error names both uses of the id.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onclick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    submitView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before its re-enabling post has
    // run, so a double tap on submit calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The same onclick receives all five clickable views, so the activity must branch on the
        // clicked view's id.
        target.onclick(v);
      }
    });
    // Only stored, with no listener, unlike the modify-information text bound next.
    target.mLlRegistrationInformation = Utils.findRequiredViewAsType(source, R.id.mLlRegistrationInformation, "field 'mLlRegistrationInformation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_modify_information, "field 'mTvModifyInformation' and method 'onclick'");
    target.mTvModifyInformation = Utils.castView(view, R.id.tv_modify_information, "field 'mTvModifyInformation'", TextView.class);
    modifyInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mTvRegistrationName = Utils.findRequiredViewAsType(source, R.id.tv_registration_name, "field 'mTvRegistrationName'", TextView.class);
    target.mTvRegistrationTel = Utils.findRequiredViewAsType(source, R.id.tv_registration_tel, "field 'mTvRegistrationTel'", TextView.class);
    target.mLlCoureInformation = Utils.findRequiredViewAsType(source, R.id.mLlCoureInformation, "field 'mLlCoureInformation'", LinearLayout.class);
    target.mLlCoureInformation1 = Utils.findRequiredViewAsType(source, R.id.mLlCoureInformation1, "field 'mLlCoureInformation1'", LinearLayout.class);
    target.mLlCoureInformation2 = Utils.findRequiredViewAsType(source, R.id.mLlCoureInformation2, "field 'mLlCoureInformation2'", LinearLayout.class);
    target.mLlCoureInformation3 = Utils.findRequiredViewAsType(source, R.id.mLlCoureInformation3, "field 'mLlCoureInformation3'", LinearLayout.class);
    target.mLlCoureInformation4 = Utils.findRequiredViewAsType(source, R.id.mLlCoureInformation4, "field 'mLlCoureInformation4'", LinearLayout.class);
    target.mLlCoureInformation5 = Utils.findRequiredViewAsType(source, R.id.mLlCoureInformation5, "field 'mLlCoureInformation5'", LinearLayout.class);
    target.coureName = Utils.findRequiredViewAsType(source, R.id.coure_name, "field 'coureName'", TextView.class);
    target.coureTime = Utils.findRequiredViewAsType(source, R.id.coure_time, "field 'coureTime'", TextView.class);
    target.mTvCoureName = Utils.findRequiredViewAsType(source, R.id.tv_coure_name, "field 'mTvCoureName'", TextView.class);
    target.mTvCoureTime = Utils.findRequiredViewAsType(source, R.id.tv_coure_time, "field 'mTvCoureTime'", TextView.class);
    target.mTvCoureExpire = Utils.findRequiredViewAsType(source, R.id.tv_coure_expire, "field 'mTvCoureExpire'", TextView.class);
    target.mTvTeachingTime = Utils.findRequiredViewAsType(source, R.id.tv_teaching_time, "field 'mTvTeachingTime'", TextView.class);
    target.mTvTeachingAddress = Utils.findRequiredViewAsType(source, R.id.tv_teaching_address, "field 'mTvTeachingAddress'", TextView.class);
    target.mTvCoureTeacher = Utils.findRequiredViewAsType(source, R.id.tv_coure_teacher, "field 'mTvCoureTeacher'", TextView.class);
    target.mTvCourePrice = Utils.findRequiredViewAsType(source, R.id.tv_coure_price, "field 'mTvCourePrice'", TextView.class);
    target.mTvCoureDiscount = Utils.findRequiredViewAsType(source, R.id.tv_coure_discount, "field 'mTvCoureDiscount'", TextView.class);
    target.mTvCoureDiscountCoupons1 = Utils.findRequiredViewAsType(source, R.id.tv_coure_discount_coupons1, "field 'mTvCoureDiscountCoupons1'", TextView.class);
    target.mTvCoureDiscountCoupons2 = Utils.findRequiredViewAsType(source, R.id.tv_coure_discount_coupons2, "field 'mTvCoureDiscountCoupons2'", TextView.class);
    target.mTvCoureSubtotal = Utils.findRequiredViewAsType(source, R.id.tv_coure_subtotal, "field 'mTvCoureSubtotal'", TextView.class);
    // Bound as a plain TextView here, so only TextView methods are available on this field in this
    // activity.
    target.mEtExpressPrice = Utils.findRequiredViewAsType(source, R.id.et_express_price, "field 'mEtExpressPrice'", TextView.class);
    target.mTvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'mTvAllPrice'", TextView.class);
    target.mTvAdditionalPrice = Utils.findRequiredViewAsType(source, R.id.tv_additional_price, "field 'mTvAdditionalPrice'", TextView.class);
    // Stored for display only; no click listener is attached to it in this binding.
    target.mRlDiscountCoupons = Utils.findRequiredViewAsType(source, R.id.rl_discount_coupons, "field 'mRlDiscountCoupons'", RelativeLayout.class);
    target.mRlAdditionalPrice = Utils.findRequiredViewAsType(source, R.id.rl_additional_price, "field 'mRlAdditionalPrice'", RelativeLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mRelativeLayout2 = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout2, "field 'mRelativeLayout2'", RelativeLayout.class);
    target.mLinearLayout3 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout3, "field 'mLinearLayout3'", LinearLayout.class);
    // The whole address block takes the click rather than its inner text views, which are bound
    // without listeners below.
    view = Utils.findRequiredView(source, R.id.cl_modify_address, "field 'mClModifyAddress' and method 'onclick'");
    target.mClModifyAddress = Utils.castView(view, R.id.cl_modify_address, "field 'mClModifyAddress'", ConstraintLayout.class);
    modifyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mTvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'mTvAddressDetail'", TextView.class);
    target.mTvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_adderss_name, "field 'mTvAddressName'", TextView.class);
    target.mTvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_adderss_phone, "field 'mTvAddressPhone'", TextView.class);
    target.mTvModifyAddress = Utils.findRequiredViewAsType(source, R.id.tv_modify_address, "field 'mTvModifyAddress'", TextView.class);
    // Stored and clickable at once, so it is nulled on the activity and also has its listener
    // removed in unbind.
    view = Utils.findRequiredView(source, R.id.mLinearLayout1, "field 'mLinearLayout1' and method 'onclick'");
    target.mLinearLayout1 = Utils.castView(view, R.id.mLinearLayout1, "field 'mLinearLayout1'", LinearLayout.class);
    linearLayout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // Needed only for its click, so it has no activity field and is held just in kfView.
    view = Utils.findRequiredView(source, R.id.ll_kf, "method 'onclick'");
    kfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the activity's fields can still be reached after this.activity is
    // cleared.
    CoureOrderDetailActivity target = this.activity;
    // Guards against a second unbind: the fields below were already nulled, and calling
    // setOnClickListener on the null view references would otherwise fail less clearly.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the field resets, so the binding counts as released even if a later step
    // throws.
    this.activity = null;
    // Nulls every field set in the constructor, including coureName and coureTime, so the activity
    // keeps no views after unbind.
    target.mTitleView = null;
    target.mLinearLayout2 = null;
    target.mTvOrderNumber = null;
    target.mTvCreateTime = null;
    target.mTvOrderStatus = null;
    target.mIvOrderStatus = null;
    target.mTvOrderDetail = null;
    target.mTvSubmit = null;
    target.mLlRegistrationInformation = null;
    target.mTvModifyInformation = null;
    target.mTvRegistrationName = null;
    target.mTvRegistrationTel = null;
    target.mLlCoureInformation = null;
    target.mLlCoureInformation1 = null;
    target.mLlCoureInformation2 = null;
    target.mLlCoureInformation3 = null;
    target.mLlCoureInformation4 = null;
    target.mLlCoureInformation5 = null;
    target.coureName = null;
    target.coureTime = null;
    target.mTvCoureName = null;
    target.mTvCoureTime = null;
    target.mTvCoureExpire = null;
    target.mTvTeachingTime = null;
    target.mTvTeachingAddress = null;
    target.mTvCoureTeacher = null;
    target.mTvCourePrice = null;
    target.mTvCoureDiscount = null;
    target.mTvCoureDiscountCoupons1 = null;
    target.mTvCoureDiscountCoupons2 = null;
    target.mTvCoureSubtotal = null;
    target.mEtExpressPrice = null;
    target.mTvAllPrice = null;
    target.mTvAdditionalPrice = null;
    target.mRlDiscountCoupons = null;
    target.mRlAdditionalPrice = null;
    target.mLinearLayout = null;
    target.mRelativeLayout2 = null;
    target.mLinearLayout3 = null;
    target.mClModifyAddress = null;
    target.mTvAddressDetail = null;
    target.mTvAddressName = null;
    target.mTvAddressPhone = null;
    target.mTvModifyAddress = null;
    target.mLinearLayout1 = null;

    // Each listener is removed from its view before the reference is dropped, since the anonymous
    // listener holds the activity and would keep it reachable from that view.
    submitView.setOnClickListener(null);
    submitView = null;
    modifyInformationView.setOnClickListener(null);
    modifyInformationView = null;
    modifyAddressView.setOnClickListener(null);
    modifyAddressView = null;
    linearLayout1View.setOnClickListener(null);
    linearLayout1View = null;
    // kfView is cleared last, so after unbind none of the five clickable views is still referenced
    // by this binding.
    kfView.setOnClickListener(null);
    kfView = null;
  }
}
