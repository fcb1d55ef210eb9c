/*
 * Click handler for the SMS login screen's title-bar register button: each tap opens
 * RegisterActivity from that activity without finishing it.
 */
package education.comzechengeducation.login;

import android.view.View;

/**
 * 短信登录页标题栏右侧“注册”：打开注册页
 */
public class SmsLoginRightClickListener implements View.OnClickListener {
    private final SmsLoginActivity activity;

    public SmsLoginRightClickListener(SmsLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RegisterActivity.start(activity);
    }
}
