/*
 * Shows one course or question-bank order, loaded by the order number in the launch intent, and
 * runs its actions: cancel, extend receipt, remind shipping, confirm receipt, pay, and edit the
 * address or registration details. loadOrderDetail fetches the trade and fills the status,
 * buttons, address and countdown. For course orders it then calls loadCourseDetail, which stores
 * courseDetail and computes subtotalPrice, expressPrice and totalPrice. Click handlers choose an
 * action by comparing the title bar's right text and the submit button's text against the strings
 * loadOrderDetail sets, so those strings must stay identical. Payment flows from SelectPayDialog
 * through payOrder to Alipay or the WeChat SDK, and the outcome is handled in onEventPayResult.
 */
package education.comzechengeducation.mine.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.alipay.AlipayUtil;
import education.comzechengeducation.alipay.PayResult;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseListener;
import education.comzechengeducation.bean.home.CourseOrderDetailBean;
import education.comzechengeducation.bean.order.BuyOrderBran;
import education.comzechengeducation.bean.order.OrderDetailBean;
import education.comzechengeducation.bean.order.TackOrderBean;
import education.comzechengeducation.login.MQLogin;
import education.comzechengeducation.mine.information.AddressListActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.util.PriceUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.web.WebActivity;
import education.comzechengeducation.widget.OrderCountTime;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.dialog.BottomOfflineDialog;
import education.comzechengeducation.widget.dialog.CentreDialog;
import education.comzechengeducation.widget.dialog.SelectPayDialog;

import java.math.BigDecimal;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoureOrderDetailActivity extends BaseActivity {
    /**
     * Every view field below is injected by ButterKnife.bind in onCreate, so none of them may be
     * touched before that call.
     */
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.iv_order_status)
    ImageView mIvOrderStatus;
    @BindView(R.id.tv_order_status)
    TextView mTvOrderStatus;
    @BindView(R.id.tv_order_detail)
    TextView mTvOrderDetail;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_adderss_name)
    TextView mTvAddressName;
    @BindView(R.id.tv_adderss_phone)
    TextView mTvAddressPhone;
    @BindView(R.id.tv_address_detail)
    TextView mTvAddressDetail;
    @BindView(R.id.coure_name)
    TextView coureName;
    @BindView(R.id.coure_time)
    TextView coureTime;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.mLinearLayout2)
    LinearLayout mLinearLayout2;
    @BindView(R.id.mLinearLayout3)
    LinearLayout mLinearLayout3;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.cl_modify_address)
    ConstraintLayout mClModifyAddress;
    @BindView(R.id.tv_modify_address)
    TextView mTvModifyAddress;
    @BindView(R.id.tv_coure_name)
    TextView mTvCoureName;
    @BindView(R.id.tv_coure_time)
    TextView mTvCoureTime;
    @BindView(R.id.tv_coure_expire)
    TextView mTvCoureExpire;
    @BindView(R.id.mLlCoureInformation)
    LinearLayout mLlCoureInformation;
    @BindView(R.id.mLlCoureInformation1)
    LinearLayout mLlCoureInformation1;
    @BindView(R.id.tv_teaching_time)
    TextView mTvTeachingTime;
    @BindView(R.id.tv_teaching_address)
    TextView mTvTeachingAddress;
    @BindView(R.id.tv_coure_teacher)
    TextView mTvCoureTeacher;
    @BindView(R.id.mLlCoureInformation2)
    LinearLayout mLlCoureInformation2;
    @BindView(R.id.mLlCoureInformation3)
    LinearLayout mLlCoureInformation3;
    @BindView(R.id.mLlCoureInformation4)
    LinearLayout mLlCoureInformation4;
    @BindView(R.id.mLlCoureInformation5)
    LinearLayout mLlCoureInformation5;
    @BindView(R.id.tv_coure_price)
    TextView mTvCourePrice;
    @BindView(R.id.tv_coure_discount)
    TextView mTvCoureDiscount;
    @BindView(R.id.tv_coure_discount_coupons1)
    TextView mTvCoureDiscountCoupons1;
    @BindView(R.id.tv_coure_discount_coupons2)
    TextView mTvCoureDiscountCoupons2;
    @BindView(R.id.tv_coure_subtotal)
    TextView mTvCoureSubtotal;
    @BindView(R.id.et_express_price)
    TextView mEtExpressPrice;
    @BindView(R.id.tv_all_price)
    TextView mTvAllPrice;
    @BindView(R.id.mLinearLayout1)
    LinearLayout mLinearLayout1;
    @BindView(R.id.mRelativeLayout2)
    RelativeLayout mRelativeLayout2;
    @BindView(R.id.rl_discount_coupons)
    RelativeLayout mRlDiscountCoupons;
    @BindView(R.id.mLlRegistrationInformation)
    LinearLayout mLlRegistrationInformation;
    @BindView(R.id.tv_registration_name)
    TextView mTvRegistrationName;
    @BindView(R.id.tv_registration_tel)
    TextView mTvRegistrationTel;
    @BindView(R.id.tv_modify_information)
    TextView mTvModifyInformation;
    @BindView(R.id.tv_additional_price)
    TextView mTvAdditionalPrice;
    @BindView(R.id.rl_additional_price)
    RelativeLayout mRlAdditionalPrice;

    /**
     * Shared by both title-bar actions, cancel order and extend receipt. Its confirm handler tells
     * them apart by reading the title's right text again, not by remembering which action opened
     * it.
     */
    private CentreDialog actionDialog;
    private CentreDialog continueEnrollDialog;
    private CentreDialog confirmReceiptDialog;
    private SelectPayDialog payDialog;
    private BottomOfflineDialog registrationDialog;
    /**
     * Set only when loadCourseDetail's request succeeds. It stays null for question-bank orders
     * and until that response arrives, so readers must allow for null.
     */
    private CourseOrderDetailBean courseDetail;
    /**
     * The amount shown in the total label. loadCourseDetail first sets it to the server's trade
     * money, and onActivityResult later recomputes it from subtotalPrice plus any postage.
     */
    private float totalPrice;
    private float subtotalPrice;
    /**
     * Postage taken from the course details. onActivityResult adds it to the total only for a few
     * regions.
     */
    private float expressPrice;
    /**
     * The id returned by the address list. A value of 0 is treated as "no address", which swaps in
     * the placeholder texts.
     */
    private int addressId;
    private boolean isCourse;
    private int goodsId;
    private boolean isAlipay;
    /**
     * Mirrors the server's isExtend flag. Once true, the extend-receipt action is ignored, because
     * the dialog text says an order may be extended only once.
     */
    private boolean extended;
    /**
     * The tracking number that the logistics row appends to its query page address.
     */
    private String expressCode;
    /**
     * Taken from the trade detail and sent back unchanged by modifyOrderInfo, so editing contact
     * details keeps the order's discount.
     */
    private int discountId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_coure_order_detail);

        ButterKnife.bind(this);
        // The request starts before isCourse is read from the intent below, yet its callback
        // branches on isCourse. This works only because the response is delivered after onCreate
        // returns.
        loadOrderDetail();
        actionDialog = new CentreDialog(this);
        continueEnrollDialog = new CentreDialog(this);
        confirmReceiptDialog = new CentreDialog(this);
        payDialog = new SelectPayDialog(this);

        // The key "isCoure" must match the one written by start(). If it is absent, the default
        // false selects the question-bank layout.
        isCourse = getIntent().getBooleanExtra("isCoure", false);

        coureName.setText(isCourse ? "课程名称" : "题库名称");
        coureTime.setText(isCourse ? "开课时间" : "开通时间");
        // Hides the course-only sections up front. The response handlers then adjust these rows
        // for the actual order.
        mLinearLayout3.setVisibility(isCourse ? View.VISIBLE : View.GONE);
        mLlCoureInformation3.setVisibility(isCourse ? View.VISIBLE : View.GONE);
        mLlCoureInformation4.setVisibility(isCourse ? View.VISIBLE : View.GONE);
        mLlCoureInformation5.setVisibility(isCourse ? View.VISIBLE : View.GONE);

        mTitleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The right text serves as the order state: "取消订单" for status 1, "延长收货" for status
                // 3, and empty otherwise. Any other text, including the empty text shown with the
                // customer-service icon, falls through to customer service.
                if (mTitleView.getRightText().equals("取消订单")) {
                    actionDialog.show();
                    actionDialog.setData("我再想想", "取消订单", "您是否要取消订单", "");
                    actionDialog.setColor(R.color.color333333, R.color.color333333, 0, 0);
                } else if (mTitleView.getRightText().equals("延长收货")) {
                    // Once the order has been extended, a second tap returns silently. The greyed
                    // title color set on success is the only visual sign of this.
                    if (extended) {
                        return;
                    }

                    actionDialog.show();
                    actionDialog.setData("取消", "确认延长", "您是否要延长收货时间", "系统将为您延长3天的收货时间每笔订单只能延长一次");
                    actionDialog.setColor(R.color.color333333, R.color.color333333, 0, 0);
                }else {
                    MQLogin.openCustomerService(CoureOrderDetailActivity.this);
                }
            }
        });

        actionDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
            @Override
            public void onCancelClick() {

            }

            @Override
            public void onConfirmClick() {
                // Branches on the current right text. A refresh that lands while the dialog is
                // open could therefore change which request is sent.
                if (mTitleView.getRightText().equals("取消订单")) {
                    ApiRequest.cancelOrder(getIntent().getIntExtra("orderNo", 0), new ResponseListener<OrderDetailBean>() {
                        @Override
                        public void onResponse(OrderDetailBean response) {
                            ToastUtil.showToast("订单已取消");
                            // Closes the screen rather than reloading, so a cancelled order is
                            // never redisplayed here.
                            ActivityManagerUtil.getInstance().finishCurrentActivity();
                        }

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastUtil.showToast("取消订单失败，请稍后重试");
                        }
                    });
                } else {
                    ApiRequest.extendTrade(getIntent().getIntExtra("orderNo", 0), new ApiRequestListener<OrderDetailBean>() {
                        @Override
                        public void onSuccess(@NonNull OrderDetailBean response) {
                            super.onSuccess(response);

                            // Set locally before the reload so a repeat tap is blocked at once.
                            // loadOrderDetail then overwrites it from the server's isExtend.
                            extended = true;
                            mTitleView.setRightColor(getResources().getColor(R.color.colorC8CDD7));

                            loadOrderDetail();

                            ToastUtil.showToast("延长收货时间成功");
                        }
                    });
                }
            }
        });

        confirmReceiptDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
            @Override
            public void onCancelClick() {

            }

            @Override
            public void onConfirmClick() {
                ApiRequest.confirmMail(getIntent().getIntExtra("orderNo", 0), new ApiRequestListener<OrderDetailBean>() {
                    @Override
                    public void onSuccess(@NonNull OrderDetailBean orderDetailBean) {
                        super.onSuccess(orderDetailBean);

                        loadOrderDetail();
                        ToastUtil.showToast("确认收货成功");

                        // Hides the bottom action bar immediately instead of waiting for the
                        // reloaded status.
                        mLinearLayout2.setVisibility(View.GONE);
                    }
                });
            }
        });

        // This dialog's setData puts "继续报名" in the first slot, which actionDialog uses for its
        // dismiss button. Continuing to pay is therefore handled in onCancelClick, while the "取消"
        // button does nothing.
        continueEnrollDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
            @Override
            public void onCancelClick() {
                payDialog.show();
                // Passes the total label's displayed text, currency formatting included, not the
                // totalPrice field.
                payDialog.setData(mTvAllPrice.getText().toString(), "");
            }

            @Override
            public void onConfirmClick() {

            }

        });

        payDialog.setOnButtonClickListener(new SelectPayDialog.OnButtonClickListener() {
            @Override
            public void onConfirmClick(boolean isAlipay) {
                // Stored in a field because payOrder reads isAlipay rather than taking it as a
                // parameter.
                CoureOrderDetailActivity.this.isAlipay = isAlipay;

                payOrder(getIntent().getIntExtra("orderNo", 0));
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records this page for analytics under a name built from the course-name label's current
        // text.
        BuriedPointUtil.savePreviousPage("订单详情页-" + mTvCoureName.getText().toString(), "", "详情页");
    }

    @OnClick({R.id.tv_modify_information, R.id.cl_modify_address, R.id.tv_submit,R.id.ll_kf,R.id.mLinearLayout1})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // The button text set by loadOrderDetail picks the action: "立即支付" for status 1,
                // "提醒发货" for status 2, "确认收货" for status 3. Any other text does nothing.
                if (mTvSubmit.getText().toString().equals("立即支付")) {
                    // Without course details, as for question-bank orders or before the detail
                    // response, all checks are skipped and the pay dialog opens directly.
                    if(courseDetail!=null){
                        if(courseDetail.getCourseTrainDetails().getParentTypeId()==3){
                            // The end time is parsed as a bare day, which gives that day's start.
                            // Adding 86,400,000 ms keeps the whole end day payable. Example: with
                            // end parsed as T and current time T+50,000,000, T+86,400,000 is still
                            // larger, so payment proceeds.
                            long date = DateUtil.parseDate(courseDetail.getCourseTrainDetails().getEndTime(), "yyyy.MM.dd");
                            if (date+ 1000*60*60*24<courseDetail.getCourseTrainDetails().getCurrentTime()) {
                                ToastUtil.showToast("课程已过期");
                                return;
                            }
                        }else{
                            // Compares against the placeholder text written by onActivityResult.
                            // An order showing it cannot be paid until an address is chosen.
                            if (mTvAddressDetail.getText().toString().equals("您当前暂无添加收货地址")) {
                                ToastUtil.showToast(mTvAddressDetail.getText().toString());
                                return;
                            }
                            String endTime=null;
                            if(isCourse){
                                endTime=courseDetail.getCourseTrainDetails().getEndTime();
                                // This branch expects "yyyy-MM-dd HH:mm", a different format from
                                // the day-only one above.
                                long date = DateUtil.parseDate(endTime, "yyyy-MM-dd HH:mm");
                                long currentTime = courseDetail.getCourseTrainDetails().getCurrentTime();
                                long l = date - currentTime;
                                // 距下架的天数
                                long diffDate = l/1000/60/60/24;
                                // Integer division truncates the gap. Example: l = 1,000,000,000
                                // ms gives 11 days (11.57 truncated), which is under 15, so the
                                // dialog says "11天后" and returns without opening the pay dialog.
                                if((int) diffDate<15){
                                    continueEnrollDialog.show();
                                    continueEnrollDialog.setData("继续报名", "取消", "您报名的课程即将到期", "该课程"+(diffDate)+"天后即将下架,您是否继续购买");
                                    continueEnrollDialog.setColor(R.color.colorFF5040, R.color.color333333, 0, 0);
                                    return;
                                }
                            }
                        }
                    }
                    payDialog.show();
                    payDialog.setData(mTvAllPrice.getText().toString(), "");
                } else if (mTvSubmit.getText().toString().equals("提醒发货")) {
                    // An alpha of exactly 0.4 marks that reminders have hit the server's limit. It
                    // is set below or by loadOrderDetail when isExcess is true.
                    if (mTvSubmit.getAlpha() == 0.4f) {
                        return;
                    }

                    ApiRequest.sendTradeTips(getIntent().getIntExtra("orderNo",0), new ApiRequestListener<OrderDetailBean>() {
                        @Override
                        public void onSuccess(@NonNull OrderDetailBean response) {
                            super.onSuccess(response);

                            // Greys the button only when the server reports the limit reached. The
                            // server's message is shown as a toast either way.
                            if (response.isExcess()) {
                                mTvSubmit.setAlpha(0.4f);
                            }
                            ToastUtil.showToast(response.getMsg());
                        }

                        @Override
                        public void onError() {
                            super.onError();
                        }
                    });
                } else if (mTvSubmit.getText().toString().equals("确认收货")) {
                    confirmReceiptDialog.show();
                    confirmReceiptDialog.setData("取消", "确认收货", "您是否确认收货", "");
                    confirmReceiptDialog.setColor(R.color.color333333, R.color.color333333, 0, 0);
                }
                break;

            case R.id.tv_modify_information:
                // A fresh dialog is created on each tap, prefilled from the current registration
                // labels.
                registrationDialog = new BottomOfflineDialog(this);
                registrationDialog.show();
                registrationDialog.setData(mTvRegistrationName.getText().toString(), mTvRegistrationTel.getText().toString(), "修改报名信息");
                registrationDialog.setOnOfflineClickListener(new BottomOfflineDialog.OnOfflineClickListener() {
                    @Override
                    public void onOfflineClick(String registrationName, String registrationTel) {
                        // The labels are updated before the request because modifyOrderInfo reads
                        // these views, not the callback's arguments.
                        ToastUtil.showToast("修改成功");
                        mTvRegistrationName.setText(registrationName);
                        mTvRegistrationTel.setText(registrationTel);

                        modifyOrderInfo();
                    }
                });
                break;
            case R.id.cl_modify_address:
                // The address can be edited only while the edit hint is visible. loadOrderDetail
                // hides it for any status other than 1.
                if (mTvModifyAddress.getVisibility() == View.VISIBLE) {
                    // Request code 1000 must match the check in onActivityResult, otherwise the
                    // chosen address is ignored.
                    AddressListActivity.startWithPrefill(this, addressId, mTvAddressName.getText().toString(),
                            mTvAddressDetail.getText().toString(), mTvAddressPhone.getText().toString(),
                            true, 1000);
                }
                break;
            case R.id.mLinearLayout1:
                // Opens the logistics query only after course details have loaded, with
                // expressCode appended as the tracking number. expressCode is whatever getMailCode
                // returned, possibly null.
                if(courseDetail!=null&&courseDetail.getCourseTrainDetails()!=null){
                    WebActivity.start(this,"物流查询","https://m.kuaidi100.com/app/query/?coname=indexall&nu=" + expressCode);
                }
                break;
            case R.id.ll_kf:
                MQLogin.openCustomerService(this);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            // Defaults to 0 when the extra is missing. The check below then turns the labels into
            // the no-address placeholders.
            addressId = data.getIntExtra("id", 0);

            mTvAddressDetail.setText(data.getStringExtra("addressregion") + data.getStringExtra("addressdetail"));
            mTvAddressName.setText(data.getStringExtra("addressname"));
            mTvAddressPhone.setText(data.getStringExtra("addressphone"));

            // ----------------------------计算邮费-----------------------------
            String region = mTvAddressDetail.getText().toString().substring(0, 2);

            // Only the first two characters of region plus detail are checked. Example: an address
            // starting "新疆" with subtotal 70 and postage 10 gives a total of 80. All other regions
            // get 0 postage and a total equal to the subtotal, which replaces the server's trade
            // money.
            if (region.contains("青海") || region.contains("西藏") || region.contains("新疆")) {
                mEtExpressPrice.setText("+ " + PriceUtil.formatDinPrice(mEtExpressPrice, expressPrice));
                // new BigDecimal(float) carries the float's binary value. floatValue rounds the
                // sum back to the nearest float.
                totalPrice = new BigDecimal(subtotalPrice).add(new BigDecimal(expressPrice)).floatValue();
            } else {
                mEtExpressPrice.setText("+ " + PriceUtil.formatDinPrice(mEtExpressPrice, 0.0f));

                totalPrice = subtotalPrice;
            }

            PriceUtil.setPriceOrDash(mTvAllPrice, totalPrice, true);
            // -----------------------------------------------------------------
            if (addressId == 0) {
                mTvAddressDetail.setText("您当前暂无添加收货地址");
                mTvAddressName.setText("为了保证您能够顺利收到教材，请点击“修改地址”添加");
            }
            //修改 地址->开课信息
            modifyOrderInfo();
        }
    }

    /**
     * Sends the editable contact fields back to the server. courseDetail is read here once
     * loadCourseDetail has set it. For parentTypeId 3 the registration name and phone
     * are sent. Otherwise the address contact is sent only when a real address is shown. The
     * placeholder text stands for "no address", so it must match the text set in onActivityResult
     * exactly.
     */
    private void modifyOrderInfo() {
        // These locals shadow the view fields of the same names. Wherever the view is meant, the
        // code reads it through "this.".
        String mTvRegistrationName="";
        if(courseDetail!=null&&courseDetail.getCourseTrainDetails().getParentTypeId()==3){
            mTvRegistrationName=this.mTvRegistrationName.getText().toString();
        }else if(!mTvAddressDetail.getText().toString().equals("您当前暂无添加收货地址")){
            mTvRegistrationName=mTvAddressName.getText().toString();
        }
        // Turns the placeholder text into an empty string so it is never sent as an address.
        String mTvAddressDetail=this.mTvAddressDetail.getText().toString().equals("您当前暂无添加收货地址")?"": this.mTvAddressDetail.getText().toString();
        String mTvRegistrationTel="";
        if(courseDetail!=null&&courseDetail.getCourseTrainDetails().getParentTypeId()==3){
            mTvRegistrationTel=this.mTvRegistrationTel.getText().toString();
        }else if(!this.mTvAddressDetail.getText().toString().equals("您当前暂无添加收货地址")){
            mTvRegistrationTel=mTvAddressPhone.getText().toString();
        }
        // Both callbacks only call super. On success the screen is not refreshed, since the labels
        // already hold the new values.
        ApiRequest.changeOrderAddress(getIntent().getIntExtra("orderNo", 0),
                mTvRegistrationName, mTvAddressDetail, mTvRegistrationTel, discountId, new ApiRequestListener<BuyOrderBran>() {
                    @Override
                    public void onSuccess(@NonNull BuyOrderBran formData) {
                        super.onSuccess(formData);
                    }

                    @Override
                    public void onError() {
                        super.onError();
                    }
                });
    }

    /**
     * Fetches the trade by the intent's orderNo and orderType, then fills the status, buttons,
     * address and countdown. Course orders also trigger loadCourseDetail for the price section.
     * Question-bank orders fill their summary rows here instead. It is called again after an
     * extension or a confirmed receipt to refresh the screen.
     */
    private void loadOrderDetail() {
        ApiRequest.getTradeDetailByType(getIntent().getIntExtra("orderNo", 0),getIntent().getIntExtra("orderType", 0), new ResponseListener<OrderDetailBean>() {
            @Override
            public void onResponse(OrderDetailBean response) {
                if (isCourse) {
                    loadCourseDetail(response);
                    goodsId = response.getGoodsId();
                } else {

                    // For question-bank orders, the first info row appears only once status is
                    // above 3.
                    mLlCoureInformation1.setVisibility(response.getStatus() <= 3 ? View.GONE : View.VISIBLE);
                    mLlCoureInformation2.setVisibility(View.VISIBLE);
                    mLlCoureInformation3.setVisibility(View.GONE);
                    mLlCoureInformation4.setVisibility(View.GONE);

                    // Question-bank totals come straight from the trade money. No subtotal or
                    // postage is computed for them.
                    PriceUtil.setPriceOrDash(mTvAllPrice, response.getTradeMoney(), true);
                    mTvCoureName.setText(response.getTradeMessage());
                    mTvCoureTime.setText(DateUtil.formatTime(response.getPayTime(), "yyyy-MM-dd HH:mm:ss"));
                    // Status 1 shows a validity length in months counted from payment. Every other
                    // status shows the access deadline.
                    mTvCoureExpire.setText(response.getStatus() == 1 ? "自付款成功起" + response.getDuration() + "个月内有效" : DateUtil.formatTime(response.getAccessResultTime(), "yyyy.MM.dd HH:mm:ss") + " 前有效");
                }

                int status = response.getStatus();
                extended = response.isExtend();
                expressCode = response.getMailCode();

                // This text is the state that the title-bar click handler and actionDialog's
                // confirm handler test.
                mTitleView.setRightText(status == 1 ? "取消订单" : status == 3 ? "延长收货" : "");
                // Greys the right text when the order is already extended, matching the color set
                // after a successful extension.
                mTitleView.setRightColor(response.isExtend() ? getResources().getColor(R.color.colorC8CDD7) : getResources().getColor(R.color.color333333));


                mIvOrderStatus.setImageResource(status == 1 ? R.mipmap.order_status1 : status == 2 ? R.mipmap.order_status2 : status == 3 ? R.mipmap.order_status3 : R.mipmap.order_status4);
                // Statuses 1 to 6 map to their labels. Any unknown status shows the same "已失效"
                // text as status 5.
                mTvOrderStatus.setText(status == 1 ? "待支付" : status == 2 ? "待发货" : status == 3 ? "已发货" : status == 4 ? "交易完成" : status == 5 ? "已失效" : status == 6 ? "已取消" : "已失效");
                // Only statuses 1 to 3 get button text. The empty text for other statuses matches
                // no branch in onclick, so the button does nothing.
                mTvSubmit.setText(status == 1 ? "立即支付" : status == 2 ? "提醒发货" : status == 3 ? "确认收货" : "");
                mTvModifyInformation.setVisibility(status == 1 ? View.VISIBLE : View.GONE);

                mTvOrderNumber.setText(response.getTradeNo());
                mTvCreateTime.setText(DateUtil.formatTime(response.getCreateTime(), "yyyy.MM.dd HH:mm:ss"));

                mTvAddressName.setText(response.getCustomerName());
                mTvAddressPhone.setText(response.getCustomerPhone());
                mTvAddressDetail.setText(response.getCustomerAddress());

                // 判断地址信息完整度
                boolean isAddressEmpty = response.getCustomerAddress() == null ||
                        TextUtils.isEmpty(response.getCustomerAddress()) ||
                        response.getCustomerName() == null ||
                        TextUtils.isEmpty(response.getCustomerName()) ||
                        response.getCustomerPhone() == null ||
                        TextUtils.isEmpty(response.getCustomerPhone());

                mClModifyAddress.setVisibility(isAddressEmpty ? View.GONE : View.VISIBLE);
                // The outer address container copies the inner block's visibility, so both show or
                // hide together.
                mLinearLayout.setVisibility(mClModifyAddress.getVisibility());

                if (status == 1) {
                    // Adds a 2,000 ms margin to the time remaining and ticks every 1,000 ms.
                    // Example: expireTime 60,000 ms after now gives a 62,000 ms countdown. Its
                    // callback finishes this screen only if it is still in the activity stack.
                    OrderCountTime countDownTimer = new OrderCountTime(CoureOrderDetailActivity.this, 2000L + (response.getExpireTime() - System.currentTimeMillis()), 1000L, mTvOrderDetail, true);
                    countDownTimer.start();
                    countDownTimer.setOnOrderCountTimeClickListener(new OrderCountTime.OnOrderCountTimeClickListener() {
                        @Override
                        public void onOrderCountTimeClick() {
                            if (ActivityManagerUtil.isActivityExist(CoureOrderDetailActivity.class)) {
                                ActivityManagerUtil.getInstance().finishCurrentActivity();
                            }
                        }
                    });
                }else {
                    // Orders past payment cannot change address, so the edit hint is hidden. This
                    // also disables the address click in onclick.
                    mTvModifyAddress.setVisibility(View.GONE);

                    // receiveEndTime is treated as seconds. Example: 266,400 gives 266,400/86,400
                    // = 3 days and 74 % 24 = 2 hours, so the text reads "3天2小时后将自动确认收货". The int
                    // cast applies before the divisions.
                    mTvOrderDetail.setText(status == 2 ? "工作人员将在48小时内发货"
                            : status == 3 ? (int) response.getReceiveEndTime() / 24 / 60 / 60 + "天" + (int) response.getReceiveEndTime() / 60 / 60 % 24 + "小时后将自动确认收货"
                            : "快加紧时间开始学习吧～");
                }

                // The logistics row appears from status 3 (shipped) upward.
                mLinearLayout1.setVisibility(status >= 3 ? View.VISIBLE : View.GONE);

                // The bottom action bar is shown only for statuses up to 3, since higher statuses
                // have no button action.
                mLinearLayout2.setVisibility(status > 3 ? View.GONE : View.VISIBLE);

                // 待发货且 isExcess 时，把提交按钮设置为半透明
                if (response.isExcess() && status == 2) {
                    // Restores the limit-reached state after a reload. Nothing in this method
                    // resets the alpha to 1.
                    mTvSubmit.setAlpha(0.4f);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showToast("订单详情加载失败，请稍后重试");
            }
        });
    }

    /**
     * Fetches goods details by the trade's goods type and id, stores them in courseDetail, and
     * fills the course rows, discount rows and subtotal. It reads both the trade (response) and
     * the goods (response1), and must not confuse the two.
     */
    private void loadCourseDetail(OrderDetailBean response) {
        ApiRequest.getMultiGoodsDetails(response.getGoodsType(), String.valueOf(response.getGoodsId()), new ResponseListener<CourseOrderDetailBean>() {
            @Override
            public void onResponse(CourseOrderDetailBean response1) {
                courseDetail = response1;

                // The customer-service icon appears only for status 4 with parentTypeId 3. Every
                // other case calls setRightVisibility instead.
                if (response.getStatus() == 4 && response1.getCourseTrainDetails().getParentTypeId() == 3) {
                    mTitleView.setRightIcon(R.mipmap.coure_kf);
                }else {
                    mTitleView.setRightVisibility();
                }

                mTvCoureName.setText(response1.getCourseTrainDetails().getName());
                mTvCoureTime.setText(response1.getCourseTrainDetails().getStartTime());
                mTvCoureExpire.setText(response1.getCourseTrainDetails().isEternal() ? "永久有效" : response1.getCourseTrainDetails().getCopyrightType() != 1 ? response1.getCourseTrainDetails().getEndTime() + "过期" : response1.getCourseTrainDetails().getDuration() + "个月");
                mTvTeachingTime.setText(response1.getCourseTrainDetails().getStartTime() + " - " + response1.getCourseTrainDetails().getEndTime());
                mTvTeachingAddress.setText(response1.getCourseTrainDetails().getTeachingAddress());
                mTvCoureTeacher.setText(response1.getCourseTrainDetails().getTeacherNames());

                // parentTypeId 3 shows the registration section and info rows 3 and 4, and hides
                // rows 1 and 2. Any other value does the reverse.
                mLlRegistrationInformation.setVisibility(response1.getCourseTrainDetails().getParentTypeId() == 3 ? View.VISIBLE : View.GONE);
                mLlCoureInformation1.setVisibility(response1.getCourseTrainDetails().getParentTypeId() == 3 ? View.GONE : View.VISIBLE);
                mLlCoureInformation2.setVisibility(response1.getCourseTrainDetails().getParentTypeId() == 3 ? View.GONE : View.VISIBLE);
                mLlCoureInformation3.setVisibility(response1.getCourseTrainDetails().getParentTypeId() == 3 ? View.VISIBLE : View.GONE);
                mLlCoureInformation4.setVisibility(response1.getCourseTrainDetails().getParentTypeId() == 3 ? View.VISIBLE : View.GONE);

                if (response1.getCourseTrainDetails().getParentTypeId() == 3) {
                    mTvRegistrationName.setText(response.getCustomerName());
                    mTvRegistrationTel.setText(response.getCustomerPhone());
                }

                // Float.toString keeps the short decimal form, e.g. 0.1f becomes "0.1" rather than
                // its binary expansion. This makes the subtractions below exact to the displayed
                // digits.
                BigDecimal oldPrice = new BigDecimal(Float.toString(response.getOldMoney()));
                BigDecimal discountCouponPrice = new BigDecimal(Float.toString(response.getEarlyDiscount()));
                BigDecimal spreadsPrice = new BigDecimal(Float.toString(response.getPreferentialAmount()));
                BigDecimal preferentialPrice = discountCouponPrice.add(spreadsPrice);

                // tradeMoneyType 2 hides both discount rows, so the subtotal below equals the
                // original price.
                if (response.getTradeMoneyType() == 2) {
                    mRlDiscountCoupons.setVisibility(View.GONE);
                    mRelativeLayout2.setVisibility(View.GONE);
                } else {
                    mRelativeLayout2.setVisibility(View.VISIBLE);
                    mRlDiscountCoupons.setVisibility(View.VISIBLE);
                }

                mTvCourePrice.setText(PriceUtil.formatDinPrice(mTvCourePrice, response.getOldMoney()));

                if (response.getEarlyDiscount() > 0) {
                    mTvCoureDiscount.setText("["+response.getEarlyName()+"] - " + PriceUtil.formatDinPrice(mTvCoureDiscount, response.getEarlyDiscount()));
                } else {
                    // A zero or negative early discount hides its row even if it was just shown.
                    // The subtotal branches below read this visibility.
                    mRelativeLayout2.setVisibility(View.GONE);
                }

                // Saved for modifyOrderInfo, which sends it with every address or registration
                // change.
                discountId=response.getDiscountId();
                if (response.getPreferentialAmount() == 0) {
                    mTvCoureDiscountCoupons1.setText("暂无使用优惠券");
                    mTvCoureDiscountCoupons2.setText("");
                    mTvCoureDiscountCoupons1.setTextColor(getResources().getColor(R.color.color9BA0A5));
                } else {
                    mTvCoureDiscountCoupons1.setText("["+response.getDiscountName());
                    mTvCoureDiscountCoupons2.setText("] - " + PriceUtil.formatDinPrice(mTvCoureDiscountCoupons2, response.getPreferentialAmount()));
                    mTvCoureDiscountCoupons1.setTextColor(getResources().getColor(R.color.color333333));
                }
                // 小计不低于 0.01
                if (mRelativeLayout2.getVisibility() == View.GONE && mRlDiscountCoupons.getVisibility() == View.GONE) {
                    // Which discounts are subtracted depends on which rows are visible, not on the
                    // amounts. Example: original 100, early discount 20 and coupon 10 with both
                    // rows visible gives 70. Original 25 with 30 in discounts would give -5 and is
                    // raised to 0.01.
                    subtotalPrice = oldPrice.floatValue();
                } else if (mRelativeLayout2.getVisibility() == View.GONE) {
                    subtotalPrice = oldPrice.subtract(spreadsPrice).floatValue() < 0.01 ? 0.01f : oldPrice.subtract(spreadsPrice).floatValue();
                } else if (mRlDiscountCoupons.getVisibility() == View.GONE) {
                    subtotalPrice = oldPrice.subtract(discountCouponPrice).floatValue() < 0.01 ? 0.01f : oldPrice.subtract(discountCouponPrice).floatValue();
                } else {
                    subtotalPrice = oldPrice.subtract(preferentialPrice).floatValue() < 0.01 ? 0.01f : oldPrice.subtract(preferentialPrice).floatValue();
                }
                mTvCoureSubtotal.setText(PriceUtil.formatDinPrice(mTvCoureSubtotal, subtotalPrice));
                // The postage label uses the trade's mail price. The expressPrice field takes the
                // course detail's mail price, and only onActivityResult uses it.
                mEtExpressPrice.setText("+ " + PriceUtil.formatDinPrice(mEtExpressPrice, response.getMailPrice()));

                expressPrice = response1.getCourseTrainDetails().getMailPrice();
                // The displayed total is the server's trade money, not subtotal plus postage. A
                // recomputation happens only when the address changes.
                totalPrice = response.getTradeMoney();
                PriceUtil.setPriceOrDash(mTvAllPrice, totalPrice, true);
            }
            // Errors are ignored. courseDetail stays null, so the pay button skips its checks.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    /**
     * Uses the isAlipay field set by the pay dialog to choose the provider. Both providers fetch a
     * server-prepared order for orderNo first.
     */
    private void payOrder(int orderNo) {
        if (isAlipay) {
            ApiRequest.getAlipayOrder(orderNo, new ResponseListener<TackOrderBean>() {
                @Override
                public void onResponse(TackOrderBean response) {
                    // Hands the server-built order string to AlipayUtil. This screen reacts to the
                    // outcome only in onEventPayResult.
                    AlipayUtil.pay(CoureOrderDetailActivity.this, response.getBody());
                }

                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        } else {
            ApiRequest.getWxPayOrder(orderNo, new ResponseListener<TackOrderBean>() {
                @Override
                public void onResponse(TackOrderBean response) {
                    // The app id comes from the server response and is registered before the
                    // installation check. A missing WeChat app stops the flow with a toast.
                    IWXAPI api = WXAPIFactory.createWXAPI(CoureOrderDetailActivity.this, response.getAppid());
                    api.registerApp(response.getAppid());
                    if (!api.isWXAppInstalled()) {
                        ToastUtil.showToast("未检测到微信，请先安装微信");
                        return;
                    }
                    PayReq request = new PayReq();
                    request.appId = response.getAppid();
                    request.partnerId = response.getPartnerid();
                    request.prepayId = response.getPrepayid();
                    // "Sign=WXPay" is the fixed package value the WeChat SDK expects in a pay
                    // request. Every other field is copied from the server's signed response.
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = response.getNoncestr();
                    request.timeStamp = response.getTimestamp();
                    request.sign = response.getSign();
                    // Nothing here waits for the result. This screen reacts only in
                    // onEventPayResult.
                    api.sendReq(request);
                }

                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        }
    }

    /**
     * 支付结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPayResult(PayResult result) {
        // resultStatus 1 means success. Analytics are reported only for course orders, built from
        // the current labels, with "¥" stripped from the total.
        if (result.resultStatus == 1) {
            if (isCourse) {
                BuriedPointUtil.reportPaySuccess(mTvOrderNumber.getText().toString(), mTvCoureName.getText().toString(), String.valueOf(getIntent().getIntExtra("tradeId", 0)), "",
                        mTvAllPrice.getText().toString().replace("¥", ""), mTvCoureTeacher.getText().toString(),
                        courseDetail.getCourseTrainDetails().getParentTypeName());
            }
            ToastUtil.showToast("支付成功");
            // Closes the screen after success instead of reloading the paid order.
            ActivityManagerUtil.getInstance().finishCurrentActivity();
        } else {
            ToastUtil.showToast("支付失败");
        }
    }

    /**
     * 打开订单详情页
     *
     * @param orderNo 订单号
     */
    public static void start(Activity activity, int orderNo, int orderType, boolean isCoure) {
        // The extra keys "orderNo", "orderType" and "isCoure" must match those read in onCreate
        // and loadOrderDetail.
        Intent intent = new Intent(activity, CoureOrderDetailActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("orderType", orderType);
        intent.putExtra("isCoure", isCoure);
        activity.startActivity(intent);
    }
}
