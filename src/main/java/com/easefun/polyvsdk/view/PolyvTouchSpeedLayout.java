/*
 * A label pinned at the top centre that shows while long-press fast playback is active. The text
 * follows the last buffering state passed to updateStatus, and that state persists across hide and
 * show. show refreshes the text before making the view visible.
 */
package com.easefun.polyvsdk.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 长按 2 倍速播放的提示
 */
public class PolyvTouchSpeedLayout extends FrameLayout {
    TextView mTvSpeed;
    private boolean buffering;

    public PolyvTouchSpeedLayout(Context context) {
        this(context, null);
    }

    public PolyvTouchSpeedLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvTouchSpeedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTvSpeed = new TextView(context);
        mTvSpeed.setTextColor(Color.WHITE);
        mTvSpeed.setBackgroundColor(0x99000000);
        // The padding values are raw pixels, not dp.
        mTvSpeed.setPadding(24, 12, 24, 12);
        addView(mTvSpeed, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
        // buffering is still false here, so the first text is the fast-forward label.
        updateText();
        setVisibility(View.GONE);
    }

    public void show() {
        updateText();
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    /**
     * 缓冲中显示 "加载中"，否则 "2X 快进中"
     */
    public void updateStatus(boolean buffering) {
        this.buffering = buffering;
        updateText();
    }

    private void updateText() {
        mTvSpeed.setText(buffering ? "加载中..." : "2X 快进中");
    }
}
