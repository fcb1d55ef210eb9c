// Stand-in for the video SDK's player listener IPolyvOnGestureRightDownListener (the SDK is not available).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureRightDownListener {
    void callback(boolean start, boolean end);
}
