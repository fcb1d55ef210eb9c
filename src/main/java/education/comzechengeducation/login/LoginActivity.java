/*
 * Runs the login screen, where a user signs in with an SMS or voice code or with a password, or
 * sends a WeChat authorization request. The static loginType picks the layout, and it is shared by
 * startWithLoginType, onCreate, the ScoreEvent handler and the mode switch. Text watchers set the
 * phone, code and password flags, and updateLoginButton turns them into the button's alpha, which
 * the login click reads as its enabled state. doLogin sends the code or password request, and
 * onLoginSuccess saves the response into preferences and routes the user on.
 */
package education.comzechengeducation.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.android.volley.VolleyError;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.GetTokenBean;
import education.comzechengeducation.bean.study.MyCourseList;
import education.comzechengeducation.event.ScoreEvent;
import education.comzechengeducation.event.VolumeEvent;
import education.comzechengeducation.event.ZoomEvent;
import education.comzechengeducation.event.PlaybackEvent;
import education.comzechengeducation.home.AllCourseActivity;
import education.comzechengeducation.home.CourseDetailActivity;
import education.comzechengeducation.home.HomeAlbumActivity;
import education.comzechengeducation.home.HomeAlbumDetailActivity;
import education.comzechengeducation.home.SystemClassActivity;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.PhoneUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.web.CourseOpenVipWebActivity;
import education.comzechengeducation.web.OfflineWebActivity;
import education.comzechengeducation.web.WebActivity;
import education.comzechengeducation.widget.CustomCountDownTimer;
import education.comzechengeducation.widget.FastClickUtils;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.dialog.CentreDialog;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.login_phone)
    EditText mLoginPhone;
    @BindView(R.id.login_code)
    EditText mLoginCode;
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.tv_login_getcode)
    TextView mTvLoginGetCode;
    @BindView(R.id.tv_login_voice_getcode)
    TextView mTvLoginVoiceGetCode;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_login_forget_pass)
    TextView mTvLoginForgetPass;
    @BindView(R.id.login_password)
    EditText mLoginPassWord;

    @BindView(R.id.iv_login_pass_status)
    ImageView mIvLoginPassStatus;
    @BindView(R.id.iv_login_close)
    ImageView mIvLoginClose;
    @BindView(R.id.iv_other)
    ImageView mIvOther;
    @BindView(R.id.tv_other)
    TextView mTvOther;
    @BindView(R.id.ll_sms_login)
    LinearLayout mLlSmsLogin;
    @BindView(R.id.ll_pass_login)
    LinearLayout mLlPassLogin;
    @BindView(R.id.mView)
    View mView;
    @BindView(R.id.mView1)
    View mView1;
    @BindView(R.id.mTextView)
    TextView mTextView;
    @BindView(R.id.mTextView1)
    TextView mTextView1;
    @BindView(R.id.linear_explicit_and_implicit)
    LinearLayout mLinearExplicitAndImplicit;

    /**
     * Runs 60 seconds with one-second ticks and drives both code TextViews and mView. It starts
     * only after a captcha request succeeds, so after a failed request the user can ask again at
     * once.
     */
    private CustomCountDownTimer countDownTimer;
    /**
     * Each flag is recomputed by its text watcher and read by updateLoginButton. phoneValid also
     * gates both captcha requests.
     */
    private boolean phoneValid = false, passwordValid = false, codeValid = false;
    /**
     * Follows the eye toggle: true means the password field shows plain text.
     */
    private boolean passwordVisible = false;
    // 0代表通用，只有验证码登录时为1
    public static int loginType = 0;

    /**
     * Static; it is reset to 0 on back press and after a successful login.
     */
    public static int loginState = 0;

    /**
     * Blanks the saved token before launching. The type travels as the "loginType" extra, which
     * onCreate reads with a default of 0.
     */
    public static void startWithLoginType(Activity activity, int loginType) {
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mIsLoginToken , "").apply();
        Intent i = new Intent(activity, LoginActivity.class);
        i.putExtra("loginType", loginType);
        activity.startActivity(i);
    }

    public static void logoutAndOpen(Activity activity) {
        // Nothing below runs, not even clearing the token, unless FastClickUtils.isFastClick(200)
        // returns true.
        if (!FastClickUtils.isFastClick(200)) {
            return;
        }
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mIsLoginToken , "").apply();
        // When MainActivity is in the stack, every activity except the eight listed classes is
        // finished. When it is absent, nothing is finished here.
        if (ActivityManagerUtil.hasActivity(MainActivity.class)) {
            ActivityManagerUtil.getInstance().finishAllExceptEight(MainActivity.class, SystemClassActivity.class,
                    CourseDetailActivity.class, OfflineWebActivity.class, HomeAlbumActivity.class,
                    HomeAlbumDetailActivity.class, AllCourseActivity.class,
                    CourseOpenVipWebActivity.class);
        }
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsLogin , false).apply();
        // Matches by class name string. The Handler binds to the calling thread's looper, and the
        // VolumeEvent(0) is posted 50 ms later, only when MainActivity is on top with tab 4
        // selected.
        if (ActivityManagerUtil.getInstance().getTopActivity().getClass().toString().equals(MainActivity.class.toString())
                && MainActivity.currentTab == 4) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new VolumeEvent(0));
                }
            }, 50);
        }
        // Opens a login screen only if the one-click screen has not started and no LoginActivity
        // is in the stack, so repeated logouts do not stack login screens. The fallback uses type
        // 1, the SMS layout.
        if (!WYOneClickLoginActivity.started && !ActivityManagerUtil.hasActivity(LoginActivity.class)) {
            if (WYOneClickLoginActivity.useOneClick) {
                WYOneClickLoginActivity.start(activity);
            } else {
                startWithLoginType(activity, 1);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super. Instead it finishes every LoginActivity instance through
        // ActivityManagerUtil, then applies the same tab-4 VolumeEvent(0) rule as logoutAndOpen,
        // with a 20 ms delay.
        loginState = 0;
        ActivityManagerUtil.getInstance().finishAllOfClass(LoginActivity.class);
        if (ActivityManagerUtil.getInstance().getTopActivity().getClass().toString().equals(MainActivity.class.toString())
                && MainActivity.currentTab == 4) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new VolumeEvent(0));
                }
            }, 20);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        AnyPref.getPrefs(AnyPrefConfig.sample).putBoolean(AnyPrefConfig.isGuideInHome , true).apply();
        EventBus.getDefault().post(new PlaybackEvent(false, false, 0.4f));
        StatusBarUtils.setStatusBarLightMode(this);
        // Launches without the extra get type 0, which shows the SMS layout.
        loginType = getIntent().getIntExtra("loginType", 0);
        //停止Downloader的全部下载
        PolyvDownloaderManager.stopAll();
        // Wipes the whole sampleclean store, which holds the token, login flag and profile fields
        // that onLoginSuccess writes. Opening this screen therefore drops any previous session
        // locally.
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).clear();
        PolyvDownloadSQLiteHelper.getInstance(this).release();
        // Prefills the account that doLogin saved in the sample store. Setting the text fires
        // OnTextPhoneChanged, so phoneValid and the close icon are already correct before
        // refreshLoginMode runs.
        mLoginPhone.setText(AnyPref.getPrefs(AnyPrefConfig.sample).getString(AnyPrefConfig.mUserAccount, ""));
        countDownTimer = new CustomCountDownTimer(60 * 1000, 1000, this, mTvLoginGetCode, mTvLoginVoiceGetCode, mView);
        // Must follow ButterKnife.bind and the loginType read, because it writes bound views based
        // on that type.
        refreshLoginMode();
    }

    /**
     * Reuses the event's score as the new login type. It is delivered on the main thread because
     * refreshLoginMode updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventUpdate(ScoreEvent event) {
        loginType = event.score;
        refreshLoginMode();
    }

    @OnClick({R.id.tv_login_getcode, R.id.tv_login_voice_getcode, R.id.btn_login, R.id.tv_login_forget_pass,
            R.id.iv_login_close, R.id.mLinearLayout, R.id.tv_agreement, R.id.tv_privacy, R.id.ll_wechat, R.id.iv_login_pass_status, R.id.ll_other})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_login_getcode:
                // Differs from the voice request below only in its third argument, 2 here and 3
                // there. Without a valid 11-digit phone, the tap does nothing.
                if (phoneValid) {
                    ApiRequest.generateCaptcha(mLoginPhone.getText().toString(), 1, 2, new ResponseCallback<MyCourseList>() {
                        @Override
                        public void onResponse(MyCourseList response) {
                            countDownTimer.start();
                            ToastUtil.showToast("验证码已发送，请注意查收");
                        }

                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                        }
                    });
                }
                break;
            case R.id.tv_login_voice_getcode:
                if (phoneValid) {
                    ApiRequest.generateCaptcha(mLoginPhone.getText().toString(), 1, 3, new ResponseCallback<MyCourseList>() {
                        @Override
                        public void onResponse(MyCourseList response) {
                            countDownTimer.start();
                            ToastUtil.showToast("示例网将给您发送语音验证码,请注意接听");
                        }

                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                        }
                    });
                }
                break;
            case R.id.btn_login:
                // updateLoginButton sets alpha to 1.0 only when the inputs are valid, so any other
                // alpha, 0.4 in practice, means the tap is ignored even though the button stays
                // clickable.
                if (mBtnLogin.getAlpha() != 1) {
                    return;
                }
                // The selected state of mLinearLayout acts as the agreement checkbox. If it is
                // unchecked, a dialog asks first: confirming checks it and logs in, and cancelling
                // sends nothing.
                if (!mLinearLayout.isSelected()) {
                    final CentreDialog centreDialog = new CentreDialog(LoginActivity.this);
                    centreDialog.show();
                    centreDialog.setData("我再想想", "同意", "请阅读并同意以下条款", "《用户服务协议》和《隐私政策》");
                    centreDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                        @Override
                        public void onConfirmClick() {
                            mLinearLayout.setSelected(true);
                            doLogin();
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
                    return;
                }
                doLogin();
                break;
            case R.id.tv_login_forget_pass:
                PasswordActivity.start(this);
                break;
            case R.id.iv_login_close:
                // Clearing the text fires OnTextPhoneChanged, which hides this icon and sets
                // phoneValid to false.
                mLoginPhone.setText("");
                break;
            case R.id.mLinearLayout:
                mLinearLayout.setSelected(!mLinearLayout.isSelected());
                break;
            case R.id.tv_agreement:
                WebActivity.start(this, "用户服务协议", "https://www.app-site.example/service-aggrement.html");
                break;
            case R.id.tv_privacy:
                WebActivity.start(this, "隐私政策", "https://www.app-site.example/privacy-aggrement.html");
                break;
            case R.id.ll_other:
                // Flips between the two layouts: 2 becomes 1, and any other value becomes 2, so a
                // start at 0 or 1 moves to the password layout. The new value is set before the
                // animation, but the views change only in onAnimationEnd.
                loginType = (loginType == 2 ? 1 : 2);
                final Animation animationOut = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.dd_mask_out);
                animationOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The layout is swapped only after the out animation ends, and then the in
                        // animation plays, so the change happens while the block is masked.
                        refreshLoginMode();
                        Animation animationIn = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.dd_mask_in);
                        animationIn.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        mLinearExplicitAndImplicit.startAnimation(animationIn);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                mLinearExplicitAndImplicit.startAnimation(animationOut);
                break;
            case R.id.iv_login_pass_status:
                if (!passwordVisible) {
                    passwordVisible = true;
                    mIvLoginPassStatus.setSelected(true);
                    mLoginPassWord.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    passwordVisible = false;
                    mIvLoginPassStatus.setSelected(false);
                    mLoginPassWord.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation can move the cursor, so this puts it back at the end
                // of the text.
                mLoginPassWord.setSelection(mLoginPassWord.length());
                break;
            case R.id.ll_wechat:
                // Needs the same agreement as password login. Confirming the dialog checks the box
                // and runs the same WeChat steps as the direct path below.
                if (!mLinearLayout.isSelected()) {
                    final CentreDialog dialog = new CentreDialog(LoginActivity.this);
                    dialog.show();
                    dialog.setData("我再想想", "同意", "请阅读并同意以下条款", "《用户服务协议》和《隐私政策》");
                    dialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                        @Override
                        public void onConfirmClick() {
                            mLinearLayout.setSelected(true);
                            BuriedPointUtil.setPendingPage("", "登陆页面-微信登陆口");
                            // Checks that WeChat is installed before registering the app id. The
                            // request asks for the snsapi_userinfo scope with state "app". Only
                            // the request is sent here, and its result is not handled in this
                            // class.
                            IWXAPI api = WXAPIFactory.createWXAPI(LoginActivity.this, "YOUR_WECHAT_APP_ID");
                            //判断是否安装微信
                            if (!api.isWXAppInstalled()) {
                                ToastUtil.showToast("未检测到微信，请先安装微信");
                                return;
                            }
                            api.registerApp("YOUR_WECHAT_APP_ID");
                            SendAuth.Req req = new SendAuth.Req();
                            req.scope = "snsapi_userinfo";
                            req.state = "app";
                            api.sendReq(req);
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
                    return;
                }
                BuriedPointUtil.setPendingPage("", "登陆页面-微信登陆口");
                IWXAPI api = WXAPIFactory.createWXAPI(LoginActivity.this, "YOUR_WECHAT_APP_ID");
                //判断是否安装微信
                if (!api.isWXAppInstalled()) {
                    ToastUtil.showToast("未检测到微信，请先安装微信");
                    return;
                }
                api.registerApp("YOUR_WECHAT_APP_ID");
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "app";
                api.sendReq(req);
                break;
            default:
                break;
        }
    }

    @OnTextChanged(R.id.login_code)
    public void OnTextCodeChanged(CharSequence s) {
        // Valid only at exactly six characters; for example, five or seven characters leave the
        // button dimmed in the SMS layout.
        if (s.length() == 6) {
            codeValid = true;
        } else {
            codeValid = false;
        }
        updateLoginButton();
    }

    @OnTextChanged(R.id.login_password)
    public void OnTextPassChanged(CharSequence s) {
        // Accepts lengths 6 to 20 inclusive, so 5 is rejected and 20 is accepted.
        if (s.length() >= 6 && s.length() <= 20) {
            passwordValid = true;
        } else {
            passwordValid = false;
        }
        updateLoginButton();
    }

    @OnTextChanged(R.id.login_phone)
    public void OnTextPhoneChanged(CharSequence s) {
        // Typing or pasting a 12th character trims the text to 11. setText fires this handler
        // again with 11 characters, and that call does the validation, so this outer call returns
        // with its stale length.
        if (s.length() > 11) {
            mLoginPhone.setText(mLoginPhone.getText().toString().substring(0, 11));
            mLoginPhone.setSelection(mLoginPhone.getText().toString().length());
            return;
        }
        // A full 11-digit number that PhoneUtil rejects shows a toast and greys the get-code link.
        if (mLoginPhone.getText().toString().length() == 11 && !PhoneUtil.isPhoneNumber(mLoginPhone.getText().toString())) {
            ToastUtil.showToast("手机号码格式错误");
            phoneValid = false;
            mTvLoginGetCode.setTextColor(getResources().getColor(R.color.colorCAD0E0));
        } else if (mLoginPhone.getText().toString().length() == 11 && PhoneUtil.isPhoneNumber(mLoginPhone.getText().toString())) {
            phoneValid = true;
            // While the countdown text "重新获取(" is showing, the link colour is left to the timer
            // rather than reset to blue.
            if (mTvLoginGetCode.getText().toString().contains("重新获取(")) {

            } else {
                mTvLoginGetCode.setTextColor(getResources().getColor(R.color.color4070FF));
            }
        } else {
            // Any length under 11 counts as invalid, including empty.
            phoneValid = false;
            mTvLoginGetCode.setTextColor(getResources().getColor(R.color.colorCAD0E0));
        }
        // Uses the text s, so the close icon is hidden only when the field is empty.
        if (s.length() == 0) {
            mIvLoginClose.setVisibility(View.GONE);
        } else {
            mIvLoginClose.setVisibility(View.VISIBLE);
        }
        updateLoginButton();
    }

    public void updateLoginButton() {
        // Types 0 and 1 (the SMS layout) gate the button on the six-digit code. Every other type
        // gates it on password length.
        if (phoneValid && (loginType == 0 || loginType == 1 ? codeValid : passwordValid)) {
            mBtnLogin.setAlpha(1.0f);
        } else {
            mBtnLogin.setAlpha(0.4f);
        }
    }

    private void doLogin() {
        // Returns at once unless FastClickUtils.isFastClick() is true, so a quick second tap sends
        // no second request.
        if (!FastClickUtils.isFastClick()) {
            return;
        }
        showLoading("正在登录...");
        // The account is saved before the request and whatever its outcome, so onCreate prefills
        // it next time.
        AnyPref.getPrefs(AnyPrefConfig.sample).putString(AnyPrefConfig.mUserAccount, mLoginPhone.getText().toString()).apply();
        // Types 0 and 1 log in by code; every other type uses the password call.
        if (loginType == 0 || loginType == 1) {
            // The code path passes the code field and the constant 1. The password path below uses
            // ApiRequestListener and calls super.onSuccess before handling the token.
            ApiRequest.loginWithMobileCode(mLoginPhone.getText().toString(),
                    mLoginCode.getText().toString(), 1, new ResponseCallback<GetTokenBean>() {
                        @Override
                        public void onResponse(GetTokenBean response) {
                            BuriedPointUtil.reportLogin("验证码登录");
                            onLoginSuccess(LoginActivity.this, response);
                        }

                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                        }
                    });
        } else {
            ApiRequest.loginWithPassword(mLoginPhone.getText().toString(),
                    mLoginPassWord.getText().toString(), new ApiRequestListener<GetTokenBean>() {
                        @Override
                        public void onSuccess(@NonNull GetTokenBean response) {
                            super.onSuccess(response);
                            BuriedPointUtil.reportLogin("账号密码登录");
                            onLoginSuccess(LoginActivity.this, response);
                        }
                    });
        }
    }

    private void refreshLoginMode() {
        // Types 0 and 1 show the SMS block and hide the forget-password link. Other types show the
        // password block. The switch label and icon test loginType == 2 and name the mode that an
        // ll_other tap would switch to.
        mLlSmsLogin.setVisibility(loginType == 0 || loginType == 1 ? View.VISIBLE : View.GONE);
        mLlPassLogin.setVisibility(loginType == 0 || loginType == 1 ? View.GONE : View.VISIBLE);
        mTextView.setText(loginType == 0 || loginType == 1 ? "手机验证码登录" : "账号密码登录");
        mTextView1.setText(loginType == 0 || loginType == 1 ? "未注册的手机号将自动注册并登录" : "使用已注册的账号登录");
        mTvOther.setText(loginType == 2 ? "验证码登录" : "密码登录");
        mTvLoginForgetPass.setVisibility(loginType == 0 || loginType == 1 ? View.GONE : View.VISIBLE);
        mView1.setVisibility(loginType == 0 || loginType == 1 ? View.VISIBLE : View.GONE);
        GlideUtils.loadResource(loginType == 2 ? R.mipmap.login_sms : R.mipmap.login_pass, mIvOther);
        // Called last, so the button gating follows the mode just shown.
        updateLoginButton();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records this page for BuriedPointUtil each time the screen is paused.
        BuriedPointUtil.savePreviousPage("登录页", "", "登录注册页");
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from writing to the views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Static, and it takes the activity to finish, so it does not depend on a LoginActivity
     * instance.
     */
    static void onLoginSuccess(Activity activity, GetTokenBean response) {

        loginState = 0;

        //重置登录的埋点打开时间
        BuriedPointUtil.sessionStartTime = 0L;

        ToastUtil.showToast("登录成功");

        // Saves the role to the sample store. The session fields below go to sampleclean, which
        // onCreate clears the next time this screen opens.
        AnyPref.getPrefs(AnyPrefConfig.sample).putInt(AnyPrefConfig.identity, response.getReadyChooseRole()).apply();

        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsQuestionBuy, response.isQuestionPower()).apply();
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsVideoVipBuy, response.isVideoVipPower()).apply();
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsCustomizedQuestionBuy, response.isCustomizePower()).apply();
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsLogin , true).apply();
        // The access and refresh tokens are stored next to the login flag. startWithLoginType and
        // logoutAndOpen blank the access token again.
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mIsLoginToken , response.getAccess_token()).apply();
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mReallyName, response.getReallyName()).apply();
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mUsername, response.getNickname()).apply();
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mUserId , response.getUserId()).apply();
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsReal, response.isAuthentication()).apply();
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mUserIcon, response.getIcon()).apply();
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mRefresh_token , response.getRefresh_token()).apply();
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mIdentification , response.getIdentification()).apply();
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsInitPassWord , response.isInitPassWord()).apply();
        // Sends the device token only when one exists, and only after the new access token has
        // been saved above.
        if (!TextUtils.isEmpty(BaseApplication.deviceToken)) {
            ApiRequest.updateDeviceToken(BaseApplication.deviceToken, new ApiRequestListener<GetTokenBean>() {
            });
        }
        // Reports a registration event only for new accounts, besides the login event already
        // reported by doLogin.
        if (response.isNew()) {
            BuriedPointUtil.reportRegister("手机验证码注册");
        }
        // A role of 0 opens identity import. Otherwise, an existing MainActivity gets a
        // ZoomEvent(0), and if there is none, MainActivity is started.
        if (response.getReadyChooseRole() == 0) {
            IdentityImportActivity.startIdentityImport(activity, 0, true);
        } else {
            if (ActivityManagerUtil.hasActivity(MainActivity.class)) {
                EventBus.getDefault().post(new ZoomEvent(0));
            } else {
                MainActivity.startWithBody(activity, null);
            }
        }
        // On every route above, this calls quitActivity on WYOneClickLoginActivity.quickLogin and
        // then finishes the passed activity.
        WYOneClickLoginActivity.quickLogin.quitActivity();
        ActivityManagerUtil.getInstance().finishActivity(activity);
    }
}
