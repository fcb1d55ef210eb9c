/*
 * A centred spinner with a loading label that starts hidden. Its visibility is mirrored onto an
 * optional play button, which is disabled while the loading view shows and enabled otherwise. The
 * bound video view is only stored.
 */
package com.easefun.polyvsdk.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvVideoView;

/**
 * 加载中：转圈和文字；显示时播放按钮不可点
 */
public class PolyvLoadingLayout extends LinearLayout {
    ProgressBar mProgressBar;
    TextView mTvLoading;
    private PolyvVideoView videoView;
    private View playButton;

    public PolyvLoadingLayout(Context context) {
        this(context, null);
    }

    public PolyvLoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvLoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mProgressBar = new ProgressBar(context);
        addView(mProgressBar);
        mTvLoading = new TextView(context);
        mTvLoading.setText("加载中...");
        mTvLoading.setTextColor(Color.WHITE);
        addView(mTvLoading);
        // This runs before any play button is attached, so here it only hides the view.
        setVisibility(View.GONE);
    }

    public void bindVideoView(PolyvVideoView videoView) {
        this.videoView = videoView;
    }

    public void setPlayBotton(View playButton) {
        this.playButton = playButton;
        if (playButton != null) {
            // The button takes the current state at once, so attaching it while loading is already
            // showing disables it.
            playButton.setEnabled(getVisibility() != View.VISIBLE);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (playButton != null) {
            // Every change to GONE or INVISIBLE re-enables the button, and only VISIBLE disables
            // it.
            playButton.setEnabled(visibility != View.VISIBLE);
        }
    }
}
