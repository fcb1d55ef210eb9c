/*
 * Shows one points-mall item and lets the user redeem it for points. showNetworkStatus loads the
 * item named by the "id" extra, fills the banner, price, balance, shortfall and HTML details, and
 * shows or hides the shipping-address block by goods type. The loaded bean is kept in goodsDetail,
 * which the address picker (request 1000) updates and the confirm dialog reads. The submit button
 * either opens SignActivity to earn points (request 1001), or checks for an address when one is
 * needed and opens the confirm dialog. Confirming submits the order and then refreshes the points.
 */
package education.comzechengeducation.study.sign;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.mine.GoodsDetailBean;
import education.comzechengeducation.bean.order.OrderTradeId;
import education.comzechengeducation.login.MQLogin;
import education.comzechengeducation.mine.information.AddressListActivity;
import education.comzechengeducation.study.guide.TestGuideListDetailActivity;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.FlyBanner;
import education.comzechengeducation.widget.dialog.CentreDialog;

/**
 * 积分商城商品详情页
 */
public class IntegralMallDetailActivity extends BaseActivity {

    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.webview)
    WebView mWebHtml;
    @BindView(R.id.mFlyBanner)
    FlyBanner mFlyBanner;
    @BindView(R.id.tv_integral_insufficient)
    TextView mTvIntegralInsufficient;
    @BindView(R.id.tv_integral_title)
    TextView mTvIntegralTitle;
    @BindView(R.id.tv_integral)
    TextView mTvIntegral;
    @BindView(R.id.tv_pay_integral)
    TextView mTvPayIntegral;
    @BindView(R.id.tv_service_life)
    TextView mTvServiceLife;
    @BindView(R.id.tv_balance_integral)
    TextView mTvBalanceIntegral;
    @BindView(R.id.mTextView2)
    TextView mTextView2;
    @BindView(R.id.mTextView3)
    TextView mTextView3;
    @BindView(R.id.mConstraintLayout)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    /**
     * Each CentreDialog is built once in onCreate and reused; setData is called after each show to
     * fill its labels.
     */
    private CentreDialog confirmDialog;
    private CentreDialog activationDialog;
    private CentreDialog errorDialog;
    /**
     * Null until the first successful detail load, so the click handlers check it before use;
     * refreshes replace it but keep the picked address.
     */
    private GoodsDetailBean goodsDetail;
    /**
     * Redemption code returned by submitOrder for type 3 or 5 goods; activationDialog's confirm
     * passes the latest value on.
     */
    private String exchangeCode;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the address picker started from onclick; 1001 is SignActivity started by the
        // earn-points button.
        switch (requestCode) {
            case 1000:
                if (resultCode == RESULT_OK) {
                    // Storing the picked address in goodsDetail is what makes the confirm dialog's
                    // submitOrder send it; a missing id extra falls back to 0.
                    goodsDetail.setAddressId(data.getIntExtra("id", 0));
                    goodsDetail.setCustomerName(data.getStringExtra("addressname"));
                    goodsDetail.setCustomerPhone(data.getStringExtra("addressphone"));
                    goodsDetail.setRegion(data.getStringExtra("addressregion"));
                    goodsDetail.setCustomerAddress(data.getStringExtra("addressdetail"));
                    // The field shows region then detail, e.g. region "A" and detail "B" give
                    // "AB"; an empty region clears the text and icon, so the submit check treats
                    // the address as missing.
                    if (data.getStringExtra("addressregion") != null && !TextUtils.isEmpty(data.getStringExtra("addressregion"))) {
                        mEtAddress.setText(data.getStringExtra("addressregion") + data.getStringExtra("addressdetail"));
                        mEtAddress.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.integral_location), null, null, null);
                    } else {
                        mEtAddress.setText("");
                        mEtAddress.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                }
                break;
            case 1001:
                // Returning from SignActivity (request 1001) reloads the points in any result
                // case. False keeps the selected address in goodsDetail.
                showNetworkStatus(false);
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_mall_detail);
        ButterKnife.bind(this);
        // A null key listener makes the field read-only, while taps still reach onclick to open
        // the picker.
        mEtAddress.setKeyListener(null);
        mEtAddress.setEllipsize(TextUtils.TruncateAt.END);
        // The cast assumes the banner's parent is a LinearLayout; both height and weight are set
        // to the screen's short side.
        LinearLayout.LayoutParams mLinearParams = (LinearLayout.LayoutParams) mFlyBanner.getLayoutParams();
        mLinearParams.weight = DeviceUtil.getScreenShortSide();
        mLinearParams.height = DeviceUtil.getScreenShortSide();
        mFlyBanner.setLayoutParams(mLinearParams);
        // The wide viewport and overview mode together let the detail HTML fit the view width,
        // with text autosizing on top.
        mWebHtml.getSettings().setUseWideViewPort(true);
        mWebHtml.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        mWebHtml.getSettings().setLoadWithOverviewMode(true);
        confirmDialog = new CentreDialog(this);
        confirmDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
            @Override
            public void onCancelClick() {

            }

            @Override
            public void onConfirmClick() {
                // A hidden address block means type 3, 4 or 5 goods with nothing to ship, so empty
                // address, name and phone strings are sent.
                boolean isAddress = mConstraintLayout.getVisibility() == View.GONE;
                ApiRequest.submitOrder(isAddress ? "" : goodsDetail.getRegion() + goodsDetail.getCustomerAddress(),
                        isAddress ? "" : goodsDetail.getCustomerName(), isAddress ? "" : goodsDetail.getCustomerPhone()
                        , 0, String.valueOf(goodsDetail.getId()), 7, "3", new ApiRequestListener<OrderTradeId>() {
                            @Override
                            public void onSuccess(@NonNull OrderTradeId result) {
                                super.onSuccess(result);
                                // Types 3 and 5 return a code, which is copied to the clipboard
                                // and offered for activation. Type 4 is a coupon. Every success
                                // then refreshes with false, which keeps the picked address and
                                // updates the balance.
                                if (goodsDetail.getType() == 3 || goodsDetail.getType() == 5) {
                                    exchangeCode = result.getCode();
                                    activationDialog.show();
                                    ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                    manager.setText(exchangeCode);
                                    activationDialog.setData("等等再说", "去激活", "兑换成功", "兑换码已复制到剪贴板，您可以现在激活或稍后在【兑换记录】里查看兑换码");
                                } else if (goodsDetail.getType() == 4) {
                                    ToastUtil.showToast("优惠券兑换成功！快去下单使用吧");
                                } else {
                                    ToastUtil.showToast("兑换成功");
                                }
                                showNetworkStatus(false);
                            }

                            @Override
                            public void onError() {
                                super.onError();
                                // The error dialog's confirm opens customer service through
                                // MQLogin.
                                errorDialog.show();
                                errorDialog.setData("", "联系客服", "抱歉，您所选择的邮寄地址暂不支持实物商品在线兑换，请联系客服解决", "");
                            }
                        });
            }
        });
        activationDialog = new CentreDialog(this);
        activationDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
            @Override
            public void onCancelClick() {

            }

            @Override
            public void onConfirmClick() {
                // Uses the code saved by the most recent successful submit.
                ExchangeActivationCodeActivity.start(IntegralMallDetailActivity.this, exchangeCode);
            }
        });
        errorDialog = new CentreDialog(this);
        errorDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
            @Override
            public void onCancelClick() {

            }

            @Override
            public void onConfirmClick() {
                MQLogin.openCustomerService(IntegralMallDetailActivity.this);
            }
        });
        // True makes this first load store goodsDetail and fill the address field.
        showNetworkStatus(true);/*展示礼品详情*/
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records the title on screen at pause time, which is empty if the detail has not loaded
        // yet.
        BuriedPointUtil.savePreviousPage("商城商品详情页-" + mTvIntegralTitle.getText().toString(), "", "详情页");
    }

    @OnClick({R.id.btn_submit, R.id.et_address, R.id.mConstraintLayout})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // The label set by showNetworkStatus picks the mode: the earn-points label appears
                // only when the price exceeds the balance.
                if (mBtnSubmit.getText().toString().equals("去赚积分")) {
                    /*赚取积分*/
                    SignActivity.startForResult(this, 1001);
                } else {
                    // An address is required only while the address block is visible; a missing
                    // one turns the hint red instead of opening the dialog.
                    if (TextUtils.isEmpty(mEtAddress.getText().toString()) && mConstraintLayout.getVisibility() == View.VISIBLE) {
                        ToastUtil.showToast("请先添加您的收货地址");
                        mEtAddress.setHintTextColor(getResources().getColor(R.color.colorFF3C1A));
                    } else if (goodsDetail != null) {
                        confirmDialog.show();
                        // For example, a price of 500 and a balance of 800 yield a message quoting
                        // 500 to spend and 800 current.
                        confirmDialog.setData("我再想想", "确认兑换", "您是否确认兑换此商品", "兑换此商品将消耗" + goodsDetail.getIntegral() + "积分\n您当前积分余额：" + goodsDetail.getCurrentIntegral());
                        confirmDialog.setColor(R.color.color333333, R.color.color5B91FF, 0, 0);
                    }
                }
                break;
            case R.id.et_address:
            case R.id.mConstraintLayout:
                if (goodsDetail != null) {
                    // Passes the current address id so the picker can mark it; the choice comes
                    // back through onActivityResult with 1000.
                    AddressListActivity.startForSelect(this, goodsDetail.getAddressId(), true, 1000);
                }
                break;
        }
    }

    /**
     * 请求商品详情
     *
     * @param isDetail 是否同时保存商品数据并显示收货地址
     */
    private void showNetworkStatus(boolean isDetail) {
        // Uses the id put by start, or 0 if it is absent.
        ApiRequest.getGoodsDetails(getIntent().getIntExtra("id", 0), new ResponseCallback<GoodsDetailBean>() {
            @Override
            public void onResponse(GoodsDetailBean result) {
                // Image URLs arrive comma-separated, e.g. "a.jpg,b.jpg" gives two banner slides.
                mFlyBanner.setImagesUrl(result.getIngUrls().split(","), true);
                mTvIntegralTitle.setText(result.getTitle());
                mTvIntegral.setText(String.valueOf(result.getIntegral()));
                mTvPayIntegral.setText(result.getIntegral() + "积分");
                // For example, a price of 500 and a balance of 320 show a shortfall of 180, hide
                // the balance row and switch the button to earn points.
                if (result.getIntegral() > result.getCurrentIntegral()) {
                    mTvIntegralInsufficient.setVisibility(View.VISIBLE);
                    mTextView2.setVisibility(View.GONE);
                    mTvBalanceIntegral.setVisibility(View.GONE);
                    mTvIntegralInsufficient.setText("积分不足，还差" + (result.getIntegral() - result.getCurrentIntegral()) + "积分");
                    mBtnSubmit.setText("去赚积分");
                } else {
                    mTvIntegralInsufficient.setVisibility(View.GONE);
                    mTextView2.setVisibility(View.VISIBLE);
                    mTvBalanceIntegral.setVisibility(View.VISIBLE);
                    mTvBalanceIntegral.setText(result.getCurrentIntegral() + "积分");
                    mBtnSubmit.setText("立即兑换");
                }
                // Types 3 and 5 hide the address block. Type 4 hides it and shows the validity
                // period. Every other type needs an address.
                if (result.getType() == 3 || result.getType() == 5) {
                    mConstraintLayout.setVisibility(View.GONE);
                } else if (result.getType() == 4) {
                    mConstraintLayout.setVisibility(View.GONE);
                    mTvServiceLife.setVisibility(View.VISIBLE);
                    mTextView3.setVisibility(View.VISIBLE);
                    mTvServiceLife.setText(result.getDurationInfo() + "（从兑换成功之日起计算）");
                } else {
                    mConstraintLayout.setVisibility(View.VISIBLE);
                }
                // Prepends the shared header HTML from TestGuideListDetailActivity; the null base
                // URL means relative links have no origin.
                mWebHtml.loadDataWithBaseURL(null, TestGuideListDetailActivity.headerHtml + result.getDetails(), "text/html", "utf-8", null);
                // Only the first load fills the address field. Later refreshes keep the address
                // already in goodsDetail, so a newly picked address survives.
                if (isDetail) {
                    goodsDetail = result;
                    if (result.getRegion() != null) {
                        mEtAddress.setText(result.getRegion() + result.getCustomerAddress());
                        mEtAddress.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.integral_location), null, null, null);
                    }

                } else if (goodsDetail != null) {
                    // Copies the user's address fields into the fresh bean before replacing
                    // goodsDetail, since the new bean carries the server's values.
                    result.setAddressId(goodsDetail.getAddressId());
                    result.setCustomerName(goodsDetail.getCustomerName());
                    result.setCustomerPhone(goodsDetail.getCustomerPhone());
                    result.setRegion(goodsDetail.getRegion());
                    result.setCustomerAddress(goodsDetail.getCustomerAddress());
                    goodsDetail = result;
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    /**
     * The id extra is what showNetworkStatus later reads to load the item.
     */
    public static void start(Activity context, int id) {
        Intent starter = new Intent(context, IntegralMallDetailActivity.class);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }
}
