// Stand-in for the video SDK's player listener IPolyvOnGestureRightUpListener (the SDK is not available).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureRightUpListener {
    void callback(boolean start, boolean end);
}
