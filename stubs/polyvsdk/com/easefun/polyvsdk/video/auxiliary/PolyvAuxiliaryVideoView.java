// Stand-in for the video SDK's advert/teaser player (the SDK is not available): the stand-in has no adverts or teasers, so it stays hidden.
package com.easefun.polyvsdk.video.auxiliary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.easefun.polyvsdk.ijk.IjkVideoView;

public class PolyvAuxiliaryVideoView extends FrameLayout {
    private IjkVideoView.OnPlayPauseListener onPlayPauseListener;
    private View bufferingIndicator;

    public PolyvAuxiliaryVideoView(Context context) {
        super(context);
    }

    public PolyvAuxiliaryVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolyvAuxiliaryVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnPlayPauseListener(IjkVideoView.OnPlayPauseListener listener) {
        onPlayPauseListener = listener;
    }

    public void setPlayerBufferingIndicator(View indicator) {
        bufferingIndicator = indicator;
    }

    /** Nothing to play: there is no advert or teaser. */
    public void start() {
    }

    public void hide() {
        setVisibility(View.GONE);
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(View.GONE);
        }
    }
}
