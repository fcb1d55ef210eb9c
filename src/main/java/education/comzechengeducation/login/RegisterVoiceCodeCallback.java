/*
 * Callback for the voice code request on the register screen, which hands CaptchaSentCallback the
 * activity's countDownTimer and the voice-call notice.
 */
package education.comzechengeducation.login;

/**
 * 获取语音验证码的回调：发送成功后开始60秒倒计时
 */
public class RegisterVoiceCodeCallback extends CaptchaSentCallback {

    public RegisterVoiceCodeCallback(RegisterActivity activity) {
        super(activity.countDownTimer, "示例网将给您发送语音验证码,请注意接听");
    }
}
