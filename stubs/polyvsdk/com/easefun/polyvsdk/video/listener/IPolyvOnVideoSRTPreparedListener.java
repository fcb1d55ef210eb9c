// Stand-in for the video SDK's player listener IPolyvOnVideoSRTPreparedListener (the SDK is not available).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnVideoSRTPreparedListener {
    void onVideoSRTPrepared();
}
