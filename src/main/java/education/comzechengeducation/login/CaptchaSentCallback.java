package education.comzechengeducation.login;

import com.android.volley.VolleyError;

import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.study.MyCourseList;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.CustomCountDownTimer;

/**
 * 获取验证码的回调：发送成功后开始60秒倒计时并提示
 */
public class CaptchaSentCallback implements ResponseCallback<MyCourseList> {
    private final CustomCountDownTimer countDownTimer;
    private final String message;

    public CaptchaSentCallback(CustomCountDownTimer countDownTimer, String message) {
        this.countDownTimer = countDownTimer;
        this.message = message;
    }

    @Override
    public void onResponse(MyCourseList response) {
        countDownTimer.start();
        ToastUtil.showToast(message);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
