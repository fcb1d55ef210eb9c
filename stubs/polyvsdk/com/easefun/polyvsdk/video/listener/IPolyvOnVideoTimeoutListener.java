// Stand-in for the video SDK's player listener IPolyvOnVideoTimeoutListener (the SDK is not available).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnVideoTimeoutListener {
    void onBufferTimeout(int timeoutSecond, int times);
}
