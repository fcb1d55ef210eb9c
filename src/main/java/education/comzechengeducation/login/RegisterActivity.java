/*
 * Registration screen where the user enters a phone number, a six-character verification code and
 * a password, ticks the agreement row, and submits. Three text-change handlers each set a validity
 * flag and then call updateButtonState, which enables the submit button only when all three flags
 * are true. onclick dispatches every bound tap: it requests text or voice codes, opens the
 * agreement pages, toggles consent, or submits through ApiRequest.resetPassword. The last phone
 * number used is read from AnyPref on create and written back there, so the field refills on the
 * next visit.
 */
package education.comzechengeducation.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.PhoneUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.web.WebActivity;
import education.comzechengeducation.widget.CustomCountDownTimer;
import education.comzechengeducation.widget.TitleView;

import net.nashlegend.anypref.AnyPref;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.login_phone)
    EditText mLoginPhone;
    @BindView(R.id.login_code)
    EditText mLoginCode;
    @BindView(R.id.login_password)
    EditText mLoginPassword;
    @BindView(R.id.btn_register)
    Button mBtnRegister;
    @BindView(R.id.tv_login_getcode)
    TextView mTvLoginGetCode;
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.tv_login_voice_getcode)
    TextView mTvLoginVoiceGetCode;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    /**
     * These flags start false and change only in the text-change handlers; the submit button
     * follows their conjunction.
     */
    private boolean phoneValid = false;
    private boolean passwordValid = false;
    private boolean codeValid = false;

    /**
     * 密码登录
     */
    final void login() {
        // Shows the loading indicator, then sends phone and password to
        // ApiRequest.loginWithPassword, with LoginCallback receiving this activity to handle the
        // reply.
        showLoading("正在登录...");
        ApiRequest.loginWithPassword(mLoginPhone.getText().toString(),
                mLoginPassword.getText().toString(),
                new LoginCallback(this));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must come before the setText below, so the phone field exists and its watcher is
        // attached; the restored number then passes through OnTextPhoneChanged and can set
        // phoneValid at once.
        ButterKnife.bind(this);
        mTitleView.setOnRightClickListener(new RegisterRightClickListener(this));

        // The countdown lasts 60 000 ms with 1 000 ms ticks, and it is handed the code-request
        // views.
        countDownTimer = new CustomCountDownTimer(60 * 1000, 1000, this, mTvLoginGetCode,mTvLoginVoiceGetCode, mTvLoginVoiceGetCode);
        // Prefills the last saved account, or an empty string when none has been stored.
        mLoginPhone.setText(AnyPref.getPrefs(AnyPrefConfig.sample).getString(AnyPrefConfig.mUserAccount,""));

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records this screen's label as the previous page each time the screen is paused.
        BuriedPointUtil.savePreviousPage("注册页", "", "登录注册页");
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so that no further ticks run after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.btn_register, R.id.iv_login_close, R.id.tv_privacy, R.id.tv_agreement,R.id.tv_login_voice_getcode,R.id.tv_login_getcode, R.id.mLinearLayout})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_login_close: //关闭按钮
                mLoginPhone.setText("");
                break;
            case R.id.btn_register: //注册
                // The agreement row's selected state serves as the consent checkbox, so submission
                // is refused with a toast until it is toggled on.
                if (!mLinearLayout.isSelected()) {
                    ToastUtil.showToast("请先阅读并勾选认同\n《用户服务协议》和《隐私政策》");
                    return;
                }
                // This is a second password check through PhoneUtil, separate from the 6–20 length
                // flag; on failure the field's hint text is shown as the message.
                if (!PhoneUtil.isValidPassword(mLoginPassword.getText().toString())) {
                    ToastUtil.showToast(mLoginPassword.getHint().toString());
                    return;
                }
                showLoading("正在提交...");
                // The account is saved before the request is sent, so it is remembered whatever
                // the request's outcome.
                AnyPref.getPrefs(AnyPrefConfig.sample).putString(AnyPrefConfig.mUserAccount, mLoginPhone.getText().toString()).apply();
                // Submits phone, code and password through ApiRequest.resetPassword;
                // RegisterCallback receives this activity to handle the reply.
                ApiRequest.resetPassword(mLoginPhone.getText().toString(), 2, mLoginCode.getText().toString(), mLoginPassword.getText().toString(), new RegisterCallback(this));
                break;
            case R.id.tv_login_getcode://获取验证码
                // Unlike the voice-code branch, the text-code request also saves the typed number
                // as the account.
                AnyPref.getPrefs(AnyPrefConfig.sample).putString(AnyPrefConfig.mUserAccount, mLoginPhone.getText().toString()).apply();
                // The text and voice requests differ only in the third argument (2 here, 3 below)
                // and in their callback class.
                ApiRequest.generateCaptcha(mLoginPhone.getText().toString(), 2, 2, new RegisterGetCodeCallback(this));
                break;
            case R.id.tv_login_voice_getcode://获取语音验证码
                ApiRequest.generateCaptcha(mLoginPhone.getText().toString(),2,3,new RegisterVoiceCodeCallback(this));
                break;
            case R.id.tv_agreement:
                WebActivity.start(this,"用户服务协议","https://www.academy.example/new/service-aggrement.html");
                break;
            case R.id.tv_privacy:
                WebActivity.start(this,"隐私政策","https://www.academy.example/new/privacy-aggrement.html");
                break;
            case R.id.mLinearLayout:
                // Flips consent; this selected state is what the submit branch reads.
                mLinearLayout.setSelected(!mLinearLayout.isSelected());
                break;
        }
    }

    CustomCountDownTimer countDownTimer;

    @OnTextChanged(R.id.login_phone)
    public void OnTextPhoneChanged(CharSequence text) {
        // Input longer than 11 characters is cut to its first 11 and the cursor moved to the end.
        // setText fires this watcher again with the 11-character text, and that second pass does
        // the validation, so this pass returns early. For example, pasting 12 digits keeps the
        // first 11 and runs validation once.
        if (text.length()>11){
            mLoginPhone.setText(mLoginPhone.getText().toString().substring(0,11));
            mLoginPhone.setSelection(mLoginPhone.getText().toString().length());
            return;
        }
        // Only an 11-character number is judged: if PhoneUtil rejects it, a format-error toast
        // appears and the flag clears, while shorter input clears the flag silently.
        if (mLoginPhone.getText().toString().length() == 11 && !PhoneUtil.isMobileNumber(mLoginPhone.getText().toString())) {
            ToastUtil.showToast("手机号码格式错误");
            phoneValid = false;
        } else if (mLoginPhone.getText().toString().length() == 11 && PhoneUtil.isMobileNumber(mLoginPhone.getText().toString())) {
            phoneValid = true;
        } else {
            phoneValid = false;
        }
        updateButtonState();
    }

    @OnTextChanged(R.id.login_password)
    public void OnTextPassChanged(CharSequence text) {
        // Lengths 6 to 20 inclusive count as valid, so 5 characters gives false, 20 gives true and
        // 21 gives false.
        if (text.length() >= 6 && text.length() <= 20) {
            passwordValid = true;
        } else {
            passwordValid = false;
        }
        updateButtonState();
    }

    @OnTextChanged(R.id.login_code)
    public void OnTextCodeChanged(CharSequence text) {
        // Exactly six characters mark the code valid, and the characters themselves are not
        // inspected.
        if (text.length() == 6) {
            codeValid = true;
        } else {
            codeValid = false;
        }
        updateButtonState();
    }

    public void updateButtonState() {
        // The button is enabled only while all three flags are true, and any edit that breaks one
        // disables it again.
        if (phoneValid && codeValid && passwordValid) {
            mBtnRegister.setEnabled(true);
        } else {
            mBtnRegister.setEnabled(false);
        }
    }

    /**
     * Opens this screen from the given activity with no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        activity.startActivity(intent);
    }
}
