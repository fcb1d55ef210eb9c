/*
 * Handles the reply to the password-setting registration request: success hides the loading
 * dialog, shows a toast, reports a phone-number registration event and then asks the activity to
 * log in, while failure only hides the dialog.
 */
package education.comzechengeducation.login;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.GetTokenBean;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.ToastUtil;

/**
 * 注册（设置密码）的回调：成功后用刚设的密码登录
 */
public class RegisterCallback implements ResponseCallback<GetTokenBean> {
    private final RegisterActivity activity;

    public RegisterCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(GetTokenBean response) {
        BaseActivity.dismissLoading();
        ToastUtil.showToast("注册成功");
        BuriedPointUtil.reportRegister("手机号注册");
        // The response is not read here, and sign-in is left to activity.login().
        activity.login();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        BaseActivity.dismissLoading();
    }
}
