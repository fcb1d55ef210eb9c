/*
 * Shows the confirmation page for buying one course: loads the order preview from the server,
 * shows prices and discounts, and lets the user pick a shipping address, a coupon and registration
 * details before paying. loadOrderDetail fills the shared fields (courseDetails, payableAmount,
 * tradeDiscounts, subjectDiscount, parentType). Address and coupon pickers return through
 * onActivityResult and the address text watcher, which recompute the totals. The submit click runs
 * expiry and input checks and opens the pay dialog. Its confirm callback calls submitOrder, which
 * creates or reuses a trade and then requestPayment starts an Alipay or WeChat Pay request; the
 * pay result comes back as a PayResultEvent.
 */
package education.comzechengeducation.mine.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.alipay.AlipayUtil;
import education.comzechengeducation.alipay.PayResultEvent;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.home.CourseOrderDetailBean;
import education.comzechengeducation.bean.home.CourseTrainDetails;
import education.comzechengeducation.bean.home.SubjectDiscountData;
import education.comzechengeducation.bean.mine.DefaultAddressBean;
import education.comzechengeducation.bean.mine.TradeDiscountList;
import education.comzechengeducation.bean.order.BuyOrderBran;
import education.comzechengeducation.bean.order.OrderDetailBean;
import education.comzechengeducation.bean.order.OrderTradeId;
import education.comzechengeducation.bean.order.TackOrderBean;
import education.comzechengeducation.mine.information.AddressListActivity;
import education.comzechengeducation.study.sign.CouponActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.util.PriceUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.web.WebActivity;
import education.comzechengeducation.widget.dialog.BottomOfflineDialog;
import education.comzechengeducation.widget.dialog.CentreDialog;
import education.comzechengeducation.widget.dialog.SelectPayDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 课程确认订单页
 */

public class CourseConfirmOrderActivity extends BaseActivity {
    /**
     * All views below are bound by ButterKnife.bind in onCreate, so no field of this group may be
     * used before that call.
     */
    @BindView(R.id.iv_select)
    ImageView mIvSelect;
    @BindView(R.id.animation_view)
    LottieAnimationView mAnimationView;
    @BindView(R.id.mClOfflineClause)
    ConstraintLayout mClOfflineClause;
    @BindView(R.id.tv_offline_clause)
    TextView mTvOfflineClause;
    @BindView(R.id.tv_course_vip_discount)
    TextView mTvCourseVipDiscount;
    @BindView(R.id.mRelativeLayout4)
    RelativeLayout mRelativeLayout4;
    @BindView(R.id.mRelativeLayout3)
    RelativeLayout mRelativeLayout3;
    @BindView(R.id.mRelativeLayout2)
    RelativeLayout mRelativeLayout2;
    @BindView(R.id.et_express_price)
    EditText mEtExpressPrice;
    @BindView(R.id.mLlRegistrationInformation)
    LinearLayout mLlRegistrationInformation;
    @BindView(R.id.tv_registration_information)
    TextView mTvRegistrationInformation;
    @BindView(R.id.tv_registration_name)
    TextView mTvRegistrationName;
    @BindView(R.id.tv_registration_tel)
    TextView mTvRegistrationTel;

    @BindView(R.id.tv_registration_tip)
    TextView mTvRegistrationTip;
    @BindView(R.id.mLlRegistrationInformation1)
    LinearLayout mLlRegistrationInformation1;
    @BindView(R.id.mLlRegistrationInformation2)
    LinearLayout mLlRegistrationInformation2;

    @BindView(R.id.tv_course_subject)
    TextView mTvCourseSubject;
    @BindView(R.id.mLlCourseInformation1)
    LinearLayout mLlCourseInformation1;
    @BindView(R.id.mLlCourseInformation2)
    LinearLayout mLlCourseInformation2;
    @BindView(R.id.mLlCourseInformation3)
    LinearLayout mLlCourseInformation3;
    @BindView(R.id.mLlCourseInformation4)
    LinearLayout mLlCourseInformation4;
    @BindView(R.id.tv_course_expire)
    TextView mTvCourseExpire;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.mConstraintLayout)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.tv_adderss_name)
    TextView mTvAddressName;
    @BindView(R.id.tv_adderss_phone)
    TextView mTvAddressPhone;
    @BindView(R.id.tv_address_detail)
    TextView mTvAddressDetail;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_course_time)
    TextView mTvCourseTime;
    @BindView(R.id.tv_teaching_time)
    TextView mTvTeachingTime;
    @BindView(R.id.tv_teaching_address)
    TextView mTvTeachingAddress;
    @BindView(R.id.tv_course_teacher)
    TextView mTvCourseTeacher;
    @BindView(R.id.tv_course_price)
    TextView mTvCoursePrice;
    @BindView(R.id.tv_course_discount)
    TextView mTvCourseDiscount;
    @BindView(R.id.tv_course_discount_coupons1)
    TextView mTvCourseDiscountCoupons1;
    @BindView(R.id.tv_course_discount_coupons2)
    TextView mTvCourseDiscountCoupons2;
    @BindView(R.id.tv_course_subtotal)
    TextView mTvCourseSubtotal;
    @BindView(R.id.tv_all_price)
    TextView mTvAllPrice;
    @BindView(R.id.tv_bottom_all_price)
    TextView mTvBottomAllPrice;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    /**
     * Coupons the server offers for this order; it is refilled on each detail load and passed to
     * CouponActivity so the user picks from this list.
     */
    private ArrayList<TradeDiscountList> tradeDiscounts = new ArrayList<>();
    private SelectPayDialog payDialog;
    private CentreDialog centreDialog;
    private BottomOfflineDialog offlineDialog;
    /**
     * Trade id from the last successful submitOrder; it stays 0 until then, which makes
     * refreshOrder a no-op and is what the payment requests are keyed on.
     */
    private int tradeId;
    /**
     * Address currently chosen, sent to the address list so it can mark the selection; 0 means no
     * address.
     */
    private int addressId;
    /**
     * Selected coupon id, 0 when none; submitOrder compares it with the server's discount id to
     * decide whether an existing trade can be reused.
     */
    private int couponId;
    /**
     * Course subtotal after the activity price, subject discount, member discount and coupon, kept
     * at least 0.01; shipping is added on top only when the totals are shown.
     */
    private float payableAmount;
    private CourseTrainDetails courseDetails;
    private boolean useAlipay;
    /**
     * Offset added to System.currentTimeMillis to get the time used for the expiry checks on
     * submit; it is set from the server time in the detail response.
     */
    private long serverTimeOffset;
    private SubjectDiscountData subjectDiscount;
    /**
     * Starts from the intent extra, which only drives the layout in onCreate; loadOrderDetail
     * overwrites it with the server's parentTypeId for all later checks and request fields.
     */
    private int parentType = 0;
    /**
     * Written only in the remote-region branch of the address watcher, as subtotal plus mail
     * price.
     */
    private float totalAmount;

    /**
     * Runs on every text change of the address label, including setText calls from
     * loadDefaultAddress and onActivityResult, so it recomputes shipping and totals whenever the
     * address changes. It returns early until courseDetails is loaded. When the first two
     * characters of the address match one of three listed regions, the course's mail price is
     * added. Example: subtotal 99 and mail price 12 give 111. In any other case shipping shows 0
     * and the subtotal is used as is.
     */
    @OnTextChanged(R.id.tv_address_detail)
    public void OnTextAddressDetailChanged(CharSequence charSequence) {
        if (courseDetails == null) return;
        String address = mTvAddressDetail.getText().toString();
        // Only the first two characters are compared, so the region name must open the address
        // text, as both address sources write it.
        String substring = address.substring(0, 2);
        if (substring.contains("青海") || substring.contains("西藏") || substring.contains("新疆")) {
            mEtExpressPrice.setText("+ " + PriceUtil.formatDinPrice(mEtExpressPrice, courseDetails.getMailPrice()));
            // Both floats go through String.valueOf so BigDecimal adds their short decimal forms
            // rather than the binary float values.
            Float aFloat = new BigDecimal(String.valueOf(payableAmount)).add(new BigDecimal(String.valueOf(courseDetails.getMailPrice()))).floatValue();
            if (aFloat < 0.01f) aFloat = 0.01f;
            totalAmount = aFloat;
            // The last argument is true only when a mail address is needed and one is chosen; when
            // it is false the label is expected to show a dash instead of a price.
            PriceUtil.setPriceOrDash(mTvAllPrice, aFloat, !mTvAddressDetail.getText().toString().equals("点击添加收货信息") && mConstraintLayout.getVisibility() == View.VISIBLE);
            PriceUtil.setYuanPriceOrDash(mTvBottomAllPrice, totalAmount, mConstraintLayout.getVisibility() == View.GONE || !mTvAddressDetail.getText().toString().equals("点击添加收货信息"));

        } else {
            mEtExpressPrice.setText("+ " + PriceUtil.formatDinPrice(mEtExpressPrice, 0.0f));
            PriceUtil.setPriceOrDash(mTvAllPrice, payableAmount, mConstraintLayout.getVisibility() == View.GONE || !mTvAddressDetail.getText().toString().equals("点击添加收货信息"));
            PriceUtil.setYuanPriceOrDash(mTvBottomAllPrice, payableAmount, mConstraintLayout.getVisibility() == View.GONE || !mTvAddressDetail.getText().toString().equals("点击添加收货信息"));
        }

        // Submit's alpha doubles as its enabled flag: the submit click returns unless it is
        // exactly 1.0, so a dash in the bottom total blocks ordering.
        mTvSubmit.setAlpha(mTvBottomAllPrice.getText().toString().equals("-") ? 0.4f : 1.0f);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000:
                if (resultCode == RESULT_OK) {
                    // An id of 0 from the address list means no address is selected, so the labels
                    // go back to the placeholder prompt and grey text.
                    addressId = data.getIntExtra("id", 0);
                    if (addressId == 0) {
                        mTvAddressDetail.setText("点击添加收货信息");
                        mTvAddressName.setText("课程包含的实体教材将寄送至此地址");
                        mTvAddressPhone.setText("");
                        mTvAddressName.setTextColor(getResources().getColor(R.color.color9BA0A5));
                    } else {
                        // The region and detail are joined with a space; the text change then
                        // fires the address watcher, which updates shipping and totals.
                        mTvAddressDetail.setText(data.getStringExtra("addressregion") + " " + data.getStringExtra("addressdetail"));
                        mTvAddressName.setText(data.getStringExtra("addressname"));
                        mTvAddressPhone.setText(data.getStringExtra("addressphone"));
                        mTvAddressName.setTextColor(getResources().getColor(R.color.color333333));
                    }
                }
                refreshOrder();
                break;
            case 1001:
                if (resultCode == RESULT_OK) {
                    // The coupon label is split over two views: the first opens a bracket with the
                    // coupon name, the second closes it and shows the amount, e.g. "[New user" and
                    // "] - 10.00".
                    couponId = data.getIntExtra("id", 0);
                    mTvCourseDiscountCoupons1.setText("[" + data.getStringExtra("preferentialName"));
                    mTvCourseDiscountCoupons2.setText("] - " + PriceUtil.formatDinPrice(mTvCourseDiscountCoupons2, data.getFloatExtra("preferentialAmount", 0)));
                    mTvCourseDiscountCoupons1.setTextColor(getResources().getColor(R.color.color333333));
                    // courseDetails is read without a null check here, so the coupon picker is
                    // only reachable after the order detail has loaded.
                    BigDecimal priceCash = new BigDecimal(courseDetails.getPriceCash());
                    BigDecimal earlyCash = new BigDecimal(courseDetails.getEarlyCash());
                    BigDecimal preferentialAmount = new BigDecimal(data.getFloatExtra("preferentialAmount", 0));
                    //设置合计价格
                    if (mRelativeLayout2.getVisibility() == View.GONE) {
                        // Base price is the list price when the activity-price row is hidden,
                        // otherwise the early price. Each subtraction is clamped to 0.01, so the
                        // subtotal never drops below one cent.
                        payableAmount = priceCash.subtract(preferentialAmount).floatValue() < 0.01 ? 0.01f : priceCash.subtract(preferentialAmount).floatValue();
                    } else
                        payableAmount = earlyCash.subtract(preferentialAmount).floatValue() < 0.01 ? 0.01f : earlyCash.subtract(preferentialAmount).floatValue();
                    // Worked example: early price 159 minus coupon 10 gives 149, minus member
                    // discount 30 gives 119, minus subject discount 20 gives 99.
                    if (courseDetails.getDiscountMoney() > 0) {
                        payableAmount = new BigDecimal(payableAmount).subtract(new BigDecimal(courseDetails.getDiscountMoney())).floatValue() < 0.01 ? 0.01f : new BigDecimal(payableAmount).subtract(new BigDecimal(courseDetails.getDiscountMoney())).floatValue();
                    }
                    //学科优惠
                    if (subjectDiscount != null) {
                        payableAmount = new BigDecimal(payableAmount).subtract(new BigDecimal(subjectDiscount.getSubjectDiscountMoney())).floatValue() < 0.01 ? 0.01f : new BigDecimal(payableAmount).subtract(new BigDecimal(subjectDiscount.getSubjectDiscountMoney())).floatValue();
                    }

                    mTvCourseSubtotal.setText(PriceUtil.formatDinPrice(mTvCourseSubtotal, payableAmount));
                    // Same region test as the address watcher; remote regions add the course mail
                    // price to both total labels, but the subtotal row keeps the price without
                    // shipping.
                    String substring = mTvAddressDetail.getText().toString().substring(0, 2);
                    if (substring.contains("青海") || substring.contains("西藏") || substring.contains("新疆")) {
                        PriceUtil.setPriceOrDash(mTvAllPrice, new BigDecimal(payableAmount).add(new BigDecimal(courseDetails.getMailPrice())).floatValue(), mConstraintLayout.getVisibility() == View.GONE || !mTvAddressDetail.getText().toString().equals("点击添加收货信息"));
                        PriceUtil.setYuanPriceOrDash(mTvBottomAllPrice, new BigDecimal(payableAmount).add(new BigDecimal(courseDetails.getMailPrice())).floatValue(), mConstraintLayout.getVisibility() == View.GONE || !mTvAddressDetail.getText().toString().equals("点击添加收货信息"));
                    } else {
                        PriceUtil.setPriceOrDash(mTvAllPrice, payableAmount, mConstraintLayout.getVisibility() == View.GONE || !mTvAddressDetail.getText().toString().equals("点击添加收货信息"));
                        PriceUtil.setYuanPriceOrDash(mTvBottomAllPrice, payableAmount, mConstraintLayout.getVisibility() == View.GONE || !mTvAddressDetail.getText().toString().equals("点击添加收货信息"));

                    }
                }
                // Runs even when the coupon result was not OK, so the submit state always matches
                // the bottom total.
                mTvSubmit.setAlpha(mTvBottomAllPrice.getText().toString().equals("-") ? 0.4f : 1.0f);

                // couponId is 0 when no coupon came back. The previous value is kept if the result
                // was not OK. Here the label returns to the available-coupon count, and the amount
                // is rebuilt from the base price minus the subject discount and discountMoney.
                if (couponId == 0 && courseDetails != null) {
                    // Rebuilds the subtotal without a coupon. Example: list price 199 with no
                    // activity price, subject discount 20 and member discount 30 gives 149. The
                    // total labels are not redrawn here.
                    mTvCourseDiscountCoupons1.setText(tradeDiscounts.isEmpty() ? "您暂无优惠券可用" : "您共有" + tradeDiscounts.size() + "张优惠券可用");
                    mTvCourseDiscountCoupons2.setText("");
                    mTvCourseDiscountCoupons1.setTextColor(getResources().getColor(R.color.color9BA0A5));
                    BigDecimal priceCash = new BigDecimal(courseDetails.getPriceCash());
                    BigDecimal earlyCash = new BigDecimal(courseDetails.getEarlyCash());
                    payableAmount = mRelativeLayout2.getVisibility() == View.GONE ? priceCash.floatValue() : earlyCash.floatValue();
                    if (subjectDiscount != null) {
                        payableAmount = new BigDecimal(payableAmount).subtract(new BigDecimal(subjectDiscount.getSubjectDiscountMoney())).floatValue() < 0.01 ? 0.01f : new BigDecimal(payableAmount).subtract(new BigDecimal(subjectDiscount.getSubjectDiscountMoney())).floatValue();
                    }
                    if (courseDetails.getDiscountMoney() > 0) {
                        payableAmount = new BigDecimal(payableAmount).subtract(new BigDecimal(courseDetails.getDiscountMoney())).floatValue() < 0.01 ? 0.01f : new BigDecimal(payableAmount).subtract(new BigDecimal(courseDetails.getDiscountMoney())).floatValue();
                    }

                    mTvCourseSubtotal.setText(PriceUtil.formatDinPrice(mTvCourseSubtotal, payableAmount));
                }
                refreshOrder();
                break;
            default:
                break;
        }
    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_confirm_order);
        ButterKnife.bind(this);
        payDialog = new SelectPayDialog(this);
        centreDialog = new CentreDialog(this);
        mConstraintLayout.setVisibility(getIntent().getBooleanExtra("isMail", false) ? View.VISIBLE : View.GONE);
        parentType = getIntent().getIntExtra("parentTypeId", 0);
        if (parentType == 3) {
            mLlRegistrationInformation.setVisibility(View.VISIBLE);
            // The regex matches the bracketed agreement title in the sentence, and each match
            // becomes a clickable span drawn in the accent colour without an underline.
            SpannableString protocol = new SpannableString("报名即视为认同《示例网线下课程用户服务协议》，为保障您的利益请仔细阅读");
            Matcher protocolMatcher = Pattern.compile("《示例网线下课程用户服务协议》").matcher(protocol);
            while (protocolMatcher.find()) {
                int start = protocolMatcher.start();
                int end = protocolMatcher.end();
                protocol.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        WebActivity.start(CourseConfirmOrderActivity.this, "示例网线下课程用户服务协议", "https://www.courses.example/h5/offline-aggrement.html");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(BaseApplication.getAppInstance().getResources().getColor(R.color.color5B91FF));
                        ds.setUnderlineText(false);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mTvOfflineClause.append(protocol);
            // LinkMovementMethod is what lets the TextView pass taps to the ClickableSpan; without
            // it the title would look like a link but do nothing.
            mTvOfflineClause.setMovementMethod(LinkMovementMethod.getInstance());
            mClOfflineClause.setVisibility(View.VISIBLE);
        } else {
            mLlRegistrationInformation.setVisibility(View.GONE);
            mClOfflineClause.setVisibility(View.GONE);
        }

        // The shipping-price row follows the address block, so both are shown or hidden together.
        mLinearLayout.setVisibility(mConstraintLayout.getVisibility());
        loadOrderDetail();

        // Confirming in the pay dialog stores the chosen method and submits the order;
        // requestPayment later reads useAlipay to choose the channel.
        payDialog.setOnButtonClickListener(new SelectPayDialog.OnButtonClickListener() {
            @Override
            public void onConfirmClick(boolean isAlipay, String str1, String str2, String str3) {
                useAlipay = isAlipay;
                submitOrder();
            }
        });
        // The near-expiry warning's cancel callback opens the pay dialog, so that path still leads
        // to payment; the confirm callback does nothing.
        centreDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
            @Override
            public void onConfirmClick() {
            }

            @Override
            public void onCancelClick() {
                payDialog.show();
                payDialog.setData(mTvAllPrice.getText().toString(), courseDetails.getName());
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPayResult(PayResultEvent event) {
        if (event.resultCode == 1) {
            // The source trade id is reported only when the page was opened with type 10; the
            // price label is sent without its yuan sign.
            BuriedPointUtil.reportPaySuccess(String.valueOf(tradeId), mTvCourseName.getText().toString(), courseDetails.getGoodsId(),
                    getIntent().getIntExtra("type", 0) == 10 ? getIntent().getStringExtra("tradeId") : "",
                    mTvAllPrice.getText().toString().replace("\u00a5", ""), mTvCourseTeacher.getText().toString(), courseDetails.getParentTypeName());

            setResult(RESULT_OK, new Intent());
            ActivityManagerUtil.getInstance().finishTopActivity();

        } else {
            ToastUtil.showToast("支付失败");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records this page's name for the analytics of the next page.
        BuriedPointUtil.savePreviousPage("课程订单确认页", "", "关键转化页");
    }


    @OnClick({R.id.iv_select, R.id.mConstraintLayout, R.id.mLlRegistrationInformation, R.id.rl_discount_coupons, R.id.tv_submit})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_select://同意服务协议
                mIvSelect.setSelected(!mIvSelect.isSelected());
                break;
            case R.id.mConstraintLayout://地址
                AddressListActivity.startForSelect(this, addressId, true, 1000);
                break;
            case R.id.mLlRegistrationInformation://弹窗保存报名信息
                // A new dialog is built on each tap, prefilled with the current registration name
                // and phone. Saving shows the registration rows, fills the labels and pushes them
                // to any existing trade through refreshOrder.
                offlineDialog = new BottomOfflineDialog(this);
                offlineDialog.show();
                offlineDialog.setData(mTvRegistrationName.getText().toString(), mTvRegistrationTel.getText().toString(), "保存报名信息");
                offlineDialog.setOnOfflineClickListener(new BottomOfflineDialog.OnOfflineClickListener() {
                    @Override
                    public void onOfflineClick(String username, String userphone) {
                        ToastUtil.showToast("保存成功");
                        mLlRegistrationInformation1.setVisibility(View.VISIBLE);
                        mLlRegistrationInformation2.setVisibility(View.VISIBLE);
                        mTvRegistrationTip.setVisibility(View.GONE);
                        mTvRegistrationInformation.setText("请确认您的报名信息，如有误可点击修改");
                        mTvRegistrationName.setText(username);
                        mTvRegistrationTel.setText(userphone);
                        refreshOrder();
                    }
                });
                break;
            case R.id.rl_discount_coupons://选择优惠券
                CouponActivity.startForResult(this, tradeDiscounts, couponId);
                break;
            case R.id.tv_submit://提交订单
                // Server-adjusted current time, computed before the enabled check so each expiry
                // branch below uses the same instant.
                long nowDate = System.currentTimeMillis() + serverTimeOffset;
                if (mTvSubmit.getAlpha() != 1.0f) return;

                if (parentType == 3) {
                    // For type 3 the end date is parsed at day granularity and a full day is
                    // added, so the course counts as expired only after its end date has passed.
                    if (DateUtil.parseDate(courseDetails.getEndTime(), "yyyy-MM-dd") + 24 * 60 * 60 * 1000 < nowDate) {
                        ToastUtil.showToast("课程已过期");
                        return;
                    }
                    if (TextUtils.isEmpty(mTvRegistrationName.getText().toString()) || TextUtils.isEmpty(mTvRegistrationTel.getText().toString())) {
                        ToastUtil.showToast("请先填写您的个人信息");
                        return;
                    }
                    // Without the agreement ticked, a Lottie animation plays to point the user to
                    // the checkbox, and the order does not go on.
                    if (!mIvSelect.isSelected()) {
                        ToastUtil.showToast("请先阅读并勾选认同\n《示例网线下课程用户服务协议》");
                        mAnimationView.setVisibility(View.VISIBLE);
                        mAnimationView.playAnimation();
                        return;
                    }


                } else {
                    // Other types compare against an end time with minutes. The millisecond gap is
                    // turned into whole days by integer division that truncates toward zero, so 36
                    // hours left counts as 1 day.
                    long msDiffTime = DateUtil.parseDate(courseDetails.getEndTime(), "yyyy-MM-dd HH:mm") - nowDate;
                    int diffTime = (int) (msDiffTime / 1000 / 60 / 60 / 24);
                    if (diffTime < 0) {
                        ToastUtil.showToast("课程已过期");
                        return;
                    } else if (diffTime < 15) {
                        centreDialog.show();
                        centreDialog.setData("继续报名", "取消", "您报名的课程即将到期", "该课程" + diffTime + "天后即将下架,您是否继续购买");
                        centreDialog.setColor(R.color.color333333, R.color.colorFF5040, 0, 0);
                        return;
                    }

                }
                //弹出支付
                payDialog.show();
                // The pay dialog shows the total label text as the amount, including shipping when
                // it applies.
                payDialog.setData(mTvAllPrice.getText().toString(), courseDetails.getName());
                break;
            default:
                break;
        }
    }

    /**
     * 请求支付
     */
    private void requestPayment() {
        if (useAlipay) {//阿里支付
            ApiRequest.getAlipayOrder(tradeId, new ResponseCallback<TackOrderBean>() {
                @Override
                public void onResponse(TackOrderBean bean) {
                    AlipayUtil.pay(CourseConfirmOrderActivity.this, bean.getBody());
                }

                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        } else {
            ApiRequest.getWxPayOrder(tradeId, new ResponseCallback<TackOrderBean>() {
                        @Override
                        public void onResponse(TackOrderBean bean) {
                            // 将该app注册到微信
                            final IWXAPI msgApi = WXAPIFactory.createWXAPI(CourseConfirmOrderActivity.this, bean.getAppid());
                            msgApi.registerApp(bean.getAppid());

                            if (msgApi.isWXAppInstalled()) {
                                PayReq request = new PayReq();
                                request.appId = bean.getAppid();
                                request.partnerId = bean.getPartnerid();
                                request.prepayId = bean.getPrepayid();
                                request.packageValue = "Sign=WXPay";
                                request.nonceStr = bean.getNoncestr();
                                request.timeStamp = bean.getTimestamp();
                                request.sign = bean.getSign();
                                msgApi.sendReq(request);
                            } else {
                                ToastUtil.showToast("未检测到微信，请先安装微信");
                            }
                        }

                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    }
            );
        }

    }

    //刷新订单(修改优惠券、修改选择地址、修改报名信息)
    private void refreshOrder() {
        if (tradeId == 0) return;
        String name = "";
        String address = "";
        String phone = "";
        if (parentType == 3) {
            name = mTvRegistrationName.getText().toString();
        } else {
            if (mTvAddressDetail.getText().toString().equals("点击添加收货信息"))
                name = "";
            else name = mTvAddressName.getText().toString();
        }


        if (mTvAddressDetail.getText().toString().equals("点击添加收货信息"))
            address = "";
        else address = mTvAddressDetail.getText().toString();

        if (parentType == 3) {
            phone = mTvRegistrationTel.getText().toString();
        } else {
            if (mTvAddressDetail.getText().toString().equals("点击添加收货信息"))
                phone = "";
            else phone = mTvAddressPhone.getText().toString();
        }


        // Neither callback adds anything to the base listener, so the page does not change
        // whatever the server answers.
        ApiRequest.changeOrderAddress(tradeId, name, address, phone, couponId,
                new ApiRequestListener<BuyOrderBran>() {
                    @Override
                    public void onSuccess(@NonNull BuyOrderBran buyOrderBran) {
                        super.onSuccess(buyOrderBran);
                    }

                    @Override
                    public void onError() {
                        super.onError();
                    }
                });
    }

    //获取默认地址
    private void loadDefaultAddress() {
        ApiRequest.getDefaultAddress(new ResponseCallback<DefaultAddressBean>() {
                                         @Override
                                         public void onResponse(DefaultAddressBean bean) {
                                             if (bean.getUserAddressesList().isEmpty()) {
                                                 return;
                                             }
                                             addressId = bean.getUserAddressesList().get(0).getId();
                                             mTvAddressName.setText(bean.getUserAddressesList().get(0).getName());
                                             mTvAddressPhone.setText(bean.getUserAddressesList().get(0).getTelephone());
                                             mTvAddressDetail.setText(bean.getUserAddressesList().get(0).getRegion() + bean.getUserAddressesList().get(0).getAddress());
                                         }

                                         @Override
                                         public void onErrorResponse(VolleyError error) {
                                         }
                                     }
        );
    }

    /**
     * Loads the order preview for the intent's type and trade id and builds the page state from
     * it. courseDetails is assigned before the default address is requested, because the address
     * watcher returns early while it is null. The subtotal is the list or early price, minus the
     * subject discount, then the member discount, each step clamped to 0.01.
     */
    private void loadOrderDetail() {
        ApiRequest.getMultiGoodsDetails(getIntent().getIntExtra("type", 0), getIntent().getStringExtra("tradeId"), new ResponseCallback<CourseOrderDetailBean>() {
            @Override
            public void onResponse(CourseOrderDetailBean bean) {
                //学科优惠
                subjectDiscount = bean.getSubjectDiscountData();
                // The server's mail flag replaces the intent's, so the address block may appear or
                // vanish after loading.
                mConstraintLayout.setVisibility(bean.getCourseTrainDetails().isMail() ? View.VISIBLE : View.GONE);
                mLinearLayout.setVisibility(mConstraintLayout.getVisibility());
                courseDetails = bean.getCourseTrainDetails();
                serverTimeOffset = DateUtil.elapsedSince(courseDetails.getCurrentTime());
                if (mConstraintLayout.getVisibility() == View.VISIBLE) {//请求收货地址
                    loadDefaultAddress();
                } else
                    mTvSubmit.setAlpha(1f);

                String nameStr = bean.getCourseUserSignUpData() == null ? "" : bean.getCourseUserSignUpData().getCustomerName();
                String phoneStr = bean.getCourseUserSignUpData() == null ? "" : bean.getCourseUserSignUpData().getCustomerPhone();

                // Registration rows show only when the server returned a name or a phone;
                // otherwise the tip and a prompt to fill in the details show instead.
                mLlRegistrationInformation1.setVisibility(TextUtils.isEmpty(nameStr) && TextUtils.isEmpty(phoneStr) ? View.GONE : View.VISIBLE);
                mLlRegistrationInformation2.setVisibility(TextUtils.isEmpty(nameStr) && TextUtils.isEmpty(phoneStr) ? View.GONE : View.VISIBLE);
                mTvRegistrationTip.setVisibility(TextUtils.isEmpty(nameStr) && TextUtils.isEmpty(phoneStr) ? View.VISIBLE : View.GONE);
                mTvRegistrationInformation.setText(TextUtils.isEmpty(nameStr) && TextUtils.isEmpty(phoneStr) ? "点击填写您的报名信息" : "请确认您的报名信息，如有误可点击修改");
                mTvRegistrationName.setText(nameStr);
                mTvRegistrationTel.setText(phoneStr);
                parentType = bean.getCourseTrainDetails().getParentTypeId();
                mLlCourseInformation1.setVisibility(parentType == 3 ? View.GONE : View.VISIBLE);
                mLlCourseInformation2.setVisibility(parentType == 3 ? View.GONE : View.VISIBLE);
                mLlCourseInformation3.setVisibility(parentType == 3 ? View.VISIBLE : View.GONE);
                mLlCourseInformation4.setVisibility(parentType == 3 ? View.VISIBLE : View.GONE);
                mTvCourseName.setText(bean.getCourseTrainDetails().getName());
                mTvCourseTime.setText(bean.getCourseTrainDetails().getStartTime());
                mTvCourseExpire.setText(bean.getCourseTrainDetails().isEternal() ? "永久有效" : bean.getCourseTrainDetails().getCopyrightType() != 1 ? bean.getCourseTrainDetails().getEndTime() + "前有效" : "自报名之日起，" + bean.getCourseTrainDetails().getDuration() + "个月内有效");
                mTvTeachingTime.setText(bean.getCourseTrainDetails().getStartTime() + " - " + bean.getCourseTrainDetails().getEndTime());
                mTvTeachingAddress.setText(bean.getCourseTrainDetails().getTeachingAddress());
                mTvCourseTeacher.setText(bean.getCourseTrainDetails().getTeacherNames());
                mTvCoursePrice.setText(PriceUtil.formatDinPrice(mTvCoursePrice, bean.getCourseTrainDetails().getPriceCash()));
                mRelativeLayout2.setVisibility(bean.getCourseTrainDetails().getActivityPriceType() == 0 ? View.GONE : View.VISIBLE);
                // Float.toString gives BigDecimal the short decimal form, so the early-price
                // saving shows exactly, e.g. 199 minus 159 gives 40.
                BigDecimal priceCashStr = new BigDecimal(Float.toString(bean.getCourseTrainDetails().getPriceCash()));
                BigDecimal earlyCashStr = new BigDecimal(Float.toString(bean.getCourseTrainDetails().getEarlyCash()));
                mTvCourseDiscount.setText("[" + bean.getCourseTrainDetails().getEarlyName() + "] - " + PriceUtil.formatDinPrice(mTvCourseDiscount, priceCashStr.subtract(earlyCashStr).floatValue()));
                mRelativeLayout3.setVisibility(bean.getCourseTrainDetails().getDiscountMoney() > 0 ? View.VISIBLE : View.GONE);
                mRelativeLayout4.setVisibility(bean.getSubjectDiscountData() == null ? View.GONE : View.VISIBLE);
                if (bean.getSubjectDiscountData() != null)
                    mTvCourseSubject.setText("[" + bean.getSubjectDiscountData().getSubjectDiscountName() + "] - " + PriceUtil.formatDinPrice(mTvCourseDiscount, bean.getSubjectDiscountData().getSubjectDiscountMoney()));
                mTvCourseVipDiscount.setText("- " + PriceUtil.formatDinPrice(mTvCourseVipDiscount, bean.getCourseTrainDetails().getDiscountMoney()));

                // Clearing before adding keeps the coupon count right if the detail is loaded more
                // than once.
                tradeDiscounts.clear();
                tradeDiscounts.addAll(bean.getTradeDiscountList());
                mTvCourseDiscountCoupons1.setText(tradeDiscounts.isEmpty() ? "您暂无优惠券可用" : "您共有" + tradeDiscounts.size() + "张优惠券可用");
                mTvCourseDiscountCoupons2.setText("");
                payableAmount = mRelativeLayout2.getVisibility() == View.GONE ? bean.getCourseTrainDetails().getPriceCash() : bean.getCourseTrainDetails().getEarlyCash();
                if (bean.getSubjectDiscountData() != null) {
                    payableAmount = new BigDecimal(payableAmount).subtract(new BigDecimal(bean.getSubjectDiscountData().getSubjectDiscountMoney())).floatValue() < 0.01 ? 0.01f : new BigDecimal(payableAmount).subtract(new BigDecimal(bean.getSubjectDiscountData().getSubjectDiscountMoney())).floatValue();

                }
                if (courseDetails.getDiscountMoney() > 0) {
                    payableAmount = new BigDecimal(payableAmount).subtract(new BigDecimal(courseDetails.getDiscountMoney())).floatValue() < 0.01 ? 0.01f : new BigDecimal(payableAmount).subtract(new BigDecimal(courseDetails.getDiscountMoney())).floatValue();
                }
                mTvCourseSubtotal.setText(PriceUtil.formatDinPrice(mTvCourseSubtotal, payableAmount));
                mTvCourseDiscountCoupons1.setTextColor(getResources().getColor(R.color.color999999));
                // At this point a mail order has no address text yet, so the total shows a dash
                // until the address arrives and the watcher redraws it.
                PriceUtil.setPriceOrDash(mTvAllPrice, payableAmount, mConstraintLayout.getVisibility() == View.GONE || !mTvAddressDetail.getText().toString().equals("点击添加收货信息"));
                PriceUtil.setYuanPriceOrDash(mTvBottomAllPrice, payableAmount, mConstraintLayout.getVisibility() == View.GONE || !mTvAddressDetail.getText().toString().equals("点击添加收货信息"));
                // A dash in the bottom total leaves submit at reduced alpha, which the submit
                // click treats as disabled.
                mTvSubmit.setAlpha(mTvBottomAllPrice.getText().toString().equals("-") ? 0.4f : 1.0f);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showToast("订单信息加载失败，请稍后重试");
            }
        });

    }

    //提交订单
    private void submitOrder() {
        if (mConstraintLayout.getVisibility() == View.VISIBLE && (TextUtils.isEmpty(mTvAddressName.getText().toString()) || TextUtils.isEmpty(mTvAddressDetail.getText().toString()) || TextUtils.isEmpty(mTvAddressPhone.getText().toString()))) {
            ToastUtil.showToast("请先添加您的收货地址");
            return;
        }

        String name = "";
        String address = "";
        String phone = "";
        if (parentType == 3) {
            name = mTvRegistrationName.getText().toString();
        } else {
            if (mConstraintLayout.getVisibility() != View.VISIBLE) name = "";
            else name = mTvAddressName.getText().toString();
        }
        if (mConstraintLayout.getVisibility() != View.VISIBLE) address = "";
        else address = mTvAddressDetail.getText().toString();

        if (parentType == 3) {
            phone = mTvRegistrationTel.getText().toString();
        } else {
            if (mConstraintLayout.getVisibility() != View.VISIBLE) phone = "";
            else phone = mTvAddressPhone.getText().toString();
        }


        // Name, address and phone follow the same type-3 and visibility rules as refreshOrder; the
        // "1" and the intent's trade id and type are passed through unchanged.
        ApiRequest.submitOrder(address, name, phone, couponId, getIntent().getStringExtra("tradeId"), getIntent().getIntExtra("type", 0), "1", new ApiRequestListener<OrderTradeId>() {
            @Override
            public void onSuccess(@NonNull OrderTradeId orderTradeId) {
                super.onSuccess(orderTradeId);
                if ((orderTradeId.getTradeId() == -1 && orderTradeId.getRepeatedTradeType() != 1) || !(orderTradeId.getDiscountId() == null ? "" : orderTradeId.getDiscountId()).equals(couponId != 0 ? String.valueOf(couponId) : "")) {
                    ApiRequest.cancelOrder(orderTradeId.getRepeatedId(), new ResponseCallback<OrderDetailBean>() {
                        @Override
                        public void onResponse(OrderDetailBean bean) {
                            // Resubmits after the old trade is cancelled, so the next response can
                            // be checked again before any payment is requested.
                            submitOrder();
                        }

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastUtil.showToast("取消原订单失败，请稍后重试");
                        }

                    });
                } else {
                    // A trade id of -1 that reaches this branch means the repeated trade is
                    // reused, so its id becomes the one paid for and refreshed later.
                    tradeId = orderTradeId.getTradeId() == -1 ? orderTradeId.getRepeatedId() : orderTradeId.getTradeId();
                    requestPayment();
                    if (courseDetails != null) {
                        // The purchase report labels parent type 3 as an offline course, 1 and
                        // every other value as two training kinds.
                        BuriedPointUtil.reportPurchase(String.valueOf(tradeId), courseDetails.getName(), mTvAllPrice.getText().toString(), parentType == 3 ? "线下课" : parentType == 1 ? "职兽培训" : "技能培训");
                    }
                }

            }

        });
    }

    /**
     * Opens the page for a result, passing the trade id, trade type, mail flag and parent type
     * that onCreate and loadOrderDetail read from the intent.
     */
    public static void start(Activity activity, String tradeId, int tradeType, boolean isMail, int parentTypeId, int requestCode) {
        Intent intent = new Intent(activity, CourseConfirmOrderActivity.class);
        intent.putExtra("tradeId", tradeId);
        intent.putExtra("type", tradeType);
        intent.putExtra("isMail", isMail);
        intent.putExtra("parentTypeId", parentTypeId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as the other overload but without a parent type, so onCreate reads 0 and hides the
     * registration block until the server's type arrives.
     */
    public static void start(Activity activity, String tradeId, int tradeType, boolean isMail, int requestCode) {
        Intent intent = new Intent(activity, CourseConfirmOrderActivity.class);
        intent.putExtra("tradeId", tradeId);
        intent.putExtra("type", tradeType);
        intent.putExtra("isMail", isMail);
        activity.startActivityForResult(intent, requestCode);
    }
}
