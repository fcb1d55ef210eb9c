package education.comzechengeducation.login;

import com.android.volley.VolleyError;

import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.study.MyCourseList;
import education.comzechengeducation.util.ToastUtil;

/**
 * 获取短信验证码的回调：发送成功后开始60秒倒计时
 */
public class RegisterGetCodeCallback implements ResponseCallback<MyCourseList> {
    private final RegisterActivity activity;

    public RegisterGetCodeCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(MyCourseList response) {
        activity.countDownTimer.start();
        ToastUtil.showToast("验证码已发送，请注意查收");
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
