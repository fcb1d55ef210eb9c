/*
 * Shows a centered, semi-transparent badge with the volume as a percentage while a volume gesture
 * runs, and hides it when the gesture ends. The badge starts hidden.
 */
package com.easefun.polyvsdk.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 手势调节音量时的提示
 */
public class PolyvPlayerVolumeView extends FrameLayout {
    TextView mTvValue;

    public PolyvPlayerVolumeView(Context context) {
        this(context, null);
    }

    public PolyvPlayerVolumeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvPlayerVolumeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTvValue = new TextView(context);
        mTvValue.setTextColor(Color.WHITE);
        mTvValue.setBackgroundColor(0x99000000);
        mTvValue.setPadding(24, 12, 24, 12);
        addView(mTvValue, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(View.GONE);
    }

    /**
     * 音量 0~100；手势结束时隐藏
     */
    public void setViewVolumeValue(int volume, boolean end) {
        // The value is printed as given, without clamping. For example, 35 shows as "音量 35%".
        mTvValue.setText("音量 " + volume + "%");
        // Each call with end false keeps the badge visible, and the call with end true hides it.
        setVisibility(end ? View.GONE : View.VISIBLE);
    }
}
