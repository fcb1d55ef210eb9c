/*
 * Shows one order in detail, for either a course or a question bank as chosen by the "isCourse"
 * intent extra. loadOrderDetail fetches the order and fills the status, prices, address and action
 * buttons; for courses it then calls loadCourseDetail, which fills the course rows and works out
 * coursePrice and totalPrice. The title's right button and the bottom submit button change their
 * action with the order status text they show: cancel, extend receipt, pay, remind shipping or
 * confirm receipt. Payment goes through a pay-method dialog to payOrder, which starts Alipay or
 * WeChat Pay, and onEventPayResult reacts to the PayResultEvent that reports the outcome. Address
 * and registration edits are sent back to the server through updateOrderAddress.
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
import education.comzechengeducation.alipay.PayResultEvent;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.home.CourseOrderDetailBean;
import education.comzechengeducation.bean.order.BuyOrderBran;
import education.comzechengeducation.bean.order.OrderDetailBean;
import education.comzechengeducation.bean.order.TackOrderBean;
import education.comzechengeducation.home.CourseDetailActivity;
import education.comzechengeducation.home.SystemClassActivity;
import education.comzechengeducation.login.MQLogin;
import education.comzechengeducation.mine.information.AddressListActivity;
import education.comzechengeducation.question.customized.CustomizedListActivity;
import education.comzechengeducation.question.open.OpenQuestionActivity;
import education.comzechengeducation.question.starch.StarchListActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.PriceUtil;
import education.comzechengeducation.util.StringUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.web.OfflineWebActivity;
import education.comzechengeducation.web.WebActivity;
import education.comzechengeducation.widget.OrderCountTime;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.dialog.BottomOfflineDialog;
import education.comzechengeducation.widget.dialog.CentreDialog;
import education.comzechengeducation.widget.dialog.SelectPayDialog;

import java.math.BigDecimal;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情
 */
public class CourseOrderDetailActivity extends BaseActivity {

    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.iv_order_status)
    ImageView mIvOrderStatus;
    @BindView(R.id.tv_order_status)
    TextView mTvOrderStatus;
    @BindView(R.id.tv_order_detail)
    TextView mTvOrderDetail;
    @BindView(R.id.cl_modify_address)
    ConstraintLayout mClModifyAddress;
    @BindView(R.id.tv_modify_address)
    TextView mTvModifyAddress;
    @BindView(R.id.iv_left_cover_icon)
    ImageView mIvLeftCoverIcon;
    @BindView(R.id.tv_order_title)
    TextView mTvOrderTitle;
    @BindView(R.id.tv_order_money)
    TextView mTvOrderMoney;
    @BindView(R.id.course_time)
    TextView courseTime;
    @BindView(R.id.tv_course_time)
    TextView mTvCourseTime;
    @BindView(R.id.tv_course_expire)
    TextView mTvCourseExpire;
    @BindView(R.id.tv_modify_information)
    TextView mTvModifyInformation;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.tv_adderss_name)
    TextView mTvAddressName;
    @BindView(R.id.tv_adderss_phone)
    TextView mTvAddressPhone;
    @BindView(R.id.tv_address_detail)
    TextView mTvAddressDetail;
    @BindView(R.id.tv_course_subtotal)
    TextView mTvCourseSubtotal;
    @BindView(R.id.et_express_price)
    TextView mEtExpressPrice;
    @BindView(R.id.tv_all_price)
    TextView mTvAllPrice;
    @BindView(R.id.course_name)
    TextView courseName;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.rl_discount_coupons)
    RelativeLayout mRlDiscountCoupons;
    @BindView(R.id.rl_additional_price)
    RelativeLayout mRlAdditionalPrice;
    @BindView(R.id.tv_additional_price)
    TextView mTvAdditionalPrice;
    @BindView(R.id.mLinearLayout1)
    LinearLayout mLinearLayout1;
    @BindView(R.id.tv_course_price)
    TextView mTvCoursePrice;
    @BindView(R.id.tv_course_discount)
    TextView mTvCourseDiscount;
    @BindView(R.id.tv_course_discount_coupons1)
    TextView mTvCourseDiscountCoupons1;
    @BindView(R.id.tv_course_discount_coupons2)
    TextView mTvCourseDiscountCoupons2;
    @BindView(R.id.tv_course_subject)
    TextView mTvCourseSubject;
    @BindView(R.id.tv_course_vip_discount)
    TextView mTvCourseVipDiscount;
    @BindView(R.id.mRelativeLayout2)
    RelativeLayout mRelativeLayout2;
    @BindView(R.id.mRelativeLayout3)
    RelativeLayout mRelativeLayout3;
    @BindView(R.id.mLlCourseInformation3)
    LinearLayout mLlCourseInformation3;
    @BindView(R.id.mLlCourseInformation4)
    LinearLayout mLlCourseInformation4;
    @BindView(R.id.tv_teaching_time)
    TextView mTvTeachingTime;
    @BindView(R.id.tv_teaching_address)
    TextView mTvTeachingAddress;
    @BindView(R.id.tv_course_teacher)
    TextView mTvCourseTeacher;
    @BindView(R.id.mLinearLayout3)
    LinearLayout mLinearLayout3;
    @BindView(R.id.mLlRegistrationInformation)
    LinearLayout mLlRegistrationInformation;
    @BindView(R.id.tv_registration_name)
    TextView mTvRegistrationName;
    @BindView(R.id.tv_registration_tel)
    TextView mTvRegistrationTel;
    @BindView(R.id.mLlCourseInformation5)
    LinearLayout mLlCourseInformation5;
    @BindView(R.id.mLlCourseInformation)
    LinearLayout mLlCourseInformation;
    @BindView(R.id.mLlCourseInformation1)
    LinearLayout mLlCourseInformation1;
    @BindView(R.id.mLlCourseInformation2)
    LinearLayout mLlCourseInformation2;
    @BindView(R.id.mLinearLayout2)
    LinearLayout mLinearLayout2;
    @BindView(R.id.mRelativeLayout4)
    RelativeLayout mRelativeLayout4;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.mView3)
    View mView3;

    /**
     * A single dialog serves both cancelling the order and extending receipt; its confirm handler
     * picks the action from the title's current right text.
     */
    private CentreDialog cancelDialog;
    private CentreDialog continueDialog;
    private CentreDialog confirmReceiptDialog;
    private SelectPayDialog selectPayDialog;
    private BottomOfflineDialog offlineDialog;
    /**
     * Id of the chosen delivery address; 0 is the value the address picker returns when there is
     * no address.
     */
    private int addressId;
    private int goodsId;
    /**
     * Course total in yuan: coursePrice plus postage; it is recomputed when the picked address
     * changes the postage.
     */
    private float totalPrice;
    /**
     * Postage from the course detail, added only for addresses in certain regions when the address
     * is changed.
     */
    private float expressFee;
    /**
     * Course price after every discount, floored at 0.01, before postage.
     */
    private float coursePrice;
    /**
     * Read from the "isCourse" extra in onCreate; it picks which rows are shown and whether
     * loadCourseDetail runs.
     */
    private boolean isCourse;
    /**
     * Becomes true after a successful extension, which also greys the title button so it is not
     * used again.
     */
    private boolean extendable;//是否允许延长收货 false允许
    private boolean isAlipay;
    /**
     * Tracking number; the logistics row does nothing while it is null or empty.
     */
    private String mailCode;
    /**
     * Stays null until loadCourseDetail answers; the pay checks and the paid report test it.
     */
    private CourseOrderDetailBean courseDetail;
    private OrderDetailBean orderDetail;
    /**
     * Coupon id from the order, sent back unchanged with every address update.
     */
    private int discountId;
    /**
     * Comma-separated sub-goods ids of the order; when it is non-empty, loadCourseDetail asks for
     * the goods by this list.
     */
    private String subGoodsIds = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code passed to AddressListActivity.startWithPrefill in the
        // cl_modify_address branch. A course order's total and updateOrderAddress rest on its
        // course detail, so an address picked while that has not loaded is not applied.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && (!isCourse || courseDetail != null)) {
            // 0 is the default when the picker returns no "id", and it is handled below as "no
            // address".
            addressId = data.getIntExtra("id", 0);
            mTvAddressDetail.setText(data.getStringExtra("addressregion") + data.getStringExtra("addressdetail"));
            mTvAddressName.setText(data.getStringExtra("addressname"));
            mTvAddressPhone.setText(data.getStringExtra("addressphone"));
            if (isCourse) {
                // The first two characters of the address give the province; for example "新疆乌鲁木齐…"
                // yields "新疆", so postage is added to the total.
                String substring = mTvAddressDetail.getText().toString().substring(0, 2);
                if (substring.contains("青海") || substring.contains("西藏") || substring.contains("新疆")) {
                    mEtExpressPrice.setText("+ " + PriceUtil.formatDinPrice(mEtExpressPrice, expressFee));
                    // BigDecimal is used for the sum; for example a coursePrice of 65 and an
                    // expressFee of 8 give a total of 73.
                    totalPrice = new BigDecimal(coursePrice).add(new BigDecimal(expressFee)).floatValue();
                } else {
                    mEtExpressPrice.setText("+ " + PriceUtil.formatDinPrice(mEtExpressPrice, 0.0f));
                    totalPrice = coursePrice;
                }
                PriceUtil.setPriceOrDash(mTvAllPrice, totalPrice, true);
            }
            // The placeholder texts set here are also the markers that updateOrderAddress and the
            // pay check compare against.
            if (addressId == 0) {//没有地址
                mTvAddressDetail.setText("您当前暂无添加收货地址");
                mTvAddressName.setText("为了保证您能够顺利收到教材，请点击“修改地址”添加");
            }
            // Saves the new address on the server at once, using the texts just set on the views.
            updateOrderAddress();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_order_detail);
        ButterKnife.bind(this);
        // The request goes out before isCourse is read from the intent below; its callback is what
        // reads isCourse.
        loadOrderDetail();
        cancelDialog = new CentreDialog(this);
        continueDialog = new CentreDialog(this);
        confirmReceiptDialog = new CentreDialog(this);
        selectPayDialog = new SelectPayDialog(this);
        isCourse = getIntent().getBooleanExtra("isCourse", false);
        courseName.setText(isCourse ? "课程名称" : "题库名称");
        courseTime.setText(isCourse ? "开课时间" : "开通时间");
        mLinearLayout3.setVisibility(isCourse ? View.VISIBLE : View.GONE);
        mLlCourseInformation3.setVisibility(isCourse ? View.VISIBLE : View.GONE);
        mLlCourseInformation4.setVisibility(isCourse ? View.VISIBLE : View.GONE);
        mLlCourseInformation5.setVisibility(isCourse ? View.VISIBLE : View.GONE);
        // The right text comes from loadOrderDetail: "取消订单" for status 1, "延长收货" for status 3,
        // otherwise empty, in which case a click opens customer service.
        mTitleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTitleView.getRightText().equals("取消订单")) {
                    cancelDialog.show();
                    cancelDialog.setData("我再想想", "取消订单", "您是否要取消订单", "");
                    cancelDialog.setColor(R.color.color333333, R.color.colorFF5040, 0, 0);
                    //取消订单
                } else if (mTitleView.getRightText().equals("延长收货")) {
                    //延长收货
                    if (extendable) return;
                    cancelDialog.show();
                    cancelDialog.setData("取消", "确认延长", "您是否要延长收货时间", "系统将为您延长3天的收货时间每笔订单只能延长一次");
                    cancelDialog.setColor(R.color.color333333, R.color.color333333, 0, 0);
                } else {
                    MQLogin.openCustomerService(CourseOrderDetailActivity.this);
                }
            }
        });
        cancelDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {

            @Override
            public void onConfirmClick() {
                // It checks the same right text as the click handler, so the text must not change
                // between showing the dialog and confirming it.
                if (mTitleView.getRightText().equals("取消订单")) {
                    ApiRequest.cancelOrder(getIntent().getIntExtra("orderNo", 0), new ResponseCallback<OrderDetailBean>() {
                        @Override
                        public void onResponse(OrderDetailBean orderDetailBean) {
                            ToastUtil.showToast("订单已取消");
                            // After a successful cancel the page closes instead of reloading.
                            ActivityManagerUtil.getInstance().finishTopActivity();
                        }

                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            ToastUtil.showToast("取消订单失败，请稍后重试");
                        }
                    });
                } else {
                    // The else branch covers only the extend case, since only the cancel and
                    // extend paths show cancelDialog.
                    ApiRequest.extendTrade(getIntent().getIntExtra("orderNo", 0), new ApiRequestListener<OrderDetailBean>() {
                        @Override
                        public void onSuccess(@NonNull OrderDetailBean orderDetailBean) {
                            super.onSuccess(orderDetailBean);
                            // Marks the extension as used and greys the button before reloading,
                            // which then sets the colour again from isExtend.
                            extendable = true;
                            mTitleView.setRightColor(getResources().getColor(R.color.colorC8CDD7));
                            loadOrderDetail();
                            ToastUtil.showToast("延长收货时间成功");
                        }
                    });
                }
            }

            @Override
            public void onCancelClick() {

            }
        });
        confirmReceiptDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
            @Override
            public void onConfirmClick() {
                ApiRequest.confirmMail(getIntent().getIntExtra("orderNo", 0), new ApiRequestListener<OrderDetailBean>() {
                    @Override
                    public void onSuccess(@NonNull OrderDetailBean orderDetailBean) {
                        super.onSuccess(orderDetailBean);
                        // The reload changes the status, and with it the button texts; the bottom
                        // bar is hidden here as well.
                        loadOrderDetail();
                        ToastUtil.showToast("确认收货成功");
                        mLinearLayout2.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onCancelClick() {

            }
        });
        // Shown when a course ends within 15 days; only its cancel callback leads on to payment,
        // and its confirm callback does nothing.
        continueDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
            @Override
            public void onConfirmClick() {
            }

            @Override
            public void onCancelClick() {
                // Passes the displayed total text to the pay-method dialog, so it shows what the
                // page shows.
                selectPayDialog.show();
                selectPayDialog.setData(mTvAllPrice.getText().toString(),"");
            }
        });
        selectPayDialog.setOnButtonClickListener(new SelectPayDialog.OnButtonClickListener() {
            @Override
            public void onConfirmClick(boolean aboutAlipay, String title, String price, String note) {
                isAlipay = aboutAlipay;
                // The payment method chosen in the dialog is kept in isAlipay, which payOrder
                // reads at once.
                payOrder(getIntent().getIntExtra("orderNo", 0));
            }
        });
    }

    /**
     * Runs on the main thread, since it updates the views and shows toasts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPayResult(PayResultEvent resultEvent) {
        // Result code 1 means success. For courses the report sends the price text without the "¥"
        // sign; when courseDetail has not loaded, its goods id and type are sent as null.
        if (resultEvent.resultCode == 1) {
            // Only course orders are reported; subGoodsIds goes as built by loadOrderDetail.
            if(isCourse) BuriedPointUtil.reportPaySuccess(mTvOrderNumber.getText().toString(),
                    mTvCourseName.getText().toString(),
                    courseDetail == null ? null : courseDetail.getCourseTrainDetails().getGoodsId(),
                    subGoodsIds,
                    mTvAllPrice.getText().toString().replace("¥", ""),
                    mTvCourseTeacher.getText().toString(),
                    courseDetail == null ? null : courseDetail.getCourseTrainDetails().getParentTypeName());
            ToastUtil.showToast("支付成功");
            ActivityManagerUtil.getInstance().finishTopActivity();
        } else {
            ToastUtil.showToast("支付失败");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records this page under the current course name as the previous page for later reports.
        BuriedPointUtil.savePreviousPage("订单详情页-" + mTvCourseName.getText().toString(), "", "详情页");
    }

    @OnClick({R.id.mLinearLayout4, R.id.tv_modify_information, R.id.cl_modify_address,
            R.id.ll_kf, R.id.mLinearLayout1, R.id.tv_submit})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.mLinearLayout1:
                // mLinearLayout1 is visible only from status 3 onward; without a tracking number
                // the click is ignored.
                if (mailCode == null || TextUtils.isEmpty(mailCode)) return;
                // Opens a web page for logistics tracking, with the tracking number appended to
                // the query.
                WebActivity.start(this, "物流查询", "https://m.kuaidi100.com/app/query/?coname=indexall&nu=" + mailCode);
                break;
            case R.id.mLinearLayout4:
                if (orderDetail == null) return;
                // Asks the server again for the goods type and id, then routes by type: 1 and 2 to
                // course pages, 3 to the open question page, 5 to a list or a web page, and 11 to
                // the offline web page.
                ApiRequest.getCourseTradeDetail(orderDetail.getGoodsId(), orderDetail.getGoodsType(), new ResponseCallback<OrderDetailBean>() {
                    @Override
                    public void onResponse(OrderDetailBean orderDetailBean) {
                        if (orderDetailBean.getGoodsType() == 1) {
                            CourseDetailActivity.start(CourseOrderDetailActivity.this, orderDetailBean.getGoodsId());
                        } else if (orderDetailBean.getGoodsType() == 2) {
                            SystemClassActivity.start(CourseOrderDetailActivity.this, orderDetailBean.getGoodsId());
                        } else if (orderDetailBean.getGoodsType() == 3) {
                            OpenQuestionActivity.start(CourseOrderDetailActivity.this);
                        } else if (orderDetailBean.getGoodsType() == 5) {
                            // For type 5, opened goods go to a list page picked by showType 3, and
                            // unopened goods go to the web page with price, postage and whether
                            // the address block is shown.
                            if(orderDetailBean.isOpen()){
                                if (orderDetail.getShowType() == 3) {
                                    StarchListActivity.start(CourseOrderDetailActivity.this, orderDetailBean.getGoodsId());
                                } else {
                                    CustomizedListActivity.start(CourseOrderDetailActivity.this, orderDetailBean.getGoodsId(), orderDetail.getTradeMessage());
                                }
                            }else {
                                WebActivity.startWithPriceAndMail(CourseOrderDetailActivity.this, orderDetail.getTradeMessage(), orderDetail.getCoverUrl(),
                                        String.valueOf(orderDetail.getOldMoney()), orderDetailBean.getGoodsId(), orderDetail.getShowType(), mClModifyAddress.getVisibility() == View.VISIBLE, String.valueOf(orderDetailBean.getMailPrice()));
                            }

                        } else if (orderDetailBean.getGoodsType() == 11) {
                            OfflineWebActivity.start(CourseOrderDetailActivity.this, orderDetailBean.getGoodsId(), 0);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                    }
                });
                break;
            case R.id.tv_modify_information://修改报名信息
                // A new dialog is made for each click; a save only updates the two views locally
                // and then sends them with updateOrderAddress.
                offlineDialog = new BottomOfflineDialog(this);
                offlineDialog.show();
                offlineDialog.setData(mTvRegistrationName.getText().toString(), mTvRegistrationTel.getText().toString(), "修改报名信息");
                offlineDialog.setOnOfflineClickListener(new BottomOfflineDialog.OnOfflineClickListener() {
                    @Override
                    public void onOfflineClick(String name, String phone) {
                        ToastUtil.showToast("修改成功");
                        mTvRegistrationName.setText(name);
                        mTvRegistrationTel.setText(phone);
                        updateOrderAddress();
                    }
                });
                break;
            case R.id.cl_modify_address://修改收货地址
                // mTvModifyAddress is hidden for every status except 1, so the address can only be
                // changed while the order awaits payment.
                if (mTvModifyAddress.getVisibility() == View.VISIBLE)
                    AddressListActivity.startWithPrefill(CourseOrderDetailActivity.this, addressId, mTvAddressName.getText().toString(), mTvAddressDetail.getText().toString(), mTvAddressPhone.getText().toString(), true, 1000);
                break;
            case R.id.ll_kf:
                MQLogin.openCustomerService(CourseOrderDetailActivity.this);
                break;
            case R.id.tv_submit:
                // The button text set by loadOrderDetail decides the action: "立即支付" for status 1,
                // "提醒发货" for 2, "确认收货" for 3.
                if (mTvSubmit.getText().toString().equals("立即支付")) {
                    // Without loaded course details no check runs and the pay dialog opens
                    // straight away.
                    if (courseDetail != null) {
                        // For parent type 3, the end date is parsed as a date only, so the course
                        // counts as expired only once a full day past that date's midnight has
                        // gone by, measured against the server's current time.
                        if (courseDetail.getCourseTrainDetails().getParentTypeId() == 3) {
                            long endTime = DateUtil.parseDate(courseDetail.getCourseTrainDetails().getEndTime(), "yyyy-MM-dd");
                            long currentTime = courseDetail.getCourseTrainDetails().getCurrentTime();
                            // 60*60*24*1000 is 86,400,000 ms, one day.
                            if (endTime + 60 * 60 * 24 * 1000 < currentTime) {
                                ToastUtil.showToast("课程已过期");
                                return;
                            }
                        } else {
                            // Other orders need a real address before they can be paid; the toast
                            // shows the placeholder text itself.
                            if (mTvAddressDetail.getText().toString().equals("您当前暂无添加收货地址")) {
                                ToastUtil.showToast(mTvAddressDetail.getText().toString());
                                return;
                            }
                            if (isCourse) {
                                long endTime = DateUtil.parseDate(courseDetail.getCourseTrainDetails().getEndTime(), "yyyy-MM-dd HH:mm");
                                long currentTime = courseDetail.getCourseTrainDetails().getCurrentTime();
                                // Whole days left, with the fraction dropped; for example 14.9
                                // days gives 14, which is under 15 and shows the warning, and a
                                // past end time gives a negative number, which also shows it.
                                long l = (endTime - currentTime) / 1000 / 60 / 60 / 24;
                                if ((int) l < 15) {
                                    continueDialog.show();
                                    continueDialog.setData("继续报名", "取消", "您报名的课程即将到期", "该课程" + l + "天后即将下架,您是否继续购买");
                                    continueDialog.setColor(R.color.colorFF5040, R.color.color333333, 0, 0);
                                    return;
                                }
                            }
                        }
                    }
                    selectPayDialog.show();
                    selectPayDialog.setData(mTvAllPrice.getText().toString(),"");
                } else if (mTvSubmit.getText().toString().equals("提醒发货")) {
                    // An alpha of 0.4 marks that reminders have hit their limit, so the click is
                    // ignored.
                    if(mTvSubmit.getAlpha() == 0.4f) return;
                    ApiRequest.sendTradeTips(getIntent().getIntExtra("orderNo", 0), new ApiRequestListener<OrderDetailBean>() {
                        @Override
                        public void onSuccess(@NonNull OrderDetailBean orderDetailBean) {
                            super.onSuccess(orderDetailBean);
                            // isExcess means the limit has now been reached, so the button is
                            // dimmed for later clicks.
                            if(orderDetailBean.isExcess()){
                                mTvSubmit.setAlpha(0.4f);
                            }
                            ToastUtil.showToast(orderDetailBean.getMsg());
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
            default:
                break;
        }
    }


    /**
     * The extras set here are the ones this activity reads: orderNo for every request, orderType
     * for the detail load, and isCourse for the layout.
     */
    public static void start(Activity activity, int orderNo, int orderType, boolean isCourse) {
        Intent intent = new Intent(activity, CourseOrderDetailActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("orderType", orderType);
        intent.putExtra("isCourse", isCourse);
        activity.startActivity(intent);
    }

    /**
     * Sends name, address and phone for the order. The placeholder address text counts as "no
     * address", and then empty strings are sent.
     */
    private void updateOrderAddress() {
        String name = "";
        String detail = "";
        String phone = "";
        // For course orders of parent type 3, name and phone come from the registration fields;
        // otherwise they come from the address fields. This reads courseDetail, so it must have
        // loaded first.
        if (isCourse && courseDetail.getCourseTrainDetails().getParentTypeId() == 3) {
            name = mTvRegistrationName.getText().toString();
        } else {
            if (!mTvAddressDetail.getText().toString().equals("您当前暂无添加收货地址")) {
                name = mTvAddressName.getText().toString();
            }
        }
        if (!mTvAddressDetail.getText().toString().equals("您当前暂无添加收货地址")) {
            detail = mTvAddressDetail.getText().toString();
        }
        if (isCourse && courseDetail.getCourseTrainDetails().getParentTypeId() == 3) {
            phone = mTvRegistrationTel.getText().toString();
        } else {
            if (!mTvAddressDetail.getText().toString().equals("您当前暂无添加收货地址")) {
                phone = mTvAddressPhone.getText().toString();
            }
        }
        // The reply is not used; the views already hold the values that were sent.
        ApiRequest.changeOrderAddress(getIntent().getIntExtra("orderNo", 0), name, detail, phone, discountId, new ApiRequestListener<BuyOrderBran>() {
            @Override
            public void onSuccess(@NonNull BuyOrderBran tackOrderBean) {
                super.onSuccess(tackOrderBean);

            }

            @Override
            public void onError() {
                super.onError();

            }
        });
    }

    /**
     * Loads the order by number and type and fills the whole page from it; it runs in onCreate and
     * again after an extension or a confirmed receipt.
     */
    private void loadOrderDetail() {
        ApiRequest.getTradeDetailByType(getIntent().getIntExtra("orderNo", 0), getIntent().getIntExtra("orderType", 0), new ResponseCallback<OrderDetailBean>() {
            @Override
            public void onResponse(OrderDetailBean tackOrderBean) {
                orderDetail = tackOrderBean;
                // Appends each sub-goods id with commas between them; for example ids 7 and 9 give
                // "7,9".
                for (int i = 0; i < tackOrderBean.getSubGoodsDataList().size(); i++) {
                    subGoodsIds = TextUtils.isEmpty(subGoodsIds) ? tackOrderBean.getSubGoodsDataList().get(i).getSubGoodsId() : subGoodsIds + "," + tackOrderBean.getSubGoodsDataList().get(i).getSubGoodsId();
                }
                // Course orders fill their prices later in loadCourseDetail; question-bank orders
                // fill pay time, validity and prices right here.
                if (isCourse) {
                    loadCourseDetail(tackOrderBean);
                    goodsId = tackOrderBean.getGoodsId();
                } else {
                    // The first course information row is shown only once status is above 1.
                    mLlCourseInformation1.setVisibility(tackOrderBean.getStatus() > 1 ? View.VISIBLE : View.GONE);
                    mLlCourseInformation2.setVisibility(View.VISIBLE);
                    mLlCourseInformation3.setVisibility(View.GONE);
                    mLlCourseInformation4.setVisibility(View.GONE);
                    mTvCourseTime.setText(DateUtil.formatTime(tackOrderBean.getPayTime(), "yyyy-MM-dd HH:mm:ss"));
                    if (StringUtil.isNullOrEmpty(tackOrderBean.getValidityPeriod())) {
                        // With no validity text from the server, an order at status 1 shows "valid
                        // for N months from payment"; otherwise it shows the access end time
                        // followed by "前有效".
                        mTvCourseExpire.setText(tackOrderBean.getStatus() == 1 ? "自付款成功起" + tackOrderBean.getDuration() + "个月内有效" : DateUtil.formatTime(tackOrderBean.getAccessResultTime(), "yyyy-MM-dd HH:mm:ss") + " 前有效");
                    } else {
                        mTvCourseExpire.setText(tackOrderBean.getValidityPeriod());
                    }
                    mTvCourseSubtotal.setText(PriceUtil.formatDinPrice(mTvCourseSubtotal, tackOrderBean.getOldMoney()));
                    mEtExpressPrice.setText("+ " + PriceUtil.formatDinPrice(mEtExpressPrice, tackOrderBean.getMailPrice()));
                    PriceUtil.setPriceOrDash(mTvAllPrice, tackOrderBean.getTradeMoney(), true);
                    mIvLeftCoverIcon.setVisibility(View.GONE);
                }
                mTvCourseName.setText(tackOrderBean.getTradeMessage());
                mTvOrderTitle.setText(tackOrderBean.getTradeMessage());
                GlideUtils.loadUrl(tackOrderBean.getGoodsImg(), mIvLeftCoverIcon);
                mIvLeftCoverIcon.setVisibility(isCourse ? View.VISIBLE : View.GONE);
                PriceUtil.setSmallPrice12(mTvOrderMoney, tackOrderBean.getOldMoney());
                int status = tackOrderBean.getStatus();
                extendable = tackOrderBean.isExtend();
                mailCode = tackOrderBean.getMailCode();
                // The right text set here is the one the title click handler and cancelDialog
                // compare against.
                mTitleView.setRightText(status == 1 ? "取消订单" : status == 3 ? "延长收货" : "");
                mTitleView.setRightColor(tackOrderBean.isExtend() ? getResources().getColor(R.color.colorC8CDD7) : getResources().getColor(R.color.color333333));
                // Statuses 1 to 3 get their own icons, and every other status uses the fourth
                // icon.
                mIvOrderStatus.setImageResource(status == 1 ? R.mipmap.order_status1 : status == 2 ? R.mipmap.order_status2 : status == 3 ? R.mipmap.order_status3 : R.mipmap.order_status4);
                mTvOrderStatus.setText(
                        status == 1 ? "待支付" :
                                status == 2 ? "待发货" :
                                        status == 3 ? "已发货" :
                                                status == 4 ? "交易完成" :
                                                        status == 5 ? "已失效" :
                                                                status == 6 ? "已取消" : "已失效");
                // Statuses above 3 leave the button text empty, so a click on it matches no branch
                // in onclick.
                mTvSubmit.setText(status == 1 ? "立即支付" : status == 2 ? "提醒发货" : status == 3 ? "确认收货" : "");
                mTvModifyInformation.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
                mTvOrderNumber.setText(tackOrderBean.getTradeNo());
                mTvCreateTime.setText(DateUtil.formatTime(tackOrderBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
                mTvAddressName.setText(tackOrderBean.getCustomerName());
                mTvAddressPhone.setText(tackOrderBean.getCustomerPhone());
                mTvAddressDetail.setText(tackOrderBean.getCustomerAddress());
                // The address block is hidden when any of address, name or phone is null or empty,
                // and mLinearLayout follows its visibility.
                boolean d = tackOrderBean.getCustomerAddress() == null || TextUtils.isEmpty(tackOrderBean.getCustomerAddress())
                        || tackOrderBean.getCustomerName() == null || TextUtils.isEmpty(tackOrderBean.getCustomerName())
                        || tackOrderBean.getCustomerPhone() == null || TextUtils.isEmpty(tackOrderBean.getCustomerPhone());
                mClModifyAddress.setVisibility(d ? View.GONE : View.VISIBLE);
                mLinearLayout.setVisibility(mClModifyAddress.getVisibility());
                if (status == 1) {
                    // Counts down from the time left until expiry plus 2000 ms, ticking every 1000
                    // ms and writing to mTvOrderDetail; clicking the timer closes this page if it
                    // is still in the stack.
                    OrderCountTime orderCountTime = new OrderCountTime(CourseOrderDetailActivity.this, tackOrderBean.getExpireTime() - System.currentTimeMillis() + 2000, 1000, mTvOrderDetail, true);
                    orderCountTime.start();
                    orderCountTime.setOnOrderCountTimeClickListener(new OrderCountTime.OnOrderCountTimeClickListener() {
                        @Override
                        public void onOrderCountTimeClick() {
                            if (ActivityManagerUtil.hasActivity(CourseOrderDetailActivity.class)) {
                                ActivityManagerUtil.getInstance().finishTopActivity();
                            }
                        }
                    });
                } else {
                    mTvModifyAddress.setVisibility(View.GONE);
                    // For status 3, receiveEndTime is read as seconds; for example 90000 gives
                    // 90000/86400 = 1 day and 90000/3600 % 24 = 1 hour.
                    mTvOrderDetail.setText(status == 2 ? "工作人员将在" + (StringUtil.isNullOrEmpty(tackOrderBean.getDeliveryTime()) ? "48小时" : tackOrderBean.getDeliveryTime()) + "内发货" :
                            status == 3 ? (int) tackOrderBean.getReceiveEndTime() / 24 / 60 / 60 + "天" + (int) tackOrderBean.getReceiveEndTime() / 60 / 60 % 24 + "小时后将自动确认收货" : "快加紧时间开始学习吧～");
                }
                // Logistics is shown from status 3 onward, and the bottom bar is hidden above
                // status 3.
                mLinearLayout1.setVisibility(status >= 3 ? View.VISIBLE : View.GONE);
                mLinearLayout2.setVisibility(status > 3 ? View.GONE : View.VISIBLE);
                // Restores the dimmed reminder button after a reload, when the reminder limit was
                // already reached.
                if(tackOrderBean.isExcess() && status == 2) mTvSubmit.setAlpha(0.4f);
                mView3.setVisibility(View.GONE);
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtil.showToast("订单详情加载失败，请稍后重试");
            }
        });
    }

    /**
     * Fetches the course data for a course order and uses it to fill the course rows, the discount
     * rows and the totals; courseDetail is set first so the later checks can use it.
     */
    private void loadCourseDetail(OrderDetailBean orderDetailBean) {
        // With no sub-goods ids it asks by the order's goods type and id; otherwise it passes type
        // 10 and the comma-separated id list.
        ApiRequest.getMultiGoodsDetails(TextUtils.isEmpty(subGoodsIds) ? orderDetailBean.getGoodsType() : 10, TextUtils.isEmpty(subGoodsIds) ? String.valueOf(orderDetailBean.getGoodsId()) : subGoodsIds, new ResponseCallback<CourseOrderDetailBean>() {
            @Override
            public void onResponse(CourseOrderDetailBean courseOrderDetailBean) {
                courseDetail = courseOrderDetailBean;
                // Status 4 orders of parent type 3 show a customer-service icon on the right; all
                // other orders have the right view changed by setRightVisibility.
                if (orderDetailBean.getStatus() == 4 && courseOrderDetailBean.getCourseTrainDetails().getParentTypeId() == 3) {
                    mTitleView.setRightIcon(R.mipmap.course_kf);
                } else {
                    mTitleView.setRightVisibility();
                }
                mTvCourseTime.setText(courseOrderDetailBean.getCourseTrainDetails().getStartTime());
                if (StringUtil.isNullOrEmpty(courseOrderDetailBean.getCourseTrainDetails().getValidityPeriod())) {
                    mTvCourseExpire.setText(courseOrderDetailBean.getCourseTrainDetails().isEternal() ? "永久有效" : (courseOrderDetailBean.getCourseTrainDetails().getCopyrightType() != 1 ? courseOrderDetailBean.getCourseTrainDetails().getEndTime() + "过期" : courseOrderDetailBean.getCourseTrainDetails().getDuration() + "个月"));
                } else {
                    mTvCourseExpire.setText(courseOrderDetailBean.getCourseTrainDetails().getValidityPeriod());
                }
                mTvTeachingTime.setText(courseOrderDetailBean.getCourseTrainDetails().getStartTime() + " - " + courseOrderDetailBean.getCourseTrainDetails().getEndTime());
                mTvTeachingAddress.setText(courseOrderDetailBean.getCourseTrainDetails().getTeachingAddress());
                mTvCourseTeacher.setText(courseOrderDetailBean.getCourseTrainDetails().getTeacherNames());

                // Parent type 3 shows the registration and teaching rows and hides rows 1 and 2;
                // every other type shows the reverse.
                mLlRegistrationInformation.setVisibility(courseOrderDetailBean.getCourseTrainDetails().getParentTypeId() == 3 ? View.VISIBLE : View.GONE);

                mLlCourseInformation1.setVisibility(courseOrderDetailBean.getCourseTrainDetails().getParentTypeId() == 3 ? View.GONE : View.VISIBLE);
                mLlCourseInformation2.setVisibility(courseOrderDetailBean.getCourseTrainDetails().getParentTypeId() == 3 ? View.GONE : View.VISIBLE);
                mLlCourseInformation3.setVisibility(courseOrderDetailBean.getCourseTrainDetails().getParentTypeId() == 3 ? View.VISIBLE : View.GONE);
                mLlCourseInformation4.setVisibility(courseOrderDetailBean.getCourseTrainDetails().getParentTypeId() == 3 ? View.VISIBLE : View.GONE);
                if (courseOrderDetailBean.getCourseTrainDetails().getParentTypeId() == 3) {
                    mTvRegistrationName.setText(orderDetailBean.getCustomerName());
                    mTvRegistrationTel.setText(orderDetailBean.getCustomerPhone());
                }


                // Float.toString keeps the decimal as printed, so 0.1 becomes exactly 0.1 and not
                // the float's binary expansion.
                BigDecimal money = new BigDecimal(Float.toString(orderDetailBean.getOldMoney()));
                BigDecimal money2 = new BigDecimal(Float.toString(orderDetailBean.getEarlyDiscount()));
                BigDecimal money3 = new BigDecimal(Float.toString(orderDetailBean.getPreferentialAmount()));
                BigDecimal money4 = money2.add(money3);
                // Trade money type 2 hides both the early-bird and coupon rows; the early-bird row
                // is also hidden when its discount is 0 or less.
                if (orderDetailBean.getTradeMoneyType() == 2) {
                    mRlDiscountCoupons.setVisibility(View.GONE);
                    mRelativeLayout2.setVisibility(View.GONE);
                } else {
                    mRelativeLayout2.setVisibility(View.VISIBLE);
                    mRlDiscountCoupons.setVisibility(View.VISIBLE);
                }
                mTvCoursePrice.setText(PriceUtil.formatDinPrice(mTvCoursePrice, orderDetailBean.getOldMoney()));
                if (orderDetailBean.getEarlyDiscount() > 0) {
                    mTvCourseDiscount.setText("[" + orderDetailBean.getEarlyName() + "] - " + PriceUtil.formatDinPrice(mTvCourseDiscount, orderDetailBean.getEarlyDiscount()));
                } else {
                    mRelativeLayout2.setVisibility(View.GONE);
                }
                discountId = orderDetailBean.getDiscountId();
                // A coupon amount of 0 shows the "no coupon" text in grey; otherwise the name and
                // amount are split across two views.
                if (orderDetailBean.getPreferentialAmount() == 0) {
                    mTvCourseDiscountCoupons1.setText("暂无使用优惠券");
                    mTvCourseDiscountCoupons2.setText("");
                    mTvCourseDiscountCoupons1.setTextColor(getResources().getColor(R.color.color9BA0A5));
                } else {
                    mTvCourseDiscountCoupons1.setText("[" + orderDetailBean.getDiscountName());
                    mTvCourseDiscountCoupons2.setText("] - " + PriceUtil.formatDinPrice(mTvCourseDiscountCoupons2, orderDetailBean.getPreferentialAmount()));
                    mTvCourseDiscountCoupons1.setTextColor(getResources().getColor(R.color.color333333));
                }

                // Joint-subject and VIP discount rows are shown only when their amounts are above
                // 0; their texts are set either way.
                mRelativeLayout4.setVisibility(orderDetailBean.getSubjectDiscountMoney() > 0 ? View.VISIBLE : View.GONE);
                mTvCourseSubject.setText(orderDetailBean.getJointRegistration() + " - " + PriceUtil.formatDinPrice(mTvCourseDiscount, orderDetailBean.getSubjectDiscountMoney()));
                mRelativeLayout3.setVisibility(orderDetailBean.getDiscountMoney() > 0 ? View.VISIBLE : View.GONE);
                mTvCourseVipDiscount.setText("- " + PriceUtil.formatDinPrice(mTvCourseVipDiscount, orderDetailBean.getDiscountMoney()));
                // Only the discounts whose rows are visible are taken off the original price, and
                // the result is floored at 0.01; for example 100 - 10 early - 5 coupon = 85.
                if(mRelativeLayout2.getVisibility() == View.GONE && mRlDiscountCoupons.getVisibility() == View.GONE){
                    coursePrice = money.floatValue();
                }else if(mRelativeLayout2.getVisibility() == View.GONE){
                    coursePrice = money.subtract(money3).floatValue() < 0.01 ? 0.01f : money.subtract(money3).floatValue();
                }else if(mRlDiscountCoupons.getVisibility() == View.GONE){
                    coursePrice = money.subtract(money2).floatValue() < 0.01 ? 0.01f : money.subtract(money2).floatValue();
                }else {
                    coursePrice = money.subtract(money4).floatValue() < 0.01 ? 0.01f : money.subtract(money4).floatValue();
                }

                // The subject and then the VIP discounts come off next, each floored at 0.01; for
                // example 85 - 20 subject = 65, and with no VIP discount 65 stays.
                if (orderDetailBean.getSubjectDiscountMoney() > 0) coursePrice = new BigDecimal(coursePrice).subtract(new BigDecimal(orderDetailBean.getSubjectDiscountMoney())).floatValue() < 0.01?0.01f:new BigDecimal(coursePrice).subtract(new BigDecimal(orderDetailBean.getSubjectDiscountMoney())).floatValue();
                if (orderDetailBean.getDiscountMoney() > 0) coursePrice = new BigDecimal(coursePrice).subtract(new BigDecimal(orderDetailBean.getDiscountMoney())).floatValue() < 0.01?0.01f:new BigDecimal(coursePrice).subtract(new BigDecimal(orderDetailBean.getDiscountMoney())).floatValue();
                mTvCourseSubtotal.setText(PriceUtil.formatDinPrice(mTvCourseSubtotal, coursePrice));
                mEtExpressPrice.setText("+ " + PriceUtil.formatDinPrice(mEtExpressPrice, orderDetailBean.getMailPrice()));
                // This postage is kept for a later address change, while the total below uses the
                // order's own postage.
                expressFee = courseOrderDetailBean.getCourseTrainDetails().getMailPrice();
                // For example a coursePrice of 65 plus 8 postage gives 73.
                totalPrice = new BigDecimal(coursePrice).add(new BigDecimal(orderDetailBean.getMailPrice())).floatValue();
                PriceUtil.setPriceOrDash(mTvAllPrice, totalPrice, true);

                mView3.setVisibility(View.GONE);
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });
    }

    /**
     * Asks the server for a signed payment order for the chosen method and hands it to the payment
     * SDK; an error response is ignored, and onEventPayResult reacts to the PayResultEvent that
     * reports the outcome.
     */
    private void payOrder(int orderid) {
        if (isAlipay) {
            ApiRequest.getAlipayOrder(orderid, new ResponseCallback<TackOrderBean>() {
                @Override
                public void onResponse(TackOrderBean tackOrderBean) {
                    // The server body is passed to AlipayUtil.pay as it is.
                    AlipayUtil.pay(CourseOrderDetailActivity.this, tackOrderBean.getBody());
                }

                @Override
                public void onErrorResponse(VolleyError volleyError) {
                }

            });
        } else {
            ApiRequest.getWxPayOrder(orderid, new ResponseCallback<TackOrderBean>() {
                @Override
                public void onResponse(TackOrderBean tackOrderBean) {
                    // The app is registered with the app id the server returned before any request
                    // is sent.
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(CourseOrderDetailActivity.this, tackOrderBean.getAppid());
                    msgApi.registerApp(tackOrderBean.getAppid());
                    // Without WeChat installed the request is not sent, and only a toast is shown.
                    if (!msgApi.isWXAppInstalled()) {
                        ToastUtil.showToast("未检测到微信，请先安装微信");
                        return;
                    }
                    PayReq request = new PayReq();
                    request.appId = tackOrderBean.getAppid();
                    request.partnerId = tackOrderBean.getPartnerid();
                    request.prepayId = tackOrderBean.getPrepayid();
                    // WeChat app payment takes this fixed package value; the other fields are
                    // copied from the server's signed response.
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = tackOrderBean.getNoncestr();
                    request.timeStamp = tackOrderBean.getTimestamp();
                    request.sign = tackOrderBean.getSign();
                    msgApi.sendReq(request);
                }

                @Override
                public void onErrorResponse(VolleyError volleyError) {
                }

            });
        }
    }
}
