/*
 * Shows a bottom-sheet order confirmation where the user picks a payment method and, for mailed
 * orders, a shipping address, then confirms. After onCreateView binds the layout, a caller fills
 * the views with one of the setData overloads. The four-argument overload also records the base
 * price and postage, and when mailing it loads the default address asynchronously. The address
 * shown, whether it came from that request or from setAddress, decides whether the postage row is
 * visible and whether the total shown is the price plus postage. Submitting dismisses the dialog
 * and hands the payment choice and address texts to the registered OnButtonClickListener.
 */
package education.comzechengeducation.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.mine.DefaultAddressBean;
import education.comzechengeducation.mine.information.AddressListActivity;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.util.PriceUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.FastClickUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class SelectPayDialog extends com.flyco.dialog.widget.base.BottomBaseDialog<SelectPayDialog> {
    /**
     * Postage row; it is shown only when mailing to an address whose text contains one of the
     * three surcharge region names, and is hidden otherwise.
     */
    @BindView(R.id.mConstraintLayout)
    ConstraintLayout mConstraintLayout;
    /**
     * 是否使用支付宝支付
     */
    private boolean isAlipay = true;
    /**
     * 是否邮寄
     */
    private boolean isMail = false;
    /**
     * 邮费
     */
    private String mailPrice;
    /**
     * 订单总价格
     */
    private String allPrice;
    /**
     * 默认地址Id
     */
    private int mAddressId;
    /**
     * 支付价格
     */
    @BindView(R.id.tv_pay_price)
    TextView mTvPayPrice;
    /**
     * 课程名称
     */
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    /**
     * 下单时间
     */
    @BindView(R.id.tv_order_time)
    TextView mTvOrderTime;
    /**
     * 支付方式
     */
    @BindView(R.id.rg_pay)
    RadioGroup mRgPay;
    /**
     * Course-name row; both setData overloads hide it when the course name is empty.
     */
    @BindView(R.id.mLinearLayout1)
    LinearLayout mLinearLayout1;
    /**
     * 选择地址布局
     */
    @BindView(R.id.ll_mail)
    LinearLayout mLlMail;
    /**
     * 收货地址
     */
    @BindView(R.id.tv_address_detail)
    TextView mTvAddressDetail;
    /**
     * 收货人
     */
    @BindView(R.id.tv_address_name)
    TextView mTvAddressName;
    /**
     * 收货电话
     */
    @BindView(R.id.tv_address_phone)
    TextView mTvAddressPhone;
    /**
     * 暂无收货地址提示
     */
    @BindView(R.id.tv_not_address)
    TextView mTvNotAddress;
    /**
     * 邮费
     */
    @BindView(R.id.tv_mail_price)
    TextView mTvMailPrice;

    /**
     * Receives the confirm callback; it may stay null, in which case submit only dismisses.
     */
    public OnButtonClickListener listener;

    public SelectPayDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_pay, null);
        // Assigns every @BindView field and wires the @OnClick handler; every other method touches
        // these views, so they need this to have run first.
        ButterKnife.bind(this, inflate);
        // Dims the content behind the sheet to 0.8.
        getWindow().setDimAmount(0.8f);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
    }

    @OnClick({R.id.iv_close, R.id.tv_submit, R.id.ll_mail})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_submit:
                // Submit goes on only when FastClickUtils.isFastClick returns true; otherwise the
                // tap is dropped with no feedback.
                if (!FastClickUtils.isFastClick()) {
                    return;
                }
                //如果需要邮寄却没有选择地址
                if (isMail && mTvNotAddress.getVisibility() == View.VISIBLE) {
                    ToastUtil.showToast("\u60a8\u6682\u672a\u6dfb\u52a0\u6536\u8d27\u5730\u5740");
                    return;
                }
                // The radio selection is read at submit time, so isAlipay ends up true only when
                // rb_alipay is checked, and false for any other button or for none.
                if (mRgPay.getCheckedRadioButtonId() == R.id.rb_alipay) {
                    isAlipay = true;
                } else {
                    isAlipay = false;
                }
                //提交订单
                Log.e("\u4e0b\u5355", "\u5f53\u524d\u540a\u8d77\u4e0b\u5355\u63a5\u53e3");
                // Dismisses before calling the listener, so the listener runs with the dialog
                // already closed.
                dismiss();
                if (listener != null) {
                    // The address texts are read from the views, so they reflect whichever of
                    // onResponse or setAddress ran last; when not mailing, three empty strings are
                    // passed.
                    listener.onConfirmClick(isAlipay, isMail ? mTvAddressName.getText().toString() : "", isMail ? mTvAddressPhone.getText().toString() : "", isMail ? mTvAddressDetail.getText().toString() : "");
                }
                break;
            case R.id.ll_mail:
                // Casts mContext to Activity, so the dialog must be built with an Activity or this
                // throws ClassCastException; the current mAddressId (0 if none has been set) is
                // passed with request code 1001.
                AddressListActivity.startForSelect((Activity) mContext, mAddressId, true, 1001);
                break;
            default:
                break;
        }
    }


    /**
     * Non-mail variant: it stores neither allPrice nor mailPrice, leaves isMail unchanged, hides
     * the address row, and shows the price exactly as given, with no currency sign added.
     */
    public void setData(String price, String courseName) {
        PriceUtil.setLargePrice(mTvPayPrice, price);
        mTvCourseName.setText(courseName);
        // The order time shown is the moment setData runs.
        mTvOrderTime.setText(DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        mLinearLayout1.setVisibility(TextUtils.isEmpty(courseName) ? View.GONE : View.VISIBLE);
        mLlMail.setVisibility(View.GONE);
    }

    /**
     * @param price      金额
     * @param mailPrice  邮费
     * @param courseName 课程名称
     * @param isMail     是否邮寄
     */
    public void setData(String price, String mailPrice, String courseName, boolean isMail) {
        // Stored so that setAddress can later recompute the total from the same base values.
        allPrice = price;
        this.mailPrice = mailPrice;
        // Shows the base price first; the mail branch below may replace it once the address
        // request returns.
        PriceUtil.setLargePrice(mTvPayPrice, "\u00a5" + price);
        mTvMailPrice.setText("\u00a5" + mailPrice);
        mTvCourseName.setText(courseName);
        mTvOrderTime.setText(DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        mLinearLayout1.setVisibility(TextUtils.isEmpty(courseName) ? View.GONE : View.VISIBLE);
        mLlMail.setVisibility(isMail ? View.VISIBLE : View.GONE);
        // The submit check and setAddress read this field.
        this.isMail = isMail;
        if (isMail) {
            // Asynchronous: the address fields and the total keep their current values until the
            // response arrives.
            ApiRequest.getDefaultAddress(new ResponseCallback<DefaultAddressBean>() {
                @Override
                public void onResponse(DefaultAddressBean response) {
                    // An empty list switches to the no-address hint and clears the texts, which
                    // then blocks submit while mailing.
                    if (response.getUserAddressesList().isEmpty()) {
                        mTvNotAddress.setVisibility(View.VISIBLE);
                        mTvAddressName.setVisibility(View.INVISIBLE);
                        mTvAddressPhone.setVisibility(View.INVISIBLE);
                        mTvAddressDetail.setVisibility(View.INVISIBLE);

                        mTvAddressName.setText("");
                        mTvAddressPhone.setText("");
                        mTvAddressDetail.setText("");
                    } else {
                        mTvNotAddress.setVisibility(View.INVISIBLE);
                        mTvAddressName.setVisibility(View.VISIBLE);
                        mTvAddressPhone.setVisibility(View.VISIBLE);
                        mTvAddressDetail.setVisibility(View.VISIBLE);

                        // Only the first entry of the list is used as the default address.
                        mAddressId = response.getUserAddressesList().get(0).getId();
                        mTvAddressName.setText(response.getUserAddressesList().get(0).getName());
                        mTvAddressPhone.setText(response.getUserAddressesList().get(0).getTelephone());
                        // Region and address are joined with no separator; the surcharge check
                        // below searches this combined text.
                        mTvAddressDetail.setText(response.getUserAddressesList().get(0).getRegion() + response.getUserAddressesList().get(0).getAddress());
                        //当前地区为 青海 西藏 新疆 需要额外加上邮费
                        if (isMail && (mTvAddressDetail.getText().toString().contains("\u9752\u6d77") ||
                                mTvAddressDetail.getText().toString().contains("\u897f\u85cf") ||
                                mTvAddressDetail.getText().toString().contains("\u65b0\u7586"))) {
                            // Postage applies, so the postage row is shown and the displayed total
                            // becomes price plus mailPrice.
                            mConstraintLayout.setVisibility(View.VISIBLE);
                            // Both strings must parse as BigDecimal, otherwise
                            // NumberFormatException. Example: "99.00" plus "10.00" gives 109.00,
                            // which is shown as "109.00".
                            BigDecimal allPrices = new BigDecimal(price);
                            BigDecimal mailPrices = new BigDecimal(mailPrice);
                            // Rounds to two decimals, half-up; for example "58" plus "12.5" is
                            // 70.5, shown as "70.50".
                            String newAllPrice = allPrices.add(mailPrices).setScale(2, RoundingMode.HALF_UP).toPlainString();
                            PriceUtil.setLargePrice(mTvPayPrice, "\u00a5" + newAllPrice);
                        } else {
                            mConstraintLayout.setVisibility(View.GONE);
                            // No surcharge region: the postage row is hidden and the base price is
                            // shown again.
                            PriceUtil.setLargePrice(mTvPayPrice, "\u00a5" + price);
                        }
                    }
                }

                @Override
                public void onErrorResponse(VolleyError e) {

                }
            });
        }
    }

    /**
     * 确认支付的回调
     */
    public interface OnButtonClickListener {
        /**
         * Forwards to the one-argument form, so an implementer may override either one; overriding
         * neither makes confirm do nothing.
         */
        default void onConfirmClick(boolean isAlipay, String addressName, String addressPhone, String addressDetail) {
            onConfirmClick(isAlipay);
        }

        default void onConfirmClick(boolean isAlipay) {
        }
    }

    /**
     * Replaces any earlier listener; null stops the callbacks.
     */
    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * An id of 0 means no address; mAddressId is overwritten in both cases, so the next
     * address-list launch passes whatever id came in here.
     */
    public void setAddress(int id, String address, String username, String phone) {
        mAddressId = id;
        if (id == 0) {
            mTvNotAddress.setVisibility(View.VISIBLE);
            mTvAddressName.setVisibility(View.INVISIBLE);
            mTvAddressPhone.setVisibility(View.INVISIBLE);
            mTvAddressDetail.setVisibility(View.INVISIBLE);

            mTvAddressName.setText("");
            mTvAddressPhone.setText("");
            mTvAddressDetail.setText("");
        } else {
            mTvNotAddress.setVisibility(View.INVISIBLE);
            mTvAddressName.setVisibility(View.VISIBLE);
            mTvAddressPhone.setVisibility(View.VISIBLE);
            mTvAddressDetail.setVisibility(View.VISIBLE);

            mTvAddressName.setText(username);
            mTvAddressPhone.setText(phone);
            mTvAddressDetail.setText(address);
        }
        // The surcharge check runs on the address argument in both branches, so that argument must
        // be non-null; the sum uses the allPrice and mailPrice stored by the four-argument
        // setData.
        if (isMail && (address.contains("\u9752\u6d77") ||
                address.contains("\u897f\u85cf") ||
                address.contains("\u65b0\u7586"))) {
            mConstraintLayout.setVisibility(View.VISIBLE);
            BigDecimal allPrices = new BigDecimal(allPrice);
            BigDecimal mailPrices = new BigDecimal(mailPrice);
            // Same two-decimal half-up sum as in onResponse; for example "100" plus "8" becomes
            // "108.00".
            String newAllPrice = allPrices.add(mailPrices).setScale(2, RoundingMode.HALF_UP).toPlainString();
            PriceUtil.setLargePrice(mTvPayPrice, "\u00a5" + newAllPrice);
        } else {
            mConstraintLayout.setVisibility(View.GONE);
            // allPrice is shown as stored, without rounding.
            PriceUtil.setLargePrice(mTvPayPrice, "\u00a5" + allPrice);
        }
    }
}
