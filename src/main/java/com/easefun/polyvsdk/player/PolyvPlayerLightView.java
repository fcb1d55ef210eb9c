/*
 * Shows a centred label with the brightness percentage during a brightness gesture; it starts
 * hidden, and each setViewLightValue call updates the text and then shows the label, or hides it
 * when the gesture ends.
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
 * 手势调节亮度时的提示
 */
public class PolyvPlayerLightView extends FrameLayout {
    TextView mTvValue;

    public PolyvPlayerLightView(Context context) {
        this(context, null);
    }

    public PolyvPlayerLightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvPlayerLightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTvValue = new TextView(context);
        mTvValue.setTextColor(Color.WHITE);
        mTvValue.setBackgroundColor(0x99000000);
        mTvValue.setPadding(24, 12, 24, 12);
        addView(mTvValue, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(View.GONE);
    }

    /**
     * 亮度 0~100；手势结束时隐藏
     */
    public void setViewLightValue(int brightness, boolean end) {
        // The number is printed as given, without clamping. Example: 65 shows the label followed
        // by 65%.
        mTvValue.setText("亮度 " + brightness + "%");
        // The text is updated even on the final call, so it is already current the next time the
        // label appears.
        setVisibility(end ? View.GONE : View.VISIBLE);
    }
}
