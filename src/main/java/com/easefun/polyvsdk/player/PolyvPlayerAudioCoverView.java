/*
 * Shows a black layer with the current video's first image in a centred square, and spins the
 * image while audio mode plays. changeModeFitCover shows the layer for "audio" and hides it for
 * any other mode, starting the spin only if the video view is playing. onlyShowCover shows the
 * layer with the spin paused. startAnimation and stopAnimation resume and pause one shared
 * ObjectAnimator. hide cancels and discards that animator and resets the rotation.
 */
package com.easefun.polyvsdk.player;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.vo.PolyvVideoVO;

/**
 * 音频模式的封面：视频首图，播放时转动
 */
public class PolyvPlayerAudioCoverView extends FrameLayout {
    ImageView mIvCover;
    private ObjectAnimator animator;

    public PolyvPlayerAudioCoverView(Context context) {
        this(context, null);
    }

    public PolyvPlayerAudioCoverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvPlayerAudioCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        mIvCover = new ImageView(context);
        mIvCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Example: at a display density of 2.0 the cover is 240 by 240 pixels; the cast drops any
        // fraction.
        int size = (int) (120 * getResources().getDisplayMetrics().density);
        addView(mIvCover, new LayoutParams(size, size, Gravity.CENTER));
        setVisibility(View.GONE);
    }

    private void loadCover(PolyvVideoView videoView) {
        PolyvVideoVO video = videoView == null ? null : videoView.getVideo();
        // Without a video nothing is loaded, and the ImageView keeps whatever image it already
        // had.
        if (video != null && !video.getFirstImage().isEmpty()) {
            // Glide is bound to the application context, so the load is not tied to an activity's
            // lifecycle.
            Glide.with(getContext().getApplicationContext()).load(video.getFirstImage()).into(mIvCover);
        }
    }

    /**
     * 只显示封面(mp3 视频)，不转动
     */
    public void onlyShowCover(PolyvVideoView videoView) {
        // Pausing rather than cancelling keeps the current angle, so a later startAnimation
        // continues from there.
        stopAnimation();
        loadCover(videoView);
        setVisibility(View.VISIBLE);
    }

    /**
     * "audio" 模式显示封面，"video" 模式隐藏
     */
    public void changeModeFitCover(PolyvVideoView videoView, String mode) {
        if ("audio".equals(mode)) {
            loadCover(videoView);
            setVisibility(View.VISIBLE);
            if (videoView != null && videoView.isPlaying()) {
                startAnimation();
            }
        } else {
            hide();
        }
    }

    public void startAnimation() {
        // Ignored while the layer is not visible, so a call made before the layer is shown starts
        // nothing.
        if (getVisibility() != View.VISIBLE) {
            return;
        }
        if (animator == null) {
            // Created on first use and then reused: one full turn every 10000 ms, repeating
            // forever at constant speed.
            animator = ObjectAnimator.ofFloat(mIvCover, "rotation", 0F, 360F);
            animator.setDuration(10000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
        }
        // A paused animator resumes from its angle, an unstarted one starts from 0, and a running
        // one is left alone.
        if (animator.isPaused()) {
            animator.resume();
        } else if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void stopAnimation() {
        // Only a started animator is paused; a null or unstarted one is left as it is.
        if (animator != null && animator.isStarted()) {
            animator.pause();
        }
    }

    public void hide() {
        // Cancelled and discarded, so the next startAnimation builds a fresh animator from 0
        // degrees, in line with the rotation reset below.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        mIvCover.setRotation(0F);
        setVisibility(View.GONE);
    }
}
