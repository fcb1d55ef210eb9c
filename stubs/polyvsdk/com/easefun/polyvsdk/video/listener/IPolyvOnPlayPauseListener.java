// Stand-in for the video SDK's player listener IPolyvOnPlayPauseListener (the SDK is not available).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPlayPauseListener {
    void onPlay();
    void onPause();
    void onCompletion();
}
