// Stand-in for the video SDK's player listener IPolyvOnGestureSwipeRightListener (the SDK is not available).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureSwipeRightListener {
    void callback(boolean start, int times, boolean end);
}
