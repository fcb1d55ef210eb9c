/*
 * Handles the server reply to a WeChat login. A non-empty access token means the account is signed
 * in: login flags, tokens and profile fields are written to the sampleclean preferences, the
 * device token is uploaded if one is known, and the user is sent to the main screen. An empty
 * token leads to OtherBingActivity with the WeChat auth code. In both cases any open LoginActivity
 * is finished afterwards.
 */
package education.comzechengeducation.wxapi;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.netease.nis.quicklogin.QuickLogin;

import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.GetTokenBean;
import education.comzechengeducation.event.ZoomEvent;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.login.OtherBingActivity;
import education.comzechengeducation.login.WYOneClickLoginActivity;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.StringUtil;
import education.comzechengeducation.util.ToastUtil;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;

class TokenCallback extends ApiRequestListener<GetTokenBean> {
    /**
     * Supplies the activity used to start the next screen and the auth code passed on when the
     * account goes to OtherBingActivity.
     */
    private final TokenFetchTask tokenFetchTask;

    TokenCallback(TokenFetchTask tokenFetchTask) {
        this.tokenFetchTask = tokenFetchTask;
    }

    @Override
    public void onSuccess(@NonNull GetTokenBean body) {
        super.onSuccess(body);
        String access_token = body.getAccess_token();
        // Null and empty tokens both skip the signed-in branch.
        if (!StringUtil.isNullOrEmpty(access_token)) {
            BuriedPointUtil.sessionStartTime = 0;
            ToastUtil.showToast("登录成功");
            // Stores purchase rights, login state, tokens and profile fields. mIsLogin set to true
            // here is the flag WXEntryActivity reads to keep later authorizations away from this
            // login flow.
            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsQuestionBuy, body.isQuestionPower()).apply();
            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsVideoVipBuy, body.isVideoVipPower()).apply();
            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsCustomizedQuestionBuy, body.isCustomizePower()).apply();
            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsLogin, true).apply();
            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mIsLoginToken, body.getAccess_token()).apply();
            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mReallyName, body.getReallyName()).apply();
            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mUsername, body.getNickname()).apply();
            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mUserId, body.getUserId()).apply();
            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsReal, body.isAuthentication()).apply();
            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mUserIcon, body.getIcon()).apply();
            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mRefresh_token, body.getRefresh_token()).apply();
            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mIdentification, body.getIdentification()).apply();
            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsInitPassWord, body.isInitPassWord()).apply();
            // Skipped when no device token is held, so no upload is sent with an empty value.
            if (!TextUtils.isEmpty(BaseApplication.deviceToken)) {
                ApiRequest.updateDeviceToken(BaseApplication.deviceToken, new BindCallback(this));
            }
            // Only accounts the server marks as new are reported as a registration.
            if (body.isNew()) {
                BuriedPointUtil.reportRegister("手机验证码注册");
            }
            // A running MainActivity is notified through the event bus rather than started again.
            if (ActivityManagerUtil.hasActivity(MainActivity.class)) {
                EventBus.getDefault().post(new ZoomEvent(0));
            } else {
                MainActivity.startWithBody(tokenFetchTask.activity, null);
            }
            // Static handle on the one-click login screen; it is null-checked because that screen
            // may not have set it.
            QuickLogin quickLogin = WYOneClickLoginActivity.quickLogin;
            if (quickLogin != null) {
                quickLogin.quitActivity();
            }
        } else {
            // Reached when the access token is null or empty.
            OtherBingActivity.start(tokenFetchTask.activity, tokenFetchTask.authResp.code);
        }
        // Runs on both branches, so the login screen closes whether the user lands on the main
        // screen or on OtherBingActivity.
        ActivityManagerUtil.getInstance().finishActivityClass(LoginActivity.class);
    }

    @Override
    public void onError() {
        super.onError();
        // Adds only a toast to the inherited error handling; no preferences are written and
        // LoginActivity stays open.
        ToastUtil.showToast("授权失败");
    }
}
