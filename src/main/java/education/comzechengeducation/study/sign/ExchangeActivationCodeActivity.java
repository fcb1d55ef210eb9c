/*
 * Lets the user type a 14-character redemption code and submit it to the server. OnTextCodeChanged
 * updates the submit button and the clear icon on each edit. Submitting strips dashes and calls
 * ApiRequest.exchangeCode. The response code picks the outcome: a success dialog, a prompt to
 * complete real-name verification, or the server's message shown under the field. The title's
 * right-hand action opens ExchangeListActivity.
 */
package education.comzechengeducation.study.sign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.bean.order.OrderTradeId;
import education.comzechengeducation.real.RealActivity;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.dialog.CentreDialog;
import education.comzechengeducation.widget.dialog.SeeMedalDialog;

/**
 * 立即激活窗口
 */
public class ExchangeActivationCodeActivity extends BaseActivity {


    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.iv_code_close)
    ImageView mIvCodeClose;
    @BindView(R.id.tv_activation_code)
    EditText mTvActivationCode;
    @BindView(R.id.tv_error)
    TextView mTvError;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    /**
     * code prefills the field in onCreate; CouponActivity passes an empty string.
     */
    public static void start(Activity activity, String code) {
        Intent intent = new Intent(activity, ExchangeActivationCodeActivity.class);
        intent.putExtra("code", code);
        activity.startActivity(intent);
    }


    /**
     * Runs on every edit, including the prefill in onCreate. It enables submit only at exactly 14
     * characters, dashes included, and shows the clear icon whenever there is text. Example: a
     * 12-character code with two dashes makes 14 characters and enables the button.
     */
    @OnTextChanged(R.id.tv_activation_code)
    public void OnTextCodeChanged(CharSequence charSequence) {
        mTvActivationCode.setTextColor(getResources().getColor(R.color.color333333));
        mBtnSubmit.setEnabled(charSequence.length() == 14);
        mIvCodeClose.setVisibility(charSequence.length() <= 0 ? View.GONE : View.VISIBLE);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_activation_code);
        ButterKnife.bind(this);

        // ButterKnife.bind must come before this so the text-change handler sees the prefill and
        // sets the button state.
        mTvActivationCode.setText(getIntent().getStringExtra("code"));

        mTitleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExchangeListActivity.start(ExchangeActivationCodeActivity.this);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();

        BuriedPointUtil.savePreviousPage("兑换码激活页", "", "激活页");
    }


    /**
     * Shared handler for the submit button and the clear icon, told apart by view id.
     */
    @OnClick({R.id.btn_submit, R.id.iv_code_close})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Dashes are removed before sending; e.g. 14 typed characters with two dashes send
                // 12.
                ApiRequest.exchangeCode(mTvActivationCode.getText().toString().replace("-", ""), new ApiRequestListener<OrderTradeId>() {
                    @Override
                    public void onSuccess(@NonNull OrderTradeId tradeId) {
                        super.onSuccess(tradeId);
                        // INVISIBLE rather than GONE keeps the error line's space, so the layout
                        // does not shift between attempts.
                        mTvError.setVisibility(View.INVISIBLE);
                        if (tradeId.getCode().equals("200")) {
                            SeeMedalDialog seeMedalDialog = new SeeMedalDialog(ExchangeActivationCodeActivity.this);
                            seeMedalDialog.show();
                            seeMedalDialog.setData();
                        } else if (tradeId.getCode().equals("401")) {
                            CentreDialog centreDialog = new CentreDialog(ExchangeActivationCodeActivity.this);
                            centreDialog.show();
                            centreDialog.setData("我再想想", "立即认证", "您的账号暂未实名认证", "激活兑换码需要先完成实名认证");
                            centreDialog.setIcon(R.mipmap.dialog_enroll);
                            centreDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                                @Override
                                public void onConfirmClick() {
                                    RealActivity.startForExchangeCode(ExchangeActivationCodeActivity.this, true);
                                }

                                @Override
                                public void onCancelClick() {

                                }
                            });
                        } else {
                            // Any other code shows the server's message in the error line.
                            mTvError.setVisibility(View.VISIBLE);
                            mTvError.setText(tradeId.getMessage());
                        }
                    }
                });
                break;
            case R.id.iv_code_close:
                // Clearing the text also fires OnTextCodeChanged, which disables submit and hides
                // this icon.
                mTvActivationCode.setText("");
                break;
        }
    }
}
