/*
 * Binds a phone number to a third-party sign-in. The user enters an 11-digit mobile number and a
 * 6-digit code, and submit sends both along with the "code" extra that start() put into the
 * intent. Text-change callbacks keep phoneValid and codeValid current, and updateSubmitState shows
 * them as the submit button's alpha. onclick reads the same flags to gate code requests and
 * submission. A successful code request starts the 60-second countdown built in onCreate, which
 * onDestroy cancels. A response carrying a token is written to preferences, and the user is then
 * routed to role selection or to the main screen.
 */
package education.comzechengeducation.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.GetTokenBean;
import education.comzechengeducation.bean.study.MyCourseList;
import education.comzechengeducation.event.ZoomEvent;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.PhoneUtil;
import education.comzechengeducation.util.StringUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.web.WebActivity;
import education.comzechengeducation.widget.CustomCountDownTimer;
import education.comzechengeducation.wxapi.WXEntryActivity;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定手机号
 */
public class OtherBingActivity extends BaseActivity {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate, so they are null before that
     * call. The text callbacks are attached during the same bind.
     */
    @BindView(R.id.login_phone)
    EditText mLoginPhone;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_login_getcode)
    TextView mTvLoginGetCode;
    @BindView(R.id.tv_login_voice_getcode)
    TextView mTvLoginVoiceGetCode;
    @BindView(R.id.iv_login_close)
    ImageView mIvLoginClose;
    @BindView(R.id.login_code)
    EditText mLoginCode;
    /**
     * Used here only by being handed to the countdown timer.
     */
    @BindView(R.id.mView)
    View mView;
    /**
     * Created once in onCreate with a 60000 ms duration and a 1000 ms tick. It is started only
     * after a code request succeeds.
     */
    private CustomCountDownTimer countDownTimer;
    /**
     * Set only by OnTextPhoneChanged. It is true exactly when the field holds 11 characters that
     * PhoneUtil.isMobileNumber accepts.
     */
    private boolean phoneValid = false;
    /**
     * True only when the code field holds exactly 6 characters. The characters themselves are not
     * checked.
     */
    private boolean codeValid = false;

    @OnTextChanged(value = R.id.login_code)
    public void OnTextCodeChanged(CharSequence inputValue) {
        // Any other length clears the flag, for example 5 while typing or 7 after a paste.
        if (inputValue.length() == 6) {
            codeValid = true;
        } else {
            codeValid = false;
        }
        updateSubmitState();
    }


    @OnTextChanged(value = R.id.login_phone)
    public void OnTextPhoneChanged(CharSequence inputValue) {
        // An over-long entry is cut to its first 11 characters. That setText re-enters this
        // callback with the trimmed text, which does the validation, so this pass returns early.
        // Pasting 12 digits therefore runs the callback twice: once to trim and once at length 11.
        if (inputValue.length() > 11) {
            mLoginPhone.setText(mLoginPhone.getText().toString().substring(0, 11));
            // Puts the cursor after the last character so further typing continues at the end.
            mLoginPhone.setSelection(mLoginPhone.getText().toString().length());
            return;
        }
        // There are three cases. Eleven characters rejected by the number check give a toast and
        // grey the get-code label. Eleven accepted characters give the enabled colour. Anything
        // shorter greys the label silently. The toast appears each time a rejected 11-character
        // value is reached.
        if (mLoginPhone.getText().toString().length() == 11 && !PhoneUtil.isMobileNumber(mLoginPhone.getText().toString())) {
            ToastUtil.showToast("手机号码格式错误");
            phoneValid = false;
            mTvLoginGetCode.setTextColor(getResources().getColor(R.color.colorC8CDD7));
        } else if (mLoginPhone.getText().toString().length() == 11 && PhoneUtil.isMobileNumber(mLoginPhone.getText().toString())) {
            phoneValid = true;
            // The colour is left unchanged while the label contains the 重新获取( text.
            if (!mTvLoginGetCode.getText().toString().contains("重新获取(")) {
                mTvLoginGetCode.setTextColor(getResources().getColor(R.color.color5B91FF));
            }
        } else {
            phoneValid = false;
            mTvLoginGetCode.setTextColor(getResources().getColor(R.color.colorC8CDD7));
        }

        // The clear icon shows whenever the field has any text at all.
        if (inputValue.length() == 0) {
            mIvLoginClose.setVisibility(View.GONE);
        } else {
            mIvLoginClose.setVisibility(View.VISIBLE);
        }
        updateSubmitState();
    }

    /**
     * This only changes alpha. The button stays clickable at 0.4, which is why onclick checks the
     * same flags again before submitting.
     */
    public void updateSubmitState() {
        if (phoneValid && codeValid) {
            mTvSubmit.setAlpha(1.0f);
        } else {
            mTvSubmit.setAlpha(0.4f);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_bing);
        ButterKnife.bind(this);
        // Closes every open WXEntryActivity instance when this screen opens.
        ActivityManagerUtil.getInstance().finishAllOfClass(WXEntryActivity.class);
        // Prefills the last saved account. The text watcher is already attached, so this setText
        // runs OnTextPhoneChanged and can make phoneValid true at once. An empty saved value
        // leaves the flags false.
        mLoginPhone.setText(AnyPref.getPrefs(AnyPrefConfig.sample).getString(AnyPrefConfig.mUserAccount, ""));
        // Built after bind because it takes the bound get-code, voice-code and mView views.
        countDownTimer = new CustomCountDownTimer(60 * 1000, 1000, this, mTvLoginGetCode, mTvLoginVoiceGetCode, mView);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Records this page for analytics on every pause, not only when the screen is left for
        // good.
        BuriedPointUtil.savePreviousPage("验证码绑定", "", "绑定页");
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown when the activity is destroyed. The null check covers an
        // onCreate that did not reach the timer's construction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_login_close, R.id.tv_login_getcode, R.id.tv_login_voice_getcode, R.id.tv_submit})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_login_close:
                mLoginPhone.setText("");
                break;
            case R.id.tv_login_getcode:
                // A request is sent only for a valid number. A failed request is ignored silently
                // and the timer does not start, so the user can tap again.
                if (phoneValid) {
                    ApiRequest.generateCaptcha(mLoginPhone.getText().toString(), 6, 2, new ResponseCallback<MyCourseList>() {
                        @Override
                        public void onResponse(@Nullable MyCourseList response) {
                            countDownTimer.start();
                            ToastUtil.showToast("验证码已发送，请注意查收");
                        }

                        @Override
                        public void onErrorResponse(VolleyError e) {
                        }
                    });
                }
                break;

            case R.id.tv_login_voice_getcode:
                if (phoneValid) {
                    // Same as the SMS request except for the third argument, so both kinds share
                    // the single countdown.
                    ApiRequest.generateCaptcha(mLoginPhone.getText().toString(), 6, 3, new ResponseCallback<MyCourseList>() {
                        @Override
                        public void onResponse(@Nullable MyCourseList response) {
                            countDownTimer.start();
                            ToastUtil.showToast("示例平台将给您发送语音验证码,请注意接听");
                        }

                        @Override
                        public void onErrorResponse(VolleyError e) {
                        }
                    });
                }
                break;
            case R.id.tv_submit://绑定手机号登陆
                // Repeats updateSubmitState's condition, because the faded button still receives
                // clicks.
                if (!phoneValid || !codeValid) {
                    break;
                }
                // The number is saved as the last account before the request, so it is prefilled
                // next time even if binding fails.
                AnyPref.getPrefs(AnyPrefConfig.sample).putString(AnyPrefConfig.mUserAccount, mLoginPhone.getText().toString()).apply();
                // Sends the "code" extra supplied through start() together with the typed number
                // and code.
                ApiRequest.weChatSmsLogin(getIntent().getStringExtra("code"), mLoginPhone.getText().toString(), mLoginCode.getText().toString(), new ResponseCallback<GetTokenBean>() {
                    @Override
                    public void onResponse(@Nullable GetTokenBean response) {
                        // A non-empty access token means the bind also logged the user in.
                        // Otherwise the user is sent to a conflict page instead.
                        if (!StringUtil.isNullOrEmpty(response.getAccess_token())) {
                            // Resets the analytics session start for the new login.
                            BuriedPointUtil.sessionStartTime = 0;
                            ToastUtil.showToast("登录成功");
                            // The chosen role goes to the sample preferences. The login, profile
                            // and entitlement values below go to sampleclean, and each put is
                            // applied on its own.
                            AnyPref.getPrefs(AnyPrefConfig.sample).putInt(AnyPrefConfig.identity, response.getReadyChooseRole()).apply();
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsQuestionBuy, response.isQuestionPower()).apply();
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsVideoVipBuy, response.isVideoVipPower()).apply();
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsCustomizedQuestionBuy, response.isCustomizePower()).apply();
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsLogin, true).apply();
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mIsLoginToken, response.getAccess_token()).apply();
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mReallyName, response.getReallyName()).apply();
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mUsername, response.getNickname()).apply();
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mUserId, response.getUserId()).apply();
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsReal, response.isAuthentication()).apply();
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mUserIcon, response.getIcon()).apply();
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mRefresh_token, response.getRefresh_token()).apply();
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mIdentification, response.getIdentification()).apply();
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsInitPassWord, response.isInitPassWord()).apply();
                            // The device token is uploaded only when one is already known.
                            if (!TextUtils.isEmpty(BaseApplication.deviceToken)) {
                                ApiRequest.updateDeviceToken(BaseApplication.deviceToken, new ApiRequestListener<GetTokenBean>() {
                                });
                            }
                            if (response.isNew()) {
                                BuriedPointUtil.reportRegister("手机验证码注册");
                            }

                            // Role 0 opens identity selection. Any other value goes to the main
                            // screen: a running MainActivity is reused by posting ZoomEvent(0)
                            // rather than starting a second one.
                            if (response.getReadyChooseRole() == 0) {
                                //打开认证选择身份页面
                                IdentityImportActivity.startIdentityImport(OtherBingActivity.this, 0, true);
                            } else {
                                if (ActivityManagerUtil.hasActivity(MainActivity.class)) {
                                    EventBus.getDefault().post(new ZoomEvent(0));
                                } else {
                                    MainActivity.startWithBody(OtherBingActivity.this, null);
                                }
                            }
                            // Finishing every instance of this screen and of LoginActivity,
                            // whichever route was taken above, leaves none of the sign-in screens
                            // open.
                            ActivityManagerUtil.getInstance().finishAllOfClass(OtherBingActivity.class);
                            ActivityManagerUtil.getInstance().finishAllOfClass(LoginActivity.class);
                        } else {
                            // The phone number and nickname are URI-encoded, so characters such as
                            // & or spaces cannot break the query string.
                            WebActivity.start(OtherBingActivity.this, "账号冲突", "https://www0.edu-app.example/h5/app-wx-bind-desc.html?weChatBindPhone=" + Uri.encode(mLoginPhone.getText().toString()) + "&weChatBindNickname=" + Uri.encode(response.getNickname()) + "&weChatErrorCode=2");
                        }

                    }

                    @Override
                    public void onErrorResponse(VolleyError e) {
                    }
                });
                break;
        }
    }

    /**
     * Supplies the "code" extra that submit later forwards to weChatSmsLogin.
     */
    public static void start(Activity activity, String code) {
        Intent intent = new Intent(activity, OtherBingActivity.class);
        intent.putExtra("code", code);
        activity.startActivity(intent);
    }
}
