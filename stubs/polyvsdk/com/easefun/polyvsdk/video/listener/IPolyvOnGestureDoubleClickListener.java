// Stand-in for the video SDK's player listener IPolyvOnGestureDoubleClickListener (the SDK is not available).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureDoubleClickListener {
    void callback();
}
