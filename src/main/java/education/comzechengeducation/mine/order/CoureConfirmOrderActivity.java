/*
 * Confirms and pays for a course order: it loads the course detail from the server, fills the
 * price, discount, coupon, shipping-address or offline-registration sections, and keeps the
 * displayed total in sync as the address or coupon changes. Submitting checks expiry and required
 * input, creates the order through ApiRequest.submitOrder, and then starts an Alipay or WeChat
 * payment for the returned order id. The payment outcome comes back as a PayResult event, which
 * reports the sale and closes the screen. Handlers share courseTrainDetails, subtotalPrice,
 * couponId and orderId; most of them return early until the detail request has filled
 * courseTrainDetails. Once an order exists, createBuyOrder pushes later contact, address and
 * coupon changes to it.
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
import education.comzechengeducation.alipay.PayResult;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseListener;
import education.comzechengeducation.bean.home.CourseOrderDetailBean;
import education.comzechengeducation.bean.home.CourseTrainDetails;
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

public class CoureConfirmOrderActivity extends BaseActivity {

    /**
     * Opens the screen for a result with the trade id, goods type and whether a shipping address
     * is needed; parentTypeId is not put in, so onCreate reads 0 and uses the regular, non-offline
     * layout.
     */
    public static void start(Activity activity, int tradeId, int type, boolean isMail, int requestCode) {
        Intent intent = new Intent(activity, CoureConfirmOrderActivity.class);
        intent.putExtra("tradeId", tradeId);
        intent.putExtra("type", type);
        intent.putExtra("isMail", isMail);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as start but also passes parentTypeId; a value of 3 switches the screen into
     * offline-course mode, with registration info and an agreement checkbox instead of the regular
     * course rows.
     */
    public static void startWithParentType(Activity activity, int tradeId, int type, boolean isMail, int parentTypeId, int requestCode) {
        Intent intent = new Intent(activity, CoureConfirmOrderActivity.class);
        intent.putExtra("tradeId", tradeId);
        intent.putExtra("type", type);
        intent.putExtra("isMail", isMail);
        intent.putExtra("parentTypeId", parentTypeId);
        activity.startActivityForResult(intent, requestCode);
    }

    @BindView(R.id.iv_select)
    ImageView mIvSelect;
    @BindView(R.id.animation_view)
    LottieAnimationView mAnimationView;
    @BindView(R.id.tv_coure_name)
    TextView mTvCoureName;
    @BindView(R.id.tv_coure_time)
    TextView mTvCoureTime;
    @BindView(R.id.tv_coure_expire)
    TextView mTvCoureExpire;
    @BindView(R.id.tv_coure_teacher)
    TextView mTvCoureTeacher;
    @BindView(R.id.tv_coure_price)
    TextView mTvCourePrice;
    @BindView(R.id.tv_coure_discount)
    TextView mTvCoureDiscount;
    @BindView(R.id.tv_coure_subtotal)
    TextView mTvCoureSubtotal;
    @BindView(R.id.tv_coure_discount_coupons1)
    TextView mTvCoureDiscountCoupons1;
    @BindView(R.id.tv_coure_discount_coupons2)
    TextView mTvCoureDiscountCoupons2;
    @BindView(R.id.et_express_price)
    EditText mEtExpressPrice;
    @BindView(R.id.tv_all_price)
    TextView mTvAllPrice;
    @BindView(R.id.tv_bottom_all_price)
    TextView mTvBottomAllPrice;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.mRelativeLayout2)
    RelativeLayout mRelativeLayout2;
    @BindView(R.id.tv_adderss_name)
    TextView mTvAddressName;
    @BindView(R.id.tv_adderss_phone)
    TextView mTvAddressPhone;
    @BindView(R.id.tv_address_detail)
    TextView mTvAddressDetail;
    @BindView(R.id.mConstraintLayout)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.tv_teaching_time)
    TextView mTvTeachingTime;
    @BindView(R.id.tv_teaching_address)
    TextView mTvTeachingAddress;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.mLlCoureInformation1)
    LinearLayout mLlCoureInformation1;
    @BindView(R.id.mLlCoureInformation2)
    LinearLayout mLlCoureInformation2;
    @BindView(R.id.mLlRegistrationInformation)
    LinearLayout mLlRegistrationInformation;
    @BindView(R.id.mLlRegistrationInformation1)
    LinearLayout mLlRegistrationInformation1;
    @BindView(R.id.mLlRegistrationInformation2)
    LinearLayout mLlRegistrationInformation2;
    @BindView(R.id.mLlCoureInformation3)
    LinearLayout mLlCoureInformation3;
    @BindView(R.id.mLlCoureInformation4)
    LinearLayout mLlCoureInformation4;
    @BindView(R.id.tv_offline_clause)
    TextView mTvOfflineClause;
    @BindView(R.id.mClOfflineClause)
    ConstraintLayout mClOfflineClause;
    @BindView(R.id.tv_registration_information)
    TextView mTvRegistrationInformation;
    @BindView(R.id.tv_registration_tip)
    TextView mTvRegistrationTip;
    @BindView(R.id.tv_registration_name)
    TextView mTvRegistrationName;
    @BindView(R.id.tv_registration_tel)
    TextView mTvRegistrationTel;

    private SelectPayDialog selectPayDialog;
    private BottomOfflineDialog bottomOfflineDialog;
    /**
     * Id of the currently chosen address, passed to AddressListActivity so it can preselect it; it
     * becomes 0 when the picker returns id 0.
     */
    private int addressId;
    /**
     * Server order id: 0 until a submitOrder response sets it, and createBuyOrder does nothing
     * while it is 0; pay() builds its payment request from it.
     */
    private int orderId;
    /**
     * Set from the pay dialog just before submitOrder, and read later in pay() to pick the Alipay
     * or WeChat branch.
     */
    private boolean useAlipay;
    private CentreDialog centreDialog;
    /**
     * Result of DateUtil.elapsedSince on the server's current time; it is added to the local clock
     * in the submit handler so expiry checks use server-adjusted time.
     */
    private long serverTimeMillis;
    /**
     * Selected coupon id, 0 for none; it is sent with both the order submit and the order update,
     * and is compared with the discount id the server returns.
     */
    private int couponId;
    /**
     * Coupons offered by the detail response; the list is refilled on each load and handed to
     * CouponActivity so the user can pick one.
     */
    private ArrayList<TradeDiscountList> tradeDiscountList = new ArrayList<>();
    /**
     * Price before any mail fee: the cash price or early price, minus the chosen coupon, with a
     * floor of 0.01 once a coupon applies.
     */
    private float subtotalPrice;
    /**
     * Written only when the address falls in a region that pays the mail fee.
     */
    private float totalPrice;
    /**
     * Null until loadCourseDetail succeeds; the submit click, the address-text listener and the
     * coupon result all check it first.
     */
    private CourseTrainDetails courseTrainDetails;
    private int parentTypeId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coure_confirm_order);
        ButterKnife.bind(this);

        selectPayDialog = new SelectPayDialog(this);
        centreDialog = new CentreDialog(this);

        // The address block's visibility is the single flag for "needs a shipping address"; submit
        // validation, the contact fields and the price display all read it later.
        boolean isMail = getIntent().getBooleanExtra("isMail", false);
        mConstraintLayout.setVisibility(isMail ? View.VISIBLE : View.GONE);

        // parentTypeId 为 3 时为线下课程
        parentTypeId = getIntent().getIntExtra("parentTypeId", 0);
        // In offline mode the registration section and the clickable agreement line are shown;
        // otherwise both are hidden.
        if (parentTypeId == 3) {
            mLlRegistrationInformation.setVisibility(View.VISIBLE);

            SpannableString spannableString = new SpannableString("报名即视为认同《示例学堂线下课程用户服务协议》，为保障您的利益请仔细阅读");
            // 创建正则表达式，匹配关键字
            Pattern pattern = Pattern.compile("《示例学堂线下课程用户服务协议》");
            // The pattern is the literal agreement title, so each occurrence in the sentence gets
            // its own span covering exactly the matched characters.
            Matcher matcher = pattern.matcher(spannableString);
            // 查找所有匹配的关键字
            while (matcher.find()) {
                final int startIndex = matcher.start();
                final int endIndex = matcher.end();
                // 给匹配到的关键字设置点击事件
                spannableString.setSpan(new ClickableSpan() {
                    // 点击事件触发的逻辑
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Tapping the title opens the agreement page inside WebActivity.
                        WebActivity.start(CoureConfirmOrderActivity.this, "示例学堂线下课程用户服务协议", "https://www.app.example/h5/offline-aggrement.html");
                    }

                    // 修改关键字样式
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Draws the title in the link colour with no underline, so it reads as a
                        // link without the default underline style.
                        ds.setColor(BaseApplication.getInstance().getResources().getColor(R.color.color5B91FF));  // 关键字颜色
                        ds.setUnderlineText(false);  // 是否显示下划线
                    }
                }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // append keeps any text the layout already placed in the view and adds the sentence
            // after it.
            mTvOfflineClause.append(spannableString);
            // 设置使TextClick有效
            mTvOfflineClause.setMovementMethod(LinkMovementMethod.getInstance());

            mClOfflineClause.setVisibility(View.VISIBLE);
        } else {
            mLlRegistrationInformation.setVisibility(View.GONE);
            mClOfflineClause.setVisibility(View.GONE);
        }
        // The block below the address card follows the address card, so both appear or disappear
        // together.
        mLinearLayout.setVisibility(mConstraintLayout.getVisibility());

        // The request is asynchronous, so courseTrainDetails stays null until the response
        // arrives.
        loadCourseDetail();

        // Choosing a payment method stores it and starts submitOrder; the actual payment begins
        // only after the server answers with an order id.
        selectPayDialog.setOnButtonClickListener(new SelectPayDialog.OnButtonClickListener() {
            @Override
            public void onConfirmClick(boolean isAliPay) {
                useAlipay = isAliPay;
                submitOrder();
            }
        });

        // The dialog is used for the "expires soon" warning; its confirm callback does nothing,
        // and only the cancel callback carries on to the payment dialog with the same total and
        // course name as the normal path.
        centreDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
            @Override
            public void onConfirmClick() {

            }

            @Override
            public void onCancelClick() {
                selectPayDialog.show();
                selectPayDialog.setData(mTvAllPrice.getText().toString(), courseTrainDetails.getName());
            }
        });
    }

    /**
     * Runs on the main thread for each PayResult event: status 1 reports the purchase to analytics
     * (the total with the ¥ sign stripped), sets RESULT_OK and closes the screen; any other status
     * only shows a failure toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPayResult(PayResult payResult) {
        if (payResult.status == 1) {
            BuriedPointUtil.reportPaySuccess(String.valueOf(orderId), mTvCoureName.getText().toString(), String.valueOf(getIntent().getIntExtra("tradeId", 0)), "", mTvAllPrice.getText().toString().replace("¥", ""), mTvCoureTeacher.getText().toString(), courseTrainDetails.getParentTypeName());
            Intent data = new Intent();
            setResult(RESULT_OK, data);
            ActivityManagerUtil.getInstance().finishCurrentActivity();
        } else {
            ToastUtil.showToast("支付失败");
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Records this page under a fixed name and category for analytics whenever the screen is
        // paused.
        BuriedPointUtil.savePreviousPage("课程订单确认页", "", "关键转化页");
    }

    // 下一步
    private void submitOrder() {
        // Only when the address card is shown must name, detail and phone all be non-empty;
        // without an address card this check is skipped entirely.
        if (mConstraintLayout.getVisibility() == View.VISIBLE && (TextUtils.isEmpty(mTvAddressName.getText().toString()) || TextUtils.isEmpty(mTvAddressDetail.getText().toString()) || TextUtils.isEmpty(mTvAddressPhone.getText().toString()))) {
            ToastUtil.showToast("请先添加您的收货地址");
            return;
        }
        String userName;
        // Offline courses send the registration name and phone; other courses send the address
        // contact only if the address card is shown, otherwise an empty string.
        if (parentTypeId == 3) {
            userName = mTvRegistrationName.getText().toString();
        } else {
            userName = mConstraintLayout.getVisibility() == View.VISIBLE ? mTvAddressName.getText().toString() : "";
        }
        // The address is sent only when the address card is shown, in both modes.
        String userAddress = mConstraintLayout.getVisibility() == View.VISIBLE ? mTvAddressDetail.getText().toString() : "";
        String userPhone;
        if (parentTypeId == 3) {
            userPhone = mTvRegistrationTel.getText().toString();
        } else {
            userPhone = mConstraintLayout.getVisibility() == View.VISIBLE ? mTvAddressPhone.getText().toString() : "";
        }


        // Creates the order for the trade id and type from the intent, together with the current
        // couponId and the contact fields gathered above.
        ApiRequest.submitOrder(userAddress, userName, userPhone, couponId, String.valueOf(getIntent().getIntExtra("tradeId", 0)), getIntent().getIntExtra("type", 0), "1", new ApiRequestListener<OrderTradeId>() {
            @Override
            public void onSuccess(@NonNull OrderTradeId bean) {
                super.onSuccess(bean);
                // Pays only if the response is not a duplicate of a disallowed kind and its
                // discount id matches the current coupon (null and 0 both count as empty). For
                // example, tradeId -1 with repeatedTradeType 1, discountId null and couponId 0
                // pays the existing order; tradeId -1 with type 2, or a discount id "5" while
                // couponId is 7, cancels instead.
                if (!(bean.getTradeId() == -1 && bean.getRepeatedTradeType() != 1) && (bean.getDiscountId() == null ? "" : bean.getDiscountId()).equals(couponId != 0 ? String.valueOf(couponId) : "")) {
                    // A tradeId of -1 means the server found an existing order, so that order's
                    // repeatedId is the one paid.
                    orderId = bean.getTradeId() == -1 ? bean.getRepeatedId() : bean.getTradeId();
                    pay();
                } else {
                    // 处理重复订单后重新提交
                    ApiRequest.cancelOrder(bean.getRepeatedId(), new ResponseListener<OrderDetailBean>() {
                        @Override
                        public void onResponse(OrderDetailBean data) {
                            submitOrder();
                        }

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastUtil.showToast("取消原订单失败，请稍后重试");
                        }
                    });
                }
            }
        });
    }

    @OnClick({R.id.mConstraintLayout, R.id.mLlRegistrationInformation, R.id.tv_submit, R.id.rl_discount_coupons, R.id.iv_select})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.iv_select:
                // Toggles the agreement checkbox; the offline submit check reads this selected
                // state.
                mIvSelect.setSelected(!mIvSelect.isSelected());
                break;
            case R.id.mConstraintLayout:
                // The address picker result returns under request code 1000.
                AddressListActivity.startForSelect(this, addressId, true, 1000);
                break;
            case R.id.mLlRegistrationInformation:
                // 显示线下课程报名信息
                bottomOfflineDialog = new BottomOfflineDialog(this);
                bottomOfflineDialog.show();
                bottomOfflineDialog.setData(mTvRegistrationName.getText().toString(), mTvRegistrationTel.getText().toString(), "保存报名信息");
                bottomOfflineDialog.setOnOfflineClickListener(new BottomOfflineDialog.OnOfflineClickListener() {
                    @Override
                    public void onOfflineClick(String name, String phone) {
                        ToastUtil.showToast("保存成功");

                        mLlRegistrationInformation1.setVisibility(View.VISIBLE);
                        mLlRegistrationInformation2.setVisibility(View.VISIBLE);
                        mTvRegistrationTip.setVisibility(View.GONE);
                        mTvRegistrationInformation.setText("请确认您的报名信息，如有误可点击修改");
                        mTvRegistrationName.setText(name);
                        mTvRegistrationTel.setText(phone);

                        createBuyOrder();
                    }
                });
                break;
            case R.id.tv_submit:
                // Nothing can be checked or paid for before the course detail has loaded.
                if (courseTrainDetails == null) return;
                // Local clock plus the server-derived value, so the expiry checks below compare
                // against server time.
                long currentTime = System.currentTimeMillis() + serverTimeMillis;
                // Alpha doubles as the enabled flag: it is 1.0 only when the bottom total shows a
                // price, and 0.4 when it shows "-".
                if (mTvSubmit.getAlpha() == 1.0f) {
                    if (parentTypeId == 3) {
                        // 判断课程是否已过期
                        if (currentTime > DateUtil.parseDate(courseTrainDetails.getEndTime(), "yyyy.MM.dd") + 24 * 60 * 60 * 1000) {
                            ToastUtil.showToast("课程已过期");
                            return;
                        }
                        // 判断填写的个人信息是否完整，以及是否勾选了协议
                        if (TextUtils.isEmpty(mTvRegistrationName.getText().toString()) || TextUtils.isEmpty(mTvRegistrationTel.getText().toString())) {
                            ToastUtil.showToast("请先填写您的个人信息");
                            return;
                        }
                        // Without the agreement ticked, a toast is shown and the Lottie animation
                        // plays to draw attention to the checkbox.
                        if (!mIvSelect.isSelected()) {
                            ToastUtil.showToast("请先阅读并勾选认同\n《示例学堂线下课程用户服务协议》");
                            mAnimationView.setVisibility(View.VISIBLE);
                            mAnimationView.playAnimation();
                            return;
                        }
                    } else {
                        // Whole days left, with integer division truncating toward zero; 36 hours
                        // left gives 1, and 10 hours past the end gives 0, which falls into the
                        // under-15 warning rather than the expired toast.
                        long selectedMillis = DateUtil.parseDate(courseTrainDetails.getEndTime(), "yyyy-MM-dd HH:mm") - currentTime;
                        long remainingDays = selectedMillis / 1000 / 60 / 60 / 24;
                        int selectedDay = (int) remainingDays;
                        if (selectedDay < 0) {
                            ToastUtil.showToast("课程已过期");
                            return;
                        } else if (selectedDay < 15) {
                            // With fewer than 15 days left the warning dialog is shown and this
                            // path stops; payment then continues from the dialog's cancel
                            // callback.
                            centreDialog.show();
                            centreDialog.setData("继续报名", "取消", "您报名的课程即将到期", "该课程" + remainingDays + "天后即将下架,您是否继续购买");
                            centreDialog.setColor(R.color.color333333, R.color.colorFF5040, 0, 0);
                            return;
                        }
                    }
                    // Both modes reach the payment dialog here once every check has passed.
                    selectPayDialog.show();
                    selectPayDialog.setData(mTvAllPrice.getText().toString(), courseTrainDetails.getName());
                }
                break;
            case R.id.rl_discount_coupons:
                // Opens the coupon list with the offered coupons and the current selection; the
                // pick is handled under request code 1001 in onActivityResult.
                CouponActivity.startForResult(this, tradeDiscountList, couponId);
                break;
            default:
                break;
        }
    }

    // 获取课程详情
    private void loadCourseDetail() {
        // Fetches the course and order detail for the goods type and trade id from the intent.
        ApiRequest.getMultiGoodsDetails(getIntent().getIntExtra("type", 0), String.valueOf(getIntent().getIntExtra("tradeId", 0)), new ResponseListener<CourseOrderDetailBean>() {
            @Override
            public void onResponse(CourseOrderDetailBean data) {
                courseTrainDetails = data.getCourseTrainDetails();
                serverTimeMillis = DateUtil.elapsedSince(courseTrainDetails.getCurrentTime());
                // With an address card the default address is fetched next, and setting its text
                // triggers the address listener, which recomputes the total; without one the
                // submit button is enabled right away.
                if (mConstraintLayout.getVisibility() == View.VISIBLE) {
                    loadDefaultAddress();
                } else {
                    mTvSubmit.setAlpha(1.0f);
                }
                // 线下课程报名信息
                String name = data.getCourseUserSignUpData() == null ? "" : data.getCourseUserSignUpData().getCustomerName();
                String phone = data.getCourseUserSignUpData() == null ? "" : data.getCourseUserSignUpData().getCustomerPhone();
                mLlRegistrationInformation1.setVisibility(TextUtils.isEmpty(name) && TextUtils.isEmpty(phone) ? View.GONE : View.VISIBLE);
                mLlRegistrationInformation2.setVisibility(TextUtils.isEmpty(name) && TextUtils.isEmpty(phone) ? View.GONE : View.VISIBLE);
                mTvRegistrationTip.setVisibility(TextUtils.isEmpty(name) && TextUtils.isEmpty(phone) ? View.VISIBLE : View.GONE);
                mTvRegistrationInformation.setText(TextUtils.isEmpty(name) && TextUtils.isEmpty(phone) ? "点击填写您的报名信息" : "请确认您的报名信息，如有误可点击修改");
                mTvRegistrationName.setText(name);
                mTvRegistrationTel.setText(phone);

                // 是否是线下课程
                mLlCoureInformation1.setVisibility(parentTypeId == 3 ? View.GONE : View.VISIBLE);
                mLlCoureInformation2.setVisibility(parentTypeId == 3 ? View.GONE : View.VISIBLE);
                mLlCoureInformation3.setVisibility(parentTypeId == 3 ? View.VISIBLE : View.GONE);
                mLlCoureInformation4.setVisibility(parentTypeId == 3 ? View.VISIBLE : View.GONE);

                mTvCoureName.setText(data.getCourseTrainDetails().getName());
                mTvCoureTime.setText(data.getCourseTrainDetails().getStartTime());
                mTvCoureExpire.setText(data.getCourseTrainDetails().isEternal() ? "永久有效" : data.getCourseTrainDetails().getCopyrightType() != 1 ? data.getCourseTrainDetails().getEndTime() + "前有效" : ("自报名之日起，" + data.getCourseTrainDetails().getDuration() + "个月内有效"));
                mTvTeachingTime.setText(data.getCourseTrainDetails().getStartTime() + " - " + data.getCourseTrainDetails().getEndTime());
                mTvTeachingAddress.setText(data.getCourseTrainDetails().getTeachingAddress());
                mTvCoureTeacher.setText(data.getCourseTrainDetails().getTeacherNames());
                mTvCourePrice.setText(PriceUtil.formatDinPrice(mTvCourePrice, data.getCourseTrainDetails().getPriceCash()));

                // activityPriceType 0 hides the early-price row; that visibility later decides
                // whether subtotals start from priceCash or earlyCash, both here and in the coupon
                // result.
                mRelativeLayout2.setVisibility(data.getCourseTrainDetails().getActivityPriceType() == 0 ? View.GONE : View.VISIBLE);
                // Building BigDecimal from Float.toString keeps the printed decimal, so 199.9 −
                // 159.9 gives exactly 40.0 with no float noise.
                BigDecimal bg1 = new BigDecimal(Float.toString(data.getCourseTrainDetails().getPriceCash()));
                BigDecimal bg2 = new BigDecimal(Float.toString(data.getCourseTrainDetails().getEarlyCash()));
                mTvCoureDiscount.setText("[" + data.getCourseTrainDetails().getEarlyName() + "] - " + PriceUtil.formatDinPrice(mTvCoureDiscount, bg1.subtract(bg2).floatValue()));
                // Clear-then-add means a reload replaces the coupon list instead of appending to
                // it.
                tradeDiscountList.clear();
                tradeDiscountList.addAll(data.getTradeDiscountList());
                mTvCoureDiscountCoupons1.setText(tradeDiscountList.isEmpty() ? "您暂无优惠券可用" : "您共有" + tradeDiscountList.size() + "张优惠券可用");
                mTvCoureDiscountCoupons2.setText("");
                // With no coupon applied, the subtotal is just the cash price or the early price.
                subtotalPrice = mRelativeLayout2.getVisibility() == View.GONE ? data.getCourseTrainDetails().getPriceCash() : data.getCourseTrainDetails().getEarlyCash();
                mTvCoureSubtotal.setText(PriceUtil.formatDinPrice(mTvCoureSubtotal, subtotalPrice));
                mTvCoureDiscountCoupons1.setTextColor(getResources().getColor(R.color.color999999));

                // The third argument is true when no shipping is needed or a real address is
                // present; the submit alpha below treats a bottom total of "-" as not ready.
                PriceUtil.setPriceOrDash(mTvAllPrice, subtotalPrice, mConstraintLayout.getVisibility() == View.GONE || !mTvAddressDetail.getText().toString().equals("点击添加收货信息"));
                PriceUtil.setYuanPriceOrDash(mTvBottomAllPrice, subtotalPrice, mConstraintLayout.getVisibility() == View.GONE || !mTvAddressDetail.getText().toString().equals("点击添加收货信息"));

                mTvSubmit.setAlpha(mTvBottomAllPrice.getText().toString().equals("-") ? 0.4f : 1.0f);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showToast("订单信息加载失败，请稍后重试");
            }
        });
    }

    // 获取默认收货地址
    private void loadDefaultAddress() {
        ApiRequest.getDefaultAddress(new ResponseListener<DefaultAddressBean>() {
            @Override
            public void onResponse(DefaultAddressBean data) {
                // An empty address list leaves the card at its layout defaults, so submit stays
                // blocked until the user picks an address.
                if (data.getUserAddressesList().isEmpty()) {
                    return;
                }

                // The first returned entry is taken as the default; setting the detail text fires
                // OnTextAddressDetailChanged, which applies the mail fee.
                addressId = data.getUserAddressesList().get(0).getId();
                mTvAddressName.setText(data.getUserAddressesList().get(0).getName());
                mTvAddressPhone.setText(data.getUserAddressesList().get(0).getTelephone());
                mTvAddressDetail.setText(data.getUserAddressesList().get(0).getRegion() + data.getUserAddressesList().get(0).getAddress());
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    /**
     * Fires on every change to the address detail text, including the programmatic ones from
     * loadDefaultAddress and onActivityResult.
     */
    @OnTextChanged(R.id.tv_address_detail)
    public void OnTextAddressDetailChanged(CharSequence s) {
        if (courseTrainDetails == null) {
            return;
        }

        String temp = mTvAddressDetail.getText().toString();
        // The region is judged from the first two characters only; addresses starting with
        // Qinghai, Tibet or Xinjiang add the course's mail price.
        String substring = temp.substring(0, 2);
        if (substring.contains("青海") || substring.contains("西藏") || substring.contains("新疆")) {
            mEtExpressPrice.setText("+ " + PriceUtil.formatDinPrice(mEtExpressPrice, courseTrainDetails.getMailPrice()));
            BigDecimal b1 = new BigDecimal(subtotalPrice);
            BigDecimal b2 = new BigDecimal(courseTrainDetails.getMailPrice());
            // The total is clamped to at least 0.01; otherwise it is subtotal plus mail price.
            totalPrice = (b1.add(b2).floatValue() < 0.01f) ? 0.01f : new BigDecimal(subtotalPrice).add(new BigDecimal(courseTrainDetails.getMailPrice())).floatValue();
            PriceUtil.setPriceOrDash(mTvAllPrice, totalPrice, !mTvAddressDetail.getText().toString().equals("点击添加收货信息") && mConstraintLayout.getVisibility() == View.VISIBLE);
            PriceUtil.setYuanPriceOrDash(mTvBottomAllPrice, totalPrice, mConstraintLayout.getVisibility() == View.GONE || !mTvAddressDetail.getText().toString().equals("点击添加收货信息"));
        } else {
            // Any other region shows a zero mail fee and the total falls back to the subtotal.
            mEtExpressPrice.setText("+ " + PriceUtil.formatDinPrice(mEtExpressPrice, 0.0f));
            PriceUtil.setPriceOrDash(mTvAllPrice, subtotalPrice, mConstraintLayout.getVisibility() == View.GONE || !mTvAddressDetail.getText().toString().equals("点击添加收货信息"));
            PriceUtil.setYuanPriceOrDash(mTvBottomAllPrice, subtotalPrice, mConstraintLayout.getVisibility() == View.GONE || !mTvAddressDetail.getText().toString().equals("点击添加收货信息"));
        }

        // Re-derives the enabled state from the freshly written bottom total.
        mTvSubmit.setAlpha(mTvBottomAllPrice.getText().toString().equals("-") ? 0.4f : 1.0f);
    }

    private void pay() {
        if (useAlipay) {
            // 支付宝支付
            ApiRequest.getAlipayOrder(orderId, new ResponseListener<TackOrderBean>() {
                @Override
                public void onResponse(TackOrderBean data) {
                    AlipayUtil.pay(CoureConfirmOrderActivity.this, data.getBody());
                }

                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        } else {
            // 微信支付
            ApiRequest.getWxPayOrder(orderId, new ResponseListener<TackOrderBean>() {
                @Override
                public void onResponse(TackOrderBean data) {
                    // Registers the app id returned by the server with the WeChat SDK, then stops
                    // with a toast if WeChat is not installed.
                    IWXAPI api = WXAPIFactory.createWXAPI(CoureConfirmOrderActivity.this, data.getAppid());
                    api.registerApp(data.getAppid());
                    if (!api.isWXAppInstalled()) {
                        ToastUtil.showToast("未检测到微信，请先安装微信");
                        return;
                    }

                    // Every PayReq field comes from the server response except packageValue, which
                    // takes the fixed "Sign=WXPay" value the WeChat SDK expects for app payments.
                    PayReq req = new PayReq();
                    req.appId = data.getAppid();
                    req.partnerId = data.getPartnerid();
                    req.prepayId = data.getPrepayid();
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = data.getNoncestr();
                    req.timeStamp = data.getTimestamp();
                    req.sign = data.getSign();
                    api.sendReq(req);
                }

                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1000:
                if (resultCode == RESULT_OK) {
                    // On RESULT_OK the intent is expected to carry the address extras; id 0 means
                    // no address, so the card goes back to its placeholder texts and grey name
                    // colour.
                    addressId = data.getIntExtra("id", 0);
                    if (addressId == 0) {
                        mTvAddressDetail.setText("点击添加收货信息");
                        mTvAddressName.setText("课程包含的实体教材将寄送至此地址");
                        mTvAddressPhone.setText("");
                        mTvAddressName.setTextColor(getResources().getColor(R.color.color9BA0A5));
                    } else {
                        // Region and detail are joined with a space, so the region prefix stays at
                        // the start of the text for the two-character check.
                        mTvAddressDetail.setText(data.getStringExtra("addressregion") + " " + data.getStringExtra("addressdetail"));
                        mTvAddressName.setText(data.getStringExtra("addressname"));
                        mTvAddressPhone.setText(data.getStringExtra("addressphone"));
                        mTvAddressName.setTextColor(getResources().getColor(R.color.color333333));
                    }
                }

                // Runs for any result code, so an existing order is re-synced even when the picker
                // was cancelled.
                createBuyOrder();
                break;
            case 1001:
                if (resultCode == RESULT_OK && courseTrainDetails != null) {
                    // Coupon result: the subtotal becomes the base price (cash or early) minus the
                    // coupon amount, floored at 0.01; for example, base 100 with a 120 coupon
                    // gives −20, which is shown as 0.01.
                    couponId = data.getIntExtra("id", 0);
                    mTvCoureDiscountCoupons1.setText("[" + data.getStringExtra("preferentialName"));
                    mTvCoureDiscountCoupons2.setText("] - " + PriceUtil.formatDinPrice(mTvCoureDiscountCoupons2, data.getFloatExtra("preferentialAmount", 0.0f)));
                    mTvCoureDiscountCoupons1.setTextColor(getResources().getColor(R.color.color333333));
                    // These BigDecimals use the float constructor, which keeps the exact binary
                    // value, unlike the Float.toString path used on load.
                    BigDecimal b1 = new BigDecimal(courseTrainDetails.getPriceCash());
                    BigDecimal b2 = new BigDecimal(courseTrainDetails.getEarlyCash());
                    BigDecimal b3 = new BigDecimal(data.getFloatExtra("preferentialAmount", 0.0f));
                    subtotalPrice = (mRelativeLayout2.getVisibility() == View.GONE) ? ((b1.subtract(b3).floatValue() < 0.01) ? 0.01f : b1.subtract(b3).floatValue()) : ((b2.subtract(b3).floatValue() < 0.01) ? 0.01f : b2.subtract(b3).floatValue());
                    mTvCoureSubtotal.setText(PriceUtil.formatDinPrice(mTvCoureSubtotal, subtotalPrice));

                    // 更新金额
                    String substring = mTvAddressDetail.getText().toString().substring(0, 2);
                    if (substring.contains("青海") || substring.contains("西藏") || substring.contains("新疆")) {
                        PriceUtil.setPriceOrDash(mTvAllPrice, new BigDecimal(subtotalPrice).add(new BigDecimal(courseTrainDetails.getMailPrice())).floatValue(), mConstraintLayout.getVisibility() == View.GONE || !mTvAddressDetail.getText().toString().equals("点击添加收货信息"));
                        PriceUtil.setYuanPriceOrDash(mTvBottomAllPrice, new BigDecimal(subtotalPrice).add(new BigDecimal(courseTrainDetails.getMailPrice())).floatValue(), mConstraintLayout.getVisibility() == View.GONE || !mTvAddressDetail.getText().toString().equals("点击添加收货信息"));
                    } else {
                        PriceUtil.setPriceOrDash(mTvAllPrice, subtotalPrice, mConstraintLayout.getVisibility() == View.GONE || !mTvAddressDetail.getText().toString().equals("点击添加收货信息"));
                        PriceUtil.setYuanPriceOrDash(mTvBottomAllPrice, subtotalPrice, mConstraintLayout.getVisibility() == View.GONE || !mTvAddressDetail.getText().toString().equals("点击添加收货信息"));
                    }
                }

                // Runs even when the coupon result was cancelled or the course is not loaded,
                // refreshing the enabled state from the current total.
                mTvSubmit.setAlpha(mTvBottomAllPrice.getText().toString().equals("-") ? 0.4f : 1.0f);

                // couponId 0 means no coupon is selected, so the labels and subtotal go back to
                // the course price. This runs whatever the resultCode is, once the course is loaded.
                if (couponId == 0 && courseTrainDetails != null) {
                    mTvCoureDiscountCoupons1.setText(tradeDiscountList.isEmpty() ? "您暂无优惠券可用" : "您共有" + tradeDiscountList.size() + "张优惠券可用");
                    mTvCoureDiscountCoupons2.setText("");
                    mTvCoureDiscountCoupons1.setTextColor(getResources().getColor(R.color.color9BA0A5));
                    mTvCoureSubtotal.setText(PriceUtil.formatDinPrice(mTvCoureSubtotal, mRelativeLayout2.getVisibility() == View.GONE ? courseTrainDetails.getPriceCash() : courseTrainDetails.getEarlyCash()));
                }

                // Pushes the new coupon to the order if one already exists.
                createBuyOrder();
                break;
            default:
                break;
        }
    }

    // 已生成订单时，同步更新订单的联系人、地址和优惠券
    private void createBuyOrder() {
        // Does nothing before an order exists; after that it keeps the server order in step with
        // the screen.
        if (orderId == 0) {
            return;
        }
        String userName;
        if (parentTypeId == 3) {
            userName = mTvRegistrationName.getText().toString();
        } else {
            // For regular courses, name, address and phone are sent empty while the address detail
            // still shows the placeholder; offline courses always send the registration name and
            // phone.
            userName = mTvAddressDetail.getText().toString().equals("点击添加收货信息") ? "" : mTvAddressName.getText().toString();
        }
        String userAddress = mTvAddressDetail.getText().toString().equals("点击添加收货信息") ? "" : mTvAddressDetail.getText().toString();
        String userPhone;
        if (parentTypeId == 3) {
            userPhone = mTvRegistrationTel.getText().toString();
        } else {
            userPhone = mTvAddressDetail.getText().toString().equals("点击添加收货信息") ? "" : mTvAddressPhone.getText().toString();
        }
        // Sends the current contact fields and couponId for orderId; both callbacks only defer to
        // the base listener, so the outcome is not shown to the user.
        ApiRequest.changeOrderAddress(orderId, userName, userAddress, userPhone, couponId, new ApiRequestListener<BuyOrderBran>() {
            @Override
            public void onSuccess(@NonNull BuyOrderBran bran) {
                super.onSuccess(bran);
            }

            @Override
            public void onError() {
                super.onError();
            }
        });
    }
}
