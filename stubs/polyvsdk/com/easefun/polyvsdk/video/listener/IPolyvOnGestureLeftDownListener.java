// Stand-in for the video SDK's player listener IPolyvOnGestureLeftDownListener (the SDK is not available).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureLeftDownListener {
    void callback(boolean start, boolean end);
}
