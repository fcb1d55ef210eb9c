/*
 * Draws a black layer with a casting label and an exit button, hidden until other code makes it
 * visible. It holds references to the portrait and landscape device-list layouts, the video view
 * and the media controller, each set through its own setter. Pressing exit calls hide(true). That
 * removes the layer and, when the video view is in a playback state, starts local playback again
 * and shows the controller.
 */
package com.easefun.polyvsdk.cast.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easefun.polyvsdk.player.PolyvPlayerMediaController;
import com.easefun.polyvsdk.video.PolyvVideoView;

/**
 * 投屏中的状态层：退出投屏
 */
public class PolyvScreencastStatusLayout extends LinearLayout {
    TextView mTvStatus;
    TextView mTvExit;
    private PolyvScreencastSearchLayout screencastSearchLayout;
    private PolyvScreencastSearchLayout landScreencastSearchLayout;
    private PolyvVideoView videoView;
    private PolyvPlayerMediaController mediaController;

    public PolyvScreencastStatusLayout(Context context) {
        this(context, null);
    }

    public PolyvScreencastStatusLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvScreencastStatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.BLACK);
        mTvStatus = new TextView(context);
        mTvStatus.setText("投屏中");
        mTvStatus.setTextColor(Color.WHITE);
        addView(mTvStatus);
        mTvExit = new TextView(context);
        mTvExit.setText("退出投屏");
        mTvExit.setTextColor(0xFF5B91FF);
        mTvExit.setPadding(24, 24, 24, 24);
        addView(mTvExit);
        // The exit button always asks for local playback to resume, unlike a direct hide(false)
        // call.
        mTvExit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide(true);
            }
        });
        setVisibility(View.GONE);
    }

    public void setScreencastSearchLayout(PolyvScreencastSearchLayout screencastSearchLayout) {
        this.screencastSearchLayout = screencastSearchLayout;
    }

    public void setLandScreencastSearchLayout(PolyvScreencastSearchLayout landScreencastSearchLayout) {
        this.landScreencastSearchLayout = landScreencastSearchLayout;
    }

    public void setVideoView(PolyvVideoView videoView) {
        this.videoView = videoView;
    }

    public void setMediaController(PolyvPlayerMediaController mediaController) {
        this.mediaController = mediaController;
    }

    /**
     * 退出投屏；resumePlay 时回到本机播放
     */
    public void hide(boolean resumePlay) {
        setVisibility(View.GONE);
        // Playback restarts only when resumePlay is true, a video view has been set and that view
        // reports a playback state. In every other case only the layer goes away.
        if (resumePlay && videoView != null && videoView.isInPlaybackState()) {
            videoView.start();
            // The controller is shown after start, so the progress loop that show() starts picks
            // up the playing state for the play icon.
            if (mediaController != null) {
                mediaController.show();
            }
        }
    }
}
