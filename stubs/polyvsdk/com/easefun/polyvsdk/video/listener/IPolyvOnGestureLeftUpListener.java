// Stand-in for the video SDK's player listener IPolyvOnGestureLeftUpListener (the SDK is not available).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureLeftUpListener {
    void callback(boolean start, boolean end);
}
