/*
 * Connects the views of a course order confirmation screen to fields of CoureConfirmOrderActivity,
 * forwards their events to it, and undoes both on unbind. The two-argument constructor looks up
 * each id under the given root and stores the view in the matching activity field. Clickable views
 * get a DebouncingOnClickListener that forwards to the activity's single onclick(View). The
 * address detail view instead gets a TextWatcher that forwards to OnTextAddressDetailChanged.
 * Every view that carries a listener is also kept in a field here, so unbind can detach exactly
 * those listeners before dropping all references.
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

public class CoureConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind, so a null here also marks the
   * binding as already released.
   */
  private CoureConfirmOrderActivity activity;
  /**
   * Views kept only so unbind can remove the listeners set on them. discountCouponsView has no
   * activity field at all, so this is the only reference to it.
   */
  private View constraintLayoutView;
  private View addressDetailView;
  /**
   * The same watcher instance must be passed to removeTextChangedListener in unbind, because a new
   * instance would not match the one attached and the original would stay registered.
   */
  private TextWatcher addressDetailWatcher;
  private View registrationInformationView;
  private View selectView;
  private View submitView;
  private View discountCouponsView;

  @UiThread
  public CoureConfirmOrderActivity_ViewBinding(CoureConfirmOrderActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the window.
    // The activity's content view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoureConfirmOrderActivity_ViewBinding(final CoureConfirmOrderActivity target,
                                               View source) {
    this.activity = target;
    View view;
    // findRequiredView throws, naming this description, if the id is not found. A layout missing
    // any of these views therefore fails here, not later with a NullPointerException inside the
    // activity.
    view = Utils.findRequiredView(source, R.id.mConstraintLayout, "field 'mConstraintLayout' and method 'onclick'");
    // castView checks that the found view really is a ConstraintLayout before it is stored, so a
    // layout type mismatch also surfaces at bind time.
    target.mConstraintLayout = Utils.castView(view, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    constraintLayoutView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread runs the post
    // that re-enables it. Repeated fast taps therefore reach onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same method with the view itself, so the activity tells
        // them apart by the view's id.
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_detail, "field 'mTvAddressDetail' and method 'OnTextAddressDetailChanged'");
    target.mTvAddressDetail = Utils.castView(view, R.id.tv_address_detail, "field 'mTvAddressDetail'", TextView.class);
    addressDetailView = view;
    // Only onTextChanged does any work. It passes the whole current text s rather than the changed
    // range, so the activity sees the full address after each edit, including text set by code.
    addressDetailWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.OnTextAddressDetailChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(addressDetailWatcher);
    // Display-only views with no listener: findRequiredViewAsType combines the lookup and the type
    // check, and unbind only needs to null their activity fields.
    target.mTvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_adderss_name, "field 'mTvAddressName'", TextView.class);
    target.mTvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_adderss_phone, "field 'mTvAddressPhone'", TextView.class);
    target.mLlCoureInformation1 = Utils.findRequiredViewAsType(source, R.id.mLlCoureInformation1, "field 'mLlCoureInformation1'", LinearLayout.class);
    target.mLlCoureInformation2 = Utils.findRequiredViewAsType(source, R.id.mLlCoureInformation2, "field 'mLlCoureInformation2'", LinearLayout.class);
    target.mLlCoureInformation3 = Utils.findRequiredViewAsType(source, R.id.mLlCoureInformation3, "field 'mLlCoureInformation3'", LinearLayout.class);
    target.mLlCoureInformation4 = Utils.findRequiredViewAsType(source, R.id.mLlCoureInformation4, "field 'mLlCoureInformation4'", LinearLayout.class);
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
    // Bound as an EditText, so the activity may read or edit its content directly.
    target.mEtExpressPrice = Utils.findRequiredViewAsType(source, R.id.et_express_price, "field 'mEtExpressPrice'", EditText.class);
    target.mTvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'mTvAllPrice'", TextView.class);
    target.mTvBottomAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_all_price, "field 'mTvBottomAllPrice'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mRelativeLayout2 = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout2, "field 'mRelativeLayout2'", RelativeLayout.class);
    // Clickable as well as stored in the activity, so it appears both in the field nulling and in
    // the listener removal of unbind.
    view = Utils.findRequiredView(source, R.id.mLlRegistrationInformation, "field 'mLlRegistrationInformation' and method 'onclick'");
    target.mLlRegistrationInformation = Utils.castView(view, R.id.mLlRegistrationInformation, "field 'mLlRegistrationInformation'", LinearLayout.class);
    registrationInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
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
    // This image view takes clicks through the same shared onclick as the layouts and the submit
    // text.
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'mIvSelect' and method 'onclick'");
    target.mIvSelect = Utils.castView(view, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mAnimationView'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onclick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // Bound only for its click and never stored on the activity, so the description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.rl_discount_coupons, "method 'onclick'");
    discountCouponsView = view;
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
    // Read into a local first so the fields can still be cleared after this.activity is set to
    // null.
    CoureConfirmOrderActivity target = this.activity;
    // A second call to unbind throws instead of silently doing nothing, because the activity
    // reference has already been dropped.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    // Nulling every bound field stops the activity from holding onto views after unbind.
    target.mConstraintLayout = null;
    target.mTvAddressDetail = null;
    target.mTvAddressName = null;
    target.mTvAddressPhone = null;
    target.mLlCoureInformation1 = null;
    target.mLlCoureInformation2 = null;
    target.mLlCoureInformation3 = null;
    target.mLlCoureInformation4 = null;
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
    target.mTvBottomAllPrice = null;
    target.mLinearLayout = null;
    target.mRelativeLayout2 = null;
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

    // The listener is removed before the reference is dropped, because the anonymous listener
    // holds the activity and would otherwise keep it reachable from the view.
    constraintLayoutView.setOnClickListener(null);
    constraintLayoutView = null;
    ((TextView) addressDetailView).removeTextChangedListener(addressDetailWatcher);
    // Cleared only after removal from the view, since the remove call needs this exact instance.
    addressDetailWatcher = null;
    addressDetailView = null;
    registrationInformationView.setOnClickListener(null);
    registrationInformationView = null;
    selectView.setOnClickListener(null);
    selectView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    discountCouponsView.setOnClickListener(null);
    discountCouponsView = null;
  }
}
