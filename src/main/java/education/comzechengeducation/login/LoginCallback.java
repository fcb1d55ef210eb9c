package education.comzechengeducation.login;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.GetTokenBean;
import education.comzechengeducation.event.ZoomEvent;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.ToastUtil;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册成功后用账号密码登录的回调
 */
public class LoginCallback extends ApiRequestListener<GetTokenBean> {
    private final RegisterActivity activity;

    public LoginCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(@NonNull GetTokenBean response) {
        super.onSuccess(response);
        BaseActivity.dismissLoading();
        BuriedPointUtil.reportLogin("账号密码登录");
        onLoginSuccess(activity, response);
    }

    @Override
    public void onError() {
        super.onError();
        BaseActivity.dismissLoading();
    }

    /**
     * Saves the session the same way as the login page, then opens identity import for a user who
     * has not chosen a role yet, else the main screen. The login screens are closed afterwards.
     */
    static void onLoginSuccess(Activity activity, GetTokenBean response) {
        LoginActivity.loginState = 0;
        BuriedPointUtil.sessionStartTime = 0L;
        ToastUtil.showToast("登录成功");
        AnyPref.a(AnyPrefConfig.sample).b(AnyPrefConfig.identity, response.getReadyChooseRole()).d();
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mIsQuestionBuy, response.isQuestionPower()).d();
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mIsVideoVipBuy, response.isVideoVipPower()).d();
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mIsCustomizedQuestionBuy, response.isCustomizePower()).d();
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mIsLogin, true).d();
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mIsLoginToken, response.getAccess_token()).d();
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mReallyName, response.getReallyName()).d();
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mUsername, response.getNickname()).d();
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mUserId, response.getUserId()).d();
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mIsReal, response.isAuthentication()).d();
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mUserIcon, response.getIcon()).d();
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mRefresh_token, response.getRefresh_token()).d();
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mIdentification, response.getIdentification()).d();
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mIsInitPassWord, response.isInitPassWord()).d();
        if (!TextUtils.isEmpty(BaseApplication.deviceToken)) {
            ApiRequest.updateDeviceToken(BaseApplication.deviceToken, new ApiRequestListener<GetTokenBean>() {
            });
        }
        if (response.isNew()) {
            BuriedPointUtil.reportRegister("手机验证码注册");
        }
        if (response.getReadyChooseRole() == 0) {
            IdentityImportActivity.startIdentityImport(activity, 0, true);
        } else {
            if (ActivityManagerUtil.hasActivity(MainActivity.class)) {
                EventBus.getDefault().post(new ZoomEvent(0));
            } else {
                MainActivity.startWithBody(activity, null);
            }
        }
        ActivityManagerUtil.getInstance().finishAllOfClass(LoginActivity.class);
        ActivityManagerUtil.getInstance().finishAllOfClass(SmsLoginActivity.class);
        ActivityManagerUtil.getInstance().finishAllOfClass(RegisterActivity.class);
    }
}
