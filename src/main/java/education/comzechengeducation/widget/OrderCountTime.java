/*
 * CountDownTimer that writes the remaining time into a TextView on each tick, in the detail-page
 * or list wording chosen by mIsDetail, and calls the listener when the countdown ends.
 */
package education.comzechengeducation.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 订单待支付倒计时: 每秒刷新剩余时间文字，结束时回调
 */
public class OrderCountTime extends CountDownTimer {

    private final Context mContext;
    private final TextView mTextView;
    // 订单详情页的文字，否则为订单列表的文字
    private final boolean mIsDetail;
    private OnOrderCountTimeClickListener mListener;

    public interface OnOrderCountTimeClickListener {
        void onOrderCountTimeClick();
    }

    /**
     * The timing values go straight to CountDownTimer; nothing runs until start() is called.
     */
    public OrderCountTime(Context context, long millisInFuture, long countDownInterval, TextView textView, boolean isDetail) {
        super(millisInFuture, countDownInterval);
        mContext = context;
        mTextView = textView;
        mIsDetail = isDetail;
    }

    public void setOnOrderCountTimeClickListener(OnOrderCountTimeClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // 整分整秒，如125000ms为2分5秒
        String time = millisUntilFinished / 60000 + "分" + millisUntilFinished % 60000 / 1000 + "秒";
        mTextView.setText(mIsDetail ? "请在" + time + "内完成支付，超时订单将自动取消" : time + "后订单将失效，请尽快付款");
    }

    @Override
    public void onFinish() {
        // Runs only at the end of the countdown; the text keeps its last tick value.
        if (mListener != null) {
            mListener.onOrderCountTimeClick();
        }
    }
}
