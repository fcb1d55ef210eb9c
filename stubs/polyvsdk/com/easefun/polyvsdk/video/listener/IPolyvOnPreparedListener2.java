// Stand-in for the video SDK's player listener IPolyvOnPreparedListener2 (the SDK is not available).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPreparedListener2 {
    void onPrepared();
}
