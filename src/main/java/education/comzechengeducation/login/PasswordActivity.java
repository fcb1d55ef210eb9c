/*
 * Resets a forgotten password by phone. The user enters an 11-digit mobile number, a 6-digit code
 * and a new password twice, and submit sends number, code and password to resetPassword. Four text
 * callbacks maintain phoneValid, codeValid and passwordValid, and updateSubmitState turns them
 * into the submit button's alpha. onclick later reads that alpha as its gate. Code requests start
 * the 60-second countdown created in onCreate, which onDestroy cancels. A successful reset closes
 * the screen.
 */
package education.comzechengeducation.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.GetTokenBean;
import education.comzechengeducation.bean.study.MyCourseList;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.PhoneUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.CustomCountDownTimer;
import education.comzechengeducation.widget.TitleView;

import net.nashlegend.anypref.AnyPref;

/**
 * 找回密码界面
 */
public class PasswordActivity extends BaseActivity {

    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.login_phone)
    EditText mLoginPhone;
    @BindView(R.id.tv_login_getcode)
    TextView mTvLoginGetCode;
    @BindView(R.id.tv_login_voice_getcode)
    TextView mTvLoginVoiceGetCode;
    @BindView(R.id.login_password)
    EditText mLoginPassword;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.iv_login_close)
    ImageView mIvLoginClose;
    @BindView(R.id.login_code)
    EditText mLoginCode;
    @BindView(R.id.mView)
    View mView;
    /**
     * Created in onCreate with a 60000 ms duration and a 1000 ms tick. It is started only when a
     * code request succeeds.
     */
    private CustomCountDownTimer countDownTimer;
    private boolean phoneValid = false;
    /**
     * Shared by both password callbacks. It is true only when both lengths fall between 6 and 20
     * inclusive, and it ignores whether the two match.
     */
    private boolean passwordValid = false;
    private boolean codeValid = false;
    @BindView(R.id.login_again_password)
    EditText mLoginAgainPassword;

    @OnTextChanged(value = R.id.login_again_password)
    public void OnTextAgainPassChanged(CharSequence inputValue) {
        // Reads the other field at callback time, so editing either field re-evaluates the pair.
        // For example, 8 and 5 characters give false until the repeat reaches 6.
        String password = mLoginPassword.getText().toString();
        if (inputValue.length() >= 6 && inputValue.length() <= 20 && password.length() >= 6 && password.length() <= 20) {
            passwordValid = true;
        } else {
            passwordValid = false;
        }
        updateSubmitState();
    }

    @OnTextChanged(value = R.id.login_code)
    public void OnTextCodeChanged(CharSequence inputValue) {
        // Only the length is checked: exactly 6 characters sets the flag.
        if (inputValue.length() == 6) {
            codeValid = true;
        } else {
            codeValid = false;
        }
        updateSubmitState();
    }

    @OnTextChanged(value = R.id.login_password)
    public void OnTextPassChanged(CharSequence inputValue) {
        // Mirror of the repeat-field check, so both orders of typing end with the same result.
        String agginPassword = mLoginAgainPassword.getText().toString();
        if (inputValue.length() >= 6 && inputValue.length() <= 20 && agginPassword.length() >= 6 && agginPassword.length() <= 20) {
            passwordValid = true;
        } else {
            passwordValid = false;
        }
        updateSubmitState();
    }

    @OnTextChanged(value = R.id.login_phone)
    public void OnTextPhoneChanged(CharSequence inputValue) {
        // Over-long input is trimmed to 11 characters. The resulting setText re-runs this
        // callback, which then validates.
        if (inputValue.length() > 11) {
            mLoginPhone.setText(mLoginPhone.getText().toString().substring(0, 11));
            mLoginPhone.setSelection(mLoginPhone.getText().toString().length());
            return;
        }
        // Three cases, as in the binding screen. A rejected 11-character number gives a toast and
        // greys the label. An accepted one gets color4070FF unless the label shows the 重新获取( text.
        // Shorter input greys the label.
        if (mLoginPhone.getText().toString().length() == 11 && !PhoneUtil.isMobileNumber(mLoginPhone.getText().toString())) {
            ToastUtil.showToast("手机号码格式错误");
            phoneValid = false;
            mTvLoginGetCode.setTextColor(getResources().getColor(R.color.colorC8CDD7));
        } else if (mLoginPhone.getText().toString().length() == 11 && PhoneUtil.isMobileNumber(mLoginPhone.getText().toString())) {
            phoneValid = true;
            if (!mTvLoginGetCode.getText().toString().contains("重新获取(")) {
                mTvLoginGetCode.setTextColor(getResources().getColor(R.color.color4070FF));
            }
        } else {
            phoneValid = false;
            mTvLoginGetCode.setTextColor(getResources().getColor(R.color.colorC8CDD7));
        }

        // The clear icon shows whenever the number field has any text.
        if (inputValue.length() == 0) {
            mIvLoginClose.setVisibility(View.GONE);
        } else {
            mIvLoginClose.setVisibility(View.VISIBLE);
        }
        updateSubmitState();
    }

    public void updateSubmitState() {
        // All three flags must hold for full opacity.
        if (phoneValid && codeValid && passwordValid) {
            mBtnSubmit.setAlpha(1.0f);
        } else {
            mBtnSubmit.setAlpha(0.4f);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        ButterKnife.bind(this);
        // Built from the bound views, so it must follow ButterKnife.bind. The prefill's setText
        // after it runs OnTextPhoneChanged, which does not touch the timer.
        countDownTimer = new CustomCountDownTimer(60 * 1000, 1000, this, mTvLoginGetCode, mTvLoginVoiceGetCode, mView);
        mLoginPhone.setText(AnyPref.getPrefs(AnyPrefConfig.sample).getString(AnyPrefConfig.mUserAccount, ""));
    }

    @OnClick({R.id.iv_login_close, R.id.tv_login_getcode, R.id.tv_login_voice_getcode, R.id.btn_submit})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // The gate here is the button's own alpha, which updateSubmitState sets to exactly
                // 1.0f only when all three flags hold.
                if (mBtnSubmit.getAlpha() != 1.0f) {
                    return;
                }
                // Lengths already passed, and isValidPassword applies its own further rule. On
                // failure, the field's hint text is shown as the message.
                if (!PhoneUtil.isValidPassword(mLoginPassword.getText().toString())) {
                    ToastUtil.showToast(mLoginPassword.getHint().toString());
                    return;
                }
                // Matching is checked only here, because passwordValid covers lengths alone.
                if (!mLoginPassword.getText().toString().equals(mLoginAgainPassword.getText().toString())) {
                    ToastUtil.showToast("两次新密码输入不一致，请重新输入");
                    return;
                }
                showLoading();
                // The number is saved as the last account before the request, so it is prefilled
                // next time regardless of the outcome.
                AnyPref.getPrefs(AnyPrefConfig.sample).putString(AnyPrefConfig.mUserAccount, mLoginPhone.getText().toString()).apply();
                ApiRequest.resetPassword(mLoginPhone.getText().toString(), 3, mLoginCode.getText().toString(), mLoginPassword.getText().toString(), new ResponseCallback<GetTokenBean>() {
                    @Override
                    public void onResponse(@Nullable GetTokenBean response) {
                        ToastUtil.showToast("修改密码成功");
                        // Closes this screen on success. Errors are ignored, so the user stays on
                        // the form.
                        ActivityManagerUtil.getInstance().finishCurrentActivity();

                    }

                    @Override
                    public void onErrorResponse(VolleyError e) {
                    }
                });
                break;
            case R.id.iv_login_close:
                mLoginPhone.setText("");
                break;
            case R.id.tv_login_getcode:
                // Code requests are not gated by phoneValid: whatever is in the field is sent. The
                // account is saved first for the SMS request only.
                AnyPref.getPrefs(AnyPrefConfig.sample).putString(AnyPrefConfig.mUserAccount, mLoginPhone.getText().toString()).apply();
                ApiRequest.generateCaptcha(mLoginPhone.getText().toString(), 3, 2, new ResponseCallback<MyCourseList>() {
                    @Override
                    public void onResponse(@Nullable MyCourseList response) {
                        countDownTimer.start();
                        ToastUtil.showToast("短信验证码已发送");
                    }

                    @Override
                    public void onErrorResponse(VolleyError e) {
                    }
                });
                break;

            case R.id.tv_login_voice_getcode:
                // The voice variant differs from the SMS request in the third argument and does
                // not save the account.
                ApiRequest.generateCaptcha(mLoginPhone.getText().toString(), 3, 3, new ResponseCallback<MyCourseList>() {
                    @Override
                    public void onResponse(@Nullable MyCourseList response) {
                        countDownTimer.start();
                        ToastUtil.showToast("示例平台将给您发送语音验证码请注意接听");
                    }

                    @Override
                    public void onErrorResponse(VolleyError e) {
                    }
                });
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Records the page for analytics on every pause.
        BuriedPointUtil.savePreviousPage("找回密码页", "", "登录注册页");
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Needs no extras, because onCreate takes the starting number from the saved account.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, PasswordActivity.class));
    }
}
