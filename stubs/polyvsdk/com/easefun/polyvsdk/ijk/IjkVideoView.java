// Stand-in for the video SDK's inner player type (the SDK is not available): only its play/pause callback.
package com.easefun.polyvsdk.ijk;

public class IjkVideoView {

    public interface OnPlayPauseListener {
        void onPlay();

        void onPause();

        void onCompletion();
    }
}
