package education.comzechengeducation.login;

import android.app.Activity;

import androidx.annotation.NonNull;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.bean.GetTokenBean;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;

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
     * Saves the session and opens the next screen as the login page does, then closes the other
     * login screens too.
     */
    static void onLoginSuccess(Activity activity, GetTokenBean response) {
        LoginActivity.onLoginSuccess(activity, response);
        ActivityManagerUtil.getInstance().finishAllOfClass(LoginActivity.class);
        ActivityManagerUtil.getInstance().finishAllOfClass(SmsLoginActivity.class);
        ActivityManagerUtil.getInstance().finishAllOfClass(RegisterActivity.class);
    }
}
