/*
 * Builds in code a vertical overlay for the cast device list, with a title line and a status line.
 * It starts hidden, and a tap anywhere on it hides it again. The status line depends on whether
 * the cast manager handed in reports itself available. destroy hides the overlay and drops both
 * the manager and the linked status layout.
 */
package com.easefun.polyvsdk.cast.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easefun.polyvsdk.cast.PolyvScreencastManager;

/**
 * 投屏设备列表
 */
public class PolyvScreencastSearchLayout extends LinearLayout {
    TextView mTvTitle;
    TextView mTvEmpty;
    private PolyvScreencastStatusLayout screencastStatusLayout;
    private PolyvScreencastManager screencastManager;

    public PolyvScreencastSearchLayout(Context context) {
        this(context, null);
    }

    public PolyvScreencastSearchLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvScreencastSearchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundColor(0xE6000000);
        mTvTitle = new TextView(context);
        mTvTitle.setText("选择投屏设备");
        mTvTitle.setTextColor(Color.WHITE);
        addView(mTvTitle);
        mTvEmpty = new TextView(context);
        mTvEmpty.setText("未发现可投屏设备");
        mTvEmpty.setTextColor(Color.GRAY);
        addView(mTvEmpty);
        // The listener sits on the layout itself, so taps on its two plain text lines also reach
        // it and close the overlay.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(View.GONE);
            }
        });
        setVisibility(View.GONE);
    }

    public void setScreencastStatusLayout(PolyvScreencastStatusLayout screencastStatusLayout) {
        this.screencastStatusLayout = screencastStatusLayout;
    }

    public void setScreencastManager(PolyvScreencastManager screencastManager) {
        this.screencastManager = screencastManager;
        // A null manager, or one that is not available, shows the no-device text. Only an
        // available manager switches the line to the searching text.
        mTvEmpty.setText(screencastManager != null && screencastManager.isAvailable() ? "正在搜索设备..." : "未发现可投屏设备");
    }

    /**
     * Hides the overlay and clears both references but leaves the status text as it was. A later
     * setScreencastManager call sets that text again.
     */
    public void destroy() {
        setVisibility(View.GONE);
        screencastStatusLayout = null;
        screencastManager = null;
    }
}
