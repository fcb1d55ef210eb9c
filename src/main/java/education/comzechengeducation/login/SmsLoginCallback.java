/*
 * Handles the reply to the SMS-code login request: success hides the loading dialog, reports a
 * code-login event and passes the activity and token bean to LoginCallback.onLoginSuccess, while
 * failure only hides the dialog.
 */
package education.comzechengeducation.login;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.GetTokenBean;
import education.comzechengeducation.util.BuriedPointUtil;

/**
 * 短信验证码登录的回调，未注册的手机号由服务端自动注册
 */
public class SmsLoginCallback implements ResponseCallback<GetTokenBean> {
    private final SmsLoginActivity activity;

    public SmsLoginCallback(SmsLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(GetTokenBean response) {
        BaseActivity.dismissLoading();
        BuriedPointUtil.reportLogin("验证码登录");
        LoginCallback.onLoginSuccess(activity, response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        BaseActivity.dismissLoading();
    }
}
