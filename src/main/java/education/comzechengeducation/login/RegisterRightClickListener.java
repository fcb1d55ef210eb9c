/*
 * Click handler for the register screen's title-bar login button: it finishes the register
 * activity, and when ActivityManagerUtil tracks no login screen it first opens SmsLoginActivity.
 */
package education.comzechengeducation.login;

import android.view.View;

import education.comzechengeducation.util.ActivityManagerUtil;

/**
 * 注册页标题栏右侧“登录”：回到登录页
 */
public class RegisterRightClickListener implements View.OnClickListener {
    private final RegisterActivity activity;

    public RegisterRightClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // SmsLoginActivity is started before the finish so a login screen is left to return to,
        // and checking both classes avoids opening a second one.
        if (!ActivityManagerUtil.hasActivity(LoginActivity.class) && !ActivityManagerUtil.hasActivity(SmsLoginActivity.class)) {
            SmsLoginActivity.start(activity);
        }
        ActivityManagerUtil.getInstance().finishActivity(activity);
    }
}
