/*
 * Callback for the SMS code request on the register screen, which hands CaptchaSentCallback the
 * activity's countDownTimer and the toast text.
 */
package education.comzechengeducation.login;

/**
 * 获取短信验证码的回调：发送成功后开始60秒倒计时
 */
public class RegisterGetCodeCallback extends CaptchaSentCallback {

    public RegisterGetCodeCallback(RegisterActivity activity) {
        super(activity.countDownTimer, "验证码已发送，请注意查收");
    }
}
