package education.comzechengeducation.login;

import com.android.volley.VolleyError;

import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.study.MyCourseList;
import education.comzechengeducation.util.ToastUtil;

/**
 * 获取语音验证码的回调：发送成功后开始60秒倒计时
 */
public class SmsVoiceCodeCallback implements ResponseCallback<MyCourseList> {
    private final SmsLoginActivity activity;

    public SmsVoiceCodeCallback(SmsLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(MyCourseList response) {
        activity.countDownTimer.start();
        ToastUtil.showToast("示例网将给您发送语音验证码,请注意接听");
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
