/*
 * Shows a centered text badge while a seek gesture runs, then hides it when the gesture ends. The
 * badge shows a forward or backward word and "target/total" times formatted by PolyvTimeUtils. A
 * total set with setViewMaxValue overrides the duration passed with each update until
 * resetMaxValue() clears it.
 */
package com.easefun.polyvsdk.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.easefun.polyvsdk.util.PolyvTimeUtils;

/**
 * 手势快进快退时的进度提示，例如 "快进 01:20/05:00"
 */
public class PolyvPlayerProgressView extends FrameLayout {
    TextView mTvProgress;
    /**
     * A value of 0 means no total has been set, so each update's duration argument is used as the
     * total.
     */
    private int maxValue;

    public PolyvPlayerProgressView(Context context) {
        this(context, null);
    }

    public PolyvPlayerProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvPlayerProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTvProgress = new TextView(context);
        mTvProgress.setTextColor(Color.WHITE);
        mTvProgress.setBackgroundColor(0x99000000);
        mTvProgress.setPadding(24, 12, 24, 12);
        addView(mTvProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(View.GONE);
    }

    /**
     * 视频总时长(毫秒)
     */
    public void setViewMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void resetMaxValue() {
        maxValue = 0;
    }

    /**
     * 目标位置(毫秒)；手势结束时隐藏
     */
    public void setViewProgressValue(int position, int duration, boolean end, boolean forward) {
        // Example: with maxValue 0 and duration 300000, max is 300000. With maxValue 200000, the
        // duration argument is ignored and max is 200000.
        int max = maxValue > 0 ? maxValue : duration;
        // Clamps the target into [0, max]. A position of -5000 shows 00-style zero time, and
        // 320000 with max 300000 shows 300000.
        int shown = Math.max(0, Math.min(position, max));
        mTvProgress.setText((forward ? "快进 " : "快退 ") + PolyvTimeUtils.generateTime(shown) + "/" + PolyvTimeUtils.generateTime(max));
        // The final call with end true still rewrites the text, but the view is hidden at once.
        setVisibility(end ? View.GONE : View.VISIBLE);
    }
}
