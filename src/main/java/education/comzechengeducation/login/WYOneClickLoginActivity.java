/*
 * Runs a one-click login through the NetEase QuickLogin SDK and falls back to the normal login
 * page (login type 1) whenever one-click cannot be used. onCreate replaces the shared static SDK
 * instance, configures it and prefetches the mobile number. If one-click is enabled and under its
 * retry cap, it then calls onePass. A token success prefetches again and exchanges the token with
 * the server through ApiRequest.loginWithOneKey. A successful server login writes profile and
 * entitlement flags into preferences and routes to identity setup or the main screen, while static
 * fields carry the retry counter, the one-click switch and the last token values across launches.
 */
package education.comzechengeducation.login;

import static education.comzechengeducation.bean.AnyPrefConfig.isGuideInHome;
import static education.comzechengeducation.bean.AnyPrefConfig.sample;
import static education.comzechengeducation.bean.AnyPrefConfig.sampleclean;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.BaseRequest;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.GetTokenBean;
import education.comzechengeducation.bean.QuickLoginUiConfig;
import education.comzechengeducation.event.ZoomEvent;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.dialog.LoadingDialog;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;

public class WYOneClickLoginActivity extends BaseActivity {

    /**
     * Kept static so each onCreate can quit the SDK activity left by an earlier launch before
     * taking a fresh instance.
     */
    public static QuickLogin quickLogin;
    /**
     * Set from the YDToken argument of the prefetch and token callbacks.
     */
    public static String mobileNumber;

    /**
     * Counts onePass attempts across launches and is reset to 0 only after a successful server
     * login. With the check retryCount <= 3, attempts run at counts 0, 1, 2 and 3, so a fifth
     * launch without a success goes straight to the normal login page.
     */
    public static int retryCount = 0;
    /**
     * onePass is tried only while this is true; the shown code only ever clears it, after a failed
     * number prefetch.
     */
    public static boolean useOneClick;
    public static boolean started = false;
    public static boolean isShowing;
    /**
     * Access token from the last successful onePass, stored alongside mobileNumber.
     */
    public static String accessToken;

    /**
     * Launches with no extras, so the outcome depends only on the static fields above.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, WYOneClickLoginActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks isGuideInHome true before any login attempt; WelcomeActivity.enterMain writes
        // false to the same key.
        AnyPref.getPrefs(sample).putBoolean(isGuideInHome, true).apply();
        // Ends any SDK activity from an earlier launch before the instance is replaced.
        if (quickLogin != null){
            quickLogin.quitActivity();
            quickLogin = null;
        }
        started = true;
        // Gets the SDK singleton, then initialises it with the application context and applies the
        // shared UI config before the prefetch and onePass calls below use it.
        quickLogin = QuickLogin.getInstance();
        quickLogin.init(BaseApplication.getAppInstance(), "YOUR_QUICKLOGIN_BUSINESS_ID");
        quickLogin.setUnifyUiConfig(QuickLoginUiConfig.getUiConfig(BaseApplication.getAppInstance()));
        // Captured once at launch because retryCount++ below runs before the prefetch callback
        // fires; with retryCount 3, tryOneClick is true, while a live check in the callback would
        // see 4 and be false.
        final boolean tryOneClick = useOneClick && retryCount <= 3;
        quickLogin.prefetchMobileNumber(new QuickLoginPreMobileListener() {
            @Override
            public void onGetMobileNumberSuccess(String YDToken, final String mobileNumberA) {
                mobileNumber = YDToken;
            }

            @Override
            public void onGetMobileNumberError(String YDToken, final String msg) {
                // When one-click is attempted, falls back to the normal login page as type 1. Clears
                // useOneClick, which sends the next visit to the else branch.
                if (tryOneClick) {
                    LoginActivity.startWithLoginType(WYOneClickLoginActivity.this, 1);
                    ActivityManagerUtil.getInstance().finishActivity(WYOneClickLoginActivity.this);
                }
                useOneClick = false;
            }
        });


        // one-click login is attempted at most a few times before falling back to the normal login page
        if (useOneClick && retryCount <= 3){
            // Incremented before onePass, so every attempt counts even if no callback ever
            // arrives.
            retryCount++;
            quickLogin.onePass(new QuickLoginTokenListener() {
                @Override
                public void onGetTokenError(String YDToken, String msg) {
                    // Token failure opens the normal login page and closes the SDK page and
                    // loading dialog; retryCount stays raised.
                    LoginActivity.startWithLoginType(WYOneClickLoginActivity.this, 1);
                    quickLogin.quitActivity();
                    dismissLoading();
                }

                @Override
                public void onGetTokenSuccess(final String YDToken, final String accesstoken) {
                    mobileNumber = YDToken;
                    accessToken = accesstoken;
                    // The dialog is shown on the SDK login activity held by QuickLoginUiConfig,
                    // not on this activity.
                    loadingDialog = new LoadingDialog(QuickLoginUiConfig.mLoginActivity, "正在登录...");
                    loadingDialog.show();
                    // Prefetches again after the token arrives; only its success reaches the
                    // server, which receives this callback's YDToken and the accesstoken from
                    // onGetTokenSuccess.
                    quickLogin.prefetchMobileNumber(new QuickLoginPreMobileListener() {
                        @Override
                        public void onGetMobileNumberSuccess(String YDToken, String mobileNumber) {
                                ApiRequest.loginWithOneKey(YDToken, accesstoken, new ApiRequestListener<GetTokenBean>(){
                                    @Override
                                    public void onSuccess(@NonNull GetTokenBean response) {
                                        super.onSuccess(response);
                                        // Reset only here, so the next one-click launch gets the
                                        // full allowance of attempts.
                                        retryCount = 0;
                                        BuriedPointUtil.sessionStartTime = 0L;
                                        ToastUtil.showToast("登录成功");
                                        // The role goes to the sample store, while session,
                                        // entitlement and profile fields go to sampleclean, where
                                        // WelcomeActivity reads mIsLogin, mUsername and mIsReal.
                                        AnyPref.getPrefs(sample).putInt(AnyPrefConfig.identity, response.getReadyChooseRole()).apply();
                                        AnyPref.getPrefs(sampleclean).putBoolean(AnyPrefConfig.mIsQuestionBuy, response.isQuestionPower()).apply();
                                        AnyPref.getPrefs(sampleclean).putBoolean(AnyPrefConfig.mIsVideoVipBuy, response.isVideoVipPower()).apply();
                                        AnyPref.getPrefs(sampleclean).putBoolean(AnyPrefConfig.mIsCustomizedQuestionBuy, response.isCustomizePower()).apply();
                                        AnyPref.getPrefs(sampleclean).putBoolean(AnyPrefConfig.mIsLogin, true).apply();
                                        AnyPref.getPrefs(sampleclean).putString(AnyPrefConfig.mIsLoginToken, response.getAccess_token()).apply();
                                        AnyPref.getPrefs(sampleclean).putString(AnyPrefConfig.mReallyName, response.getReallyName()).apply();
                                        AnyPref.getPrefs(sampleclean).putString(AnyPrefConfig.mUsername, response.getNickname()).apply();
                                        AnyPref.getPrefs(sampleclean).putString(AnyPrefConfig.mUserId, response.getUserId()).apply();
                                        AnyPref.getPrefs(sampleclean).putBoolean(AnyPrefConfig.mIsReal, response.isAuthentication()).apply();
                                        AnyPref.getPrefs(sampleclean).putString(AnyPrefConfig.mUserIcon, response.getIcon()).apply();
                                        AnyPref.getPrefs(sampleclean).putString(AnyPrefConfig.mRefresh_token, response.getRefresh_token()).apply();
                                        AnyPref.getPrefs(sampleclean).putString(AnyPrefConfig.mIdentification, response.getIdentification()).apply();
                                        AnyPref.getPrefs(sampleclean).putBoolean(AnyPrefConfig.mIsInitPassWord, response.isInitPassWord()).apply();
                                        // reportLogin fires on every success, and reportRegister
                                        // additionally when the server marks the account as new.
                                        BuriedPointUtil.reportLogin("一键登录");
                                        if (response.isNew()) {
                                            BuriedPointUtil.reportRegister("一键登录注册");
                                        }
                                        // 上传设备号
                                        if (!TextUtils.isEmpty(BaseApplication.deviceToken)) {
                                            ApiRequest.updateDeviceToken(BaseApplication.deviceToken, new ApiRequestListener<GetTokenBean>(){});
                                        }
                                        // A role of 0 sends the user to identity setup first;
                                        // otherwise an existing MainActivity receives ZoomEvent(0)
                                        // and no second instance is started.
                                        if (response.getReadyChooseRole() == 0 ) {
                                            IdentityImportActivity.startIdentityImport(QuickLoginUiConfig.mLoginActivity, 0, true);
                                        } else {
                                            if (ActivityManagerUtil.hasActivity(MainActivity.class)){
                                                EventBus.getDefault().post(new ZoomEvent(0));
                                            }else {
                                                MainActivity.startWithBody(QuickLoginUiConfig.mLoginActivity, null);
                                            }

                                        }
                                        quickLogin.quitActivity();
                                    }

                                    // A failed or refused server login falls back to the normal
                                    // login page, as a failed token request does.
                                    @Override
                                    public void onError(@NonNull BaseRequest<GetTokenBean> request, Exception e) {
                                        LoginActivity.startWithLoginType(WYOneClickLoginActivity.this, 1);
                                        quickLogin.quitActivity();
                                        dismissLoading();
                                    }
                                });
                        }

                        @Override
                        public void onGetMobileNumberError(String YDToken, String msg) {
                            // The second prefetch failing falls back as the first prefetch error
                            // does, and also dismisses the dialog and disables one-click.
                            Log.e("一键登录失败", YDToken+"++++++++++"+msg);
                            LoginActivity.startWithLoginType(WYOneClickLoginActivity.this, 1);
                            ActivityManagerUtil.getInstance().finishActivity(WYOneClickLoginActivity.this);
                            loadingDialog.dismiss();
                            useOneClick = false;
                        }
                    });

                }
            });
        } else {
            // One-click disabled or over the cap: opens the normal login page and closes every
            // instance of this activity and the SDK page.
            LoginActivity.startWithLoginType(WYOneClickLoginActivity.this, 1);
            ActivityManagerUtil.getInstance().finishAllOfClass(WYOneClickLoginActivity.class);
            quickLogin.quitActivity();
        }

    }
}
