// Stand-in for the video SDK's player listener IPolyvOnSeekStartListener (the SDK is not available).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnSeekStartListener {
    void onSeekStart(long seekTo);
}
