/*
 * Drives a verification-code button through a countdown. While the timer runs, each tick disables
 * the button, greys it, shows the whole seconds left, and hides the voice-code button and a
 * companion view. When time runs out, the button is re-enabled with resend text and the highlight
 * colour, and both hidden views are shown again. Nothing happens until the caller calls start().
 */
package education.comzechengeducation.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import education.comzechengeducation.R;

/**
 * 获取验证码倒计时
 */
public class CustomCountDownTimer extends CountDownTimer {

    private TextView mBtnGetVerificationCode;
    private TextView mBtnGetVoiceCode;
    private View mView;
    private Context mContext;

    public CustomCountDownTimer(long millisInFuture, long countDownInterval, Context context, TextView mBtnGetVerificationCode, TextView mBtnGetVoiceCode,View view) {
        super(millisInFuture, countDownInterval);
        this.mBtnGetVerificationCode = mBtnGetVerificationCode;
        this.mBtnGetVoiceCode = mBtnGetVoiceCode;
        this.mView = view;
        this.mContext = context;
    }

    @Override
    public void onFinish() {
        mBtnGetVerificationCode.setText("重发短信");
        mBtnGetVerificationCode.setTextColor(mContext.getResources().getColor(R.color.color4070FF));
        mBtnGetVerificationCode.setEnabled(true);
        mBtnGetVoiceCode.setVisibility(View.VISIBLE);
        mView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the remainder, so 59999 ms left shows as 59 seconds.
        mBtnGetVerificationCode.setText("重新获取(" + millisUntilFinished / 1000 + ")");
        mBtnGetVerificationCode.setTextColor(mContext.getResources().getColor(R.color.colorCAD0E0));
        mBtnGetVerificationCode.setEnabled(false);
        mBtnGetVoiceCode.setVisibility(View.GONE);
        mView.setVisibility(View.GONE);
    }
}
