/*
 * SMS-code login screen where the user enters a phone number and a six-character code, ticks the
 * agreement row, and logs in through ApiRequest.loginWithMobileCode. Two text-change handlers set
 * validity flags and call updateButtonState, which enables the login button only when both flags
 * are true. The phone handler also shows the clear icon whenever the field is non-empty. onclick
 * routes taps to code requests, the agreement pages, the forgot-password screen, consent toggling,
 * or closing this screen. The last account is restored from AnyPref on create and saved again on
 * each login attempt.
 */
package education.comzechengeducation.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.PhoneUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.web.WebActivity;
import education.comzechengeducation.widget.CustomCountDownTimer;
import education.comzechengeducation.widget.TitleView;

import net.nashlegend.anypref.AnyPref;

public class SmsLoginActivity extends BaseActivity {

    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.iv_login_close)
    ImageView mIvLoginClose;
    @BindView(R.id.login_phone)
    EditText mLoginPhone;
    @BindView(R.id.login_code)
    EditText mLoginCode;
    @BindView(R.id.tv_login_getcode)
    TextView mTvLoginGetCode;
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.tv_login_voice_getcode)
    TextView mTvLoginVoiceGetCode;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    /**
     * Both flags start false and change only in the text-change handlers.
     */
    private boolean phoneValid = false;
    private boolean codeValid = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_login);
        // Binding must come before the prefill below, so the phone field exists and its watcher is
        // attached when the text is set.
        ButterKnife.bind(this);
        mTitleView.setOnRightClickListener(new SmsLoginRightClickListener(this));
        // This is the same 60 000 ms countdown with 1 000 ms ticks as on the registration screen.
        countDownTimer = new CustomCountDownTimer(60 * 1000, 1000, this, mTvLoginGetCode, mTvLoginVoiceGetCode, mTvLoginVoiceGetCode);
        // The restored account passes through OnTextLoginChanged, so a valid 11-digit saved number
        // sets phoneValid and shows the clear icon immediately.
        mLoginPhone.setText(AnyPref.getPrefs(AnyPrefConfig.sample).getString(AnyPrefConfig.mUserAccount, ""));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records this screen's label as the previous page each time the screen is paused.
        BuriedPointUtil.savePreviousPage("短信登录页", "", "登录注册页");
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so that no further ticks run after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.btn_login, R.id.iv_login_close, R.id.tv_privacy, R.id.tv_agreement, R.id.tv_login, R.id.tv_login_forget_pass, R.id.tv_login_voice_getcode, R.id.tv_login_getcode, R.id.mLinearLayout})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_login_close: //关闭按钮
                // Clearing the text re-enters OnTextLoginChanged with empty text, which hides this
                // icon and clears phoneValid.
                mLoginPhone.setText("");
                break;
            case R.id.btn_login: //登录
                // The agreement row's selected state acts as consent, so login is refused with a
                // toast until it is selected.
                if (!mLinearLayout.isSelected()) {
                    ToastUtil.showToast("请先阅读并勾选认同\n《用户服务协议》和《隐私政策》");
                    return;
                }
                showLoading("正在登录...");
                // The account is saved before the request, whatever its outcome.
                AnyPref.getPrefs(AnyPrefConfig.sample).putString(AnyPrefConfig.mUserAccount, mLoginPhone.getText().toString()).apply();
                // Sends phone and code with SmsLoginCallback; no password is used on this screen.
                ApiRequest.loginWithMobileCode(mLoginPhone.getText().toString(), mLoginCode.getText().toString(), 1, new SmsLoginCallback(this));
                break;
            case R.id.tv_login_forget_pass://忘记密码
                PasswordActivity.start(this);
                break;
            case R.id.tv_login_getcode://获取验证码
                // These requests pass 1 as the second argument where the registration screen
                // passes 2, and the third argument again separates text (2) from voice (3).
                ApiRequest.generateCaptcha(mLoginPhone.getText().toString(), 1, 2, new SmsGetCodeCallback(this));
                break;
            case R.id.tv_login_voice_getcode://获取语音验证码
                ApiRequest.generateCaptcha(mLoginPhone.getText().toString(), 1, 3, new SmsVoiceCodeCallback(this));
                break;
            case R.id.tv_agreement:
                WebActivity.start(this, "用户服务协议", "https://www.academy.example/new/service-aggrement.html");
                break;
            case R.id.tv_privacy:
                WebActivity.start(this, "隐私政策", "https://www.academy.example/new/privacy-aggrement.html");
                break;
            case R.id.mLinearLayout:
                // Flips consent; this selected state is what the login branch reads.
                mLinearLayout.setSelected(!mLinearLayout.isSelected());
                break;
            case R.id.tv_login:
                // Finishes whichever activity ActivityManagerUtil tracks as current.
                ActivityManagerUtil.getInstance().finishCurrentActivity();
                break;
        }
    }

    CustomCountDownTimer countDownTimer;

    @OnTextChanged(R.id.login_phone)
    public void OnTextLoginChanged(CharSequence text) {

        // Over-long input is cut to 11 characters with the cursor moved to the end. The resulting
        // setText re-fires this handler, which then validates and updates the icon, so this pass
        // returns early.
        if (text.length() > 11) {
            mLoginPhone.setText(mLoginPhone.getText().toString().substring(0, 11));
            mLoginPhone.setSelection(mLoginPhone.getText().toString().length());
            return;
        }
        // Only an 11-character number is judged: a PhoneUtil rejection shows a toast and clears
        // the flag, while shorter input clears it silently.
        if (mLoginPhone.getText().toString().length() == 11 && !PhoneUtil.isMobileNumber(mLoginPhone.getText().toString())) {
            ToastUtil.showToast("手机号码格式错误");
            phoneValid = false;
        } else if (mLoginPhone.getText().toString().length() == 11 && PhoneUtil.isMobileNumber(mLoginPhone.getText().toString())) {
            phoneValid = true;
        } else {
            phoneValid = false;
        }
        // The clear icon follows the raw text and is hidden only when the field is empty, for
        // example after the close button empties it.
        if (text.length() == 0) {
            mIvLoginClose.setVisibility(View.GONE);
        } else {
            mIvLoginClose.setVisibility(View.VISIBLE);
        }
        updateButtonState();

    }

    @OnTextChanged(R.id.login_code)
    public void OnTextCodeChanged(CharSequence text) {
        // Exactly six characters mark the code valid, and the characters themselves are not
        // checked.
        if (text.length() == 6) {
            codeValid = true;
        } else {
            codeValid = false;
        }
        updateButtonState();
    }

    public void updateButtonState() {
        // The button is enabled only while both flags are true, and any edit that breaks one
        // disables it again.
        if (phoneValid && codeValid) {
            mBtnLogin.setEnabled(true);
        } else {
            mBtnLogin.setEnabled(false);
        }
    }

    /**
     * Opens this screen from the given activity with no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SmsLoginActivity.class);
        activity.startActivity(intent);
    }

}
