/*
 * Shows a countdown as hour, minute and second boxes split by colons, and each tick reports the
 * whole days left to the listener. Either setStopTime fixes an end moment on the elapsedRealtime
 * clock and posts mTick; update then recomputes the seconds left from that moment, redraws,
 * reports, and reposts itself a second later until time runs out. Detaching drops the pending tick
 * and attaching again resumes it while mRunning is set, without drift, since each tick starts from
 * mStopAt.
 */
package education.comzechengeducation.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * 倒计时"时:分:秒"，每秒刷新并把剩余天数回调给调用方(由调用方显示)；
 * 倒计时结束回调-1，按截止时间设置时已过截止时间回调-2
 */
public class CountDownView extends LinearLayout {

    /**
     * Main-looper handler, so every tick updates the TextViews on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final TextView mTvHour;
    private final TextView mTvMinute;
    private final TextView mTvSecond;
    private final TextView[] mColons;
    private setOnDayClickListener mListener;
    // 剩余秒数
    private long mRemainSeconds;
    // 停止时刻(elapsedRealtime)，按它计算剩余秒数，列表复用也不累计误差
    private long mStopAt;
    private boolean mRunning;
    /**
     * Set only by the two-argument setStopTime, so update reports -2 instead of -1 on its first
     * tick.
     */
    private boolean mExpired;
    // 时位只显示不足一天的小时(天数由回调显示)，否则显示总小时
    private boolean mDuration;
    private int mBoxColor = Color.parseColor("#5B91FF");
    private final float mDensity;

    public interface setOnDayClickListener {
        void onDayClick(long day);
    }

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            update();
        }
    };

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mDensity = context.getResources().getDisplayMetrics().density;
        mTvHour = createBox(context);
        mTvMinute = createBox(context);
        mTvSecond = createBox(context);
        mColons = new TextView[]{createColon(context), createColon(context)};
        addView(mTvHour);
        addView(mColons[0]);
        addView(mTvMinute);
        addView(mColons[1]);
        addView(mTvSecond);
        setTextViewBgColor("#5B91FF");
        showTime(0);
    }

    private TextView createBox(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(11);
        int padding = (int) (2 * mDensity);
        textView.setPadding(padding, 0, padding, 0);
        return textView;
    }

    private TextView createColon(Context context) {
        TextView textView = new TextView(context);
        textView.setText(":");
        textView.setTextSize(11);
        textView.setTextColor(Color.parseColor("#333333"));
        return textView;
    }

    /**
     * 剩余秒数
     */
    public void setStopTime(long seconds) {
        mExpired = false;
        // Zero or negative seconds end on the first tick with -1.
        mStopAt = SystemClock.elapsedRealtime() + seconds * 1000;
        start();
    }

    /**
     * 截止时间与当前时间(毫秒)；截止时间不晚于当前时间时回调-2
     */
    public void setStopTime(long stopTimeMillis, long currentTimeMillis) {
        mExpired = stopTimeMillis <= currentTimeMillis;
        // Only the gap between the two times is used, so the device clock does not have to match
        // currentTimeMillis.
        mStopAt = SystemClock.elapsedRealtime() + (stopTimeMillis - currentTimeMillis);
        start();
    }

    private void start() {
        mRunning = true;
        // Removing first keeps a single tick chain even if setStopTime is called again while
        // running.
        mHandler.removeCallbacks(mTick);
        // 先让调用方设好监听再回调
        mHandler.post(mTick);
    }

    private void update() {
        if (mExpired) {
            mRunning = false;
            showTime(0);
            notifyDay(-2);
            return;
        }
        // Rounds up: 1500 ms left shows 2 s, 1 ms shows 1 s, and only 0 or less ends the
        // countdown.
        mRemainSeconds = (mStopAt - SystemClock.elapsedRealtime() + 999) / 1000;
        if (mRemainSeconds <= 0) {
            mRunning = false;
            showTime(0);
            notifyDay(-1);
            return;
        }
        showTime(mRemainSeconds);
        // 90000 s left reports 1 day.
        notifyDay(mRemainSeconds / 86400);
        mHandler.postDelayed(mTick, 1000);
    }

    private void notifyDay(long day) {
        if (mListener != null) {
            mListener.onDayClick(day);
        }
    }

    private void showTime(long seconds) {
        // For 90000 s, mDuration shows 01 (hours past the whole day) and otherwise 25; minutes and
        // seconds are 00 either way.
        long hours = mDuration ? seconds % 86400 / 3600 : seconds / 3600;
        mTvHour.setText(String.format(Locale.getDefault(), "%02d", hours));
        mTvMinute.setText(String.format(Locale.getDefault(), "%02d", seconds % 3600 / 60));
        mTvSecond.setText(String.format(Locale.getDefault(), "%02d", seconds % 60));
    }

    public void setOnDayClickListener(setOnDayClickListener listener) {
        mListener = listener;
    }

    public void setDuration(boolean duration) {
        mDuration = duration;
        // Redraws the last computed remainder in the new format without waiting for the next tick.
        showTime(mRemainSeconds);
    }

    /**
     * 数字框的背景色，如"#5B91FF"
     */
    public void setTextViewBgColor(String color) {
        mBoxColor = Color.parseColor(color);
        for (TextView box : new TextView[]{mTvHour, mTvMinute, mTvSecond}) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(mBoxColor);
            drawable.setCornerRadius(2 * mDensity);
            box.setBackground(drawable);
        }
    }

    public void setTextViewMargin(int left, int top, int right, int bottom) {
        for (TextView box : new TextView[]{mTvHour, mTvMinute, mTvSecond}) {
            // The cast holds because each box was added to this LinearLayout in the constructor.
            LayoutParams params = (LayoutParams) box.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            box.setLayoutParams(params);
        }
    }

    /**
     * 数字框固定宽度，数字变化时不抖动
     */
    public void setfixed_w(boolean fixed) {
        for (TextView box : new TextView[]{mTvHour, mTvMinute, mTvSecond}) {
            if (fixed) {
                box.setMinWidth((int) (18 * mDensity));
            } else {
                box.setMinWidth(0);
            }
        }
    }

    /**
     * 题库页样式: 冒号与数字框同色
     */
    public void setQuestion(boolean question) {
        for (TextView colon : mColons) {
            // Reads mBoxColor at call time, so setTextViewBgColor has to come first for the colons
            // to match the boxes.
            colon.setTextColor(question ? mBoxColor : Color.parseColor("#333333"));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRunning) {
            // Ticks pending at detach were removed, so the chain is restarted; update catches up
            // from mStopAt.
            mHandler.removeCallbacks(mTick);
            mHandler.post(mTick);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(mTick);
    }
}
