// Stand-in for the video SDK's player listener IPolyvOnGestureSwipeLeftListener (the SDK is not available).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureSwipeLeftListener {
    void callback(boolean start, int times, boolean end);
}
